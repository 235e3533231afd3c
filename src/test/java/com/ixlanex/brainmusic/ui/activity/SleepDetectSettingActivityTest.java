/*
 * Stores an enabled alarm at 7:30 on days 1 and 5 with a wake window of 5, opens the detection
 * settings screen, presses back, and checks that the stored alarm still has those values.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlanex.brainmusic.model.AlarmRealm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** The user looks at the sleep detection settings and goes back: the stored alarm keeps its days and stays on. */
@RunWith(RobolectricTestRunner.class)
public class SleepDetectSettingActivityTest {

    @Test
    public void goingBackKeepsTheAlarmOnItsDays() throws Exception {
        AlarmRealm alarm = new AlarmRealm();
        alarm.setId(1);
        alarm.setAlarmHour(7);
        alarm.setAlarmMinute(30);
        alarm.setNoPainWakeTime(5);
        alarm.setDay1Enable(true);
        alarm.setDay5Enable(true);
        alarm.setEnable(true);
        Realm realm = Realm.getDefaultInstance();
        // The alarm is written before the screen is built, so it is already in the store when the
        // screen starts.
        realm.executeTransaction(r -> r.insertOrUpdate(alarm));

        SleepDetectSettingActivity screen = Robolectric.buildActivity(SleepDetectSettingActivity.class).setup().get();
        screen.onBackPressed();
        // Finishing can wait on queued work: each round runs the main looper's tasks and sleeps 20
        // ms, for at most 100 rounds (about 2 s).
        for (int round = 0; round < 100 && !screen.isFinishing(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        // Read through the same Realm opened above, which stays open until the checks are done.
        AlarmRealm stored = realm.where(AlarmRealm.class).equalTo("id", 1).findFirst();
        assertTrue(stored.isEnable());
        assertTrue(stored.isDay1Enable() && stored.isDay5Enable());
        assertEquals(5, stored.getNoPainWakeTime());
        realm.close();
    }
}
