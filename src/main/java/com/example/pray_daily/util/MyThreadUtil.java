/*
 * Waits on MgrThread's scheduler, then runs the runnable on the activity's UI thread only if the
 * activity is still valid.
 */
package com.example.pray_daily.util;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class MyThreadUtil {

    public static void checkDoDelayRunOnUIThreadTask(final Activity activity, final Runnable runnable, long timeout, TimeUnit unit){
        MgrThread.getInstance().doDelayTask(() -> {
            if(ActivityUtil.isActivityValid(activity)) {
                activity.runOnUiThread(runnable);
            }
        }, timeout, unit);
    }
}
