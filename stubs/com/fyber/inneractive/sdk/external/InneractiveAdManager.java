// Stand-in for Fyber's InneractiveAdManager (an ad SDK, not rebuilt here): keeps the values it is given.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static Boolean gdprConsent;
    public static String usPrivacyString;

    public static void setGdprConsent(boolean value) {
        gdprConsent = value;
    }

    public static void setUSPrivacyString(String value) {
        usPrivacyString = value;
    }
}
