/*
 * Counts down on a Handler in steps of about one second, calling onTick with the remaining time
 * and onFinish at zero. Time is measured with SystemClock.elapsedRealtime against a stored stop
 * time, so late ticks don't build up drift. pause records when it stopped, and start later pushes
 * the stop time back by the paused span; cancel clears that record, so start begins a full new
 * countdown. The duration is 0 until reset sets it, so a start before that finishes at once.
 */
package com.zentador.libcomusic.common;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CoCountDownTimer {

    private long mMillisInFuture;
    private static final long COUNTDOWN_INTERVAL = 1000;
    private static final int MSG = 1;
    private long mStopTimeInFuture;
    private long mPauseTime;
    /**
     * Checked by the handler under the same lock, so a tick racing with cancel or pause does
     * nothing.
     */
    private boolean mCancelled = false;

    public abstract void onTick(long millisUntilFinished, long elapsedRealtime);
    public abstract void onFinish();

    public final synchronized void cancel() {
        mPauseTime = 0;
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Repeated pauses keep the first pause time, so the span added on resume covers the whole
     * paused period.
     */
    public synchronized void pause() {
        if (mPauseTime == 0) {
            mPauseTime = SystemClock.elapsedRealtime();
        }
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Posts no tick: a running countdown carries on toward the new stop time, and because the
     * pause time is cleared, a paused one is started fresh by start.
     */
    public final synchronized void reset(long millisInFuture) {
        mPauseTime = 0;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        mMillisInFuture = millisInFuture;
    }

    public final synchronized void reStart() {
        reset(mMillisInFuture);
        start();
    }

    /**
     * Elapsed time, e.g. a 60000 duration with 15000 left gives 45000; once past the stop time it
     * reports 0 rather than the full duration.
     */
    public final long getPosition() {
        long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
        if (millisLeft > 0) {
            return mMillisInFuture - millisLeft;
        }
        return 0;
    }
    public final long getMillisInFuture() {
        return mMillisInFuture;
    }


    /**
     * E.g. paused at 10000 and resumed at 13000 moves the stop time 3000 later. Queued ticks are
     * removed before posting, so only one tick chain runs.
     */
    public final synchronized void start() {
        mCancelled = false;
        if (mPauseTime > 0) {
            long pausedTime = SystemClock.elapsedRealtime() - mPauseTime;
            mStopTimeInFuture += pausedTime;
            mPauseTime = 0;
        } else {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        }
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
    }


    /**
     * Handler() with no Looper argument binds to the constructing thread's looper, so that thread
     * needs one, and callbacks run on it.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CoCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft, lastTickStart);

                    // take into account user's onTick taking time to execute
                    long delay = SystemClock.elapsedRealtime() - lastTickStart;

                    // With under one second left, the next tick lands at the stop time, e.g. 400
                    // left and a 30 ms onTick give a 370 delay.
                    if (millisLeft < COUNTDOWN_INTERVAL) {
                        delay = millisLeft - delay;
                        delay = delay < 0 ? 0 : delay;
                    } else {
                        // E.g. a 1200 ms onTick gives -200, raised to 800, so ticks stay on
                        // one-second steps.
                        delay = COUNTDOWN_INTERVAL - delay;
                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += COUNTDOWN_INTERVAL;
                    }

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

}
