/*
 * Builds the native ad layout that the Flutter Google Mobile Ads plugin shows for a loaded
 * NativeAd. createNativeAd inflates the layout and registers its media, headline, body,
 * call-to-action and icon views with the NativeAdView. It then fills them from the ad, hiding any
 * optional asset the ad lacks. Unless the caller's options turn it off, limitClick then stops taps
 * on the text, icon and media, so only the call-to-action button still takes clicks.
 */
package com.example.pray_daily;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.Map;
import java.util.Objects;

public class BibleNativeAdFactory implements GoogleMobileAdsPlugin.NativeAdFactory {
    public final LayoutInflater layoutInflater;

    public BibleNativeAdFactory(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    @Override
    public NativeAdView createNativeAd(
            NativeAd nativeAd, Map<String, Object> customOptions) {
        // Inflated with no parent, so the plugin attaches the returned view itself.
        NativeAdView adView = (NativeAdView) layoutInflater.inflate(R.layout.native_ad_admob, null);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(nativeAd.getMediaContent());

        // Each optional view is set to GONE or VISIBLE on both branches, so the result never
        // depends on the layout's default visibility.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the ad is bound to the
        // finished view.
        adView.setNativeAd(nativeAd);

        //设置广告所在页面是否可点击
        boolean limit = true;
        // Any failure keeps the default true. A missing "limit" key returns null, and unboxing it
        // throws; a non-Boolean value fails the cast; a null options map throws too.
        try {
            limit = (Boolean) customOptions.get("limit");
        } catch (Exception ignored) {
        }
        if (limit) {
            limitClick(adView);
        }
        return adView;
    }

    /**
     * Null-checks each registered view, since the layout may not contain one.
     */
    private static void limitClick(NativeAdView adView) {
        View bodyView = adView.getBodyView();
        if (bodyView != null) {
            bodyView.setClickable(false);
        }
        View iconView = adView.getIconView();
        if (iconView != null) {
            iconView.setClickable(false);
        }
        View headline = adView.getHeadlineView();
        if (headline != null) {
            headline.setClickable(false);
        }
        View mediaView = adView.getMediaView();
        if (mediaView != null) {
            mediaView.setClickable(false);
        }
    }
}
