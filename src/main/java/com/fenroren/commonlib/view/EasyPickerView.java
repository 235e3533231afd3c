package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker of text items: the selected item in the middle, its neighbours above and below.
 * Dragging scrolls one item per item height; letting go settles on the nearest item.
 */
public class EasyPickerView extends View {

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mDataList = new ArrayList<>();
    private int mCurIndex;
    private float mLastY;
    private float mOffset;
    private OnScrollChangedListener mListener;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(0xFFFFFFFF);
    }

    public void setDataList(List<String> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        mCurIndex = Math.min(mCurIndex, Math.max(0, mDataList.size() - 1));
        invalidate();
    }

    public int getCurIndex() {
        return mCurIndex;
    }

    public void setCurIndex(int index) {
        if (mDataList.isEmpty()) {
            return;
        }
        mCurIndex = Math.max(0, Math.min(mDataList.size() - 1, index));
        invalidate();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int steps = (int) (mOffset / itemHeight());
                if (steps != 0) {
                    mOffset -= steps * itemHeight();
                    setCurIndex(mCurIndex - steps);
                    if (mListener != null) {
                        mListener.onScrollChanged(mCurIndex);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onScrollFinished(mCurIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f + mOffset;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = mCurIndex + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            mPaint.setAlpha(i == 0 ? 255 : 90);
            canvas.drawText(mDataList.get(index), getWidth() / 2f, centerY + i * h - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }
}
