/*
 * Stores and reads the epoch-millisecond time of the last successful config request in a private
 * preference file through PrefUtil.
 */
package com.example.pray_daily.pref;

import android.content.Context;

import com.example.pray_daily.util.pref.PrefUtil;

public class PrefConfigRequest {
    /**
     * 请求配置FileName
     */
    static String configRequestFileName = "f_r_c_r";

    /**
     * 请求配置Key
     */
    static String configRequestKey = "k_r_c_r_s_t";

    /**
     * 获取配置请求成功时间
     * @param context
     * @return: long
     */
    public static long getConfigRequestSuccessTime(Context context) {
        // Returns 0 when no success time has been saved yet, so callers can treat 0 as "never
        // succeeded".
        return PrefUtil.getValue(context, configRequestFileName, configRequestKey, 0L);
    }

    /**
     * 设置配置请求成功时间
     * @param context
     */
    public static void setConfigRequestSuccessTime(Context context) {
        PrefUtil.saveValue(context, configRequestFileName, configRequestKey, System.currentTimeMillis(), System.currentTimeMillis());
    }
}
