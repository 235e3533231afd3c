/*
 * Lists category tiles built from HumanVoiceType items, each showing a cover image, title,
 * subtitle and count. Tapping a tile starts HumanSpecialActivity and passes the whole
 * HumanVoiceType in a Bundle. The holder gives the cover its corner settings once, when it is
 * created, so onBindViewHolder only loads content.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.priteza.fenroren.library.model.HumanVoiceType;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.HumanSpecialActivity;

import java.io.Serializable;
import java.util.List;

public class MainVoiceCategoryChargeAdapter extends RecyclerView.Adapter<MainVoiceCategoryChargeAdapter.MyViewHolder>{
    private Context context;
    private List<HumanVoiceType> data;

    public MainVoiceCategoryChargeAdapter(Context context, List<HumanVoiceType> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mian_voice_category_charge, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Glide loads category_icon here, not a cover field, and cross-fades it in.
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(data.get(position).getCategory_icon()).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgHumanCategoryCover);
        holder.tvHumanCategoryTitle.setText(data.get(position).getCategory_name());
        holder.tvHumanCategoryDesc.setText(data.get(position).getCategory_subtitle());
        // The count is placed between fixed text on each side and shown as one string.
        holder.tvCount.setText("共" + data.get(position).getCategory_count() + "课时");
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The item is passed as a Serializable extra, so its class must implement
                // Serializable or this cast throws ClassCastException on tap.
                bundle.putSerializable("HumanVoiceType", (Serializable) data.get(position));
                context.startActivity(new Intent(context, HumanSpecialActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This is a non-static inner class, so the constructor can read the adapter's context to size
     * the corner radius. setCurrMode(2) and the radius are set once per holder and kept across
     * rebinds.
     */
    final class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_human_category_title) TextView tvHumanCategoryTitle;
        @Bind(R.id.tv_human_category_desc) TextView tvHumanCategoryDesc;
        @Bind(R.id.layout_go_category) LinearLayout layoutGoCategory;
        @Bind(R.id.img_human_category_cover) SDRoundImageView imgHumanCategoryCover;
        @Bind(R.id.tv_count) TextView tvCount;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgHumanCategoryCover.setCurrMode(2);
            imgHumanCategoryCover.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }
    }
}
