/*
 * Exercises the jobs MainActivity does for the Dart side over method channels: the usage record
 * and audio player foreground services, the notification, overlay and storage permissions, saving
 * images to MediaStore, and moving the task back. Every test starts from a launched activity and
 * its DartExecutor and plays the Dart side with TestHost.dartCall. It plays Android by feeding
 * permission results, building the services the program asked to start and clicking views inflated
 * from posted notifications. Started activities are drained into one list, so later checks can
 * still see intents started earlier.
 */
package women.bible;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.example.pray_daily.R;
import com.example.pray_daily.TestHost;
import com.example.pray_daily.activity.ApplyOverlayGuideActivity;
import com.example.pray_daily.service.AudioPlayerNotificationService;
import com.example.pray_daily.service.UsageRecordNotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class HostJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private DartExecutor dart;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The cache is cleared before the launch so the activity's first preference reads start
        // fresh.
        TestHost.resetPrefCache();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Tests talk to this executor, which holds the program's channel handlers once setup has
        // run.
        dart = controller.get().getFlutterEngine().getDartExecutor();
    }

    /**
     * Kept across calls to wasStarted, because each call drains Robolectric's queue of started
     * activities and a later check may look for an intent drained earlier.
     */
    private final List<Intent> started = new ArrayList<>();

    /** Whether an activity matching what was started, waiting for delayed starts. */
    private boolean wasStarted(Predicate<Intent> what) {
        return TestHost.await(() -> {
            // getNextStartedActivity removes what it returns, so everything is copied into started
            // before matching.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            return started.stream().anyMatch(what);
        });
    }

    private static Predicate<Intent> action(String action) {
        return intent -> action.equals(intent.getAction());
    }

    private static Predicate<Intent> guide() {
        return intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(ApplyOverlayGuideActivity.class.getName());
    }

    private String lastSentToDart() {
        // Throws if nothing has been sent to Dart yet.
        return dart.sentToDart.get(dart.sentToDart.size() - 1).call.method;
    }

    /** Android creates the service the program asked to start. */
    private <T extends android.app.Service> ServiceController<T> createStarted(Class<T> service) {
        // Robolectric only records startService; this takes the recorded intent, checks its class
        // and runs onCreate, leaving onStartCommand to the caller.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(service, started).create();
    }

    @Test
    public void usageRecordNotificationOpensAndCloses() {
        TestHost.agreePolicy(app);
        TestHost.writeDailyCommDb(app, 0, 0, 0);
        // The stored values come back in the card: 180000 shows as 3 mins (180000 / 60000), the
        // stored 3 as Level 3 and 2 as 2 times.
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putLong("flutter.r_r_s_t_f1", 180000L)
                .putLong("flutter.fn_qzkn_qz_lv", 3L).putLong("flutter.FILE_NAME_PRAYER_COUNTKEY_NAME_FREE_PRAYER_COUNT", 2L).commit();
        assertTrue(TestHost.dartCall(dart, "com.flutter.local.notify", "openForegroundService", null).answered);
        // The service fills its texts after starting, so the test polls until the level text
        // appears.
        ServiceController<UsageRecordNotificationService> service = createStarted(UsageRecordNotificationService.class).startCommand(0, 1);
        TestHost.await(() -> TestHost.shownTexts(app, TestHost.posted(app, 10000)).contains("Level 3"));
        Notification notification = TestHost.posted(app, 10000);
        // The order of this list is the layout order in which shownTexts walks the views.
        assertEquals("[Read, 3 mins, Study, Level 3, Pray, 2 times]", TestHost.shownTexts(app, notification).toString());
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        // Clicking the inflated area is expected to start the activity with the prayer toggle
        // action.
        shown.findViewById(R.id.main_pray_now_area).performClick();
        assertTrue(wasStarted(action("JUMP_TO_MNPrayer_Toggle")));

        TestHost.dartCall(dart, "com.flutter.local.notify", "closeForegroundService", null);
        assertEquals(UsageRecordNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Robolectric records the stop but does not destroy the service itself, so destroy is
        // called before checking that id 10000 is gone.
        service.destroy();
        assertNull(TestHost.posted(app, 10000));
    }

    @Test
    public void audioPlayerNotificationShowsChapterAndRelaysButtons() {
        Map<String, Object> chapter = new HashMap<>();
        chapter.put("bookName", "John");
        chapter.put("chapterStr", "Chapter 3");
        TestHost.dartCall(dart, "com.flutter.local.notify", "startAudioPlayer", chapter);
        ServiceController<AudioPlayerNotificationService> service = createStarted(AudioPlayerNotificationService.class);
        // No wait here: the assertion needs the service to post id 10001 during onCreate.
        assertEquals("[John, Chapter 3]", TestHost.shownTexts(app, TestHost.posted(app, 10001)).toString());

        chapter.put("chapterStr", "Chapter 4");
        chapter.put("PlayStatus", 1);
        // The update reuses the same map, so bookName is still set and PlayStatus 1 is added.
        TestHost.dartCall(dart, "com.flutter.local.notify", "updateAudioPlayer", chapter);
        Notification updated = TestHost.posted(app, 10001);
        assertEquals("[John, Chapter 4]", TestHost.shownTexts(app, updated).toString());

        View shown = updated.contentView.apply(app, new FrameLayout(app));
        String[] expected = {"audioPlayerPre", "audioPlayerPlayOrPause", "audioPlayerNext"};
        int[] buttons = {R.id.prev_img_area, R.id.play_pause_img_area, R.id.next_img_area};
        for (int i = 0; i < buttons.length; i++) {
            shown.findViewById(buttons[i]).performClick();
            // The relay to Dart is posted to the main looper, so the looper must run before the
            // last sent call is read.
            ShadowLooper.idleMainLooper();
            assertEquals(expected[i], lastSentToDart());
        }

        TestHost.dartCall(dart, "com.flutter.local.notify", "closeAudioNotifyStr", null);
        assertEquals(AudioPlayerNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        controller.destroy();
        // Destroying the activity records a second stop of the same service.
        assertEquals(AudioPlayerNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void notificationPermissionIsAskedAndAnswered() {
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Both the app-level switch and the runtime permission are off, so the answer is false.
        assertEquals(false, TestHost.dartCall(dart, "com.flutter.help", "GetNotificationGranted", null).value);

        TestHost.Reply reply = TestHost.dartCall(dart, "com.flutter.help", "RequestNotificationPermission", null);
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // The result is fed back under request code 101; the Reply stays unanswered until
        // onRequestPermissionsResult runs.
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        controller.get().onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(true, reply.value);

        // Denied at once (no dialog shown): the app's notification settings and the guide open.
        reply = TestHost.dartCall(dart, "com.flutter.help", "RequestNotificationPermission", null);
        // Reuses the first request's permission array; no new request object is read for this
        // call.
        controller.get().onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(false, reply.value);
        assertTrue(wasStarted(action(Settings.ACTION_APP_NOTIFICATION_SETTINGS)));
        assertTrue(wasStarted(guide()));
    }

    @Test
    public void overlayPermissionSettingsAndGrant() {
        assertEquals(false, TestHost.dartCall(dart, "com.flutter.help", "GetSystemWindowGranted", null).value);
        TestHost.dartCall(dart, "com.flutter.help", "OpenOverlaySetting", null);
        assertTrue(wasStarted(action(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)));
        assertTrue(wasStarted(guide()));

        TestHost.dartCall(dart, "com.flutter.help", "ListenOverlayGranted", null);
        // After the grant, the looper idling inside wasStarted must carry the program through to
        // starting the JUST_BACK activity.
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(wasStarted(action("JUST_BACK")));
        assertEquals(true, TestHost.dartCall(dart, "com.flutter.help", "GetSystemWindowGranted", null).value);
    }

    @Test
    public void storagePermissionAndImageSaving() {
        assertEquals(false, TestHost.dartCall(dart, "com.flutter.help", "GetStoragePermission", null).value);
        TestHost.dartCall(dart, "com.flutter.help", "CheckStoragePermission", null);
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // Asks for read and write storage under request code 12345; the test then grants only
        // write, without feeding a result back.
        assertEquals(12345, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Write permission and mounted storage are both set before the save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 4 by 4 PNG is sent as raw bytes under byteData.
        assertTrue(TestHost.dartCall(dart, "com.flutter.local.img_saver", "saveImage", Collections.singletonMap("byteData", png.toByteArray())).answered);
        try (Cursor saved = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.IS_PENDING}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertTrue(saved.getString(0).startsWith("Pray Daily_"));
            // The row is expected with image/jpeg even though PNG bytes were sent, and IS_PENDING
            // 0 means the write was finished.
            assertEquals("image/jpeg", saved.getString(1));
            assertEquals(0, saved.getInt(2));
        }
    }

    @Test
    public void exitMovesTheTaskToTheBack() {
        assertFalse(shadowOf(controller.get()).isTaskMovedToBack());
        TestHost.dartCall(dart, "com.flutter.local.exit", "exitApp", null);
        // Only the move to the back is checked.
        assertTrue(shadowOf(controller.get()).isTaskMovedToBack());
    }
}
