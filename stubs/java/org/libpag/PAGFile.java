// Stand-in for libpag's PAGFile (com.tencent.tav:libpag; the served AAR's renderer is a native library for ARM
// devices only, which the JVM host cannot load). Decodes nothing: a file loads when it can be read and starts with
// the PAG signature; it keeps the duration and time-stretch mode set on it and the progress its view plays to.
package org.libpag;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {

    /** The length of an animation when none was set: the stand-in reads no timeline from the file. */
    static final long DEFAULT_DURATION_US = 1_000_000L;

    private long duration = DEFAULT_DURATION_US;
    private int timeStretchMode;
    private double progress;
    /** The view playing this file, whose clock gives the progress while it plays. */
    PAGView player;

    private PAGFile() {
    }

    public static PAGFile Load(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null) {
            return null;
        }
        try (InputStream in = manager.open(fileName)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static PAGFile read(InputStream in) throws IOException {
        byte[] signature = new byte[3];
        int n = 0;
        while (n < 3) {
            int r = in.read(signature, n, 3 - n);
            if (r < 0) {
                return null;
            }
            n += r;
        }
        return signature[0] == 'P' && signature[1] == 'A' && signature[2] == 'G' ? new PAGFile() : null;
    }

    /** Microseconds. */
    public long duration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int timeStretchMode() {
        return timeStretchMode;
    }

    public void setTimeStretchMode(int mode) {
        this.timeStretchMode = mode;
    }

    public double getProgress() {
        return player != null && player.isPlaying() ? player.getProgress() : progress;
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(1, progress));
    }
}
