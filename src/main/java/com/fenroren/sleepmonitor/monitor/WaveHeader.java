package com.fenroren.sleepmonitor.monitor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The 44-byte header of a PCM WAV file (RIFF, "fmt " and "data" chunks), written little endian.
 */
public class WaveHeader {

    private final short mNumChannels;
    private final short mFormat;
    private final int mSampleRate;
    private final short mBitsPerSample;
    private final int mNumBytes;

    /**
     * @param numChannels   channel count
     * @param format        audio format, 1 for PCM
     * @param sampleRate    samples per second
     * @param bitsPerSample bits of one sample of one channel
     * @param numBytes      size of the sound data that follows the header
     */
    public WaveHeader(short numChannels, short format, int sampleRate, short bitsPerSample, int numBytes) {
        mNumChannels = numChannels;
        mFormat = format;
        mSampleRate = sampleRate;
        mBitsPerSample = bitsPerSample;
        mNumBytes = numBytes;
    }

    public void write(OutputStream out) throws IOException {
        int blockAlign = mNumChannels * mBitsPerSample / 8;
        writeId(out, "RIFF");
        writeInt(out, 36 + mNumBytes);
        writeId(out, "WAVE");
        writeId(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, mFormat);
        writeShort(out, mNumChannels);
        writeInt(out, mSampleRate);
        writeInt(out, mSampleRate * blockAlign);
        writeShort(out, (short) blockAlign);
        writeShort(out, mBitsPerSample);
        writeId(out, "data");
        writeInt(out, mNumBytes);
    }

    private static void writeId(OutputStream out, String id) throws IOException {
        for (int i = 0; i < id.length(); i++) {
            out.write(id.charAt(i));
        }
    }

    private static void writeInt(OutputStream out, int val) throws IOException {
        out.write(val);
        out.write(val >> 8);
        out.write(val >> 16);
        out.write(val >> 24);
    }

    private static void writeShort(OutputStream out, short val) throws IOException {
        out.write(val);
        out.write(val >> 8);
    }
}
