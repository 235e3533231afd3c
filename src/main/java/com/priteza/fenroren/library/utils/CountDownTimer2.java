package com.priteza.fenroren.library.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时
 */

public abstract class CountDownTimer2 {
    /**
     * timer running
     */
    public static final int STATE_RUNNING = 1;
    /**
     * timer stopped
     */
    public static final int STATE_STOP = 2;
    /**
     * timer paused
     */
    public static final int STATE_PAUSE = 3;

    /**
     * Total countdown duration in millis.
     */
    private final long mMillisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long mCountdownInterval;

    private long mStopTimeInFuture;

    /**
     * boolean representing if the timer was cancelled
     */
    private boolean mCancelled = false;
    /**
     * boolean representing if the timer was paused
     */
    private boolean mPaused = false;
    /**
     * boolean representing if the timer is running, if last message(ms<interval) is deal,set be running false;
     */
    private boolean isRunning = false;
    /**
     * the record of pause time
     */
    private long mPauseTime;

    /**
     * timer state
     */
    private int state = STATE_STOP;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        isRunning = false;
        state = STATE_STOP;
        mHandler.removeMessages(MSG);
        mCancelled = true;
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountDownTimer2 start() {
        // A non-positive duration finishes at once: onFinish is called synchronously and no tick
        // ever fires.
        if (mMillisInFuture <= 0) {
            isRunning = false;
            state = STATE_STOP;
            onFinish();
            return this;
        }
        isRunning = true;
        state = STATE_RUNNING;
        // The deadline uses elapsedRealtime, so wall-clock changes do not shift it.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        mCancelled = false;
        mPaused = false;
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    public long pause() {
        state = STATE_PAUSE;
        // The pending message is not removed. When it arrives it sees mPaused, sets STATE_PAUSE
        // and stops rescheduling, so resume must post a fresh one.
        mPauseTime = mStopTimeInFuture - SystemClock.elapsedRealtime();
        mPaused = true;
        return mPauseTime;
    }

    public long resume() {
        state = STATE_RUNNING;
        // Rebuilds the deadline from the remaining time stored by pause.
        mStopTimeInFuture = mPauseTime + SystemClock.elapsedRealtime();
        mPaused = false;
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return mPauseTime;
    }


    private static final int MSG = 1;


    // handles counting down
    private Handler mHandler = new Handler() {

        // Created with the no-argument Handler, so the timer runs on the Looper of the thread that
        // constructs it.
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer2.this) {
                if (!mPaused) {
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                    if (millisLeft <= 0) {
                        state = STATE_STOP;
                        isRunning = false;
                        onFinish();
                    } else if (millisLeft < mCountdownInterval) {
                        // no tick, just delay until done
                        isRunning = true;
                        // With under one interval left, no tick fires. The last message waits for
                        // exactly the remainder and then finishes.
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        // Measured before onTick so the next delay subtracts its run time. With
                        // interval 1000, an onTick taking 300 gives 700. One taking 2300 gives
                        // -1300, which the loop lifts to 700, skipping the missed ticks.
                        long lastTickStart = SystemClock.elapsedRealtime();
                        state = STATE_RUNNING;
                        isRunning = true;
                        onTick(millisLeft);

                        // take into account user's onTick taking time to execute
                        long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += mCountdownInterval;

                        // A cancel from inside onTick has already removed pending messages, so
                        // this check stops the re-post that would restart the countdown.
                        if (!mCancelled) {
                            sendMessageDelayed(obtainMessage(MSG), delay);
                        }
                    }
                } else {
                    state = STATE_PAUSE;
                }
            }
        }
    };

    public boolean isRunning() {
        return isRunning;
    }

    public boolean ismPaused() {
        return mPaused;
    }

    public int getCurrentState() {
        return state;
    }
}
