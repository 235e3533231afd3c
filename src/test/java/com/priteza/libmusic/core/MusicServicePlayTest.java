package com.priteza.libmusic.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fenroren.commonlib.utils.ContextUtils;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.IMusicController;
import com.priteza.libmusic.model.PlayStateCurrent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The legacy music service (MusicService behind XinChaoMusicHelper and PlayAudioHelper): a sound in the cache,
 * encrypted as served, is decrypted and played, and the service reports what plays.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicServicePlayTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        // the player reads its files only from mounted storage, as on a device
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StubServer.start();
        StubServer.reset();
        XinChaoMusicHelper.init(app);
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // what the helper's binding hands over (Robolectric binds no service by itself)
        XinChaoMusicHelper.musicController =
                IMusicController.Stub.asInterface(service.onBind(new Intent(app, MusicService.class)));
    }

    /** Asks the service for its state as the app's screens do (it answers 500 ms later) until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            XinChaoMusicHelper.forceRequestPlayStateCallback();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
            Thread.sleep(30);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    private static PlayStateCurrent state() {
        try {
            return XinChaoMusicHelper.musicController.getCurrentPlayState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // A track (潮汐, data/music.json) plays through the helper, repeating; pausing it is reported too.
    @Test
    public void aTrackFromTheCachePlaysAndPauses() throws Exception {
        String url = StubServer.baseUrl() + "files/music/1_501.cbc";
        File cached = new File(app.getCacheDir(), "v1_1_501.cbc");
        try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(cached)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        AudioBean track = new AudioBean(501, 1f, url, cached.getAbsolutePath(),
                new File(app.getCacheDir(), "v1_1_501.wav").getAbsolutePath(), "潮汐", "", 1,
                "ox9yimTcfipZGnzPbDFDyFKm51zfFoWb");

        // repeat one: the one-second tone keeps playing while the test looks
        XinChaoMusicHelper.musicController.setLoopPlayModel(1);
        PlayAudioHelper.play(new BasePlayAudioAdapter<AudioBean>(track) {
            @Override
            protected AudioBean getAudio(AudioBean item) {
                return item;
            }
        }, 0);
        waitFor(() -> state() != null && state().isPlay1());
        assertEquals(501, state().getId1());
        assertEquals("潮汐", state().getName());
        assertTrue(new File(app.getCacheDir(), "v1_1_501.wav").length() > 44);

        PlayAudioHelper.pause();
        waitFor(() -> !state().isPlay1());
        assertFalse(state().isAnyPlay());
    }
}
