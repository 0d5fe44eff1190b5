/*
 * Names grouped as a FILE_ name followed by KEY_ names that sit under it, covering overlay
 * prompts, quizzes, rating, prayer counts, daily images, progress, favorites, share images,
 * notifications, install data, verse sharing and rewards. Data is found only under the exact
 * string it was saved with, so changing a value leaves earlier entries unreachable. Most values
 * equal their constant names, but several are abbreviated or differ, so searching for a stored key
 * has to use the value, not the constant name.
 */
package com.example.pray_daily.constant;

public class PrefNameConstantString {
    public static final String FILE_NAME_APPLY_OVERLAY = "FILE_NAME_APPLY_OVERLAY";
    public static final String KEY_NAME_APPLY_OVERLAY_POP_TIMES = "KEY_NAME_APPLY_OVERLAY_POP_TIMES";

    /**
     * Abbreviated value that does not match its constant name.
     */
    public static final String KEY_NAME_APPLY_OVERLAY_CARD_LAST_SHOW_TIME = "K_N_A_O_C_L_S_T";


    public static final String FILE_NAME_TFQuiz = "FILE_NAME_TFQuiz";
    public static final String KEY_NAME_TFQuiz_POPPED_COUNT = "KEY_NAME_TFQuiz_POPPED_COUNT";

    public static final String KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT = "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT";

    public static final String FILE_NAME_Quiz_Guide = "FILE_NAME_Quiz_Guide";
    public static final String KEY_NAME_Is_Quiz_Guide_POPPED = "KEY_NAME_Is_Quiz_Guide_POPPED";

    /**
     * This file name and its key both use short abbreviated values.
     */
    public static final String FILE_NAME_DOT_STUFF = "fn_dt_stf";
    public static final String KEY_NAME_LAST_TIME_DOT_LIGHT_SCREEN = "kn_lt_dls";

    public static final String FILE_NAME_RATE = "FILE_NAME_RATE";
    public static final String KEY_NAME_RATE_IS_POPPED = "KEY_NAME_RATE_IS_POPPED";
    public static final String KEY_NAME_RATE_IS_SUBMITTED = "KEY_NAME_RATE_IS_SUBMITTED";

    /**
     * Another abbreviated value, declared apart from the other rating keys.
     */
    public static final String KEY_NAME_RATE_LAST_POP_DAY = "K_N_R_L_P_D";


    public static final String FILE_NAME_PRAYER_COUNT = "FILE_NAME_PRAYER_COUNT";
    public static final String KEY_NAME_FREE_PRAYER_COUNT = "KEY_NAME_FREE_PRAYER_COUNT";
    public static final String KEY_NAME_MORNING_PRAYER_COUNT = "KEY_NAME_MORNING_PRAYER_COUNT";
    public static final String KEY_NAME_NIGHT_PRAYER_COUNT = "KEY_NAME_NIGHT_PRAYER_COUNT";

    public static final String FILE_NAME_DAILY_IMG = "FILE_NAME_DAILY_IMG";
    public static final String KEY_NAME_DAILY_IMG_VERSION = "KEY_NAME_DAILY_IMG_VERSION";
    public static final String KEY_NAME_DAILY_IMG_CONFIG_VERSION = "KEY_NAME_DAILY_IMG_CONFIG_VERSION";

    public static final String FILE_NAME_CUR_PROGRESS = "FILE_NAME_CUR_PROGRESS";
    public static final String KEY_NAME_CUR_PROGRESS = "KEY_NAME_CUR_PROGRESS";
    public static final String Key_Last_Use_Read = "Key_Last_Use_Read";
    public static final String Key_Last_Use_Daily_Devotion = "Key_Last_Use_Daily_Devotion";

    public static final String Key_Last_Use_MN_Prayer = "Key_Last_Use_MN_Prayer";
    public static final String Key_Last_Use_Free_Prayer = "Key_Last_Use_Free_Prayer";
    public static final String Key_Last_Use_Quiz = "Key_Last_Use_Quiz";
    public static final String Key_Last_Use_Plan = "Key_Last_Use_Plan";
    /**
     * This file name is declared among the Key_Last_Use_ keys rather than before them; those keys
     * use the Key_ prefix instead of KEY_NAME_.
     */
    public static final String File_Last_Use_Func = "File_Last_Use_Func";
    public static final String Key_Last_Use_Chat = "Key_Last_Use_Chat";

    public static final String FILE_NAME_FAVORITE = "FILE_NAME_FAVORITE";
    public static final String KEY_NAME_IS_HISTORY_FAVORITE_LOADED = "KEY_NAME_IS_HISTORY_FAVORITE_LOADED";
    public static final String KEY_NAME_DAILY_DEVOTION_COUNT = "KEY_NAME_DAILY_DEVOTION_COUNT";

    /**
     * Value drops the _IMG part of the constant name, so a stored file appears as
     * FILE_NAME_BIBLE_SHARE.
     */
    public static final String FILE_NAME_BIBLE_SHARE_IMG = "FILE_NAME_BIBLE_SHARE";
    public static final String KEY_NAME_BIBLE_SHARE_IMG_VERSION = "KEY_NAME_BIBLE_SHARE_IMG_VERSION";
    public static final String KEY_NAME_BIBLE_SHARE_ALL_IMG_VERSION = "KEY_NAME_BIBLE_SHARE_ALL_IMG_VERSION";

    public static final String KEY_NAME_BIBLE_SHARE_IMG_IS_UPDATE = "KEY_NAME_BIBLE_SHARE_IMG_IS_UPDATE";

    public static final String FILE_NAME_DAILY_NOTIFY = "FILE_NAME_DAILY_NOTIFY";
    public static final String KEY_NAME_DAILY_NOTIFY = "KEY_NAME_DAILY_NOTIFY";
    public static final String KEY_NAME_DAILY_NOTIFY_INDEX = "KEY_NAME_DAILY_NOTIFY_INDEX";
    public static final String KEY_NAME_DAILY_NOTIFY_PERMISSION = "KEY_NAME_DAILY_NOTIFY_PERMISSION";

    public static final String KEY_NAME_CHAT_NOTIFY = "KEY_NAME_CHAT_NOTIFY";
    public static final String FILE_NAME_BIBLE_CHAT_RED_DOT = "FILE_NAME_BIBLE_CHAT_RED_DOT";

    public static final String KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT = "KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT";

    /**
     * Constant name and value both read TME, so the stored key keeps that spelling.
     */
    public static final String KEY_NAME_INSTALL_TME = "KEY_NAME_INSTALL_TME";
    public static final String KEY_NAME_MT_USER = "KEY_NAME_MT_USER";
    public static final String FILE_NAME_APP = "FILE_NAME_APP";
    public static final String KEY_NAME_UUID = "KEY_NAME_UUID";

    public static final String KEY_NAME_ADID = "KEY_NAME_ADID";
    public static final String KEY_NAME_ADID_STATUS = "KEY_NAME_ADID_STATUS";

    public static final String FILE_NAME_VERSE_SHARE = "FILE_NAME_VERSE_SHARE";
    public static final String KEY_VERSE_SHARE_LAST_SHARE_VERSE = "KEY_VERSE_SHARE_LAST_SHARE_VERSE";


    /**
     * No key constant follows this file name; the daily reward days key comes after the next file
     * name.
     */
    public static final String FILE_NAME_VIP_REWARD = "FILE_NAME_VIP_REWARD";
    public static final String FILE_NAME_DAILY_REWARD = "FILE_NAME_DAILY_REWARD";
    public static final String KEY_NAME_DAILY_REWARD_DAYS = "KEY_NAME_DAILY_REWARD_DAYS";
}
