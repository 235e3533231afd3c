/*
 * Saves sleep records through SleepReportDao's asynchronous insert, then checks the ids handed to
 * the listener, the query for a time window and the per-user count. A second test checks that two
 * inserts started back to back are both kept with distinct ids. The save helper and the second
 * test pump the main looper in 20 ms steps, for at most 500 rounds (about ten seconds). This lets
 * callbacks posted there run while the test waits for its latch to reach zero.
 */
package com.ixlanex.brainmusic.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlanex.brainmusic.model.SleepRecordRealm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.RealmList;

/** Sleep records are saved with increasing local ids and listed by the day they started in. */
@RunWith(RobolectricTestRunner.class)
public class SleepReportDaoTest {

    /**
     * The long literal keeps the arithmetic in long: 100 * DAY is 8,640,000,000, which would
     * overflow an int (max 2,147,483,647).
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;

    @Test
    public void recordsAreSavedAndListedByTheirDay() throws Exception {
        SleepReportDao dao = new SleepReportDao(RuntimeEnvironment.getApplication());
        // night1 is 22:00 on day 100 counted from the epoch, and night2 is the same hour one day
        // later.
        long night1 = 100 * DAY + 22 * HOUR;
        long night2 = night1 + DAY;
        List<Object> ids = new ArrayList<>();
        save(dao, 7, night1, night1 + 8 * HOUR, ids);
        save(dao, 7, night2, night2 + 7 * HOUR, ids);
        // another member's night on the same day is not theirs
        save(dao, 8, night2, night2 + 6 * HOUR, ids);
        // Ids start at 1 and go up by one per save across users, so user 8's record, the third
        // save, gets 3. Comparing with int literals boxes them to Integer, so the listener must
        // deliver Integer ids, not Long.
        assertEquals(3, ids.size());
        assertEquals(1, ids.get(0));
        assertEquals(3, ids.get(2));

        // The window runs from night2 - 22h, the start of night2's day, to night2 + 2h - 1 ms, the
        // last millisecond of that day. Only user 7's night2 record falls in it. night1 lies on
        // the previous day, and user 8's record is excluded by its user id.
        RealmList<SleepRecordRealm> secondDay = dao.queryBetweenTimeReports(7, night2 - 22 * HOUR, night2 + 2 * HOUR - 1);
        assertEquals(1, secondDay.size());
        assertEquals(night2, secondDay.get(0).getStartTime());
        // Duration is end minus start: (night2 + 7h) - night2 = 7h.
        assertEquals(7 * HOUR, secondDay.get(0).getDuration());
        // Both of user 7's records are counted and user 8's is not.
        assertEquals(2, dao.getSleepReportCountByUserId(7, night2));
    }

    @Test
    public void twoRecordsSavedTogetherAreBothKept() throws Exception {
        SleepReportDao dao = new SleepReportDao(RuntimeEnvironment.getApplication());
        long nap = 100 * DAY + 13 * HOUR;
        List<Object> ids = new ArrayList<>();
        // One record is already stored, so the two concurrent saves below must take ids after it
        // rather than starting over.
        save(dao, 7, nap - DAY, nap - DAY + HOUR, ids);
        // two naps end together: the second is saved before the first is written
        final CountDownLatch done = new CountDownLatch(2);
        BaseDao.TransactionListener saved = new BaseDao.TransactionListener() {
            @Override
            public void onSuccess(Object data) {
                ids.add(data);
                done.countDown();
            }

            @Override
            public void onError(Throwable error) {
                done.countDown();
            }
        };
        // Both inserts are issued without waiting between them. The asserts below then require
        // that neither reuses the other's id.
        dao.insertLittleSleepRecordByObject(7, nap, nap + HOUR, saved);
        dao.insertLittleSleepRecordByObject(8, nap, nap + 2 * HOUR, saved);
        for (int round = 0; round < 500 && done.getCount() > 0; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("not saved in time", done.getCount() == 0);

        // Three distinct ids (one from the first save, two from here) and three stored rows show
        // that neither concurrent save overwrote another record.
        assertEquals(3, new HashSet<>(ids).size());
        assertEquals(3, dao.queryAll().size());
    }

    /**
     * Inserts one record and blocks until its callback has run, appending the id it delivers to
     * ids. It fails if no callback comes within the polling budget.
     */
    private static void save(SleepReportDao dao, int userId, long start, long end, final List<Object> ids) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        dao.insertLittleSleepRecordByObject(userId, start, end, new BaseDao.TransactionListener() {
            @Override
            public void onSuccess(Object data) {
                ids.add(data);
                done.countDown();
            }

            @Override
            public void onError(Throwable error) {
                done.countDown();
            }
        });
        for (int round = 0; round < 500 && done.getCount() > 0; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("not saved in time", done.getCount() == 0);
    }
}
