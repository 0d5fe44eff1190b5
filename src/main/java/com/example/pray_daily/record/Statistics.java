/*
 * Front door for ordinary event recording: it drops events until the user accepts the policy, then
 * forwards them to SelfStatistics with the general event endpoint.
 */
package com.example.pray_daily.record;

import android.content.Context;
import android.os.Bundle;

import com.example.pray_daily.pref.PrefSplash;

public class Statistics {

    /**
     * Convenience overload with no extras, so no PA object is sent.
     */
    public static void Record(Context context, String event) {
        Record(context, event, null);
    }

    public static void Record(Context context, String event, Bundle bundle) {
        //1、用户没有同意前不收集数据
        if (!PrefSplash.isAgreePolicy(context)) {
            return;
        }
        SelfStatistics.Record("https://stats.example/par/et", context, event, bundle);

    }

}
