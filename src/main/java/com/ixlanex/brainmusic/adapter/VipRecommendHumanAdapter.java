/*
 * Lists recommended voice items as rows of one rounded card. onBindViewHolder sets padding and
 * corner radii by the row's place in the list, so the first and last rows carry the outer padding
 * and rounded corners. It then fills the title and category text and starts a Glide load of a
 * thumbnail; the load's callback checks that the holder still shows that URL. Middle rows fall
 * back to the padding each holder read from its layout when it was created. A click opens a detail
 * route with the item's id.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.VipRecommendMusic;

import java.util.List;

public class VipRecommendHumanAdapter extends RecyclerView.Adapter<VipRecommendHumanAdapter.MyHolder> {
    private Context context;
    private List<VipRecommendMusic.VoiceBean> data;

    public VipRecommendHumanAdapter(Context context, List<VipRecommendMusic.VoiceBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; all rows share one layout.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_recommend_human
                , parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // A single row takes the whole card: side padding dimen40px, top and bottom padding
        // dimen68px, and all four radii.
        if(data.size() == 1){
            // The casts in these branches require the row layout's root to be a
            // RoundCornerRelativeLayout; otherwise they throw ClassCastException.
            holder.itemView.setPadding(
                    context.getResources().getDimensionPixelSize(R.dimen.dimen40px)
                    , context.getResources().getDimensionPixelSize(R.dimen.dimen68px)
                    , context.getResources().getDimensionPixelSize(R.dimen.dimen40px)
                    , context.getResources().getDimensionPixelSize(R.dimen.dimen68px)
            );
            ((RoundCornerRelativeLayout)holder.itemView)
                    .setRadius(
                    context.getResources().getDimensionPixelSize(R.dimen.dimen10px)
                    , context.getResources().getDimensionPixelSize(R.dimen.dimen10px)
                    , context.getResources().getDimensionPixelSize(R.dimen.dimen10px)
                    , context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }else if(data.size() == 2){
            // With two rows, the first has no bottom padding and only the first two radii, and the
            // second gets full padding and the last two radii.
            holder.itemView.setPadding(
                    context.getResources().getDimensionPixelSize(R.dimen.dimen40px)
                    , context.getResources().getDimensionPixelSize(R.dimen.dimen68px)
                    , context.getResources().getDimensionPixelSize(R.dimen.dimen40px)
                    , position != 0 ? context.getResources().getDimensionPixelSize(R.dimen.dimen68px) : 0
            );
            if(position == 0){
                ((RoundCornerRelativeLayout)holder.itemView)
                        .setRadius(
                        context.getResources().getDimensionPixelSize(R.dimen.dimen10px)
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen10px)
                        , 0
                        , 0);
            }else{
                ((RoundCornerRelativeLayout)holder.itemView)
                        .setRadius(
                        0
                        , 0
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen10px)
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            }
        }else {

            // With three or more rows, the first row is set up as in the two-row case. The last
            // row gets full padding and the last two radii. Middle rows get square corners and
            // the padding the layout set.
            if (position == 0) {
                holder.itemView.setPadding(
                        context.getResources().getDimensionPixelSize(R.dimen.dimen40px)
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen68px)
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen40px)
                        , 0
                );
                ((RoundCornerRelativeLayout)holder.itemView)
                        .setRadius(
                        context.getResources().getDimensionPixelSize(R.dimen.dimen10px)
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen10px)
                        , 0
                        , 0);
            } else if (position == data.size() - 1) {
                ((RoundCornerRelativeLayout)holder.itemView)
                        .setRadius(
                        0
                        , 0
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen10px)
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
                holder.itemView.setPadding(
                        context.getResources().getDimensionPixelSize(R.dimen.dimen40px)
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen68px)
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen40px)
                        , context.getResources().getDimensionPixelSize(R.dimen.dimen68px)
                );
            } else {
                // Restores the padding the layout gave, because a recycled holder may still carry
                // the first or last row's padding. Example: with 4 rows, positions 1 and 2 land
                // here, while 0 and 3 take the branches above.
                holder.itemView.setPadding(holder.layoutPaddingLeft, holder.layoutPaddingTop
                        , holder.layoutPaddingRight, holder.layoutPaddingBottom);
                ((RoundCornerRelativeLayout)holder.itemView).setRadius(0, 0, 0, 0);
            }
        }


        holder.tvTitle.setText(data.get(position).getMusicdesc());
        // Each item must have category info, since the result of getCategory_info() is
        // dereferenced here.
        holder.tvCategory.setText(data.get(position).getCategory_info().getCategory_name());
        // Appends a fixed query suffix to the resource URL; the result is also stored on the
        // holder to identify the current load.
        final String iconUrl = data.get(position).getResurl() + "?imageMogr2/thumbnail/200x";
        holder.iconUrl = iconUrl;
        // Caching in memory and on disk is turned off, so every bind fetches the image again.
        Glide.with(context)
                .asBitmap()
                .load(iconUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .centerCrop()
                        .transform(new RoundedTransform(context,5)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Drops the bitmap if the holder was rebound to another row before this
                        // load finished, so a late result cannot show on the wrong row.
                        if (iconUrl.equals(holder.iconUrl)) {
                            holder.imgMusicIcon.setImageBitmap(resource);
                        }
                    }
                });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates by route path, passing the item's id as the long extra voice_id;
                // position is the one captured at bind time.
                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                        .withLong("voice_id", data.get(position).getId())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list binds no rows, so none of the size cases run.
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        MyImageView imgMusicIcon;
        TextView tvTitle;
        TextView tvCategory;
        TextView tvCancel;
        /**
         * URL of the latest load started for this holder, compared in the Glide callback.
         */
        String iconUrl;
        /**
         * Padding the layout set, read once in the constructor before any bind changes it; middle
         * rows restore it.
         */
        int layoutPaddingLeft;
        int layoutPaddingTop;
        int layoutPaddingRight;
        int layoutPaddingBottom;

        public MyHolder(View itemView) {
            super(itemView);
            layoutPaddingLeft = itemView.getPaddingLeft();
            layoutPaddingTop = itemView.getPaddingTop();
            layoutPaddingRight = itemView.getPaddingRight();
            layoutPaddingBottom = itemView.getPaddingBottom();
            ButterKnife.bind(this, itemView);
        }
    }
}
