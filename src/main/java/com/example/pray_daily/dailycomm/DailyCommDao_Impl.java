/*
 * Implements DailyCommDao on top of a RoomDatabase. The constructor builds two statement adapters
 * once, and every insert or update reuses them. Each write runs its adapter inside a transaction.
 * Each read binds year, month and day into a pooled RoomSQLiteQuery. It then finds the cursor
 * columns by name, builds a DailyCommEntity from the key columns, and fills in the five state
 * columns through setters. The LiveData read hands its query to the invalidation tracker, which
 * reruns it after each change to daily_comm.
 */
package com.example.pray_daily.dailycomm;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyCommDao_Impl implements DailyCommDao {
  // Every query, transaction and adapter in this class goes through this database.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement. insertDailyCommEntity reuses it for every insert.
  private final EntityInsertionAdapter<DailyCommEntity> __insertionAdapterOfDailyCommEntity;

  // Holds the UPDATE statement, which matches a row by the entity's composite key.
  private final EntityDeletionOrUpdateAdapter<DailyCommEntity> __updateAdapterOfDailyCommEntity;

  public DailyCommDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyCommEntity = new EntityInsertionAdapter<DailyCommEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the bind indices: 1 to 3 are the key and 4 to 8 are the
        // states. OR IGNORE makes a duplicate key a no-op instead of an error.
        return "INSERT OR IGNORE INTO `daily_comm` (`year`,`month`,`day`,`morningPrayerState`,`nightPrayerState`,`dailyDevotionState`,`bibleReadingState`,`quizState`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyCommEntity value) {
        // The int getters widen to long for bindLong. Each index must follow the column order of
        // the INSERT above.
        stmt.bindLong(1, value.getYear());
        stmt.bindLong(2, value.getMonth());
        stmt.bindLong(3, value.getDay());
        stmt.bindLong(4, value.getMorningPrayerState());
        stmt.bindLong(5, value.getNightPrayerState());
        stmt.bindLong(6, value.getDailyDevotionState());
        stmt.bindLong(7, value.getBibleReadingState());
        stmt.bindLong(8, value.getQuizState());
      }
    };
    this.__updateAdapterOfDailyCommEntity = new EntityDeletionOrUpdateAdapter<DailyCommEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET clause writes the key columns back with the same values the WHERE clause matches
        // on, so only the five states actually change. If an entity's key has no row, zero rows
        // are updated and no error is raised.
        return "UPDATE OR ABORT `daily_comm` SET `year` = ?,`month` = ?,`day` = ?,`morningPrayerState` = ?,`nightPrayerState` = ?,`dailyDevotionState` = ?,`bibleReadingState` = ?,`quizState` = ? WHERE `year` = ? AND `month` = ? AND `day` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyCommEntity value) {
        stmt.bindLong(1, value.getYear());
        stmt.bindLong(2, value.getMonth());
        stmt.bindLong(3, value.getDay());
        stmt.bindLong(4, value.getMorningPrayerState());
        stmt.bindLong(5, value.getNightPrayerState());
        stmt.bindLong(6, value.getDailyDevotionState());
        stmt.bindLong(7, value.getBibleReadingState());
        stmt.bindLong(8, value.getQuizState());
        // Indices 9 to 11 fill the WHERE clause. They repeat the key bound at 1 to 3, so the
        // entity's current year, month and day choose which row is rewritten.
        stmt.bindLong(9, value.getYear());
        stmt.bindLong(10, value.getMonth());
        stmt.bindLong(11, value.getDay());
      }
    };
  }

  @Override
  public long insertDailyCommEntity(DailyCommEntity entity) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally. endTransaction in
    // finally then commits; if the insert threw, it rolls back.
    __db.beginTransaction();
    try {
      // Gives the rowid of the new row, or -1 when the IGNORE conflict rule skipped a day that
      // already exists.
      long _result = __insertionAdapterOfDailyCommEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDailyCommEntity(DailyCommEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. The affected-row count is not returned, so a
      // missing day goes unnoticed by the caller.
      __updateAdapterOfDailyCommEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<DailyCommEntity> getDailyCommEntityLiveData(int year, int month, int day) {
    final String _sql = "SELECT * FROM daily_comm WHERE year=? AND month=? AND day=?";
    // Takes a statement with 3 argument slots from Room's pool. Unlike the synchronous reads, it
    // is not released after one query, because the Callable below reuses it on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, day);
    // The tracker watches only daily_comm, and false means the query runs outside a transaction.
    // While the LiveData is observed, any write to the table reruns call() and posts a new result.
    // A day with no row posts null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_comm"}, false, new Callable<DailyCommEntity>() {
      @Override
      public DailyCommEntity call() throws Exception {
        // Passing false reads the cursor directly instead of copying it into memory first. No
        // cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so the mapping does not depend on
          // the column order SELECT * returns. A missing column throws here.
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMorningPrayerState = CursorUtil.getColumnIndexOrThrow(_cursor, "morningPrayerState");
          final int _cursorIndexOfNightPrayerState = CursorUtil.getColumnIndexOrThrow(_cursor, "nightPrayerState");
          final int _cursorIndexOfDailyDevotionState = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyDevotionState");
          final int _cursorIndexOfBibleReadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "bibleReadingState");
          final int _cursorIndexOfQuizState = CursorUtil.getColumnIndexOrThrow(_cursor, "quizState");
          final DailyCommEntity _result;
          // The composite primary key lets at most one row match, so only the first row is read.
          // An empty cursor yields null.
          if(_cursor.moveToFirst()) {
            // The constructor takes only the key. The five states are copied in afterwards through
            // setters, in the same way in all three read methods.
            _result = new DailyCommEntity(_cursor.getInt(_cursorIndexOfYear),_cursor.getInt(_cursorIndexOfMonth),_cursor.getInt(_cursorIndexOfDay));
            _result.setMorningPrayerState(_cursor.getInt(_cursorIndexOfMorningPrayerState));
            _result.setNightPrayerState(_cursor.getInt(_cursorIndexOfNightPrayerState));
            _result.setDailyDevotionState(_cursor.getInt(_cursorIndexOfDailyDevotionState));
            _result.setBibleReadingState(_cursor.getInt(_cursorIndexOfBibleReadingState));
            _result.setQuizState(_cursor.getInt(_cursorIndexOfQuizState));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when getColumnIndexOrThrow throws. The
          // statement stays open for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room's pool only when this Callable is
        // garbage-collected, because it must survive every rerun the LiveData triggers.
        _statement.release();
      }
    });
  }

  @Override
  public DailyCommEntity getDailyCommEntity(int year, int month, int day) {
    final String _sql = "SELECT * FROM daily_comm WHERE year=? AND month=? AND day=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, day);
    // This check runs before the query, just as in the write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMorningPrayerState = CursorUtil.getColumnIndexOrThrow(_cursor, "morningPrayerState");
      final int _cursorIndexOfNightPrayerState = CursorUtil.getColumnIndexOrThrow(_cursor, "nightPrayerState");
      final int _cursorIndexOfDailyDevotionState = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyDevotionState");
      final int _cursorIndexOfBibleReadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "bibleReadingState");
      final int _cursorIndexOfQuizState = CursorUtil.getColumnIndexOrThrow(_cursor, "quizState");
      final DailyCommEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DailyCommEntity(_cursor.getInt(_cursorIndexOfYear),_cursor.getInt(_cursorIndexOfMonth),_cursor.getInt(_cursorIndexOfDay));
        _result.setMorningPrayerState(_cursor.getInt(_cursorIndexOfMorningPrayerState));
        _result.setNightPrayerState(_cursor.getInt(_cursorIndexOfNightPrayerState));
        _result.setDailyDevotionState(_cursor.getInt(_cursorIndexOfDailyDevotionState));
        _result.setBibleReadingState(_cursor.getInt(_cursorIndexOfBibleReadingState));
        _result.setQuizState(_cursor.getInt(_cursorIndexOfQuizState));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, because this one-shot query never
      // reuses it.
      _statement.release();
    }
  }

  @Override
  public List<DailyCommEntity> getAllDailyCommEntities() {
    final String _sql = "SELECT * FROM daily_comm";
    // The statement has zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMorningPrayerState = CursorUtil.getColumnIndexOrThrow(_cursor, "morningPrayerState");
      final int _cursorIndexOfNightPrayerState = CursorUtil.getColumnIndexOrThrow(_cursor, "nightPrayerState");
      final int _cursorIndexOfDailyDevotionState = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyDevotionState");
      final int _cursorIndexOfBibleReadingState = CursorUtil.getColumnIndexOrThrow(_cursor, "bibleReadingState");
      final int _cursorIndexOfQuizState = CursorUtil.getColumnIndexOrThrow(_cursor, "quizState");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<DailyCommEntity> _result = new ArrayList<DailyCommEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      // Without an ORDER BY, the row order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final DailyCommEntity _item;
        _item = new DailyCommEntity(_cursor.getInt(_cursorIndexOfYear),_cursor.getInt(_cursorIndexOfMonth),_cursor.getInt(_cursorIndexOfDay));
        _item.setMorningPrayerState(_cursor.getInt(_cursorIndexOfMorningPrayerState));
        _item.setNightPrayerState(_cursor.getInt(_cursorIndexOfNightPrayerState));
        _item.setDailyDevotionState(_cursor.getInt(_cursorIndexOfDailyDevotionState));
        _item.setBibleReadingState(_cursor.getInt(_cursorIndexOfBibleReadingState));
        _item.setQuizState(_cursor.getInt(_cursorIndexOfQuizState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
