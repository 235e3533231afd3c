/*
 * Clock hand image that rotates with a percent progress and swaps its drawable by enabled state
 * and mode. Disabled shows the disabled drawable; enabled shows the hour or minute drawable. Mode
 * is read only in setEnabled, so call setMode before setEnabled for a mode change to show.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.priteza.fenroren.library.utils.DensityUtils;
import com.ixlanex.brainmusic.R;

public class ClockIndicator extends RelativeLayout {

    private ImageView imgIndicator;
    private MODE mode = MODE.HOUR;

    public ClockIndicator(Context context) {
        super(context);
        initView();
    }

    public ClockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        imgIndicator = new ImageView(getContext());
        // An 11 by 40 dp image pinned to the top centre, so rotating the layout about its centre
        // swings it like a hand.
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(getContext(), 11), DensityUtils.dp2px(getContext(), 40));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imgIndicator.setLayoutParams(layoutParams);
        imgIndicator.setImageResource(R.drawable.drawable_clock_indicator_disable);
        addView(imgIndicator);
    }

    /**
     * Only stores the mode and redraws; the drawable keeps its old image until setEnabled runs
     * again.
     */
    public void setMode(MODE mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            switch (mode) {
                case HOUR:
                    imgIndicator.setImageResource(R.drawable.drawable_clock_indicator_hour);
                    break;
                case MINUTE:
                    imgIndicator.setImageResource(R.drawable.drawable_clock_indicator_minute);
                    break;
            }
        } else {
            imgIndicator.setImageResource(R.drawable.drawable_clock_indicator_disable);
        }

    }

    /**
     * Percent maps to degrees: 25 gives 90 and 100 gives 360, and values past 100 keep turning.
     */
    public void setProgress(float progress) {
        setRotation(progress / 100 * 360);
    }

    public enum MODE {
        HOUR, MINUTE
    }
}
