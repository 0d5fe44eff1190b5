/*
 * Wires the app's receivers at runtime. A screen receiver is registered with the context under its
 * own filter and given a ScreenObserver. A BootObserver is attached only on Android 12 (API 31)
 * and later.
 */
package com.example.pray_daily.receiver;

import android.content.Context;
import android.os.Build;

import com.example.pray_daily.receiver.lib.BootReceiver;
import com.example.pray_daily.receiver.lib.ScreenReceiver;

public class MgrReceiver {

    public static void registerReceivers(Context context) {

        ScreenReceiver screenReceiver = new ScreenReceiver();
        // Each call registers a new ScreenReceiver instance, so calling this more than once stacks
        // receivers that each notify their own observer.
        context.registerReceiver(screenReceiver, screenReceiver.getIntentFilter());
        screenReceiver.RegisterObserver(new ScreenObserver());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // BootReceiver's observer is set statically, with no context registration here, unlike
            // the screen receiver's instance-level observer.
            BootReceiver.RegisterObserver(new BootObserver());
        }
    }
}
