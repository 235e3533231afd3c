// Stand-in for the SimpleLame JNI encoder of the buihha audiorecorder library (not served): the four calls
// the app makes, on the native stand-in stubs/native/mp3lame.c (which the caller loads as "mp3lame").
package com.buihha.audiorecorder;

public class SimpleLame {

    public static native void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate);

    public static native int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);

    public static native void close();
}
