/*
 * Draws a vertical wheel of strings, 2×offset+1 rows tall. The selected string sits in the middle
 * row at full opacity, with up to offset neighbours above and below it dimmed. Vertical drags
 * build up in moveLen, which slides the rows under the finger and shifts selected by one item each
 * time the slide passes half a row. Releasing snaps the rows back and reports the choice to the
 * listener. The setters, onDraw and onTouchEvent all share selected, which stays within the list
 * while it is non-empty.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings showing offset items above and below the selected one. Selections are
 * reported with selectedIndex counted including the offset (item position + offset), as the
 * callers expect; setSeletion takes the plain item position.
 */
public class WheelView extends View {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Number of neighbour rows on each side; setOffset keeps it at zero or more, and it is added
     * to the index reported to callers.
     */
    private int offset = 1;
    private int selected;
    private float lastY;
    /**
     * Drag displacement in px from the rest position, added to every row's y while a finger is
     * down and reset to 0 on release.
     */
    private float moveLen;
    /**
     * Optional parent that is asked to stop intercepting touches from touch-down until release, so
     * it does not take over the vertical drag.
     */
    private ViewGroup parentScrollView;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
        invalidate();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Keeps the old selection when it still fits, otherwise moves it to the last item; an
        // empty list gives 0. Example: selected 7 with a new 5-item list becomes 4.
        selected = Math.min(selected, Math.max(items.size() - 1, 0));
        invalidate();
    }

    public void setSeletion(int position) {
        // Out-of-range positions are ignored and leave the selection as it was.
        if (position >= 0 && position < items.size()) {
            selected = position;
            invalidate();
        }
    }

    public int getSeletedIndex() {
        // Counts the offset rows: with offset 1 and the third item selected (2) this returns 3,
        // the same value onSelected reports.
        return selected + offset;
    }

    public String getSeletedItem() {
        return items.isEmpty() ? null : items.get(selected);
    }

    public void setParentScrollView(ViewGroup parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Splits the height evenly among the visible rows, e.g. 300 px with offset 1 gives 100 px
        // per row.
        return getHeight() / (float) (offset * 2 + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty() || getHeight() == 0) {
            return;
        }
        float h = itemHeight();
        paint.setTextSize(h * 0.5f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int d = -offset; d <= offset; d++) {
            int i = selected + d;
            if (i < 0 || i >= items.size()) {
                continue;
            }
            // Row d sits d row heights from the centre, moved by the drag; rows past either end of
            // the list are skipped, so the first item shows blank rows above it.
            float cy = getHeight() / 2f + d * h + moveLen;
            paint.setAlpha(d == 0 ? 255 : 100);
            // Subtracting the average of ascent (negative) and descent puts the text's vertical
            // centre on cy rather than its baseline.
            canvas.drawText(items.get(i), getWidth() / 2f, cy - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // Returning false with no items lets the touch pass on to other views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (parentScrollView != null) {
                    parentScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Each time the drag passes half a row downwards, the previous item becomes
                // selected and one row is taken off moveLen: with h 100, a moveLen of 130 gives
                // selected-1 and moveLen 30. At the first or last item the loops stop, so the rows
                // keep following the finger until release.
                while (moveLen > h / 2 && selected > 0) {
                    selected--;
                    moveLen -= h;
                }
                while (moveLen < -h / 2 && selected < items.size() - 1) {
                    selected++;
                    moveLen += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveLen = 0;
                invalidate();
                if (parentScrollView != null) {
                    parentScrollView.requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    // Runs on cancel as well as on lift, and reports the index with the offset
                    // added.
                    listener.onSelected(selected + offset, items.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
