/*
 * Wraps an Android AudioRecord on the microphone. open starts recording and does nothing when
 * already open, read passes through to the recorder, and close stops and releases it. open and
 * close are synchronized on the instance. read reads the field once without the lock, so after
 * close it throws instead of using a released recorder.
 */
package com.zentador.android.core;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;

/**
 * The microphone: 16-bit mono PCM at 8 kHz. open() starts recording, close() ends it (also when
 * never opened).
 */
public class AudioStream {

    public static final int SAMPLE_RATE = 8000;

    private AudioRecord record;

    public synchronized void open() throws IOException {
        if (record != null) {
            return;
        }
        // A non-positive minimum buffer size is an AudioRecord error code, meaning the device
        // rejects this rate or format.
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (min <= 0) {
            throw new IOException("unsupported audio format: " + min);
        }
        AudioRecord r;
        try {
            // The buffer holds at least one second of audio (8000 samples × 2 bytes = 16000
            // bytes), or the device minimum if that is larger.
            r = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, SAMPLE_RATE * 2));
        } catch (IllegalArgumentException | SecurityException e) {
            throw new IOException(e);
        }
        // A recorder that failed to initialise is released before throwing, so its native resource
        // is not held.
        if (r.getState() != AudioRecord.STATE_INITIALIZED) {
            r.release();
            throw new IOException("microphone not available");
        }
        r.startRecording();
        record = r;
    }

    /**
     * Bytes read (0 when none are ready); a closed stream or a record error throws.
     */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        AudioRecord r = record;
        if (r == null) {
            throw new IOException("microphone closed");
        }
        // A negative count is an AudioRecord error code; 0 passes through and the caller simply
        // reads again.
        int c = r.read(buffer, offset, length);
        if (c < 0) {
            throw new IOException("microphone read error " + c);
        }
        return c;
    }

    public synchronized void close() {
        if (record != null) {
            try {
                // stop throws IllegalStateException on a recorder that is not recording; that
                // exception is ignored so release still runs.
                record.stop();
            } catch (IllegalStateException ignored) {
            }
            record.release();
            record = null;
        }
    }
}
