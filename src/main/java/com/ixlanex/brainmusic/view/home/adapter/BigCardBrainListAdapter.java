/*
 * Shows a list of card sounds as icon rows, each inflated from item_big_card_brain_list. Each
 * row's image is bound through ButterKnife, tinted by whether that sound needs coins, and then
 * filled by Glide with the sound's resurl image. The list passed to the constructor is read on
 * every bind and count, so it must not be null.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.home.BigCard;

import java.util.List;

public class BigCardBrainListAdapter extends RecyclerView.Adapter<BigCardBrainListAdapter.MyViewHolder> {
    private Context context;
    private List<BigCard.CardNoise> data;
    public BigCardBrainListAdapter(Context context, List<BigCard.CardNoise> data){
        this.context=context;
        this.data=data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_big_card_brain_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A needcoin value of exactly 1 picks the S3 tint, and 0 or any other value picks BL1. The
        // tint is set again on every bind, so a recycled holder does not keep the previous row's
        // color.
        if (1==data.get(position).getNeedcoin()){
            holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.S3));
        }else {
            holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.BL1));
        }

        Glide.with(context).load(data.get(position).getResurl()).into(holder.icon);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class MyViewHolder extends  RecyclerView.ViewHolder{
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.layout_top)
        RoundCornerRelativeLayout layoutTop;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
