/*
 * Relays each frame of a ValueAnimator to SleepRunActivity.onResetAnimUpdate. The listener holds
 * nothing but the activity, so all reset-animation state lives there.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ValueAnimator;

import java.lang.invoke.LambdaForm$Hidden;

final class SleepRunActivityResetAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final SleepRunActivity activity;

    private SleepRunActivityResetAnimListener(SleepRunActivity sleepRunActivity) {
        this.activity = sleepRunActivity;
    }

    private static ValueAnimator.AnimatorUpdateListener newInstance(SleepRunActivity sleepRunActivity) {
        return new SleepRunActivityResetAnimListener(sleepRunActivity);
    }

    @LambdaForm$Hidden
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.onResetAnimUpdate(valueAnimator);
    }

    /**
     * Builds a fresh listener on each call and caches nothing, so each animator gets its own
     * instance.
     */
    public static ValueAnimator.AnimatorUpdateListener create(SleepRunActivity sleepRunActivity) {
        return new SleepRunActivityResetAnimListener(sleepRunActivity);
    }
}
