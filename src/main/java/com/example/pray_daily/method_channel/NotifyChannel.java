/*
 * Carries notification and service commands between Flutter and the Android services. Inbound
 * calls start or stop the usage-record foreground service and start, update or close the audio
 * player notification, each answered with success. Outbound static helpers push analytics records,
 * a clear request and audio control taps to Flutter through the static channel. Those helpers work
 * only after a NotifyChannel has been constructed.
 */
package com.example.pray_daily.method_channel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.pref.PrefCoreForegroundService;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.service.AudioPlayerNotificationService;
import com.example.pray_daily.service.MgrService;
import com.example.pray_daily.service.UsageRecordNotificationService;

import io.flutter.Log;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class NotifyChannel implements MethodChannel.MethodCallHandler {

    public static final String BACK_METHOD_CHANNEL = "com.flutter.local.notify";

    public static final String agreePolicy = "agreePolicy";
    public static final String clearBasicInfo = "clearBasicInfo";
    public static final String openForegroundService = "openForegroundService";
    public static final String closeForegroundService = "closeForegroundService";
    public static final String checkStartUsageRecordService = "checkStartUsageRecordService";
    public static final String startAudioPlayer = "startAudioPlayer";
    public static final String updateAudioPlayer = "updateAudioPlayer";
    public static final String closeAudioNotifyStr = "closeAudioNotifyStr";

    /**
     * Static so the static helpers can reach it; it is null until the first constructor runs, and
     * each helper checks that and does nothing while it is still unset.
     */
    private static MethodChannel channel;
    private final Context context;


    public NotifyChannel(Context context, BinaryMessenger messenger) {
        this.context = context;
        createMethodChannel(messenger);
    }

    private void createMethodChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, BACK_METHOD_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, @NonNull MethodChannel.Result result) {
        Log.d("NotifyChannel", "onMethodCall : " + call.method);
        // Handled cases answer success once they have run. An inbound "clearBasicInfo" has no case,
        // so it reaches the default branch and gets notImplemented.
        switch (call.method) {
            case openForegroundService:
                openForegroundService();
                break;
            case agreePolicy:
                // Starts the usage-record notification check without conditions, unlike
                // checkStartUsageRecordService below.
                MgrService.checkStartUsageRecordNotification(MyApp.applicationContext);
                break;
            case checkStartUsageRecordService:
                // Both conditions must hold: overTimeFromColdLaunch must be true and the saved
                // foreground-service switch must be on; otherwise nothing starts and the call
                // still gets success.
                if (MyApp.overTimeFromColdLaunch()) {
                    boolean isCoreForegroundServiceOpen = PrefCoreForegroundService.getCoreForegroundServiceSettingSwitchStatus(context);
                    if (isCoreForegroundServiceOpen) {
                        MgrService.checkStartUsageRecordNotification(MyApp.applicationContext);
                    }
                }
                break;
            case closeForegroundService:
                closeForegroundService();
                break;
            case startAudioPlayer:
                // A missing "bookName" or "chapterStr" becomes an empty string, and both static
                // fields are set before the service is started.
                AudioPlayerNotificationService.bookName = (call.argument("bookName") == null ? "" : (String) call.argument("bookName"));
                AudioPlayerNotificationService.chapterStr = (call.argument("chapterStr") == null ? "" : (String) call.argument("chapterStr"));
                MgrService.startAudioPlayerNotification(context);
                break;
            case updateAudioPlayer:
                AudioPlayerNotificationService.updateNotificationShow((call.argument("bookName") == null ? "" : (String) call.argument("bookName")),
                        (call.argument("chapterStr") == null ? "" : (String) call.argument("chapterStr")),
                        (call.argument("PlayStatus") == null ? -1 : (int) call.argument("PlayStatus")));
                break;
            case closeAudioNotifyStr:
                MgrService.stopAudioPlayerNotification(MyApp.applicationContext);
                break;
            default:
                result.notImplemented();
                // Returning here keeps the success below from being sent as well, since a Result
                // takes only one reply.
                return;
        }
        result.success(null);
    }

    /**
     * Sends the category under the key "e_n"; the event is dropped quietly when no channel exists
     * yet.
     */
    public static void record(String cate) {
        if (channel != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("e_n", cate);
            channel.invokeMethod("record", map);
        }
    }

    public static void clearBasicInfo() {
        try {
            if (channel != null) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // Posting to the main looper lets callers on any thread use this, since channel
                // calls must run on the main thread; the surrounding catch covers only the
                // scheduling, not the posted invokeMethod.
                mainHandler.post(() -> channel.invokeMethod("clearBasicInfo", null));
            }
        } catch (Exception e) {
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "NotifyChannel clearBasicInfo: " + e);
        }
    }

    public static void audioPlayerPlayOrPause() {
        try {
            if (channel != null) {
                // Unlike clearBasicInfo, the three audio helpers invoke directly, so their callers
                // must already be on the main thread.
                channel.invokeMethod("audioPlayerPlayOrPause", null);
            }
        } catch (Exception e) {
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "NotifyChannel audioPlayerPlayOrPause: " + e);
        }
    }

    public static void audioPlayerPre() {
        try {
            if (channel != null) {
                channel.invokeMethod("audioPlayerPre", null);
            }
        } catch (Exception e) {
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "NotifyChannel audioPlayerPre: " + e);
        }
    }

    public static void audioPlayerNext() {
        try {
            if (channel != null) {
                channel.invokeMethod("audioPlayerNext", null);
            }
        } catch (Exception e) {
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "NotifyChannel audioPlayerNext: " + e);
        }
    }

    public void openForegroundService() {
        // Does the same thing as the agreePolicy case.
        MgrService.checkStartUsageRecordNotification(MyApp.applicationContext);
    }

    public void closeForegroundService() {
        Intent intent = new Intent(context, UsageRecordNotificationService.class);
        // Stops the usage-record service through an explicit Intent; calling stopService when the
        // service is not running just returns false.
        context.stopService(intent);
    }

}
