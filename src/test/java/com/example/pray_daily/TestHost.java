/*
 * Helpers the test classes share to play the host and the Dart side: they answer method channel
 * calls, seed the preference and SQLite files the program reads, fake native ads and read back
 * posted notifications. Tests seed files first, then start the program, then poll with await until
 * asynchronous work has posted, then inspect the result with posted or shownTexts.
 */
package com.example.pray_daily;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.pray_daily.bible.BibleUtil;
import com.example.pray_daily.modules.DateBean;
import com.example.pray_daily.util.DateUtil;
import com.example.pray_daily.util.pref.PrefUtil;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the host and the Dart side do around the program in the tests. */
public class TestHost {
    /** What the Dart side receives as the answer to its call. */
    public static class Reply implements MethodChannel.Result {
        /**
         * null is a valid answer, which is why answered is kept apart from value.
         */
        public Object value;
        public boolean answered;

        @Override
        public void success(Object result) {
            value = result;
            answered = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // Throws rather than recording, so an error answer fails the test instead of leaving
            // answered false.
            throw new AssertionError(errorCode + " " + errorMessage);
        }

        @Override
        public void notImplemented() {
            throw new AssertionError("notImplemented");
        }
    }

    /** Dart calls method on channel. */
    public static Reply dartCall(DartExecutor dart, String channel, String method, Object arguments) {
        Reply reply = new Reply();
        dart.dartCall(channel, method, arguments, reply);
        return reply;
    }

    /** Drops PrefUtil's cache, which outlives one test's preferences. */
    public static void resetPrefCache() throws ReflectiveOperationException {
        // Looks up the private static map by name, so renaming that field makes this throw; call
        // it before the program's first preference read in a test.
        Field cache = PrefUtil.class.getDeclaredField("prefsCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void agreePolicy(Context context) {
        // commit() writes at once, so the flag is on disk before the program starts; the tests
        // treat it as the policy agreement that holds back requests and full card content.
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("flutter.f_r_a_p_a_pk_a_p_a_p", true).commit();
    }

    /** A small Bible database where Flutter writes it, text stored as BibleUtil encrypts it. */
    public static void writeBibleDb(Context context) {
        File file = new File(context.getApplicationInfo().dataDir + "/app_flutter/bible/file/en/bible_data_en.db");
        // Parent folders are made first because openOrCreateDatabase does not create missing
        // directories.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_bible` (`id` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `bookName` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_bible_config` (`id` INTEGER NOT NULL, `vc` INTEGER NOT NULL, `configVersion` INTEGER NOT NULL, `lang` TEXT, PRIMARY KEY(`id`))");
        Object[][] verses = {{43, 3, 16, "John", "For God so loved the world"}, {50, 4, 13, "Philippians", "I can do all things through Christ"}};
        for (int i = 0; i < verses.length; i++) {
            // Ids 1 and 2 hold the two verses; text passes through BibleUtil.getEncryptionStr, so
            // the program must decrypt it to match the plain strings the card tests expect.
            db.execSQL("INSERT OR REPLACE INTO t_bible VALUES (?,?,?,?,?,?)", new Object[]{i + 1, verses[i][0], verses[i][1], verses[i][2],
                    BibleUtil.getEncryptionStr((String) verses[i][4]), verses[i][3]});
        }
        // The first verse of each psalm: the bundled morning and night prayers name these.
        for (int chapter = 1; chapter <= 150; chapter++) {
            // Ids run 101 to 250 (100 + chapter), clear of 1 and 2; INSERT OR REPLACE keeps
            // repeated calls from failing on the primary key.
            db.execSQL("INSERT OR REPLACE INTO t_bible VALUES (?,?,?,?,?,?)", new Object[]{100 + chapter, 19, chapter, 1,
                    BibleUtil.getEncryptionStr(chapter == 23 ? "The Lord is my shepherd" : "Verse one of psalm " + chapter), "Psalms"});
        }
        db.execSQL("INSERT OR REPLACE INTO t_bible_config VALUES (1, 1, 1, 'en')");
        db.setVersion(1);
        db.close();
    }

    /** Flutter's daily_comm.db with today's row: morning, night prayer and devotion states. */
    public static void writeDailyCommDb(Context context, int morning, int night, int devotion) {
        File file = new File(context.getApplicationInfo().dataDir + "/app_flutter/daily_comm.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_comm` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `morningPrayerState` INTEGER NOT NULL, `nightPrayerState` INTEGER NOT NULL, `dailyDevotionState` INTEGER NOT NULL, `bibleReadingState` INTEGER NOT NULL, `quizState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
        // The row is keyed by today's date from DateUtil, so the program finds it only for that
        // day; bibleReadingState and quizState are always 0.
        DateBean today = DateUtil.getCurTime();
        db.execSQL("INSERT OR REPLACE INTO daily_comm VALUES (?,?,?,?,?,?,0,0)", new Object[]{today.getYear(), today.getMonth(), today.getDay(), morning, night, devotion});
        db.setVersion(1);
        db.close();
    }

    /** The texts a posted notification shows. */
    public static List<String> shownTexts(Context context, Notification notification) {
        List<String> texts = new ArrayList<>();
        // Applies the custom content view to a throwaway FrameLayout parent so the RemoteViews
        // become real views that can be walked.
        collect(notification.contentView.apply(context, new FrameLayout(context)), texts);
        return texts;
    }

    public static void collect(View view, List<String> texts) {
        // Visits a view before its children, so texts come out in layout order, which exact list
        // assertions rely on; empty TextViews are skipped and Button labels count.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A native ad as the ad service hands it over: texts only, no icon or media. */
    public static NativeAd nativeAd(String headline, String body, String callToAction) {
        // Passing null for body lets a test check how a consumer handles a missing body.
        return new NativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return body; }
            public String getCallToAction() { return callToAction; }
            public Image getIcon() { return null; }
            public MediaContent getMediaContent() { return null; }
        };
    }

    public static Notification posted(Context context, int id) {
        // Robolectric's notification manager returns null for an id that was cancelled or never
        // posted.
        return Shadows.shadowOf(context.getSystemService(NotificationManager.class)).getNotification(id);
    }

    /**
     * Runs the main looper until done (work that ends on other threads: network, image loads,
     * timers), for up to ten seconds; answers whether it is done.
     */
    public static boolean await(BooleanSupplier done) {
        // At most 400 rounds of idling the main looper plus a 25 ms sleep, about 10 s of sleep in
        // all; the condition is checked once more after the loop, so a result from the last round
        // still counts.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return done.getAsBoolean();
    }

    public static Notification awaitPosted(Context context, int id) {
        // The wait result is ignored; after a timeout this returns null and the caller fails when
        // it uses it.
        await(() -> posted(context, id) != null);
        return posted(context, id);
    }
}
