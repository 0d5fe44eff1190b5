/*
 * Converts dp to pixels and adjusts the status bar, setting its color and icon shade and the top
 * padding a view takes from system window insets.
 */
package com.example.pray_daily.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

public class UIUtil {

    public static int dp2px(Context context, float val) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (val * scale + 0.5f);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void setStatusBarColor(Activity context, int color, boolean lightStatusBar) {

        Window window = context.getWindow();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar, and
        // LIGHT_STATUS_BAR switches to dark icons for light colors.
        window.getDecorView().setSystemUiVisibility(lightStatusBar ? (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) : (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
        window.setStatusBarColor(color);
    }

    public static void forceResetFitSystemWindow(Activity activity, View target) {
        try {
            Context context = activity.getApplicationContext();
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();

            // Root insets are null before the decor view is attached, so the framework's
            // status_bar_height dimension is used instead. Left, right and bottom padding are set
            // to 0.
            if (windowInsets == null) {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                target.setPadding(0, resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0, 0, 0);

            } else {
                // Passes on only the top system inset, then installs a listener that returns
                // insets unchanged, so later inset passes skip the view's own inset handling.
                target.dispatchApplyWindowInsets(windowInsets.replaceSystemWindowInsets(0, windowInsets.getSystemWindowInsetTop(), 0, 0));
                target.setOnApplyWindowInsetsListener((v, insets) -> insets);
            }
        } catch (Exception ignore) {

        }
    }
}
