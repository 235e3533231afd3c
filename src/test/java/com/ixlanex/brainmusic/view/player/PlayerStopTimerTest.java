package com.ixlanex.brainmusic.view.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.sleeplist.ListsTestSupport;

import com.ixlanex.brainmusic.R;
import com.priteza.fenroren.library.view.PickerView;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;
import com.ixlanex.brainmusic.view.wiget.TimerClosePanel;
import com.priteza.libmusic.app.XinChaoMusicHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The player's custom stop timer is picked as hours and minutes and committed in minutes; the timer screen
 * keeps its pre-set until switched on, and counts a running timer down to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStopTimerTest {

    private PlayerTimerDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerTimerDialog dialog = new PlayerTimerDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    // (the timer is set on the music engine; without it the dialog stays open)
    @Test
    public void theSavedCustomTimeIsCommittedAsHoursAndMinutes() throws Exception {
        PlayerTestSupport.startEngine();
        BrainMusicConfigHelper.setUserCustomTimerMinute(135);
        PlayerTimerDialog dialog = open();
        assertEquals("02", ((PickerView) dialog.findViewById(R.id.pv_hour)).getSelectedText());
        assertEquals("15", ((PickerView) dialog.findViewById(R.id.pv_minute)).getSelectedText());

        try {
            dialog.findViewById(R.id.tv_commit).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(dialog.isShowing());
            assertEquals(135, BrainMusicConfigHelper.getUserCustomTimerMinute());
        } finally {
            PlayerTestSupport.pauseAll();
        }
    }

    @Test
    public void zeroHoursAndMinutesCommitNothing() {
        BrainMusicConfigHelper.setUserCustomTimerMinute(0);
        PlayerTimerDialog dialog = open();

        dialog.findViewById(R.id.tv_commit).performClick();
        // (ButterKnife's click debouncing is released on the next loop, shared by all clicks)
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals(0, BrainMusicConfigHelper.getUserCustomTimerMinute());
    }

    // the timer screen (the player's timer button): the engine's ticks with no timer running leave the pre-set of
    // 25 minutes shown; switched on, a timer of that length starts and the panel counts down from it
    @Test
    public void theTimerScreenKeepsThePreSetUntilSwitchedOnThenCountsDown() throws Exception {
        PlayerTestSupport.startEngine();
        PlayerTestSupport.playTrack();
        ARouter.getInstance().build("/player/adjust/timerClose").navigation();
        ActivityController<PlayerTimerCloseActivity> screen =
                Robolectric.buildActivity(PlayerTimerCloseActivity.class, ListsTestSupport.routed()).setup();
        try {
            TimerClosePanel panel = screen.get().vTimerClosePanel;
            TextView shown = (TextView) panel.getChildAt(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals("25分钟", shown.getText().toString());

            ((ViewGroup) panel.getChildAt(0)).getChildAt(1).performClick();
            // the panel counts with the engine's ticks, which a busy machine may deliver later than the clock's steps
            PlayerTestSupport.waitFor(() -> shown.getText().toString().startsWith("24:5"));
            assertEquals(25, XinChaoMusicHelper.musicController.getCurrentPlayProgress().getTimerSetMinute());

            // the slider dragged to its start (1 minute) restarts the timer from it; its last minute shows to the end
            SeekBar slider = (SeekBar) panel.getChildAt(2);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                float x = action == MotionEvent.ACTION_DOWN ? slider.getWidth() / 2f : 0;
                slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider.getHeight() / 2f, 0));
            }
            PlayerTestSupport.waitFor(() -> shown.getText().toString().startsWith("00:5"));
            // a second of clock a step, with time between the steps for the engine's thread to tick
            for (int second = 0; second < 70 && !"00:00".contentEquals(shown.getText()); second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(20);
            }
            assertEquals("00:00", shown.getText().toString());
            assertEquals(0, XinChaoMusicHelper.musicController.getCurrentPlayProgress().getTimerSetMinute());
        } finally {
            screen.pause().stop().destroy();
            PlayerTestSupport.pauseAll();
        }
    }
}
