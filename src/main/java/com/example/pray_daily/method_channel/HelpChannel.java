/*
 * Serves Flutter's permission queries and requests on com.flutter.help for notifications, the
 * overlay window and storage. Query calls answer at once with a boolean. Request and listen calls
 * hand their work to MainActivity's notifyRequestHelper or to the system. Only
 * RequestNotificationPermission keeps its result, storing it on MainActivity so it can be answered
 * later. The other request and listen calls never reply on the channel, and an unknown method gets
 * no reply at all.
 */
package com.example.pray_daily.method_channel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.pray_daily.util.NotifyManagerUtil;
import com.example.pray_daily.util.overlay.OverlayUtil;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import women.bible.MainActivity;

public class HelpChannel implements MethodChannel.MethodCallHandler {
    public static final String _ChannelName = "com.flutter.help";
    public static final String GetNotificationGranted = "GetNotificationGranted";
    public static final String RequestNotificationPermission = "RequestNotificationPermission";
    public static final String ListenNotificationGranted = "ListenNotificationGranted";
    public static final String CheckNotificationPermission = "CheckNotificationPermission";

    public static final String ListenOverlayGranted = "ListenOverlayGranted";
    public static final String OpenOverlaySetting = "OpenOverlaySetting";
    public static final String GetSystemWindowGranted = "GetSystemWindowGranted";

    public static final String CheckStoragePermission = "CheckStoragePermission";
    public static final String GetStoragePermission = "GetStoragePermission";

    /**
     * Identifies the storage request in the activity's permission result callback.
     */
    public static final int REQUEST_CODE = 12345;

    private final MethodChannel channel;
    private final MainActivity mainActivity;
    private final Context context;

    public HelpChannel(MainActivity mainActivity, BinaryMessenger messenger) {
        this.context = mainActivity.getContext();
        this.mainActivity = mainActivity;
        this.channel = new MethodChannel(messenger, _ChannelName);
        this.channel.setMethodCallHandler(this);
    }

    /**
     * Checks only write access, while CheckStoragePermission requests both read and write.
     */
    private boolean getStoragePermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void listenNotificationGranted() {
        mainActivity.notifyRequestHelper.listenNotifyGranted();
    }

    private void listenOverlayGranted(){
        mainActivity.notifyRequestHelper.listenOverlayGranted();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void openOverlaySetting() {
        // The listener is registered before the settings screen opens. The screen starts with
        // request code REQUEST_CODE_OVERLAY.
        listenOverlayGranted();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mainActivity.getPackageName()));
        mainActivity.startActivityForResult(intent, OverlayUtil.REQUEST_CODE_OVERLAY);
        // startActivityForResult returns at once, so this runs while the settings screen opens,
        // before the user acts.
        mainActivity.notifyRequestHelper.listenOverlayClosed();
    }

    @Override
    public void onMethodCall(MethodCall methodCall, @NonNull MethodChannel.Result notifyApplyResult) {
        switch (methodCall.method) {
            case GetNotificationGranted:
                boolean granted = NotifyManagerUtil.areNotificationsEnabled(context);
                notifyApplyResult.success(granted);
                break;
            case ListenNotificationGranted:
                listenNotificationGranted();
                break;
            case RequestNotificationPermission:
                mainActivity.notifyRequestHelper.requestNotifyPermission();
                // Not answered here. MainActivity keeps the result so the permission outcome can
                // be sent later, and it replaces any result stored by an earlier call.
                mainActivity.notifyApplyResult = notifyApplyResult;
                break;
            case CheckNotificationPermission:
                NotifyManagerUtil.checkApplyNotifyPermission(mainActivity);
                break;

            case ListenOverlayGranted:
                listenOverlayGranted();
                break;
            case OpenOverlaySetting:
                openOverlaySetting();
                break;
            case GetSystemWindowGranted:
                notifyApplyResult.success(OverlayUtil.hasOverlayPermission(context));
                break;
            case GetStoragePermission:
                boolean storageGranted = getStoragePermission();
                notifyApplyResult.success(storageGranted);
                break;
            case CheckStoragePermission:
                // Shows the system request for read and write storage. The outcome arrives in the
                // activity's permission callback under REQUEST_CODE, not on this channel.
                ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission
                                .READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
                break;
        }
    }
}
