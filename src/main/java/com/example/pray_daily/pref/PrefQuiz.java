/*
 * Reads two long values from the Flutter plugin's preference file through PrefUtil, each with a
 * default of 1. The level is narrowed to int.
 */
package com.example.pray_daily.pref;

import android.content.Context;

import com.example.pray_daily.util.pref.PrefUtil;

public class PrefQuiz {
    public static final String flutterSpFileName = "FlutterSharedPreferences";

    public static int getQuizLevel(Context context) {
        String keyFile = "flutter.fn_qzkn_qz_lv";
        return PrefUtil.getValue(context,flutterSpFileName,keyFile,1L,true).intValue();
    }

    public static long getTFQuizIndex(Context context) {
        // This is the same key that PrefTFQuiz reads and writes, but the default here is 1 and the
        // default there is 0.
        String keyFile = "flutter.FILE_NAME_TFQuizKEY_NAME_TFQuiz_POPPED_COUNT";
        return PrefUtil.getValue(context,flutterSpFileName,keyFile,1L,true);
    }
}
