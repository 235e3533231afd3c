/*
 * Refresh indicator that shows a fixed first frame while the pull fraction stays at or below one
 * and plays a frame animation once it goes past.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenroren.commonlib.R;

public class StressRefreshImageView extends ImageView {

    private int progress = 0;

    public StressRefreshImageView(Context context) {
        super(context);
        setImageResource(R.mipmap.list_icon_refresh00);
    }

    public StressRefreshImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.list_icon_refresh00);
    }

    AnimationDrawable animationDrawable;

    public void setPercent(float p) {
        // The fraction is scaled to steps of 60 and rounded: p = 1.0 gives 60 and keeps the still
        // frame, p = 1.01 gives 61 and starts the animation.
        progress = Math.round(p * 60);

        if (progress <= 60) {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            setImageResource(R.mipmap.list_icon_refresh00);
        } else {
            // An animation already running is left alone, so repeated calls above the threshold do
            // not restart it.
            if (animationDrawable != null && animationDrawable.isRunning()) {
                return;
            }
            setImageResource(R.drawable.anim_drawable_refresh);
            animationDrawable = (AnimationDrawable) getDrawable();
            animationDrawable.start();
        }
        invalidate();
    }
}
