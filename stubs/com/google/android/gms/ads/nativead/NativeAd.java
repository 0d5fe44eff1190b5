// Stand-in for the Google Mobile Ads SDK's NativeAd (an ad service, not rebuilt here): the assets
// a native ad hands to its view.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * Has fewer members than the SDK's NativeAd, which also has destroy and the advertiser.
 */
public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();
}
