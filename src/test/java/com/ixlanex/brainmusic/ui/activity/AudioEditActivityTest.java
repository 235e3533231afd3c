/*
 * Opens the audio edit screen with a generated WAV file and serialized edit parameters, waits for
 * the wave to be read off the main thread, then checks the cut range and the decibel value. The
 * first test drags the range, presses next and reads the parameters ARouter hands to the post
 * screen. The second feeds a silent file and polls the wave view's bars instead, since its dB
 * stays 0. The wav helpers build the file byte by byte through le, and dB reads the screen's
 * private parameters by reflection.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.fenroren.commonlib.bean.AudioEditParams;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.audio.RangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The user cuts a 30-second sleep-talk clip to 12 seconds and goes on to post it. */
@RunWith(RobolectricTestRunner.class)
public class AudioEditActivityTest {

    @Test
    public void clipIsCutAndHandedToThePost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The post screen is then started through this test's Application, whose shadow is read
        // for started activities below.
        routeFromThisApp(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File wav = wav(new File(app.getCacheDir(), "talk.wav"), 30);
        AudioEditParams params = new AudioEditParams();
        params.setFilePath(wav.getPath());
        params.setType(2);
        params.setTotalDuration(30_000);
        params.setStartPosition(0);
        params.setDuration(3_100);
        // as the post screen opens /audio/edit
        Intent intent = new Intent(app, AudioEditActivity.class).putExtra("EXTRA_AUDIO_PARAMS", params);
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        // the wave is read off the main thread; its loudness goes with the clip
        CountDownLatch never = new CountDownLatch(1);
        // The latch is never counted down, so each await is a 20 ms pause, and 250 rounds bound
        // the wait at about 5 s. The loop ends once dB turns nonzero, which for a loud tone marks
        // the wave as read.
        for (int round = 0; round < 250 && !waveLoaded(activity); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }

        // the user drags the range to 3 s .. 15 s
        ((RangeSeekBar) activity.findViewById(R.id.sb_range_4)).setProgress(10f, 50f);
        assertEquals("00:12", ((TextView) activity.findViewById(R.id.duration)).getText().toString());
        activity.findViewById(R.id.next).performClick();
        assertTrue(activity.isFinishing());
        // Runs the 100 ms of main-looper work queued by the click before polling for the route.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // ARouter runs its interceptors on a pool thread, then starts the post screen on the main thread
        for (int round = 0; round < 250 && shadowOf(app).peekNextStartedActivity() == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }

        // The polling loop only peeks, which leaves the intent queued, so it is taken here.
        Intent post = shadowOf(app).getNextStartedActivity();
        assertNotNull(post);
        AudioEditParams cut = (AudioEditParams) post.getSerializableExtra("EXTRA_AUDIO_PARAMS");
        assertEquals(3_000, cut.getStartPosition());
        assertEquals(12_000, cut.getDuration());
        assertEquals(wav.getPath(), cut.getFilePath());
        assertTrue(cut.getdB() > 70);
    }

    /** A silent clip (every sample 0) goes on with 0 dB, not the log of 0 cast to an int. */
    @Test
    public void aSilentClipHasZeroDecibels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Amplitude 0 writes every sample as 0.
        File wav = wav(new File(app.getCacheDir(), "silence.wav"), 5, 0);
        AudioEditParams params = new AudioEditParams();
        params.setFilePath(wav.getPath());
        params.setType(2);
        params.setTotalDuration(5_000);
        params.setDuration(3_100);
        Intent intent = new Intent(app, AudioEditActivity.class).putExtra("EXTRA_AUDIO_PARAMS", params);
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, intent).setup().get();
        // waveLoaded cannot end this wait because dB stays 0 for silence; the wave view's private
        // waveData field turning non-null marks the read as done instead.
        java.lang.reflect.Field bars = com.ixlanex.brainmusic.view.audio.PcmFileWaveView.class.getDeclaredField("waveData");
        bars.setAccessible(true);
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 250 && bars.get(activity.findViewById(R.id.waveview)) == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull(bars.get(activity.findViewById(R.id.waveview)));
        assertEquals(0, dB(activity));
    }

    private static boolean waveLoaded(AudioEditActivity activity) throws Exception {
        // Zero doubles as "not yet measured", which holds only for clips with sound.
        return dB(activity) != 0;
    }

    private static int dB(AudioEditActivity activity) throws Exception {
        java.lang.reflect.Field f = AudioEditActivity.class.getDeclaredField("audioEditParams");
        f.setAccessible(true);
        return ((AudioEditParams) f.get(activity)).getdB();
    }

    /** 8 kHz mono 16-bit WAV: a loud 440 Hz tone. */
    private static File wav(File file, int seconds) throws Exception {
        return wav(file, seconds, 8000);
    }

    /** 8 kHz mono 16-bit WAV: a 440 Hz tone of the given amplitude (0: silence). */
    private static File wav(File file, int seconds, int amplitude) throws Exception {
        // At 8000 samples a second, 30 s is 240 000 samples and 480 000 data bytes.
        int samples = 8000 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes("US-ASCII"));
        // The RIFF size counts everything after this field: the 36 header bytes that follow plus
        // the data, 480 036 for 30 s.
        le(out, 36 + samples * 2, 4);
        out.write("WAVEfmt ".getBytes("US-ASCII"));
        le(out, 16, 4);
        // Format 1 is PCM, followed by 1 channel.
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        // Byte rate is 8000 samples × 2 bytes; block align 2 and 16 bits per sample describe one
        // mono 16-bit sample.
        le(out, 16000, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.write("data".getBytes("US-ASCII"));
        le(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            // Each sample is a 440 Hz sine scaled to the amplitude, truncated to int and written
            // as two little-endian bytes.
            le(out, (int) (amplitude * Math.sin(2 * Math.PI * 440 * i / 8000.0)), 2);
        }
        try (FileOutputStream f = new FileOutputStream(file)) {
            out.writeTo(f);
        }
        return file;
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // write(int) keeps only the low 8 bits, so shifting by 8·i emits the lowest byte
            // first. A negative sample comes out in two's complement because the shift keeps the
            // sign.
            out.write(v >> (8 * i));
        }
    }

    /** ARouter keeps the Application of its first init; each test runs in a new one, as each app start would. */
    static void routeFromThisApp(android.app.Application app) throws Exception {
        // The field is static, so set takes null as its target.
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, app);
    }
}
