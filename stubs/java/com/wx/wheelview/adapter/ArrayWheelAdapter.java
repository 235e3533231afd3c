// Stand-in for WheelView (com.wx.wheelview, not served): text rows, one per item.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
    private final Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int index, boolean selected, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int height = (int) (40 * mContext.getResources().getDisplayMetrics().density);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        tv.setGravity(Gravity.CENTER);
        tv.setText(index < 0 ? "" : String.valueOf(mList.get(index)));
        tv.setTextColor(selected ? mSelectedTextColor : mTextColor);
        tv.setTextSize(selected ? 18 : 16);
        return tv;
    }
}
