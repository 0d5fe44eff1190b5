// Stand-in for Flutter's PlatformViewsChannel (no Flutter engine here): the "flutter/platform_views"
// channel hands the Dart side's resize and dispose calls to the controller's handler.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class PlatformViewsChannel {
    public interface PlatformViewsHandler {
        void resize(int viewId, double width, double height);

        void dispose(int viewId);
    }

    public interface HandlerSource {
        PlatformViewsHandler get();
    }

    public PlatformViewsChannel(BinaryMessenger messenger, HandlerSource handler) {
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            Map<?, ?> args = (Map<?, ?>) call.arguments;
            int id = (Integer) args.get("id");
            switch (call.method) {
                case "resize":
                    handler.get().resize(id, (Double) args.get("width"), (Double) args.get("height"));
                    break;
                case "dispose":
                    handler.get().dispose(id);
                    break;
                // Calls such as create get notImplemented here, whereas Flutter's channel also
                // handles create, touch and more.
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        });
    }
}
