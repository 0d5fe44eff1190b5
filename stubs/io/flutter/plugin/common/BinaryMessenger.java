// Stand-in for Flutter's BinaryMessenger (no Flutter engine here): routes method calls by channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /**
     * Takes a MethodCall here, whereas Flutter's send carries a ByteBuffer and a BinaryReply.
     */
    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
