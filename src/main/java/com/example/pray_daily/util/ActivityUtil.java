/*
 * Static helpers that check whether an intent action resolves to an activity and whether an
 * activity is still usable. They also start an activity right away, after a delay on MgrThread, or
 * by bringing an existing instance to the top.
 */
package com.example.pray_daily.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public class ActivityUtil {

    public static boolean ActivityExist(Context cxt, String uri) {
        final Intent i = new Intent(uri);
        // The string is used as an intent action; the result is true when at least one activity
        // matches it.
        return cxt.getPackageManager().queryIntentActivities(i, 0).size() != 0;
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void startDelayActivity(final Activity activity, final Class<?> classname, long delayTime) {
        // A zero or negative delay starts the activity at once, on the calling thread.
        if (delayTime > 0) {
            MgrThread.getInstance().doDelayTask(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(new Intent(activity, classname));
                }
            }, delayTime, TimeUnit.MILLISECONDS);
        } else {
            activity.startActivity(new Intent(activity, classname));
        }
    }

    public static void startTopActivity(Context context, Class<?> classname) {
        Intent intent = new Intent(context, classname);//classname.class 对应你的提升的Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
