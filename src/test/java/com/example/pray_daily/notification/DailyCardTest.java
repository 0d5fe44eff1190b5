/*
 * Posts each kind of daily card through MgrNotification and checks the text the posted
 * notification shows. The first test runs with the policy agreed and the Bible database seeded;
 * the second runs with neither, and bundled variants are expected.
 */
package com.example.pray_daily.notification;

import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;

import com.example.pray_daily.TestHost;
import com.example.pray_daily.constant.CustomFuncAlias;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyCardTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Clears the static preference cache so values cached by an earlier test do not leak in.
        TestHost.resetPrefCache();
    }

    private String post(CustomFuncAlias alias) {
        MgrNotification.createPrayerNotification(context, alias);
        // Card creation may finish asynchronously, so this polls for the notification under the
        // alias's id for up to about 10 s.
        Notification notification = TestHost.awaitPosted(context, MgrNotification.getNotificationId(alias));
        List<String> texts = TestHost.shownTexts(context, notification);
        // Joining with | turns the texts into one string for contains checks.
        return String.join("|", texts);
    }

    @Test
    public void eachCardKindPostsItsContent() {
        TestHost.agreePolicy(context);
        // The verse and psalm cards read the seeded database, so it must exist before the first
        // post.
        TestHost.writeBibleDb(context);
        String prayer = post(CustomFuncAlias.MORNING_NIGHT_PRAYER);
        // Either prayer title is accepted, since which one the card shows is not controlled here.
        assertTrue(prayer, prayer.contains("Morning Prayer") || prayer.contains("Night Prayer"));
        assertTrue(post(CustomFuncAlias.QUIZ).contains("True or false 1: Jonah"));
        // (?s) lets . cross line breaks in the joined text; either plan 1 or 2 passes.
        assertTrue(post(CustomFuncAlias.PLAN).matches("(?s).*Plan [12].*"));
        assertTrue(post(CustomFuncAlias.FREE_PRAYER).contains("Lord, guide my steps"));
        assertTrue(post(CustomFuncAlias.RECOMMEND_BIBLE_VERSE).contains("The Lord is my shepherd"));
        assertTrue(post(CustomFuncAlias.MOOD_RECORD).contains("Share your mood"));
        assertTrue(post(CustomFuncAlias.DAILY_DEVOTION).contains("Devotion "));
        assertTrue(post(CustomFuncAlias.CHAT).contains("Peace be with you"));
    }

    @Test
    public void beforePolicyAgreementBundledVariantsPost() {
        // The full layout shows the bundled text; the compact one replaces it with the prayer text.
        MgrNotification.useCompactLayout = false;
        String prayer = post(CustomFuncAlias.MORNING_NIGHT_PRAYER);
        assertTrue(prayer, prayer.contains("with God"));
        assertTrue(post(CustomFuncAlias.RECOMMEND_BIBLE_VERSE).contains("Share a verse"));
    }
}
