/*
 * Tests the snooze on AlarmShowActivity for a wake-up alarm and for a nap. The test object
 * subscribes itself to OttoBus so that onDelay captures the AlarmDelayEvent posted by a snooze.
 * Each test fakes the running ring service and opens the screen with the alarm type extra, without
 * laying it out, then calls delayShow directly. The alarm test expects a delay target about 8
 * minutes ahead, a stop intent to AlarmRingService, and a finishing screen. The nap test supplies
 * the AlarmService binder that the screen binds to, and expects the timer reset to 5 minutes.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.AlarmDelayEvent;
import com.ixlanex.brainmusic.service.AlarmRingService;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.service.LittleSleepRingService;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

/** The wake-up alarm rings full screen; the user snoozes it for the set minutes. */
@RunWith(RobolectricTestRunner.class)
public class AlarmShowActivityTest {

    /**
     * Stays null until a delay event is posted while this test is registered.
     */
    private AlarmDelayEvent delay;

    @Subscribe
    public void onDelay(AlarmDelayEvent event) {
        delay = event;
    }

    @Test
    public void snoozeStopsTheRingAndMovesTheAlarmOn() {
        Application app = RuntimeEnvironment.getApplication();
        // 8 minutes drives both the "再睡8分钟" label and the expected delay target.
        AlarmHelper.setAlarmDelayTime(8);
        // the ring service is playing (Robolectric leaves the running list to the test)
        ActivityManager.RunningServiceInfo ringing = new ActivityManager.RunningServiceInfo();
        ringing.service = new ComponentName(app, AlarmRingService.class);
        // Robolectric reports no running services unless a test sets them, so the screen sees the
        // ring service only because of this list.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(ringing));
        // as AlarmReceiver opens it when the alarm time comes
        Intent intent = new Intent(app, AlarmShowActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("showAlarmRingType", "ACTION_FENROREN_ALARM_COMPLETE").putExtra("id", 1);
        // not laid out: the unlock slider's endless arrow animation would keep the test's clock running
        AlarmShowActivity activity = Robolectric.buildActivity(AlarmShowActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        assertFalse(activity.isFinishing());
        assertEquals("再睡8分钟", ((TextView) activity.findViewById(R.id.tv_delay_time)).getText().toString());
        // Clearing here means the next started service read below is the one the snooze started.
        shadowOf(app).clearStartedServices();
        // Registered only around the snooze and unregistered in finally, so this test object does
        // not stay on the shared bus.
        OttoBus.getInstance().register(this);
        try {
            // Taken before the call, so the target measured from it is at least the full delay.
            long before = System.currentTimeMillis();
            // the snooze row's click (the screen is not laid out, so ButterKnife's click debounce would never be
            // re-armed: its handler is called as the binder calls it)
            activity.delayShow();

            assertNotNull(delay);
            long target = delay.getDelayTarget() - before;
            // The target must fall in [480,000, 485,000) ms after "before", leaving 5 seconds for
            // the call to run.
            assertTrue(target >= 8 * 60_000L && target < 8 * 60_000L + 5_000L);
        } finally {
            OttoBus.getInstance().unregister(this);
        }
        // After the clear at the top, this must be the stop request sent to the ring service.
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(AlarmRingService.class.getName(), stop.getComponent().getClassName());
        assertEquals("com.fenroren.action.alarmservice.stop", stop.getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNapSnoozedBeforeTheAlarmServiceConnectsRingsAgainInFiveMinutes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the nap's ring is playing
        ActivityManager.RunningServiceInfo ringing = new ActivityManager.RunningServiceInfo();
        ringing.service = new ComponentName(app, LittleSleepRingService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(ringing));
        Intent intent = new Intent(app, AlarmShowActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("showAlarmRingType", "ACTION_FENROREN_TIMER_COMPLETE");
        AlarmShowActivity activity = Robolectric.buildActivity(AlarmShowActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        // the screen's bind has not reached the alarm service yet
        assertNull(activity.serviceAlarm);
        // A real AlarmService is created, and its binder will answer the screen's bindService for
        // that component.
        ServiceController<AlarmService> alarm = Robolectric.buildService(AlarmService.class).create();
        IBinder binder = alarm.get().onBind(new Intent(app, AlarmService.class));
        // With this mapping, the pending bind gets the binder when the main looper next runs.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmService.class), binder);

        activity.delayShow();
        // Idling delivers the service connection, so the snooze made while unconnected reaches
        // AlarmService.
        shadowOf(Looper.getMainLooper()).idle();

        // 5 × 60,000 = 300,000 ms. This test sets no snooze length, yet the nap is expected to
        // ring again in exactly five minutes.
        assertEquals(5 * 60_000L, AIDL_ALARM.Stub.asInterface(binder).getTimerDuration());
        assertTrue(activity.isFinishing());
    }
}
