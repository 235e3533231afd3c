/*
 * Shows a list of integer times as selectable chips in a RecyclerView, with -1 drawn as an icon
 * instead of a number. Only one position is highlighted at a time. Tapping another chip moves the
 * highlight, reports that chip's time to the listener and redraws the whole list. The caller can
 * also set the highlight by value, and the dark flag chooses between two color schemes.
 */
package com.zenvitor.xinchao.zenmode.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.IconTextView;
import com.zenvitor.xinchao.zenmode.R;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHold> {

    private List<Integer> times = new ArrayList<>();

    /**
     * Index of the highlighted chip, or -1 when no chip is highlighted.
     */
    private int selectPos = -1;

    private OnSelectTimeListener onSelectTimeListener;

    private boolean isDark = false;

    /**
     * Scans without breaking, so with duplicates the last match wins; for times [5, 10, -1],
     * setSelectTime(10) returns 1 and setSelectTime(7) returns -1.
     */
    public int setSelectTime(int time) {
        selectPos = -1;
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) == time) {
                selectPos = i;
            }
        }
        notifyDataSetChanged();
        return selectPos;
    }

    public interface OnSelectTimeListener {
        void onSelectTime(int time);
    }

    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.onSelectTimeListener = onSelectTimeListener;
    }

    public void setData(List<Integer> times) {
        // Copies into the adapter's own list, so later changes to the caller's list are not shown.
        this.times.clear();
        this.times.addAll(times);
        notifyDataSetChanged();
    }

    public void setData(List<Integer> times, boolean isDark) {
        this.times.clear();
        this.times.addAll(times);
        this.isDark = isDark;
        notifyDataSetChanged();
    }

    @Override
    public TimeViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, null));
    }

    @Override
    public void onBindViewHolder(TimeViewHold holder, int position) {
        if (times.get(position) == -1) {
            holder.timeTextView.setIconText("&#xe6d8;");
        } else {
            holder.timeTextView.setText(String.valueOf(times.get(position)));
        }
        if (position == selectPos) {
            holder.timeTextView.setTextColor(Color.parseColor(isDark?"#CCFFFFFF":"#FFFFFF"));
        } else {
            holder.timeTextView.setTextColor(Color.parseColor(isDark?"#FFFFFF":"#161731"));
        }
        // Selected chips get 0.8 alpha in dark mode and 1 in light mode; every other chip gets
        // 0.3.
        holder.timeTextView.setAlpha(position==selectPos?isDark?.8f:1f:0.3f);
        holder.timeTextView.setBackgroundResource(position == selectPos ? R.drawable.item_select_time : isDark ? R.drawable.item_unselect_time : R.drawable.item_unselect_time_light);
        holder.itemView.setOnClickListener(v -> {
            // Tapping the chip that is already selected does nothing, so the listener is not
            // called twice for the same time.
            if (selectPos == position) {
                return;
            }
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

        private IconTextView timeTextView;

        public TimeViewHold(View itemView) {
            super(itemView);
            timeTextView = (IconTextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
