// Stand-in for Chartboost (an ad SDK, not rebuilt here): keeps the latest consent of each standard.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.privacy.model.DataUseConsent;

import java.util.HashMap;
import java.util.Map;

public class Chartboost {
    public static final Map<String, DataUseConsent> dataUseConsents = new HashMap<>();

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        dataUseConsents.put(consent.privacyStandard, consent);
    }
}
