/*
 * Runs the program against a local StubServer and checks what it fetches and sends: the
 * notification image config, event and crash reports, encrypted card images, and the timing gates
 * on config requests. Each test gets a fresh server, a zeroed lastRequestTime and an empty
 * preference cache. Most tests wait with TestHost.await on request bodies the server has recorded.
 */
package com.example.pray_daily.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.example.pray_daily.TestHost;
import com.example.pray_daily.bible.ModelBible;
import com.example.pray_daily.constant.CustomFuncAlias;
import com.example.pray_daily.exception.MgrCrash;
import com.example.pray_daily.notification.notify_image.ModelNotifyImage;
import com.example.pray_daily.pref.PrefConfigRequest;
import com.example.pray_daily.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import server.StubServer;
import women.bible.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigAndStatsTest {
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        TestHost.resetPrefCache();
        // Zeroed before every test because the static time would otherwise hold back requests in
        // the next test.
        MgrConfig.lastRequestTime = 0;
        server = new StubServer(Paths.get("stubs/server").toAbsolutePath(), Paths.get("target/tls/stub.p12"), "changeit".toCharArray());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private boolean arrived(String text) {
        // Matches any recorded request body containing the text, whatever order the requests
        // arrived in.
        return server.received.stream().anyMatch(body -> body.contains(text));
    }

    @Test
    public void startFetchesNewerNotifyImageConfigForTheNextInit() throws Exception {
        TestHost.agreePolicy(context);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The config fetch runs after startup and writes notify_image.json; init must come after
        // it so it picks up the newer image entry.
        assertTrue(TestHost.await(() -> !FileUtil.readInnerFile(context, "notify_image.json").isEmpty()));
        ModelNotifyImage.init(context);
        assertEquals("https://api.example/img/quiz_2.enc", ModelNotifyImage.getNotifyImage(CustomFuncAlias.QUIZ).url);

        controller.newIntent(new Intent("JUMP_TO_Chat"));
        assertTrue(TestHost.await(() -> arrived("/par/et ") && arrived("\"EN\":\"C_CH_NONT\"")));
        List<Throwable> handedOn = new ArrayList<>();
        // The recording handler is installed before MgrCrash.init so it is the one MgrCrash hands
        // the failure on to; the test then calls the installed handler directly on the test
        // thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        MgrCrash.getInstance().init(context);
        IllegalStateException failure = new IllegalStateException("card failed: oración");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), failure);
        // The report must keep the non-ASCII message text, and handedOn must hold exactly this one
        // failure.
        assertTrue(TestHost.await(() -> arrived("/par/bdf ") && arrived("card failed: oración")));
        assertEquals(Collections.singletonList(failure), handedOn);
    }

    @Test
    public void cardImagesAreFetchedAndDecrypted() throws Exception {
        Future<Bitmap> image = Glide.with(context).asBitmap().load("decode:https://api.example/img/quiz_1.enc").submit();
        // The wait result is ignored; get() blocks if the load is still running and throws if it
        // failed.
        TestHost.await(image::isDone);
        assertEquals(32, image.get().getWidth());
    }

    @Test
    public void nothingIsSentBeforePolicyAgreement() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup().newIntent(new Intent("JUMP_TO_Chat"));
        // A fixed sleep, since there is no event to wait for when nothing should be sent.
        Thread.sleep(500);
        assertTrue(server.received.toString(), server.received.stream().noneMatch(body -> body.startsWith("/par/et")));
    }

    @Test
    public void bibleDatabaseFailureIsReported() throws Exception {
        // No database was written in this test, so init fails and the failure message is expected
        // at the server.
        assertFalse(ModelBible.init(context));
        assertTrue(TestHost.await(() -> arrived("ModelBible init failed")));
    }

    @Test
    public void comingBackToTheForegroundChecksConfigAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("no request before the policy is agreed", 0, MgrConfig.lastRequestTime);
        TestHost.agreePolicy(context);
        // A full stop and restart brings the activity back to the foreground after the agreement,
        // which should start a config check and set lastRequestTime.
        controller.pause().stop();
        controller.restart().start().resume();
        assertTrue(MgrConfig.lastRequestTime > 0);
    }

    @Test
    public void configRequestGates() {
        MgrConfig.lastRequestTime = 0;
        // Zero means no request has started, so with no stored success time the check passes.
        assertTrue(MgrConfig.isTimeToRequest(context));
        MgrConfig.lastRequestTime = System.currentTimeMillis();
        assertFalse("a request in flight holds the next back", MgrConfig.isTimeToRequest(context));
        MgrConfig.lastRequestTime = 0;
        PrefConfigRequest.setConfigRequestSuccessTime(context);
        assertFalse("a recent success holds the next back", MgrConfig.isTimeToRequest(context));
    }
}
