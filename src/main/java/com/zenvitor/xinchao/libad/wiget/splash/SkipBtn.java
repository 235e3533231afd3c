/*
 * Shows a splash-screen skip button with a countdown. A main-thread Handler re-posts this view as
 * a Runnable once per tick. startCountDown stores the count and interval and schedules the first
 * tick. Each tick either shows the button and decrements the count, or ends the countdown: it
 * hides the button and reports onCountdownEnd. A click cancels the pending tick and reports
 * onClickSkip instead. Detaching from the window drops any queued tick.
 */
package com.zenvitor.xinchao.libad.wiget.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.CoLogger;
import com.zenvitor.xinchao.libad.R;

public class SkipBtn extends FrameLayout implements Runnable{

    /**
     * Every removeCallbacksAndMessages(null) on this handler drops all pending ticks, so at most
     * one tick is ever queued.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Decremented by each tick that continues; the tick that finds it at 1 or less ends the
     * countdown.
     */
    private int mCountDownTargetSeconds;
    private int mCountDownIntervalMs;
    private TextView vSkipText;
    private Callback mCallback;

    public SkipBtn(Context context) {
        this(context, null);
    }

    public SkipBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkipBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_skip_btn, this, true);
        findView(this);
        bindView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, a queued tick could still run and fire callbacks after the view has left
        // the window.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void findView(View contentView) {
        vSkipText = contentView.findViewById(R.id.skip_text);
    }

    private void bindView() {
        setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops a queued tick from also firing onCountdownEnd after the
                // skip.
                mMainHandler.removeCallbacksAndMessages(null);
                if (mCallback != null){
                    mCallback.onClickSkip();
                }
            }
        }));
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * 设置倒计时触发秒数
     * @param targetSeconds     倒计时总秒数
     * @param intervalMs        刷新倒计时的间隔
     */
    public void startCountDown(int targetSeconds, int intervalMs){
        this.mCountDownTargetSeconds = targetSeconds;
        this.mCountDownIntervalMs = intervalMs;
        // Clears an earlier chain so that a repeated call restarts the countdown rather than
        // running two at once.
        mMainHandler.removeCallbacksAndMessages(null);
        // The first tick comes after a fixed 500 ms, whatever the interval. With 4 and 1000, ticks
        // run at 500, 1500 and 2500 ms, taking the count 4→3→2→1. The tick at 3500 ms then sees 1
        // and stops.
        mMainHandler.postDelayed(this, 500);
        CoLogger.d("启动图 => 开始展示启动图");
    }

    public void stopCountDown() {
        mMainHandler.removeCallbacksAndMessages(null);
        // INVISIBLE keeps the button's layout space, unlike GONE.
        showOrHideSelf(false);
        if (mCallback != null){
            mCallback.onCountdownEnd();
        }
    }

    @Override
    public void run() {
        CoLogger.d("启动图 => 当前倒计时秒值：" + (mCountDownTargetSeconds - 1));
        mMainHandler.removeCallbacksAndMessages(null);
        // A value of 1 or less ends the countdown.
        if (mCountDownTargetSeconds <= 1){
            stopCountDown();
            return;
        }
        // Showing happens on the first tick, so the button only appears 500 ms after the start.
        showOrHideSelf(true);
        mCountDownTargetSeconds--;
        mMainHandler.postDelayed(this, mCountDownIntervalMs);
    }

    private void showOrHideSelf(boolean isShow) {
        if (isShow){
            this.setVisibility(VISIBLE);
        }else{
            this.setVisibility(INVISIBLE);
        }
    }

    public interface Callback{
        void onClickSkip();
        void onCountdownEnd();
    }

}
