/*
 * Tests how jump codes from a deep link or a push reach their screens. setUp makes routing start
 * from this Application and maps MusicService's component to a created service's binder, because
 * SchemeActivity's jump waits for the service's play-state answer. Each test builds SchemeActivity
 * or PushMsgActivity from a VIEW intent. It then polls the started-activity record, on the
 * Application's shadow through nextStarted() or on the activity's own shadow, while advancing the
 * main looper. PushMsgActivity's handler is static, so tests set it themselves and tearDown clears
 * it.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fenroren.commonlib.bean.MessageMetaData;
import com.ixlanex.brainmusic.PushMsgActivity;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.SplashActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.fenroren.sleeplist.ui.GoodNightVideoActivity;
import com.fenroren.sleeplist.ui.WhiteNoiseActivity;
import com.ixlanex.brainmusic.broadcast.PushHandler;
import com.priteza.libmusic.core.MusicService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A deep link or a push message with a jump code opens the screen the code names. */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so that starts are recorded on the Application's
        // shadow where nextStarted() looks.
        ScreenTestSupport.routeFromThisApplication();
        app = RuntimeEnvironment.getApplication();
        // the music service the screen binds to answers with its play state, which starts the jump
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Robolectric hands this binder to any bindService for MusicService's component, so the
        // screen talks to a real created service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(app, MusicService.class)));
    }

    @After
    public void tearDown() {
        // The handler is a static on PushMsgActivity; left set, it would keep this test's lambda
        // and Application alive for the next test.
        PushMsgActivity.setmHandler(null);
    }

    /** Waits (real time: the service answers from its own thread) for the app to start a screen. */
    private Intent nextStarted() throws InterruptedException {
        // Never counted down; it is used only for the 20 ms timed wait.
        CountDownLatch never = new CountDownLatch(1);
        // At most 300 rounds of 50 ms looper time plus about 20 ms real waiting, which is 15 s
        // simulated and about 6 s real before giving up.
        for (int round = 0; round < 300; round++) {
            // the service answers a state request after a delay on the main loop
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedActivity removes the intent it returns, so each call sees a start only
            // once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            never.await(20, TimeUnit.MILLISECONDS);
        }
        // Null means nothing started within the limit; callers turn that into a "nothing opened"
        // failure.
        return null;
    }

    @Test
    public void deepLinkCodeOpensItsTargetWithTheLinksIds() throws Exception {
        // With the main screen marked as loaded, the link jumps straight to its target without
        // passing through the launcher.
        BaseApplicationLike.getInstance().setMainActivityLoaded(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fenroren://app/jump?code=1029&recommend_id=12&tag_id=4"));
        Robolectric.buildActivity(SchemeActivity.class, link).setup();

        // 1029 is a white-noise recommendation: the noise list opens on it
        Intent next = nextStarted();
        assertNotNull("nothing opened", next);
        assertEquals(WhiteNoiseActivity.class.getName(), next.getComponent().getClassName());
        // The extras are read as longs; a value stored under another type would read as the
        // default 0 and fail.
        assertEquals(4L, next.getLongExtra("rec_id", 0));
        assertEquals(12L, next.getLongExtra("recomm_id", 0));
    }

    @Test
    public void deepLinkBeforeTheMainScreenGoesThroughTheLauncherWithItsCode() throws Exception {
        BaseApplicationLike.getInstance().setMainActivityLoaded(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fenroren://app/jump?code=10012&broadcast_id=7"));
        // The activity is kept because, unlike the other tests, this start is recorded on the
        // activity's shadow rather than the Application's.
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();

        Intent next = null;
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 300 && next == null; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(scheme).getNextStartedActivity();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull("nothing opened", next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The launcher receives the whole MessageMetaData as a Serializable extra, holding the
        // link's code and broadcast id.
        MessageMetaData carried = (MessageMetaData) next.getSerializableExtra("metaData");
        assertEquals(10012, carried.getCode());
        assertEquals(7, carried.getBroadcast_id());
        // The scheme screen finishes itself once it has handed the jump to the launcher.
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void pushLinkIsHandedToThePushHandlerWhichOpensTheTarget() throws Exception {
        // the push SDK's receiver registers the handler that turns the payload into a jump
        PushMsgActivity.setmHandler(new Handler(Looper.getMainLooper(), msg -> {
            PushHandler.handleMessage(app, (String) msg.obj);
            return true;
        }));
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("fenroren://push?code=10012&tag_id=5"));
        PushMsgActivity activity = Robolectric.buildActivity(PushMsgActivity.class, push).setup().get();
        // The activity finishes right after posting; the handler only runs when nextStarted()
        // advances the looper.
        assertTrue(activity.isFinishing());

        Intent next = nextStarted();
        assertNotNull("nothing opened", next);
        // 10012 without a broadcast id opens the night video list on the tag
        assertEquals(GoodNightVideoActivity.class.getName(), next.getComponent().getClassName());
        // Read as an int extra, unlike the long ids of the deep-link test.
        assertEquals(5, next.getIntExtra("default_tag_id", 0));
    }

    @Test
    public void pushWithoutExtrasHandsTheHandlerAnEmptyPayload() {
        // One-element array so the handler's lambda can store the payload it receives.
        String[] payload = new String[1];
        PushMsgActivity.setmHandler(new Handler(Looper.getMainLooper(), msg -> {
            payload[0] = (String) msg.obj;
            return true;
        }));
        PushMsgActivity activity = Robolectric.buildActivity(PushMsgActivity.class,
                new Intent(app, PushMsgActivity.class)).setup().get();
        // Delivers the message posted to the handler; before this, payload[0] is still null.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // An intent with no URI still yields a payload, the empty JSON object, and never null.
        assertEquals("{}", payload[0]);
    }
}
