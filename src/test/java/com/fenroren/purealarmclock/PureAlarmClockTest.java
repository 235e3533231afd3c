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
import com.fenroren.purealarmclock.ui.activity.AlarmClockOrRemindSettingActivity;
import com.fenroren.purealarmclock.ui.activity.AlarmDelayTimeSettingActivity;
import com.fenroren.purealarmclock.ui.activity.ClockListActivity;
import com.fenroren.commonlib.db.CoDataBase;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;


import com.fenroren.purealarmclock.db.AlarmClockOrRemindRepository;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.WeekRepeatUtil;
import com.fenroren.purealarmclock.alarm.service.SleepRemindAlarmService;
import com.fenroren.purealarmclock.ui.activity.PureClockShowActivity;
import com.fenroren.purealarmclock.ui.presenter.ClockOrRemindPresenter;
import com.fenroren.purealarmclock.util.ClockOrRemindRingUtil;

import android.app.AlarmManager;
import android.content.Context;

import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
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
        shadowOf(app).clearStartedServices(); // the Application starts the music service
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
        // the alarm repository keeps the DAO of the database it first opened
        Field repository = AlarmClockOrRemindRepository.class.getDeclaredField("INSTANCE");
        repository.setAccessible(true);
        repository.set(null, null);
        for (Class<?> c : new Class<?>[]{com.ixlanex.alarmlib.CoAlarmManager.class, com.ixlanex.alarmlib.AlarmRepository.class}) {
            Field instance = c.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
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

    /**
     * Job 2: a new alarm set to 06:45 on the settings page and saved is stored switched on, and the one OS alarm
     * is set to its next 06:45, less the minutes of its gradual ("no pain") wake (unless those have begun).
     */
    @Test
    public void aNewAlarmSetOnTheSettingsPageIsSavedOnAndScheduled() throws Exception {
        com.ixlanex.brainmusic.ScreenTestSupport.routeFromThisApplication();
        Activity page = Robolectric.buildActivity(AlarmClockOrRemindSettingActivity.class,
                new Intent(app, AlarmClockOrRemindSettingActivity.class).putExtra("key_type", 2)).setup().get();
        EasyPickerView hour = page.findViewById(R.id.time_picker_hour);
        EasyPickerView minute = page.findViewById(R.id.time_picker_minutes);
        hour.moveTo(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        minute.moveTo(45);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long saved = System.currentTimeMillis();

        page.findViewById(R.id.img_title_right_button).performClick();
        waitFor(page::isFinishing);
        AtomicReference<AlarmClockOrRemindModel> stored = new AtomicReference<>();
        new ClockOrRemindPresenter().queryOneByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, (ok, found) -> stored.set(found));
        waitFor(() -> stored.get() != null);
        assertEquals(6, stored.get().getClockTimeHour());
        assertEquals(45, stored.get().getClockTimeMinute());
        org.junit.Assert.assertTrue(stored.get().isOpen());

        ShadowAlarmManager os = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> os.peekNextScheduledAlarm() != null);
        int early = stored.get().getNoPainWakeTime();
        java.util.Calendar now = java.util.Calendar.getInstance();
        now.setTimeInMillis(saved);
        boolean begun = now.get(java.util.Calendar.HOUR_OF_DAY) == 6 && now.get(java.util.Calendar.MINUTE) >= 45 - early
                && now.get(java.util.Calendar.MINUTE) < 45;
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(os.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(6, at.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(begun ? 45 : 45 - early, at.get(java.util.Calendar.MINUTE));
        long ahead = at.getTimeInMillis() - saved;
        org.junit.Assert.assertTrue("rings in " + ahead + " ms", ahead > 0 && ahead <= 7 * 24 * 3600_000L);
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

    /** Stores a record as the settings page saves it (scheduling it when it is on) and reads it back. */
    private static AlarmClockOrRemindModel save(AlarmClockOrRemindModel model, AlarmClockOrRemindEnum type) throws Exception {
        ClockOrRemindPresenter presenter = new ClockOrRemindPresenter();
        AtomicReference<Boolean> saved = new AtomicReference<>();
        presenter.insert(model, (ok, nothing) -> saved.set(ok));
        waitFor(() -> saved.get() != null);
        AtomicReference<AlarmClockOrRemindModel> stored = new AtomicReference<>();
        presenter.queryOneByType(type, (ok, found) -> stored.set(found));
        waitFor(() -> stored.get() != null);
        return stored.get();
    }

    private static AlarmClockOrRemindModel read(long id) throws Exception {
        AtomicReference<AlarmClockOrRemindModel> stored = new AtomicReference<>();
        AlarmClockOrRemindRepository.getInstance().queryByDbId(id, (ok, found) -> stored.set(found));
        waitFor(() -> stored.get() != null);
        return stored.get();
    }

    /**
     * The ring screen's snooze: the screen says when it rings again and closes, the ring stops and
     * the one OS alarm is set to the snooze minutes from now.
     */
    @Test
    public void snoozingOnTheRingScreenRingsAgainAfterTheSnoozeMinutes() throws Exception {
        ClockOrRemindPresenter presenter = new ClockOrRemindPresenter();
        AlarmClockOrRemindModel alarm = save(presenter.generateDefaultDataModelByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK),
                AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK);
        assertEquals(5, alarm.getAlarmDelayTime());
        // the alarm is ringing: its service runs and the module opens the ring screen for the record
        ServiceController<WakeUpClockAlarmService> ringing = Robolectric.buildService(WakeUpClockAlarmService.class).create();
        ClockOrRemindRingUtil.setClockOrRemindRingStatus(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, true);
        ClockRemindModuleService module = (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
        // the screen's pulsing rings and sliding hint animate for ever: frames only come when the clock moves
        ShadowChoreographer.setPaused(true);
        Activity screen = Robolectric.buildActivity(PureClockShowActivity.class, module.goPureClockShowIntent(app, alarm.getId())).setup().get();
        ShadowAlarmManager os = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        long clicked = System.currentTimeMillis();

        screen.findViewById(R.id.layout_delay).performClick();
        waitFor(screen::isFinishing);
        // the system's part: the screen's snooze broadcast reaches the ring service's receiver (registered
        // RECEIVER_NOT_EXPORTED, which Robolectric leaves out of an implicit broadcast of the app itself)
        Intent snooze = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("action_delay_clock_or_remind", snooze.getAction());
        for (android.content.BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(snooze)) {
            receiver.onReceive(app, snooze);
        }
        waitFor(() -> os.peekNextScheduledAlarm() != null);

        assertEquals("好，5分钟后再叫你", ShadowToast.getTextOfLatestToast());
        assertEquals(false, ClockOrRemindRingUtil.isRingClockOrRemind(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK));
        long next = os.peekNextScheduledAlarm().getTriggerAtMs();
        // to the minute: five minutes on, seconds dropped
        org.junit.Assert.assertTrue("rings again at " + next, next > clicked + 4 * 60_000L && next <= clicked + 5 * 60_000L);
        ringing.destroy();
    }

    /**
     * A one-time bedtime reminder fires: it rings; when the user completes it, the ring stops and
     * the reminder is switched off.
     */
    @Test
    public void aOneTimeBedtimeReminderRingsAndIsSwitchedOffWhenCompleted() throws Exception {
        ClockOrRemindPresenter presenter = new ClockOrRemindPresenter();
        AlarmClockOrRemindModel reminder = presenter.generateDefaultDataModelByType(AlarmClockOrRemindEnum.SLEEP_REMIND);
        reminder.setOpen(true);
        reminder.setRepeatJson(WeekRepeatUtil.chooseStateList2Json(WeekRepeatUtil.getOnceChooseStateList()));
        long id = save(reminder, AlarmClockOrRemindEnum.SLEEP_REMIND).getId();

        // the OS alarm's handler starts the reminder's service with the record
        ServiceController<SleepRemindAlarmService> service = Robolectric.buildService(SleepRemindAlarmService.class,
                new Intent(app, SleepRemindAlarmService.class).putExtra("id", id)).create().startCommand(0, 1);
        waitFor(() -> ClockOrRemindRingUtil.isRingClockOrRemind(AlarmClockOrRemindEnum.SLEEP_REMIND));

        app.sendBroadcast(new Intent("action_complete_clock_or_remind").putExtra("clock_or_remind_record_id", id));
        waitFor(() -> !ClockOrRemindRingUtil.isRingClockOrRemind(AlarmClockOrRemindEnum.SLEEP_REMIND));
        waitFor(() -> {
            try {
                return !read(id).isOpen();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        service.destroy();
    }
}
