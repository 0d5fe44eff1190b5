/*
 * Room database over BibleEntity and BibleConfigEntity rows, with static factories that open it
 * under a given name in the app's database directory. Two factories let Room seed a new database
 * from an asset or a file on first creation. Two others first copy the source into the database
 * directory through BibleUtil and then open that copy. Every builder allows main-thread queries
 * and recreates the tables on a version mismatch instead of migrating.
 */
package com.example.pray_daily.bible;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.record.SelfStatistics;

import java.io.File;
import java.io.IOException;

@androidx.room.Database(exportSchema = false, version = 1, entities = {BibleEntity.class, BibleConfigEntity.class})
public abstract class Database extends RoomDatabase {

    // Room copies the bundled asset only when no database file exists yet under this name; an
    // existing file is opened as it is, without copying the asset again.
    public static synchronized Database createAssetsInstance() {
        return Room.databaseBuilder(MyApp.applicationContext, Database.class, ModelBible.assets_bible_db_store_name_in_file_system).allowMainThreadQueries().createFromAsset(ModelBible.bible_db_store_path_in_assets).fallbackToDestructiveMigration().build();
    }

    // Copies the asset over the file at the database path on every call, then builds without a
    // prepackaged source so Room opens that copy. An exception that escapes the copy is recorded,
    // and the build still goes ahead.
    public static Database createAssetsInstanceManually() {
        try {
            BibleUtil.readBibleToInnerFile(ModelBible.bible_db_store_path_in_assets, new File(BibleUtil.getDataBasePath() + ModelBible.assets_bible_db_store_name_in_file_system));
        } catch (Exception e) {
           SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "createAssetsInstanceManually:" + e.getMessage());
        }
        return Room.databaseBuilder(MyApp.applicationContext, Database.class, ModelBible.assets_bible_db_store_name_in_file_system).allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    // Works like createAssetsInstance, except that Room seeds a new database named DB_NAME from
    // the given file.
    public static synchronized Database createInstance(String DB_NAME, File file) {

        return Room.databaseBuilder(MyApp.applicationContext, Database.class, DB_NAME).allowMainThreadQueries().createFromFile(file).fallbackToDestructiveMigration().build();
    }

    // Copies file into the database directory under DB_NAME, replacing any earlier copy, so the
    // built instance opens that copy. The target matches Room's own path because getDataBasePath
    // is the parent of the path Android gives database names.
    public static synchronized Database createInstanceManually(String DB_NAME, File file) {
        try {
            BibleUtil.copyFile2OtherFile(file, new File(BibleUtil.getDataBasePath() + DB_NAME));
        } catch (IOException e) {
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "createInstanceManually:" + e.getMessage());
        }
        return Room.databaseBuilder(MyApp.applicationContext, Database.class, DB_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    // Opens whatever file already exists under DB_NAME without copying anything; when no file is
    // there, Room creates an empty database with this schema.
    public static synchronized Database getExistInstance(String DB_NAME) {
        return Room.databaseBuilder(MyApp.applicationContext, Database.class, DB_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    public abstract BibleDao biblesDao();

}
