/*
 * Provides one process-wide Room database for DailyCommEntity rows. The data lives in a file at
 * <dataDir>/app_flutter/daily_comm.db instead of Room's default database folder. getInstance
 * builds the database lazily under the class lock and may run queries on the main thread.
 * destroyInstance closes the database and deletes that same file, so the next getInstance call
 * starts with an empty table.
 */
package com.example.pray_daily.dailycomm;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.record.SelfStatistics;

@Database(entities = {DailyCommEntity.class}, version = 1, exportSchema = false)
public abstract class DailyCommDatabase extends RoomDatabase {
    // Returns the DAO bound to this database. The implementing class creates it once and then
    // reuses it.
    public abstract DailyCommDao dailyCommDao();

    // The single shared instance. It is read and written only inside the two synchronized static
    // methods, which share the class lock.
    private static DailyCommDatabase INSTANCE;

    // Does nothing if no instance was built. The database is closed before its file is deleted,
    // and INSTANCE is cleared so that the next getInstance call recreates it.
    public synchronized static void destroyInstance() {
        if (INSTANCE != null) {
            INSTANCE.close();
            INSTANCE = null;
            // This path must stay identical to dbPath in getInstance, or the wrong file is
            // deleted. This method needs MyApp.applicationContext to be non-null.
            MyApp.applicationContext.deleteDatabase(MyApp.applicationContext.getApplicationInfo().dataDir + "/app_flutter/daily_comm.db");
        }
    }

    public synchronized static DailyCommDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            try {
                // The passed context is used only when MyApp.applicationContext has not been set.
                Context appContext = MyApp.applicationContext != null ? MyApp.applicationContext : context;
                ApplicationInfo applicationInfo = appContext.getApplicationInfo();
                final String dbPath = applicationInfo.dataDir + "/app_flutter" + "/daily_comm.db";
                INSTANCE = Room.databaseBuilder(appContext,
                                DailyCommDatabase.class, "daily_comm.db")
                        .allowMainThreadQueries()
                        .openHelperFactory(new SupportSQLiteOpenHelper.Factory() {
                            @Override
                            public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
                                return new FrameworkSQLiteOpenHelperFactory().create(
                                        SupportSQLiteOpenHelper.Configuration.builder(appContext)
                                                .name(dbPath)
                                                .callback(configuration.callback)
                                                .build());
                            }
                        })
                        .fallbackToDestructiveMigration()
                        .build();
            } catch (Exception ex) {
                // When building fails, the message is recorded and INSTANCE stays null. This call
                // then returns null, and the next call tries to build again.
                SelfStatistics.RecordCrashMsg(context, "DailyCommDatabase error :" + ex.getMessage());
            }
        }
        return INSTANCE;
    }
}
