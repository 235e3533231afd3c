/*
 * A TextView that counts its displayed integer linearly from the last shown value to a new one.
 * The default duration is 500 ms.
 */
package com.priteza.fenroren.library.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

public class NumberAnimTextView extends TextView {
    ValueAnimator mAnimator;
    private int nowNumber = 0;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        setNumber(number, 500);
    }

    public void setNumber(int number, int duration) {
        // A call made while an animation is running is ignored entirely, so its target number is
        // never shown.
        if (mAnimator != null && mAnimator.isRunning()) {
                return;
        }
        mAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("number", nowNumber, number));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int number1 = (int) animation.getAnimatedValue("number");
                NumberAnimTextView.this.setText(String.valueOf(number1));
                // Storing each frame's value makes the next animation start from what is on
                // screen. For example, after counting 0 to 100, setNumber(40) counts down from
                // 100.
                nowNumber = number1;
            }
        });
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setTarget(this);
        mAnimator.start();
    }
}
