/*
 * Reads and writes one counter in the Flutter plugin's preference file under a single key. The
 * counter is stored as a long and exposed as an int.
 */
package com.example.pray_daily.pref;

import android.content.Context;

import com.example.pray_daily.util.pref.PrefUtil;

public class PrefTFQuiz {
    public static final String flutterSpFileName = "FlutterSharedPreferences";

    public static int getTFQuizPoppedCount(Context context) {
        String KEY_NAME_TFQuiz_POPPED_COUNT = "flutter." + "FILE_NAME_TFQuizKEY_NAME_TFQuiz_POPPED_COUNT";
        return PrefUtil.getValue(context, flutterSpFileName, KEY_NAME_TFQuiz_POPPED_COUNT,0L,true).intValue();
    }

    public static void saveTFQuizPoppedCount(Context context,int count) {
        String KEY_NAME_TFQuiz_POPPED_COUNT = "flutter." + "FILE_NAME_TFQuizKEY_NAME_TFQuiz_POPPED_COUNT";
        // The count is widened to long before saving, which matches the Long-typed read in
        // getTFQuizPoppedCount.
        PrefUtil.saveValue(context,flutterSpFileName,KEY_NAME_TFQuiz_POPPED_COUNT,(long)count,0L);
    }
}
