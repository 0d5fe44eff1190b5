// Stand-in for Flutter's plugin registry (no Flutter engine here): keeps the plugins added, by class.
package io.flutter.embedding.engine.plugins;

import java.util.HashMap;
import java.util.Map;

public class PluginRegistry {
    private final Map<Class<?>, Object> plugins = new HashMap<>();

    /**
     * Only stores the plugin here, whereas Flutter's registry also calls its onAttachedToEngine.
     */
    public void add(Object plugin) {
        plugins.put(plugin.getClass(), plugin);
    }

    public Object get(Class<?> pluginClass) {
        return plugins.get(pluginClass);
    }
}
