/*
 * Robolectric tests of the keep-alive paths, each entered through the component the platform would
 * use: screen broadcasts, the boot broadcast, the scheduled job and the sync adapter binder. Tests
 * agree to the policy through TestHost before triggering, since WorkingService, for one, acts only
 * after agreement. setUp clears the pref cache so no test sees another's stored prefs. Success is
 * a posted notification, a window, or UsageRecordNotificationService in the started-service queue.
 */
package com.example.pray_daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.ISyncAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.example.pray_daily.notification.MgrNotification;
import com.example.pray_daily.service.UsageRecordNotificationService;
import com.example.pray_daily.service.WorkingService;
import com.example.pray_daily.sync.SyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestHost.resetPrefCache();
    }

    private void assertUsageRecordServiceStarted() {
        // getNextStartedService removes the intent from Robolectric's queue, so each call checks
        // one start.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(UsageRecordNotificationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void screenOnPostsADailyCard() {
        TestHost.agreePolicy(app);
        TestHost.writeBibleDb(app);
        TestHost.writeDailyCommDb(app, 0, 0, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The broadcast is delivered on the main looper, so idling it runs the receiver and
        // anything it posts.
        ShadowLooper.idleMainLooper();
        assertNotNull(TestHost.posted(app, MgrNotification.Notification_Id_Daily_Morning_Night_Prayer));
    }

    @Test
    public void screenOnWithOverlayPermissionShowsACardWindow() {
        TestHost.agreePolicy(app);
        TestHost.writeBibleDb(app);
        TestHost.writeDailyCommDb(app, 0, 0, 0);
        // Grants overlay permission so that the card is expected to appear in a window.
        ShadowSettings.setCanDrawOverlays(true);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Exactly one window must exist, the card's.
        assertEquals(1, windows.size());
        List<String> texts = new ArrayList<>();
        TestHost.collect(windows.get(0), texts);
        // The prayer's verse text beside its reference.
        assertTrue(texts.toString(), texts.toString().matches("\\[Psalms (\\d+):1, Verse one of psalm \\1, .*"));
    }

    @Test
    public void bootStartsUsageRecordService() {
        TestHost.agreePolicy(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertUsageRecordServiceStarted();
    }

    @Test
    public void keepAliveJobIsScheduledAndRuns() {
        // The job is already pending before any test code runs, so it is scheduled while the
        // application is created.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(601);
        assertEquals(WorkingService.class.getName(), job.getService().getClassName());
        // 15 * 60 * 1000 is 900000 ms, the period the job must repeat at.
        assertEquals(15 * 60 * 1000L, job.getIntervalMillis());
        assertTrue(job.isPersisted());
        TestHost.agreePolicy(app);
        // null parameters are enough because onStartJob never reads them.
        Robolectric.setupService(WorkingService.class).onStartJob(null);
        assertUsageRecordServiceStarted();
    }

    @Test
    public void syncAccountExistsAndASyncStartsUsageRecordService() throws Exception {
        // An account of the app's type must already exist; indexing [0] throws if there is none.
        Account account = AccountManager.get(app).getAccountsByType(app.getString(R.string.ac_type))[0];
        assertEquals(app.getString(R.string.ac_name), account.name);
        assertTrue(ContentResolver.getSyncAutomatically(account, app.getString(R.string.ac_auth)));
        TestHost.agreePolicy(app);
        // Binds as the sync manager would and wraps the returned binder in the ISyncAdapter
        // interface.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.setupService(SyncService.class).onBind(new Intent()));
        adapter.startSync(null, app.getString(R.string.ac_auth), account, new Bundle());
        // The sync runs on the adapter's own thread, so the test polls instead of idling the main
        // looper. Peeking leaves the intent in the queue for the assertion below.
        TestHost.await(() -> shadowOf(app).peekNextStartedService() != null);
        assertUsageRecordServiceStarted();
    }
}
