package com.fenroren.sleepmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.fenroren.sleepmonitor.bean.ReportInfo;
import com.fenroren.sleepmonitor.bean.SleepDetail;
import com.fenroren.sleepmonitor.bean.VoiceInfo;
import com.fenroren.sleepmonitor.db.MonitorDataBase;
import com.fenroren.sleepmonitor.monitor.MonitorConfig;
import com.fenroren.sleepmonitor.monitor.ReportTransform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A night through SleepMonitor and MonitorService: the microphone (Robolectric's AudioRecord
 * shadow) plays a PCM file of a quiet room with two loud bursts; the report comes from the native
 * monitor and report stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepNightTest {

    private Application app;
    private PcmNight source;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetDatabase();
        SleepMonitor.init(app);
    }

    @After
    public void tearDown() throws Exception {
        if (source != null) {
            source.close();
        }
        resetDatabase();
    }

    @Test
    public void nightWithTwoBurstsEndsInAReportWithScoreStagesAndClips() throws Exception {
        // 8 minutes: one full 6-minute chunk during the night, the rest analysed at the stop
        source = new PcmNight(PcmNight.write(8 * 60, 30, 390), 6 * 60 * PcmNight.BYTES_PER_SECOND).install();
        SimpleUserInfoHelper user = new SimpleUserInfoHelper();
        MonitorConfig config = new MonitorConfig(app);

        SleepMonitor.getInstance().start(user);
        Intent start = nextStart(MonitorService.class);
        assertEquals(MonitorService.START, start.getIntExtra(MonitorService.EXTRA_CMD, -1));
        ServiceController<MonitorService> service =
                Robolectric.buildService(MonitorService.class, start).create().startCommand(0, 1);
        setRunning(MonitorService.class);
        assertTrue(SleepMonitor.getInstance().isRuning());
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        // the first chunk is analysed and its clip stored while the night goes on; the rest of
        // the sound comes after that, as it would in real time
        File voiceData = new File(config.getRootpath(), "voicedata.txt");
        PcmNight.waitFor(voiceData::isFile);
        source.open(Long.MAX_VALUE);
        PcmNight.waitFor(source::done);

        final ReportInfo[] report = new ReportInfo[1];
        SleepMonitor.getInstance().stopSleep(user, new ReportTransform<ReportInfo>() {
            @Override public ReportInfo transform(ReportInfo reportInfo) {
                return reportInfo;
            }

            @Override public void report(ReportInfo reportInfo) {
                report[0] = reportInfo;
            }

            @Override public void fail(int code, String msg) {
                throw new AssertionError("report failed " + code);
            }
        });
        Intent stop = nextStart(MonitorService.class);
        assertEquals(MonitorService.STOP, stop.getIntExtra(MonitorService.EXTRA_CMD, -1));
        service.withIntent(stop).startCommand(0, 2);
        PcmNight.waitFor(() -> report[0] != null);

        ReportInfo info = report[0];
        // 7 heard minutes: the burst minutes awake, the 5 quiet ones between them deep
        assertEquals(7, info.getSleepStat().getTotalsleeptime() + info.getSleepStat().getFallsleeptime());
        assertEquals(1, info.getSleepStat().getFallsleeptime());
        List<Integer> stages = new ArrayList<>();
        for (SleepDetail d : info.getSleepDetails()) {
            stages.add(d.getNtype());
            stages.add(d.getNlength());
        }
        assertEquals(java.util.Arrays.asList(1, 1, 3, 5, 1, 1), stages);
        assertEquals(51, info.getSleepScore());
        assertEquals(2, info.getStarNum());
        assertTrue(info.getReportJson(), info.getReportJson().contains("\"stars\":2"));

        // both bursts are kept as clips: 3 s WAV files with a PCM header
        VoiceInfo[] clips = info.getVoiceInfoarray();
        assertEquals(2, clips.length);
        for (VoiceInfo clip : clips) {
            assertEquals(1, clip.getVoiceType());
            assertEquals(3, clip.getVoiceLenS());
            PcmNight.assertWav(new File(clip.getFilePath()), 3 * PcmNight.BYTES_PER_SECOND);
        }
        assertEquals(clips[0].getStartTime() + 360_000, clips[1].getStartTime());

        // the service ended itself and the night's session files are gone
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(new File(config.getRootpath(), "opr.txt").exists());
        assertTrue(new File(config.getRootpath() + "/reportfiles", "report.txt").isFile());
        service.destroy();
    }

    /** The next startService intent for this service (others, such as CleanService, pass by). */
    private Intent nextStart(Class<?> serviceClass) throws Exception {
        final Intent[] found = new Intent[1];
        PcmNight.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                if (i.getComponent() != null && serviceClass.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The system's list of running services, which Robolectric leaves to the test. */
    private void setRunning(Class<?> serviceClass) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, serviceClass);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(Collections.singletonList(info));
    }

    /** MonitorDataBase is a process-wide singleton; each test gets the database of its own app. */
    private static void resetDatabase() throws Exception {
        Field f = MonitorDataBase.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        MonitorDataBase db = (MonitorDataBase) f.get(null);
        if (db != null) {
            db.close();
        }
        f.set(null, null);
    }
}
