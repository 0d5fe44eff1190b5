/*
 * Concrete DailyCommDatabase that supplies the schema for the daily_comm table, with its
 * three-column primary key. createOpenHelper wraps the schema steps in a RoomOpenHelper callback
 * and passes it to the configured helper factory. createInvalidationTracker sets up change
 * tracking on daily_comm, which is what reruns the DAO's LiveData query. clearAllTables empties
 * the table, and dailyCommDao hands out one shared DAO per database object.
 */
package com.example.pray_daily.dailycomm;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyCommDatabase_Impl extends DailyCommDatabase {
  // volatile lets the unsynchronized first check in dailyCommDao see a fully built DAO once
  // another thread has published it.
  private volatile DailyCommDao _dailyCommDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must match the version declared on DailyCommDatabase. A difference leads to
    // the destructive migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key on year, month and day allows only one row per day, which is what makes
        // the DAO's INSERT OR IGNORE skip a second insert for the same day.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_comm` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `morningPrayerState` INTEGER NOT NULL, `nightPrayerState` INTEGER NOT NULL, `dailyDevotionState` INTEGER NOT NULL, `bibleReadingState` INTEGER NOT NULL, `quizState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string stored here must equal the first hash passed to RoomOpenHelper below. On
        // open, Room compares the stored value with that argument.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4113a7a76de1eb9a6c45a89b46082c9b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during a destructive migration. The table is dropped first, and then each
        // registered callback is told about it.
        _db.execSQL("DROP TABLE IF EXISTS `daily_comm`");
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
        // The open handle is recorded and the change tracker is set up before user callbacks run,
        // so any queries those callbacks make are tracked.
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
        // This removes full-text-search sync triggers before a migration. This schema declares no
        // such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDailyComm = new HashMap<String, TableInfo.Column>(8);
        _columnsDailyComm.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyComm.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyComm.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyComm.put("morningPrayerState", new TableInfo.Column("morningPrayerState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyComm.put("nightPrayerState", new TableInfo.Column("nightPrayerState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyComm.put("dailyDevotionState", new TableInfo.Column("dailyDevotionState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyComm.put("bibleReadingState", new TableInfo.Column("bibleReadingState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyComm.put("quizState", new TableInfo.Column("quizState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyComm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyComm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyComm = new TableInfo("daily_comm", _columnsDailyComm, _foreignKeysDailyComm, _indicesDailyComm);
        final TableInfo _existingDailyComm = TableInfo.read(_db, "daily_comm");
        if (! _infoDailyComm.equals(_existingDailyComm)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_comm(com.example.pray_daily.dailycomm.DailyCommEntity).\n"
                  + " Expected:\n" + _infoDailyComm + "\n"
                  + " Found:\n" + _existingDailyComm);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4113a7a76de1eb9a6c45a89b46082c9b", "f23c1e7190b5fce453e6a94a49113446");
    // The name passed on here is the one Room was given. DailyCommDatabase's custom factory swaps
    // it for the absolute path and keeps only this callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only daily_comm is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "daily_comm");
  }

  @Override
  public void clearAllTables() {
    // This is Room's main-thread check. DailyCommDatabase enables allowMainThreadQueries, and
    // under that setting the check does not throw.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `daily_comm`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction has ended, because VACUUM cannot run
      // inside one. The inTransaction test skips VACUUM when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DailyCommDao dailyCommDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. Inside the lock,
    // the null test is repeated so only one DAO is ever created.
    if (_dailyCommDao != null) {
      return _dailyCommDao;
    } else {
      synchronized(this) {
        if(_dailyCommDao == null) {
          _dailyCommDao = new DailyCommDao_Impl(this);
        }
        return _dailyCommDao;
      }
    }
  }
}
