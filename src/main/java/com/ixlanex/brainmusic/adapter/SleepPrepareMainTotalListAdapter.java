/*
 * Shows a read-only RecyclerView list of sleep-prepare entries held in a RealmList, with one
 * inflated row per entry. onBindViewHolder reads each entry by position into the row, and each
 * MyHolder gets its views through ButterKnife when it is created.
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
import com.bumptech.glide.request.RequestOptions;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepPrepareModel;

import io.realm.RealmList;

public class SleepPrepareMainTotalListAdapter extends RecyclerView.Adapter<SleepPrepareMainTotalListAdapter.MyHolder> {

    private RealmList<SleepPrepareModel> data;
    private Context context;

    public SleepPrepareMainTotalListAdapter(Context context, RealmList<SleepPrepareModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_prepare_total_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // The first row has no divider above it, so position 0 hides the divider and every later
        // row shows it.
        holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // The minute value is shown with a min suffix, so 15 becomes 15min.
        holder.tvTime.setText(data.get(position).getMinute() + "min");
        holder.tvTitle.setText(data.get(position).getPrepare_title());
        // Glide loads the icon resized to 60 by 60 and shows the placeholder until it arrives.
        Glide.with(context).load(data.get(position).getPrepare_icon()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgIcon);
    }

    @Override
    public int getItemCount() {
        // The row count follows the RealmList size directly.
        return data.size();
    }

    final class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvTitle;
        TextView tvTime;
        ImageView divider;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
