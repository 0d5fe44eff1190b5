/*
 * Carries out each BibleDao query directly on a RoomDatabase. acquire builds a pooled statement
 * and binds the int arguments. One of four readers then runs it and maps the cursor to an int, a
 * string list, one string or BibleEntity rows. Every reader closes its cursor and releases the
 * statement in a finally block, so a statement must not be used again once it is passed to a
 * reader.
 */
package com.example.pray_daily.bible;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every query binds its values by position, in the order of the ? in its SQL string.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BibleDao_Impl implements BibleDao {
  private final RoomDatabase __db;

  public BibleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Binds each value as a long at 1-based positions, in the order given. For example,
  // getVerseCount(19, 23) binds 19 at position 1 and 23 at position 2. With no arguments the
  // statement has zero bind slots and nothing is bound.
  private RoomSQLiteQuery acquire(String _sql, long... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      _statement.bindLong(_i + 1, args[_i]);
    }
    return _statement;
  }

  // An empty result gives 0, as Room's generated code does for a primitive.
  private int queryInt(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only column 0 of the first row is read. COUNT queries always yield one row, so the 0
      // fallback is reached only by the config queries on an empty t_bible_config.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<String> queryStrings(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count so the list never needs to grow while filling.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL column becomes a null entry instead of being skipped, so the list keeps one entry
        // per row.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private String queryString(RoomSQLiteQuery _statement) {
    final List<String> _result = queryStrings(_statement);
    // For example, getBookName for a book that has no rows and getCurLang on an empty config table
    // both give null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<BibleEntity> queryEntities(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once before the loop, and a missing column throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final List<BibleEntity> _result = new ArrayList<BibleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BibleEntity _item = new BibleEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.book = _cursor.getInt(_cursorIndexOfBook);
        _item.chapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.verse = _cursor.getInt(_cursorIndexOfVerse);
        _item.text = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
        _item.bookName = _cursor.isNull(_cursorIndexOfBookName) ? null : _cursor.getString(_cursorIndexOfBookName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllBookNames() {
    // Grouping by book yields one name per book in book-number order; if a book's rows disagree on
    // bookName, SQLite may return any of them.
    return queryStrings(acquire("SELECT bookName FROM t_bible GROUP BY book ORDER BY book"));
  }

  @Override
  public int getChapterCount(int book) {
    return queryInt(acquire("SELECT COUNT(DISTINCT chapter) FROM t_bible WHERE book = ?", book));
  }

  @Override
  public int getBookCount() {
    return queryInt(acquire("SELECT COUNT(DISTINCT book) FROM t_bible"));
  }

  @Override
  public String getBookName(int book) {
    return queryString(acquire("SELECT bookName FROM t_bible WHERE book = ? LIMIT 1", book));
  }

  @Override
  public int getVerseCount(int book, int chapter) {
    return queryInt(acquire("SELECT COUNT(*) FROM t_bible WHERE book = ? AND chapter = ?", book, chapter));
  }

  @Override
  public String getVerseValue(int book, int chapter, int verse) {
    return queryString(acquire("SELECT text FROM t_bible WHERE book = ? AND chapter = ? AND verse = ?", book, chapter, verse));
  }

  @Override
  public int getVerseExist(int book, int chapter, int verse) {
    return queryInt(acquire("SELECT COUNT(*) FROM t_bible WHERE book = ? AND chapter = ? AND verse = ?", book, chapter, verse));
  }

  @Override
  public List<BibleEntity> bibleSearch(String text) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_bible WHERE text LIKE '%' || ? || '%' ORDER BY id", 1);
    // A null search binds SQL NULL, so the concatenated pattern is NULL and the LIKE matches no
    // rows, giving an empty list.
    if (text == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, text);
    }
    return queryEntities(_statement);
  }

  @Override
  public List<BibleEntity> getBookAndChapter(int book, int chapter) {
    return queryEntities(acquire("SELECT * FROM t_bible WHERE book = ? AND chapter = ? ORDER BY verse", book, chapter));
  }

  @Override
  public List<BibleEntity> getBook(int book) {
    return queryEntities(acquire("SELECT * FROM t_bible WHERE book = ? ORDER BY chapter, verse", book));
  }

  @Override
  public int getCurVC() {
    return queryInt(acquire("SELECT vc FROM t_bible_config LIMIT 1"));
  }

  @Override
  public int getCurConfigVersion() {
    return queryInt(acquire("SELECT configVersion FROM t_bible_config LIMIT 1"));
  }

  @Override
  public String getCurLang() {
    return queryString(acquire("SELECT lang FROM t_bible_config LIMIT 1"));
  }

  @Override
  public int getVerseTotalCount() {
    return queryInt(acquire("SELECT COUNT(*) FROM t_bible"));
  }
}
