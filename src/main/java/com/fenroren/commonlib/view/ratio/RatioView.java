/*
 * A blank view that takes the full width it is given and sets its height from a width-to-height
 * ratio given by the ratio_w and ratio_h attributes. It is used to reserve space of a fixed shape.
 */
package com.fenroren.commonlib.view.ratio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.R;

/**
 * 等比例的View尺寸控制
 */
public class RatioView extends View {

    /**
     * Width divided by height; 0 means no ratio, which is the case for the one-argument
     * constructor or when ratio_h is not above 0.
     */
    private float mRatiov;

    public RatioView(Context context) {
        super(context);
    }

    public RatioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initParam(context,attrs);
    }

    public RatioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParam(context,attrs);
    }

    private void initParam(Context context, AttributeSet attrs){
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.ratioview);

        if(ta!=null) {
            float ratio_h = ta.getInt(R.styleable.ratioview_ratio_h,0)*1.0f;
            float ratio_w = ta.getInt(R.styleable.ratioview_ratio_w,0)*1.0f;
            // Recycled right after the two reads; the ratio is then computed from the copied
            // floats.
            ta.recycle();
            if (ratio_h > 0) {
                mRatiov = ratio_w/ratio_h;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measurement runs first and is overridden only when a ratio exists, replacing
        // both measured dimensions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatiov>0){
            // 按固定宽高比设置高度
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            float mRatiof = mRatiov;
            // Example: width 200 with ratio_w 4 and ratio_h 3 gives 200 / 1.333… = 150.
            heightMeasureSpec = (int)(widthSize * 1.0f / mRatiof);
            setMeasuredDimension(
                    widthSize,
                    heightMeasureSpec);
        }
    }
}
