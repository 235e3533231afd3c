package com.ixlanex.brainmusic.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlanex.brainmusic.base.BaseApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The monitoring settings are kept; vibration on waking counts only in hard mode. */
@RunWith(RobolectricTestRunner.class)
public class SleepSettingsTest {

    @Test
    public void vibrationFollowsItsSwitchOnlyInHardMode() {
        // nothing set on a current phone: hard mode is off, so no vibration either
        assertFalse(SleepSettingHelper.isHardMode());
        assertFalse(SleepSettingHelper.isDetectVibration());

        SleepSettingHelper.setHardMode(true);
        assertTrue(SleepSettingHelper.isDetectVibration());
        SleepSettingHelper.setDetectVibration(false);
        assertFalse(SleepSettingHelper.isDetectVibration());

        // turning hard mode off and on again keeps the vibration switch as it was left
        SleepSettingHelper.setHardMode(false);
        SleepSettingHelper.setDetectVibration(true);
        assertFalse(SleepSettingHelper.isDetectVibration());
        SleepSettingHelper.setHardMode(true);
        assertTrue(SleepSettingHelper.isDetectVibration());
        assertEquals(true, BaseApplicationLike.getInstance().sp.getBoolean("sleep.hard.mode", false));
    }
}
