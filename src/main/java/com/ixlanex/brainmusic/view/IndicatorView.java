/*
 * Sizes and draws a row of rounded bars from mItemSize, the dp widths and the padding. It tracks
 * the current page in mPos and mOffset. bindViewPager registers a listener that updates these two
 * fields, and onDraw reads them to share the long bar's extra width between the current bar and
 * the next. setItemSize resets both fields to 0, so calling it after bindViewPager puts the long
 * bar back on bar 0 until the pager next scrolls or changes page.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.utils.ConverUtils;

/**
 * Page indicator of a pager: one bar per page, the current one long and in the progress colour.
 * With the animation on, the long bar moves with the user's swipe; off, it jumps on page change.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mItemBgColor = Color.parseColor("#B1B1B2");
    private int mProgressColor = Color.WHITE;
    /**
     * Widths and padding are kept in dp and converted to pixels each time the view measures or
     * draws.
     */
    private float mLongItemWidth = 12f;
    private float mSmallItemWidth = 6f;
    private int mItemPadding = 6;
    /**
     * With 0 bars the view measures 0 wide and draws nothing.
     */
    private int mItemSize;
    private int mPos;
    private float mOffset;
    private boolean mEnableAnim = true;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableAnim(boolean enableAnim) {
        mEnableAnim = enableAnim;
    }

    /**
     * The color of the bars that are not current (not the view's background).
     */
    @Override
    public void setBackgroundColor(int color) {
        mItemBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setItemSize(int itemSize) {
        mItemSize = itemSize;
        mPos = 0;
        mOffset = 0;
        requestLayout();
    }

    public void setLongItemWidth(float dp) {
        mLongItemWidth = dp;
        requestLayout();
    }

    public void setSmallItemWidth(float dp) {
        mSmallItemWidth = dp;
        requestLayout();
    }

    public void setItemPadding(int dp) {
        mItemPadding = dp;
        requestLayout();
    }

    public void bindViewPager(ViewPager viewPager) {
        mPos = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page left of the swipe, and positionOffset (0..1) is how far the
                // swipe has gone toward the next page. With the animation off, only onPageSelected
                // moves the long bar, so it jumps.
                if (mEnableAnim) {
                    mPos = position;
                    mOffset = positionOffset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                mPos = position;
                mOffset = 0;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (mItemSize > 0) {
            // Example: 3 bars with the defaults 12, 6 and 6 dp give 12 + 2 * 6 + 2 * 6 = 36 dp.
            width = ConverUtils.dp2px(mLongItemWidth) + (mItemSize - 1) * ConverUtils.dp2px(mSmallItemWidth)
                    + (mItemSize - 1) * ConverUtils.dp2px(mItemPadding);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(ConverUtils.dp2px(3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // A corner radius of half the height gives each bar round ends.
        float radius = height / 2f;
        float extra = ConverUtils.dp2px(mLongItemWidth) - ConverUtils.dp2px(mSmallItemWidth);
        float x = 0;
        for (int i = 0; i < mItemSize; i++) {
            // The long bar's extra width passes from the current bar to the next as the page moves.
            float share = i == mPos ? 1f - mOffset : (i == mPos + 1 ? mOffset : 0f);
            float w = ConverUtils.dp2px(mSmallItemWidth) + extra * share;
            mRect.set(x, 0, x + w, height);
            // The bar holding at least half of the extra width takes the progress colour, so the
            // colour moves halfway through a swipe. Example: mPos 1 and mOffset 0.3 give bar 1 a
            // share of 0.7 (progress colour) and bar 2 a share of 0.3.
            mPaint.setColor(share >= 0.5f ? mProgressColor : mItemBgColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            x += w + ConverUtils.dp2px(mItemPadding);
        }
    }
}
