// Stand-in for Flutter's FlutterSurfaceView (no Flutter renderer here): a plain SurfaceView.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterSurfaceView extends SurfaceView {
    public FlutterSurfaceView(Context context) {
        super(context);
    }
}
