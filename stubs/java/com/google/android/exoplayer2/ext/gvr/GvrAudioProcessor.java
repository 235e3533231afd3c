// Stand-in for ExoPlayer's GVR extension (exoplayer-gvr, not served for 2.19): the renderer of 3D (binaural)
// audio. Here a pass-through audio processor: it keeps the head orientation it is given and hands the PCM
// input on unchanged (no spatialisation).
package com.google.android.exoplayer2.ext.gvr;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

public class GvrAudioProcessor extends BaseAudioProcessor {

    private final float[] orientation = {1f, 0f, 0f, 0f};

    /** Sets the listener's head orientation as a quaternion (w, x, y, z). */
    public synchronized void updateOrientation(float w, float x, float y, float z) {
        orientation[0] = w;
        orientation[1] = x;
        orientation[2] = y;
        orientation[3] = z;
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        return inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int remaining = inputBuffer.remaining();
        if (remaining == 0) {
            return;
        }
        replaceOutputBuffer(remaining).put(inputBuffer).flip();
    }
}
