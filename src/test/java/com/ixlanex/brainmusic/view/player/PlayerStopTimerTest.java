package com.ixlanex.brainmusic.view.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixlanex.brainmusic.R;
import com.priteza.fenroren.library.view.PickerView;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the player's custom stop timer is picked as hours and minutes and committed in minutes. */
@RunWith(RobolectricTestRunner.class)
public class PlayerStopTimerTest {

    private PlayerTimerDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerTimerDialog dialog = new PlayerTimerDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theSavedCustomTimeIsCommittedAsHoursAndMinutes() {
        BrainMusicConfigHelper.setUserCustomTimerMinute(135);
        PlayerTimerDialog dialog = open();
        assertEquals("02", ((PickerView) dialog.findViewById(R.id.pv_hour)).getSelectedText());
        assertEquals("15", ((PickerView) dialog.findViewById(R.id.pv_minute)).getSelectedText());

        dialog.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(135, BrainMusicConfigHelper.getUserCustomTimerMinute());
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
}
