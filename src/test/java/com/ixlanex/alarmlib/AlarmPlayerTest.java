/*
 * Writes a one-second, 8 kHz, mono, 16-bit WAV tone to the cache directory and plays it through
 * AlarmPlayer as a MusicInfoModel. The test reaches the ExoPlayer inside by reading mCoPlayer and
 * then its mPlayer1 by reflection. The main looper is advanced in looper time to check the volume
 * ramp at 30 and 61 seconds. It also checks that stopMusic, or stopAll after playMusic was called
 * twice mid-ramp, leaves mCoPlayer null.
 */
package com.ixlanex.alarmlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.utils.ContextUtils;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The alarm sound: AlarmPlayer plays the ring (a local file) looping through CoPlayer's ExoPlayer
 * and raises its volume over the "no pain" wake time up to the ring volume.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmPlayerTest {

    /**
     * Builds a 44-byte RIFF/WAVE header followed by the samples. DataOutputStream writes
     * big-endian, so every numeric field goes through reverseBytes to get WAV's little-endian
     * order.
     */
    private static File wavFile(File dir) throws Exception {
        int rate = 8000;
        // 8000 samples of 2 bytes each gives 16000 bytes, one second of audio.
        byte[] pcm = new byte[rate * 2];
        for (int i = 0; i < rate; i++) {
            // A 440 Hz sine with a peak of 8000, well inside the 16-bit range.
            short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate));
            // Low byte first, then high byte, as little-endian PCM requires.
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("RIFF");
        // The RIFF size is 36 header bytes after this field plus the data: 36 + 16000 = 16036.
        out.writeInt(Integer.reverseBytes(36 + pcm.length));
        out.writeBytes("WAVEfmt ");
        // The fmt chunk is 16 bytes long, then format 1 (PCM) and 1 channel.
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(rate));
        // Byte rate is 8000 × 2 = 16000, followed by block align 2 and 16 bits per sample.
        out.writeInt(Integer.reverseBytes(rate * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(pcm.length));
        out.write(pcm);
        File f = new File(dir, "ring.wav");
        try (FileOutputStream fo = new FileOutputStream(f)) {
            fo.write(bytes.toByteArray());
        }
        return f;
    }

    /**
     * Looks only at fields declared on the object's own runtime class, not on its superclasses.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void theRingPlaysLoopingAndItsVolumeRampsUpToTheRingVolume() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        MusicInfoModel ring = new MusicInfoModel();
        ring.setFunc_type1(1);
        ring.setVolume1(1f);
        ring.setReadRaw1(true);
        ring.setPath1(wavFile(app.getCacheDir()).getAbsolutePath());

        AlarmPlayer player = new AlarmPlayer(app);
        // a one-minute ramp up to 80 %
        player.playMusic(ring, false, 80, 1, false);
        // Two reflective steps: the CoPlayer held in mCoPlayer, then its mPlayer1 ExoPlayer.
        ExoPlayer track = (ExoPlayer) field(field(player, "mCoPlayer"), "mPlayer1");
        assertTrue(track.getPlayWhenReady());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Halfway through the one-minute ramp the volume is 0.8 × 30/60 = 0.4.
        assertEquals(0.4f, track.getVolume(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // At 61 s the ramp has finished and holds at the 0.8 ring volume.
        assertEquals(0.8f, track.getVolume(), 0.01f);
        assertTrue(track.getPlaybackState() != ExoPlayer.STATE_IDLE);

        player.stopMusic();
        assertNull(field(player, "mCoPlayer"));
    }

    @Test
    public void aRampStartedAgainReplacesTheFirstSoStopAllEndsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        MusicInfoModel ring = new MusicInfoModel();
        ring.setFunc_type1(1);
        ring.setVolume1(1f);
        ring.setReadRaw1(true);
        ring.setPath1(wavFile(app.getCacheDir()).getAbsolutePath());

        AlarmPlayer player = new AlarmPlayer(app);
        player.playMusic(ring, false, 80, 1, false);
        // Five seconds in, the first ramp is still running when playMusic is called again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // played again while the ramp runs, as the authentication-error retry does
        player.playMusic(ring, false, 80, 1, false);
        player.stopAll();
        // Idling after stopAll lets any ramp step still scheduled run, which would show up as a
        // new mCoPlayer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // no ramp is left to make a player again after the alarm was stopped
        assertNull(field(player, "mCoPlayer"));
    }
}
