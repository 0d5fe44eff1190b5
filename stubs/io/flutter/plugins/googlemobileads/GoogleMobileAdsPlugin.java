// Stand-in for the google_mobile_ads Flutter plugin (an ad service, not rebuilt here): keeps the
// native ad factories registered on each engine's plugin instance.
package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

public class GoogleMobileAdsPlugin {
    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    public final Map<String, NativeAdFactory> nativeAdFactories = new HashMap<>();

    public static boolean registerNativeAdFactory(FlutterEngine engine, String factoryId, NativeAdFactory factory) {
        GoogleMobileAdsPlugin plugin = (GoogleMobileAdsPlugin) engine.getPlugins().get(GoogleMobileAdsPlugin.class);
        if (plugin == null) {
            return false;
        }
        // A second factory under the same id replaces the first here, whereas the plugin refuses
        // it and returns false.
        plugin.nativeAdFactories.put(factoryId, factory);
        return true;
    }

    public static NativeAdFactory unregisterNativeAdFactory(FlutterEngine engine, String factoryId) {
        GoogleMobileAdsPlugin plugin = (GoogleMobileAdsPlugin) engine.getPlugins().get(GoogleMobileAdsPlugin.class);
        return plugin == null ? null : plugin.nativeAdFactories.remove(factoryId);
    }
}
