package com.zentador.libcomusic.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.data.MusicPlayInfoStorage;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.MusicPlayInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import stubs.server.StubServer;

/**
 * The current music engine as the app drives it: CoMusicServiceConnection binds the media-browser
 * service CoMusicService, which resolves each item through the stand-in server's play auth and
 * plays its decrypted file with ExoPlayer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionBridge.Session.class, MediaSessionBridge.Controller.class,
        MediaSessionBridge.Controls.class})
public class CoMusicServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<CoMusicService> service;
    private CoMusicServiceConnection connection;

    @Before
    public void setUp() throws Exception {
        MediaSessionBridge.reset();
        ContextUtils.setApp(app);
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // the system's part of bindService: the service is created and the browser gets its binder
        service = Robolectric.buildService(CoMusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoMusicService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        CoMusicServiceConnection.init(app, null);
        connection = CoMusicServiceConnection.getInstance();
        connection.connect();
        waitFor(() -> connection.getConnectStatus() == CoMusicServiceConnection.STATUS_CONNECTED);
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        Field instance = CoMediaDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        CoMediaDatabase db = (CoMediaDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
    }

    /** Runs the main looper (and the clock with it) until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    private static CoMediaItem track(int id, String title) {
        return new CoMediaItem.Builder().mediaId("1_" + id).title(title).funcType(1)
                .addItem(new CellMediaItem.Builder().setId(id).setType(1).setTitle(title).build())
                .build();
    }

    /** A mix of two white noises, at volumes 0.8 and 0.4. */
    private static CoMediaItem mix() {
        return new CoMediaItem.Builder().mediaId("17_15").title("夜雨").funcType(0)
                .addItem(new CellMediaItem.Builder().setId(17).setType(2).setTitle("夜虫啾啾").setVolume(0.8f).build())
                .addItem(new CellMediaItem.Builder().setId(15).setType(2).setTitle("红泥小炉").setVolume(0.4f).build())
                .build();
    }

    private int state() {
        return connection.getPlaybackState().getState();
    }

    /** Play a track. */
    @Test
    public void playingATrackResolvesItThroughTheServerAndPlaysIt() throws Exception {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(track(501, "潮汐"));
        items.add(track(502, "月光"));

        connection.getController().play(new QueueInfo("queue.test", 1, 0), items, 0);
        waitFor(() -> state() == PlaybackState.STATE_PLAYING);

        assertEquals("1_501", connection.getNowPlaying().getMediaId());
        assertTrue(connection.getPlaybackState().isPlayingById(501));
        // the play auth the server gave is kept for offline replay
        MusicPlayInfo info = Executors.newSingleThreadExecutor().submit(
                () -> new MusicPlayInfoStorage(app).query(501, 1, 0, 0, 0)).get();
        assertEquals(StubServer.baseUrl() + "files/music/1_501.ctr", info.music_url_new);
    }

    /** Records each item change the service reports, as "mediaId@index". */
    private List<String> recordChanges() {
        List<String> changes = new ArrayList<>();
        connection.setPlaybackActionCallback(new PlaybackActionCallback() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onPlayCell(long id) {
            }

            @Override
            public void onPauseCell(long id) {
            }

            @Override
            public void onMusicChanged(CoMediaItem item, int index) {
                changes.add(item.getMediaId() + "@" + index);
            }
        });
        return changes;
    }

    /** Play modes. Repeat one plays the ended track again; list once stops after the last. */
    @Test
    public void repeatOneReplaysTheTrackAndListOnceStopsAfterTheLast() throws Exception {
        List<String> changes = recordChanges();
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(track(501, "潮汐"));
        items.add(track(502, "月光"));

        connection.getController().play(new QueueInfo("queue.test", 1, 0), items, 0);
        connection.getController().setPlayMode(PlaybackState.PLAY_MODE_ONE);
        waitFor(() -> changes.size() == 2);
        assertEquals(Arrays.asList("1_501@0", "1_501@0"), changes);

        connection.getController().setPlayMode(PlaybackState.PLAY_MODE_ALL);
        waitFor(() -> changes.size() == 3 && state() == PlaybackState.STATE_PLAYING);
        assertEquals("1_502@1", changes.get(2));
        waitFor(() -> state() == PlaybackState.STATE_STOPPED);
        assertEquals(3, changes.size());
    }

    /** Play modes. Loop goes from the last track back to the first; shuffle picks at random and plays every track. */
    @Test
    public void loopWrapsToTheFirstAndShufflePlaysEveryTrack() throws Exception {
        List<String> changes = recordChanges();
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(track(501, "潮汐"));
        items.add(track(502, "月光"));

        connection.getController().play(new QueueInfo("queue.test", 1, 0), items, 1);
        connection.getController().setPlayMode(PlaybackState.PLAY_MODE_ALL_ONE);
        waitFor(() -> changes.size() >= 2);
        assertEquals(Arrays.asList("1_502@1", "1_501@0"), changes.subList(0, 2));

        connection.getController().setPlayMode(PlaybackState.PLAY_MODE_SHUFFLE);
        int from = changes.size();
        // in a list of two, only a random pick plays the same track twice running
        waitFor(() -> {
            List<String> after = changes.subList(from, changes.size());
            return after.containsAll(Arrays.asList("1_501@0", "1_502@1"))
                    && IntStream.range(1, after.size()).anyMatch(i -> after.get(i).equals(after.get(i - 1)));
        });
    }

    /**
     * The transport controls. A mix pauses and resumes; next goes on to the track, which is paused and seeked (the
     * stand-in audio output takes a track's samples at once, so it is seeked paused); previous goes back to the mix.
     */
    @Test
    public void pauseResumeNextSeekAndPreviousMoveThePlayer() throws Exception {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(mix());
        items.add(track(501, "潮汐"));
        CoMusicServiceConnection.CoMediaController controls = connection.getController();
        controls.play(new QueueInfo("queue.test", 1, 0), items, 0);
        waitFor(() -> state() == PlaybackState.STATE_PLAYING);

        controls.pause();
        waitFor(() -> state() == PlaybackState.STATE_PAUSED);
        assertFalse(connection.getPlaybackState().isPlayingById(17));
        controls.play();
        waitFor(() -> state() == PlaybackState.STATE_PLAYING && connection.getPlaybackState().isPlayingById(17));

        controls.next();
        waitFor(() -> connection.getCurrentMediaItemIndex() == 1 && "1_501".equals(connection.getNowPlaying().getMediaId()));
        controls.pause();
        controls.seekTo(500);
        waitFor(() -> state() == PlaybackState.STATE_PAUSED && position() == 500);
        assertEquals("1_501", connection.getNowPlaying().getMediaId());

        controls.previous();
        waitFor(() -> connection.getCurrentMediaItemIndex() == 0 && state() == PlaybackState.STATE_PLAYING);
        assertEquals("17_15", connection.getNowPlaying().getMediaId());
    }

    private long position() {
        return connection.getPlaybackState().getCurrentPlayBackPosition();
    }

    /** A track mixed with a white-noise cell: each cell plays on its own player at its own volume. */
    @Test
    public void aTrackAndAWhiteNoiseCellPlayTogether() throws Exception {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(new CoMediaItem.Builder().mediaId("1_501").title("潮汐").funcType(1)
                .addItem(new CellMediaItem.Builder().setId(501).setType(1).setTitle("潮汐").build())
                .addItem(new CellMediaItem.Builder().setId(17).setType(2).setTitle("夜虫啾啾").setVolume(0.5f).build())
                .build());
        connection.getController().play(new QueueInfo("queue.test", 1, 0), items, 0);
        // each cell's player reports playing (the 1 s track may end before the noise is ready)
        boolean[] seen = new boolean[2];
        waitFor(() -> {
            seen[0] |= connection.getPlaybackState().isPlayingById(501);
            seen[1] |= connection.getPlaybackState().isPlayingById(17);
            return seen[0] && seen[1];
        });

        assertEquals("1_501", connection.getNowPlaying().getMediaId());
        assertEquals(0.5f, connection.getPlaybackState().getVolume(17), 0.001f);
        assertEquals(1f, connection.getPlaybackState().getVolume(501), 0.001f);
    }

    /** Each sound of a mix keeps its own volume, speed and pitch. */
    @Test
    public void eachSoundOfAMixTakesItsOwnVolumeSpeedAndPitch() throws Exception {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(mix());
        connection.getController().play(new QueueInfo("queue.noise", 0, 0), items, 0);
        waitFor(() -> state() == PlaybackState.STATE_PLAYING);

        connection.getController().setVolume(15, 0.3f);
        connection.getController().setSpeed(17, 1.5f);
        connection.getController().setPitch(17, 5f);
        waitFor(() -> connection.getPlaybackState().getPitch(17) == 5f);

        PlaybackState state = connection.getPlaybackState();
        assertEquals(0.3f, state.getVolume(15), 0.001f);
        assertEquals(0.8f, state.getVolume(17), 0.001f);
        assertEquals(1.5f, state.getSpeed(17), 0.001f);
        assertEquals(1f, state.getSpeed(15), 0.001f);
        assertEquals(0f, state.getPitch(15), 0.001f);
    }

    /** A sound's volume set before anything has played (a listen-together partner's slider) leaves the service playing on. */
    @Test
    public void aVolumeSetBeforeAnythingPlaysLeavesTheServiceUp() throws Exception {
        connection.getController().setVolume(15, 0.3f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(mix());
        connection.getController().play(new QueueInfo("queue.noise", 0, 0), items, 0);
        waitFor(() -> state() == PlaybackState.STATE_PLAYING);
    }

    /**
     * Quality. The mix's sounds are reloaded at the chosen quality where the server has it (17), and a sound
     * without that quality (15) falls back to its default version; both go on playing.
     */
    @Test
    public void aChosenQualityReloadsTheSoundsThatHaveIt() throws Exception {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(mix());
        connection.getController().play(new QueueInfo("queue.noise", 0, 0), items, 0);
        waitFor(() -> state() == PlaybackState.STATE_PLAYING);

        connection.getController().changeQualityImmediatelyOnetime(1);
        MusicPlayInfoStorage storage = new MusicPlayInfoStorage(app);
        ExecutorService db = Executors.newSingleThreadExecutor();
        try {
            waitFor(() -> {
                try {
                    return db.submit(() -> storage.query(17, 2, 0, 1, 0)).get() != null;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            waitFor(() -> connection.getPlaybackState().isPlayingById(17) && connection.getPlaybackState().isPlayingById(15));
            assertNull(db.submit(() -> storage.query(15, 2, 0, 1, 0)).get());
        } finally {
            db.shutdown();
        }
        assertEquals(0.4f, connection.getPlaybackState().getVolume(15), 0.001f);
    }

    /** A member's sound the server refuses is not played: the queue moves on to the next one. */
    @Test
    public void aRefusedItemIsSkippedToTheNextOne() throws Exception {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(track(503, "深海"));
        items.add(track(501, "潮汐"));

        connection.getController().play(new QueueInfo("queue.test", 1, 0), items, 0);
        waitFor(() -> state() == PlaybackState.STATE_PLAYING);

        assertEquals("1_501", connection.getNowPlaying().getMediaId());
        assertEquals(1, connection.getCurrentMediaItemIndex());
    }

    /** The stop timer fades the mix out over its last 30 s, then pauses it at full volume again. */
    @Test
    public void theSleepTimerFadesTheMixOutAndPausesIt() throws Exception {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(mix());
        connection.getController().play(new QueueInfo("queue.noise", 0, 0), items, 0);
        waitFor(() -> state() == PlaybackState.STATE_PLAYING);
        assertEquals(0.8f, connection.getPlaybackState().getVolume(17), 0.001f);

        connection.getController().setTimer(40_000);
        waitFor(() -> connection.getTimer().duration == 40_000);
        advance(25_000);
        // 15 s left: half of the fade window
        assertEquals(0.4f, connection.getPlaybackState().getVolume(17), 0.06f);
        assertEquals(0.2f, connection.getPlaybackState().getVolume(15), 0.03f);
        assertEquals(PlaybackState.STATE_PLAYING, state());

        advance(16_000);
        waitFor(() -> state() == PlaybackState.STATE_PAUSED);
        assertEquals(0.8f, connection.getPlaybackState().getVolume(17), 0.001f);
        assertEquals(0.4f, connection.getPlaybackState().getVolume(15), 0.001f);
    }

    /**
     * The stop timer over a looping mix. A round of the mix (25 s) that ends inside the fade starts again, and the
     * fade goes on from the mix's own volumes, so the pause puts them back.
     */
    @Test
    public void aLoopingMixRestartedInTheFadeIsPausedAtFullVolume() throws Exception {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        items.add(mix().buildUpon().duration(25_000).build());
        connection.getController().play(new QueueInfo("queue.noise", 0, 0), items, 0);
        connection.getController().setPlayMode(PlaybackState.PLAY_MODE_ONE);
        waitFor(() -> state() == PlaybackState.STATE_PLAYING);

        connection.getController().setTimer(40_000);
        waitFor(() -> connection.getTimer().duration == 40_000);
        advance(41_000);
        waitFor(() -> state() == PlaybackState.STATE_PAUSED);
        assertEquals(0.8f, connection.getPlaybackState().getVolume(17), 0.001f);
        assertEquals(0.4f, connection.getPlaybackState().getVolume(15), 0.001f);
    }

    /** Moves the clock on in steps of 250 ms, as the players and the timer see it. */
    private static void advance(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(5);
        }
    }
}
