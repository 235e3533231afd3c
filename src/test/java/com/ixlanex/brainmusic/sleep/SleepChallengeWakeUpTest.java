/*
 * Exercises the sleep-challenge requests in SleepChallengeUtil against a local stub server. setUp
 * points ApiHost at the stub, and each test fires an asynchronous request and then waits in
 * waitFor until its callback has run. After that the test reads the stub's stored
 * "sleep_challenge" data to see what changed on the server side. The first test reads the status,
 * checks that the signed-up, bed-chosen case lets sleep start without a prompt, and reports waking
 * with the history id. The second test reports waking for an unknown id and expects only the error
 * callback.
 */
package com.ixlanex.brainmusic.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.sleep.bean.SleepChallengeStatusModel;
import com.ixlanex.brainmusic.sleep.util.SleepChallengeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The wake-up page reads the night's sleep challenge and reports that the user woke. */
@RunWith(RobolectricTestRunner.class)
public class SleepChallengeWakeUpTest {

    @Before
    public void setUp() throws Exception {
        // The app context and channel are set before any request is built; start then reset gives
        // every test the stub's initial data.
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        StubServer.reset();
        // Redirecting the host sends every SleepChallengeUtil request to the stub under its "app/"
        // path.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so callbacks posted to the
     * main thread get to run; the final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void theChallengeIsReadThenTheWakeUpIsReported() throws Exception {
        AtomicReference<SleepChallengeStatusModel> status = new AtomicReference<>();
        // With a null error callback, a failed read is never seen directly; it surfaces as the "no
        // answer in time" failure.
        SleepChallengeUtil.requestSleepChallengeStatus(status::set, null);
        waitFor(() -> status.get() != null);

        assertTrue(SleepChallengeUtil.isSignUpAndSelectBed(status.get()));
        assertFalse(SleepChallengeUtil.isImmersionSleep(status.get()));
        assertEquals("完成今日挑战", status.get().getEnd_text());
        // signed up with a bed: going to sleep asks nothing
        AtomicBoolean sleeping = new AtomicBoolean();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback is checked right after the call with no looper idle, so in this case it
        // must run synchronously.
        SleepChallengeUtil.checkSleepChallengeNoSelectBedTip(activity, status.get(), () -> sleeping.set(true));
        assertTrue(sleeping.get());

        AtomicBoolean reported = new AtomicBoolean();
        // The id comes from the status just read, so it matches the night the stub holds.
        SleepChallengeUtil.requestUpdateSleepChallengeStatus2WakeUp(status.get().getHistory().getId(),
                data -> reported.set(true), null);
        waitFor(reported::get);
        JsonObject history = StubServer.data("sleep_challenge").getAsJsonObject().getAsJsonObject("history");
        assertTrue(history.has("wake_time"));
    }

    @Test
    public void aWakeUpForAnotherNightIsRefused() throws Exception {
        AtomicReference<CoApiError> error = new AtomicReference<>();
        AtomicBoolean reported = new AtomicBoolean();
        // 999 matches no stored night, so the stub is expected to answer with an error.
        SleepChallengeUtil.requestUpdateSleepChallengeStatus2WakeUp(999L, data -> reported.set(true), error::set);
        waitFor(() -> error.get() != null);

        assertNotNull(error.get());
        assertFalse(reported.get());
        JsonObject history = StubServer.data("sleep_challenge").getAsJsonObject().getAsJsonObject("history");
        // A refused report must leave the stored record without a wake time.
        assertFalse(history.has("wake_time"));
    }
}
