/*
 * Runs the flows that send the user to system settings for notifications or the overlay
 * permission, and reports progress through OnRequestNotify. Each flow first calls
 * onGoNotifySetting. Some flows also schedule ApplyOverlayGuideActivity to start 150 ms later.
 * Each flow then replaces any running monitor with a new one. When that monitor's callback fires
 * while the activity is still valid, the monitor is cancelled and onGoNotifySettingGranted is
 * called. The monitor Future is static, so a flow started on any instance cancels the monitor left
 * by another.
 */
package com.example.pray_daily.notification.notify_apply;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.example.pray_daily.activity.ApplyOverlayGuideActivity;
import com.example.pray_daily.util.ActivityUtil;
import com.example.pray_daily.util.MgrThread;
import com.example.pray_daily.util.MyThreadUtil;
import com.example.pray_daily.util.NotifyManagerUtil;
import com.example.pray_daily.util.NotifyUtil;
import com.example.pray_daily.util.overlay.OverlayUtil;

import io.flutter.embedding.android.FlutterActivity;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class NotifyRequestHelper {
    public static int RequestCode = 123;
    private final FlutterActivity activity;
    public OnRequestNotify onRequestNotify;
    /**
     * Time in milliseconds when the runtime notification dialog was requested; it is set only in
     * requestNotifyPermission.
     */
    public long start;
    /**
     * Shared by all instances; disposeMonitor keeps at most one monitor alive at a time.
     */
    static Future<?> monitorFuture;


    public NotifyRequestHelper(FlutterActivity activity, OnRequestNotify onRequestNotify) {
        this.activity = activity;
        this.onRequestNotify = onRequestNotify;
    }

    private void disposeMonitor() {
        if(monitorFuture != null) {
            // cancel(true) interrupts the task if it is running, and clearing the field makes a
            // second call do nothing.
            monitorFuture.cancel(true);
            monitorFuture = null;
        }
    }

    public void goNotifySetting() {
        // Order: settings open first, then the callback runs, then the guide activity is scheduled
        // and the old monitor is replaced.
        NotifyManagerUtil.openNotificationSettingsForApp(activity);
        onRequestNotify.onGoNotifySetting();
        MyThreadUtil.checkDoDelayRunOnUIThreadTask(activity, () -> {
            Intent intent = new Intent(activity, ApplyOverlayGuideActivity.class);
            activity.startActivity(intent);
        }, 150, TimeUnit.MILLISECONDS);
        // The old monitor is cancelled before the new one is assigned, so an earlier monitor
        // cannot deliver a second granted callback.
        disposeMonitor();
        monitorFuture = NotifyManagerUtil.monitorSettingApplyNotifyChanged(activity, new Runnable() {
            @Override
            public void run() {
                // If the activity is no longer valid, nothing happens and the monitor is not
                // disposed here.
                if (ActivityUtil.isActivityValid(activity)) {
                    // The monitor is disposed before the callback, so the granted callback is
                    // delivered once per monitor.
                    disposeMonitor();
                    onRequestNotify.onGoNotifySettingGranted();
                }
            }
        });
    }

    /**
     * Same pattern as goNotifySetting, but it opens neither settings nor the guide activity and
     * watches through NotifyUtil instead of NotifyManagerUtil.
     */
    public void listenNotifyGranted(){
        onRequestNotify.onGoNotifySetting();
        disposeMonitor();
        monitorFuture =  NotifyUtil.monitorSettingApplyNotifyChanged(activity, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtil.isActivityValid(activity)) {
                    disposeMonitor();
                    onRequestNotify.onGoNotifySettingGranted();
                }
            }
        });
    }

    /**
     * Watches for overlay changes and reports them through the same onGoNotifySettingGranted
     * callback that the notification flows use.
     */
    public void listenOverlayClosed(){
        onRequestNotify.onGoNotifySetting();
        disposeMonitor();
        monitorFuture = OverlayUtil.monitorOverlayChanged(activity, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtil.isActivityValid(activity)) {
                    disposeMonitor();
                    onRequestNotify.onGoNotifySettingGranted();
                }
            }
        });
    }

    /**
     * Like listenOverlayClosed, but it also schedules the guide activity 150 ms later, through
     * MgrThread.
     */
    public void listenOverlayGranted() {
        onRequestNotify.onGoNotifySetting();
        MgrThread.checkDoDelayRunOnUIThreadTask(activity, () -> {
            Intent intent = new Intent(activity, ApplyOverlayGuideActivity.class);
            activity.startActivity(intent);
        }, 150, TimeUnit.MILLISECONDS);
        disposeMonitor();
        monitorFuture = OverlayUtil.monitorOverlayChanged(activity, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtil.isActivityValid(activity)) {
                    disposeMonitor();
                    onRequestNotify.onGoNotifySettingGranted();
                }
            }
        });
    }

    /**
     * Does nothing when notifications are already on. API 33+ shows the runtime POST_NOTIFICATIONS
     * dialog with request code APPLY_NOTIFY_REQUEST_CODE2 and records when it started. Older
     * versions have no runtime permission, so the app's notification settings open instead.
     */
    public void requestNotifyPermission() {
        if (NotifyManagerUtil.areNotificationsEnabled(activity)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            start = System.currentTimeMillis();
            // The user's answer arrives in the activity's onRequestPermissionsResult with this
            // request code, not in this class.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    NotifyManagerUtil.APPLY_NOTIFY_REQUEST_CODE2);
        } else {
            goNotifySetting();
        }
    }
}
