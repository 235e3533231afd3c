// Stand-in for WheelView (com.wx.wheelview, not served): the rows of a wheel. Blank rows pad both
// ends so the first and last items can reach the middle; a looping wheel repeats the data.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    public static final int LOOP_TIMES = 1000;
    protected List<T> mList = new ArrayList<>();
    protected boolean mLoop;
    protected int mWheelSize = 3;
    protected int mCurrentPosition = -1;
    protected int mTextColor = 0xFF888888, mSelectedTextColor = 0xFF000000;

    public void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        notifyDataSetChanged();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        notifyDataSetChanged();
    }

    public void setTextColors(int textColor, int selectedTextColor) {
        mTextColor = textColor;
        mSelectedTextColor = selectedTextColor;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    /** The data index shown at a row, or -1 for a blank row. */
    public int dataIndex(int row) {
        if (mList.isEmpty()) return -1;
        if (mLoop) return row % mList.size();
        int index = row - mWheelSize / 2;
        return index >= 0 && index < mList.size() ? index : -1;
    }

    /** The row showing the data index, in the middle band for a looping wheel. */
    public int rowOf(int index) {
        return mLoop ? mList.size() * (LOOP_TIMES / 2) + index : index + mWheelSize / 2;
    }

    @Override
    public int getCount() {
        if (mList.isEmpty()) return 0;
        return mLoop ? mList.size() * LOOP_TIMES : mList.size() + mWheelSize / 2 * 2;
    }

    @Override
    public T getItem(int position) {
        int index = dataIndex(position);
        return index < 0 ? null : mList.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int index = dataIndex(position);
        return bindView(index, index >= 0 && index == mCurrentPosition, convertView, parent);
    }

    protected abstract View bindView(int index, boolean selected, View convertView, ViewGroup parent);
}
