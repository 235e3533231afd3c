/*
 * Runs one monitored night end to end over a bound service. Each test builds MonitorService with
 * Robolectric and registers its binder with the shadow application, so that SleepMonitor.connect()
 * is answered with it. A MonitorController built from the client's session token then begins and
 * stops the night. State changes arrive through the registered callback and are collected in a
 * list, and each step waits on that list through PcmNight.waitFor rather than on a fixed time. The
 * PcmNight source is installed before the service is built, feeds the audio the night listens to,
 * and is closed after each test.
 */
package com.zentador.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;

import com.fenroren.sleepmonitor.PcmNight;
import com.zentador.android.bean.MonitorInfo;
import com.zentador.android.bean.PeriodInfo;
import com.zentador.android.bean.SleepParam;
import com.zentador.android.bean.VoiceInfo;
import com.zentador.android.monitor.MonitorState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A night through the monitor SDK copy: a client connects to MonitorService, begins through its
 * session token, and gets the MonitorInfo worked out by the native monitor stand-in at the stop.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkNightTest {

    /**
     * Kept as a field rather than a local so that tearDown can close the installed source even
     * when an assertion fails partway through a test.
     */
    private PcmNight source;

    @After
    public void tearDown() throws Exception {
        // JUnit builds a new instance for each test, so the field is still null only when the test
        // failed before install() returned.
        if (source != null) {
            source.close();
        }
    }

    @Test
    public void clientBeginsAndStopsANightAndReadsItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The night reads its sound from this source until source.done() reports it is used up;
        // the test waits for that before it stops the night.
        source = new PcmNight(PcmNight.write(3 * 60, 30), Long.MAX_VALUE).install();
        ServiceController<MonitorService> service = Robolectric.buildService(MonitorService.class).create();
        // The binder is taken straight from onBind because Robolectric binds no service by itself.
        // The shadow application is told to hand this binder to any bindService call for
        // MonitorService's component name.
        IBinder binder = service.get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MonitorService.class), binder);

        // A one-element array, because the anonymous callback can only capture effectively final
        // locals; onConnected writes it and the waitFor condition reads it.
        final boolean[] connected = new boolean[1];
        SleepMonitor client = new SleepMonitor(app, new SleepMonitor.ConnectionCallback() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        });
        client.connect();
        // connect() completes asynchronously, and the session token is read only after
        // onConnected, because MonitorController is built from it.
        PcmNight.waitFor(() -> connected[0]);

        MonitorController controller = new MonitorController(app, client.getSessionToken());
        final List<Integer> states = new ArrayList<>();
        controller.registerCallback(new MonitorController.Callback() {
            @Override
            public void onMonitorStateChanged(int state) {
                states.add(state);
            }
        });
        PcmNight.waitFor(() -> true);
        // Before any begin, and with the callback registered, the controller reports
        // STATE_PREPARE.
        assertEquals(MonitorState.STATE_PREPARE, controller.getMonitorState());

        // The assertions below read these values back as userId "u7", gender 2, age 35 and extra
        // "night-1".
        controller.begin(new SleepParam("u7", 2, 35, "night-1"));
        PcmNight.waitFor(() -> states.contains(MonitorState.STATE_RUNNING));
        assertEquals("u7", controller.getUserId());
        assertTrue(controller.getMonitorStartTime() > 0);
        // While the night runs the service is in the foreground, which the shadow records as its
        // last foreground notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        // The wall time taken once the source is used up is the upper bound for the clip's start
        // time checked below.
        PcmNight.waitFor(source::done);
        long heard = System.currentTimeMillis();
        // The night is ended by this call and not by itself, so isAutoEnd is false and the service
        // then stops itself.
        controller.stop();
        PcmNight.waitFor(() -> states.contains(MonitorState.STATE_FINISHED));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        MonitorInfo info = controller.getMonitorResult();
        assertNotNull(info);
        assertEquals(35, info.getAge());
        assertEquals(2, info.getGender());
        assertEquals("night-1", info.getExtra());
        assertFalse(info.isAutoEnd());
        // 2 whole minutes heard: the burst minute is awake, the night never settled into sleep
        assertEquals(2, info.getSleepStat().fallsleeptime);
        // Every period has to be AWAKE, and their durations have to add up to the same 2 minutes
        // as fallsleeptime.
        int minutes = 0;
        for (PeriodInfo p : info.getPeriodInfos()) {
            assertEquals(PeriodInfo.AWAKE, p.getPeriod_type());
            minutes += p.getPeriod_duration();
        }
        assertEquals(2, minutes);
        // One envdb value per whole minute heard, 2 here; the first, the minute with the burst,
        // has to be louder than the second.
        assertEquals(2, info.getVoiceStat().envdb.length);
        assertTrue(info.getVoiceStat().envdb[0] > info.getVoiceStat().envdb[1]);
        // The report itself is the assertion message, so a failure prints the JSON that lacks the
        // score key.
        assertTrue(info.getSleepReportData(), info.getSleepReportData().contains("\"score\":"));

        // the burst is kept as a 3 s clip
        assertEquals(1, info.getVoiceInfoarray().size());
        VoiceInfo clip = info.getVoiceInfoarray().get(0);
        assertEquals(1, clip.voice_type);
        assertEquals(3, clip.voice_duration);
        // 30 s into the listening, which begins after the start time and before the sound is all heard
        assertTrue(clip.voice_start_time >= controller.getMonitorStartTime() + 30_000);
        assertTrue(clip.voice_start_time <= heard + 30_000);
        // Three seconds of PCM (3 * BYTES_PER_SECOND bytes) are expected in the clip's WAV file.
        PcmNight.assertWav(new File(clip.voice_filepath), 3 * PcmNight.BYTES_PER_SECOND);
        service.destroy();
    }

    @Test
    public void beginWhileTheNightRunsIsAnsweredWithRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the state changes matter in this test, so the source is shorter and no result is
        // read.
        source = new PcmNight(PcmNight.write(60), Long.MAX_VALUE).install();
        ServiceController<MonitorService> service = Robolectric.buildService(MonitorService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MonitorService.class),
                service.get().onBind(null));

        final boolean[] connected = new boolean[1];
        SleepMonitor client = new SleepMonitor(app, new SleepMonitor.ConnectionCallback() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        });
        client.connect();
        PcmNight.waitFor(() -> connected[0]);
        MonitorController controller = new MonitorController(app, client.getSessionToken());
        final List<Integer> states = new ArrayList<>();
        controller.registerCallback(new MonitorController.Callback() {
            @Override
            public void onMonitorStateChanged(int state) {
                states.add(state);
            }
        });
        controller.begin(new SleepParam("u7", 2, 35, "night-1"));
        PcmNight.waitFor(() -> states.contains(MonitorState.STATE_RUNNING));

        // begun again while it runs: the night goes on and the caller hears so
        states.clear();
        // The list was cleared just before, so only a STATE_RUNNING reported in answer to this
        // second begin satisfies the wait.
        controller.begin(new SleepParam("u7", 2, 35, "night-1"));
        PcmNight.waitFor(() -> states.contains(MonitorState.STATE_RUNNING));

        // Reaching STATE_FINISHED after one stop shows that the second begin left the first night
        // running rather than starting another.
        controller.stop();
        PcmNight.waitFor(() -> states.contains(MonitorState.STATE_FINISHED));
        service.destroy();
    }
}
