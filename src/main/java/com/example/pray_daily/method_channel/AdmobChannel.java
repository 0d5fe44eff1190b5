/*
 * Receives privacy flags from Flutter on the channel com.flutter.local.adconfig and passes each
 * one to a single ad network SDK. The constructor registers this instance as the channel's
 * handler. onMethodCall picks the network by method name, reads the boolean "value" argument and
 * calls the matching static setter, then answers success with null. A call with no value changes
 * nothing but still succeeds, and an unknown name gets notImplemented.
 */
package com.example.pray_daily.method_channel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.privacy.model.CCPA;
import com.chartboost.sdk.privacy.model.COPPA;
import com.chartboost.sdk.privacy.model.GDPR;
import com.facebook.ads.AdSettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class AdmobChannel implements MethodChannel.MethodCallHandler {

    /**
     * Static, so it holds the channel of the most recently constructed instance.
     */
    private static MethodChannel channel;
    public static final String BACK_METHOD_CHANNEL = "com.flutter.local.adconfig";

    public static final String configMintegralAdNetworkInAdmob = "configMintegralAdNetworkInAdmob";
    public static final String configApplovinAdNetworkInAdmob = "configApplovinAdNetworkInAdmob";
    public static final String configIronSourceAdNetworkInAdmob = "configIronsourceAdNetworkInAdmob";
    public static final String configFyberAdNetworkInAdmob = "configFyberAdNetworkInAdmob";
    public static final String configUnityAdNetworkInAdmob = "configUnityAdNetworkInAdmob";
    public static final String configLiftoffAdNetworkInAdmob = "configLiftoffAdNetworkInAdmob";
    public static final String configAudienceNetwork = "configAudienceNetwork";
    public static final String configChartBoost = "configChartBoost";

    private final Context context;

    public AdmobChannel(Context context, BinaryMessenger messenger) {
        this.context = context;
        createMethodChannel(messenger);
    }

    /**
     * Mintegral consent becomes 0 when the flag is true and 1 when it is false, and the flag is
     * passed unchanged as the do-not-track status. Any SDK exception is swallowed, so the channel
     * call still answers success.
     */
    private static void configMintegralAdNetworkInAdmobMethod(Context context, boolean isAllowTrack) {
        try {
            MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            int consent = isAllowTrack ? 0 : 1;
            mBridgeSDK.setConsentStatus(context, consent);
            mBridgeSDK.setDoNotTrackStatus(isAllowTrack);
        } catch (Exception ignored) {

        }
    }

    /**
     * AppLovin consent is the inverse of the flag, so true gives consent false and do-not-sell
     * true. The age-restricted flag is always set to false.
     */
    private static void configApplovinAdNetworkInAdmobMethod(Context context, boolean isAllowTrack) {
        try {
            boolean hasUserConsent = !isAllowTrack;
            AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context);
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context);
            AppLovinPrivacySettings.setDoNotSell(!hasUserConsent, context);
        } catch (Exception ignored) {

        }
    }

    /**
     * IronSource gets consent equal to the inverse of the flag and a do_not_sell metadata string
     * equal to the flag, either "true" or "false".
     */
    private static void configIronSourceAdNetworkInAdmobMethod(Context context, boolean isAllowTrack) {
        try {
            boolean hasUserConsent = !isAllowTrack;
            IronSource.setConsent(hasUserConsent);
            IronSource.setMetaData("do_not_sell", isAllowTrack ? "true" : "false");
        } catch (Exception ignored) {

        }
    }

    /**
     * Fyber GDPR consent is the inverse of the flag. The US privacy string is set only when the
     * flag is true; a false call does not touch it.
     */
    private static void configFyberAdNetworkInAdmobMethod(Context context, boolean isAllowTrack) {
        try {
            boolean hasUserConsent = !isAllowTrack;
            InneractiveAdManager.setGdprConsent(hasUserConsent);
            if (isAllowTrack) {
                InneractiveAdManager.setUSPrivacyString("1YYN");
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Each key is written through its own MetaData object and committed separately, and both keys
     * carry the inverse of the flag.
     */
    private static void configUnityAdNetworkInAdmobMethod(Context context, boolean isAllowTrack) {
        try {
            boolean hasUserConsent = !isAllowTrack;
            MetaData metaData = new MetaData(context);
            metaData.set("gdpr.consent", hasUserConsent);
            metaData.commit();
            metaData = new MetaData(context);
            metaData.set("privacy.consent", hasUserConsent);
            metaData.commit();
        } catch (Exception ignored) {

        }
    }

    /**
     * The Android ID publishing, CCPA and GDPR statuses all take the inverse of the flag. The GDPR
     * call also passes a fixed consent message version.
     */
    private static void configLiftoffAdNetworkInAdmobMethod(Context context, boolean isAllowTrack) {
        try {
            boolean hasUserConsent = !isAllowTrack;
            VunglePrivacySettings.setPublishAndroidId(hasUserConsent);
            VunglePrivacySettings.setCCPAStatus(hasUserConsent);
            VunglePrivacySettings.setGDPRStatus(hasUserConsent, "v1.0.0");
        } catch (Exception ignored) {

        }
    }

    /**
     * True passes the LDU option with fixed numeric codes; false sends an empty option list. This
     * method has no try block, so an SDK exception is not caught here.
     */
    private static void configAudienceNetworkMethod(boolean isAllowTrack) {
        if (isAllowTrack) {
            String[] namesUSState = {"LDU"};
            AdSettings.setDataProcessingOptions(namesUSState, 1, 1000);
        } else {
            String[] namesUSState = {};
            AdSettings.setDataProcessingOptions(namesUSState);
        }
    }

    /**
     * True maps to non-behavioral GDPR and opted-out sale, and false maps to behavioral and
     * opted-in. COPPA is always sent as false.
     */
    private static void configChartBoostMethod(Context context, boolean isAllowTrack) {
        try {
            boolean hasUserConsent = !isAllowTrack;
            GDPR.GDPR_CONSENT gdprConsent = hasUserConsent ? GDPR.GDPR_CONSENT.BEHAVIORAL : GDPR.GDPR_CONSENT.NON_BEHAVIORAL;
            Chartboost.addDataUseConsent(context, new GDPR(gdprConsent));
            CCPA.CCPA_CONSENT ccpaConsent = hasUserConsent ? CCPA.CCPA_CONSENT.OPT_IN_SALE : CCPA.CCPA_CONSENT.OPT_OUT_SALE;
            Chartboost.addDataUseConsent(context, new CCPA(ccpaConsent));
            Chartboost.addDataUseConsent(context, new COPPA(false));
        } catch (Exception ignored) {

        }
    }

    private void createMethodChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, BACK_METHOD_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // Each branch casts the value to boolean, and that cast runs outside the setters' own try
        // blocks.
        switch (methodCall.method) {
            case configMintegralAdNetworkInAdmob:
                Object valueMintegral = methodCall.argument("value");
                if (valueMintegral != null) {
                    configMintegralAdNetworkInAdmobMethod(context, (boolean) valueMintegral);
                }
                break;
            case configApplovinAdNetworkInAdmob:
                Object valueApplovin = methodCall.argument("value");
                if (valueApplovin != null) {
                    configApplovinAdNetworkInAdmobMethod(context, (boolean) valueApplovin);
                }
                break;
            case configIronSourceAdNetworkInAdmob:
                Object valueIronSource = methodCall.argument("value");
                if (valueIronSource != null) {
                    configIronSourceAdNetworkInAdmobMethod(context, (boolean) valueIronSource);
                }
                break;
            case configFyberAdNetworkInAdmob:
                Object valueFyber = methodCall.argument("value");
                if (valueFyber != null) {
                    configFyberAdNetworkInAdmobMethod(context, (boolean) valueFyber);
                }
                break;
            case configUnityAdNetworkInAdmob:
                Object valueUnity = methodCall.argument("value");
                if (valueUnity != null) {
                    configUnityAdNetworkInAdmobMethod(context, (boolean) valueUnity);
                }
                break;
            case configLiftoffAdNetworkInAdmob:
                Object valueLiftoff = methodCall.argument("value");
                if (valueLiftoff != null) {
                    configLiftoffAdNetworkInAdmobMethod(context, (boolean) valueLiftoff);
                }
                break;
            case configAudienceNetwork:
                Object valueAudience = methodCall.argument("value");
                if (valueAudience != null) {
                    configAudienceNetworkMethod((boolean) valueAudience);
                }
                break;
            case configChartBoost:
                Object valueChartBoost = methodCall.argument("value");
                if (valueChartBoost != null) {
                    configChartBoostMethod(context, (boolean) valueChartBoost);
                }
                break;
            // Returns early so notImplemented is the only reply; falling through would also send
            // success and answer twice.
            default:
                result.notImplemented();
                return;
        }
        // Reached by every known name, even when the value was null or the SDK exception was
        // swallowed.
        result.success(null);
    }
}
