/*
 * Drives the compilation detail page against a real music service running inside Robolectric and
 * checks that playback reaches the playing state. setUp creates the service and registers its
 * binder, so that binding to its component returns it. It then connects the shared service
 * connection. Each test opens compilation "7", polls with waitFor until the connection (and, for
 * the button test, the sound block) is ready, records the play states, starts playback and polls
 * until STATE_PLAYING appears. tearDown closes the page, pauses, destroys the service and clears
 * the static database and play-auth instances, so the next test builds them again.
 */
package com.fenroren.combinealbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.combinealbum.detail.ui.activity.CombineAlbumActivity;
import com.fenroren.combinealbum.detail.util.player.GlobalMusicPlayer;
import com.fenroren.combinealbum.detail.util.player.ext.GlobalMusicPlayerExtKt;
import com.fenroren.combinealbum.widget.MusicControlBtn;
import com.fenroren.commonlib.service.AudioAuthRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.media.CoMusicService;
import com.zentador.libcomusic.media.MediaSessionBridge;
import com.zentador.libcomusic.media.PlaybackState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Playing a compilation's sound from its block, through the app's music service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionBridge.Session.class, MediaSessionBridge.Controller.class,
        MediaSessionBridge.Controls.class})
public class CombineAlbumPlayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Kept so that tearDown destroys the same service instance whose binder was registered for
    // binding.
    private ServiceController<CoMusicService> service;
    private CoMusicServiceConnection music;
    // Stays null until a test opens the page; tearDown only winds the page down when it was set.
    private ActivityController<CombineAlbumActivity> detail;

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        MediaSessionBridge.reset();
        service = Robolectric.buildService(CoMusicService.class).create();
        // Robolectric hands this binder to any bindService call for the service's component; the
        // binder is taken with the media browser interface action, the one a media browser binds
        // with, and it must be registered before connect below.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoMusicService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        CoMusicServiceConnection.init(app, null);
        music = CoMusicServiceConnection.getInstance();
        // Connecting does not finish at once; the tests poll for STATUS_CONNECTED rather than
        // assume it.
        music.connect();
    }

    @After
    public void tearDown() throws Exception {
        // Null when a test failed before opening the page.
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        // Playback started by the test is paused before the service it runs in is destroyed.
        music.getController().pause();
        service.destroy();
        // The database keeps a static instance; it is closed and nulled so the next test's
        // application opens a fresh one.
        Field instance = CoMediaDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        CoMediaDatabase db = (CoMediaDatabase) instance.get(null);
        // No test may have opened the database, in which case there is nothing to close.
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
        // the play-auth cache keeps the database it was first made with; the next test's app gets its own
        Field auth = AudioAuthRepository.class.getDeclaredField("sInstance");
        auth.setAccessible(true);
        auth.set(null, null);
    }

    // Inline play: the play button of a sound block plays the sound, and the block shows it playing
    @Test
    public void thePlayButtonOfASoundBlockPlaysIt() throws Exception {
        Intent intent = new Intent(app, CombineAlbumActivity.class).putExtra("id", "7");
        detail = Robolectric.buildActivity(CombineAlbumActivity.class, intent).setup();
        CombineAlbumActivity screen = detail.get();
        // Both must hold: the service is connected, and the sound block is bound with its skeleton
        // hidden, or the click would reach nothing.
        waitFor(screen, () -> music.getConnectStatus() == CoMusicServiceConnection.STATUS_CONNECTED
                && playButton(screen) != null);

        // Taken before the click, because the list is later searched for STATE_PLAYING.
        List<Integer> states = ListsTestSupport.playStates(music);
        playButton(screen).performClick();

        waitFor(screen, () -> states.contains(PlaybackState.STATE_PLAYING));
        assertEquals("潮汐", music.getNowPlaying().getTitle());
        assertEquals(1, music.getNowPlaying().getFuncType());
        // The now-playing item carries func type 1 and a first cell with id 501, the sound of
        // block 2.
        assertEquals(501L, music.getNowPlaying().getCellMetadataList().get(0).getId());
    }

    /** A single brain-music sound plays in a loop: the player repeats its one track. */
    @Test
    public void aSingleSoundPlaysInALoop() throws Exception {
        Intent intent = new Intent(app, CombineAlbumActivity.class).putExtra("id", "7");
        detail = Robolectric.buildActivity(CombineAlbumActivity.class, intent).setup();
        CombineAlbumActivity screen = detail.get();
        waitFor(screen, () -> music.getConnectStatus() == CoMusicServiceConnection.STATUS_CONNECTED);

        List<Integer> states = ListsTestSupport.playStates(music);
        // Starts the sound through the player helper instead of the block's button, with the same
        // title and id 501 as the first test.
        GlobalMusicPlayerExtKt.playSingleMusic(new GlobalMusicPlayer(screen), 3, "", "潮汐", 501, 1, null, true, 3);

        waitFor(screen, () -> states.contains(PlaybackState.STATE_PLAYING));
        assertEquals(PlaybackState.PLAY_MODE_ONE, music.getPlayMode());
    }

    /** Runs the main looper with the clock (the player works in steps of time) until the condition holds. */
    private static void waitFor(CombineAlbumActivity screen, BooleanSupplier done) throws InterruptedException {
        // The deadline is 30 seconds of wall-clock time, so that threads outside the looper also
        // get real time to finish.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock 10 ms, so delayed posts run, and then lays
            // the screen out so the list binds its holders.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            ListsTestSupport.layout(screen);
            Thread.sleep(10);
        }
        // The check is repeated after the loop, so a timeout fails with "not in time" while a
        // condition met right at the deadline still passes.
        assertTrue("not in time", done.getAsBoolean());
    }

    /** The music button of the sound block (the third), once the sound's info is in. */
    private static View playButton(CombineAlbumActivity screen) {
        RecyclerView list = screen.findViewById(R.id.list);
        // Fewer than three items, or no holder laid out at position 2, gives null so that waitFor
        // keeps polling.
        RecyclerView.ViewHolder holder = list.getAdapter() == null || list.getAdapter().getItemCount() < 3
                ? null : list.findViewHolderForAdapterPosition(2);
        // A visible skeleton means the block still shows its placeholder, so no button is returned
        // yet.
        if (holder == null || holder.itemView.findViewById(R.id.skeleton_view).getVisibility() == View.VISIBLE) {
            return null;
        }
        MusicControlBtn button = find(holder.itemView, MusicControlBtn.class);
        assertNotNull(button);
        // The click goes to the button's inner R.id.bg view.
        return button.findViewById(R.id.bg);
    }

    // Searches depth first in child order, checking the view itself first, and returns the first
    // match or null.
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
