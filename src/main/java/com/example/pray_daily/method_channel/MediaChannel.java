/*
 * Answers Flutter's "getMap" request on "com.channel.media" with one map of device data gathered
 * through DeviceUtil: advertising ID, its tracking state, MCC, memory usage percentage and total
 * memory. Any other method name gets notImplemented.
 */
package com.example.pray_daily.method_channel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.example.pray_daily.util.DeviceUtil;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class MediaChannel implements MethodChannel.MethodCallHandler {

    public static final String METHOD_CHANNEL = "com.channel.media";

    /**
     * Static and shared, so each new MediaChannel rebinds it to its own messenger and handler.
     */
    private static MethodChannel channel;
    private final Context context;

    public MediaChannel(Context context, BinaryMessenger messenger) {
        this.context = context;
        createMethodChannel(messenger);
    }

    private void createMethodChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, METHOD_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("getMap")) {
            Map<String, Object> mapInfo = new HashMap<>();
            // Every value is fetched fresh on each call; nothing is cached between requests.
            mapInfo.put("adid", DeviceUtil.getADID());
            mapInfo.put("track_state", DeviceUtil.getADIDStatus());
            mapInfo.put("mcc", DeviceUtil.getMcc(context));
            mapInfo.put("memory_usage", DeviceUtil.getUsedMemPercent(context));
            mapInfo.put("total_memory", DeviceUtil.getTotalMemory(context));
            result.success(mapInfo);
        } else {
            result.notImplemented();
        }
    }
}
