/*
 * getIntentFilter supplies the screen-on and user-present actions to whoever registers this
 * receiver. onReceive calls every observer the same way for either action, without checking which
 * one arrived. Observers live on the instance, so they must be added to the same instance that is
 * registered. One unlock can deliver both actions, so observers may run twice.
 */
package com.example.pray_daily.receiver.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered at runtime (screen broadcasts reach no manifest receiver); tells its observers when
 * the screen comes on or the user unlocks it.
 */
public class ScreenReceiver extends BroadcastReceiver implements IIntentFilter {
    public interface ScreenObserver {
        void onScreenPresent(Context context);
    }

    private final List<ScreenObserver> observers = new ArrayList<>();

    public void RegisterObserver(ScreenObserver observer) {
        observers.add(observer);
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (ScreenObserver observer : observers) {
            observer.onScreenPresent(context);
        }
    }
}
