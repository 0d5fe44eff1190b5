// Stand-in for Flutter's PlatformViewsController (no Flutter engine here). Like Flutter's, its
// channel handler throws IllegalStateException for a view id it doesn't hold.
package io.flutter.plugin.platform;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashSet;
import java.util.Set;

public class PlatformViewsController {
    public final Set<Integer> viewIds = new HashSet<>();

    private PlatformViewsChannel.PlatformViewsHandler channelHandler = new PlatformViewsChannel.PlatformViewsHandler() {
        @Override
        public void resize(int viewId, double width, double height) {
            check(viewId);
        }

        @Override
        public void dispose(int viewId) {
            check(viewId);
            viewIds.remove(viewId);
        }
    };

    public PlatformViewsController(BinaryMessenger messenger) {
        new PlatformViewsChannel(messenger, () -> channelHandler);
    }

    private void check(int viewId) {
        if (!viewIds.contains(viewId)) {
            throw new IllegalStateException("Trying to use a platform view with unknown id: " + viewId);
        }
    }
}
