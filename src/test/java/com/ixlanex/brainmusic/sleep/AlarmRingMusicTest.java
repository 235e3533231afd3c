/*
 * Round-trips an AlarmMusicBean through AlarmHelper's setter and getter, checking positional
 * constructor fields and a separately set func_type. A second test writes unparseable text under
 * the SLEEP_ALARM_RING_MUSIC preference and expects the getter to return the bundled default ring
 * instead of failing.
 */
package com.ixlanex.brainmusic.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.sleep.alarm.AlarmMusicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alarm's ring music: what the alarm screen saves is what the ring service plays; a bad value rings the default. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingMusicTest {

    @Test
    public void savedCollectionRingComesBackForTheRingService() {
        // The asserts sample fields from the positional arguments: type 1, path3 "/p3", secret2
        // "s2", volume2 0.25, play2 false and play3 true.
        AlarmMusicBean bean = new AlarmMusicBean(1, 42, "rain", "u1", "u2", "u3", "/p1", "/p2", "/p3",
                "s1", "s2", "s3", 0.5f, 0.25f, 1f, true, false, true, false, false, false);
        // func_type is not a constructor argument, so it is set separately, and the assert checks
        // that it survives the save as well.
        bean.setFunc_type(12);
        AlarmHelper.setAlarmRingMusic(bean);

        AlarmMusicBean ring = AlarmHelper.getAlarmRingMusic();
        assertEquals(1, ring.getType());
        assertEquals("/p3", ring.getPath3());
        assertEquals("s2", ring.getSecret2());
        assertEquals(0.25f, ring.getVolume2(), 0f);
        assertFalse(ring.isPlay2());
        assertTrue(ring.isPlay3());
        assertEquals(12, ring.getFunc_type());
    }

    @Test
    public void unreadableSavedRingFallsBackToTheBundledDefault() {
        // The malformed text is committed under the key the getter reads, so the next call must
        // parse it.
        BaseApplicationLike.getInstance().sp.edit().putString("SLEEP_ALARM_RING_MUSIC", "{not json").commit();

        AlarmMusicBean ring = AlarmHelper.getAlarmRingMusic();
        // The default ring has id -1 and func_type -1, and its file is read from bundled raw
        // resources (isReadRaw1).
        assertEquals(-1, ring.getId());
        assertEquals("alarm_duopule.mp3", ring.getPath1());
        assertTrue(ring.isReadRaw1());
        assertEquals(-1, ring.getFunc_type());
    }
}
