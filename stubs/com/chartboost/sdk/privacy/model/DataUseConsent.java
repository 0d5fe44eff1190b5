// Stand-in for Chartboost's DataUseConsent (an ad SDK, not rebuilt here): a named consent value.
package com.chartboost.sdk.privacy.model;

public abstract class DataUseConsent {
    public final String privacyStandard;
    public final Object consent;

    protected DataUseConsent(String privacyStandard, Object consent) {
        this.privacyStandard = privacyStandard;
        this.consent = consent;
    }
}
