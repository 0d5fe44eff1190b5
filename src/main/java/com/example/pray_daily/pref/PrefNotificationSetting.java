/*
 * Reads one boolean switch from the Flutter plugin's preference file through PrefUtil with a
 * default of true, so an unset switch counts as on.
 */
package com.example.pray_daily.pref;

import android.content.Context;

import com.example.pray_daily.util.pref.PrefUtil;

public class PrefNotificationSetting {
    public static final String flutterSpFileName = "FlutterSharedPreferences";

    /**
     * 获取提醒通知设置开关 - 默认为开启状态
     * @param context
     * @return Boolean
     */
    public static Boolean getNotificationSettingSwitchStatus(Context context) {
        String keyFile = "flutter.r_n_s_fk_r_n_s_f";
        return PrefUtil.getValue(context, flutterSpFileName, keyFile, true);
    }
}
