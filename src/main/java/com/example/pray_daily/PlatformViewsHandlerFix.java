/*
 * Reaches into PlatformViewsController by reflection and swaps its private channelHandler for a
 * dynamic proxy. The proxy forwards every call to the original handler. When a forwarded call
 * throws, the exception is swallowed only if the method returns void. The field is looked up by
 * name at run time, so if the embedding renames or removes it, fix only logs a warning and leaves
 * the controller unchanged.
 */
package com.example.pray_daily;

import android.util.Log;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;
import io.flutter.plugin.platform.PlatformViewsController;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Wraps the platform views controller's channel handler so that a resize or dispose for a
 * platform view that is already gone (an ad view disposed right after a resize) is logged instead
 * of crashing the app. A handler already wrapped is left as it is, so fixing twice is harmless.
 */
public class PlatformViewsHandlerFix {
    private static final String TAG = "PlatformViewsHandlerFix";

    public static void fix(PlatformViewsController controller) {
        if (controller == null) {
            return;
        }
        try {
            Field field = PlatformViewsController.class.getDeclaredField("channelHandler");
            field.setAccessible(true);
            Object handler = field.get(controller);
            // A null handler means there is nothing to wrap yet, so calling fix before the
            // controller has set its handler does nothing.
            if (handler == null || Proxy.isProxyClass(handler.getClass())) {
                return;
            }
            field.set(controller, Proxy.newProxyInstance(handler.getClass().getClassLoader(),
                    new Class<?>[]{PlatformViewsChannel.PlatformViewsHandler.class},
                    (proxy, method, args) -> {
                        try {
                            // Method.invoke wraps whatever the handler throws in
                            // InvocationTargetException, so getCause is the handler's own
                            // exception.
                            return method.invoke(handler, args);
                        } catch (InvocationTargetException e) {
                            // Only calls without a result can be dropped; others fail as before.
                            if (method.getReturnType() != void.class) {
                                throw e.getCause();
                            }
                            Log.w(TAG, method.getName() + " failed: " + e.getCause());
                            return null;
                        }
                    }));
        } catch (Exception e) {
            // Reflection failures such as NoSuchFieldException or IllegalAccessException end here,
            // and the controller keeps its original handler.
            Log.w(TAG, "fix failed: " + e);
        }
    }
}
