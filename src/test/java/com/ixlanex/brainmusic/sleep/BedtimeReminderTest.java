/*
 * Drives the bedtime reminder end to end. SleepPrepareHelper starts SleepAlertService, which
 * schedules an AlarmManager alarm. The alarm's broadcast reaches SleepAlertReceiver, which starts
 * the service again, and the service then starts SleepAlertRingService with a type extra.
 * Robolectric only records service starts and alarms, so the tests take each recorded intent with
 * nextService and feed it to a service controller by hand. setUp clears earlier recorded starts
 * and signs in user 7, and tearDown signs out.
 */
package com.ixlanex.brainmusic.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.broadcast.SleepAlertReceiver;
import com.ixlanex.brainmusic.service.SleepAlertRingService;
import com.ixlanex.brainmusic.service.SleepAlertService;
import com.ixlanex.brainmusic.ui.activity.BeforeSleepRiteActivity;
import com.ixlanex.brainmusic.ui.activity.SleepAlertDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Collections;

/** The bedtime reminder is set for the chosen time, rings then, and its dialog starts the ritual. */
@RunWith(RobolectricTestRunner.class)
public class BedtimeReminderTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        // Leftover starts from earlier tests are dropped, so nextService only sees intents from
        // this test.
        shadowOf(app).clearStartedServices();
        UserInfoRepository.processUpdate("token-7", 7, false, false, false);
    }

    @After
    public void tearDown() {
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    /**
     * Takes recorded service starts in order, discarding those for other services, until one for
     * the wanted class appears. Intents are consumed as they are read, so a second call finds a
     * later start. It fails once the queue is empty.
     */
    private Intent nextService(Class<?> service) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(service.getName())) {
                return started;
            }
        }
        throw new AssertionError("not started: " + service.getSimpleName());
    }

    @Test
    public void theReminderIsSetForTheChosenTimeAndRingsThen() {
        SleepPrepareHelper.setSleepAlertEnable(true);
        SleepPrepareHelper.setSleepAlertTime(22, 30);
        // This records a start of SleepAlertService, and the test builds the service with that
        // same intent, as the system would.
        SleepPrepareHelper.setSleepPrepareAlarmService(app);
        ServiceController<SleepAlertService> service = Robolectric.buildService(SleepAlertService.class,
                nextService(SleepAlertService.class)).create().startCommand(0, 1);

        ShadowAlarmManager os = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm must fire at 22:30 local time, later than now and within the next 24 hours.
        // For example, at 23:00 now it is tomorrow's 22:30.
        ShadowAlarmManager.ScheduledAlarm alarm = os.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(22, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + 24 * 3600 * 1000L);

        // the system's part: at that time the alarm's broadcast reaches the receiver
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The test invokes the receiver directly with the alarm's intent. The service start that
        // the receiver records is then given to the same controller as start id 2.
        assertEquals(SleepAlertReceiver.class.getName(), fired.getComponent().getClassName());
        new SleepAlertReceiver().onReceive(app, fired);
        service.withIntent(nextService(SleepAlertService.class)).startCommand(0, 2);

        Intent ring = nextService(SleepAlertRingService.class);
        // Type 0 is the type this path produces for the reminder sound.
        assertEquals("com.fenroren.sleep.prepare.action.show", ring.getAction());
        assertEquals(0, ring.getIntExtra("type", -1));
    }

    @Test
    public void aReminderSetAgainWithoutTheRitualRingsAsTheBedtimeReminder() {
        SleepPrepareHelper.setSleepAlertEnable(true);
        // first with the ritual's reminder on: midnight has passed, so tomorrow's ritual reminder is set
        ServiceController<SleepAlertService> service = Robolectric.buildService(SleepAlertService.class,
                setTime(0, 0, true)).create().startCommand(0, 1);
        // then the ritual is switched off and bedtime is set for half an hour from now
        Calendar soon = Calendar.getInstance();
        // Taking the hour and minute 30 minutes ahead also works across midnight: at 23:45, the
        // test sets 00:15.
        soon.add(Calendar.MINUTE, 30);
        service.withIntent(setTime(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), false)).startCommand(0, 2);
        // Starts recorded by the two set-time commands are dropped, so the check below only sees
        // what the show action starts.
        shadowOf(app).clearStartedServices();

        // The show action alone must start the ring with type 0, because the later set-time
        // command turned the ritual off.
        service.withIntent(new Intent(app, SleepAlertService.class).setAction("ACTION_SLEEP_ALERT_SHOW")).startCommand(0, 3);

        assertEquals(0, nextService(SleepAlertRingService.class).getIntExtra("type", -1));
    }

    /**
     * Builds an ACTION_SET_SLEEP_TIME intent for SleepAlertService carrying the hour, the minute
     * and whether the ritual reminder is on.
     */
    private Intent setTime(int hour, int minute, boolean ritual) {
        return new Intent(app, SleepAlertService.class).setAction(SleepAlertService.ACTION_SET_SLEEP_TIME)
                .putExtra(SleepAlertService.SET_SLEEP_TIME_HOUR, hour)
                .putExtra(SleepAlertService.SET_SLEEP_TIME_MINUTE, minute)
                .putExtra(SleepAlertService.SET_SLEEP_PREPARE_ENABLE, ritual);
    }

    @Test
    public void theRitualReminderDialogStartsTheRitual() {
        // the reminder's sound is playing (the dialog closes itself when it is not)
        ActivityManager.RunningServiceInfo ringing = new ActivityManager.RunningServiceInfo();
        ringing.service = new ComponentName(app, SleepAlertRingService.class);
        // setServices replaces the shadow's running-service list with this single entry.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(ringing));
        // Type 1 makes the dialog show the tip for starting the ritual, which the next assert
        // checks.
        Intent intent = new Intent(app, SleepAlertDialogActivity.class).putExtra("type", 1);
        SleepAlertDialogActivity dialog = Robolectric.buildActivity(SleepAlertDialogActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.str_click_start_sleep_prepare_tips),
                ((TextView) dialog.findViewById(R.id.tv_sleep_tips)).getText().toString());

        dialog.findViewById(R.id.layout_sleep_click_start).performClick();
        // Draining the looper lets work posted by the click run before the test checks which
        // activity the dialog started.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BeforeSleepRiteActivity.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }
}
