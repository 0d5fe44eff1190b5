// Stand-in for the AppsFlyer ad-revenue connector (an ad service, not served here): keeps each
// logged revenue.
package com.appsflyer.adrevenue;

import android.app.Application;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;

public class AppsFlyerAdRevenue {
    public static boolean initialized;
    public static final List<String> logged = new ArrayList<>();

    public static class Builder {
        public Builder(Application application) {
        }

        public Builder build() {
            return this;
        }
    }

    public static void initialize(Builder builder) {
        initialized = true;
    }

    /**
     * Only records a line in logged and drops customParams, whereas the AppsFlyer connector sends
     * the revenue event to AppsFlyer.
     */
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency,
                                    double revenue, Map<String, String> customParams) {
        logged.add(monetizationNetwork + " " + mediationNetwork + " " + currency + " " + revenue);
    }
}
