/*
 * Stores sleep records for a signed-in member and checks
 * SleepDetectUtils.getThisWeekSleepReportModel, which averages the week's nights into bedtime,
 * wake time, hours, minutes to fall asleep, score and a regularity level. Only the member's own
 * nights inside the week count; the nap, another user's record and last week's are left out. With
 * no nights the overview is null.
 */
package com.ixlanex.brainmusic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepReportModel;
import com.priteza.fenroren.library.model.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import io.realm.Realm;

/** The day report list's week overview: the member's nights of this week, averaged, and how regular their bedtimes are. */
@RunWith(RobolectricTestRunner.class)
public class SleepWeekOverviewTest {
    private static final long MINUTE = 60 * 1000L;
    /**
     * Local midnight of the week's first day, set in set-up; every record's time is an offset from
     * it.
     */
    private long monday;
    /**
     * Gives each record its own local id so inserts do not overwrite each other.
     */
    private int nextId;

    @Before
    public void setUp() {
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        // Saving member 7 as the signed-in member is why only userId 7 records count.
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.DECEMBER, 14);
        monday = calendar.getTimeInMillis();
    }

    /** A night of the user from the given minute after this week's Monday 00:00, analysed as asleep after fallAsleep minutes. */
    private void night(int userId, long startMinute, long minutes, int fallAsleep, int score) {
        SleepRecordRealm record = new SleepRecordRealm();
        record.setLocalID(++nextId);
        record.setUserId(userId);
        record.setStartTime(monday + startMinute * MINUTE);
        record.setEndTime(monday + (startMinute + minutes) * MINUTE);
        record.setDuration(minutes * MINUTE);
        // The analysed sleepTime is in seconds: start in ms / 1000 plus fallAsleep × 60, so 20
        // puts it 1200 seconds after the start.
        record.setVoiceAnalyzeItemJSON("{\"sleepTime\":" + ((monday + startMinute * MINUTE) / 1000 + fallAsleep * 60)
                + ",\"sleepScore\":" + score + "}");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(record);
        realm.commitTransaction();
        realm.close();
    }

    private SleepReportModel overview() {
        return SleepDetectUtils.getThisWeekSleepReportModel(BaseApplicationLike.getInstance().getApplication(), monday);
    }

    @Test
    public void theWeeksNightsAreAveraged() {
        assertNull(overview());
        night(7, 23 * 60 + 30, 8 * 60, 20, 80);            // Mon 23:30 - Tue 07:30
        night(7, 24 * 60 + 24 * 60 + 30, 7 * 60, 10, 90);  // Wed 00:30 - 07:30
        night(7, 3 * 24 * 60 + 14 * 60, 60, 5, 99);        // a nap: not a night
        night(8, 2 * 24 * 60 + 22 * 60, 8 * 60, 5, 99);    // another member's
        night(7, -24 * 60 + 22 * 60, 8 * 60, 5, 99);       // last week's

        SleepReportModel model = overview();
        // Bedtimes 23:30 and 00:30 average across midnight to 00:00; both wake at 07:30; 8 h and 7
        // h give 7.5; 20 and 10 minutes give 15; scores 80 and 90 give 85.
        assertEquals("00:00", model.getAvgfallsleep());
        assertEquals("07:30", model.getAvgwakeuptime());
        assertEquals("7.5", model.getAvgsleeptime());
        assertEquals(15, model.getAvgfallasleeptime());
        assertEquals(85, model.getAvgsleepscore());
        assertEquals(1, model.getRegularitylevel());
    }

    @Test
    public void bedtimesFourHoursApartAreIrregular() {
        night(7, 21 * 60, 9 * 60, 10, 80);                 // Mon 21:00
        night(7, 24 * 60 + 24 * 60 + 60, 6 * 60, 10, 80);  // Wed 01:00

        // Bedtimes 21:00 and 01:00, four hours apart, give level 4 against level 1 for one hour
        // apart above; their mean is 23:00.
        assertEquals(4, overview().getRegularitylevel());
        assertEquals("23:00", overview().getAvgfallsleep());
    }
}
