/*
 * Drives three small screens and helpers through Robolectric: the overlay guide activity, the
 * native ad factory, and the activity that closes a card notification. Each test builds its
 * subject directly, acts on it once and checks the visible result. TestHost supplies the fake ad
 * and reads what the notification manager holds.
 */
package com.example.pray_daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.example.pray_daily.activity.ApplyOverlayGuideActivity;
import com.example.pray_daily.activity.CancelNotifyActivity;
import com.example.pray_daily.util.NotifyUtil;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void overlayGuideShowsAppNameAndClosesOnTap() {
        // setup() runs the activity through create, start and resume, so the description text is
        // already bound when it is read.
        Activity guide = Robolectric.buildActivity(ApplyOverlayGuideActivity.class).setup().get();
        String text = ((TextView) guide.findViewById(R.id.desc_textview)).getText().toString();
        assertTrue(text, text.contains(" Pray Daily in the list"));
        // A tap anywhere on the root layout is expected to finish the guide.
        guide.findViewById(R.id.root_layout).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void nativeAdFactoryBindsTheAd() {
        // The body is null, so the factory must hide the body view rather than show empty text.
        NativeAd ad = TestHost.nativeAd("Headline", null, "Install");
        // The second argument is the custom options map; only a single false entry under limit is
        // passed here.
        NativeAdView view = new BibleNativeAdFactory(LayoutInflater.from(context)).createNativeAd(ad, Collections.singletonMap("limit", false));
        assertEquals("Headline", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals(View.GONE, view.getBodyView().getVisibility());
        assertEquals("Install", ((Button) view.getCallToActionView()).getText().toString());
        assertEquals(ad, view.getNativeAd());
    }

    @Test
    public void cardCloseButtonCancelsItsNotification() {
        Notification card = new NotificationCompat.Builder(context, "Daily_Prayer_Channel")
                .setSmallIcon(R.drawable.notification_small_icon).build();
        // Posts a card under id 10004 first, so the close activity has a real notification to
        // cancel through the Key_Cancel_Src extra.
        NotifyUtil.notifyNotification(context, 10004, card);
        Activity close = Robolectric.buildActivity(CancelNotifyActivity.class,
                new Intent(context, CancelNotifyActivity.class).putExtra(CancelNotifyActivity.Key_Cancel_Src, 10004)).setup().get();
        assertNull(TestHost.posted(context, 10004));
        assertTrue(close.isFinishing());
    }
}
