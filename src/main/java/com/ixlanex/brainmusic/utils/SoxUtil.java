/*
 * Loads the native sox library on class load and exposes one wave-data conversion.
 */
package com.ixlanex.brainmusic.utils;

public class SoxUtil {
    static {
        System.loadLibrary("FenroRen_sox");
    }

    public native byte[] ConvertByWaveData(byte[] data, int outMs, int sampleRate);

}
