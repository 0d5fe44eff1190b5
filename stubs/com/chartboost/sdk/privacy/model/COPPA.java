// Stand-in for Chartboost's COPPA consent (an ad SDK, not rebuilt here).
package com.chartboost.sdk.privacy.model;

public class COPPA extends DataUseConsent {
    public COPPA(boolean isChildDirected) {
        super("coppa", isChildDirected);
    }
}
