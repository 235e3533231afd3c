/*
 * Shows a list of integer times as selectable text items in a light or dark style. selectPos is
 * the index of the chosen item and drives its colour, alpha and background. A tap stores the
 * index, reports the time value to OnSelectTimeListener and rebinds all items. setSelectTime maps
 * a value back to an index.
 */
package com.zenvitor.xinchao.zenmode.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitor.xinchao.zenmode.R;

import java.util.ArrayList;
import java.util.List;

public class ZenTimeAdapter extends RecyclerView.Adapter<ZenTimeAdapter.TimeViewHold> {

    private List<Integer> times = new ArrayList<>();
    /**
     * -1 means nothing is selected; no item matches it, so all render unselected.
     */
    private int selectPos = -1;
    private OnSelectTimeListener onSelectTimeListener;
    private boolean isDark = true;

    /**
     * Linear scan comparing unboxed values. With duplicate times the last match wins, and if there
     * is no match the selection clears and -1 is returned.
     */
    public int setSelectTime(int time){
        selectPos = -1;
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) == time){
                selectPos = i;
            }
        }
        notifyDataSetChanged();
        return selectPos;
    }

    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.onSelectTimeListener = onSelectTimeListener;
    }

    public ZenTimeAdapter() {
    }

    /**
     * Copies the items into the adapter's own list. selectPos is kept, so it may now point at a
     * different time.
     */
    public void setData(List<Integer> list) {
        times.clear();
        times.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The one-argument overload leaves isDark unchanged, and it starts out true.
     */
    public void setData(List<Integer> list, boolean isDark) {
        times.clear();
        times.addAll(list);
        this.isDark = isDark;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the item layout's root are not applied.
        return new TimeViewHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, null));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHold holder, final int position) {
        holder.timeTextView.setText(String.valueOf(times.get(position)));
        holder.timeTextView.setTextColor(Color.parseColor(isDark ? "#FFFFFF" : "#161731"));
        // The selected item is 0.8 alpha in dark mode or 1 in light mode; unselected items are 0.3
        // in both.
        holder.timeTextView.setAlpha(position == selectPos ?
                (isDark ? 0.8f : 1) : 0.3f);
        holder.timeTextView.setBackgroundResource(position == selectPos ?
                R.drawable.item_select_time : isDark ? R.drawable.item_unselect_time : R.drawable.item_unselect_time_light);
        // Reports the time value, not the index, then rebinds so the old selection loses its
        // highlight.
        holder.itemView.setOnClickListener(v -> {
          selectPos = position;
            if (onSelectTimeListener != null) {
                onSelectTimeListener.onSelectTime(times.get(position));
            }
          notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    class TimeViewHold extends RecyclerView.ViewHolder {
        private TextView timeTextView;

        public TimeViewHold(@NonNull View itemView) {
            super(itemView);
            timeTextView = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnSelectTimeListener {
        void onSelectTime(int time);
    }

}
