/*
 * Lists phone wake-up records for a day, one row per SleepDetectStopData with its start time and
 * formatted duration. It shows at most three rows until toggleShow expands the list.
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
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepDetectStopData;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecordDayPhoneWakeAdapter extends RecyclerView.Adapter<RecordDayPhoneWakeAdapter.MyHolder> {
    public RecordDayPhoneWakeAdapter(Context context, List<SleepDetectStopData> data){
        this.context = context;
        this.data = data;
    }

    private Context context;
    private List<SleepDetectStopData> data;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private boolean isShowAll;

    public static final int TOPCOUNT = 3;

    /**
     * Refreshes the list itself and returns the new expanded state, so callers need no separate
     * notify.
     */
    public boolean toggleShow(){
        isShowAll = !isShowAll;
        notifyDataSetChanged();
        return isShowAll;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_record_day_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // getStartTime goes straight to the formatter, which reads the number as milliseconds
        // since the epoch.
        holder.tvItem.setText(timeFormat.format(data.get(position).getStartTime()));
        holder.tvData.setText(Utils.getDurationTextEn(data.get(position).getDuration()));
    }

    @Override
    public int getItemCount() {
        // Five records give 3 rows collapsed and 5 expanded; three or fewer records always show in
        // full.
        int count = data.size();
        if (count <= TOPCOUNT)
            return count;
        if (isShowAll)
            return count;
        return TOPCOUNT;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvItem;
        TextView tvData;

        public MyHolder(View v) {
            super(v);
            ButterKnife.bind(this,itemView);
        }
    }
}
