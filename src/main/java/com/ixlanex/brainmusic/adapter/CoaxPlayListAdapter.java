/*
 * Shows a list of star entries as play list rows and marks the one being played. onBindViewHolder
 * fills the title, subtitle, period and a rounded cover image, and posts the tapped entry object
 * itself on the OttoBus. playingId and isPlay are set from outside through setPlayingId and
 * setPlay. Each setter rebinds all rows, but only when its value changes. Binding shows the cover
 * overlay and disc only on the row whose star id equals playingId, passing 3000 to rotate while
 * playing.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CoaxStarInfo;

import java.util.List;

public class CoaxPlayListAdapter extends RecyclerView.Adapter<CoaxPlayListAdapter.MyHolder> {
    private Context context;
    private List<CoaxStarInfo.StarInfoBean> data;
    /**
     * -1 means no entry is playing. While it holds, every row hides its disc and cover overlay, so
     * a star whose id is -1 is never marked.
     */
    private int playingId = -1;
    /**
     * Matters only for the row matching playingId: true passes 3000 to rotate, false passes -1.
     */
    private boolean isPlay = false;

    public CoaxPlayListAdapter(Context context, List<CoaxStarInfo.StarInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public CoaxPlayListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_coax_play_list,parent,false));
    }

    @Override
    public void onBindViewHolder(CoaxPlayListAdapter.MyHolder holder, final int position) {
        holder.tvItemHumanTitle.setText(data.get(position).getStar_name());
        holder.tvItemHumanIntro.setText(data.get(position).getStar_subtitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean itself is the bus event, looked up at the position captured when bound,
                // so the list must be rebound after items move.
                OttoBus.getInstance().post(data.get(position));
            }
        });
        holder.tvItemHumanPosition.setText(data.get(position).getStar_period());
        if(playingId != -1) {
            if(data.get(position).getStar_id() == playingId) {
                holder.layoutItemHumanCover.setVisibility(View.VISIBLE);
                holder.imgDisc.setVisibility(View.VISIBLE);
                // clearAnimation stops whatever animation the view still has from an earlier bind
                // before rotate is called again.
                holder.imgDisc.clearAnimation();
                holder.imgDisc.rotate(isPlay?3000:-1);
            }else{
                // A recycled holder may last have shown the playing row, so each non-matching row
                // resets its disc and overlay on every bind.
                holder.imgDisc.setVisibility(View.INVISIBLE);
                holder.imgDisc.rotate(-1);
                holder.layoutItemHumanCover.setVisibility(View.GONE);
            }
        }else{
            holder.imgDisc.setVisibility(View.INVISIBLE);
            holder.imgDisc.rotate(-1);
            holder.layoutItemHumanCover.setVisibility(View.GONE);
        }
        Glide.with(context)
                .load(data.get(position).getStar_avatar())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform( new RoundedTransform(context, 5))
                        .skipMemoryCache(false)
                        .dontAnimate())
                .into(holder.imgHumanItemCover);
    }

    /**
     * A repeated id is ignored. A new id rebinds every row, so the old playing row loses its disc
     * and the new one gains it. Pass -1 to clear the mark.
     */
    public void setPlayingId(int playingId) {
        if(playingId != this.playingId) {
            this.playingId = playingId;
            notifyDataSetChanged();
        }
    }

    /**
     * Changes only the disc rotation of the playing row. Every row is still rebound, but only on
     * an actual change.
     */
    public void setPlay(boolean play) {
        if(play != isPlay) {
            isPlay = play;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvItemHumanPosition;

        MyImageView imgNewTag;
        RotateAnimationImageView imgDisc;
        MyImageView imgHumanItemCover;
        LinearLayout layoutItemHumanCover;
        TextView tvItemHumanTitle;
        TextView tvItemHumanIntro;
        TextView tvHumanRecommendTag;
        RelativeLayout layoutItemAlpha;
        RelativeLayout itemHuman;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
