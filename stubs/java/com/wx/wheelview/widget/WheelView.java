// Stand-in for WheelView (com.wx.wheelview, not served): a list that shows wheelSize rows, snaps the
// nearest row to the middle when scrolling stops and reports the middle item as selected.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    /**
     * Only None exists here, and setSkin only stores it and draws nothing; WheelView also offers
     * the Common and Holo skins, which style the selected band.
     */
    public enum Skin {
        None
    }

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private BaseWheelAdapter<T> mAdapter;
    private List<T> mData;
    private int mWheelSize = 3;
    private boolean mLoop;
    private Skin mSkin = Skin.None;
    private int mCurrentPosition = -1;
    private final int mItemHeight;
    private OnWheelItemSelectedListener<T> mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) snap();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setWheelSize(mWheelSize);
        adapter.setLoop(mLoop);
        if (mData != null) adapter.setData(mData);
        setAdapter(adapter);
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        if (mAdapter != null) mAdapter.setWheelSize(wheelSize);
        requestLayout();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
    }

    public void setStyle(WheelViewStyle style) {
        if (style.backgroundColor != -1) setBackgroundColor(style.backgroundColor);
        // Text colours reach only an adapter that is already attached, and only when both are set;
        // WheelView keeps the style for later instead.
        if (mAdapter != null && style.textColor != -1 && style.selectedTextColor != -1) {
            mAdapter.setTextColors(style.textColor, style.selectedTextColor);
        }
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        if (mAdapter != null) mAdapter.setLoop(loop);
    }

    public void setWheelData(List<T> data) {
        mData = data;
        if (mAdapter != null) mAdapter.setData(data);
    }

    @Override
    public void setSelection(int selection) {
        if (mAdapter == null || mData == null || selection < 0 || selection >= mData.size()) {
            super.setSelection(selection);
            return;
        }
        setSelectionFromTop(mAdapter.rowOf(selection) - mWheelSize / 2, 0);
        select(selection);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    private void snap() {
        View first = getChildAt(0);
        if (first == null || mAdapter == null) return;
        int row = getFirstVisiblePosition() + (-first.getTop() > mItemHeight / 2 ? 1 : 0);
        if (first.getTop() != 0) smoothScrollToPositionFromTop(row, 0);
        int index = mAdapter.dataIndex(row + mWheelSize / 2);
        if (index >= 0) select(index);
    }

    private void select(int index) {
        if (index == mCurrentPosition) return;
        mCurrentPosition = index;
        mAdapter.setCurrentPosition(index);
        if (mListener != null) mListener.onItemSelected(index, mData.get(index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }
}
