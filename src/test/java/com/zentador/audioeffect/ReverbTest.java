/*
 * Drives ReverbAudioProcessor through the call order ExoPlayer uses: configure, flush, queueInput,
 * then getOutput. A one-second stereo 16-bit buffer holding a single impulse frame has to come out
 * the same length with a decaying tail, and a mono input leaves the processor inactive.
 */
package com.zentador.audioeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.zentador.libcomusic.common.ReverbAudioProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class ReverbTest {

    private static final int RATE = 44100;

    @Test
    public void impulseThroughThePlayersReverbComesOutWithADecayingTail() throws Exception {
        ReverbAudioProcessor processor = new ReverbAudioProcessor(0);
        // the first reverb card of the effects screen
        processor.updateReverbOpts(60, 5, 90, 100, 30, 3, false);
        processor.setActive(true);
        processor.configure(new AudioFormat(RATE, 2, C.ENCODING_PCM_16BIT));
        processor.flush();

        // RATE * 4 bytes is 44100 frames of two 16-bit channels, one second; only frame 0 is set,
        // on both channels, and every other sample is zero.
        ByteBuffer in = ByteBuffer.allocateDirect(RATE * 4).order(ByteOrder.nativeOrder());
        in.putShort(0, (short) 20000).putShort(2, (short) 20000);
        processor.queueInput(in);
        ByteBuffer out = processor.getOutput().order(ByteOrder.LITTLE_ENDIAN);

        assertEquals(RATE * 4, out.remaining());
        assertFalse(in.hasRemaining());
        // The impulse's first sample comes out unchanged as 20000.
        assertEquals(20000, out.getShort(0));
        // Mean square of the left channel from frame 2205 to 11025 (50 to 250 ms), compared with
        // frames 33075 to 44100, the last quarter second.
        double early = energy(out, RATE / 20, RATE / 4);
        double late = energy(out, RATE * 3 / 4, RATE);
        assertTrue("tail after the pre-delay: " + early, early > 100);
        assertTrue("tail decays: " + early + " -> " + late, late > 0 && late < early / 10);
        processor.reset();
    }

    @Test
    public void otherThanSixteenBitStereoBypassesTheReverb() throws Exception {
        ReverbAudioProcessor processor = new ReverbAudioProcessor(0);
        processor.setActive(true);
        processor.configure(new AudioFormat(RATE, 1, C.ENCODING_PCM_16BIT));
        processor.flush();

        assertFalse(processor.isActive());
    }

    /**
     * Reads the left sample at byte f * 4 of each frame and returns the mean of its squares over
     * [fromFrame, toFrame); an empty range gives 0.0 / 0, which is NaN.
     */
    private static double energy(ByteBuffer pcm, int fromFrame, int toFrame) {
        double sum = 0;
        for (int f = fromFrame; f < toFrame; f++) {
            double s = pcm.getShort(f * 4);
            sum += s * s;
        }
        return sum / (toFrame - fromFrame);
    }
}
