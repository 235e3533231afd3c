/*
 * Spins the image with the library's rotate animation and tracks whether a spin is running, so
 * repeated starts don't restart it.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.priteza.fenroren.library.R;

/**
 * 可循环旋转的imageView
 */
public class RotateAnimationImageView extends ImageView {

    private boolean isRunning=false;

    Animation animation;

    public RotateAnimationImageView(Context context) {
        super(context);
    }

    public RotateAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A duration of -1 stops the spin. Any other value starts a spin only when none is running, so
     * a new duration is ignored until the spin is stopped.
     */
    public void rotate(int duration){
        if(duration==-1){
            isRunning=false;
            clearAnimation();
        }else if(!isRunning){
            clearAnimation();
            isRunning=true;
            animation= AnimationUtils.loadAnimation(getContext(),R.anim.anim_rotate);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(duration);
            startAnimation(animation);
        }
    }

    /**
     * Keeps the flag in step when the animation is cleared from outside rotate.
     */
    @Override
    public void clearAnimation(){
        super.clearAnimation();
        isRunning=false;
    }
}
