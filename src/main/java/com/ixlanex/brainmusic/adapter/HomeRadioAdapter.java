/*
 * Feeds a RecyclerView with rows for a list of RadioListModel entries, each showing a title, a
 * volume label and a cover bitmap inside a background whose rounded corners depend on the row's
 * place in the list. The adapter keeps the hosting activity, the list and a corner radius read
 * once from resources. The inner MyHolder binds its views through ButterKnife and reads the same
 * dimension again for the cover image's radius. Rows are inflated from one layout and filled in
 * onBindViewHolder, which also resets state that a recycled holder may still carry.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.RadioListModel;

import java.util.List;

public class HomeRadioAdapter extends RecyclerView.Adapter<HomeRadioAdapter.MyHolder> {

    private Activity context;
    private List<RadioListModel> data;
    /**
     * Pixel size of dimen10px, used for the rounded corners of the first and last rows.
     */
    private int cornerRadius;

    public HomeRadioAdapter(Activity context, List<RadioListModel> data) {
        this.context = context;
        this.data = data;
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dimen10px);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_coax_list3, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final RadioListModel desk = data.get(position);
        // Every branch sets all four corners because holders are recycled and would otherwise keep
        // an earlier row's rounding. With a single item the position 0 branch also rounds the
        // bottom corners.
        if(position==0){
            // With one item, position 0 is also the last, so bottomRadius equals cornerRadius and
            // all four arguments are the radius. With three items, row 0 passes radius, radius, 0,
            // 0, row 1 passes all zeros, and row 2 passes 0, 0, radius, radius.
            int bottomRadius = position==data.size()-1 ? cornerRadius : 0;
            holder.layoutRadioBg.setRadius(cornerRadius,cornerRadius,bottomRadius,bottomRadius);
        }else if(position==data.size()-1){
            holder.layoutRadioBg.setRadius(0,0,cornerRadius,cornerRadius);
        }else {
            holder.layoutRadioBg.setRadius(0,0,0,0);
        }
        holder.tvRadioTitle.setText(desk.getBroadcast_title());
        holder.tvRadioTitleDesc.setText("vol."+data.get(position).getBroadcast_period());
        // Cancels the bitmap request this holder started for an earlier row, so a late result
        // cannot overwrite the cover of the row now shown.
        if (holder.coverTarget != null) {
            Glide.with(context).clear(holder.coverTarget);
        }
        // The target is kept on the holder so the next bind can clear it. With disk caching off
        // and the memory cache skipped, each bind fetches the cover again, then center-crops it
        // and sets it without animation.
        holder.coverTarget = Glide.with(context)
                .asBitmap()
                .load(desk.getBroadcast_cover())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().centerCrop())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        holder.imgRadioItemCover.setImageBitmap(resource);
                    }
                });
        // Both recommendation labels are hidden for every row.
        holder.tvRecommend.setVisibility(View.GONE);
        holder.tvVipRecommend.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are consumed without any action
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        SDRoundImageView imgRadioItemCover;
        TextView tvRecommend;
        TextView tvVipRecommend;
        RelativeLayout layoutItemRadioCover;
        TextView tvRadioTitle;
        TextView tvRadioTitleDesc;
        LinearLayout layoutItemCoaxCover;
        RelativeLayout layoutRadio;
        RoundCornerRelativeLayout layoutRadioBg;
        SimpleTarget<Bitmap> coverTarget;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgRadioItemCover.setCurrMode(2);
            imgRadioItemCover.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }
    }

}
