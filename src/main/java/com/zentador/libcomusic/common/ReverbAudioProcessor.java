/*
 * Applies a native reverb to audio flowing through an ExoPlayer processing chain. onConfigure
 * accepts only 16-bit stereo PCM, and the processor runs only when that format was accepted and
 * setActive(true) was called. The native Reverb is created or rebuilt in onFlush from the stored
 * parameters and the output format, queueInput passes bytes through it, and onReset releases it.
 * updateReverbOpts can be called at any time: it stores the values for the next Reverb and also
 * pushes them to the live one.
 */
package com.zentador.libcomusic.common;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.zentador.audioeffect.Reverb;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An {@link AudioProcessor} that applies a reverb effect to 16-bit stereo PCM audio.
 */
public final class ReverbAudioProcessor extends BaseAudioProcessor {

    /**
     * Null until the first active flush and again after reset.
     */
    private Reverb reverbAudio;

    /**
     * Format the current Reverb was built with, compared in onFlush to decide whether to rebuild
     * it.
     */
    private int mSampleRate;
    private int mChannelCount;

    private double reverberance;
    private double hf_damping;
    private double room_scale;
    private double stereo_depth;
    private double pre_delay_ms;
    private double wet_gain_dB;
    private boolean wet_only;
    /**
     * Passed unchanged to each new Reverb.
     */
    long ref;
    private boolean isActive;

    public ReverbAudioProcessor(long ref) {
        this.ref = ref;
        this.reverberance = 0.0;
        this.hf_damping = 0.0;
        this.room_scale = 0.0;
        // Stereo depth starts at 1.0 while the other numeric parameters start at 0.0.
        this.stereo_depth = 1.0;
        this.pre_delay_ms = 0.0;
        this.wet_gain_dB = 0.0;
        this.wet_only = false;
        this.isActive = false;
    }


    public void updateReverbOpts(double reverberance, double hf_damping, double room_scale,
                                 double stereo_depth, double pre_delay_ms, double wet_gain_dB, boolean wet_only) {
        this.reverberance = reverberance;
        this.hf_damping = hf_damping;
        this.room_scale = room_scale;
        this.stereo_depth = stereo_depth;
        this.pre_delay_ms = pre_delay_ms;
        this.wet_gain_dB = wet_gain_dB;
        this.wet_only = wet_only;

        // Without a live instance the values only wait for the next onFlush to build one.
        if (reverbAudio != null) {
            reverbAudio.updateReverbOpts(reverberance, hf_damping, room_scale, stereo_depth,
                    pre_delay_ms, wet_gain_dB, wet_only);
        }
    }

    public boolean active() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat)
            throws UnhandledAudioFormatException {

        // Returning NOT_SET makes the base class report the processor as inactive, so any other
        // format passes through untouched.
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT || inputAudioFormat.channelCount != 2) {
            return AudioFormat.NOT_SET;
        }

        return inputAudioFormat;
    }


    @Override
    public void queueInput(ByteBuffer inputBuffer) {

        int bytesConsumed = 0;
        int remaining = inputBuffer.remaining();
        if (remaining == 0) return;
        int position = inputBuffer.position();

        // The output buffer is sized to the input byte count, so the reverb can write at most that
        // many bytes per call.
        ByteBuffer buffer = replaceOutputBuffer(remaining);

        int limit = inputBuffer.limit();
        int len = limit - position;
        // addInput returns how many input bytes it used; that same count sets the output limit and
        // advances the input position, so unused input stays queued for the next call.
        bytesConsumed = reverbAudio.addInput(inputBuffer, position, len, buffer);

        ((Buffer) buffer).position(0).limit(bytesConsumed);
        ((Buffer) inputBuffer).position(position + bytesConsumed);
    }


    @Override
    public boolean isActive() {
        // Both conditions are needed: the flag set by setActive and a format accepted in
        // onConfigure.
        return isActive && super.isActive();
    }

    @Override
    protected void onFlush() {
        if (isActive()) {
            // Recreate the native reverb when the output format changed
            if (reverbAudio == null || mSampleRate != outputAudioFormat.sampleRate
                    || mChannelCount != outputAudioFormat.channelCount) {
                maybeReleaseGvrAudioSurround();
                mSampleRate = outputAudioFormat.sampleRate;
                mChannelCount = outputAudioFormat.channelCount;

                reverbAudio = new Reverb(ref, outputAudioFormat.sampleRate, outputAudioFormat.channelCount,
                        reverberance, hf_damping, room_scale, stereo_depth, pre_delay_ms, wet_gain_dB, wet_only);
            }
        } else {
            // When inactive, the native state is cleared but the instance is kept for later reuse.
            if (reverbAudio != null) {
                reverbAudio.flush();
            }
        }
    }

    @Override
    protected void onReset() {
        // Releases the native object; the next active flush builds a new one.
        maybeReleaseGvrAudioSurround();
    }

    private void maybeReleaseGvrAudioSurround() {
        if (reverbAudio != null) {
            reverbAudio.release();
            reverbAudio = null;
        }
    }


}
