package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenroren.sleepmonitor.MonitorService;
import com.fenroren.sleepmonitor.PcmNight;
import com.fenroren.sleepmonitor.db.MonitorDataBase;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.IMusicController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import io.realm.Realm;

/**
 * The user starts a night on the sleep screen; the microphone (Robolectric's AudioRecord
 * shadow) hears a quiet 14-minute room; a 3-second press ends the night and its report is stored
 * and opened. A night of 90 minutes or more is shared from that report as a picture of its card.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSleepRunActivityTest {

    private Application app;
    private PcmNight source;
    private IMusicController helperController;
    private ActivityController<NewSleepRunActivity> screen;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ScreenTestSupport.clicksReady();
        resetMonitorDatabase();
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        shadowOf(app).clearStartedServices();
        // a phone always has its battery state as a sticky broadcast
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
        // the screen binds the music service (its help music plays through it)
        helperController = XinChaoMusicHelper.musicController;
        MusicService musicService = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                musicService.onBind(new Intent(app, MusicService.class)));
    }

    @After
    public void tearDown() throws Exception {
        if (source != null) {
            source.close();
        }
        resetMonitorDatabase();
        // the screen goes as the system ends it: paused (its music callbacks removed, the service unbound), then
        // destroyed. The music service is left running: its onDestroy releases the process-wide AudioController,
        // which never registers on the bus again, so every later player in this JVM would stay silent.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        XinChaoMusicHelper.musicController = helperController;
    }

    @Test
    public void startedNightEndsByALongPressInAStoredReport() throws Exception {
        source = new PcmNight(PcmNight.write(14 * 60), Long.MAX_VALUE).install();
        screen = Robolectric.buildActivity(NewSleepRunActivity.class, new Intent(app, NewSleepRunActivity.class)).setup();
        NewSleepRunActivity activity = screen.get();
        ShadowActivity shadow = shadowOf(activity);

        // start: the permission request and the tips screen both say yes
        View button = activity.findViewById(R.id.img_start_or_finish);
        button.performClick();
        ShadowActivity.IntentForResult permission = shadow.getNextStartedActivityForResult();
        assertEquals(PermissionRequestDialogActivity.class.getName(), permission.intent.getComponent().getClassName());
        shadow.receiveResult(permission.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult tips = shadow.getNextStartedActivityForResult();
        assertEquals(SleepRunTipsActivity.class.getName(), tips.intent.getComponent().getClassName());
        shadow.receiveResult(tips.intent, Activity.RESULT_OK, null);
        while (shadow.getNextStartedActivity() != null) {
            // the two screens above, also kept in the plain list
        }

        // the monitor service is started, as the system would run it
        Intent start = nextStart();
        assertEquals(1, start.getIntExtra("COMMAND", -1)); // START
        ServiceController<MonitorService> service =
                Robolectric.buildService(MonitorService.class, start).create().startCommand(0, 1);
        setRunning(true);
        PcmNight.waitFor(source::done);

        // a 3-second press on the same button ends the night
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent stop = nextStart();
        assertEquals(2, stop.getIntExtra("COMMAND", -1)); // STOP
        service.withIntent(stop).startCommand(0, 2);
        PcmNight.waitFor(() -> shadow.peekNextStartedActivity() != null);
        setRunning(false);

        // under 90 minutes: the short report screen of the stored night
        Intent report = shadow.getNextStartedActivity();
        assertEquals(SleepFinishActivity.class.getName(), report.getComponent().getClassName());
        int id = report.getIntExtra("id", -1);
        Realm realm = Realm.getDefaultInstance();
        SleepRecordRealm night = realm.where(SleepRecordRealm.class).equalTo("localID", id).findFirst();
        assertNotNull(night);
        assertEquals(7, night.getUserId());
        assertTrue(night.getDuration() >= 10 * 60_000L);
        String duration = Utils.getDurationTextEn(night.getDuration());
        realm.close();
        assertTrue(activity.isFinishing());
        service.destroy();
        // the night's short report opens with its duration; a night this short offers no share
        SleepFinishActivity finish = Robolectric.buildActivity(SleepFinishActivity.class, report).setup().get();
        assertEquals(duration, ((TextView) finish.findViewById(R.id.tv_sleep_duration)).getText().toString());
        assertEquals(View.GONE, finish.findViewById(R.id.tv_sleep_finish_share).getVisibility());
    }

    /** A night of 90 minutes or more offers the share: its card shows the night and the user, and a share way hands on its picture. */
    @Test
    public void aLongNightsCardIsShared() throws Exception {
        Member member = new Member();
        member.setId(7);
        member.setToken("t-7");
        member.setName("小眠");
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        long start = 1_765_750_000_000L;
        SleepRecordRealm night = new SleepRecordRealm();
        night.setLocalID(4);
        night.setUserId(7);
        night.setStartTime(start);
        night.setEndTime(start + 8 * 3_600_000L);
        night.setDuration(8 * 3_600_000L);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(night);
        realm.commitTransaction();
        realm.close();

        SleepFinishActivity finish = Robolectric.buildActivity(SleepFinishActivity.class,
                new Intent(app, SleepFinishActivity.class).putExtra("id", 4)).setup().get();
        finish.findViewById(R.id.tv_sleep_finish_share).performClick();
        View card = finish.findViewById(R.id.layout_share_view);
        TextView sleep = finish.findViewById(R.id.tv_share_sleep_time);
        assertEquals(card, sleep.getParent());
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm");
        assertEquals(hours.format(new Date(start)), sleep.getText().toString());
        assertEquals(hours.format(new Date(start + 8 * 3_600_000L)), ((TextView) card.findViewById(R.id.tv_share_wake_time)).getText().toString());
        assertEquals("小眠", ((TextView) card.findViewById(R.id.tv_share_user_name)).getText().toString());
        View panel = finish.findViewById(R.id.layout_share);
        ScreenTestSupport.fadedIn(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        finish.findViewById(R.id.layout_shareQQ).performClick();
        PcmNight.waitFor(() -> panel.getVisibility() == View.GONE);
        ScreenTestSupport.sharedPictureOf(card);
    }

    /** The next startService intent for the monitor service (others pass by). */
    private Intent nextStart() throws Exception {
        final Intent[] found = new Intent[1];
        PcmNight.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                if (i.getComponent() != null && MonitorService.class.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The system's list of running services, which Robolectric leaves to the test. */
    private void setRunning(boolean running) {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (!running) {
            shadowOf(am).setServices(Collections.emptyList());
            return;
        }
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, MonitorService.class);
        shadowOf(am).setServices(Collections.singletonList(info));
    }

    /** MonitorDataBase is a process-wide singleton; each test gets the database of its own app. */
    private static void resetMonitorDatabase() throws Exception {
        Field f = MonitorDataBase.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        MonitorDataBase db = (MonitorDataBase) f.get(null);
        if (db != null) {
            db.close();
        }
        f.set(null, null);
    }
}
