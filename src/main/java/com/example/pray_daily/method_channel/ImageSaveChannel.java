/*
 * Bridges a Flutter method channel to the device photo album: Flutter sends encoded image bytes
 * under "saveImage", they are decoded into a Bitmap, and CardUtil writes it to the album when its
 * permission check passes. The boolean result goes back to Flutter as the call's reply.
 */
package com.example.pray_daily.method_channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.util.CardUtil;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handles only "saveImage"; any other method name gets notImplemented.
 */
public class ImageSaveChannel implements MethodChannel.MethodCallHandler {

    public static final String BACK_METHOD_CHANNEL = "com.flutter.local.img_saver";
    public static final String saveImage = "saveImage";

    /**
     * Static, so the channel is shared across instances; each new ImageSaveChannel replaces it
     * with one bound to its own messenger.
     */
    private static MethodChannel channel;
    private final Context context;

    public ImageSaveChannel(Context context, BinaryMessenger messenger) {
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
            case saveImage:
                // saveImageFunc catches its own exceptions and always returns a boolean, so every
                // "saveImage" call gets exactly one success reply, true or false.
                result.success(saveImageFunc(call));
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * Null or empty "byteData" does nothing. The image is saved only when CardUtil.isGranted is
     * true, as JPEG at quality 100. Returns whether it was saved; an exception counts as not saved.
     */
    private boolean saveImageFunc(MethodCall call) {
        try {
            byte[] imageBytes = call.argument("byteData");

            if (imageBytes != null && imageBytes.length > 0) {
                // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable
                // image; that value is passed on unchanged.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (CardUtil.isGranted(MyApp.applicationContext)) {
                    // A non-null return from saveAlbum is taken as a successful save.
                    return CardUtil.saveAlbum(MyApp.applicationContext, bitmap, Bitmap.CompressFormat.JPEG, 100, true) != null;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

}
