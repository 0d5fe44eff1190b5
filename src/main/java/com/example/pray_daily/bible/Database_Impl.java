/*
 * Implements the abstract Database on Room with two tables: t_bible holds one row per verse, and
 * t_bible_config holds version and language values. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema at version 1. It then hands that
 * callback to the open-helper factory from the Room configuration. The invalidation tracker
 * watches both tables so observers learn of writes, clearAllTables empties both in one
 * transaction, and biblesDao lazily builds one BibleDao_Impl that all callers share.
 */
package com.example.pray_daily.bible;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Volatile so that the unlocked null check in biblesDao sees an instance that another thread has
  // fully built.
  private volatile BibleDao _bibleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 goes to the delegate. The two hash strings at the end of this call are the
    // identity hash and the legacy hash, which RoomOpenHelper compares with the value stored in
    // room_master_table to decide whether an existing file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except text and bookName is NOT NULL, which matches the notNull flags
        // checked in onValidateSchema. Changing one side without the other makes validation fail
        // on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_bible` (`id` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `bookName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_bible_config` (`id` INTEGER NOT NULL, `vc` INTEGER NOT NULL, `configVersion` INTEGER NOT NULL, `lang` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity so that a later open can detect a file that was built for a
        // different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c6ec814967320855c7f23e32657e498')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables and leaves room_master_table in place. Registered
        // callbacks are then told that a destructive migration happened so they can react to the
        // now-empty tables.
        _db.execSQL("DROP TABLE IF EXISTS `t_bible`");
        _db.execSQL("DROP TABLE IF EXISTS `t_bible_config`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle before the invalidation tracker is initialized and before user
        // callbacks run, so both can use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content-sync triggers before migrations change the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected column set of each table and compares it with what TableInfo.read
      // finds in the file. The first mismatch returns an invalid result whose message shows both
      // forms, and Room then fails the open instead of using the file.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTBible = new HashMap<String, TableInfo.Column>(6);
        // The fourth argument is the primary-key position: 1 for id and 0 for columns outside the
        // key. No defaults or foreign keys are expected, so an existing table that carries foreign
        // keys fails validation.
        _columnsTBible.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBible.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBible.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBible.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBible.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBible.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBible = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBible = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBible = new TableInfo("t_bible", _columnsTBible, _foreignKeysTBible, _indicesTBible);
        final TableInfo _existingTBible = TableInfo.read(_db, "t_bible");
        if (! _infoTBible.equals(_existingTBible)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bible(com.example.pray_daily.bible.BibleEntity).\n"
                  + " Expected:\n" + _infoTBible + "\n"
                  + " Found:\n" + _existingTBible);
        }
        final HashMap<String, TableInfo.Column> _columnsTBibleConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsTBibleConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBibleConfig.put("vc", new TableInfo.Column("vc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBibleConfig.put("configVersion", new TableInfo.Column("configVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBibleConfig.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBibleConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBibleConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBibleConfig = new TableInfo("t_bible_config", _columnsTBibleConfig, _foreignKeysTBibleConfig, _indicesTBibleConfig);
        final TableInfo _existingTBibleConfig = TableInfo.read(_db, "t_bible_config");
        if (! _infoTBibleConfig.equals(_existingTBibleConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bible_config(com.example.pray_daily.bible.BibleConfigEntity).\n"
                  + " Expected:\n" + _infoTBibleConfig + "\n"
                  + " Found:\n" + _existingTBibleConfig);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c6ec814967320855c7f23e32657e498", "39bbf77f3dc77693915d13c12154da80");
    // Opens the file named in the Room configuration through the factory supplied by the builder,
    // with the RoomOpenHelper as the open callback. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no FTS shadow tables or views, so only the two entity tables are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_bible","t_bible_config");
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread because the deletes, the checkpoint and VACUUM all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit or roll back together. The transaction goes through RoomDatabase, so
      // ending it lets the invalidation tracker report the change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_bible`");
      _db.execSQL("DELETE FROM `t_bible_config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file,
      // and then VACUUM shrinks the file. SQLite forbids VACUUM inside a transaction, so the
      // inTransaction check skips it while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BibleDao biblesDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // inside the lock keeps two racing threads from each building their own DAO.
    if (_bibleDao != null) {
      return _bibleDao;
    } else {
      synchronized(this) {
        if(_bibleDao == null) {
          _bibleDao = new BibleDao_Impl(this);
        }
        return _bibleDao;
      }
    }
  }
}
