/*
 * Builds small PCM WAV files in a temporary folder and checks what WaveFileReader.getData returns
 * for them, indexed as [channel][frame]. The wav helper assembles everything after the RIFF size
 * field in memory first, so that its length is known before the header is written. One test covers
 * interleaved stereo 16-bit samples behind an extra chunk, one covers unsigned 8-bit mono, and one
 * covers a file that is not a WAVE at all.
 */
package com.ixlanex.brainmusic.utils.wave;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** The audio cut screen draws its wave from WaveFileReader's samples. */
public class WaveFileReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the lowest `bytes` bytes of v, least significant first, as RIFF expects; for example
     * v = -100 and bytes = 2 gives 0x9C then 0xFF.
     */
    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((v >> (8 * i)) & 0xFF);
        }
    }

    /**
     * Samples are written interleaved in the order given, so for two channels the even indexes go
     * to channel 0. The rate is fixed at 8000 Hz and the format tag is 1 (PCM).
     */
    private File wav(int channels, int bits, int[] samples, boolean extraChunk) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("WAVE".getBytes("US-ASCII"));
        body.write("fmt ".getBytes("US-ASCII"));
        le(body, 16, 4);
        le(body, 1, 2);
        le(body, channels, 2);
        le(body, 8000, 4);
        // Byte rate: for stereo 16-bit this is 8000 * 2 * 16 / 8 = 32000.
        le(body, 8000 * channels * bits / 8, 4);
        le(body, channels * bits / 8, 2);
        le(body, bits, 2);
        if (extraChunk) {
            // An odd-sized chunk before the samples, padded to an even length.
            body.write("LIST".getBytes("US-ASCII"));
            le(body, 3, 4);
            body.write(new byte[]{1, 2, 3, 0});
        }
        body.write("data".getBytes("US-ASCII"));
        // The data size counts bytes, not frames: six 16-bit samples give 12.
        le(body, samples.length * bits / 8, 4);
        for (int s : samples) {
            // 8-bit WAV samples are unsigned, so -128 is stored as 0 and 127 as 255.
            le(body, bits == 8 ? s + 128 : s, bits / 8);
        }
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("RIFF".getBytes("US-ASCII"));
            ByteArrayOutputStream size = new ByteArrayOutputStream();
            // The RIFF size is the body's length, which leaves out the "RIFF" tag and this size
            // field.
            le(size, body.size(), 4);
            out.write(size.toByteArray());
            out.write(body.toByteArray());
        }
        return file;
    }

    @Test
    public void stereo16BitSamplesAreSplitByChannelAndKeepTheirSign() throws Exception {
        // After de-interleaving, channel 0 holds 100, 32767, 5 and channel 1 holds -100, -32768,
        // -5.
        File file = wav(2, 16, new int[]{100, -100, 32767, -32768, 5, -5}, true);
        int[][] data = new WaveFileReader(file.getPath()).getData();
        assertEquals(2, data.length);
        assertEquals(3, data[0].length);
        assertEquals(32767, data[0][1]);
        assertEquals(-32768, data[1][1]);
        assertEquals(-5, data[1][2]);
    }

    @Test
    public void eightBitSamplesAreCentredOnZero() throws Exception {
        File file = wav(1, 8, new int[]{-128, 0, 127}, false);
        int[][] data = new WaveFileReader(file.getPath()).getData();
        assertEquals(-128, data[0][0]);
        assertEquals(0, data[0][1]);
        assertEquals(127, data[0][2]);
    }

    @Test
    public void aFileThatIsNotWaveGivesOneEmptyChannel() throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not a wave file at all".getBytes("US-ASCII"));
        }
        int[][] data = new WaveFileReader(file.getPath()).getData();
        assertEquals(1, data.length);
        assertEquals(0, data[0].length);
    }
}
