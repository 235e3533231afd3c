/*
 * Resolves the module services the alarm-clock module uses to reach the main app, each through its
 * ARouter path. The page-info service names the nap page class and starts the sleep-alert dialog
 * activity. The old-clock-remind service turns on reminder switches that SleepPrepareHelper then
 * reads back. Starting PureAlarmService posts a ringing notification whose tap opens MainActivity.
 * setUp first hands ContextUtils the application that these calls use.
 */
package com.ixlanex.brainmusic.moduleservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.OldClockRemindModuleService;
import com.fenroren.commonlib.muduleservice.PageInfoModuleService;
import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.brainmusic.alarm.PureAlarmService;
import com.ixlanex.brainmusic.sleep.SleepPrepareHelper;
import com.ixlanex.brainmusic.ui.activity.AlarmTimerActivity;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.ui.activity.SleepAlertDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pure alarm-clock module reaches the main app's pages, switches and ring through its module services. */
@RunWith(RobolectricTestRunner.class)
public class ClockBridgeTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
    }

    @Test
    public void theClockModuleOpensTheReminderDialogSwitchesTheReminderAndRings() {
        PageInfoModuleService pages = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        assertEquals(AlarmTimerActivity.class, pages.getNapPageClass());
        pages.showSleepAlertDialogPage(app, 1);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(SleepAlertDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The type argument passed to showSleepAlertDialogPage arrives unchanged as the "type"
        // extra.
        assertEquals(1, dialog.getIntExtra("type", -1));
        // The activity is started from the application context, not from an activity, and Android
        // needs FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((dialog.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        OldClockRemindModuleService remind = (OldClockRemindModuleService) ARouter.getInstance()
                .build("/old_clock_remind/module").navigation();
        // The switches are set through the module service and read back through
        // SleepPrepareHelper's static getters, so both sides share the same stored state.
        remind.setEnableSleepRemind(app, true);
        remind.setEnableSleepPrepareRemindConnect(app, true);
        assertTrue(SleepPrepareHelper.isSleepAlertEnable());
        assertTrue(SleepPrepareHelper.isSleepConnectEnable());

        // One create and one start command (flags 0, start id 1) are enough for the service to
        // post its notification under id 10.
        Robolectric.buildService(PureAlarmService.class).create().startCommand(0, 1);
        Notification ringing = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(10);
        assertEquals("唤醒正在响起，点击查看详情", shadowOf(ringing).getContentText().toString());
        // The notification's content intent is a PendingIntent. Its saved intent shows that a tap
        // opens MainActivity with the alarm-complete ring type extra.
        Intent open = shadowOf(ringing.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ACTION_FENROREN_ALARM_COMPLETE", open.getStringExtra("showAlarmRingType"));
    }
}
