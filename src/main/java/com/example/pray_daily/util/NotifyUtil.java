/*
 * Posts and cancels notifications by id, and checks or watches the app's notification permission.
 * The enable check, settings intent and polling monitor use the same logic as NotifyManagerUtil,
 * except that this monitor clears no basic info and polls every 100 ms for up to 1000 runs.
 * notifyNotification and cancelNotification both address a notification by its id, so posting
 * again with the same id replaces the earlier one.
 */
package com.example.pray_daily.util;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class NotifyUtil {

    /**
     * The stop check ends polling on the run that finds 1000 already counted, the 1001st, about
     * 100 ms + 1000 × 100 ms ≈ 100 s after start.
     */
    private static final int monitorCount = 1000;


    public static void notifyNotification(Context appContext, int notificationId, Notification notification) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);
        notificationManager.notify(notificationId, notification);
    }

    public static void cancelNotification(Context appContext, int notificationId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);
        notificationManager.cancel(notificationId);
    }

    public static boolean areNotificationsEnabled(Context ctx) {
        return getNotifyEnableStatus(ctx) == 1;
    }


    public static void openNotificationSettingsForApp(Context ctx) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", ctx.getPackageName());
        intent.putExtra("app_uid", ctx.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
        ctx.startActivity(intent);
    }

    /**
     * Returns 1 or 0, or 2 when the check throws; areNotificationsEnabled reads 2 as disabled.
     */
    public static int getNotifyEnableStatus(Context ctx) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                return NotificationManagerCompat.from(ctx).areNotificationsEnabled() ? 1 : 0;
            }
        } catch (Exception e) {
            return 2;
        }
    }


    public static Future<?> monitorSettingApplyNotifyChanged(Context appContext, Runnable onChanged) {
        if (areNotificationsEnabled(appContext)) {
            return null;
        }
        return monitorSettingApplyNotifyChanged(appContext, onChanged, false);
    }

    /**
     * With targetEnable false the callback fires when notifications become enabled; with true,
     * when they become disabled. The holder arrays let the Runnable count its runs and cancel its
     * own Future.
     */
    public static Future<?> monitorSettingApplyNotifyChanged(Context appContext, Runnable onChanged, boolean targetEnable) {
        int[] checkCount = new int[]{0};
        Future<?>[] futureTask = new Future<?>[]{null};
        Context applicationContext = appContext.getApplicationContext();
        return futureTask[0] = MgrThread.getInstance().doPeriodicTask(new Runnable() {
            @Override
            public void run() {
                if ((targetEnable && !areNotificationsEnabled(applicationContext)) || (!targetEnable && areNotificationsEnabled(applicationContext))) {
                    if (onChanged != null) {
                        onChanged.run();
                    }
                    futureTask[0].cancel(true);
                    futureTask[0] = null;
                }
                if (checkCount[0]++ >= monitorCount) {
                    if (futureTask[0] != null) {
                        futureTask[0].cancel(true);
                        futureTask[0] = null;
                    }
                }
            }
        }, 100, 100, TimeUnit.MILLISECONDS);
    }
}
