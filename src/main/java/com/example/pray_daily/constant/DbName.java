/*
 * File names for the app's databases, one constant per store. Each value is the name a database is
 * opened under, so changing one makes later code open a different file from the one written
 * before. All values are distinct, which keeps any two stores from sharing a file.
 */
package com.example.pray_daily.constant;

public class DbName {
    /**
     * The book-name, language-key and version databases form one group of names.
     */
    public static final String ASSERT_BOOK_NAME_DB = "bookname.db";
    public static final String LANGUAGE_KEY_DATABASE_NAME = "language_key.db";
    public static final String VERSION_KEY_DATABASE_NAME = "version.db";

    public static final String FREE_PRAYER_DATABASE_NAME = "free_prayer.db";
    public static final String MORNING_PRAYER_DATABASE_NAME = "morning_prayer.db";
    public static final String NIGHT_PRAYER_DATABASE_NAME = "night_prayer.db";
    public static final String MY_PRAYER_DATABASE_NAME = "my_prayer.db";
    public static final String DAILY_DEVOTION_DATABASE_NAME = "daily_devotion.db";
    public static final String DAILY_COMM_DATABASE_NAME = "daily_comm.db";

    /**
     * User data is split into separate files for favorites, notes, bookmarks, highlights and
     * completed reading.
     */
    public static final String FAVORITES_DATABASE_NAME = "favorite.db";
    public static final String NOTES_DATABASE_NAME = "notes.db";
    public static final String BOOKMARKS_DATABASE_NAME = "bookmarks.db";
    public static final String HIGHLIGHTS_DATABASE_NAME = "highlights.db";
    public static final String READ_COMPLETE_DATABASE_NAME = "read_complete.db";

    public static final String SELECT_HISTORY_DATABASE_NAME = "select_history.db";
    public static final String SEARCH_HISTORY_DATABASE_NAME = "search_history.db";

    public static final String THEME_DATABASE_NAME = "theme.db";
    public static final String PLAN_DATABASE_NAME = "plan.db";

    public static final String KJV_DATABASE_NAME = "kjv_database.db";

    public static final String AUDIO_DATABASE_NAME = "audio.db";
    public static final String AUDIO_STORE_DATABASE_NAME = "audio_store.db";

    /**
     * The chat value is chat_record.db rather than a name matching the constant.
     */
    public static final String CHAT_DATABASE_NAME = "chat_record.db";
}
