/*
 * Presents the same star list type in a RecyclerView with a different row layout. Each row shows
 * the star name, the subtitle and a rounded avatar loaded by Glide, and tapping it opens
 * BrainMusicActivity for that star. Rows are inflated in onCreateViewHolder, their views are bound
 * by ButterKnife in MyHolder, and onBindViewHolder fills them from the caller's list.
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
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CoaxStarInfo;

import java.util.List;

public class HomeCoaxListAdapter extends RecyclerView.Adapter<HomeCoaxListAdapter.MyHolder> {
    private Context context;
    /**
     * Holds the caller's list itself rather than a copy, so any change the caller makes to it
     * shows up in later binds and in getItemCount.
     */
    private List<CoaxStarInfo.StarInfoBean> data;

    public HomeCoaxListAdapter(Context context, List<CoaxStarInfo.StarInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_coax_list2, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final int index = position;
        holder.tvCoaxStarName.setText(data.get(position).getStar_name());
        holder.tvCoaxStarIntro.setText(data.get(position).getStar_subtitle());
        // Loading into the ImageView lets Glide replace any earlier request for that same view, so
        // a recycled row does not receive a stale avatar. The RoundedTransform rounds the image
        // before it is displayed.
        Glide.with(context).load(data.get(position).getStar_avatar()).apply(new RequestOptions()
                .transform(new RoundedTransform(context, 5))
        )
                .into(holder.imgCoaxItemCover);
        // index is the position at bind time. The click sends that entry's star id as coax_id,
        // with jumpPage set to 2.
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
     * Inner class of the adapter. Its constructor only binds the six annotated fields through
     * ButterKnife and does not configure any view.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_disc)
        RotateAnimationImageView imgDisc;
        @Bind(R.id.img_coax_item_cover)
        MyImageView imgCoaxItemCover;
        @Bind(R.id.layout_item_coax_cover)
        LinearLayout layoutItemCoaxCover;
        @Bind(R.id.tv_coax_star_name)
        TextView tvCoaxStarName;
        @Bind(R.id.tv_coax_star_intro)
        TextView tvCoaxStarIntro;
        @Bind(R.id.layout_coax_bg)
        RoundCornerRelativeLayout layoutCoaxBg;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
