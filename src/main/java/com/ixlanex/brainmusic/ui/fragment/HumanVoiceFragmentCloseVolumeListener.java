/*
 * Relays each frame of a ValueAnimator to HumanVoiceFragment.onCloseVolumeUpdate, together with
 * one RelativeLayout.LayoutParams fixed at creation. This lets the fragment change that same
 * params object frame after frame during the close-volume animation.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import java.lang.invoke.LambdaForm$Hidden;

final class HumanVoiceFragmentCloseVolumeListener implements ValueAnimator.AnimatorUpdateListener {
    private final HumanVoiceFragment fragment;
    /**
     * The same params instance is passed on every frame, so whatever the fragment writes into it
     * on one frame is still there on the next.
     */
    private final RelativeLayout.LayoutParams params;

    private HumanVoiceFragmentCloseVolumeListener(HumanVoiceFragment humanVoiceFragment, RelativeLayout.LayoutParams layoutParams) {
        this.fragment = humanVoiceFragment;
        this.params = layoutParams;
    }

    private static ValueAnimator.AnimatorUpdateListener newInstance(HumanVoiceFragment humanVoiceFragment, RelativeLayout.LayoutParams layoutParams) {
        return new HumanVoiceFragmentCloseVolumeListener(humanVoiceFragment, layoutParams);
    }

    public static ValueAnimator.AnimatorUpdateListener create(HumanVoiceFragment humanVoiceFragment, RelativeLayout.LayoutParams layoutParams) {
        return new HumanVoiceFragmentCloseVolumeListener(humanVoiceFragment, layoutParams);
    }

    @LambdaForm$Hidden
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.fragment.onCloseVolumeUpdate(this.params, valueAnimator);
    }
}
