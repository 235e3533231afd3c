/*
 * Lists VIP cards, each with a cover image loaded through Glide, a title made of goods name and
 * price, and a tap that opens VipCardActivity for that card. Each holder keeps the Glide target of
 * its current cover load so that rebinding the holder can cancel that load before starting the
 * next one.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.VipRecommendMusic;
import com.ixlanex.brainmusic.ui.activity.VipCardActivity;

import java.util.List;

public class VipCardAdapter extends RecyclerView.Adapter<VipCardAdapter.MyHolder> {

    private Context context;
    private List<VipRecommendMusic.VipCardBean> data;

    public VipCardAdapter(Context context, List<VipRecommendMusic.VipCardBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Only the first row gets left padding; other rows are reset to zero explicitly because a
        // recycled holder may have been row 0 before.
        if (position == 0) {
            holder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen50px), 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        // Clearing the previous target cancels an unfinished load for the item this holder showed
        // earlier, so that load cannot later set a stale bitmap here.
        Glide.with(context).clear(holder.coverTarget);
        holder.coverTarget = Glide.with(context)
                .asBitmap()
                .load(data.get(position).getCover_recommend().getCover_url())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new RoundedTransform(context, 5))
                )
                .into(new SimpleTarget<Bitmap>() {
                    // The bitmap is set by hand on ready, and on clear the placeholder goes back
                    // so the view stops showing a bitmap Glide may reuse.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        holder.imgHumanCategoryCover.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        holder.imgHumanCategoryCover.setImageDrawable(placeholder);
                    }
                });
        // Name, a yen sign and price are joined with no spaces, e.g. name Gold and price 30 give
        // Gold¥30.
        holder.tvTitle.setText(data.get(position).getGoods_name() + "¥" + data.get(position).getGoods_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the card by the position captured at bind time and passes its cover id
                // and goods id as the extras cover_id and badgeGoodsId.
                context.startActivity(new Intent(context, VipCardActivity.class)
                        .putExtra("cover_id", data.get(position).getCover_recommend().getCover_id())
                        .putExtra("badgeGoodsId", data.get(position).getGoods_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        SDRoundImageView imgHumanCategoryCover;
        TextView tvTitle;
        RelativeLayout layoutImgHumanCategoryCover;
        /**
         * Target of the latest cover request for this holder, replaced on every bind.
         */
        SimpleTarget<Bitmap> coverTarget;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after ButterKnife.bind because it needs the bound view; as an inner class the
            // holder can read the adapter's context for the radius dimension.
            imgHumanCategoryCover.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            imgHumanCategoryCover.setCurrMode(2);
        }
    }

}
