/*
 * Writes a slice of the circular PCM buffer as a WAV file. It converts 1-based second positions to
 * byte offsets, writes a header sized for the slice, then streams the bytes through a buffered
 * stream. It returns false if any IOException occurs, including one from close.
 */
package com.fenroren.sleepmonitor.monitor;

import com.fenroren.sleepmonitor.util.CircByteArray;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class CreateVoiceHelper {

    /**
     * A 512 KiB stream buffer, also passed to write as its chunk size.
     */
    private static final int sBufferSize = 1024 * 256 * 2;

    static boolean create(File file,CircByteArray byteArray, int startSecond, int endSecond){
        int startPos;
        int dataSize;
        int length;
        // Each second is 8000 × 2 = 16000 bytes, and second 1 starts at byte 0. For startSecond 2
        // and endSecond 3, startPos is 16000, length is 48000 and dataSize is 32000, covering both
        // seconds.
        startPos = (startSecond - 1) * MonitorConfig.SAMPLE_RATE_IN_HZ * 16 / 8;
        length = (endSecond * MonitorConfig.SAMPLE_RATE_IN_HZ * 16 / 8);
        dataSize = length - startPos;
        boolean result = wirteFile(file,byteArray,startPos,dataSize);
        return result;
    }

    private static boolean wirteFile(File file, CircByteArray byteArray, int startPos, int readSize){
        short chunkSize = 1;
        short format = 1;
        short bitsPerSample = 16;
        int sampleRate = 8000;
        WaveHeader header = new WaveHeader(chunkSize, format, sampleRate, bitsPerSample, readSize);
        OutputStream os = null;
        boolean ok = true;
        try {

            // Passing false truncates any existing file of that name instead of appending to it.
            os = new BufferedOutputStream(new FileOutputStream(file, false), sBufferSize);
            header.write(os);
            byteArray.write(os, startPos, readSize, sBufferSize);

        } catch (IOException e) {
            e.printStackTrace();
            ok = false;
        } finally {
            // close flushes the buffer, so a write that fails only at flush time still makes the
            // result false.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    ok = false;
                }
            }
        }
        return ok;
    }
}
