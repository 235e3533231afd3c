/*
 * Shows one RecyclerView row per entry of a week, each with a weekday label, the day's total sleep
 * text and a progress view of its sleep records. Binding converts each record's start and end into
 * fractional hours of the day for the progress view. It then sums the day's duration, counting
 * overlapping time once. Weekday labels are loaded from string resources once, in the constructor.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.SleepReportWeekProgress;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepRecordItem;
import com.ixlanex.brainmusic.model.SleepReportWeekDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SleepReportWeekChartAdapter extends RecyclerView.Adapter<SleepReportWeekChartAdapter.MyHolder>{

    private Context context;
    private List<SleepReportWeekDay> weekDays;
    private String[] weekdays;
    /**
     * Reused across binds, with setTimeInMillis called before each read, so no state carries over
     * between records.
     */
    private Calendar calendar = Calendar.getInstance();
    private boolean darkMode = false;
    public SleepReportWeekChartAdapter(Context context,List<SleepReportWeekDay> weekDays){
        this.context = context;
        this.weekDays = weekDays;
        // Labels run Monday first, so position 0 is Monday and position 6 is Sunday.
        weekdays = new String[]{context.getResources().getString(R.string.str_sleep_week_monday2),context.getResources().getString(R.string.str_sleep_week_tuesday2), context.getResources().getString(R.string.str_sleep_week_wednesday2), context.getResources().getString(R.string.str_sleep_week_thursday2), context.getResources().getString(R.string.str_sleep_week_friday2), context.getResources().getString(R.string.str_sleep_week_saturday2), context.getResources().getString(R.string.str_sleep_week_sunday2)};

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_report_list_week_chart,parent,false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Only the first seven positions get a label.
        if(position < weekdays.length){
            holder.tvWeekDay.setText(weekdays[position]);
        }
        List<SleepReportWeekProgress.LineData> lineDataList = new ArrayList<>();
        for(SleepRecordItem record : weekDays.get(position).getRecordList()){
            calendar.setTimeInMillis(record.getStartTime());
            int startHour = calendar.get(Calendar.HOUR_OF_DAY);
            int startMin = calendar.get(Calendar.MINUTE);
            calendar.setTimeInMillis(record.getEndTime());
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMin = calendar.get(Calendar.MINUTE);
            // Hours become fractions of the clock: 23:30 gives 23 + 30/60 = 23.5 and 06:15 gives
            // 6.25. The date part is dropped, so an end hour can be smaller than its start.
            lineDataList.add(new SleepReportWeekProgress.LineData((float)startHour+((float)startMin / 60), (float)endHour+((float)endMin/60), record.getRealDuration()));
        }

        // Sum the day's sleep time, counting overlapping records only once
        long total = 0;
        // Starting at 0 makes the first record take the first branch. The walk assumes records
        // come in start-time order. With 22:00-23:00 then 22:30-23:30, the second adds only 23:30
        // minus 23:00, which is 30 minutes. A record ending before lastEndTime adds nothing.
        long lastEndTime = 0;
        for(SleepRecordItem record : weekDays.get(position).getRecordList()){
            if(record.getStartTime() >= lastEndTime){
                total += record.getDuration();
                lastEndTime = record.getEndTime();
            }else if(record.getEndTime() > lastEndTime){
                total += (record.getEndTime() - lastEndTime);
                lastEndTime = record.getEndTime();
            }
        }
        // A day with no records or no counted time shows a placeholder rather than a zero
        // duration.
        if(total == 0){
            holder.tvDayTotalTime.setText("----");
        }else{
            holder.tvDayTotalTime.setText(Utils.getDurationTextEn(total));
        }
        holder.progress.setData(lineDataList);
    }

    @Override
    public int getItemCount() {
        return weekDays.size();
    }

    final class MyHolder extends RecyclerView.ViewHolder{

        TextView tvWeekDay;
        TextView tvDayTotalTime;
        SleepReportWeekProgress progress;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
