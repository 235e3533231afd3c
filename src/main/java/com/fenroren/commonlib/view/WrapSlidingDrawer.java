/*
 * Measures a SlidingDrawer to the size of its handle and content plus the top offset, instead of
 * taking all the space offered. Orientation and topOffset are read from the XML attributes at
 * construction. onMeasure then sizes the content in the space left after the handle and offset. It
 * reports the sum along the drawer's axis and the larger of the handle and content across it.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

public class WrapSlidingDrawer extends SlidingDrawer {


    /**
     * 抽屉顶部偏移量
     */
    private int mTopOffset;


    /**
     * 水平还是垂直
     */
    private boolean mVertical;


    public WrapSlidingDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are looked up under the Android namespace URI, topOffset (a dimension) in
        // pixels. When not found there, orientation 1 (vertical) and topOffset 0 apply. attrs must
        // not be null.
        int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", 1);
        // With a one-element attribute array the offset sits at index 0; recycle returns the
        // TypedArray to its pool.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.topOffset});
        mTopOffset = a.getDimensionPixelSize(0, 0);
        a.recycle();

        // Follows the Android orientation values, where 1 is vertical and 0 is horizontal.
        mVertical = (orientation == 1);
    }

    public WrapSlidingDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;


        View handle = getHandle();
        View content = getContent();


        // The handle is measured first against the full specs, so its size can be taken off the
        // content's space.
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);


        if (mVertical) {

            // Example: a 1000 px height spec, an 80 px handle and a 20 px offset leave the content
            // at most 900 px, with the parent's mode kept.
            int contentHeightSpec = MeasureSpec.makeMeasureSpec((heightSpecSize - handle.getMeasuredHeight() - mTopOffset), heightSpecMode);

            content.measure(widthMeasureSpec, contentHeightSpec);

            width = content.getMeasuredWidth();

            height += mTopOffset;
            height += handle.getMeasuredHeight();
            height += content.getMeasuredHeight();

            if (handle.getMeasuredWidth() > width) {
                width = handle.getMeasuredWidth();
            }

        } else {

            int contentWidthSpec = MeasureSpec.makeMeasureSpec(
                    (widthSpecSize - handle.getMeasuredWidth() - mTopOffset), widthSpecMode);

            getContent().measure(contentWidthSpec, heightMeasureSpec);

            width += mTopOffset;
            width += handle.getMeasuredWidth();
            width += content.getMeasuredWidth();

            height = content.getMeasuredHeight();

            if (handle.getMeasuredHeight() > height) {
                height = handle.getMeasuredHeight();
            }
        }

        // The summed size is set directly, without being resolved against the parent's spec.
        setMeasuredDimension(width, height);
    }
}
