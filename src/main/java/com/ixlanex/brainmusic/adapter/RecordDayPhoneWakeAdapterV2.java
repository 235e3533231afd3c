/*
 * Lists the wake events of a sleep record as rows of start time and formatted length, with text
 * themed for dark or light mode at each bind. The list starts collapsed to three rows. toggleShow
 * flips that flag and refreshes the whole list, and getItemCount applies the cap.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepDetectStopData;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 夜记录的唤醒信息
 */
public class RecordDayPhoneWakeAdapterV2 extends RecyclerView.Adapter<RecordDayPhoneWakeAdapterV2.MyHolder> {
    public static final int TOPCOUNT = 3;
    private Context context;
    private List<SleepDetectStopData> data;
    /**
     * Start times are formatted as passed, so they are read as milliseconds since the epoch.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public RecordDayPhoneWakeAdapterV2(Context context, List<SleepDetectStopData> data) {
        this.context = context;
        this.data = data;
    }

    private boolean isShowAll;

    /**
     * A full refresh is used because the item count can change by more than one row at a time.
     */
    public boolean toggleShow() {
        isShowAll = !isShowAll;
        notifyDataSetChanged();
        return isShowAll;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_record_day_detail_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Resources resources = holder.itemView.getContext().getResources();
        boolean isDarkTheme = DarkThemeUtils.isDark();

        // 设置字体颜色
        holder.tvItem.setTextColor(isDarkTheme ? resources.getColor(R.color.c_B3FFFFFF) : resources.getColor(R.color.c_B3161731));
        holder.tvData.setTextColor(isDarkTheme ? resources.getColor(R.color.c_B3FFFFFF) : resources.getColor(R.color.c_B3161731));
        holder.tvItem.setText(timeFormat.format(data.get(position).getStartTime()));
        holder.tvData.setText(Utils.getDurationTextEn4(data.get(position).getDuration()));
    }

    @Override
    public int getItemCount() {
        // Lists of three or fewer show in full either way; e.g. 5 items show 3 while collapsed and
        // 5 when expanded.
        int size = data.size();
        if (size <= TOPCOUNT) {
            return size;
        } else if (isShowAll) {
            return size;
        } else {
            return TOPCOUNT;
        }
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        TextView tvData;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
