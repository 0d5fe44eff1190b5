/*
 * Handles boot events: once the policy is accepted and the core foreground-service switch is on,
 * it asks the service manager to check for the usage-record notification.
 */
package com.example.pray_daily.receiver;

import android.content.Context;

import com.example.pray_daily.pref.PrefCoreForegroundService;
import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.receiver.lib.BootReceiver;
import com.example.pray_daily.service.MgrService;

/**
 * The check here matches the tail of ScreenObserver.onScreenPresent, so boot and screen-on lead to
 * the same service-start condition.
 */
public class BootObserver implements BootReceiver.BootObserver {
    @Override
    public void onBoot(Context context){
        if (PrefSplash.isAgreePolicy(context) && PrefCoreForegroundService.getCoreForegroundServiceSettingSwitchStatus(context)) {
            MgrService.checkStartUsageRecordNotification(context);
        }

    }
}
