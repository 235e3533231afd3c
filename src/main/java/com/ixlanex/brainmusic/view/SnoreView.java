/*
 * Draws a snore timeline: a faint horizontal band across the middle of the view and, for each
 * SnoreItem, a symmetric group of five vertical bars placed at the item's percentage of the width.
 * The height is split into seven units; each bar is two units wide, and the bar lengths run 1, 3,
 * 7, 3, 1 units. Groups are drawn left to right, and a bar is skipped when it would start at or
 * before the end of the previous group. bindData supplies the items and switches the colours
 * between light and dark.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SnoreView extends View {

    private SnoreItem[] mData;//数据

    Paint verticalPaint;
    Paint horizontalPaint;

    public SnoreView(Context context) {
        super(context);
        init();
    }

    public SnoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SnoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        verticalPaint = new Paint();
        verticalPaint.setARGB(255, 112, 195, 223);
        horizontalPaint = new Paint();
        horizontalPaint.setARGB(51, 112, 195, 223);
    }

    /**
     * Each level draws a bar from itemHeight*level to itemHeight*(7-level). A drawn bar advances
     * by its width plus one unit of gap; a skipped bar advances by its width only. For example,
     * with a height of 70 the unit is 10 and the bar width 20; a group starting at 100 after a
     * previous end of 0 draws all five bars and returns 150.
     */
    private float dotArray(Canvas canvas, Paint paint, float itemHeight, float startX, float totalWidth, float itemWidth, int... levels) {
        float usedWidth = 0;

        for (int level : levels) {

            float left, top, right, bottom;

            // 只有超过上一组的结束位置才绘制，避免重叠
            if (startX > totalWidth) {
                left = startX;
                top = itemHeight * level;
                right = startX + itemWidth;
                bottom = itemHeight * (7 - level);
                canvas.drawRect(left, top, right, bottom, paint);
                startX += itemWidth + itemHeight;
                usedWidth += itemWidth + itemHeight;
            } else {
                usedWidth += itemWidth;
                startX += itemWidth;
            }
        }

        return usedWidth;
    }

    private float dot(Canvas canvas, Paint paint, float startX, float lastEndX, float totalHeight, float itemWidth) {

        float itemHeight = totalHeight / 7f;//每个空格高度1份

        int level3 = 3;
        int level2 = 2;
        int level1 = 0;

        // Returns the x where this group ends, which onDraw passes as lastEndX to the next item.
        return startX + dotArray(canvas, paint, itemHeight, startX, lastEndX, itemWidth, level3, level2, level1, level2, level3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float totalHeight = getHeight();
        float totalWidth = getWidth();

        float itemHeight = totalHeight / 7f;//每个空格高度1份
        // Bars are two height units wide, so with a height of 70 each bar is 20 px wide.
        float itemWidth = itemHeight * 2;//竖条宽度2份


        float leftStartX = 0;

        //画1份实心背景色horizontal
        canvas.drawRect(leftStartX, totalHeight / 2 - itemHeight / 2, totalWidth, totalHeight / 2 + itemHeight / 2, horizontalPaint);

        //总多长表示100%
        if (mData != null && mData.length > 0) {
            for (int i = 0, length = mData.length; i < length; i++) {
                if (mData[i] == null)
                    continue;
                // A percent of 25 on a 400 px view starts the group at x 100; the returned end
                // becomes leftStartX for the next item. Null entries are skipped.
                leftStartX = dot(canvas, verticalPaint, totalWidth * (mData[i].percent / 100f), leftStartX, totalHeight, itemWidth);
            }
        }
    }

    public static class SnoreItem {

        public int percent;//绘制时的位置百分比,为0~100
        public int dB;//分贝值

        public SnoreItem(int percent, int dB) {
            this.percent = percent;
            this.dB = dB;
        }

        @Override
        public String toString() {
            return "SnoreItem{" +
                    "percent=" + percent +
                    ", dB=" + dB +
                    '}';
        }
    }


    /**
     * Keeps a reference to the caller's array and redraws; the band paint uses the bar colour at
     * alpha 51, with a darker shade in dark mode.
     */
    public void bindData(SnoreItem[] array, boolean isDarkMode) {
        this.mData = array;
        if (isDarkMode) {
            verticalPaint.setARGB(255, 78, 157, 184);
            horizontalPaint.setARGB(51, 78, 157, 184);
        } else {
            verticalPaint.setARGB(255, 112, 195, 223);
            horizontalPaint.setARGB(51, 112, 195, 223);
        }
        invalidate();
    }
}
