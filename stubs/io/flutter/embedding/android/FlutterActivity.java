// Stand-in for Flutter's FlutterActivity (the Flutter engine, a host, can't be had here). It runs
// the engine hooks in Flutter's order: engine created, shouldAttachEngineToActivity,
// configureFlutterEngine, surface view created; cleanUpFlutterEngine when destroyed.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        shouldAttachEngineToActivity();
        configureFlutterEngine(flutterEngine);
        FlutterSurfaceView surfaceView = new FlutterSurfaceView(this);
        setContentView(surfaceView);
        onFlutterSurfaceViewCreated(surfaceView);
    }

    @Override
    protected void onDestroy() {
        cleanUpFlutterEngine(flutterEngine);
        super.onDestroy();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Context getContext() {
        return this;
    }

    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    /**
     * Empty here, so no plugin is added, whereas Flutter's version registers the app's generated
     * plugins.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
    }
}
