// Stand-in for Flutter's FlutterApplication (the Flutter engine, a host, can't be had here): a plain Application.
package io.flutter.app;

import android.app.Application;

/**
 * Has no onCreate here, whereas Flutter's FlutterApplication starts the Flutter loader in it.
 */
public class FlutterApplication extends Application {
}
