/*
 * Sends the user to the system screen for the draw-over-other-apps permission, optionally opening
 * a guide screen on top of it, and polls that permission so the app can react once it flips.
 * Polling is a periodic task on MgrThread that compares the live permission with a baseline
 * captured at start. On a change it clears BasicInfo and the NotifyChannel copy, then runs the
 * caller's callback. The returned Future lets callers stop polling early, and polling also ends on
 * its own after a fixed number of ticks.
 */
package com.example.pray_daily.util.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.example.pray_daily.activity.ApplyOverlayGuideActivity;
import com.example.pray_daily.method_channel.NotifyChannel;
import com.example.pray_daily.record.BasicInfo;
import com.example.pray_daily.util.MgrThread;
import com.example.pray_daily.util.MyThreadUtil;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class OverlayUtil {
    /**
     * Passed to startActivityForResult so the calling activity can match the settings screen's
     * result in onActivityResult.
     */
    public static final int REQUEST_CODE_OVERLAY = 100;
    public static final int USE_Overlay_API_Version = Build.VERSION_CODES.Q;
    /**
     * Evaluated once at class load and true on Android 10 (Q) and later.
     */
    public static final boolean Use_Overlay = Build.VERSION.SDK_INT >= USE_Overlay_API_Version;

    // 跳转弹窗权限申请界面
    public static void goOverlayPermissionSetting(Activity activity, boolean history) {
        // The "package:" URI opens the settings page for this app rather than the list of all
        // apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY);

        // 弹引导
        if (history) MyThreadUtil.checkDoDelayRunOnUIThreadTask(activity, () -> activity.startActivity(new Intent(activity, ApplyOverlayGuideActivity.class)), 150L, TimeUnit.MILLISECONDS);
    }

    // 检查弹窗权限
    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    // 持续监听弹窗权限改变
    public static Future<?> monitorOverlayChanged(Context context, Runnable callback, boolean currentState) {
        // Single-element arrays let the anonymous Runnable update state captured from this method,
        // since captured locals must be effectively final.
        int[] waitCount = {0};
        // With a 500 ms period and a 100 ms first delay, the limit is reached on run 201, about
        // 100.1 s after start.
        final int monitorCount = 200;
        Future[] monitorResult = {null};
        Context appContext = context.getApplicationContext();
        // Storing the Future in monitorResult lets the task cancel itself; the same Future is
        // returned to the caller.
        return monitorResult[0] = MgrThread.getInstance().doPeriodicTask(new Runnable() {
            @Override
            public void run() {
                // True when the permission no longer matches currentState, meaning it was revoked
                // after being granted or granted after being missing.
                if ((currentState && !hasOverlayPermission(appContext)) || (!currentState && hasOverlayPermission(appContext))) {
                    BasicInfo.clear();
                    NotifyChannel.clearBasicInfo();
                    if (callback != null) callback.run();
                    monitorResult[0].cancel(true);
                    // Nulling marks the task as stopped, so the timeout branch below does not
                    // cancel it a second time.
                    monitorResult[0] = null;
                }
                if (waitCount[0]++ >= monitorCount)
                    if (monitorResult[0] != null) {
                        monitorResult[0].cancel(true);
                        monitorResult[0] = null;
                    }
            }
        }, 100, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Uses the permission at call time as the baseline, so the callback fires on the next change
     * in either direction.
     */
    public static Future<?> monitorOverlayChanged(Context context, Runnable callback) {
        return monitorOverlayChanged(context, callback, hasOverlayPermission(context));
    }
}
