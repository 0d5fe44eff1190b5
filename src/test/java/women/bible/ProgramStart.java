/*
 * Runs the whole app under Robolectric as a line-driven program: each input line becomes one
 * platform, Flutter or user event, and the results are printed. run picks the launch intent from
 * the first line, builds MainActivity once, then loops: it parses a command, acts through the app,
 * the shadows or the services, and always calls settle. settle is the shared pump. It idles the
 * main looper and plays Android's part for services and activities the app starts or stops. It
 * keeps the last permission request in dialog for a later answer and the app's other activities in
 * opened for home.
 */
package women.bible;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ISyncAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;

import com.example.pray_daily.R;
import com.example.pray_daily.TestHost;
import com.example.pray_daily.sync.SyncService;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start (run by start.sh, not a test): Android, here Robolectric, creates MyApp from the
 * manifest and launches MainActivity from the launcher intent, or from the tap intent when the
 * first line is a tap. Then each line of standard input does what Flutter, Android or the user would:
 *   call CHANNEL METHOD [JSON]   a Dart call on a channel; prints the reply ("@PATH": that file's bytes)
 *   tap ACTION [JSON]            a notification tap: an intent with extras delivered to MainActivity
 *   broadcast ACTION             a system broadcast (android.intent.action.SCREEN_ON, ...BOOT_COMPLETED)
 *   pref KEY JSON                a FlutterSharedPreferences value written as Dart writes it
 *   answer allow|deny            the user answers the last permission dialog
 *   setting notifications|overlay on|off   the user flips the app's switch in system settings
 *   press ID|window VIEW         the user presses a view of a posted notification or the card window
 *   home                         the user leaves the app
 *   comm MORNING NIGHT DEVOTION  Flutter writes today's daily_comm row
 *   job, sync                    Android runs the keep-alive job; the sync manager starts a sync
 *   ad HEADLINE|BODY|ACTION      the ad service hands a native ad to bibleNadFactory
 *   show                         the posted notifications and overlay windows, with their texts
 * Every native-to-Dart call, started activity, permission dialog and toast prints as it happens.
 * It ends at the end of input.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    /**
     * The application Robolectric built from the manifest; broadcasts, preferences, permissions
     * and system services all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Running services keyed by class name, so a second start reuses the created service and a
     * stop finds the one to destroy.
     */
    private final Map<String, ServiceController<?>> services = new LinkedHashMap<>();
    /**
     * The app's activities other than MainActivity; home stops and forgets them, and settle
     * destroys those that finish.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ActivityController<MainActivity> main;
    /**
     * Set by home so the next intent for MainActivity first restarts it.
     */
    private boolean home;
    /**
     * The last permission request settle saw; answer before any dialog throws on null, and the
     * loop prints that as an error.
     */
    private Intent dialog;
    /**
     * Toasts already reported, so a pass prints only when the count grows; two toasts in one pass
     * print only the latest text.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        DartExecutor.onSentToDart = sent -> System.out.println("native -> Dart: " + sent);
        // The databases the Flutter side writes.
        TestHost.writeBibleDb(app);
        // All three daily_comm values start at zero until a comm line writes others.
        TestHost.writeDailyCommDb(app, 0, 0, 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line = in.readLine();
        // Only a first line that is a tap becomes the launch intent and is used up; any other
        // first line is kept and run as a command in the loop.
        boolean fromTap = line != null && line.trim().startsWith("tap ");
        Intent launch = fromTap ? tapIntent(line) : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        DartExecutor dart = main.get().getFlutterEngine().getDartExecutor();
        System.out.println("started " + app.getClass().getName() + " and " + main.get().getClass().getName() + " with " + launch);
        settle();
        // After a tap launch the loop starts at the second line, otherwise at the first.
        for (line = fromTap ? in.readLine() : line; line != null; line = in.readLine()) {
            // At most four words, so the fourth keeps JSON with spaces whole: call ch m {"a": 1}
            // gives word[3] = {"a": 1}.
            String[] word = line.trim().split("\\s+", 4);
            try {
                switch (word[0]) {
                    case "call":
                        // With no JSON the arguments are null; the reply prints through Printed
                        // whenever the handler answers.
                        dart.dartCall(word[1], word[2], word.length > 3 ? toJava(JsonParser.parseString(word[3])) : null, new Printed());
                        break;
                    case "tap":
                        deliver(tapIntent(line));
                        break;
                    case "broadcast":
                        app.sendBroadcast(new Intent(word[1]));
                        break;
                    case "pref":
                        // Re-split into three so everything after the key is the JSON; an object
                        // or array is no primitive and throws, printed as an error.
                        JsonPrimitive value = JsonParser.parseString(line.trim().split("\\s+", 3)[2]).getAsJsonPrimitive();
                        SharedPreferences.Editor prefs = app.getSharedPreferences("FlutterSharedPreferences", 0).edit();
                        String key = "flutter." + word[1];
                        // Every number is stored as a long, so 2.5 is stored as 2; keys get the
                        // flutter. prefix that shared_preferences puts on Dart's keys.
                        if (value.isBoolean()) prefs.putBoolean(key, value.getAsBoolean());
                        else if (value.isNumber()) prefs.putLong(key, value.getAsLong());
                        else prefs.putString(key, value.getAsString());
                        prefs.commit();
                        break;
                    case "answer":
                        // One answer covers every permission the dialog asked for.
                        String[] asked = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                        int[] results = new int[asked.length];
                        Arrays.fill(results, word[1].equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                        for (String permission : asked) {
                            // Shadow grants change first, so permission checks the app makes on
                            // the result agree with it.
                            permit(permission, word[1].equals("allow"));
                        }
                        // The result returns to MainActivity as the permission activity would: the
                        // names asked for, with one result per name.
                        shadowOf(main.get()).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                        break;
                    case "setting":
                        // Any word other than overlay is taken as the notification switch.
                        if (word[1].equals("overlay")) ShadowSettings.setCanDrawOverlays(word[2].equals("on"));
                        else permit(Manifest.permission.POST_NOTIFICATIONS, word[2].equals("on"));
                        break;
                    case "press":
                        List<View> windows = windows();
                        // window picks the last overlay window. A number rebuilds that posted
                        // notification's content view into a fresh FrameLayout, since a
                        // RemoteViews holds no live view to press.
                        View shown = word[1].equals("window") ? windows.get(windows.size() - 1)
                                : TestHost.posted(app, Integer.parseInt(word[1])).contentView.apply(app, new FrameLayout(app));
                        // VIEW is looked up by name among the app's id resources.
                        shown.findViewById(app.getResources().getIdentifier(word[2], "id", app.getPackageName())).performClick();
                        break;
                    case "home":
                        // MainActivity is only paused and stopped, not destroyed, so a later tap
                        // or start can restart it.
                        main.pause().stop();
                        for (ActivityController<?> activity : opened) {
                            activity.pause().stop();
                        }
                        opened.clear();
                        home = true;
                        break;
                    case "comm":
                        TestHost.writeDailyCommDb(app, Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
                        break;
                    case "job":
                        // Pending jobs stay scheduled, so every job line runs each job's
                        // onStartJob again, with null parameters, in a freshly set up service.
                        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
                            Robolectric.setupService(Class.forName(job.getService().getClassName()).asSubclass(JobService.class)).onStartJob(null);
                        }
                        break;
                    case "sync":
                        // With no account of the app's type, indexing throws and the line prints
                        // as an error.
                        Account account = AccountManager.get(app).getAccountsByType(app.getString(R.string.ac_type))[0];
                        // Android's sync manager calls the adapter as the system.
                        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
                        // Binding with the sync adapter action gives the adapter binder; startSync
                        // gets a null sync context and empty extras.
                        ISyncAdapter.Stub.asInterface(Robolectric.setupService(SyncService.class).onBind(new Intent("android.content.SyncAdapter")))
                                .startSync(null, app.getString(R.string.ac_auth), account, new Bundle());
                        break;
                    case "ad":
                        // The rest of the line is split on |: ad Title|Some body|Go gives headline
                        // Title, body "Some body" and action Go; fewer than three parts throw.
                        showAd(line.trim().split("\\s+", 2)[1].split("\\|"));
                        break;
                    case "show":
                        show();
                        break;
                    default:
                        System.out.println("? " + line);
                }
            } catch (Exception e) {
                // A failing line only prints its error; the loop goes on, and settle still runs
                // after it.
                System.out.println("error: " + e);
            }
            // Settling after every line prints its effects before the next line is read.
            settle();
        }
    }

    private static Intent tapIntent(String line) {
        // tap ACTION {JSON}: three words, so the JSON may hold spaces.
        String[] word = line.trim().split("\\s+", 3);
        Intent tap = new Intent(word[1]);
        if (word.length > 2) {
            for (Map.Entry<String, JsonElement> extra : JsonParser.parseString(word[2]).getAsJsonObject().entrySet()) {
                Object value = toJava(extra.getValue());
                // toJava makes whole numbers Integer, so {"id": 3} gives an int extra. 2.5, lists
                // and objects become strings through String.valueOf, and JSON null becomes "null".
                if (value instanceof Boolean) tap.putExtra(extra.getKey(), (Boolean) value);
                else if (value instanceof Integer) tap.putExtra(extra.getKey(), (Integer) value);
                else tap.putExtra(extra.getKey(), String.valueOf(value));
            }
        }
        return tap;
    }

    /** An intent for the running MainActivity (singleTop): brought back to the front first after home. */
    private void deliver(Intent intent) {
        if (home) {
            // After home the activity is stopped, so it is restarted and resumed around the new
            // intent; a running one only gets newIntent.
            main.restart().newIntent(intent).resume();
            home = false;
        } else {
            main.newIntent(intent);
        }
    }

    /** The user's answer or settings switch; for notifications it turns them on or off too. */
    private void permit(String permission, boolean on) {
        if (on) shadowOf(app).grantPermissions(permission);
        else shadowOf(app).denyPermissions(permission);
        // The notification permission also flips the NotificationManager's enabled flag, so both
        // checks the app may make agree.
        if (permission.equals(Manifest.permission.POST_NOTIFICATIONS)) {
            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(on);
        }
    }

    private void showAd(String[] asset) {
        // bibleNadFactory must already be registered on this engine's plugin; otherwise the lookup
        // gives null and the line prints as an error.
        GoogleMobileAdsPlugin ads = (GoogleMobileAdsPlugin) main.get().getFlutterEngine().getPlugins().get(GoogleMobileAdsPlugin.class);
        List<String> texts = new ArrayList<>();
        // The factory gets a native ad of the three assets and empty custom options; collect
        // gathers the texts of the view it returns.
        TestHost.collect(ads.nativeAdFactories.get("bibleNadFactory").createNativeAd(TestHost.nativeAd(asset[0], asset[1], asset[2]), new HashMap<>()), texts);
        System.out.println("ad view: " + texts);
    }

    /**
     * Lets the main looper and the background work (network, image loads) run, and, as Android
     * does, creates the services and activities the program starts and destroys the services it
     * stops; prints the activities, permission dialogs and toasts.
     */
    private void settle() throws Exception {
        // Ten passes of about 50 ms each. Work a pass starts, such as a service that starts an
        // activity, is picked up by a later pass, and background threads get about half a second.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            // A service started twice is created once and gets startCommand again, always with
            // start id 1.
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
                String name = start.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), start).create());
                }
                services.get(name).startCommand(0, 1);
            }
            for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; ) {
                // Stopping a service never created here, or already destroyed, does nothing.
                ServiceController<?> service = services.remove(stop.getComponent().getClassName());
                if (service != null) {
                    service.destroy();
                }
            }
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Implicit intents have no component and get an empty name, so they are printed
                // but never opened.
                String name = started.getComponent() == null ? "" : started.getComponent().getClassName();
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                    dialog = started;
                    System.out.println("permission dialog: " + Arrays.toString(started.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
                } else {
                    System.out.println("started activity: " + started);
                }
                // Starts of MainActivity reach the running instance, as singleTop does, instead of
                // a second activity.
                if (name.equals(MainActivity.class.getName())) {
                    deliver(started);
                } else if (name.startsWith(app.getPackageName())) {
                    opened.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), started).setup());
                }
            }
            // An activity that finished is stopped and destroyed, as Android does.
            for (Iterator<ActivityController<?>> it = opened.iterator(); it.hasNext(); ) {
                ActivityController<?> activity = it.next();
                if (activity.get().isFinishing()) {
                    activity.pause().stop().destroy();
                    it.remove();
                }
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(50);
        }
    }

    /** The overlay windows (not activity windows). */
    private static List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Activity windows have a DecorView root; every other root view, such as one the app
            // adds through WindowManager, counts as an overlay.
            if (!window.getClass().getName().endsWith("DecorView")) {
                windows.add(window);
            }
        }
        return windows;
    }

    private void show() {
        // Prints each active notification's id and the texts it shows, so press lines can name
        // that id.
        for (StatusBarNotification posted : shadowOf(app.getSystemService(NotificationManager.class)).getActiveNotifications()) {
            System.out.println("notification " + posted.getId() + ": " + TestHost.shownTexts(app, posted.getNotification()));
        }
        for (View window : windows()) {
            List<String> texts = new ArrayList<>();
            TestHost.collect(window, texts);
            System.out.println("overlay window: " + texts);
        }
    }

    private static Object toJava(JsonElement json) {
        if (json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), toJava(e.getValue())));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(toJava(e)));
            return list;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        // Whole values become Integer, others Double: 3 and 3.0 give 3, 2.5 gives 2.5.
        if (p.isNumber()) return p.getAsDouble() == Math.rint(p.getAsDouble()) ? (Object) p.getAsInt() : p.getAsDouble();
        // "@PATH" is that file's bytes, as Dart sends a Uint8List.
        if (p.getAsString().startsWith("@")) {
            try {
                return Files.readAllBytes(Paths.get(p.getAsString().substring(1)));
            } catch (IOException e) {
                // An unreadable file fails the whole line as an error, so no call is sent.
                throw new RuntimeException(e);
            }
        }
        return p.getAsString();
    }

    /**
     * Prints each reply to a call line as it arrives; a handler that never answers prints nothing,
     * and error details are left out.
     */
    private static class Printed implements MethodChannel.Result {
        @Override
        public void success(Object result) {
            System.out.println("reply: " + result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            System.out.println("error reply: " + errorCode + " " + errorMessage);
        }

        @Override
        public void notImplemented() {
            System.out.println("reply: not implemented");
        }
    }
}
