package com.fenroren.sleepmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioRecord;
import android.os.Looper;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;

/**
 * Test sound for the microphone (Robolectric's AudioRecord shadow): a PCM file of a quiet room
 * with loud bursts, played by a source that the test can hold back.
 */
public final class PcmNight implements ShadowAudioRecord.AudioRecordSource {

    public static final int BYTES_PER_SECOND = 16000;

    private final InputStream in;
    private volatile long limit;
    private long served;
    private volatile boolean done;
    private volatile AudioRecord record;

    /**
     * Plays the file up to limit bytes (open() lets more through), then no sound: a short wait per
     * read, as a recorder waits for samples.
     */
    public PcmNight(File pcm, long limit) throws IOException {
        in = new BufferedInputStream(new FileInputStream(pcm));
        this.limit = limit;
    }

    /** Installs this night as the microphone of every AudioRecord. */
    public PcmNight install() {
        ShadowAudioRecord.setSourceProvider(r -> {
            record = r;
            return this;
        });
        return this;
    }

    /** The recorder that read last. */
    public AudioRecord record() {
        return record;
    }

    public void open(long limit) {
        this.limit = limit;
    }

    public boolean done() {
        return done;
    }

    public void close() throws IOException {
        ShadowAudioRecord.clearSource();
        in.close();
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

    /**
     * 8 kHz mono PCM16: low noise, with 3-second loud tones from each burst second.
     */
    public static File write(int seconds, int... bursts) throws IOException {
        File file = File.createTempFile("night", ".pcm");
        file.deleteOnExit();
        long seed = 12345;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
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
     * Runs the main looper until the condition holds. The limit only stops a hung test: a loaded
     * machine may take long over the night's analysis.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 120_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 8 kHz mono 16-bit WAV file with dataBytes of sound. */
    public static void assertWav(File file, int dataBytes) throws IOException {
        assertTrue(file.getPath(), file.isFile());
        assertEquals(44 + dataBytes, file.length());
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[44];
            f.readFully(head);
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
}
