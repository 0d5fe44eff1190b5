/*
 * Registers one set of activity callbacks on the Application that counts started activities. When
 * the count goes from 0 to 1, the app is taken to have come to the foreground and
 * MgrConfig.checkRequestLatestServerData runs. init is meant for a single call, because each extra
 * call adds another counter and so another check per foreground.
 */
package com.example.pray_daily.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.pray_daily.remote.MgrConfig;

/**
 * Each time the app comes to the foreground it checks for newer remote config; MgrConfig's own
 * gates decide whether a request is sent.
 */
public class MgrLifecycle {
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onActivityStarted and onActivityStopped; it lives inside
            // this callback object and is touched only by these callbacks.
            private int startedActivities = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old value. For example, returning from the home
                // screen with the count at 0 runs the check and leaves the count at 1, while a
                // second activity starting on top sees 1 and skips it.
                if (startedActivities++ == 0) {
                    MgrConfig.checkRequestLatestServerData();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Falling back to 0 means no activity is visible, which arms the check for the
                // next start.
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
