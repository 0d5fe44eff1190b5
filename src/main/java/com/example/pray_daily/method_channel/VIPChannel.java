/*
 * Handles the "init" and "onOpenGooglePlay" purchase calls that Flutter sends on
 * "com.flutter.local.vip", passing each one on to ModelVIP with the stored context. Failures of
 * the purchase call are recorded through SelfStatistics and not reported to the caller.
 */
package com.example.pray_daily.method_channel;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.vip.ModelVIP;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class VIPChannel implements MethodChannel.MethodCallHandler {

    public static final String BACK_METHOD_CHANNEL = "com.flutter.local.vip";

    /**
     * Public and static, so other code can invoke Flutter methods on it; each new VIPChannel
     * replaces it.
     */
    public static MethodChannel channel;
    private final Context context;


    public VIPChannel(Context context, BinaryMessenger messenger) {
        this.context = context;
        createMethodChannel(messenger);
    }

    private void createMethodChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, BACK_METHOD_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "init":
                ModelVIP.init(context);
                break;
            case "onOpenGooglePlay": {
                try {
                    String productId = (String) call.argument("productId");
                    // A missing "isConsumable" comes back as null, and Boolean.TRUE.equals turns
                    // that into false.
                    Boolean isConsume = (Boolean) call.argument("isConsumable");
                    // The stored context must be an Activity; any other Context throws
                    // ClassCastException, which is caught and recorded below.
                    ModelVIP.onOpenGooglePlay((Activity) context, productId, Boolean.TRUE.equals(isConsume));
                } catch (Exception e) {
                    SelfStatistics.RecordCrashMsg(context, "onOpenGooglePlay error:" + e);
                }
                break;
            }

        }
    }
}
