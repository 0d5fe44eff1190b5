/*
 * Reads two boolean flags from the Flutter plugin's preference file, both false when unset. It
 * also saves and reads an install-time long through PreferencesUtils instead of PrefUtil.
 */
package com.example.pray_daily.pref;

import android.content.Context;

import com.example.pray_daily.util.PreferencesUtils;
import com.example.pray_daily.util.pref.PrefUtil;

public class PrefSplash {

    public static final String flutterSpFileName = "FlutterSharedPreferences";

    /**
     * @Description: 判断是否已经同意过政策
     * @param context
     * @return: boolean
     */
    public static boolean isAgreePolicy(Context context) {
        String keyFile = "flutter.f_r_a_p_a_pk_a_p_a_p";
        // An unset key counts as not agreed, so this returns false until the Flutter side writes
        // true.
        return PrefUtil.getValue(context,flutterSpFileName,keyFile,false,true);
    }

    public static boolean isRequestLimit(Context context) {
        String keyFile = "flutter.f_r_a_p_a_pk_req_lmt";
        return PrefUtil.getValue(context,flutterSpFileName,keyFile,false,true);
    }

    public static final String downloadAppTime             = "DownLoadAppTime";

    /**
     * 设置应用下载时间
     * @param context context
     * @param downloadAppTimeVal downloadAppTimeVal
     */
    public static void setDownloadAppTime(Context context, long downloadAppTimeVal) {
        PreferencesUtils.saveLong(context, downloadAppTime, downloadAppTimeVal);
    }

    /**
     * 获取应用下载时间
     * @param context
     * @return Long
     */
    public static Long getDownloadAppTime(Context context) {
        // Returns 0 when no time has been saved. The primitive result is boxed into a Long.
        return PreferencesUtils.getLong(context, downloadAppTime, 0L);
    }
}
