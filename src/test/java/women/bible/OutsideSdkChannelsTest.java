/*
 * Robolectric tests that start MainActivity and drive its Flutter method channels as Dart would.
 * They check each reply, the calls native code sends back to Dart, and the state left behind in
 * the ad, attribution and billing libraries. JUnit makes a new instance for every test, so each
 * test builds its own activity through the dart field. sentToDart renders the recorded
 * native-to-Dart calls as text, so tests can match them by prefix or whole string.
 */
package women.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.privacy.model.GDPR;
import com.example.pray_daily.TestHost;
import com.example.pray_daily.vip.BillingClientManager;
import com.facebook.ads.AdSettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class OutsideSdkChannelsTest {
    /**
     * setup() runs the activity through create, start and resume, so its Flutter engine and
     * channels exist before any test calls into them.
     */
    private final DartExecutor dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();

    /**
     * Each recorded call becomes "method arguments", e.g. "updateVIPState false", so tests can
     * match a whole call with contains or a call with any argument with startsWith.
     */
    private List<String> sentToDart() {
        return dart.sentToDart.stream().map(sent -> sent.call.method + " " + sent.call.arguments).collect(Collectors.toList());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deviceInfoHasItsFiveKeys() {
        // getMap takes no arguments; the reply's value is cast to a map without checking, so a
        // reply of another type fails here with a ClassCastException.
        Map<String, Object> info = (Map<String, Object>) TestHost.dartCall(dart, "com.channel.media", "getMap", null).value;
        // Comparing key sets ignores order but needs exactly these five keys: an extra or a
        // missing key fails.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("adid", "track_state", "mcc", "memory_usage", "total_memory")), info.keySet());
    }

    @Test
    public void appsFlyerInitAndEventRunThroughTheSdk() {
        assertTrue(TestHost.dartCall(dart, "com.flutter.local.appsFly", "appsflyersInit", null).answered);
        // The reply alone proves little; init must also have called saveAfUidStr back on Dart, and
        // the list is shown if it did not.
        assertTrue(sentToDart().toString(), sentToDart().stream().anyMatch(call -> call.startsWith("saveAfUidStr ")));
        Map<String, Object> event = new HashMap<>();
        event.put("EventName", "pray_done");
        // logEvent takes the event name and a Param map of its values.
        event.put("Param", Collections.singletonMap("n", 1));
        assertTrue(TestHost.dartCall(dart, "com.flutter.local.appsFly", "logEvent", event).answered);
        Map<String, Object> revenue = new HashMap<>();
        revenue.put("monetizationNetwork", "ca-app-pub-1/2");
        revenue.put("revenueCurrency", "USD");
        revenue.put("eventRevenue", 0.02);
        // Admob revenue is passed as network, currency and amount, here 0.02 USD.
        assertTrue(TestHost.dartCall(dart, "com.flutter.local.appsFly", "appsflyersTrackRevenueAdmob", revenue).answered);
    }

    @Test
    public void adConsentFollowsTheTrackingChoice() {
        // Every config method gets value true, and each library below must then hold the limited
        // choice: no consent, or do-not-sell on.
        for (String method : new String[]{"configMintegralAdNetworkInAdmob", "configApplovinAdNetworkInAdmob", "configIronsourceAdNetworkInAdmob",
                "configFyberAdNetworkInAdmob", "configUnityAdNetworkInAdmob", "configLiftoffAdNetworkInAdmob", "configAudienceNetwork", "configChartBoost"}) {
            assertTrue(method, TestHost.dartCall(dart, "com.flutter.local.adconfig", method, Collections.singletonMap("value", true)).answered);
        }
        assertEquals(0, MBridgeSDKFactory.getMBridgeSDK().consentStatus);
        assertTrue(MBridgeSDKFactory.getMBridgeSDK().doNotTrackStatus);
        assertEquals(false, AppLovinPrivacySettings.hasUserConsent);
        assertEquals(true, AppLovinPrivacySettings.doNotSell);
        assertEquals(false, IronSource.consent);
        assertEquals("true", IronSource.metaData.get("do_not_sell"));
        assertEquals(false, InneractiveAdManager.gdprConsent);
        // An IAB US Privacy string whose third character Y marks the opt-out of sale.
        assertEquals("1YYN", InneractiveAdManager.usPrivacyString);
        assertEquals(false, MetaData.committed.get("gdpr.consent"));
        assertEquals(false, VunglePrivacySettings.gdprStatus);
        // Meta's Limited Data Use option is the first data processing option.
        assertEquals("LDU", AdSettings.dataProcessingOptions[0]);
        assertEquals(GDPR.GDPR_CONSENT.NON_BEHAVIORAL, Chartboost.dataUseConsents.get("gdpr").consent);

        // Only Audience Network is switched back, and false must empty the options array, not
        // leave LDU in place.
        TestHost.dartCall(dart, "com.flutter.local.adconfig", "configAudienceNetwork", Collections.singletonMap("value", false));
        assertEquals(0, AdSettings.dataProcessingOptions.length);
    }

    @Test
    public void vipListsProductsAndSettlesABoughtProduct() {
        // Until a test adds one, BillingClient.testPurchases holds no purchase, so init must
        // report both product lists and VIP state false.
        TestHost.dartCall(dart, "com.flutter.local.vip", "init", null);
        List<String> calls = sentToDart();
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("updateResponseSubsProductList [") && call.contains("wom_memship_year")));
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("updateResponseInAppProductList [")));
        assertTrue(calls.contains("updateVIPState false"));

        Map<String, Object> buy = new HashMap<>();
        buy.put("productId", "wom_memship_year");
        buy.put("isConsumable", false);
        // The stub ends a flow with no matching purchase as canceled, so no handleOn call may
        // reach Dart.
        TestHost.dartCall(dart, "com.flutter.local.vip", "onOpenGooglePlay", buy);
        assertFalse("unpaid: nothing settled", sentToDart().stream().anyMatch(call -> call.startsWith("handleOn")));

        // A purchased, unacknowledged purchase of the same product lets the next flow succeed. The
        // app must then acknowledge it: the stub marks the purchase acknowledged, and the app
        // reports that to Dart.
        BillingClient.testPurchases.add(new Purchase("wom_memship_year", "token-1", Purchase.PurchaseState.PURCHASED, false));
        TestHost.dartCall(dart, "com.flutter.local.vip", "onOpenGooglePlay", buy);
        // sentToDart holds every call since the activity started, so this sees calls from init and
        // the canceled flow too.
        assertTrue(sentToDart().contains("handleOnAcknowledgePurchaseResponseOk wom_memship_year"));
        assertTrue(BillingClient.testPurchases.get(0).isAcknowledged());
    }
}
