/*
 * RelativeLayout that can force an exact size from one measured dimension. layoutRatio derives
 * height from width, layoutRatio2 derives width from height, and -1 switches either off. The
 * values come from the stress styleable, read only by the two-argument constructor, or from the
 * setters.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.R;

public class MyRelativeLayout extends RelativeLayout {
    /**
     * 填充每个Item的高度，是Item宽度的倍数
     */
    private float layoutRatio = -1;
    /**
     * Width as a multiple of height; it is used only while layoutRatio is -1.
     */
    private float layoutRatio2 = -1;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateHierarchy(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // layoutRatio wins when both are set. Example: a width spec of 300 with a ratio of 0.5
        // measures the children against an exact 300 by 150.
        if (layoutRatio != -1) {
            int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (parentWidth * layoutRatio), MeasureSpec.EXACTLY));
        } else if (layoutRatio2 != -1) {
            int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) (parentHeight * layoutRatio2), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void inflateHierarchy(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.stress);
        try {
            // The -1 defaults keep a ratio off when its attribute is missing.
            layoutRatio = a.getFloat(R.styleable.stress_layout_ratio, -1);
            layoutRatio2 = a.getFloat(R.styleable.stress_layout_ratio2, -1);
        } finally {
            a.recycle();
        }
    }

    /**
     * 设置layoutRatio 注意，调用setLayoutRatio()函数后会执行requestLayout()
     */
    public void setLayoutRatio(float layoutRatio) {
        this.layoutRatio = layoutRatio;
        requestLayout();
    }

    public void setLayoutRatio2(float layoutRatio2) {
        this.layoutRatio2 = layoutRatio2;
        requestLayout();
    }

    /**
     * Unlike the setters, this does not call requestLayout, so normal measuring applies from the
     * next layout pass.
     */
    public void clearLayoutRatio() {
        this.layoutRatio = -1;
        this.layoutRatio2 = -1;
    }
}
