/*
 * Audio flows from AudioStream into a one-minute byte buffer. Each full buffer is split into 200
 * ms decibel frames and fed to the Monitor, whose events are cut from the same buffer into WAV
 * clips. The Sink then gets those events together with the monitor's minute levels. The collecting
 * flag is true only while collect holds the microphone.
 */
package com.zentador.android.core;

import com.fenroren.sleepmonitor.monitor.WaveHeader;
import com.ixlanex.brainmusic.utils.Monitor;
import com.zentador.android.bean.VoiceInfo;
import com.zentador.android.util.MLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the microphone and analyses it a minute at a time: a level (dB) per 200 ms goes to
 * the native monitor, which finds the loud events; each event is cut to a WAV clip and told
 * whether it holds sound. collect() blocks until keepGoing answers false and the rest is analysed.
 */
public class DataCollector {

    /**
     * 8000 samples/s × 2 bytes / 5 = 3200 bytes per frame, so a 300-frame chunk is 960000 bytes.
     */
    private static final int FRAME_BYTES = AudioStream.SAMPLE_RATE * 2 / 5; // 200 ms
    private static final int CHUNK_FRAMES = 300; // 1 minute

    public interface KeepGoing {
        boolean keepGoing();
    }

    public interface Sink {
        /**
         * After each analysed minute: the monitor's minute levels so far, the events as
         * "start s,type,voiceType,peak dB,id," and their clips.
         */
        void onChunk(String voiceStat, String voices, List<VoiceInfo> clips, int[] ids);
    }

    public final AudioStream stream = new AudioStream();
    private final Monitor monitor;
    private final File clipDir;
    private volatile boolean collecting;

    public DataCollector(Monitor monitor, File clipDir) {
        this.monitor = monitor;
        this.clipDir = clipDir;
    }

    public boolean isCollecting() {
        return collecting;
    }

    /**
     * False when the microphone could not be opened.
     */
    public boolean collect(KeepGoing keepGoing, Sink sink) {
        try {
            stream.open();
        } catch (IOException e) {
            MLog.o("microphone: " + e);
            return false;
        }
        collecting = true;
        try {
            // One minute of audio, reused for every chunk.
            byte[] chunk = new byte[FRAME_BYTES * CHUNK_FRAMES];
            int filled = 0;
            long chunkStart = Clock.now();
            while (keepGoing.keepGoing()) {
                int c;
                try {
                    // A read may return fewer bytes than asked, or 0. The loop keeps filling the
                    // same buffer until it is full or keepGoing answers false.
                    c = stream.read(chunk, filled, chunk.length - filled);
                } catch (IOException e) {
                    MLog.o("microphone: " + e);
                    // A read error ends listening as if stopped, and the partial minute is still
                    // analysed below.
                    break;
                }
                filled += c;
                if (filled == chunk.length) {
                    analyse(chunk, filled, chunkStart, sink);
                    filled = 0;
                    // The start moves by exactly 60 s per full chunk instead of rereading the
                    // clock, so chunk times stay contiguous from the first one.
                    chunkStart += 60_000;
                }
            }
            // A tail shorter than one frame would yield no frames, so it is dropped.
            if (filled >= FRAME_BYTES) {
                analyse(chunk, filled, chunkStart, sink);
            }
        } finally {
            stream.close();
            collecting = false;
        }
        return true;
    }

    private void analyse(byte[] pcm, int length, long startMs, Sink sink) {
        // Bytes past the last whole frame are ignored. Times are offsets within the chunk in ms:
        // 0, 200, 400 and so on.
        int frames = length / FRAME_BYTES;
        int[] times = new int[frames];
        double[] levels = new double[frames];
        for (int i = 0; i < frames; i++) {
            times[i] = i * 200;
            levels[i] = decibel(pcm, i * FRAME_BYTES, FRAME_BYTES);
        }
        monitor.InputData(times, levels);
        monitor.CalcVoice();
        int[] detail = monitor.GetVoiceDetail();
        StringBuilder voices = new StringBuilder();
        List<VoiceInfo> clips = new ArrayList<>();
        int[] ids = new int[detail.length / 5];
        // The detail is read in groups of five: start and end second (counted from 1 within the
        // chunk), a type, a peak dB and an id. A partial last group is skipped by the k + 4 bound.
        for (int k = 0; k + 4 < detail.length; k += 5) {
            int start = detail[k], end = detail[k + 1], id = detail[k + 4];
            // The clip is named by the event's absolute start second and its id. For example,
            // startMs 1000000 with start 3 and id 7 gives 1002_7.wav.
            File clip = new File(clipDir, (startMs / 1000 + start - 1) + "_" + id + ".wav");
            int from = (start - 1) * AudioStream.SAMPLE_RATE * 2;
            // Second s begins at byte (s − 1) × 16000, and the end is clamped to the bytes read.
            // For example, start 3 and end 4 give bytes 32000 to 64000.
            int to = Math.min(end * AudioStream.SAMPLE_RATE * 2, length);
            // IsVoice is asked only when the clip was written. After a failed write the event is
            // still reported, with voice type 0 and its path.
            int voiceType = writeWav(clip, pcm, from, to - from) ? monitor.IsVoice(clip.getPath(), 0) : 0;
            long begin = startMs + (start - 1) * 1000L;
            voices.append(begin / 1000).append(',').append(detail[k + 2]).append(',').append(voiceType).append(',')
                    .append(detail[k + 3]).append(',').append(id).append(',');
            // Duration counts both ends inclusively: start 3 and end 4 give 2 s.
            clips.add(new VoiceInfo(begin, voiceType, clip.getPath(), end - start + 1));
            // ids[i] pairs with clips.get(i); the sink relies on this to store each clip under its
            // id.
            ids[k / 5] = id;
        }
        sink.onChunk(monitor.GetVoiceStat(), voices.toString(), clips, ids);
    }

    /**
     * The level of 16-bit samples: 10·log10 of their mean square, 0 for silence.
     */
    static double decibel(byte[] pcm, int offset, int length) {
        double sum = 0;
        int n = length / 2;
        for (int i = 0; i < n; i++) {
            // Little-endian: the low byte is masked to unsigned, and the high byte keeps its sign,
            // so the result is a signed sample.
            short s = (short) ((pcm[offset + 2 * i] & 0xff) | (pcm[offset + 2 * i + 1] << 8));
            sum += (double) s * s;
        }
        // A constant full-scale sample of 32767 gives 20·log10(32767) ≈ 90.3; all-zero samples
        // return 0 instead of negative infinity.
        return n == 0 || sum == 0 ? 0 : 10 * Math.log10(sum / n);
    }

    private static boolean writeWav(File file, byte[] pcm, int offset, int length) {
        File dir = file.getParentFile();
        // An empty range, or a directory that cannot be created, skips the clip.
        if (length <= 0 || (dir != null && !dir.isDirectory() && !dir.mkdirs())) {
            return false;
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            // The header describes the same 8 kHz 16-bit audio as the stream and the byte length
            // of the data that follows.
            new WaveHeader((short) 1, (short) 1, AudioStream.SAMPLE_RATE, (short) 16, length).write(out);
            out.write(pcm, offset, length);
            return true;
        } catch (IOException e) {
            MLog.o("clip " + file + ": " + e);
            return false;
        }
    }
}
