package com.fenroren.purealarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.view.EasyPickerView;
import com.fenroren.purealarmclock.alarm.handler.WakeUpClockAlarmHandler;
import com.fenroren.purealarmclock.alarm.service.WakeUpClockAlarmService;
import com.fenroren.purealarmclock.ui.activity.AlarmClockOrRemindSettingActivity;
import com.fenroren.purealarmclock.ui.activity.AlarmDelayTimeSettingActivity;
import com.fenroren.purealarmclock.ui.activity.ClockListActivity;
import com.fenroren.commonlib.db.OwnDataBase;

import androidx.recyclerview.widget.RecyclerView;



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
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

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
    private OwnDataBase db;
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices(); // the Application starts the music service
        ContextUtils.setApp(app);
        db = new OwnDataBase();
    }

    @After
    public void tearDown() throws Exception {
        // the screens go (their bus subscriptions with them)
        for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        db.close();
    }

    private <T extends Activity> T open(org.robolectric.android.controller.ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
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
        Activity list = open(Robolectric.buildActivity(ClockListActivity.class));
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
        Activity page = open(Robolectric.buildActivity(AlarmDelayTimeSettingActivity.class, start));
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
     * A new alarm set to 06:45 on the settings page and saved is stored switched on, and the one OS alarm
     * is set to its next 06:45, less the minutes of its gradual ("no pain") wake (unless those have begun).
     */
    @Test
    public void aNewAlarmSetOnTheSettingsPageIsSavedOnAndScheduled() throws Exception {
        com.ixlanex.brainmusic.ScreenTestSupport.routeFromThisApplication();
        Activity page = open(Robolectric.buildActivity(AlarmClockOrRemindSettingActivity.class,
                new Intent(app, AlarmClockOrRemindSettingActivity.class).putExtra("key_type", 2)));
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

    /** The list's rows, laid out, once it shows n of them. */
    private static RecyclerView rows(Activity list, int n) throws Exception {
        RecyclerView rows = list.findViewById(R.id.clock_list);
        waitFor(() -> rows.getAdapter().getItemCount() == n);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 6000);
        return rows;
    }

    /** The row showing the record with this id. */
    private static RecyclerView.ViewHolder rowOf(RecyclerView rows, long id) {
        java.util.List<?> items = ((me.drakeet.multitype.MultiTypeAdapter) rows.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AlarmClockOrRemindModel && ((AlarmClockOrRemindModel) items.get(i)).getId() == id) {
                return rows.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    /**
     * A member who is not VIP with three alarms sees the "VIP expired" tip above them, which opens the VIP
     * page; switching the nap reminder on in the list stores it on and sets its OS alarm.
     */
    @Test
    public void theListTipsANonVipWithThreeAlarmsAndSwitchesAReminderOn() throws Exception {
        com.ixlanex.brainmusic.ScreenTestSupport.routeFromThisApplication();
        ClockOrRemindPresenter presenter = new ClockOrRemindPresenter();
        for (int i = 0; i < 3; i++) {
            save(presenter.generateDefaultDataModelByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK), AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK);
        }
        long nap = save(presenter.generateDefaultDataModelByType(AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND),
                AlarmClockOrRemindEnum.LITTLE_SLEEP_REMIND).getId();
        Activity list = open(Robolectric.buildActivity(ClockListActivity.class));
        // header, tip, three alarms, header, three reminders
        RecyclerView rows = rows(list, 9);
        View tip = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.helpful_tip_bg);
        assertNotNull(tip);

        tip.performClick();
        Intent vip = com.fenroren.sleeplist.ListsTestSupport.routed();
        assertEquals("com.ixlanex.brainmusic.ui.activity.NewVipJoinV2Activity", vip.getComponent().getClassName());

        android.widget.CompoundButton on = rowOf(rows, nap).itemView.findViewById(R.id.switch_state);
        on.setPressed(true);
        on.performClick();
        waitFor(() -> {
            try {
                return read(nap).isOpen();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // and sets its OS alarm
        ShadowAlarmManager os = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> os.peekNextScheduledAlarm() != null);
    }

    /** An alarm swiped open and deleted (confirmed) is gone, from the records and from the scheduler. */
    @Test
    public void aDeletedAlarmIsGoneWithItsOsAlarm() throws Exception {
        ClockOrRemindPresenter presenter = new ClockOrRemindPresenter();
        save(presenter.generateDefaultDataModelByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK), AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK);
        AlarmClockOrRemindModel alarm = presenter.generateDefaultDataModelByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK);
        alarm.setOpen(true);
        save(alarm, AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK);
        long id = alarm.getId(); // the row its insert wrote back (save reads back the first of the type: the closed one)
        ShadowAlarmManager os = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Activity list = open(Robolectric.buildActivity(ClockListActivity.class));
        RecyclerView rows = rows(list, 7);

        rowOf(rows, id).itemView.findViewById(R.id.menu_btn).performClick();
        // the confirmation comes once the module has counted the alarms
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.fenroren.commonlib.view.SleepRunRecoverDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        AtomicReference<java.util.List<AlarmClockOrRemindModel>> alarms = new AtomicReference<>();
        waitFor(() -> {
            presenter.queryListByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, (ok, found) -> alarms.set(found));
            shadowOf(Looper.getMainLooper()).idle();
            return alarms.get() != null && alarms.get().size() == 1;
        });
        org.junit.Assert.assertNotEquals(id, alarms.get().get(0).getId());
        // and the scheduler holds no alarm of it any more
        AtomicReference<java.util.List<com.fenroren.commonlib.bean.db.AlarmInfoModel>> scheduled = new AtomicReference<>();
        waitFor(() -> {
            com.ixlanex.alarmlib.AlarmRepository.getInstance(app).getAll((status, models) -> scheduled.set(models));
            shadowOf(Looper.getMainLooper()).idle();
            return scheduled.get() != null && scheduled.get().stream().noneMatch(m -> m.getNid() == id);
        });
        // nor the OS: its alarm is cancelled, and, none being left, the boot receiver is switched off (the last step)
        ComponentName boot = new ComponentName(app, com.ixlanex.alarmlib.AlarmBootReceiver.class);
        waitFor(() -> os.peekNextScheduledAlarm() == null
                && app.getPackageManager().getComponentEnabledSetting(boot) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    /**
     * Unlocking the ring screen (the drag's end) opens the sober page and ends the ring; an alarm
     * skipped once (the module's "ignore") stays silent at its next trigger.
     */
    @Test
    public void unlockingTheRingScreenEndsTheRingAndOpensTheSoberPage() throws Exception {
        com.ixlanex.brainmusic.ScreenTestSupport.routeFromThisApplication();
        ClockOrRemindPresenter presenter = new ClockOrRemindPresenter();
        AlarmClockOrRemindModel alarm = presenter.generateDefaultDataModelByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK);
        alarm.setOpen(true);
        long id = save(alarm, AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK).getId();
        ServiceController<WakeUpClockAlarmService> ringing = Robolectric.buildService(WakeUpClockAlarmService.class).create();
        ClockOrRemindRingUtil.setClockOrRemindRingStatus(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK, true);
        ClockRemindModuleService module = (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
        ShadowChoreographer.setPaused(true);
        Activity screen = open(Robolectric.buildActivity(PureClockShowActivity.class, module.goPureClockShowIntent(app, id)));
        shadowOf(app).clearNextStartedActivities();

        ((com.fenroren.purealarmclock.ui.widget.PureClockDragUnlockView) screen.findViewById(R.id.dragUnlockView))
                .getEventListener().onUnlock();
        waitFor(screen::isFinishing);
        Intent sober = shadowOf(app).getNextStartedActivity();
        assertNotNull(sober);
        assertEquals("com.ixlanex.brainmusic.sober.ui.SoberPageActivity", sober.getComponent().getClassName());
        // the system's part: the screen's completion broadcast reaches the ring service's receiver
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent complete = sent.get(sent.size() - 1);
        assertEquals("action_complete_clock_or_remind", complete.getAction());
        for (android.content.BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(complete)) {
            receiver.onReceive(app, complete);
        }
        waitFor(() -> !ClockOrRemindRingUtil.isRingClockOrRemind(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK));
        ringing.destroy();

        // skipped once: the next trigger does not ring, and the skip is used up
        module.ignoreClockOrRemind(id);
        ServiceController<WakeUpClockAlarmService> next = Robolectric.buildService(WakeUpClockAlarmService.class,
                new Intent(app, WakeUpClockAlarmService.class).putExtra("id", id)).create().startCommand(0, 1);
        waitFor(() -> !module.isIgnoreClockOrRemind(id));
        assertEquals(false, ClockOrRemindRingUtil.isRingClockOrRemind(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK));
        next.destroy();
    }

    /** Stores a record as the settings page saves it (scheduling it when it is on) and reads it back. */
    private static AlarmClockOrRemindModel save(AlarmClockOrRemindModel model, AlarmClockOrRemindEnum type) throws Exception {
        ClockOrRemindPresenter presenter = new ClockOrRemindPresenter();
        AtomicReference<Boolean> saved = new AtomicReference<>();
        presenter.insert(model, (ok, nothing) -> saved.set(ok));
        waitFor(() -> saved.get() != null);
        if (model.isOpen()) { // its OS alarm is being set (on CoAlarmManager's thread, which the next test waits for)
            ShadowAlarmManager os = shadowOf((AlarmManager) ContextUtils.getApp().getSystemService(Context.ALARM_SERVICE));
            waitFor(() -> os.peekNextScheduledAlarm() != null);
        }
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
        Activity screen = open(Robolectric.buildActivity(PureClockShowActivity.class, module.goPureClockShowIntent(app, alarm.getId())));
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
     * A one-time bedtime reminder fires: it rings and its notification opens the sleep page; when the user
     * completes it, the ring stops and the reminder is switched off.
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
        // its notification opens the sleep page for the reminder
        android.app.Notification shown = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(200);
        Intent page = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity", page.getComponent().getClassName());
        assertEquals(id, page.getLongExtra("clock_or_remind_record_id", -1));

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
