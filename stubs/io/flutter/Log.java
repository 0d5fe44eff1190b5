// Stand-in for Flutter's io.flutter.Log (the Flutter engine can't be had here): passes on to android.util.Log.
package io.flutter;

public final class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
