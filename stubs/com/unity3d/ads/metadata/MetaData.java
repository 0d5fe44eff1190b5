// Stand-in for Unity Ads' MetaData (an ad SDK, not rebuilt here): commit keeps the values set.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    public static final Map<String, Object> committed = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Copies the values into the static committed map here, whereas Unity Ads hands them to its
     * SDK.
     */
    public void commit() {
        committed.putAll(values);
    }
}
