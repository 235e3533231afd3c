/*
 * A RelativeLayout that can fix its aspect ratio. onMeasure sizes the height from the width when
 * layoutRatio is set, or the width from the height when only layoutRatio2 is set, and otherwise
 * measures normally. The ratios come from the layout_ratio and layout_ratio2 attributes, or from
 * the setters, which request a new layout.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.priteza.fenroren.library.R;

public class MyRelativeLayout extends RelativeLayout {
    private float layoutRatio;
    private float layoutRatio2;

    public MyRelativeLayout(Context context) {
        super(context);
        // -1 is the sentinel that onMeasure treats as no ratio.
        layoutRatio = -1;
        layoutRatio2 = -1;
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateHierarchy(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: width 720 with layoutRatio 0.5625 gives height 405. The forced EXACTLY specs
        // hold this size whatever mode the parent used.
        if (layoutRatio != -1) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * layoutRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (layoutRatio2 != -1) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Example: height 333 with layoutRatio2 0.5 gives 166.5, which the cast truncates to a
            // width of 166.
            int width = (int) (height * layoutRatio2);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stress);
            try {
                layoutRatio = a.getFloat(R.styleable.stress_layout_ratio, -1);
                layoutRatio2 = a.getFloat(R.styleable.stress_layout_ratio2, -1);
            } finally {
                a.recycle();
            }
        }
    }

    public void setLayoutRatio(float layoutRatio) {
        this.layoutRatio = layoutRatio;
        requestLayout();
    }

    public void setLayoutRatio2(float layoutRatio) {
        this.layoutRatio2 = layoutRatio;
        requestLayout();
    }

    /**
     * Puts both ratios back to -1 so the next measure pass uses the parent's specs unchanged.
     */
    public void clearLayoutRatio() {
        this.layoutRatio = -1;
        this.layoutRatio2 = -1;
    }
}
