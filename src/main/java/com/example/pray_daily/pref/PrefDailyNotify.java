/*
 * Keeps two values for the daily notification in one private preference file: the
 * epoch-millisecond time of the last save and an int index. Each value has its own save and get
 * call, and both getters return 0 when nothing has been saved.
 */
package com.example.pray_daily.pref;

import android.content.Context;

import com.example.pray_daily.util.pref.PrefUtil;

public class PrefDailyNotify {
    private static final String FILE_NAME_DAILY_NOTIFY              = "FILE_NAME_DAILY_NOTIFY";
    private static final String KEY_NAME_DAILY_NOTIFY               = "KEY_NAME_DAILY_NOTIFY";
    private static final String KEY_NAME_DAILY_NOTIFY_INDEX         = "KEY_NAME_DAILY_NOTIFY_INDEX";


    /**
     * 保存最后展示时间
     */
    public static void saveLastDailyNotifyTime(Context context) {
        PrefUtil.saveValue(context, FILE_NAME_DAILY_NOTIFY, KEY_NAME_DAILY_NOTIFY, System.currentTimeMillis(), System.currentTimeMillis());
    }

    /**
     * 获取最后展示时间
     */
    public static long getLastDailyNotifyTime(Context context) {
        // A result of 0 means no time was ever saved, because saveLastDailyNotifyTime always
        // stores the current clock.
        return PrefUtil.getValue(context, FILE_NAME_DAILY_NOTIFY, KEY_NAME_DAILY_NOTIFY, 0L);
    }

    /**
     * 保存最后的索引值
     */
    public static void saveLastDailyNotifyIndex(Context context, int index) {
        PrefUtil.saveValue(context, FILE_NAME_DAILY_NOTIFY, KEY_NAME_DAILY_NOTIFY_INDEX, index, 0);
    }

    /**
     * 获取最后的索引值
     */
    public static int getLastDailyNotifyIndex(Context context) {
        // Returns 0 both when index 0 was saved and when nothing was saved.
        return PrefUtil.getValue(context, FILE_NAME_DAILY_NOTIFY, KEY_NAME_DAILY_NOTIFY_INDEX, 0);
    }
}
