/*
 * Shows up to three fixed entries in a RecyclerView, each made of an image, a title and a VIP flag
 * kept in separate fields. Callers set them up through chained setters that each return the
 * adapter. setCount alone decides how many rows appear, and getItemCount returns it directly.
 * onBindViewHolder maps row 0, row 1 and any later row to the first, second and third slot. It
 * loads the image with Glide and tints the title and icon either with a fixed amber for VIP
 * entries or with the theme text color resolved once in the constructor.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlanex.brainmusic.R;

public class PlayListBrainChildAdapter extends RecyclerView.Adapter<PlayListBrainChildAdapter.MyHolder> {
    private Context context;
    private String img1, img2, img3;
    private String title1, title2, title3;
    private boolean isVip1, isVip2, isVip3;
    private int count = 0;
    private TypedValue textColorValue;

    public PlayListBrainChildAdapter(Context context) {
        this.context = context;

        // resolveRefs is true, so references in the attribute are followed. Binding later uses the
        // resulting resourceId as a color resource.
        textColorValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.co_text_bl5a80_bl1a66, textColorValue, true);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_player_playlist_brain_child, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        String img, title;
        boolean isVip;
        switch (position) {
            case 0:
                img = img1;
                title = title1;
                isVip = isVip1;
                break;
            case 1:
                img = img2;
                title = title2;
                isVip = isVip2;
                break;
            // Every position from 2 upward shows the third slot, so a count above 3 repeats that
            // entry.
            default:
                img = img3;
                title = title3;
                isVip = isVip3;
                break;
        }
        Glide.with(context).load(img).into(holder.imgIcon);
        holder.tvTitle.setText(title);
        // Both branches set the text color and the filter because holders are recycled. A row that
        // last showed a VIP entry must be set back to the theme color.
        if (isVip){
            holder.tvTitle.setTextColor(Color.parseColor("#99bc7701"));
            holder.imgIcon.setColorFilter(Color.parseColor("#99bc7701"));
        }else {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, textColorValue.resourceId));
            holder.imgIcon.setColorFilter(ContextCompat.getColor(context, textColorValue.resourceId));
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvTitle;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public PlayListBrainChildAdapter setImg1(String img1) {
        this.img1 = img1;
        return this;
    }

    public PlayListBrainChildAdapter setImg2(String img2) {
        this.img2 = img2;
        return this;
    }

    public PlayListBrainChildAdapter setImg3(String img3) {
        this.img3 = img3;
        return this;
    }

    public PlayListBrainChildAdapter setTitle1(String title1) {
        this.title1 = title1;
        return this;
    }

    public PlayListBrainChildAdapter setTitle2(String title2) {
        this.title2 = title2;
        return this;
    }

    public PlayListBrainChildAdapter setTitle3(String title3) {
        this.title3 = title3;
        return this;
    }

    public PlayListBrainChildAdapter setVip1(boolean vip1) {
        isVip1 = vip1;
        return this;
    }

    public PlayListBrainChildAdapter setVip2(boolean vip2) {
        isVip2 = vip2;
        return this;
    }

    public PlayListBrainChildAdapter setVip3(boolean vip3) {
        isVip3 = vip3;
        return this;
    }

    /**
     * The count is not checked against the three slots. With 0, the starting value, the list is
     * empty.
     */
    public PlayListBrainChildAdapter setCount(int count) {
        this.count = count;
        return this;
    }
}
