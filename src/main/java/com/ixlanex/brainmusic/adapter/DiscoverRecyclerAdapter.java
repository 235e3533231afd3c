/*
 * Shows discover banners in a RecyclerView from a list of DiscoverModel given at construction.
 * Each bind sets the row's padding, loads the banner image and a corner tag image with Glide, and
 * sets the row's click handling from the model's link. A click hands a link beginning with
 * "market:" to Utils.jumpToMarket. Any other link opens WebViewActivity with the link as the
 * "webViewUrl" extra.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.model.DiscoverModel;

import java.util.List;

public class DiscoverRecyclerAdapter extends RecyclerView.Adapter<DiscoverRecyclerAdapter.ViewHolder> {
    /**
     * This is the caller's list, not a copy, so getItemCount follows any change the caller makes
     * to it.
     */
    List<DiscoverModel> discoverModels;
    Context context;


    public DiscoverRecyclerAdapter(List<DiscoverModel> discoverModels, Context context) {
        this.discoverModels = discoverModels;
        this.context        = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View DiscoverView = LayoutInflater.from(context).inflate(R.layout.item_discover, parent, false);

        return new ViewHolder(DiscoverView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the first row gets top padding, so rows are separated by a single dimen13px gap.
        // Row 0 is padded top and bottom, and row 1 gets a top of 0.
        if (position == 0) {
            holder.itemView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dimen10px), context.getResources().getDimensionPixelOffset(R.dimen.dimen13px), context.getResources().getDimensionPixelOffset(R.dimen.dimen10px), context.getResources().getDimensionPixelOffset(R.dimen.dimen13px));
        } else {
            holder.itemView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dimen10px), 0, context.getResources().getDimensionPixelOffset(R.dimen.dimen10px), context.getResources().getDimensionPixelOffset(R.dimen.dimen13px));
        }
        final String image_url = discoverModels.get(position).getImage_url();
        final String linkUrl = discoverModels.get(position).getImage_link();
        // When the URL is empty no load starts, and the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(image_url)) {
            Glide.with(context).load(image_url).apply(new RequestOptions().placeholder(R.mipmap.discover_placeholder)).transition(new DrawableTransitionOptions().crossFade()).into(holder.drDiscoverImage);
        }
        String image_tags = discoverModels.get(position).getImage_tags();
        int tag;
        // image_tags must be non-null, because a switch on a null String throws
        // NullPointerException. Any value other than "0" to "4" maps to -1.
        switch (image_tags) {
            case "0":
                tag = 0;
                break;
            case "1":
                tag = 1;
                break;
            case "2":
                tag = 2;
                break;
            case "3":
                tag = 3;
                break;
            case "4":
                tag = 4;
                break;
            default: {
                tag = -1;
                break;
            }

        }
        String drTagUrl = null;
        // For tags 0 and -1, drTagUrl stays null and the corner is cleared below; tags 1 to 4 each
        // select one tag image.
        switch (tag) {
            case 0:
                break;
            case 1:
                drTagUrl = "https://webres.app.example/images/mobile/home/evaluate/new.png";
                break;
            case 2:
                drTagUrl = "https://webres.app.example/images/mobile/home/evaluate/hot.png";
                break;
            case 3:
                drTagUrl = "https://webres.app.example/images/mobile/home/evaluate/recommend.png";
                break;
            case 4:
                drTagUrl = "https://webres.app.example/images/mobile/home/evaluate/reward.png";
                break;
        }

        if (TextUtils.isEmpty(drTagUrl)) {
            // Clearing is needed because a recycled holder would otherwise keep another row's tag
            // image.
            holder.drCorner.setImageResource(R.color.transparent);
        } else {
            Glide.with(context).load(drTagUrl).transition(new DrawableTransitionOptions().crossFade()).into(holder.drCorner);
        }
        // When Utils.isUrl accepts the link, bind ends with no click listener. The explicit null
        // drops any listener a recycled holder carried over.
        if (Utils.isUrl(linkUrl)) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is captured at bind time, so each click uses the model value the row
                // was bound with.
                if (linkUrl.startsWith("market:")) {
                    Utils.jumpToMarket(context, linkUrl);
                    return;
                }
                context.startActivity(
                        new Intent(context, WebViewActivity.class)
                                .putExtra("webViewUrl", linkUrl)
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return discoverModels.size();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        ImageView drDiscoverImage;
        ImageView drCorner;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
