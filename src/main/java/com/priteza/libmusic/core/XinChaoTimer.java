/*
 * Counts down a fixed duration on the main thread, calling onTick at each interval and onFinish at
 * the end, with pause and resume added. A single message type drives the loop: each handled
 * message computes the time left from an absolute stop time and schedules the next message. pause
 * saves the remainder and sets a flag that ends the loop at the next message. resume rebuilds the
 * stop time from that remainder and restarts the loop.
 */
package com.priteza.libmusic.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 自定义Timer,在原有基础上 扩展此可以 --暂停的功能
 */

public abstract class XinChaoTimer {
    /**
     * 执行中
     */
    public static final int STATE_RUNNING = 1;
    /**
     * 终止(并未指定结束时间)
     */
    public static final int STATE_STOP = 2;
    /**
     * 暂停
     */
    public static final int STATE_PAUSE = 3;

    /**
     * 总时长
     */
    private final long mMillisInFuture;
    /**
     * 间隔时间
     */
    private final long mCountdownInterval;
    /**
     * 结束时间
     */
    private long mStopTimeInFuture;
    /**
     * 是否取消
     */
    private boolean mCancelled = false;
    /**
     * 是否暂停
     */
    private boolean mPaused = false;

    /**
     * 当前任务是否在执行
     */
    private boolean isRunning = false;


    private static final int MSG = 1;

    private long mPauseTime;
    /**
     * 处理message以及handler并发性
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            synchronized (XinChaoTimer.this) {
                // pause does not remove the pending message. The message is consumed here, and
                // returning without resending ends the loop until resume posts a new one.
                if (mPaused) {
                    //在此赋值是为Timer被取消时make currentState 准确性
                    //cancel 调用并不需要经过handle
                    state = STATE_PAUSE;
                    return;
                }
                // Time left is measured against the absolute stop time, so late ticks do not
                // stretch the countdown.
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    state = STATE_STOP;
                    isRunning = false;
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // no tick, just delay until done
                    isRunning = true;
                    // When less than one interval remains, the tick is skipped and the next
                    // message fires at the stop time, where onFinish runs.
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    state = STATE_RUNNING;
                    isRunning = true;
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;
                    // For example, with an interval of 1000 and an onTick that takes 2300 ms, the
                    // delay starts at -1300. Adding 1000 twice gives 700, so the next tick lands
                    // on the interval grid. mCancelled stops rescheduling when onTick itself calls
                    // cancel.
                    if (!mCancelled) sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     */
    public XinChaoTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        // Removing the pending message stops a loop that is waiting. The flag covers a cancel made
        // inside onTick, before the next message is sent.
        isRunning = false;
        state = STATE_STOP;
        mHandler.removeMessages(MSG);
        mCancelled = true;
    }

    /**
     * Start the countdown.
     */
    public synchronized final XinChaoTimer start() {

        // A non-positive duration finishes at once, calling onFinish synchronously from start.
        if (mMillisInFuture <= 0) {
            isRunning = false;
            state = STATE_STOP;
            onFinish();
            return this;
        }
        isRunning = true;
        state = STATE_RUNNING;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // Clearing any pending message first keeps a restart from running two loops.
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        mCancelled = false;
        mPaused = false;
        return this;
    }

    public long pause() {
        // A second pause returns the remainder saved by the first, without recomputing it.
        if (state == STATE_PAUSE) {

            return mPauseTime;
        }

        state = STATE_PAUSE;
        // For example, a 60000 ms timer paused 20000 ms after start saves 40000 ms.
        mPauseTime = mStopTimeInFuture - SystemClock.elapsedRealtime();
        mPaused = true;
        return mPauseTime;
    }

    public long resume() {
        state = STATE_RUNNING;
        // The saved remainder is added to the current clock, which shifts the stop time past the
        // paused period. An immediate message then restarts the loop.
        mStopTimeInFuture = mPauseTime + SystemClock.elapsedRealtime();
        mPaused = false;
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));

        return mPauseTime;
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

    /**
     * pause does not clear isRunning, so it can stay true while paused; ismPaused or
     * getCurrentState tells the two apart.
     */
    public boolean isRunning() {
        return isRunning;
    }

    public boolean ismPaused() {
        return mPaused;
    }

    /**
     * 当前状态
     * {@link XinChaoTimer#STATE_RUNNING}
     * {@link XinChaoTimer#STATE_STOP}
     * {@link XinChaoTimer#STATE_PAUSE}
     *
     * @return
     */
    public int getCurrentState() {
        return state;
    }

    private int state = STATE_STOP;


}
