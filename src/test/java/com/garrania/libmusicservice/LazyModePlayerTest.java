/*
 * Runs the music service end to end under Robolectric. setUp points ApiHost at the StubServer,
 * builds CoMusiceService and registers its binder, so the singleton CoMusicConnection's bind
 * reaches that service instance. Each test drives playback through the connection's controls and
 * polls the main looper until the playback state or countdown data changes. tearDown disconnects
 * the shared connection before destroying the service, so the next test connects again from
 * scratch.
 */
package com.garrania.libmusicservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.garrania.libmusicservice.bean.CoMediaItem;
import com.garrania.libmusicservice.bean.CoMediaMetadata;
import com.garrania.libmusicservice.bean.CoPlaybackState;
import com.garrania.libmusicservice.bean.CountDownData;
import com.garrania.libmusicservice.common.CoMusicConnection;
import com.garrania.libmusicservice.service.CoMusiceService;
import com.zentador.libcomusic.media.MediaSessionBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The lazy-mode player: CoMusicConnection binds CoMusiceService, which fetches the sound's play
 * auth from the stand-in server and plays its AES-128/CBC file; the connection's countdown pauses
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionBridge.Session.class, MediaSessionBridge.Controller.class,
        MediaSessionBridge.Controls.class})
public class LazyModePlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<CoMusiceService> service;

    @Before
    public void setUp() throws Exception {
        // Runs first, before any session is made, because the session, controller and controls
        // classes are installed as shadows by the @Config above.
        MediaSessionBridge.reset();
        ContextUtils.setApp(app);
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        // The server is started and then reset, and ApiHost is pointed at it with "app/" appended,
        // all before the service is built, so requests the service makes go to the StubServer.
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        service = Robolectric.buildService(CoMusiceService.class).create();
        // Without this Robolectric has no binder for the component. Registering the one onBind
        // returns for the MediaBrowserServiceCompat interface lets the connection's bindService
        // receive it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoMusiceService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @After
    public void tearDown() {
        // the connection is one per process: the next test connects it again
        CoMusicConnection.getInstance(app).disConnect();
        service.destroy();
    }

    // Polls for up to 15 s of wall time. Each round advances the paused main looper by 10 ms and
    // also sleeps 10 ms for real, so background work can progress. It asserts once more at the end
    // so a timeout fails the test.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /** The lazy-mode player plays a sound and its countdown pauses it. */
    @Test
    public void playsTheSoundAndTheCountdownPausesIt() throws Exception {
        CoMusicConnection connection = CoMusicConnection.getInstance(app);
        // Holds every countdown duration in arrival order, so the test can check both the set and
        // the ended report.
        List<Long> timers = new ArrayList<>();
        connection.registerCallback(new CoMusicConnection.Callback() {
            @Override
            public void onPlaybackStateChanged(CoPlaybackState state) {
            }

            @Override
            public void onMetadataChanged(CoMediaMetadata metadata) {
            }

            @Override
            public void onCountDownChanged(CountDownData data) {
                timers.add(data.getDuration());
            }
        });
        connection.connect();
        // Runs the connection callbacks posted to the main looper before the controls are used.
        shadowOf(Looper.getMainLooper()).idle();

        connection.getControls().play(new CoMediaItem.Builder().setMediaId(502).setMediaType(1).setTitle("月光").build());
        waitFor(() -> connection.getPlaybackState().getState() == CoPlaybackState.STATE_PLAYING);
        // The metadata must carry the media id given to play, which is 502 here.
        assertEquals(502, connection.getMetadata().getMediaId());

        // A 3000 ms timer needs about 300 looper rounds of 10 ms, well inside waitFor's 15 s
        // limit.
        connection.getControls().countDown(3000);
        waitFor(() -> connection.getPlaybackState().getState() == CoPlaybackState.STATE_PAUSED);
        // the timer was shown set, then ended
        assertEquals(Arrays.asList(3000L, 0L), timers);
    }

    /** A sleep timer that ends before the player has connected ends (shown as ended) without a crash. */
    @Test
    public void aCountdownEndingBeforeThePlayerConnectsShowsTheTimerEnded() throws Exception {
        // a fresh process: the connection is made, but not connected yet, and nothing listens
        Field instance = CoMusicConnection.class.getDeclaredField("sInstance");
        // The field is static, so it is set with a null target. Clearing it makes getInstance
        // build a connection that has never connected.
        instance.setAccessible(true);
        instance.set(null, null);
        CoMusicConnection connection = CoMusicConnection.getInstance(app);

        connection.getControls().countDown(1000);
        // Two seconds of looper time passes the 1000 ms timer, so it must have ended with its
        // duration at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, connection.getCounDownData().getDuration());
    }
}
