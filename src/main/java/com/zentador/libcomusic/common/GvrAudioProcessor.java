package com.zentador.libcomusic.common;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

/**
 * The spatial effect of one player: places 16-bit stereo audio at the direction given by an
 * orientation quaternion (w, x, y, z). The source straight ahead (identity) plays unchanged; a
 * source turned to one side lowers the opposite channel, and one behind the listener is a little
 * quieter. Active only while the effect is switched on; the sink takes a change of that on its
 * next flush.
 */
public final class GvrAudioProcessor extends BaseAudioProcessor {

    private static final float BEHIND_ATTENUATION = 0.3f;

    private volatile boolean effectActive;
    private volatile float leftGain = 1f;
    private volatile float rightGain = 1f;

    public void seEffectActive(boolean active) {
        effectActive = active;
    }

    /**
     * Rotates the forward direction (0, 0, -1) by the normalised quaternion and derives the two
     * channel gains from where it points. A zero quaternion counts as the identity.
     */
    public void updateOrientation(float w, float x, float y, float z) {
        float norm = (float) Math.sqrt(w * w + x * x + y * y + z * z);
        if (norm == 0f) {
            leftGain = 1f;
            rightGain = 1f;
            return;
        }
        w /= norm;
        x /= norm;
        y /= norm;
        z /= norm;
        float dirX = -2f * w * y - 2f * z * x;
        float dirZ = -1f + 2f * (x * x + y * y);
        float pan = Math.max(-1f, Math.min(1f, dirX));
        float distance = 1f - BEHIND_ATTENUATION * Math.max(0f, dirZ);
        leftGain = (pan > 0 ? 1f - pan : 1f) * distance;
        rightGain = (pan < 0 ? 1f + pan : 1f) * distance;
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT || inputAudioFormat.channelCount != 2) {
            return AudioFormat.NOT_SET;
        }
        return inputAudioFormat;
    }

    @Override
    public boolean isActive() {
        return effectActive && super.isActive();
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int remaining = inputBuffer.remaining();
        if (remaining == 0) {
            return;
        }
        float left = leftGain;
        float right = rightGain;
        ByteBuffer buffer = replaceOutputBuffer(remaining);
        while (inputBuffer.remaining() >= 4) {
            buffer.putShort(scale(inputBuffer.getShort(), left));
            buffer.putShort(scale(inputBuffer.getShort(), right));
        }
        inputBuffer.position(inputBuffer.limit());
        buffer.flip();
    }

    private static short scale(short sample, float gain) {
        int value = Math.round(sample * gain);
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
    }
}
