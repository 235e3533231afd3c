/*
 * Shows a month of sleep as a grid of day cells, one per SleepReportMonthDay in the list,
 * including gap entries that pad the grid before the first day. Each real day merges its sleep
 * records into two totals, records of 90 minutes or more and shorter ones, and draws them as two
 * overlaid rings scaled to a 24-hour day. The list is held by reference, so changes the caller
 * makes to it show up on the next bind.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.ColorfulRingProgressView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepRecordItem;
import com.ixlanex.brainmusic.model.SleepReportMonthDay;

import java.util.List;

public class SleepReportCalendarListAdapter extends RecyclerView.Adapter<SleepReportCalendarListAdapter.MyHolder> {

    private Context context;

    private List<SleepReportMonthDay> data;

    public SleepReportCalendarListAdapter(Context context, List<SleepReportMonthDay> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_report_list_month, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Gap cells stay in the grid to keep its layout but hide all three views; INVISIBLE keeps
        // the space they take, where GONE would not.
        if (data.get(position).isGap()) {
            holder.tvCalendarDay.setVisibility(View.INVISIBLE);
            holder.progressSmallSleep.setVisibility(View.INVISIBLE);
            holder.progressFullSleep.setVisibility(View.INVISIBLE);
        } else {
            final SleepReportMonthDay day = data.get(position);

            holder.tvCalendarDay.setVisibility(View.VISIBLE);
            holder.progressSmallSleep.setVisibility(View.VISIBLE);
            holder.progressFullSleep.setVisibility(View.VISIBLE);
            // The day number counts from the first non-gap entry: with three leading gaps,
            // position 3 shows 1 and position 9 shows 7.
            holder.tvCalendarDay.setText((position + 1 - getGapCount()) + "");

            long smallSleepTemp = 0;//记录不够90分钟的睡眠
            long fullSleepTemp = 0;//记录多于90分钟的睡眠

            long startSmallSleepTime = 0;
            long startFullSleepTime = 0;

            // Long and short records are merged on separate timelines, each tracking the end time
            // of what it has counted so far, so the merge relies on records arriving in start-time
            // order. Example: records 22:00 to 23:00 and 22:30 to 23:30 add 60 minutes, then only
            // the 30 minutes past 23:00.
            for (SleepRecordItem sleepRecordItem : day.getRecordList()) {
                long duration = sleepRecordItem.getDuration();
                long realDuration = sleepRecordItem.getRealDuration();
                // 90 * 60 * 1000 is 5,400,000 ms; a record is long if either its duration or its
                // real duration reaches that, even when the other does not.
                if (duration >= 90 * 60 * 1000 || realDuration >= 90 * 60 * 1000) {
                    if(sleepRecordItem.getStartTime() >= startFullSleepTime){
                        //入睡时间晚于上次醒来，所以为全新的一段
                        fullSleepTemp += sleepRecordItem.getDuration();
                        startFullSleepTime = sleepRecordItem.getEndTime();
                    }else if(sleepRecordItem.getEndTime() > startFullSleepTime){
                        //与上一段重叠，只累计超出的部分
                        fullSleepTemp += sleepRecordItem.getEndTime() - startFullSleepTime;
                        startFullSleepTime = sleepRecordItem.getEndTime();
                    }
                } else {
                    if(sleepRecordItem.getStartTime() >= startSmallSleepTime){
                        //入睡时间晚于上次醒来，所以为全新的一段
                        smallSleepTemp += sleepRecordItem.getDuration();
                        startSmallSleepTime = sleepRecordItem.getEndTime();
                    }else if(sleepRecordItem.getEndTime() > startSmallSleepTime){
                        //与上一段重叠，只累计超出的部分
                        smallSleepTemp += sleepRecordItem.getEndTime() - startSmallSleepTime;
                        startSmallSleepTime = sleepRecordItem.getEndTime();
                    }
                }
            }

            // Totals become a fraction of a 24-hour day, so 12 hours of long sleep gives 0.5.
            float fullSleepPercent = fullSleepTemp / (24f * 60 * 60 * 1000);
            // The short-sleep ring is cumulative so it can sit behind the long-sleep ring: 6 hours
            // long (0.25) plus 1 hour short (about 0.042) gives about 0.29, and its visible part
            // is the short sleep alone.
            float smallSleepPercent = fullSleepPercent + smallSleepTemp / (24f * 60 * 60 * 1000);

            if(smallSleepPercent > 0){
                System.out.println("smallSleepPercent:"+smallSleepPercent);
            }

            if(fullSleepPercent > 0){
                System.out.println("fullSleepPercent:"+fullSleepPercent);
            }

            holder.progressSmallSleep.setPercent(smallSleepPercent * 100);
            holder.progressFullSleep.setPercent(fullSleepPercent * 100);
            // Days with any recorded sleep show their number at near full opacity; empty days are
            // dimmed.
            holder.tvCalendarDay.setAlpha(fullSleepPercent > 0 || smallSleepPercent > 0 ? .9f : .2f);
        }

    }

    /**
     * Counts only the gap entries at the head of the list and stops at the first real day, then is
     * recomputed on each bind.
     */
    private int getGapCount() {
        int count = 0;
        for (SleepReportMonthDay day : data) {
            if (day.isGap()) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are set before any
     * onBindViewHolder call.
     */
    final class MyHolder extends RecyclerView.ViewHolder {
        ColorfulRingProgressView progressSmallSleep;
        ColorfulRingProgressView progressFullSleep;
        TextView tvCalendarDay;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
