// Stand-in for libpag's PAGView (com.tencent.tav:libpag; the served AAR's renderer is a native library for ARM
// devices only, which the JVM host cannot load). Draws nothing. It keeps the state its callers read: the
// composition, playing or stopped, the progress (carried to the composition), the repeat count (0 = endless), and
// calls its listeners as playing goes: start on play, repeat at each loop's end, end after the last loop, cancel on
// a stop while playing. Time runs on the main looper, one loop lasting the composition's duration.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopEnd = this::onLoopEnd;
    private PAGFile composition;
    private int repeatCount = 1;
    private int loopsPlayed;
    private int scaleMode;
    private boolean playing;
    private double progress;
    private long loopStartedAt;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile file) {
        handler.removeCallbacks(loopEnd);
        if (composition != null && composition.player == this) {
            composition.player = null;
        }
        composition = file;
        progress = 0;
        loopsPlayed = 0;
        if (file != null) {
            file.setProgress(0);
            file.player = this;
        }
        if (playing && file != null) {
            schedule();
        }
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setRepeatCount(int count) {
        repeatCount = Math.max(0, count);
    }

    public void setScaleMode(int mode) {
        scaleMode = mode;
    }

    public int scaleMode() {
        return scaleMode;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (composition == null || playing) {
            return;
        }
        if (progress >= 1) {
            setProgress(0);
            loopsPlayed = 0;
        }
        playing = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        schedule();
    }

    public void stop() {
        if (!playing) {
            return;
        }
        setProgress(currentProgress());
        handler.removeCallbacks(loopEnd);
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationCancel(this);
        }
    }

    public void setProgress(double value) {
        progress = Math.max(0, Math.min(1, value));
        if (composition != null) {
            composition.setProgress(progress);
        }
        if (playing) {
            schedule();
        }
    }

    public double getProgress() {
        return playing ? currentProgress() : progress;
    }

    /** Nothing is drawn, so there is nothing to bring up to date. */
    public boolean flush() {
        return composition != null;
    }

    private long loopMillis() {
        return Math.max(1, composition.duration() / 1000);
    }

    private double currentProgress() {
        double done = progress + (SystemClock.uptimeMillis() - loopStartedAt) / (double) loopMillis();
        return Math.min(1, done);
    }

    private void schedule() {
        handler.removeCallbacks(loopEnd);
        loopStartedAt = SystemClock.uptimeMillis();
        handler.postDelayed(loopEnd, Math.round((1 - progress) * loopMillis()));
    }

    private void onLoopEnd() {
        loopsPlayed++;
        if (repeatCount == 0 || loopsPlayed < repeatCount) {
            progress = 0;
            composition.setProgress(0);
            schedule();
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationRepeat(this);
            }
            return;
        }
        progress = 1;
        composition.setProgress(1);
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationEnd(this);
        }
    }
}
