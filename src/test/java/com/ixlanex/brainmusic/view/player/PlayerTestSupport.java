package com.ixlanex.brainmusic.view.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;

import com.fenroren.sleeplist.ListsTestSupport;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.IMusicController;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** What the player screens' tests share: the app's start, the music engine bound in-process and a track playing. */
public final class PlayerTestSupport {

    private PlayerTestSupport() {
    }

    /** The stand-in server, the app's start and the music service as the helper and the screens bind it. */
    public static void startEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ListsTestSupport.start();
        // the player reads its files only from mounted storage, as on a device
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        XinChaoMusicHelper.init(app);
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // what the helper's binding hands over (Robolectric binds no service by itself)
        IBinder binder = service.onBind(new Intent(app, MusicService.class));
        XinChaoMusicHelper.musicController = IMusicController.Stub.asInterface(binder);
        // and what the screens' own binding gets (the system's part of bindService)
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
    }

    /** Runs a store query off the main thread, as the app's screens do (Room refuses the main thread). */
    public static <T> T offMain(Callable<T> query) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            worker.shutdown();
        }
    }

    /** Plays the queue 潮汐, 月光 (data/music.json, one-second tones) from 潮汐, repeating, until the service reports it. */
    public static void playTrack() throws Exception {
        XinChaoMusicHelper.musicController.setLoopPlayModel(1);
        PlayAudioHelper.play(new BasePlayAudioAdapter<AudioBean>(queue()) {
            @Override
            protected AudioBean getAudio(AudioBean item) {
                return item;
            }
        }, 0);
        // the screens opened from the player read the engine's last progress, which it has from its first tick on
        waitFor(() -> state() != null && state().isPlay1() && progress() != null);
    }

    /** The queue 潮汐, 月光 of the server's tracks. */
    public static List<AudioBean> queue() throws Exception {
        List<AudioBean> queue = new ArrayList<>();
        queue.add(track(501, "潮汐", "ox9yimTcfipZGnzPbDFDyFKm51zfFoWb"));
        queue.add(track(502, "月光", "LZjMeI8cFSmj83LDUL4CsJw24BikWMgI"));
        return queue;
    }

    /** A track of the server's, fetched to the cache as the engine keeps it (encrypted as served). */
    private static AudioBean track(int id, String name, String secret) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = StubServer.baseUrl() + "files/music/1_" + id + ".cbc";
        File cached = new File(app.getCacheDir(), "v1_1_" + id + ".cbc");
        try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(cached)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return new AudioBean(id, 1f, url, cached.getAbsolutePath(),
                new File(app.getCacheDir(), "v1_1_" + id + ".wav").getAbsolutePath(), name, "", 1, secret);
    }

    /**
     * A sound of the server's (data/music.json) where the engine keeps a downloaded file, as its play auth names it:
     * the pages' play then finds it on disk (the download and its check are the music downloader's tests').
     */
    public static void downloaded(int funcType, int id) throws Exception {
        for (com.google.gson.JsonElement e : StubServer.data("music").getAsJsonObject().getAsJsonArray("tracks")) {
            com.google.gson.JsonObject t = e.getAsJsonObject();
            if (t.get("func_type").getAsInt() == funcType && t.get("func_id").getAsInt() == id) {
                String url = StubServer.baseUrl() + "files/music/" + funcType + "_" + id + ".cbc";
                File file = new File(BasePlayAudioAdapter.getRealPath(t.get("curver").getAsInt(), url, t.get("secret").getAsString()));
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
            }
        }
    }

    /** Leaves the process-wide engine as a test found it: no stop timer running, nothing playing. */
    public static void pauseAll() throws Exception {
        XinChaoMusicHelper.musicController.setTimerForce(0);
        if (state() != null && state().isAnyPlay()) {
            XinChaoMusicHelper.musicController.pause();
        }
        waitFor(() -> state() == null || !state().isAnyPlay());
    }

    /** Asks the service for its state as the screens do (it answers 500 ms later) until the condition holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            XinChaoMusicHelper.forceRequestPlayStateCallback();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
            Thread.sleep(30);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /**
     * Waits until the service reports this track playing. The tones are one second long and repeat, and the player
     * plays one through within a long step of the clock: a state taken 500 ms after the request, right after such a
     * step, finds the repeat restarting (ended or buffering) when the machine is busy. So the clock moves in short
     * steps, with time between them for the player's thread.
     */
    public static void waitPlaying(int id) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!(state() != null && state().getId1() == id && state().isPlay1()) && System.currentTimeMillis() < end) {
            XinChaoMusicHelper.forceRequestPlayStateCallback();
            for (int step = 0; step < 17; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
                Thread.sleep(5);
            }
        }
        assertTrue("not in time", state() != null && state().getId1() == id && state().isPlay1());
    }

    private static MusicPlayProgress progress() {
        try {
            return XinChaoMusicHelper.musicController.getCurrentPlayProgress();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static PlayStateCurrent state() {
        try {
            return XinChaoMusicHelper.musicController.getCurrentPlayState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
