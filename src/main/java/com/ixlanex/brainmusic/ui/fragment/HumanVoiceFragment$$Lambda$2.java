package com.ixlanex.brainmusic.ui.fragment;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each animation frame to the fragment's closeVolume step with the params captured here.
 * While the animator holds this listener, the fragment stays reachable.
 */
final class HumanVoiceFragment$$Lambda$2 implements ValueAnimator.AnimatorUpdateListener {
    private final HumanVoiceFragment arg$1;
    private final RelativeLayout.LayoutParams arg$2;

    private HumanVoiceFragment$$Lambda$2(HumanVoiceFragment humanVoiceFragment, RelativeLayout.LayoutParams layoutParams) {
        this.arg$1 = humanVoiceFragment;
        this.arg$2 = layoutParams;
    }

    private static ValueAnimator.AnimatorUpdateListener get$Lambda(HumanVoiceFragment humanVoiceFragment, RelativeLayout.LayoutParams layoutParams) {
        return new HumanVoiceFragment$$Lambda$2(humanVoiceFragment, layoutParams);
    }

    /**
     * Stores the params reference itself, not a copy, so every frame sees the same object the
     * caller passed.
     */
    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(HumanVoiceFragment humanVoiceFragment, RelativeLayout.LayoutParams layoutParams) {
        return new HumanVoiceFragment$$Lambda$2(humanVoiceFragment, layoutParams);
    }

    @LambdaForm$Hidden
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.arg$1._lambda$closeVolume$1(this.arg$2, valueAnimator);
    }
}
