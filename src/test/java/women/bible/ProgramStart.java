package women.bible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.example.pray_daily.TestHost;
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
import org.robolectric.shadows.ShadowLooper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start (run by start.sh, not a test): Android, here Robolectric, creates MyApp from the
 * manifest and launches MainActivity from the launcher intent. Then each line of standard input
 * does what Flutter or Android would:
 *   call CHANNEL METHOD [JSON]   a Dart call on a channel; prints the reply
 *   tap ACTION [JSON]            a notification tap: an intent with extras delivered to MainActivity
 *   broadcast ACTION             a system broadcast (android.intent.action.SCREEN_ON, ...BOOT_COMPLETED)
 *   pref KEY JSON                a FlutterSharedPreferences value written as Dart writes it
 *   show                         the posted notifications and overlay windows, with their texts
 * Every native-to-Dart call prints as it happens. It ends at the end of input.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<?>> services = new LinkedHashMap<>();

    @Test
    public void run() throws Exception {
        DartExecutor.onSentToDart = sent -> System.out.println("native -> Dart: " + sent);
        // The databases the Flutter side writes.
        TestHost.writeBibleDb(app);
        TestHost.writeDailyCommDb(app, 0, 0, 0);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        DartExecutor dart = main.get().getFlutterEngine().getDartExecutor();
        System.out.println("started " + app.getClass().getName() + " and " + main.get().getClass().getName());
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+", 4);
            try {
                switch (word[0]) {
                    case "call":
                        dart.dartCall(word[1], word[2], word.length > 3 ? toJava(JsonParser.parseString(word[3])) : null, new Printed());
                        break;
                    case "tap":
                        Intent tap = new Intent(word[1]);
                        if (word.length > 2) {
                            String json = line.trim().split("\\s+", 3)[2];
                            for (Map.Entry<String, JsonElement> extra : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                                Object value = toJava(extra.getValue());
                                if (value instanceof Boolean) tap.putExtra(extra.getKey(), (Boolean) value);
                                else if (value instanceof Integer) tap.putExtra(extra.getKey(), (Integer) value);
                                else tap.putExtra(extra.getKey(), String.valueOf(value));
                            }
                        }
                        main.newIntent(tap);
                        break;
                    case "broadcast":
                        app.sendBroadcast(new Intent(word[1]));
                        break;
                    case "pref":
                        JsonPrimitive value = JsonParser.parseString(line.trim().split("\\s+", 3)[2]).getAsJsonPrimitive();
                        SharedPreferences.Editor prefs = app.getSharedPreferences("FlutterSharedPreferences", 0).edit();
                        String key = "flutter." + word[1];
                        if (value.isBoolean()) prefs.putBoolean(key, value.getAsBoolean());
                        else if (value.isNumber()) prefs.putLong(key, value.getAsLong());
                        else prefs.putString(key, value.getAsString());
                        prefs.commit();
                        break;
                    case "show":
                        show();
                        break;
                    default:
                        System.out.println("? " + line);
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            settle();
        }
    }

    /**
     * Lets the main looper and the background work (network, image loads) run, and, as Android
     * does, creates the services the program starts and destroys those it stops.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
                String name = start.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), start).create());
                }
                services.get(name).startCommand(0, 1);
            }
            for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; ) {
                ServiceController<?> service = services.remove(stop.getComponent().getClassName());
                if (service != null) {
                    service.destroy();
                }
            }
            Thread.sleep(50);
        }
    }

    private void show() {
        for (StatusBarNotification posted : shadowOf(app.getSystemService(NotificationManager.class)).getActiveNotifications()) {
            System.out.println("notification " + posted.getId() + ": " + TestHost.shownTexts(app, posted.getNotification()));
        }
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!window.getClass().getName().endsWith("DecorView")) {
                List<String> texts = new ArrayList<>();
                TestHost.collect(window, texts);
                System.out.println("overlay window: " + texts);
            }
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
        if (p.isNumber()) return p.getAsDouble() == Math.rint(p.getAsDouble()) ? (Object) p.getAsInt() : p.getAsDouble();
        return p.getAsString();
    }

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
