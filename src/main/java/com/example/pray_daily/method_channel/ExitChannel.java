/*
 * Handles the Flutter exitApp call on com.flutter.local.exit by moving the activity's task to the
 * background instead of finishing it. Any other method name gets notImplemented.
 */
package com.example.pray_daily.method_channel;

import androidx.annotation.NonNull;

import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.util.ActivityUtil;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import women.bible.MainActivity;

public class ExitChannel implements MethodChannel.MethodCallHandler {
    private MainActivity activity;
    private static MethodChannel channel;
    public static final String exitApp = "exitApp";

    public static final String BACK_METHOD_CHANNEL = "com.flutter.local.exit";

    public ExitChannel(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        createMethodChannel(messenger);
    }

    private void createMethodChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, BACK_METHOD_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    /**
     * Skips the move when ActivityUtil reports the activity as invalid, but the caller still
     * answers success.
     */
    void moveTaskToBack() {
        if(ActivityUtil.isActivityValid(activity)){
            activity.moveTaskToBack(true);
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        try {
            if (methodCall.method.equals(exitApp)){
                moveTaskToBack();
                result.success(null);
            } else {
                result.notImplemented();
            }
        } catch (Exception ignored) {
            // After an exception, Flutter gets no reply at all; only a crash record is written.
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "Error Exit App");
        }
    }
}
