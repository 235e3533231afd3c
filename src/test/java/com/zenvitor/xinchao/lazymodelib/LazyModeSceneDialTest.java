package com.zenvitor.xinchao.lazymodelib;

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
import com.garrania.libmusicservice.bean.CoPlaybackState;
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
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Lazy mode: the scene asked for (the "scene.type" extra, as the home entries pass it) is picked on
 * the scene dial, its sound is fetched from the server and the lazy-mode player plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionBridge.Session.class, MediaSessionBridge.Controller.class,
        MediaSessionBridge.Controls.class})
public class LazyModeSceneDialTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<CoMusiceService> service;

    @Before
    public void setUp() throws Exception {
        MediaSessionBridge.reset();
        // The connection is a process-wide singleton: one left connected by an earlier test (to that
        // test's service) is dropped, so this test binds its own.
        Field connection = CoMusicConnection.class.getDeclaredField("sInstance");
        connection.setAccessible(true);
        connection.set(null, null);
        ContextUtils.setApp(app);
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        service = Robolectric.buildService(CoMusiceService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoMusiceService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @After
    public void tearDown() {
        // the connection is one per process: the next test connects it again
        CoMusicConnection.getInstance(app).disConnect();
        service.destroy();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    // Created and started only: resuming calls Umeng's MobclickAgent, whose served bytecode fails the
    // JVM's verifier once Robolectric instruments it.
    @Test
    public void theChosenScenePlaysItsSound() throws Exception {
        Robolectric.buildActivity(LazyModeActivity.class, new Intent().putExtra("scene.type", 3)).create().start();

        CoMusicConnection connection = CoMusicConnection.getInstance(app);
        // scene 3 ("专注") plays track 502 (data/scenes.json)
        waitFor(() -> connection.getPlaybackState().getState() == CoPlaybackState.STATE_PLAYING);
        assertEquals(502, connection.getMetadata().getMediaId());
        assertEquals("lazy:3:1", connection.getMetadata().getExtraId());
    }
}
