package com.fenroren.purealarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.view.EasyPickerView;
import com.fenroren.purealarmclock.alarm.handler.WakeUpClockAlarmHandler;
import com.fenroren.purealarmclock.alarm.service.WakeUpClockAlarmService;
import com.fenroren.purealarmclock.ui.activity.AlarmDelayTimeSettingActivity;
import com.fenroren.purealarmclock.ui.activity.ClockListActivity;
import com.fenroren.commonlib.db.CoDataBase;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PureAlarmClockTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        resetDataBase();
    }

    @After
    public void tearDown() throws Exception {
        resetDataBase();
    }

    /** The database singleton keeps the first test's application: each test opens its own. */
    private static void resetDataBase() throws Exception {
        Field f = CoDataBase.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        Object old = f.get(null);
        if (old != null) {
            ((CoDataBase) old).close();
        }
        f.set(null, null);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue("not done in time", done.getAsBoolean());
    }

    /**
     * The first visit to the list creates the default wake-up alarm and the three reminders
     * (bedtime, nap, pre-sleep), all off, and shows them under the headers "闹钟" and "提醒".
     */
    @Test
    public void theListShowsTheDefaultAlarmAndRemindersUnderTheirHeaders() throws Exception {
        Activity list = Robolectric.buildActivity(ClockListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.clock_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals(rows.getAdapter().getItemViewType(0), rows.getAdapter().getItemViewType(2));
    }

    /** The snooze page shows the current minutes, and saving returns the minutes scrolled to. */
    @Test
    public void theSnoozePageReturnsThePickedMinutes() {
        Intent start = new Intent(app, AlarmDelayTimeSettingActivity.class).putExtra("alarm_delay_time", 5);
        Activity page = Robolectric.buildActivity(AlarmDelayTimeSettingActivity.class, start).setup().get();
        EasyPickerView minutes = page.findViewById(R.id.time_picker_minutes);
        assertEquals(4, minutes.getCurIndex());

        minutes.moveTo(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(7, minutes.getCurIndex());
        page.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(8, shadow.getResultIntent().getIntExtra("alarm_delay_time", -1));
    }

    /** The OS alarm's receiver hands a wake-up alarm (or its snooze) to the ring service. */
    @Test
    public void aDueWakeUpAlarmStartsTheRingService() {
        WakeUpClockAlarmHandler handler = new WakeUpClockAlarmHandler(app);
        handler.ringRing("wake_up_alarm_clock_clock_delay", 7);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(WakeUpClockAlarmService.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getLongExtra("id", -1));

        // other tags are not this handler's
        handler.ringRing("sleep_remind", 8);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
