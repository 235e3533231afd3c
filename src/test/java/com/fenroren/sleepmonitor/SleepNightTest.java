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
import android.os.Looper;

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
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A night through SleepMonitor and MonitorService: the microphone (Robolectric's AudioRecord
 * shadow) plays a PCM file of a quiet room with two loud bursts; the report comes from the native
 * monitor and report stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepNightTest {

    private static final int BYTES_PER_SECOND = 16000;

    private Application app;
    private File pcm;
    private PcmSource source;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetDatabase();
        SleepMonitor.init(app);
    }

    @After
    public void tearDown() throws Exception {
        ShadowAudioRecord.clearSource();
        if (source != null) {
            source.close();
        }
        resetDatabase();
    }

    @Test
    public void nightWithTwoBurstsEndsInAReportWithScoreStagesAndClips() throws Exception {
        // 8 minutes: one full 6-minute chunk during the night, the rest analysed at the stop
        pcm = writeNight(8 * 60, 30, 390);
        source = new PcmSource(pcm, 6 * 60 * BYTES_PER_SECOND);
        ShadowAudioRecord.setSourceProvider(record -> source);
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
        waitFor(voiceData::isFile);
        source.open(Long.MAX_VALUE);
        waitFor(source::done);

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
        waitFor(() -> report[0] != null);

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
            assertWav(new File(clip.getFilePath()), 3 * BYTES_PER_SECOND);
        }
        assertEquals(clips[0].getStartTime() + 360_000, clips[1].getStartTime());

        // the service ended itself and the night's session files are gone
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(new File(config.getRootpath(), "opr.txt").exists());
        assertTrue(new File(config.getRootpath() + "/reportfiles", "report.txt").isFile());
        service.destroy();
    }

    private static void assertWav(File file, int dataBytes) throws IOException {
        assertTrue(file.getPath(), file.isFile());
        assertEquals(44 + dataBytes, file.length());
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[44];
            in.readFully(head);
            assertEquals("RIFF", new String(head, 0, 4, "US-ASCII"));
            assertEquals(36 + dataBytes, le32(head, 4));
            assertEquals("WAVEfmt ", new String(head, 8, 8, "US-ASCII"));
            assertEquals(1, le16(head, 20));       // PCM
            assertEquals(1, le16(head, 22));       // mono
            assertEquals(8000, le32(head, 24));
            assertEquals(16000, le32(head, 28));   // bytes per second
            assertEquals(16, le16(head, 34));
            assertEquals("data", new String(head, 36, 4, "US-ASCII"));
            assertEquals(dataBytes, le32(head, 40));
        }
    }

    private static int le32(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private static int le16(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    /**
     * 8 kHz mono PCM16: a quiet room (low noise) with 3-second loud tones from each burst second.
     */
    private static File writeNight(int seconds, int... bursts) throws IOException {
        File file = File.createTempFile("night", ".pcm");
        file.deleteOnExit();
        long seed = 12345;
        try (OutputStream out = new java.io.BufferedOutputStream(new FileOutputStream(file))) {
            for (int s = 0; s < seconds; s++) {
                boolean loud = false;
                for (int b : bursts) {
                    loud |= s >= b && s < b + 3;
                }
                for (int i = 0; i < 8000; i++) {
                    int v;
                    if (loud) {
                        v = (int) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
                    } else {
                        seed = seed * 6364136223846793005L + 1442695040888963407L;
                        v = (int) ((seed >>> 33) % 81) - 40;
                    }
                    out.write(v);
                    out.write(v >> 8);
                }
            }
        }
        return file;
    }

    /**
     * The microphone: plays the file once up to the open limit, then gives no sound (a short wait
     * per read, as a recorder waits for samples).
     */
    private static class PcmSource implements ShadowAudioRecord.AudioRecordSource {
        private final InputStream in;
        private volatile long limit;
        private long served;
        private volatile boolean done;

        PcmSource(File file, long limit) throws IOException {
            in = new java.io.BufferedInputStream(new FileInputStream(file));
            this.limit = limit;
        }

        void open(long limit) {
            this.limit = limit;
        }

        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            try {
                int c = served < limit ? in.read(audioData, offsetInBytes, (int) Math.min(sizeInBytes, limit - served)) : 0;
                if (c > 0) {
                    served += c;
                    return c;
                }
                done = c < 0;
                Thread.sleep(2);
                return 0;
            } catch (IOException | InterruptedException e) {
                return 0;
            }
        }

        boolean done() {
            return done;
        }

        void close() throws IOException {
            in.close();
        }
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next startService intent for this service (others, such as CleanService, pass by). */
    private Intent nextStart(Class<?> serviceClass) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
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
