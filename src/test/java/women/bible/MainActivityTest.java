/*
 * Checks how MainActivity starts and routes intents: the channels and native ad factory it
 * registers, the one-shot cold boot state it hands Dart when launched from a card, and what it
 * sends to Dart when new intents arrive while it runs. Intents go in through launch or
 * ActivityController.newIntent. Results are read back through the DartExecutor's recorded handlers
 * and sent calls.
 */
package women.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.example.pray_daily.R;
import com.example.pray_daily.TestHost;
import com.example.pray_daily.util.NotifyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String JUMP = "com.flutter.guide.JumpChannel";
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> launch(Intent intent) {
        // Sets the component on the caller's intent so action-only intents reach MainActivity,
        // then runs setup through resume.
        return Robolectric.buildActivity(MainActivity.class, intent.setClass(context, MainActivity.class)).setup();
    }

    private static DartExecutor dart(ActivityController<MainActivity> controller) {
        return controller.get().getFlutterEngine().getDartExecutor();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> coldBoot(DartExecutor dart) {
        // The cold boot answer is a map; the unchecked cast assumes that shape.
        return (Map<String, Object>) TestHost.dartCall(dart, JUMP, "flutter_cold_boot", null).value;
    }

    @Test
    public void launchRegistersChannelsAndAdFactory() {
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        for (String channel : new String[]{JUMP, "com.flutter.local.notify", "com.flutter.local.appsFly", "com.flutter.local.adconfig",
                "com.flutter.local.vip", "com.flutter.local.img_saver", "com.flutter.local.exit", "com.channel.media", "com.flutter.help"}) {
            // Each channel must have a handler on the executor right after setup; the channel name
            // is the failure message.
            assertTrue(channel, dart(controller).handlers.containsKey(channel));
        }
        GoogleMobileAdsPlugin plugin = (GoogleMobileAdsPlugin) controller.get().getFlutterEngine().getPlugins().get(GoogleMobileAdsPlugin.class);
        assertNotNull(plugin.nativeAdFactories.get("bibleNadFactory"));
        controller.destroy();
        // Destroying the activity must remove the factory from the plugin's map.
        assertNull(plugin.nativeAdFactories.get("bibleNadFactory"));
    }

    @Test
    public void coldStartFromPlanCardAnswersColdBootOnce() {
        DartExecutor dart = dart(launch(new Intent("JUMP_TO_Plan").putExtra("planId", 7)));
        Map<String, Object> state = coldBoot(dart);
        assertEquals(true, state.get("isFlutterColdBootToPlan"));
        // The planId extra passes through as the int 7.
        assertEquals(7, state.get("planId"));
        // A second call reports false, so the cold boot target is handed to Dart only once.
        assertEquals(false, coldBoot(dart).get("isFlutterColdBootToPlan"));
    }

    @Test
    public void coldStartFromMorningPrayerCardKeepsWhichPrayer() {
        // The day extra is sent but only the prayer flags are checked.
        DartExecutor dart = dart(launch(new Intent("JUMP_TO_MNPrayer").putExtra("isMorningPrayer", true).putExtra("day", 3)));
        Map<String, Object> state = coldBoot(dart);
        assertEquals(true, state.get("isFlutterColdBootToMNPrayer"));
        assertEquals(true, state.get("isMorningPrayer"));
    }

    @Test
    public void devotionTapWhileRunningJumpsAndCancelsTheCard() {
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        Notification card = new NotificationCompat.Builder(context, "Daily_Prayer_Channel").setSmallIcon(R.drawable.notification_small_icon).build();
        // The card sits under id 10003, the same id passed in the notificationId extra below.
        NotifyUtil.notifyNotification(context, 10003, card);
        controller.newIntent(new Intent("JUMP_TO_Devotion").putExtra("devotionYear", 2026).putExtra("devotionMonth", 12)
                .putExtra("devotionDay", 16).putExtra("notificationId", 10003));
        MethodCall call = dart(controller).sentToDart.get(dart(controller).sentToDart.size() - 1).call;
        assertEquals("JUMP_TO_Devotion", call.method);
        Map<String, Object> expected = new HashMap<>();
        expected.put("devotionYear", 2026);
        expected.put("devotionMonth", 12);
        expected.put("devotionDay", 16);
        // The arguments hold the three date extras only; notificationId is not forwarded.
        assertEquals(expected, call.arguments);
        // Handling the intent also cancels the card named by notificationId.
        assertNull(TestHost.posted(context, 10003));
    }

    @Test
    public void mainIntentNotFromHistoryGoesToSplash() {
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        DartExecutor dart = dart(controller);
        // A plain launcher intent arriving while the activity runs is forwarded as a splash jump.
        assertEquals("JUMP_TO_Splash", dart.sentToDart.get(dart.sentToDart.size() - 1).call.method);
        int before = dart.sentToDart.size();
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
        // With FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY nothing new is sent, so the count stays the
        // same.
        assertEquals(before, dart.sentToDart.size());
    }

    @Test
    public void disposingAGoneAdViewDoesNotCrash() {
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        controller.get().shouldAttachEngineToActivity();
        Map<String, Object> args = new HashMap<>();
        args.put("id", 5);
        // No view with id 5 was ever created; the dispose call must still answer instead of
        // throwing.
        assertTrue(TestHost.dartCall(dart(controller), "flutter/platform_views", "dispose", args).answered);
    }
}
