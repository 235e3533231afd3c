package com.fenroren.sleepmonitor.monitor;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.InputStream;

/**
 * The microphone as a stream of 16-bit mono PCM at MonitorConfig.SAMPLE_RATE_IN_HZ (little
 * endian). Recording starts when the stream is created and ends with close().
 */
class MicrophoneInputStream extends InputStream {

    private AudioRecord mAudioRecord;

    MicrophoneInputStream() throws IOException {
        int minSize = AudioRecord.getMinBufferSize(MonitorConfig.SAMPLE_RATE_IN_HZ,
                MonitorConfig.CHANNEL_CONFIG, MonitorConfig.AUDIO_FORMAT);
        if (minSize <= 0) {
            throw new IOException("unsupported audio format: " + minSize);
        }
        try {
            // Room for a second of sound, so slow reads do not lose data.
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, MonitorConfig.SAMPLE_RATE_IN_HZ,
                    MonitorConfig.CHANNEL_CONFIG, MonitorConfig.AUDIO_FORMAT,
                    Math.max(minSize, MonitorConfig.SAMPLE_RATE_IN_HZ * 2));
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IOException("AudioRecord not initialized");
            }
            mAudioRecord.startRecording();
            if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                throw new IOException("AudioRecord did not start recording");
            }
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            close();
            throw new IOException(e);
        } catch (IOException e) {
            close();
            throw e;
        }
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int c = read(one, 0, 1);
        return c == 1 ? one[0] & 0xff : -1;
    }

    /**
     * Returns the bytes read, 0 when none are ready; a closed stream or a record error throws.
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        AudioRecord record = mAudioRecord;
        if (record == null) {
            throw new IOException("microphone closed");
        }
        int c = record.read(b, off, len);
        if (c < 0) {
            throw new IOException("AudioRecord read error " + c);
        }
        return c;
    }

    @Override
    public void close() {
        AudioRecord record = mAudioRecord;
        mAudioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
            }
            record.release();
        }
    }
}
