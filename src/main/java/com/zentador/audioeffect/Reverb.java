/*
 * Wraps a reverb processor in the native reverb_audio library and keeps its handle as a long that
 * every method passes back to native code. The constructor creates the processor from a session
 * index, sample format and reverb settings. addInput, updateReverbOpts and flush forward to their
 * native counterparts. release passes the handle to nativeRelease and then sets it to -1.
 */
package com.zentador.audioeffect;

import java.nio.ByteBuffer;

public final class Reverb {
    private native long nativeInitialize(long session, int sampleRate, int channel, double roomSize, double damping, double wetLevel, double dryLevel, double preDelay, double decayTime, boolean reverbEnabled);
    private native int nativeAddInput(long ptr, ByteBuffer input, int readCount, int extParam, ByteBuffer output);
    private native void nativeSetReverbOpts(long ptr, double roomSize, double damping, double wetLevel, double dryLevel, double preDelay, double decayTime, boolean reverbEnabled);
    private native void nativeFlush(long ptr);
    private native void nativeRelease(long ptr);

    /**
     * Handle returned by nativeInitialize, or -1 after release, in which case later calls pass -1
     * to native code.
     */
    private long mAudioSystemRef;

    public Reverb(long sessionIndex,int sampleRate, int channel, double roomSize, double damping, double wetLevel, double dryLevel, double preDelay, double decayTime, boolean reverbEnabled){
        mAudioSystemRef = nativeInitialize(sessionIndex, sampleRate, channel, roomSize, damping, wetLevel, dryLevel, preDelay, decayTime, reverbEnabled);
    }

    /**
     * Passes both buffers, readCount and extParam straight to native code and returns the native
     * result unchanged.
     */
    public int addInput(ByteBuffer input, int readCount, int extParam, ByteBuffer output){
        return nativeAddInput(mAudioSystemRef, input, readCount, extParam, output);
    }

    public void release(){
        nativeRelease(mAudioSystemRef);
        mAudioSystemRef = -1;
    }

    public void flush() {
        nativeFlush(mAudioSystemRef);
    }

    public void updateReverbOpts(double roomSize, double damping, double wetLevel, double dryLevel, double preDelay, double decayTime, boolean reverbEnabled) {
        nativeSetReverbOpts(mAudioSystemRef, roomSize, damping, wetLevel, dryLevel, preDelay, decayTime, reverbEnabled);
    }

    static {
        // Loads the library when the class is first initialized, before any native method can run;
        // if the library is missing, class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("reverb_audio");
    }
}
