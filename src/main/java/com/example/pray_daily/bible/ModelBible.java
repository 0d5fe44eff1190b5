/*
 * Keeps one process-wide Bible database open in the static confBible and serves book, chapter and
 * verse queries through its BibleDao. Verse text is decrypted on the way out and search text is
 * encrypted on the way in. init picks a language-specific database file under the app data
 * directory, opens it, and caches its vc, configVersion and lang. Every query method needs a
 * successful init first and throws a NullPointerException after clearData. A second path compares
 * the assets copy, the current file copy and a remote copy by vc and configVersion, keeps one as
 * the current database and deletes the others.
 */
package com.example.pray_daily.bible;

import android.content.Context;

import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.language.LanguageEnum;
import com.example.pray_daily.language.LanguageModel;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.remote.PrefRemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModelBible {

  public static final Integer TYPE_EN = 1;
  public static final Integer TYPE_ES = 2;
  public static final Integer TYPE_PT = 3;

  public static ConfBibleData confBible; // The currently opened Bible database and its configuration.

  public static String bible_db_store_path_in_assets; // Last database name or path chosen for the current language.
  public static String assets_bible_db_store_name_in_file_system; // Name of the database copied from the assets.
  public static String remote_bible_db_store_name_in_file_system; // Name of the database of the remote Bible.
  public static String cur_bible_db_store_name_in_file_system; // Name of the database of the current Bible.


  /**
   * Each name returned by the DAO is paired with its 1-based position in that list, so the first
   * name gets book number 1. After the set and the sort, the pairs come back ordered by that
   * number; for example, names [A, B] become (A,1), (B,2).
   */
  public static List<BookNamePojo> getAllBookName() {
    Set<BookNamePojo> bookMap = new HashSet<>();
    List<String> allBookName = confBible.instance.biblesDao().getAllBookNames();
    for (int i = 0; i < allBookName.size(); i++) {
      bookMap.add(new BookNamePojo(allBookName.get(i), i + 1));
    }
    List<BookNamePojo> bookNamePojoList = new ArrayList<>(bookMap);
    // Orders by ascending book number. The i + 1 numbering above gives every entry a distinct
    // number, so no two entries ever compare as equal.
    Comparator<BookNamePojo> comparator = (p1, p2) -> p1.getBookNum() < p2.getBookNum() ? -1 : 1;
    Collections.sort(bookNamePojoList, comparator);
    return bookNamePojoList;
  }


  public static int getChapterCount(int book) {
    return confBible.instance.biblesDao().getChapterCount(book);
  }

  public static int getTotalBookCount() {
    return confBible.instance.biblesDao().getBookCount();
  }

  public static String getBookName(int bookNum) {
    return confBible.instance.biblesDao().getBookName(bookNum);
  }
  public static int getVerseCount(int book, int chapter) {
    return confBible.instance.biblesDao().getVerseCount(book, chapter);
  }

  /**
   * The stored verse text is encrypted, so it is read as stored and passed through BibleUtil
   * decryption before it is returned.
   */
  public static String getVerseValue(int book, int chapter, int verse) {
    return BibleUtil.getDecryptionStr(confBible.instance.biblesDao().getVerseValue(book, chapter, verse));
  }

  /**
   * True when the DAO count for this book, chapter and verse is at least one.
   */
  public static boolean checkVerseDataExists(int book, int chapter, int verse) {
    return confBible.instance.biblesDao().getVerseExist(book, chapter, verse) > 0;
  }

  /**
   * The query text is encrypted with the same scheme as the stored text before matching, so the
   * comparison runs on encrypted strings. The hits are decrypted before they are returned.
   */
  public static List<BibleEntity> bibleSearch(String text) {
    return BibleUtil.decryptList(confBible.instance.biblesDao().bibleSearch(BibleUtil.getEncryptionStr(text)));
  }

  public static List<BibleEntity> getVerseListByBookAndChapter(int book, int chapter) {
    return BibleUtil.decryptList(confBible.instance.biblesDao().getBookAndChapter(book, chapter));
  }

  public static List<BibleEntity> getVerseListByBook(int book) {
    return BibleUtil.decryptList(confBible.instance.biblesDao().getBook(book));
  }

  /**
   * Builds the file path from the app data directory plus the language-specific relative path; for
   * Spanish that is dataDir + /app_flutter/bible/file/es/bible_data_es.db. The database is opened
   * under the bare file name. confBible is replaced only after the vc, configVersion and lang
   * reads all succeed. Any exception is recorded through SelfStatistics and returned as false,
   * which leaves the previous confBible in place.
   */
  public static boolean init(Context context) {
    try {
      // initPath and initDBName both write bible_db_store_path_in_assets, and initDBName runs
      // second. After this call the field therefore holds the bare file name, not the path.
      String bibleDBPath = initPath();
      Database db = Database.createInstance(initDBName(), new File(context.getApplicationInfo().dataDir + bibleDBPath));
      ConfBibleData confBibleData = new ConfBibleData();
      confBibleData.instance = db;
      confBibleData.vc = db.biblesDao().getCurVC();
      confBibleData.configVersion = confBibleData.instance.biblesDao().getCurConfigVersion();
      confBibleData.lang = confBibleData.instance.biblesDao().getCurLang();
      confBible = confBibleData;
      return true;
    } catch (Exception e) {
      SelfStatistics.RecordCrashMsg(context, "ModelBible init failed :" + e.getMessage());
      return false;
    }
  }

  /*Database file name for the current language*/
  private static String initDBName() {
    // Spanish and Portuguese each get their own file. Every other language, English included, uses
    // the English file.
    if (LanguageModel.language == LanguageEnum.ES) {
      bible_db_store_path_in_assets = "bible_data_es.db";
    } else if(LanguageModel.language == LanguageEnum.PT){
      bible_db_store_path_in_assets = "bible_data_pt.db";
    } else {
      bible_db_store_path_in_assets = "bible_data_en.db";
    }
    return bible_db_store_path_in_assets;
  }

  private static String initPath() {
    if (LanguageModel.language == LanguageEnum.ES) {
      bible_db_store_path_in_assets = "/app_flutter/bible/file/es/bible_data_es.db";
    } else if(LanguageModel.language == LanguageEnum.PT){
      bible_db_store_path_in_assets = "/app_flutter/bible/file/pt/bible_data_pt.db";
    } else {
      bible_db_store_path_in_assets = "/app_flutter/bible/file/en/bible_data_en.db";
    }
    return bible_db_store_path_in_assets;
  }

  /*A Bible is valid when its verse count and book count match the expected totals.*/
  private static boolean checkConfBibleValid(Context context, ConfBibleData confBibleData) {
    // A null argument counts as invalid. Otherwise the verse total is checked first, and the
    // book-count query runs only when the verse total matches BibleConst.
    if (null == confBibleData) {
      return false;
    }
    if (confBibleData.instance.biblesDao().getVerseTotalCount() != BibleConst.BIBLE_VERSE_COUNT.intValue()) {
      return false;
    }
    return confBibleData.instance.biblesDao().getBookCount() == BibleConst.BIBLE_BOOK_COUNT.intValue();
  }

  /*Choose the best Bible Database between the ones in the Assets, the existing one on the mobile system and the remote
  one: 1 = assets, 2 = current, 3 = remote.*/
  private static int chooseBestConf(ConfBibleData confBibleAssets, ConfBibleData confBibleCur, ConfBibleData confBibleRemote) {
    if (confBibleAssets == null) {
      throw new RuntimeException("EMPTY ASSETS ERROR!");
    }
    // With neither a current nor a remote copy, there is nothing to compare, so the assets copy is
    // used.
    if(confBibleRemote == null && confBibleCur == null) {
      // Bible in assets is updated.
      return 1;
    }
    else if (confBibleRemote == null) {
      // Against assets alone, current wins ties (<=), while remote (below) needs a strictly newer
      // configVersion.
      if (confBibleAssets.vc == confBibleCur.vc &&
        confBibleAssets.configVersion <= confBibleCur.configVersion) {
        return 2;
      }
      // Bible in assets is updated.
      return 1;
    }
    else if(confBibleCur == null){
      // The remote copy is chosen only when it has the same vc as assets and a strictly larger
      // configVersion. For example, assets at vc 5 and config 3 against a remote at vc 5 and
      // config 4 gives 3, while a remote at config 3 keeps assets.
      if(confBibleAssets.vc == confBibleRemote.vc && confBibleAssets.configVersion < confBibleRemote.configVersion) {
        return 3;
      }
      // Bible in assets is updated.
      return 1;
    }
    else if (confBibleAssets.vc == confBibleCur.vc) {
      if(confBibleAssets.vc != confBibleRemote.vc) {
        if(confBibleAssets.configVersion <= confBibleCur.configVersion) {
          return 2;
        }
        // Bible in assets is updated.
        return 1;
      } else {
        if(confBibleCur.configVersion > confBibleAssets.configVersion && confBibleCur.configVersion > confBibleRemote.configVersion) {
          return 2;
        } else if(confBibleRemote.configVersion > confBibleAssets.configVersion && confBibleRemote.configVersion > confBibleCur.configVersion){
          return 3;
        } else {
          // Bible in assets is updated.
          return 1;
        }
      }
    }
    else if(confBibleAssets.vc != confBibleCur.vc && confBibleAssets.vc == confBibleRemote.vc) {
      if(confBibleAssets.configVersion < confBibleRemote.configVersion) {
        return 3;
      }
    }

    // Bible in assets is updated.
    return 1;
  }

  /**
   * Closes the open database and clears the static reference. The query methods and clearData
   * itself must not be called again until init succeeds.
   */
  public static void clearData() {
    confBible.instance.close();
    confBible.instance = null;
    confBible = null;
  }

  /*Picks the best of the assets, current and remote Bible databases, makes it the current database and removes the
  others.*/
  private static ConfBibleData readLatestValidConfBibleData(Context context) {
    // Each candidate is opened before the choice is made. Current and remote come back null when
    // their file does not exist, and chooseBestConf treats null as absent.
    ConfBibleData confAssets = getAssetsConfBible();
    ConfBibleData confBibleCur = getFileConfBibleFromExistDb(context, cur_bible_db_store_name_in_file_system);
    ConfBibleData confBibleRemote = getFileConfBibleFromExistDb(context, remote_bible_db_store_name_in_file_system);
    int chooseCode = chooseBestConf(confAssets, confBibleCur, confBibleRemote);
    // For assets (1) or remote (3), a database under the current name is created from the chosen
    // file, the source file is deleted, and the current config is read again. The old current file
    // is deleted before the new one is created under its name. For current (2), only the other two
    // files are deleted.
    if(chooseCode == 1) {
      BibleUtil.deleteDataBase(context, cur_bible_db_store_name_in_file_system);
      BibleUtil.deleteDataBase(context, remote_bible_db_store_name_in_file_system);
      File target = new File(BibleUtil.getDataBasePath() + assets_bible_db_store_name_in_file_system);
      createDbFromExistDbFile(cur_bible_db_store_name_in_file_system, target);
      BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
      confBibleCur = getFileConfBibleFromExistDb(context, cur_bible_db_store_name_in_file_system);
      return confBibleCur;
    } else if(chooseCode == 2) {
      BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
      BibleUtil.deleteDataBase(context, remote_bible_db_store_name_in_file_system);
    } else if(chooseCode == 3) {
      BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
      BibleUtil.deleteDataBase(context, cur_bible_db_store_name_in_file_system);
      File target = new File(BibleUtil.getDataBasePath() + remote_bible_db_store_name_in_file_system);
      createDbFromExistDbFile(cur_bible_db_store_name_in_file_system, target);
      BibleUtil.deleteDataBase(context, remote_bible_db_store_name_in_file_system);
      confBibleCur = getFileConfBibleFromExistDb(context, cur_bible_db_store_name_in_file_system);
      return confBibleCur;
    }
    // Reached for code 2, and returns the current config that was read before the choice.
    return confBibleCur;
  }

  /**
   * Builds the database named desDBName from the target file, using manual or standard creation
   * according to the remote-config flag. A getCurVC query checks that the result can be read. On
   * failure, it logs the flag and the error and retries with manual creation; an error on the
   * retry propagates to the caller.
   */
  private static void createDbFromExistDbFile(String desDBName, File target) {
    Database database;
    boolean isManuallyCreateBibleDataBase = PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MyApp.applicationContext);
    if (isManuallyCreateBibleDataBase) {
      database = Database.createInstanceManually(desDBName, target);
    } else {
      database = Database.createInstance(desDBName, target);
    }
    try {
      database.biblesDao().getCurVC();
    } catch (Exception e) {
      database = Database.createInstanceManually(desDBName, target);
      SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "isManuallyCreateBibleDataBase:"
        + PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MyApp.applicationContext) + "\n" + e.getMessage());
      database.biblesDao().getCurVC();
    }
  }

  /**
   * Opens the assets copy using the same flag rule. If reading vc fails, the assets file is
   * deleted, the failure is logged, and the copy is recreated manually. configVersion and lang are
   * read in the finally block from whichever instance is set at that point.
   */
  private static ConfBibleData getAssetsConfBible() {
    ConfBibleData confBibleData = new ConfBibleData();
    boolean isManuallyCreateBibleDataBase = PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MyApp.applicationContext);
    if (isManuallyCreateBibleDataBase) {
      confBibleData.instance = Database.createAssetsInstanceManually();
    } else {
      confBibleData.instance = Database.createAssetsInstance();
    }
    try {
      confBibleData.vc = confBibleData.instance.biblesDao().getCurVC();
    } catch (Exception e) {
      BibleUtil.deleteDataBase(MyApp.applicationContext, assets_bible_db_store_name_in_file_system);
      SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "isManuallyCreateBibleDataBase:"
        + PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MyApp.applicationContext) + "\n" + e.getMessage());
      confBibleData.instance = Database.createAssetsInstanceManually();
      confBibleData.vc = confBibleData.instance.biblesDao().getCurVC();
    } finally {
      confBibleData.configVersion = confBibleData.instance.biblesDao().getCurConfigVersion();
      confBibleData.lang = confBibleData.instance.biblesDao().getCurLang();
    }
    return confBibleData;
  }


  /**
   * Returns null when no database file of that name exists. Otherwise it opens the file and caches
   * its vc, configVersion and lang.
   */
  private static ConfBibleData getFileConfBibleFromExistDb(Context context, String desDBName) {
    if (BibleUtil.checkDatabaseExists(context, desDBName)) {
      ConfBibleData confBibleData = new ConfBibleData();
      confBibleData.instance = Database.getExistInstance(desDBName);
      confBibleData.vc = confBibleData.instance.biblesDao().getCurVC();
      confBibleData.configVersion = confBibleData.instance.biblesDao().getCurConfigVersion();
      confBibleData.lang = confBibleData.instance.biblesDao().getCurLang();
      return confBibleData;
    }
    return null;
  }

}
