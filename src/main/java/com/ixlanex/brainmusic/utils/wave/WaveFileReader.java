/*
 * The constructor opens the file and hands the buffered stream to read, which checks the RIFF and
 * WAVE tags and then walks the chunks in file order. A fmt chunk sets the channel count, sample
 * rate and sample width. The first data chunk is decoded into data and ends the walk. Any
 * IOException is caught in the constructor, which resets data, including running out of bytes
 * before a data chunk is found. Format fields read before such a failure keep their values.
 */
package com.ixlanex.brainmusic.utils.wave;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.BufferedInputStream;

/**
 * Reads a PCM WAV file (8 or 16 bits a sample): its format and its samples, one row per channel.
 * A file that cannot be read as WAV gives one channel without samples.
 */
public class WaveFileReader {

    private int numChannels;
    private int sampleRate;
    private int bitsPerSample;
    /**
     * Starts as one empty channel, and every later assignment is a new array, so getData never
     * returns null.
     */
    private int[][] data = new int[1][0];

    public WaveFileReader(String filename) {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(filename)))) {
            read(in);
        } catch (IOException e) {
            e.printStackTrace();
            data = new int[1][0];
        }
    }

    private void read(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        if (!"RIFF".equals(new String(id, "US-ASCII"))) {
            throw new IOException("not a RIFF file");
        }
        // The RIFF size is read only to move past it; the walk relies on each chunk's own size
        // instead.
        readIntLE(in);
        in.readFully(id);
        if (!"WAVE".equals(new String(id, "US-ASCII"))) {
            throw new IOException("not a WAVE file");
        }
        while (true) {
            in.readFully(id);
            String chunk = new String(id, "US-ASCII");
            int size = readIntLE(in);
            if ("fmt ".equals(chunk)) {
                readShortLE(in); // audio format
                numChannels = readShortLE(in);
                sampleRate = readIntLE(in);
                readIntLE(in); // byte rate
                readShortLE(in); // block align
                bitsPerSample = readShortLE(in);
                // The fixed fmt fields take 16 bytes, so a longer fmt chunk with extension fields
                // has the remainder skipped.
                skip(in, size - 16);
            } else if ("data".equals(chunk)) {
                // A data chunk seen before any fmt chunk leaves numChannels at 0 and is rejected
                // here.
                if (numChannels <= 0 || (bitsPerSample != 8 && bitsPerSample != 16)) {
                    throw new IOException("unsupported format");
                }
                int bytes = bitsPerSample / 8;
                // Example: 16-bit stereo with size 4000 gives bytes 2 and frames 4000 / (2 * 2) =
                // 1000; the bytes of a trailing partial frame are not read.
                int frames = size / (bytes * numChannels);
                data = new int[numChannels][frames];
                for (int i = 0; i < frames; i++) {
                    for (int c = 0; c < numChannels; c++) {
                        // Frames are interleaved by channel. 8-bit samples are unsigned and
                        // shifted by 128, so 0..255 becomes -128..127. 16-bit samples are cast to
                        // short to restore the sign, so 0xFFFF becomes -1.
                        data[c][i] = bytes == 1 ? in.readUnsignedByte() - 128 : (short) readShortLE(in);
                    }
                }
                return;
            } else {
                // Chunks are padded to an even length, so an odd size skips one extra byte.
                skip(in, size + (size & 1));
            }
        }
    }

    private static void skip(DataInputStream in, int n) throws IOException {
        if (n > 0) {
            in.skipBytes(n);
        }
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte(), b2 = in.readUnsignedByte(), b3 = in.readUnsignedByte();
        // The file is little-endian, so the first byte is the lowest: bytes 44 AC 00 00 give
        // 0xAC44 = 44100.
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
        // Returns 0..65535; callers that need a signed value cast the result to short.
        return b0 | (b1 << 8);
    }

    /**
     * The samples, data[channel][frame] (16-bit samples signed, 8-bit ones centred on 0).
     */
    public int[][] getData() {
        return data;
    }

    public int getNumChannels() {
        return numChannels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitPerSample() {
        return bitsPerSample;
    }
}
