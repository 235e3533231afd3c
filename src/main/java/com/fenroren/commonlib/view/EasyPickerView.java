/*
 * Models the wheel as curIndex plus a pixel offsetY from the resting position. Drags and settle
 * animations all go through scrollBy, which folds whole items out of offsetY into curIndex and
 * reports each change. When a finger lifts, the fling is rounded to a whole item, settle animates
 * the rest, then zeroes the offset and reports the finished index. A new touch, setCurIndex or
 * moveTo cancels any running settle first.
 */
package com.fenroren.commonlib.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the current item sits in the middle, two neighbours above and
 * below fade out. Dragging or flinging scrolls it; it always comes to rest on an item.
 */
public class EasyPickerView extends View {

    public interface OnScrollChangedListener {
        /** The middle item changed while scrolling. */
        void onScrollChanged(int curIndex);

        /** The wheel came to rest on this item. */
        void onScrollFinished(int curIndex);
    }

    public static class SimpleOnScrollChangedListener implements OnScrollChangedListener {
        @Override
        public void onScrollChanged(int curIndex) {
        }

        @Override
        public void onScrollFinished(int curIndex) {
        }
    }

    /**
     * Two items on each side are visible; the height is sized for five items, and onDraw fades
     * text out over three items from the middle.
     */
    private static final int SHOWN_NEIGHBOURS = 2;

    private final List<String> dataList = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator settleAnimator;
    private OnScrollChangedListener listener;
    private int curIndex;
    /** Offset of the wheel from curIndex in px, positive when dragged down. */
    private float offsetY;
    private float lastTouchY;
    /**
     * How much of the current settle animation has already been applied, so each frame scrolls
     * only the new part.
     */
    private float settledDy;
    private android.view.VelocityTracker velocityTracker;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // The current index is kept if it is still in range and otherwise moved to the last item;
        // the width follows the widest text, which is why requestLayout is called.
        curIndex = dataList.isEmpty() ? 0 : Math.min(curIndex, dataList.size() - 1);
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public int getCurIndex() {
        return curIndex;
    }

    /** Shows the item at once, without scrolling and without telling the listener. */
    public void setCurIndex(int index) {
        if (dataList.isEmpty()) {
            return;
        }
        stopSettling();
        curIndex = clamp(index);
        offsetY = 0;
        invalidate();
    }

    /** Scrolls to the item; the listener hears of it when the wheel comes to rest. */
    public void moveTo(int index) {
        if (dataList.isEmpty()) {
            return;
        }
        int target = clamp(index);
        stopSettling();
        // The distance that brings the target to the middle: going from index 5 to 2 with offsetY
        // 10 and 132 px items gives 3*132-10 = 386 px, a downward scroll that scrollBy turns into
        // three index steps ending at offset 0.
        settle((curIndex - target) * itemHeight() - offsetY);
    }

    /** Scrolls by dy px over a short animation, then rests and tells the listener. */
    private void settle(float dy) {
        settledDy = 0;
        settleAnimator = ValueAnimator.ofFloat(0f, dy);
        settleAnimator.setDuration(300);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            scrollBy(value - settledDy);
            settledDy = value;
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel is followed by onAnimationEnd, so this flag stops an interrupted settle
                // from zeroing the offset or reporting a finish.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Clears any rounding left after the last frame, so the item rests exactly in the
                // middle.
                offsetY = 0;
                invalidate();
                if (listener != null) {
                    listener.onScrollFinished(curIndex);
                }
            }
        });
        settleAnimator.start();
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, dataList.size() - 1));
    }

    private float itemHeight() {
        // The item pitch is twice the text size: 22 sp at density 3 is 66 px of text and 132 px
        // per item, so the default height is 660 px plus padding.
        return textPaint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String s : dataList) {
            widest = Math.max(widest, textPaint.measureText(s));
        }
        int w = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight() * (SHOWN_NEIGHBOURS * 2 + 1))
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) {
            return;
        }
        float itemH = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the text is centred vertically on y rather than sitting on it.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int color = textPaint.getColor();
        int alpha = Color.alpha(color);
        // One item beyond the visible neighbours is drawn on each side, so items sliding in from
        // outside appear as soon as they reach the view.
        for (int i = -SHOWN_NEIGHBOURS - 1; i <= SHOWN_NEIGHBOURS + 1; i++) {
            int index = curIndex + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = cy + i * itemH + offsetY;
            // The fade grows with distance over three item heights: at offsetY 0 the middle item
            // is opaque and the second neighbour keeps a third of the alpha.
            float distance = Math.min(1f, Math.abs(y - cy) / (itemH * (SHOWN_NEIGHBOURS + 1)));
            textPaint.setAlpha((int) (alpha * (1f - distance)));
            canvas.drawText(dataList.get(index), cx, y + baseline, textPaint);
        }
        // Restores the colour's own alpha, which the loop overwrote.
        textPaint.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            // An empty wheel ignores touches, so they pass to the parent.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = android.view.VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastTouchY = event.getY();
                // Stops a parent scroll container from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float itemH = itemHeight();
                // Where a fling would stop, rounded to the nearest item.
                float travel = offsetY + velocity * 0.25f;
                // Example: offsetY 20 and a velocity of 1000 px/s give a travel of 270, about 2.05
                // items, so 2 items; from index 5 the target is 3, and settle scrolls 244 px.
                int items = Math.round(travel / itemH);
                // At the ends, clamp holds the target in range, so an overscrolled offset is
                // settled back.
                int target = clamp(curIndex - items);
                settle((curIndex - target) * itemH - offsetY);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the wheel by dy px, stepping curIndex whenever half an item passes the middle. */
    private void scrollBy(float dy) {
        float itemH = itemHeight();
        offsetY += dy;
        int before = curIndex;
        // curIndex stops at 0 and at the last index, so past either end offsetY keeps growing and
        // the wheel can be dragged beyond the first or last item.
        while (offsetY > itemH / 2 && curIndex > 0) {
            curIndex--;
            offsetY -= itemH;
        }
        while (offsetY < -itemH / 2 && curIndex < dataList.size() - 1) {
            curIndex++;
            offsetY += itemH;
        }
        if (curIndex != before && listener != null) {
            listener.onScrollChanged(curIndex);
        }
        invalidate();
    }
}
