package com.ixlanex.brainmusic.ui.activity;

import android.animation.ValueAnimator;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes every animation frame to the activity's long-click handler. It keeps a strong reference
 * to the activity for as long as the animator holds this listener.
 */
final class SleepRunActivity$$Lambda$2 implements ValueAnimator.AnimatorUpdateListener {
    private final SleepRunActivity activity;

    private SleepRunActivity$$Lambda$2(SleepRunActivity sleepRunActivity) {
        this.activity = sleepRunActivity;
    }

    private static ValueAnimator.AnimatorUpdateListener get$Lambda(SleepRunActivity sleepRunActivity) {
        return new SleepRunActivity$$Lambda$2(sleepRunActivity);
    }

    @LambdaForm$Hidden
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity._lambda$longClickAnim$1(valueAnimator);
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(SleepRunActivity sleepRunActivity) {
        return new SleepRunActivity$$Lambda$2(sleepRunActivity);
    }
}
