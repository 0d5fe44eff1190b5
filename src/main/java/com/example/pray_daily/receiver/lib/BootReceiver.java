/*
 * Keeps a static observer list that other code fills through RegisterObserver. onReceive checks
 * the action and calls each observer in registration order, passing the broadcast's context. Only
 * observers registered in this process before the broadcast arrives are told. Other actions are
 * ignored, and an observer added twice runs twice.
 */
package com.example.pray_daily.receiver.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared in the manifest for BOOT_COMPLETED; the system creates a new instance for each
 * broadcast, so the observers are static.
 */
public class BootReceiver extends BroadcastReceiver {
    public interface BootObserver {
        void onBoot(Context context);
    }

    private static final List<BootObserver> observers = new ArrayList<>();

    public static void RegisterObserver(BootObserver observer) {
        observers.add(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            for (BootObserver observer : observers) {
                observer.onBoot(context);
            }
        }
    }
}
