/*
 * Sends debug messages to Logcat under one tag, gated by a constant flag.
 */
package com.example.pray_daily.util;

import android.util.Log;

public class LogUtil {

    static String TAG = "kkk";
    private final static boolean enableLogger = true;

    public static void d(String msg) {
        if (enableLogger) {
            Log.d(TAG, msg);
        }
    }
}
