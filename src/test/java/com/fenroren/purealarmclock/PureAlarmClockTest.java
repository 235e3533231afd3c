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
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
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
