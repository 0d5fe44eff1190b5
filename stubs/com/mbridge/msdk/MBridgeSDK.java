// Stand-in for Mintegral's MBridgeSDK (an ad SDK, not rebuilt here): keeps the consent values it is given.
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
    public int consentStatus = -1;
    public boolean doNotTrackStatus;

    public void setConsentStatus(Context context, int consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void setDoNotTrackStatus(boolean doNotTrackStatus) {
        this.doNotTrackStatus = doNotTrackStatus;
    }
}
