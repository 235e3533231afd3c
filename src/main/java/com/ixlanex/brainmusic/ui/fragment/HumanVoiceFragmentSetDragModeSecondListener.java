/*
 * Pairs a HumanVoiceFragment with one RelativeLayout.LayoutParams, so the second setDragMode
 * animation runs in the fragment. It has the same shape as the first-stage listener and differs
 * only in the fragment method it calls.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Second of two setDragMode listeners. It forwards each frame to onSetDragModeSecondUpdate with the params
 * captured here, and keeps the fragment reachable while held.
 */
final class HumanVoiceFragmentSetDragModeSecondListener implements ValueAnimator.AnimatorUpdateListener {
    private final HumanVoiceFragment fragment;
    /**
     * Captured once, so all frames act on the same params object, which need not be the one the
     * first-stage listener holds.
     */
    private final RelativeLayout.LayoutParams params;

    private HumanVoiceFragmentSetDragModeSecondListener(HumanVoiceFragment humanVoiceFragment, RelativeLayout.LayoutParams layoutParams) {
        this.fragment = humanVoiceFragment;
        this.params = layoutParams;
    }

    private static ValueAnimator.AnimatorUpdateListener newInstance(HumanVoiceFragment humanVoiceFragment, RelativeLayout.LayoutParams layoutParams) {
        return new HumanVoiceFragmentSetDragModeSecondListener(humanVoiceFragment, layoutParams);
    }

    public static ValueAnimator.AnimatorUpdateListener create(HumanVoiceFragment humanVoiceFragment, RelativeLayout.LayoutParams layoutParams) {
        return new HumanVoiceFragmentSetDragModeSecondListener(humanVoiceFragment, layoutParams);
    }

    @LambdaForm$Hidden
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator is passed along so the fragment can read each frame's animated value.
        this.fragment.onSetDragModeSecondUpdate(this.params, valueAnimator);
    }
}
