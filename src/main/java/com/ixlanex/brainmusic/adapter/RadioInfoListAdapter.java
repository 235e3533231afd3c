/*
 * Lists broadcasts in a RecyclerView and marks the one that is currently playing. Each row shows
 * the title, volume number, play count, duration and a rounded cover, and a tap posts that row's
 * model onto the OttoBus. setPlayingId and setPlay set two adapter fields: the playing broadcast
 * id and whether it is playing. Each setter redraws every row only when its value changes, and
 * onBindViewHolder reads both fields to show or hide the disc.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.RadioListModel;

import java.util.List;

public class RadioInfoListAdapter extends RecyclerView.Adapter<RadioInfoListAdapter.MyViewHolder> {
    private Context context;
    private List<RadioListModel> data;
    /**
     * -1 means no broadcast is marked. While it stays -1, binding leaves the disc and cover
     * overlay as they are.
     */
    private int playingId = -1;
    private boolean isPlay = false;

    public RadioInfoListAdapter(Context context, List<RadioListModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_human_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvItemHumanTitle.setText(data.get(position).getBroadcast_title());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's model object itself is the event, so subscribers receive the whole
                // broadcast entry.
                OttoBus.getInstance().post(data.get(position));
            }
        });
        // The volume label is "vol." followed by the period, so period 12 gives vol.12.
        holder.tvItemHumanPosition.setText("vol." + data.get(position).getBroadcast_period());
        // Example: with playingId 42 and isPlay true, the row whose broadcast id is 42 shows its
        // cover overlay and disc, clears any running animation and calls rotate(3000). When
        // paused, that row calls rotate(-1) instead. Every other row hides the disc as INVISIBLE,
        // which keeps its space, hides the overlay as GONE, and calls rotate(-1).
        if (playingId != -1) {
            if (data.get(position).getBroadcast_id() == playingId) {
                holder.layoutItemHumanCover.setVisibility(View.VISIBLE);
                holder.imgDisc.setVisibility(View.VISIBLE);
                holder.imgDisc.clearAnimation();
                holder.imgDisc.rotate(isPlay ? 3000 : -1);
            } else {
                holder.imgDisc.setVisibility(View.INVISIBLE);
                holder.imgDisc.rotate(-1);
                holder.layoutItemHumanCover.setVisibility(View.GONE);
            }
        }
        holder.tvHumanItemListenRate.setText(data.get(position).getBroadcast_play_count());
        // The duration is multiplied by 1000L, so the product is computed as a long and cannot
        // overflow int; for example, 185 becomes 185000 before formatting.
        holder.tvItemTime.setText(Utils.getTimeString(data.get(position).getBroadcast_audio_duration() * 1000L));
        // The cover is center-cropped, given rounded corners with radius argument 5, and faded in.
        Glide.with(context)
                .load(data.get(position).getBroadcast_cover())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context, 5)))
                .into(holder.imgHumanItemCover);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemHumanPosition;
        MyImageView imgNewTag;
        RotateAnimationImageView imgDisc;
        MyImageView imgHumanItemCover;
        LinearLayout layoutItemHumanCover;
        TextView tvItemHumanTitle;
        TextView tvItemTime;
        MyImageView imgHeadPhone;
        TextView tvHumanItemListenRate;
        RotateAnimationImageView tvItemDownload;
        MyImageView tvItemShare;
        RoundCornerProgressBar imgItemHumanProgressbar;
        ImageView imgDragCheck;
        LinearLayout layoutDragCheck;
        RelativeLayout layoutItemAlpha;
        View dragView;
        RelativeLayout itemHuman;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setPlayingId(int playingId) {
        if (playingId != this.playingId) {
            this.playingId = playingId;
            // A full rebind is needed because both the previously marked row and the newly marked
            // row must change.
            notifyDataSetChanged();
        }
    }

    public void setPlay(boolean isPlay) {
        if (isPlay != this.isPlay) {
            // Rebinding every row updates the rotate argument on the marked row.
            this.isPlay = isPlay;
            notifyDataSetChanged();
        }
    }
}
