/*
 * Animates the spatial orientation of GvrAudioProcessors for three player slots according to a
 * selected effect id. One linear ValueAnimator sweeps an angle from 0 to 360 every 30 seconds and
 * repeats. On each frame, each slot flagged as really playing gets an orientation computed from
 * that angle, offset by 120 degrees per slot. setEffect and onIsPlayingChanged start or cancel the
 * animator, while onRealPlayingChanged sets the per-slot flags that the frame loop reads.
 */
package com.zentador.libcomusic.common;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.exoplayer2.Player;

import java.util.Random;

public class EffectValueExcutor implements CompoundPlayer.Listener {

    private static final String PROPERTY_PARAM_ANGLE = "angle";
    /**
     * Indexed by slot in the frame loop, so it needs an entry for every slot index 0 to 2 whose
     * flag can be set.
     */
    private final GvrAudioProcessor[] mProcessors;
    private int mEffectId = 0;
    private final Random mRandom;
    private ValueAnimator mAnimator;
    private boolean mIsPlaying;
    /**
     * realIndex must be 0, 1 or 2, or the store in onRealPlayingChanged throws
     * ArrayIndexOutOfBoundsException.
     */
    private final boolean[] mPlayingArray = new boolean[3];
    /**
     * Converts degrees to radians.
     */
    private static final double PI_EFFECT = Math.PI / 180;

    EffectValueExcutor(GvrAudioProcessor[] processors) {
        mProcessors = processors;
        mRandom = new Random();
    }

    void effectRandomAndLine(GvrAudioProcessor processor, float angle) {
        float x = 0;
        // Only y varies. Example: 90 degrees gives y = 1, and 270 gives y = -1.
        float y = (float) (1 * Math.sin((float) (angle * PI_EFFECT)));
        float w = 0;
        processor.updateOrientation(1, x, y, w);
    }

    void effectCircle(GvrAudioProcessor processor, float angle) {
        float x = 0;
        float y = -(float) (1 * Math.cos((float) (angle * PI_EFFECT)));
        float z = (float) (1 * Math.sin((float) (angle * PI_EFFECT)));
        // The arguments are passed as (1, y, z, 0). Example: angle 0 gives (1, -1, 0, 0), and 90
        // gives (1, 0, 1, 0).
        processor.updateOrientation(1, y, z, x);
    }

    void effectSpace(GvrAudioProcessor processor, float angle) {
        float y = -(float) (1 * Math.cos((float) (angle * PI_EFFECT)));
        float z = (float) (1 * Math.sin((float) (angle * PI_EFFECT)));
        // Both y and w follow -cos, so they are always equal. Example: angle 0 gives (1, -1, 0,
        // -1).
        float w = -(float) (1 * Math.cos((float) (angle * PI_EFFECT)));
        processor.updateOrientation(1, y, z, w);
    }

    /**
     * Moves the source to a random point, with the two coordinates each in (-1, 1].
     *
     * @param processor
     */
    void effectPoint(GvrAudioProcessor processor) {
        float w = 1;
        float x = 1 - mRandom.nextFloat() * 2;
        float y = 1 - mRandom.nextFloat() * 2;
        float z = 0;
        processor.updateOrientation(w, x, y, z);
    }

    @Override
    public void onEvents(CompoundPlayer player, Player.Events events) {
    }

    private void execute() {
        // The animator is built once and reused. Later calls only restart it.
        if (mAnimator == null) {
            PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat(PROPERTY_PARAM_ANGLE, 0, 360);
            mAnimator = ValueAnimator.ofPropertyValuesHolder(propertyValuesHolder);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue(PROPERTY_PARAM_ANGLE);
                    for (int i = 0; i < 3; i++) {
                        if (mPlayingArray[i]) {
                            GvrAudioProcessor processor = mProcessors[i];
                            if (processor == null) return;
                            // each player is offset by 120 degrees
                            float angle = limitAngleValue(value + i * 120);
                            switch (mEffectId) {
                                case 0:
                                    mProcessors[i].updateOrientation(1, 0, 0, 0);
                                    break;
                                case 1:
                                case 3:
                                    effectRandomAndLine(processor, angle);
                                    break;
                                case 2:
                                    // The random point is redrawn on any frame whose whole-degree
                                    // value is a multiple of 60. Example: 60.3 truncates to 60 and
                                    // fires, so several frames within one degree can each move it.
                                    if (((int) value) % 60 == 0) {
                                        effectPoint(processor);
                                    }
                                    break;
                                case 4:
                                    effectCircle(processor, angle);
                                    break;
                                case 5:
                                    effectSpace(processor, angle);
                                    break;
                            }
                        }
                    }
                }
            });
            // 30 seconds per 360 degrees is 12 degrees per second.
            mAnimator.setDuration(30 * 1000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
        }
        mAnimator.start();
    }

    private static float limitAngleValue(float value) {
        return value > 360 ? value - 360 : value;
    }

    private void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void effect(boolean isPlaying, int effectId) {
        // The animator runs only while playing with a non-zero effect. Anything else cancels it.
        if (isPlaying && effectId != 0) {
            execute();
        } else {
            cancel();
        }
    }

    public void setEffect(int effectId) {
        // Repeating the current id does nothing, not even a restart.
        if (mEffectId == effectId) return;
        mEffectId = effectId;
        effect(mIsPlaying, effectId);
        for (GvrAudioProcessor processor : mProcessors) {
            // Effect 0 resets every processor to orientation (1, 0, 0, 0) and deactivates it. Any
            // other id activates all processors.
            if (effectId == 0) {
                processor.updateOrientation(1, 0, 0, 0);
                processor.seEffectActive(false);
            } else {
                processor.seEffectActive(true);
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Stored so that a later setEffect can decide whether to start the animator.
        mIsPlaying = isPlaying;
        effect(isPlaying, mEffectId);
    }

    @Override
    public void onRealPlayingChanged(int realIndex, boolean realPlaying) {
        mPlayingArray[realIndex] = realPlaying;
    }
}
