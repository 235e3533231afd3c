/*
 * Runs a countdown on the main thread by polling. start stores a wall-clock deadline in epoch
 * milliseconds and posts itself one second later. Each run re-posts itself every second until the
 * deadline passes, so the end can fire up to about a second late. At the end it calls
 * onCountDownEnd, then stop.
 */
package com.ixlanex.brainmusic.view.player.util;

import android.os.Handler;
import android.os.Looper;

/**
 * @description: 广告倒计时器 基类
 */
public abstract class BasePlayerAdCountDownTimer implements Runnable {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean isStop;
    private long mTargetTime;

    public void start(long targetTime) {
        isStop = false;
        mTargetTime = targetTime;

        // Clearing earlier posts first keeps a restart from leaving two polling chains running at
        // once.
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler.postDelayed(this, 1000L);
        onStart();
    }

    protected abstract void onStart();

    public void stop() {
        mMainHandler.removeCallbacksAndMessages(null);
        isStop = true;

        onStop();
    }

    protected abstract void onStop();

    @Override
    public void run() {
        // Guards a run that was already taken off the queue when stop cleared the handler.
        if (isStop) return;

        if (System.currentTimeMillis() >= mTargetTime) {
            onCountDownEnd();
            stop();
        } else {
            mMainHandler.postDelayed(this, 1000L); // 每隔 1s 执行一次
        }
    }

    protected abstract void onCountDownEnd();
}
