// Stand-in for Flutter's DartExecutor (no Dart VM here). Its messenger routes by channel name both
// ways: dartCall plays the Dart side calling a native handler, and each native-to-Dart call is
// kept in sentToDart and handed to onSentToDart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class DartExecutor implements BinaryMessenger {
    public static final class Sent {
        public final String channel;
        public final MethodCall call;

        Sent(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }

        @Override
        public String toString() {
            return channel + " " + call;
        }
    }

    public static Consumer<Sent> onSentToDart;
    public final List<Sent> sentToDart = new CopyOnWriteArrayList<>();
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /**
     * Takes a method-call handler here, whereas Flutter's messenger takes a BinaryMessageHandler
     * for raw bytes.
     */
    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        // The callback is never called here, so the caller gets no reply from Dart, unlike
        // Flutter, where the callback receives it.
        Sent sent = new Sent(channel, call);
        sentToDart.add(sent);
        if (onSentToDart != null) {
            onSentToDart.accept(sent);
        }
    }

    /** The Dart side calls method on channel; the handler's answer reaches reply. */
    public void dartCall(String channel, String method, Object arguments, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
    }
}
