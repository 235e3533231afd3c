/*
 * setUp starts the engine, readies clicks and plays a track before each test, and every track is
 * paused after it. The tests drive the player's play/pause control, its back handling while a
 * fragment is on the back stack, the play-mode sheet and the stop timer. They check the outcome
 * through the engine state, the shared musicController, or whether the activity finishes. The
 * timer test moves Robolectric's main-looper clock forward instead of waiting in real time.
 */
package com.ixlanex.brainmusic.view.player;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.state;
import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.view.PlayButton;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The full-screen player shows what plays and pauses it; also the play-mode sheet and the stop timer. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @After
    public void pause() throws Exception {
        PlayerTestSupport.pauseAll();
    }

    @Before
    public void setUp() throws Exception {
        PlayerTestSupport.startEngine();
        ScreenTestSupport.clicksReady();
        PlayerTestSupport.playTrack();
    }

    @Test
    public void thePlayerShowsTheTrackAndPausesIt() throws Exception {
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity player = screen.get();
        ListsTestSupport.layout(player);
        // The title only fills in once the engine reports the track, so the click waits for it.
        waitFor(() -> "潮汐".equals(player.tvMusicTitle.getText().toString()));

        player.viewPlayerControl.findViewById(R.id.layout_play_or_pause).performClick();
        waitFor(() -> !state().isPlay1());
        assertFalse(state().isAnyPlay());
        screen.pause().stop().destroy();
    }

    @Test
    public void thePlayerShowsAPauseAfterBackClosesAPageOverIt() throws Exception {
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity player = screen.get();
        ListsTestSupport.layout(player);
        waitFor(() -> "潮汐".equals(player.tvMusicTitle.getText().toString()));
        // A fragment committed to the back stack and run at once gives onBackPressed something to
        // pop, so the press closes the fragment and the activity stays open.
        player.getSupportFragmentManager().beginTransaction().add(new Fragment(), "page").addToBackStack(null).commit();
        player.getSupportFragmentManager().executePendingTransactions();

        player.onBackPressed();
        assertFalse(player.isFinishing());
        // Pauses through the engine, not the screen, so the wait below shows that the screen's
        // PlayButton follows the engine.
        com.priteza.libmusic.app.XinChaoMusicHelper.musicController.pause();
        waitFor(() -> !((PlayButton) player.findViewById(R.id.icon_play_or_pause)).isPlayingOrLoading());
        screen.pause().stop().destroy();
    }

    @Test
    public void thePlayModeSheetSetsPlayOnceAndCloses() throws Exception {
        PlayerModeActivity sheet = Robolectric.buildActivity(PlayerModeActivity.class).setup().get();
        assertFalse("closed at once", sheet.isFinishing());
        ListsTestSupport.waitFor(sheet, () -> sheet.rvPlayMode.findViewHolderForAdapterPosition(0) != null);
        // rows: 单曲一次 (mode 2), 单曲循环 (1), 列表循环 (3), 列表随机 (4); the track repeats (mode 1) now
        assertEquals(1, com.priteza.libmusic.app.XinChaoMusicHelper.musicController.getLoopPlayMode());
        sheet.rvPlayMode.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Row 0 sets mode 2, and the sheet finishes itself after the pick.
        assertEquals(2, com.priteza.libmusic.app.XinChaoMusicHelper.musicController.getLoopPlayMode());
        assertTrue(sheet.isFinishing());
        // (the track repeats again before it is paused: a track that ended is not resumed by the next test's play)
        com.priteza.libmusic.app.XinChaoMusicHelper.musicController.setLoopPlayModel(1);
    }

    @Test
    public void theStopTimerStopsPlaybackWhenItEnds() throws Exception {
        PlayerTimerActivity timer = Robolectric.buildActivity(PlayerTimerActivity.class).setup().get();
        assertFalse("closed at once", timer.isFinishing());
        // Row 1 needs a bound view holder before it can be clicked.
        ListsTestSupport.waitFor(timer, () -> timer.rvTimer.findViewHolderForAdapterPosition(1) != null);
        // rows: 不开启, 5分钟, 25分钟, 45分钟, 60分钟, 自定义
        timer.rvTimer.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(timer.isFinishing());

        // Worked: after 4 of the 5 minutes the timer has not fired, so the track must still play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        waitFor(() -> state().isPlay1());
        // Another 61 s brings the clock to 5 min 1 s, past the 5-minute timer, so playback has to
        // stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> !state().isPlay1());
        assertFalse(state().isAnyPlay());
    }
}
