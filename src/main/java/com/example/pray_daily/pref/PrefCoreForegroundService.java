/*
 * Reads a boolean switch from the Flutter plugin's preference file through PrefUtil, with true as
 * the default, so an unset switch counts as on.
 */
package com.example.pray_daily.pref;

import android.content.Context;

import com.example.pray_daily.util.pref.PrefUtil;

public class PrefCoreForegroundService {

    public static final String flutterSpFileName = "FlutterSharedPreferences";

    /**
     * 获取核心前台服务设置开关 - 默认为开启状态
     *
     * @param context
     * @return Boolean
     */
    public static Boolean getCoreForegroundServiceSettingSwitchStatus(Context context) {
        String keyFile = "flutter.r_c_f_s_s_fk_r_c_f_s_s_f";
        return PrefUtil.getValue(context, flutterSpFileName, keyFile, true);
    }
}
