/*
 * A two-dot indicator that takes its colours from the dark theme when it is constructed and can
 * fade itself out after a delay. delayHide schedules hide on a main-thread handler. hide runs a
 * 600 ms linear fade of the view alpha from 1 to 0 and sets the view GONE when the fade ends.
 * Detaching from the window drops any pending hide and any fade still running.
 */
package com.ixlanex.brainmusic.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class PlayerDotIndicator extends FrameLayout {

    /**
     * Bound to the main looper, so the posted hide runs on the UI thread whichever thread calls
     * delayHide.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ValueAnimator mHideAnimator;

    private RoundCornerRelativeLayout vDot1;
    private RoundCornerRelativeLayout vDot2;

    public PlayerDotIndicator(Context context) {
        this(context, null);
    }

    public PlayerDotIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerDotIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_player_dot_indicator, this, true);
        findView(this);
        render();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMainHandler != null)
            mMainHandler.removeCallbacksAndMessages(null);
        // Listeners are removed before cancel because cancel still calls onAnimationEnd, which
        // would otherwise set the view GONE after detachment.
        if (mHideAnimator != null && mHideAnimator.isRunning()) {
            mHideAnimator.removeAllListeners();
            mHideAnimator.removeAllUpdateListeners();
            mHideAnimator.cancel();
            mHideAnimator = null;
        }
    }

    private void findView(View view) {
        vDot1 = view.findViewById(R.id.dot1);
        vDot2 = view.findViewById(R.id.dot2);
    }

    /**
     * Colours are chosen only here, during construction, so a later theme change shows only in a
     * newly built view.
     */
    private void render() {
        vDot1.setBgColorRes(DarkThemeUtils.isDark() ? R.color.c_FFFFFF : R.color.c_161731);
        vDot2.setBgColorRes(DarkThemeUtils.isDark() ? R.color.c_a20_FFFFFF : R.color.c_a20_161731);
    }

    public void delayHide(long delay) {
        // Clearing first keeps only the latest request: delayHide(3000) followed 2 s later by
        // delayHide(1000) hides at 3 s.
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, delay);
    }

    private void hide() {
        // A hide during a running fade cancels it; the end callback then sets the view GONE at
        // once, at whatever alpha it had reached.
        if (mHideAnimator != null && mHideAnimator.isRunning()) {
            mHideAnimator.cancel();
            return;
        }
        // The fade always starts from alpha 1, whatever the view's current alpha.
        mHideAnimator = ValueAnimator.ofFloat(1, 0);
        mHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) mHideAnimator.getAnimatedValue();
                setAlpha(value);
            }
        });
        mHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }
        });
        mHideAnimator.setInterpolator(new LinearInterpolator());
        mHideAnimator.setDuration(600);
        mHideAnimator.start();
    }

}
