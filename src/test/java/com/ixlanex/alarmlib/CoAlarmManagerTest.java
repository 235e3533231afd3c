/*
 * Tests CoAlarmManager's scheduling, checked through ShadowAlarmManager: one OS alarm is expected,
 * set at the earliest trigger among the alarms stored in CoDataBase. Alarms are added through the
 * manager or inserted directly on a worker thread via onWorker. Each test then waits until
 * nextTrigger equals the time CoAlarmManager.alarmToNextTime computes. Every stored row names
 * RecordingHandler, which records what gets rung. The cases are adding and cancelling, a delivered
 * alarm broadcast, and a boot.
 */
package com.ixlanex.alarmlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fenroren.commonlib.bean.db.AlarmInfoModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.db.OwnDataBase;
import com.fenroren.commonlib.utils.ContextUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CoAlarmManagerTest {

    /**
     * All seven day flags combined. The tests pass -1 as the day mask for alarms with no weekdays.
     */
    private static final int EVERY_DAY = DayOfWeek.MON | DayOfWeek.TUES | DayOfWeek.WED | DayOfWeek.THUR
            | DayOfWeek.FRI | DayOfWeek.SAT | DayOfWeek.SUN;

    /** Records what the receiver rings; the receiver creates it by reflection as it does the app's handlers. */
    public static class RecordingHandler extends AlarmHandler {
        /**
         * Static and cleared in setUp, because each ring may come through a handler instance the
         * test never holds.
         */
        static final List<String> RUNG = new ArrayList<>();

        public RecordingHandler(Context context) {
            super(context);
        }

        @Override
        public void ringRing(String tag, long nid) {
            RUNG.add(tag + "/" + nid);
        }
    }

    private Application app;
    private ShadowAlarmManager alarms;

    private OwnDataBase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        // the test's own database, alarm store and alarm manager (on this test's application)
        db = new OwnDataBase();
        // The shadow of this application's AlarmManager, read by nextTrigger.
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        RecordingHandler.RUNG.clear();
    }

    @After
    public void tearDown() throws Exception {
        db.close();
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms each round, then asserts
     * once more.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    /**
     * Runs the work on a new single-thread executor and waits up to 10 s, so database calls stay
     * off the main thread.
     */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    /**
     * Returns -1 unless exactly one alarm is scheduled, so a check passes only when there is a
     * single OS alarm at the expected time.
     */
    private long nextTrigger() {
        return alarms.getScheduledAlarms().size() == 1 ? alarms.peekNextScheduledAlarm().getTriggerAtMs() : -1;
    }

    /**
     * Seconds are dropped. For example, 10:15:40 plus one hour gives 11:15, whose trigger is
     * computed for 11:15:00.
     */
    private static int[] hourMinuteIn(long millisFromNow) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + millisFromNow);
        return new int[]{c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    private static AlarmInfoModel stored(String tag, long id, int hour, int minute, int dayOfWeek, long taggierTime) {
        AlarmInfoModel m = new AlarmInfoModel();
        m.setTag(tag);
        m.setNid(id);
        m.setHanlder(RecordingHandler.class.getName());
        m.setHour(hour);
        m.setMinute(minute);
        m.setDay_of_week(dayOfWeek);
        m.setTaggier_time(taggierTime);
        return m;
    }

    @Test
    public void theOneOsAlarmFollowsTheEarliestTrigger() throws Exception {
        CoAlarmManager manager = CoAlarmManager.getInstance(app);
        int[] inTwoHours = hourMinuteIn(2 * 3600_000L);
        int[] inOneHour = hourMinuteIn(3600_000L);
        // Expected times come from the same helper: the two-hour alarm with day mask -1, the
        // one-hour alarm daily.
        long twoHours = CoAlarmManager.alarmToNextTime(inTwoHours[0], inTwoHours[1], 0, -1);
        long oneHour = CoAlarmManager.alarmToNextTime(inOneHour[0], inOneHour[1], 0, EVERY_DAY);

        manager.alarm("wake_up_alarm_clock", 1, inTwoHours[0], inTwoHours[1], -1, RecordingHandler.class);
        waitFor(() -> nextTrigger() == twoHours);

        // an earlier, repeating alarm takes the one OS alarm; the earlier registration is cancelled
        manager.alarm("sleep_remind", 2, inOneHour[0], inOneHour[1], EVERY_DAY, RecordingHandler.class);
        waitFor(() -> nextTrigger() == oneHour);

        // cancelling it gives the OS alarm back to the other one
        manager.cancel("sleep_remind", 2);
        waitFor(() -> nextTrigger() == twoHours);
        // After the cancel, the boot receiver component must be enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, AlarmBootReceiver.class)));
    }

    @Test
    public void theAlarmBroadcastRingsTheDueAlarmAndSetsItsNextDay() throws Exception {
        // a daily alarm whose time came a minute ago; the OS delivers its broadcast now
        int[] aMinuteAgo = hourMinuteIn(-60_000L);
        Calendar fired = Calendar.getInstance();
        fired.set(Calendar.HOUR_OF_DAY, aMinuteAgo[0]);
        fired.set(Calendar.MINUTE, aMinuteAgo[1]);
        fired.set(Calendar.SECOND, 0);
        fired.set(Calendar.MILLISECOND, 0);
        // Near midnight, for example at 00:00:30, the minute just passed is 23:59, which falls
        // later today, so the time moves back a day.
        if (fired.getTimeInMillis() > System.currentTimeMillis()) {
            fired.add(Calendar.DAY_OF_MONTH, -1); // just after midnight
        }
        // The second row's trigger time is three hours ahead, so it is not due when the broadcast
        // arrives.
        long later = System.currentTimeMillis() + 3 * 3600_000L;
        onWorker(() -> {
            CoDataBase.getInstance().alarmInfoDao().insert(stored("wake_up_alarm_clock", 7, aMinuteAgo[0], aMinuteAgo[1], EVERY_DAY, 0));
            CoDataBase.getInstance().alarmInfoDao().insert(stored("little_sleep_remind", 8, 0, 0, -1, later));
            return null;
        });

        // The action and extra key are sent as written, with the intent limited to this package,
        // and the extra carries the time the alarm fired.
        Intent intent = new Intent("com.zentador.android.intent.ALARM");
        intent.setPackage(app.getPackageName());
        intent.putExtra("tigger_time", fired.getTimeInMillis());
        app.sendBroadcast(intent);

        long tomorrow = CoAlarmManager.alarmToNextTime(aMinuteAgo[0], aMinuteAgo[1], 0, EVERY_DAY);
        // After the ring, the expected OS alarm is the earlier of the daily alarm's next day and
        // the next 00:00.
        long earliest = Math.min(tomorrow, CoAlarmManager.alarmToNextTime(0, 0, 0, -1));
        waitFor(() -> nextTrigger() == earliest);
        // Only the due row rings, and the other one does not.
        assertEquals(1, RecordingHandler.RUNG.size());
        assertEquals("wake_up_alarm_clock/7", RecordingHandler.RUNG.get(0));
    }

    @Test
    public void afterABootTheAlarmIsSetAgainAndPassedOneShotsGo() throws Exception {
        int[] inOneHour = hourMinuteIn(3600_000L);
        long passed = System.currentTimeMillis() - 3600_000L;
        onWorker(() -> {
            // A Monday/Friday alarm an hour ahead, and a row whose trigger time passed an hour
            // ago.
            CoDataBase.getInstance().alarmInfoDao().insert(stored("wake_up_alarm_clock", 3, inOneHour[0], inOneHour[1], DayOfWeek.MON | DayOfWeek.FRI, 0));
            CoDataBase.getInstance().alarmInfoDao().insert(stored("sleep_remind", 4, 6, 30, -1, passed));
            return null;
        });
        // Nothing is scheduled before the boot broadcast.
        assertNull(alarms.peekNextScheduledAlarm());

        // The receiver is called directly, as the OS would call it after a boot.
        new AlarmBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        long expected = CoAlarmManager.alarmToNextTime(inOneHour[0], inOneHour[1], 0, DayOfWeek.MON | DayOfWeek.FRI);
        waitFor(() -> nextTrigger() == expected);
        // Polls until the passed row is deleted. A worker failure counts as not deleted yet, so
        // the poll keeps going until the time limit.
        waitFor(() -> {
            try {
                return onWorker(() -> CoDataBase.getInstance().alarmInfoDao().queryByTagAndID("sleep_remind", 4)) == null;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
