/*
 * Runs a nap from start to ring. A created AlarmService is registered as the bind target, the
 * timer screen opens for nap_id 1, and a tap on the icon starts the countdown. The looper clock
 * then moves past ten minutes. The ring service intent started by then is run, and the test checks
 * that it opens the alarm show screen with the timer-complete type. nextService drains the
 * started-service queue to find the intent of one service class.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.service.LittleSleepRingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/** The user starts a "科学小盹" nap; the countdown runs its ten minutes and the nap's ring screen opens. */
@RunWith(RobolectricTestRunner.class)
public class NapRunTest {

    /**
     * Takes started services in order until one matches; the ones passed over are removed from the
     * queue, and none matching is an error.
     */
    private static Intent nextService(Application app, Class<?> service) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(service.getName())) {
                return started;
            }
        }
        throw new AssertionError("not started: " + service.getSimpleName());
    }

    @Test
    public void aPresetNapCountsDownAndRings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        ScreenTestSupport.clicksReady();
        // the countdown lives in the app's alarm service, which the screen starts and binds
        ServiceController<AlarmService> alarm = Robolectric.buildService(AlarmService.class).create();
        Intent bind = new Intent(app, AlarmService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmService.class),
                alarm.get().onBind(bind));
        AlarmTimerActivity nap = Robolectric.buildActivity(AlarmTimerActivity.class,
                new Intent(app, AlarmTimerActivity.class).putExtra("nap_id", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("科学小盹", ((TextView) nap.findViewById(R.id.tv_title)).getText().toString());
        // Drops the services started during setup, so the later search sees only those started
        // after the tap.
        shadowOf(app).clearStartedServices();

        nap.findViewById(R.id.iv_type_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("结束小憩", ((TextView) nap.findViewById(R.id.tv_type)).getText().toString());
        // the alarm service counts the preset's ten minutes
        assertEquals(10 * 60000L, nap.serviceAlarm.getTimerDuration());

        // The two extra seconds make sure work due exactly at 600000 ms has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(2));
        Intent ring = nextService(app, LittleSleepRingService.class);
        assertEquals("com.fenroren.action.little.sleep.ring", ring.getAction());
        // Runs the ring intent's command with flags 0 and start id 1.
        Robolectric.buildService(LittleSleepRingService.class, ring).create().startCommand(0, 1);
        Intent show = shadowOf(app).getNextStartedActivity();
        // Skips started activities other than AlarmShowActivity; if none is found, show is null
        // when it is read below.
        while (show != null && !show.getComponent().getClassName().equals(AlarmShowActivity.class.getName())) {
            show = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("ACTION_FENROREN_TIMER_COMPLETE", show.getStringExtra("showAlarmRingType"));
    }
}
