/*
 * Reads and writes one string in the Flutter plugin's preference file through PrefUtil, returning
 * an empty string when it is unset.
 */
package com.example.pray_daily.pref;

import android.content.Context;

import com.example.pray_daily.util.pref.PrefUtil;

public class PrefUser {
    public static final String flutterSpFileName = "FlutterSharedPreferences";

    public static String getUUID(Context context) {
        String keyFile = "flutter.FILE_NAME_APPKEY_NAME_UUID";
        return PrefUtil.getValue(context,flutterSpFileName,keyFile,"",true);
    }

    public static void saveUUID(Context context,String username) {
        String keyFile = "flutter.FILE_NAME_APPKEY_NAME_UUID";
        // The username argument is the value stored under the UUID key, and getUUID returns it.
        PrefUtil.saveValue(context,flutterSpFileName,keyFile,username,"");
    }
}
