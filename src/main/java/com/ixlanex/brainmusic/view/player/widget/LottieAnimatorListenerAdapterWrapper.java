/*
 * Adapts an AnimatorListenerAdapter to both the AnimatorListener and AnimatorPauseListener
 * interfaces. Each of the six callbacks is forwarded to the adapter unchanged, so one instance
 * registered as both listener kinds delivers start, end, cancel, repeat, pause and resume to a
 * single adapter subclass.
 */
package com.ixlanex.brainmusic.view.player.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class LottieAnimatorListenerAdapterWrapper implements Animator.AnimatorListener, Animator.AnimatorPauseListener {

    /**
     * May be null; every callback checks it and then does nothing instead of throwing.
     */
    private final AnimatorListenerAdapter listenerAdapter;

    public LottieAnimatorListenerAdapterWrapper(AnimatorListenerAdapter adapter) {
        listenerAdapter = adapter;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (listenerAdapter != null) {
            listenerAdapter.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (listenerAdapter != null) {
            listenerAdapter.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (listenerAdapter != null) {
            listenerAdapter.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (listenerAdapter != null) {
            listenerAdapter.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationPause(Animator animation) {
        if (listenerAdapter != null) {
            listenerAdapter.onAnimationPause(animation);
        }
    }

    @Override
    public void onAnimationResume(Animator animation) {
        if (listenerAdapter != null) {
            listenerAdapter.onAnimationResume(animation);
        }
    }
}
