/*
 * Shows star entries in a RecyclerView whose rows together form one block with rounded outer
 * corners. onCreateViewHolder inflates a row, and MyHolder binds its views through ButterKnife.
 * onBindViewHolder fills in the title, subtitle, label tag and a cover bitmap fetched by Glide,
 * then installs a click handler that opens BrainMusicActivity for that star. The adapter reads the
 * caller's list by reference, so that list's size and contents decide what is shown.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CoaxStarInfo;

import java.util.List;

public class HomeCoaxAdapter extends RecyclerView.Adapter<HomeCoaxAdapter.MyHolder> {
    private Activity context;
    private List<CoaxStarInfo.StarInfoBean> data;
    /**
     * Pixel size of dimen10px, read once here. It is used for the row background's corners, and
     * MyHolder applies the same value to the cover image.
     */
    private int cornerRadius;

    public HomeCoaxAdapter(Activity context, List<CoaxStarInfo.StarInfoBean> data) {
        this.context = context;
        this.data = data;
        this.cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dimen10px);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_coax_list3, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final int index = position;
        CoaxStarInfo.StarInfoBean model = data.get(position);
        // Round only the outer corners of the first and last items
        if (position == 0) {
            // A one-item list takes this branch too, so its bottom corners are rounded here as well.
            int bottomRadius = position == data.size() - 1 ? cornerRadius : 0;
            holder.layoutRadioBg.setRadius(cornerRadius, cornerRadius, bottomRadius, bottomRadius);
        } else if (position == data.size() - 1) {
            // Example with three items: position 0 gets only top corners, position 1 falls to the
            // else branch with none, and position 2 lands here with only bottom corners.
            holder.layoutRadioBg.setRadius(0, 0, cornerRadius, cornerRadius);
        } else {
            // Middle rows reset all four corners explicitly, because a recycled holder may still
            // carry the radii it had as a first or last row.
            holder.layoutRadioBg.setRadius(0, 0, 0, 0);
        }
        holder.tvRadioTitle.setText(model.getStar_name());
        holder.tvRadioTitleDesc.setText(model.getStar_subtitle());
        // Holders are reused across positions, and a SimpleTarget is not tied to the image view.
        // The holder's earlier request is therefore cleared here, so a slow load for the old
        // position cannot finish later and overwrite this row's cover.
        if (holder.coverTarget != null) {
            Glide.with(context).clear(holder.coverTarget);
        }
        // Appends a fixed thumbnail query to the avatar URL. It skips both the disk and memory
        // caches, so every bind fetches again, and center-crops the bitmap. The target then sets
        // the bitmap directly on the cover view.
        holder.coverTarget = Glide.with(context).asBitmap()
                .load(model.getStar_avatar() + "?imageMogr2/thumbnail/200x")
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .centerCrop())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        holder.imgRadioItemCover.setImageBitmap(resource);
                    }
                });
        // A null or empty label hides both tags. Otherwise both tags get the text and exactly one
        // is shown: a star_top of 1 shows tvRecommend, and any other value shows tvVipRecommend.
        if (TextUtils.isEmpty(model.getStar_label())) {
            holder.tvRecommend.setVisibility(View.GONE);
            holder.tvVipRecommend.setVisibility(View.GONE);
        } else {
            holder.tvRecommend.setText(model.getStar_label());
            holder.tvVipRecommend.setText(model.getStar_label());
            holder.tvRecommend.setVisibility(model.getStar_top() == 1 ? View.VISIBLE : View.GONE);
            holder.tvVipRecommend.setVisibility(model.getStar_top() == 1 ? View.GONE : View.VISIBLE);
        }
        // index is the bind-time position. The click sends that entry's star id as coax_id, with
        // jumpPage set to 2.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BrainMusicActivity.class)
                        .putExtra("coax_id", data.get(index).getStar_id())
                        .putExtra("jumpPage", 2)
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Not static, so the constructor can read the adapter's context to get the cover radius.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_radio_item_cover)
        SDRoundImageView imgRadioItemCover;
        @Bind(R.id.tv_recommend)
        TextView tvRecommend;
        @Bind(R.id.tv_vip_recommend)
        TextView tvVipRecommend;
        @Bind(R.id.layout_item_radio_cover)
        RelativeLayout layoutItemRadioCover;
        @Bind(R.id.tv_radio_title)
        TextView tvRadioTitle;
        @Bind(R.id.tv_radio_title_desc)
        TextView tvRadioTitleDesc;
        @Bind(R.id.layout_item_coax_cover)
        LinearLayout layoutItemCoaxCover;
        @Bind(R.id.layout_radio)
        RelativeLayout layoutRadio;
        @Bind(R.id.layout_radio_bg)
        RoundCornerRelativeLayout layoutRadioBg;
        /**
         * Target of the last cover load started for this holder, kept so the next bind can clear
         * it. It is null until the first bind.
         */
        SimpleTarget<Bitmap> coverTarget;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Gives the cover image a mode and the same dimen10px radius that cornerRadius holds.
            imgRadioItemCover.setCurrMode(2);
            imgRadioItemCover.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }
    }
}
