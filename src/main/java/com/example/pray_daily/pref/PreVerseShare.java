/*
 * Saves and reads one int counter in the preference file used by Flutter's shared_preferences
 * plugin, under a key with that plugin's "flutter." prefix. The public wrappers catch any
 * exception and pass its message to SelfStatistics.RecordCrashMsg, and a failed read returns 0.
 */
package com.example.pray_daily.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.pray_daily.record.SelfStatistics;

import java.util.Map;

public class PreVerseShare {
    public static final String flutterSpFileName = "FlutterSharedPreferences";

    public static final String LastUsedVerseShareNumKey = "flutter." + "FILE_NAME_VERSE_SHAREKEY_VERSE_SHARE_LAST_SHARE_VERSE";

    public static void saveCurUsedVerseShareNum(Context context, int curUsedVerseShareNum) {
        try {
            saveVerseShareBaseValue(context, LastUsedVerseShareNumKey, curUsedVerseShareNum);
        } catch (Exception e) {
            SelfStatistics.RecordCrashMsg(context, "PreVerseShare saveCurUsedVerseShareNum Error : " + e.getMessage());
        }
    }

    public static int getLastUsedVerseShareNum(Context context) {
        try {
            return getVerseShareBaseValue(context, LastUsedVerseShareNumKey, 0);
        } catch (Exception e) {
            SelfStatistics.RecordCrashMsg(context, "PreVerseShare getLastUsedVerseShareNum Error : " + e.getMessage());
            return 0;
        }
    }


    public static int getVerseShareBaseValue(Context context, String key, int defaultVal) {
        SharedPreferences shared = context.getSharedPreferences(flutterSpFileName, Context.MODE_PRIVATE);
        // Reads through getAll instead of getInt because the stored value may be an Integer or a
        // Long, and getInt on a stored Long throws ClassCastException. A Long keeps only its low
        // 32 bits through intValue, and a missing key or any other type returns defaultVal
        // unchanged.
        Map<String, ?> map = shared.getAll();
        Object content = map.get(key);
        if (content != null) {
            if (content instanceof Integer) {
                defaultVal = (int) content;
            } else if (content instanceof Long) {
                defaultVal = ((Long) content).intValue();
            }
        }
        return defaultVal;
    }


    /**
     * Always writes a long, so the int from saveCurUsedVerseShareNum is widened. apply() updates
     * memory at once and writes to disk asynchronously.
     */
    public static void saveVerseShareBaseValue(Context context, String key, long value) {
        context.getSharedPreferences(flutterSpFileName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

}
