/*
 * Shows up to five entries of data centred on the selected index, each drawn smaller and fainter
 * the further it sits from the middle. Dragging adds to moveLen, which offsets every row. Whenever
 * the offset passes half a row, selected steps by one and moveLen is shifted back by a row, so the
 * drawing stays continuous. On release moveLen snaps to zero and the listener gets the selected
 * string. setData keeps selected inside the new list.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings: the selected one large in the middle, its neighbours smaller and
 * fainter above and below. Dragging moves the selection; on release the listener hears the item.
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private float lastY;
    private float moveLen;
    private onSelectListener selectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Clamps to the last index, or to 0 for an empty list, so data.get(selected) stays valid
        // when the list shrinks.
        selected = Math.min(selected, Math.max(data.size() - 1, 0));
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            invalidate();
        }
    }

    public void setSelected(String text) {
        setSelected(data.indexOf(text));
    }

    public String getSelectedText() {
        return data.isEmpty() ? null : data.get(selected);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    private float itemHeight() {
        // Five rows fill the height, matching the offsets -2 to 2 drawn below.
        return getHeight() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty() || getHeight() == 0) {
            return;
        }
        float h = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int alpha = paint.getAlpha();
        for (int offset = -2; offset <= 2; offset++) {
            int i = selected + offset;
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float dy = offset * h + moveLen;
            // With height 500, h is 100 and cy is 250. A row one step away (dy 100) gets scale
            // 0.6; a row two steps away gets 0.2, which is raised to the 0.4 floor.
            float scale = Math.max(0.4f, 1f - Math.abs(dy) / (cy));
            paint.setTextSize(h * 0.6f * scale);
            // The alpha is scaled from the value saved above and restored after the loop, so the
            // fade does not build up across draws.
            paint.setAlpha((int) (alpha * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half the sum of ascent and descent centres the glyphs vertically on cy +
            // dy.
            canvas.drawText(data.get(i), cx, cy + dy - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setAlpha(alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Dragging down moves earlier entries toward the middle. The bounds on selected
                // stop at either end of the list, where moveLen keeps growing until release.
                while (moveLen > h / 2 && selected > 0) {
                    selected--;
                    moveLen -= h;
                }
                while (moveLen < -h / 2 && selected < data.size() - 1) {
                    selected++;
                    moveLen += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveLen = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
