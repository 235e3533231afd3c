/*
 * Shows a list of SimpleBean music items, each row with a description, a coloured rounded
 * background and an icon loaded by Glide. onBindViewHolder reads the entry at the given position
 * and paints both the background layout and its shadow layout with the same parsed colour. It then
 * sets a click that opens the white-noise screen for that item's id. The list passed to the
 * constructor is read directly on every bind and for the count.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.VipRecommendMusic;

import java.util.List;

public class VipRecommendSQAdapter extends RecyclerView.Adapter<VipRecommendSQAdapter.MyHolder> {
    private Context context;
    private List<VipRecommendMusic.SimpleBean> data;

    public VipRecommendSQAdapter(Context context, List<VipRecommendMusic.SimpleBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_recommend_sq,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int i) {
        myHolder.tvTitle.setText(data.get(i).getMusicdesc());
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise, so
        // color_music_plus must be a form such as #RRGGBB, #AARRGGBB or a named colour.
        myHolder.layoutBgMusic.setBgColor(Color.parseColor(data.get(i).getColor_music_plus()));
        myHolder.layoutBgMusicShadow.setBgColor(Color.parseColor(data.get(i).getColor_music_plus()));
        // The icon is requested at 60×60 pixels, with a placeholder shown while it loads. The
        // white colour filter set next makes the icon draw white whatever its own colours are.
        Glide.with(context).load(data.get(i).getResurl())
                .apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60,60)).into(myHolder.imgMusicIcon);
        myHolder.imgMusicIcon.setColorFilter(Color.WHITE);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tag_id and noise_tag_id are the same fixed values for every row. Only noise_id
                // varies, taken at tap time from the entry at the bound position.
                ARouter.getInstance().build("/sleeplist/whitenoise")
                        .withInt("tag_id", 1)
                        .withInt("noise_tag_id", 15)
                        .withLong("noise_id", data.get(i).getId())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        RoundCornerRelativeLayout layoutBgMusicShadow;
        RoundCornerRelativeLayout layoutBgMusic;
        MyImageView imgMusicIcon;
        TextView tvTitle;
        TextView tvRecommend;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
