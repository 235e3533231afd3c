/*
 * Saves one sleep record to Realm, then opens the wake-up page through SoberPageUtil's ARouter
 * route. The test polls until the started intent appears and builds the activity from that intent.
 * It then checks the bedtime, rise time and length texts, and that the close button finishes the
 * page and starts NewSleepRunActivity. routeFromThisApp points ARouter's stored context at the
 * current test Application so the started intents are recorded there.
 */
package com.ixlanex.brainmusic.sober.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.sober.SoberPageUtil;
import com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/** After a monitored night the wake-up page shows bedtime, rise time and length; closing it goes back to the night screen. */
@RunWith(RobolectricTestRunner.class)
public class SoberPageActivityTest {

    @Test
    public void wakeUpPageShowsTheNightAndClosesToTheNightScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This must run before routing; otherwise ARouter would start activities on an earlier
        // test's Application and peekNextStartedActivity here would stay null.
        routeFromThisApp(app);
        Calendar bed = Calendar.getInstance();
        bed.set(2026, Calendar.DECEMBER, 14, 22, 30, 0);
        long start = bed.getTimeInMillis();
        // (8 × 60 + 15) minutes = 495 minutes = 29,700,000 ms.
        long length = (8 * 60 + 15) * 60_000L;
        SleepRecordRealm record = new SleepRecordRealm();
        // 5 is the local id passed to the router below; the page looks the night up by it.
        record.setLocalID(5);
        record.setUserId(7);
        record.setStartTime(start);
        record.setEndTime(start + length);
        record.setDuration(length);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(record);
        // The record is committed before routing, so the page finds it when it opens.
        realm.commitTransaction();
        realm.close();

        SoberPageUtil.goSoberPageByLittleSleepOrSleepDetect(app, 5, null);
        // ARouter runs its interceptors on a pool thread, then starts the page on the main thread
        CountDownLatch never = new CountDownLatch(1);
        // Up to 250 rounds of about 20 ms, roughly 5 seconds. peek does not consume the intent, so
        // getNextStartedActivity below still returns it.
        for (int round = 0; round < 250 && shadowOf(app).peekNextStartedActivity() == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The latch is never counted down, so each await simply pauses 20 ms off the main
            // thread's queue.
            never.await(20, TimeUnit.MILLISECONDS);
        }
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(SoberPageActivity.class.getName(), page.getComponent().getClassName());
        // The page is built from the routed intent, so it gets the extras the router attached.
        SoberPageActivity activity = Robolectric.buildActivity(SoberPageActivity.class, page).setup().get();

        assertEquals("就寝", text(activity, R.id.time_title1));
        assertEquals("22:30", text(activity, R.id.time_value1));
        // 22:30 plus 8 h 15 min gives 06:45 the next morning.
        assertEquals("06:45", text(activity, R.id.time_value2));
        assertEquals("总时长", text(activity, R.id.time_title3));
        // 495 minutes is 8.25 hours, which the page is expected to show as "8.2".
        assertEquals("8.2", text(activity, R.id.time_value3));
        assertEquals("h", text(activity, R.id.time_unit3));

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        // The same polling as above, this time for the activity started on close.
        for (int round = 0; round < 250 && shadowOf(app).peekNextStartedActivity() == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewSleepRunActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Casts the view to TextView, so each id passed in must name a TextView.
     */
    private static String text(SoberPageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** ARouter keeps the Application of its first init; each test runs in a new one, as each app start would. */
    static void routeFromThisApp(android.app.Application app) throws Exception {
        // The field is private and static: setAccessible allows the write, and a null target sets
        // the static value.
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, app);
    }
}
