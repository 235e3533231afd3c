/*
 * Text view that draws in the shared NotoSerif typeface from FontCustom and can count its text up
 * or down to a number. Each setNumber call starts a linear integer animator from the last shown
 * value to the target, writing each step as text and remembering it for the next call.
 */
package com.priteza.fenroren.library.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * @ClassName: FangZhengTextView
 * @Description: 方正textview
 */
public class FangZhengTextView extends TextView {

    public FangZhengTextView(Context context) {
        super(context);
        // Skips the asset font in the layout editor's preview; only the one- and two-argument
        // constructors apply the font.
        if (isInEditMode()) {
            return;
        }
        initTypeFace();
    }

    public FangZhengTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        initTypeFace();
    }

    public FangZhengTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initTypeFace() {
        setTypeface(FontCustom.setRadioVolFont(getContext()));
    }
    
    public void setUltraLitaFont(){
    }


    ValueAnimator mAnimator;

    /**
     * Last value written by the animator; the next animation starts here, and it starts at 0.
     */
    private int nowNumber = 0;

    public void setNumber(int number) {
        setNumber(number, 500);
    }

    public void setNumber(int number, int duration) {
        // A call made while an animation is still running is dropped rather than queued, so its
        // target never shows.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }

        mAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofInt("number", nowNumber, number));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: nowNumber 0 and setNumber(10) show 0 through 10 over 500 ms, and
                // nowNumber ends at 10; it updates every frame, so a stopped run leaves the last
                // shown value.
                int val = (int) animation.getAnimatedValue("number");
                setText(String.valueOf(val));
                nowNumber = val;
            }
        });
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setTarget(this);
        mAnimator.start();
    }
}
