/*
 * Lists category tiles from HumanVoiceType items, each with a cover, title and subtitle, and gives
 * the first tile an extra left inset. Tapping a tile starts BrainMusicActivity with jumpPage 1 and
 * the tile's category_id, the same extras LikeHumanAdapter sends from its tag. The holder sets the
 * cover's corner settings once, when it is created.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class MainVoiceCategoryFreeAdapter extends RecyclerView.Adapter<MainVoiceCategoryFreeAdapter.MyViewHolder>{
    private Context context;
    private List<HumanVoiceType> data;

    public MainVoiceCategoryFreeAdapter(Context context, List<HumanVoiceType> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mian_voice_category_free, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Both branches set all four sides because holders are recycled. Without the else, a later
        // tile reusing the first tile's holder would keep the dimen50px left inset. Every tile
        // gets dimen20px on the right.
        if (position == 0) {
            holder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen50px), 0, context.getResources().getDimensionPixelSize(R.dimen.dimen20px), 0);
        } else {
            holder.itemView.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen20px), 0);
        }
        // This adapter loads category_cover2, while the charge adapter loads category_icon.
        Glide.with(context).load(data.get(position).getCategory_cover2()).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgHumanCategoryCover);
        holder.tvHumanCategoryTitle.setText(data.get(position).getCategory_name());
        holder.tvHumanCategoryDesc.setText(data.get(position).getCategory_subtitle());
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // position is captured at bind time and read on tap to pick the category_id.
                context.startActivity(new Intent(context, BrainMusicActivity.class).putExtra("jumpPage", 1).putExtra("category_id", data.get(position).getCategory_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This is a non-static inner class, so it can use the adapter's context for the corner radius.
     * setCurrMode(2) and the radius are set once here and kept across rebinds.
     */
    final class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_human_category_title) TextView tvHumanCategoryTitle;
        @Bind(R.id.tv_human_category_desc) TextView tvHumanCategoryDesc;
        @Bind(R.id.layout_go_category) LinearLayout layoutGoCategory;
        @Bind(R.id.img_human_category_cover) SDRoundImageView imgHumanCategoryCover;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgHumanCategoryCover.setCurrMode(2);
            imgHumanCategoryCover.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }
    }
}
