/*
 * Drives whole nights of sleep monitoring under Robolectric. SleepMonitor's start, stop, recover
 * and report calls queue startService intents. The tests pick these up with nextStart and hand
 * them to MonitorService or CleanService through ServiceController, as the system would. Sound
 * comes from PcmNight installed as the AudioRecord source, while interrupted nights are written
 * straight through MonitorRepository. Reports land in a ReportCatcher and are checked as stage
 * lists, scores and report JSON. stopSleep's timeout runs on a TestScheduler hooked in as the Rx
 * computation scheduler, and each test gets a fresh MonitorDataBase.
 */
package com.fenroren.sleepmonitor;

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
import android.media.AudioRecord;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenroren.sleepmonitor.bean.ReportInfo;
import com.fenroren.sleepmonitor.bean.SleepUserInfo;
import com.fenroren.sleepmonitor.data.MonitorRepository;
import com.fenroren.sleepmonitor.util.TimeUtils;
import com.fenroren.sleepmonitor.bean.SleepDetail;
import com.fenroren.sleepmonitor.bean.VoiceInfo;
import com.fenroren.sleepmonitor.db.MonitorDataBase;
import com.fenroren.sleepmonitor.monitor.MonitorConfig;
import com.fenroren.sleepmonitor.monitor.ReportTransform;
import com.fenroren.sleepmonitor.util.FileUitls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * A night through SleepMonitor and MonitorService: the microphone (Robolectric's AudioRecord
 * shadow) plays a PCM file of a quiet room with two loud bursts; the report comes from the native
 * monitor and report stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepNightTest {

    /**
     * The Robolectric application of the current test; services are started and broadcasts sent
     * through it.
     */
    private Application app;
    /**
     * The microphone of the test, if any. tearDown closes it, which clears the AudioRecord source
     * provider and closes the PCM stream.
     */
    private PcmNight source;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Emptied so that nextStart only finds intents queued by this test.
        shadowOf(app).clearStartedServices(); // the Application starts the music service
        // Drops the database singleton before init, so SleepMonitor and the repositories open it
        // for this test's application.
        resetDatabase();
        SleepMonitor.init(app);
    }

    @After
    public void tearDown() throws Exception {
        if (source != null) {
            source.close();
        }
        // Closes and drops the database again, so the next test cannot see this test's rows.
        resetDatabase();
    }

    @Test
    public void nightWithTwoBurstsEndsInAReportWithScoreStagesAndClips() throws Exception {
        // 8 minutes: one full 6-minute chunk during the night, the rest analysed at the stop
        source = new PcmNight(PcmNight.write(8 * 60, 30, 390), 6 * 60 * PcmNight.BYTES_PER_SECOND).install();
        // The source serves only the first 360 s (6 × 60 × 16000 bytes) until open lifts the
        // limit. The burst at 30 s therefore falls in the first chunk and the one at 390 s in the
        // rest.
        SimpleUserInfoHelper user = new SimpleUserInfoHelper();
        MonitorConfig config = new MonitorConfig(app);

        ServiceController<MonitorService> service = startNight(user);
        assertTrue(SleepMonitor.getInstance().isRuning());
        // A foreground notification shows that the START command took the service to the
        // foreground.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        // the first chunk is analysed and its clip stored while the night goes on; the rest of
        // the sound comes after that, as it would in real time
        File voiceData = new File(config.getRootpath(), "voicedata.txt");
        // Polls the main looper (for up to 120 s) until the file exists; only then is the byte
        // limit lifted.
        PcmNight.waitFor(voiceData::isFile);
        source.open(Long.MAX_VALUE);
        // done() turns true once a read hits the end of the file, that is, after all 480 seconds
        // have been served.
        PcmNight.waitFor(source::done);

        ReportInfo info = stopNight(service, user);
        // 7 heard minutes: the burst minutes awake, the 5 quiet ones between them deep
        assertEquals(7, info.getSleepStat().getTotalsleeptime() + info.getSleepStat().getFallsleeptime());
        assertEquals(1, info.getSleepStat().getFallsleeptime());
        // stages flattens each detail to type and length, so this is three stages: type 1 for 1
        // minute, type 3 for 5, type 1 for 1, adding up to the 7 minutes above.
        assertEquals(java.util.Arrays.asList(1, 1, 3, 5, 1, 1), stages(info));
        assertEquals(51, info.getSleepScore());
        assertEquals(2, info.getStarNum());
        // the report texts as the report screen reads them: score and stars, no interruption, the week's first night
        JSONObject text = JSON.parseObject(info.getReportJson());
        assertEquals(51, text.getJSONObject("sleepquality").getIntValue("totalscore"));
        assertEquals(2, text.getJSONObject("sleepquality").getIntValue("starnum"));
        assertEquals(1, text.getJSONObject("interupt").getIntValue("level"));
        assertEquals(1, text.getJSONObject("weekreport").getIntValue("iconidx"));

        // both bursts are kept as clips: 3 s WAV files with a PCM header
        VoiceInfo[] clips = info.getVoiceInfoarray();
        assertEquals(2, clips.length);
        for (VoiceInfo clip : clips) {
            assertEquals(1, clip.getVoiceType());
            assertEquals(3, clip.getVoiceLenS());
            // 3 × 16000 = 48000 data bytes, so each file must be 48044 bytes with its 44-byte
            // header.
            PcmNight.assertWav(new File(clip.getFilePath()), 3 * PcmNight.BYTES_PER_SECOND);
        }
        // The second clip starts 360 000 ms after the first: the 390 s burst less the 30 s one.
        assertEquals(clips[0].getStartTime() + 360_000, clips[1].getStartTime());

        // the service ended itself and the night's session files are gone
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The night's ops file is removed, while report.txt stays under reportfiles.
        assertFalse(new File(config.getRootpath(), "opr.txt").exists());
        assertTrue(new File(config.getRootpath() + "/reportfiles", "report.txt").isFile());
        service.destroy();
    }

    @Test
    public void interruptedNightIsFoundAndRecoveredIntoOneReport() throws Exception {
        MonitorConfig config = new MonitorConfig(app);
        // A night begun 10 minutes ago with 6 stored minutes and no clips.
        storeInterruptedNight(config, 10, false);
        // Slots: [0] status, [1] alive, [2] set once the callback has run. An array lets the
        // lambda write them.
        final boolean[] answer = new boolean[3];
        SleepMonitor.getInstance().existBreakOffSleep(-1, (status, alive) -> {
            answer[0] = status;
            answer[1] = alive;
            answer[2] = true;
        });
        PcmNight.waitFor(() -> answer[2]);
        // unfinished, begun less than 20 hours ago
        assertTrue(answer[0]);
        assertTrue(answer[1]);

        // Two quiet minutes with no byte limit, heard after the restart.
        source = new PcmNight(PcmNight.write(2 * 60), Long.MAX_VALUE).install();
        SimpleUserInfoHelper user = new SimpleUserInfoHelper();
        SleepMonitor.getInstance().recoverSleep(user);
        // recoverSleep queues a start intent, which must carry the RECOVER command.
        Intent recover = nextStart(MonitorService.class);
        assertEquals(MonitorService.RECOVER, recover.getIntExtra(MonitorService.EXTRA_CMD, -1));
        ServiceController<MonitorService> service =
                Robolectric.buildService(MonitorService.class, recover).create().startCommand(0, 1);
        // Lists the service as running, as the system would, before stopNight asks SleepMonitor to
        // stop it.
        setRunning(MonitorService.class);
        // Waits until all sound has been read and the recovered service is in the foreground.
        PcmNight.waitFor(() -> source.done() && shadowOf(service.get()).getLastForegroundNotification() != null);

        ReportInfo info = stopNight(service, user);
        // the 6 stored minutes and the one heard after the restart asleep, the 3 not heard unknown;
        // the restart counts as one interruption
        assertEquals(java.util.Arrays.asList(3, 7, 4, 3), stages(info));
        assertEquals(1, info.getIntrNum());
        assertEquals(46, info.getSleepScore());
        service.destroy();
    }

    @Test
    public void reportOnlyKeepsTheVoiceClipAndCleanServiceDropsTheRest() throws Exception {
        MonitorConfig config = new MonitorConfig(app);
        // files[0] (voice1) is stored with voiceType 1 and files[1] (sound2) with voiceType 0.
        File[] clips = storeInterruptedNight(config, 10, true);
        SimpleUserInfoHelper user = new SimpleUserInfoHelper();
        ReportCatcher catcher = new ReportCatcher();
        // onlyReport records nothing and queues a GENREPORT command for the stored night.
        SleepMonitor.getInstance().onlyReport(user, catcher);
        Intent report = nextStart(MonitorService.class);
        assertEquals(MonitorService.GENREPORT, report.getIntExtra(MonitorService.EXTRA_CMD, -1));
        ServiceController<MonitorService> service =
                Robolectric.buildService(MonitorService.class, report).create().startCommand(0, 1);
        PcmNight.waitFor(() -> catcher.report != null);

        ReportInfo info = catcher.report;
        // 6 heard minutes, deep (the clip's minute awake), of a night begun 10 minutes ago
        assertEquals(java.util.Arrays.asList(1, 1, 3, 5, 4, 4), stages(info));
        assertEquals(1, info.getVoiceInfoarray().length);
        // The clip that remains is the one stored with voiceType 1.
        assertEquals(clips[0].getPath(), info.getVoiceInfoarray()[0].getFilePath());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(new File(config.getRootpath(), "opr.txt").exists());

        // the session's data was cleared: CleanService deletes the clips left in the database
        Intent clean = nextStart(CleanService.class);
        // CleanService is run from the intent queued at the end of the report.
        ServiceController<CleanService> cleaner =
                Robolectric.buildService(CleanService.class, clean).create().startCommand(0, 1);
        // Waits until sound2 is deleted and CleanService has stopped itself.
        PcmNight.waitFor(() -> !clips[1].exists() && shadowOf(cleaner.get()).isStoppedBySelf());
        assertTrue(clips[0].isFile());
        // Room only answers off the main thread, hence inBackground.
        assertEquals(0, inBackground(() -> MonitorDataBase.getInstance(app).voiceDao().queryAll().size()).intValue());
        service.destroy();
    }

    @Test
    public void phoneUseFaceUpAndLowBatteryInterruptTheNight() throws Exception {
        // Seven quiet minutes, with only the first 360 s served until open.
        source = new PcmNight(PcmNight.write(7 * 60), 6 * 60 * PcmNight.BYTES_PER_SECOND).install();
        MonitorConfig config = new MonitorConfig(app);
        // MODE_ROLL is the face-down mode whose turn-up and put-down commands count as phone use.
        SimpleUserInfoHelper user = new SimpleUserInfoHelper() {
            @Override
            public int monitorMode() {
                return MODE_ROLL;
            }
        };
        ServiceController<MonitorService> service = startNight(user);
        // Waits for the first chunk's analysis, so the commands below fall inside a running night.
        PcmNight.waitFor(new File(config.getRootpath(), "voicedata.txt")::isFile);

        // face-down mode: the phone turned up interrupts, put down again continues
        SleepMonitor.getInstance().turnOnPhone();
        // Each SleepMonitor command queues another start intent, which goes to the same service
        // with a rising startId (2, 3, 4).
        service.withIntent(nextStart(MonitorService.class)).startCommand(0, 2);
        SleepMonitor.getInstance().turnOffPhone();
        service.withIntent(nextStart(MonitorService.class)).startCommand(0, 3);
        // screen on and off again
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // 1 opens the night, then each phone use writes 3 and then 4: once for the turn-up and
        // once for the screen being on.
        PcmNight.waitFor(() -> "1,3,4,3,4,".equals(ops(config)));
        // with the screen off, face-down commands count no more
        SleepMonitor.getInstance().turnOnPhone();
        // After this command the ops must stay as they are (see the assert below), because the
        // screen is off.
        service.withIntent(nextStart(MonitorService.class)).startCommand(0, 4);

        // low battery pauses monitoring and frees the microphone; charging resumes it
        AudioRecord first = source.record();
        // Sent sticky, so receivers registered later still get it. Level 10 of scale 100 is 10%.
        app.sendStickyBroadcast(battery(10, BatteryManager.BATTERY_STATUS_DISCHARGING));
        PcmNight.waitFor(() -> first.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED);
        app.sendStickyBroadcast(battery(12, BatteryManager.BATTERY_STATUS_CHARGING));
        // A different AudioRecord reading from the source shows that recording has restarted.
        PcmNight.waitFor(() -> source.record() != first);
        // 5 and 6 are the pause at low battery and the resume on charging.
        assertEquals("1,3,4,3,4,5,6,", ops(config));
        source.open(Long.MAX_VALUE);
        PcmNight.waitFor(source::done);

        ReportInfo info = stopNight(service, user);
        // Two interruptions: the two 3,4 pairs. The 5,6 pause does not add one.
        assertEquals(2, info.getIntrNum());
        assertEquals(2, info.getInteruptDetails().length);
        service.destroy();
    }

    @Test
    public void alarmTimeReachedDuringTheNightStartsTheAlarm() throws Exception {
        // Ten quiet seconds with no byte limit.
        source = new PcmNight(PcmNight.write(10), Long.MAX_VALUE).install();
        // The alarm is due one second after the night starts.
        final long alarm = System.currentTimeMillis() + 1000;
        SimpleUserInfoHelper user = new SimpleUserInfoHelper() {
            @Override
            public long getAlarmClock() {
                return alarm;
            }
        };
        ServiceController<MonitorService> service = startNight(user);
        // nextStarted keeps idling the main looper until the alarm intent appears, so the clock
        // has passed the alarm time by then.
        Intent ring = nextStarted(i -> "com.fenroren.monitor.action.alarmservice".equals(i.getAction()));
        assertEquals("com.ixlanex.brainmusic", ring.getPackage());
        assertTrue(System.currentTimeMillis() >= alarm);
        stopNight(service, user);
        service.destroy();
    }

    /**
     * The analysis rules of a report: minutes of phone use (ops 3..4) are awake and count as an interruption, a
     * monitor pause (5..6, as at low battery) is not heard; the score adds 8 hours' share of sleep, a quarter of
     * it deep and 20 less 5 an interruption; with two earlier nights this week the week report is ready.
     */
    @Test
    public void reportRulesForPhoneUsePausesAndTheWeek() throws Exception {
        MonitorConfig config = new MonitorConfig(app);
        MonitorRepository repository = new MonitorRepository(config, app);
        // The night began 30 minutes before now, in seconds.
        long begin = TimeUtils.curSec() - 30 * 60;
        // Offsets in seconds with op codes: start at 0, phone use from 600 to 780 (180 s), monitor
        // pause from 1200 to 1500 (300 s).
        long[][] ops = {{0, 1}, {600, 3}, {780, 4}, {1200, 5}, {1500, 6}};
        for (long[] op : ops) {
            repository.addOperation(begin + op[0], (int) op[1]);
        }
        // Thirty values, one per minute of the 30-minute night, as storeInterruptedNight stores
        // six for six minutes.
        repository.updateVoiceStat(String.join(",", Collections.nCopies(30, "24")));
        SleepUserInfo stored = new SleepUserInfo();
        stored.setUserId(-1);
        repository.updateUserInfo(stored);
        // Two earlier nights of 8 hours (28 800 s) each, beginning one and two days before this
        // one.
        SimpleUserInfoHelper user = new SimpleUserInfoHelper() {
            @Override
            public List<String> regularData() {
                return java.util.Arrays.asList((begin - 86400) + "," + (begin - 86400 + 28800),
                        (begin - 2 * 86400) + "," + (begin - 2 * 86400 + 28800));
            }
        };
        ReportCatcher catcher = new ReportCatcher();
        SleepMonitor.getInstance().onlyReport(user, catcher);
        ServiceController<MonitorService> service =
                Robolectric.buildService(MonitorService.class, nextStart(MonitorService.class)).create().startCommand(0, 1);
        PcmNight.waitFor(() -> catcher.report != null);

        ReportInfo info = catcher.report;
        // Type 3 lasts 10 + 6 + 5 = 21 minutes, the 21 in the score note below. The type 4 run of
        // 5 minutes covers the 300 s pause, and all lengths add up to 30.
        assertEquals(java.util.Arrays.asList(3, 10, 1, 4, 3, 6, 4, 5, 3, 5), stages(info));
        assertEquals(1, info.getIntrNum());
        // 780 − 600 = 180 seconds of phone use.
        assertEquals(180, info.getInteruptDetails()[0].getInteruptlength());
        assertEquals(47, info.getSleepScore()); // 50 * 21 / 480 + 30 + 15
        JSONObject text = JSON.parseObject(info.getReportJson());
        assertEquals(2, text.getJSONObject("interupt").getIntValue("level"));
        assertEquals(3, text.getJSONObject("weekreport").getIntValue("iconidx"));
        service.destroy();
    }

    @Test
    public void nightBegunOver20HoursAgoIsReportedAsThePhoneHavingDied() throws Exception {
        // A night begun 21 hours ago, past the 20-hour limit.
        storeInterruptedNight(new MonitorConfig(app), 21 * 60, false);
        final boolean[] answer = new boolean[3];
        SleepMonitor.getInstance().existBreakOffSleep(-1, (status, alive) -> {
            answer[0] = status;
            answer[1] = alive;
            answer[2] = true;
        });
        PcmNight.waitFor(() -> answer[2]);
        assertTrue(answer[0]);
        // Unfinished, but begun too long ago to count as still alive.
        assertFalse(answer[1]);
    }

    @Test
    public void noReportWithin22SecondsFailsWithCode1AndClearsTheNight() throws Exception {
        MonitorConfig config = new MonitorConfig(app);
        storeInterruptedNight(config, 10, false);
        // a service the system lists as running, which never answers
        setRunning(MonitorService.class);
        // Replaces the Rx computation scheduler, so the stop timeout moves only when the test
        // advances this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            final int[] code = new int[1];
            SleepMonitor.getInstance().stopSleep(new SimpleUserInfoHelper(), new ReportCatcher() {
                @Override public void fail(int c, String msg) {
                    code[0] = c;
                }
            });
            // Runs work scheduled for the current virtual time; after this the STOP intent is in
            // the queue.
            clock.triggerActions();
            Intent stop = nextStart(MonitorService.class);
            assertEquals(MonitorService.STOP, stop.getIntExtra(MonitorService.EXTRA_CMD, -1));
            // 21 virtual seconds are still inside the timeout: no failure yet, and the ops file is
            // still there.
            clock.advanceTimeBy(21, TimeUnit.SECONDS);
            // The condition is already true, so this only idles the main looper once, letting
            // posted callbacks run.
            PcmNight.waitFor(() -> true);
            assertEquals(0, code[0]);
            assertTrue(new File(config.getRootpath(), "opr.txt").exists());
            // The 22nd second reaches the timeout.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            PcmNight.waitFor(() -> code[0] != 0);
            assertEquals(1, code[0]);
            // The timeout cleared the night's ops file.
            assertFalse(new File(config.getRootpath(), "opr.txt").exists());
        } finally {
            // Resets the hooks in finally, so later tests get the real computation scheduler.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void anAnswerAfterTheTimeoutMakesNoReportOfTheClearedNight() throws Exception {
        MonitorConfig config = new MonitorConfig(app);
        // Stores an earlier night's report, which the late answer below must not deliver as this
        // night's.
        new MonitorRepository(config, app).saveReport(TimeUtils.curSec() - 86400, "{}"); // an earlier night's
        storeInterruptedNight(config, 10, false);
        setRunning(MonitorService.class);
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            final List<String> heard = new ArrayList<>();
            SleepMonitor.getInstance().stopSleep(new SimpleUserInfoHelper(), new ReportCatcher() {
                @Override public void report(ReportInfo reportInfo) {
                    heard.add("report");
                }

                @Override public void fail(int c, String msg) {
                    heard.add("fail " + c);
                }
            });
            clock.triggerActions();
            nextStart(MonitorService.class);
            // Passes the 22-second timeout in one step.
            clock.advanceTimeBy(22, TimeUnit.SECONDS);
            PcmNight.waitFor(() -> !heard.isEmpty());

            // the service's finish broadcast comes late
            app.sendBroadcast(new Intent(SleepMonitor.ACTION_MONITOR));
            PcmNight.waitFor(() -> true);
            // Runs anything the late broadcast scheduled at the current virtual time.
            clock.triggerActions();
            PcmNight.waitFor(() -> true);
            // Exactly one callback: the failure, with no report after it.
            assertEquals(Collections.singletonList("fail 1"), heard);
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void stopWithoutANightFailsWithCode2() {
        final int[] code = new int[1];
        SleepMonitor.getInstance().stopSleep(new SimpleUserInfoHelper(), new ReportCatcher() {
            @Override public void fail(int c, String msg) {
                code[0] = c;
            }
        });
        // With no stored night the failure comes synchronously, inside stopSleep.
        assertEquals(2, code[0]);
        // No service start is queued.
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * What a night left behind when its process ended: begun minutesAgo, 6 quiet minutes heard;
     * with clips, in the first minute a voice (kept) and a sound judged no voice.
     */
    private File[] storeInterruptedNight(MonitorConfig config, long minutesAgo, boolean withClips) throws Exception {
        MonitorRepository repository = new MonitorRepository(config, app);
        // Times here are in seconds; clip start times below are in milliseconds.
        long begin = TimeUtils.curSec() - minutesAgo * 60;
        // Op 1 opens the night.
        repository.addOperation(begin, 1);
        // Six values: six heard minutes.
        repository.updateVoiceStat("24,24,24,24,24,24");
        SleepUserInfo userInfo = new SleepUserInfo();
        // User id -1 matches the id the tests pass to existBreakOffSleep.
        userInfo.setUserId(-1);
        repository.updateUserInfo(userInfo);
        if (!withClips) {
            // Callers that store no clips ignore the result.
            return null;
        }
        File[] files = {new File(config.getVoicefiles(), "voice1"), new File(config.getVoicefiles(), "sound2")};
        VoiceInfo[] infos = new VoiceInfo[2];
        for (int i = 0; i < 2; i++) {
            FileUitls.writeFileFromString(files[i], "clip", false);
            infos[i] = new VoiceInfo();
            infos[i].setFilePath(files[i].getPath());
            // Starts 20 s and 40 s after begin, both in the first minute, in milliseconds.
            infos[i].setStartTime((begin + 20 + 20 * i) * 1000);
            infos[i].setNtype(1);
            infos[i].setVoiceType(1 - i);
            infos[i].setCvalue(70);
            infos[i].setVoiceId(i + 1);
            infos[i].setVoiceLenS(3);
        }
        // saveVoiceInfo writes to Room, so it runs on another thread.
        inBackground(() -> {
            repository.saveVoiceInfo(infos);
            return null;
        });
        return files;
    }

    private static List<Integer> stages(ReportInfo info) {
        List<Integer> stages = new ArrayList<>();
        for (SleepDetail d : info.getSleepDetails()) {
            stages.add(d.getNtype());
            stages.add(d.getNlength());
        }
        return stages;
    }

    /**
     * Scale 100 makes the level a percentage.
     */
    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
                .putExtra("status", status);
    }

    /** Room answers off the main thread only. */
    private static <T> T inBackground(Callable<T> work) throws Exception {
        // Runs the work on a new thread and waits at most 10 seconds. A timeout or a failure of
        // the work is thrown from get() and fails the test.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get(10, TimeUnit.SECONDS);
    }

    /** START through SleepMonitor, run by the service the way the system would. */
    private ServiceController<MonitorService> startNight(SimpleUserInfoHelper user) throws Exception {
        // start queues a start intent, which must carry the START command.
        SleepMonitor.getInstance().start(user);
        Intent start = nextStart(MonitorService.class);
        assertEquals(MonitorService.START, start.getIntExtra(MonitorService.EXTRA_CMD, -1));
        ServiceController<MonitorService> service =
                Robolectric.buildService(MonitorService.class, start).create().startCommand(0, 1);
        // Listed as running only after the service has handled START.
        setRunning(MonitorService.class);
        return service;
    }

    /** STOP through SleepMonitor; the report as delivered to the app's transform. */
    private ReportInfo stopNight(ServiceController<MonitorService> service, SimpleUserInfoHelper user) throws Exception {
        ReportCatcher catcher = new ReportCatcher();
        SleepMonitor.getInstance().stopSleep(user, catcher);
        Intent stop = nextStart(MonitorService.class);
        assertEquals(MonitorService.STOP, stop.getIntExtra(MonitorService.EXTRA_CMD, -1));
        // Sent to the same service as its second command (startId 2).
        service.withIntent(stop).startCommand(0, 2);
        PcmNight.waitFor(() -> catcher.report != null);
        // Clears the running list after the report, so a later stop finds no live service.
        setRunning(null);
        return catcher.report;
    }

    /**
     * Passes reports through unchanged and keeps the last one delivered. fail throws, so any
     * failure the test did not expect fails it; tests that expect failures override fail.
     */
    private static class ReportCatcher implements ReportTransform<ReportInfo> {
        /**
         * Polled by waitFor; volatile makes a write from another thread visible to the poll.
         */
        volatile ReportInfo report;

        @Override public ReportInfo transform(ReportInfo reportInfo) {
            return reportInfo;
        }

        @Override public void report(ReportInfo reportInfo) {
            report = reportInfo;
        }

        @Override public void fail(int code, String msg) {
            throw new AssertionError("report failed " + code);
        }
    }

    /** The ops stored so far, without their times: "1,3,4,". */
    private static String ops(MonitorConfig config) {
        // opr.txt holds time,op pairs separated by commas, so odd indexes are the ops:
        // "t1,1,t2,3," gives "1,3,". A missing file gives "".
        String oprs = FileUitls.readFile2String(new File(config.getRootpath(), "opr.txt"));
        StringBuilder codes = new StringBuilder();
        String[] parts = oprs == null ? new String[0] : oprs.split(",");
        for (int i = 1; i < parts.length; i += 2) {
            codes.append(parts[i]).append(',');
        }
        return codes.toString();
    }

    /** The next startService intent for this service (others, such as CleanService, pass by). */
    private Intent nextStart(Class<?> serviceClass) throws Exception {
        // Intents without a component, such as the action-only alarm intent, never match.
        return nextStarted(i -> i.getComponent() != null && serviceClass.getName().equals(i.getComponent().getClassName()));
    }

    /**
     * Drains the started-service queue and discards intents that don't match. It keeps idling the
     * main looper for up to 120 s until one matches.
     */
    private Intent nextStarted(Predicate<Intent> wanted) throws Exception {
        final Intent[] found = new Intent[1];
        PcmNight.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                if (wanted.test(i)) {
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
        // Robolectric's ActivityManager reports only what the shadow is given: no service for
        // null, otherwise the one service.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (serviceClass == null) {
            shadowOf(am).setServices(Collections.emptyList());
            return;
        }
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, serviceClass);
        shadowOf(am).setServices(Collections.singletonList(info));
    }

    /** MonitorDataBase is a process-wide singleton; each test gets the database of its own app. */
    private static void resetDatabase() throws Exception {
        // Reads the singleton field by reflection, closes any open instance, then nulls the field
        // so the next getInstance builds a new database.
        Field f = MonitorDataBase.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        MonitorDataBase db = (MonitorDataBase) f.get(null);
        if (db != null) {
            db.close();
        }
        f.set(null, null);
    }
}
