// Stand-in for the Google Mobile Ads SDK's MediaContent (an ad service, not rebuilt here).
package com.google.android.gms.ads;

/**
 * Declares no methods here, whereas the Mobile Ads SDK's MediaContent offers the aspect ratio,
 * whether there is video, and a video controller.
 */
public interface MediaContent {
}
