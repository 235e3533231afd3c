/*
 * Lists a day's music play records, each row showing the music names and how long they played. It
 * uses the same row layout as the phone wake-up list but has no row cap.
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
import com.ixlanex.brainmusic.model.SleepMusicRecord;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecordDayPlayItemAdapter extends RecyclerView.Adapter<RecordDayPlayItemAdapter.MyHolder> {

    public RecordDayPlayItemAdapter(Context context, List<SleepMusicRecord> data){
        this.context = context;
        this.data = data;
    }

    private Context context;
    private List<SleepMusicRecord> data;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_record_day_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Records with music type 5 get a fixed Chinese suffix appended to the names; other types
        // show the names alone.
        holder.tvItem.setText(data.get(position).getMusicNames() + (data.get(position).getMusicType() == 5 ? "的哄睡故事" : ""));
        // Play length is end time minus start time, passed to Utils.getDurationTextEn in whatever
        // unit the record stores.
        holder.tvData.setText(Utils.getDurationTextEn(data.get(position).getPlayMusicEndTime() - data.get(position).getPlayMusicStartTime()));
    }

    @Override
    public int getItemCount() {
        // Every record gets a row.
        return data.size();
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
