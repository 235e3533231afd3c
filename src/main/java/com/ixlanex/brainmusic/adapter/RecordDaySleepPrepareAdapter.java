/*
 * Lists sleep-preparation items for a day, one row each with name, formatted duration and an icon
 * that Glide loads from the item's URL. Every item is shown.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class RecordDaySleepPrepareAdapter extends RecyclerView.Adapter<RecordDaySleepPrepareAdapter.MyHolder> {

    public RecordDaySleepPrepareAdapter(Context context, List<SleepPrepareItem> data){
        this.context = context;
        this.data = data;
    }

    private Context context;
    private List<SleepPrepareItem> data;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_record_day_detail_sleep_prepare, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tvItem.setText(data.get(position).getName());
        holder.tvData.setText(Utils.getDurationTextEn(data.get(position).getDuration()));
        // Glide is scoped to the adapter's context, and loading into a view cancels any earlier
        // request for that view, so a recycled row does not keep the previous item's pending icon.
        Glide.with(context).load(data.get(position).getUrl()).into(holder.imgIcon);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView imgIcon;
        TextView tvItem;
        TextView tvData;

        public MyHolder(View v) {
            super(v);
            // ButterKnife.bind runs in the constructor, so each holder's fields are set once per
            // inflated row.
            ButterKnife.bind(this,itemView);

        }
    }
}
