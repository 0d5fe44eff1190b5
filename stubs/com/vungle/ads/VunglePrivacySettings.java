// Stand-in for Vungle/Liftoff's privacy settings (an ad SDK, not rebuilt here): keeps the values it is given.
package com.vungle.ads;

public class VunglePrivacySettings {
    public static Boolean publishAndroidId;
    public static Boolean ccpaStatus;
    public static Boolean gdprStatus;
    public static String gdprMessageVersion;

    public static void setPublishAndroidId(boolean value) {
        publishAndroidId = value;
    }

    public static void setCCPAStatus(boolean value) {
        ccpaStatus = value;
    }

    public static void setGDPRStatus(boolean value, String messageVersion) {
        gdprStatus = value;
        gdprMessageVersion = messageVersion;
    }
}
