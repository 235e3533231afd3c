package com.fenroren.commonlib.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only when the previous one passed at least delayTime ms ago (default 500 ms),
 * so double taps do not open a screen twice.
 */
public class DelayOnClickListener implements View.OnClickListener {

    private static final int DEFAULT_DELAY = 500;

    private final int mDelayTime;
    private final View.OnClickListener mListener;
    private long mLastClickTime;

    public DelayOnClickListener(View.OnClickListener listener) {
        this(DEFAULT_DELAY, listener);
    }

    public DelayOnClickListener(int delayTime, View.OnClickListener listener) {
        mDelayTime = delayTime;
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime != 0 && now - mLastClickTime < mDelayTime) {
            return;
        }
        mLastClickTime = now;
        if (mListener != null) {
            mListener.onClick(v);
        }
    }
}
