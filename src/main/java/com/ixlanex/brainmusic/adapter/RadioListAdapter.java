/*
 * Lists radio broadcasts and marks the one that is playing. Callers push playback state in through
 * setPlayingId, setPlay and setPlayingTime, and the first two redraw the whole list.
 * onBindViewHolder finds the row whose broadcast id equals playingId, shows its disc, spins it
 * while playing, fills its seek bar and time text, and remembers that holder. setPlayingTime then
 * updates only the remembered holder, so progress ticks avoid a full rebind, while other rows show
 * a zeroed bar and "00:00/" with their own duration.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.RadioListModel;

import java.io.Serializable;
import java.util.List;

public class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.MyViewHolder> {
    private List<RadioListModel> data;
    private Activity context;
    /**
     * -1 means nothing is playing; no real broadcast id may equal it, or that row would be marked
     * as playing.
     */
    private int playingId = -1;
    /**
     * Adapter position of the playing row at its last bind; setPlayingTime compares it with the
     * tag on the remembered holder.
     */
    private int playingPosition;
    private long playTime;
    private long playMax;
    private boolean isPlay = false;
    /**
     * Holder last bound to the playing row. It may since have been recycled for another row, which
     * the tag check in setPlayingTime detects.
     */
    private MyViewHolder viewHolderPlaying;

    public RadioListAdapter(Activity context, List<RadioListModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cosradio, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.tvRadioTitle.setText(data.get(i).getBroadcast_title());
        Glide.with(context).load(data.get(i).getBroadcast_cover())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().centerCrop()
                        .transform(new RoundedTransform(context, 5)))
                .into(myViewHolder.imgRadioItemCover);

        myViewHolder.imgDisc.setVisibility(View.INVISIBLE);
        boolean isPlayingItem = false;
        // The title's tag holds this position only while the holder shows the playing row, and -1
        // otherwise; setPlayingTime reads it to tell whether the holder still belongs to
        // playingPosition.
        myViewHolder.tvRadioTitle.setTag(-1);
        myViewHolder.imgDisc.setVisibility(View.INVISIBLE);
        if (data.get(i).getBroadcast_id() == playingId) {
            myViewHolder.tvRadioTitle.setTag(i);
            isPlayingItem = true;
            viewHolderPlaying = myViewHolder;
            myViewHolder.imgDisc.setVisibility(View.VISIBLE);
            playingPosition = i;

            // Only a playing, unpaused item spins its disc. A paused one keeps the disc visible
            // but clears its animation.
            if (isPlay) {
                myViewHolder.imgDisc.clearAnimation();
                myViewHolder.imgDisc.rotate(isPlay ? 3000 : -1);
            } else {
                myViewHolder.imgDisc.clearAnimation();
            }
            // The long times are narrowed to int for the seek bar, so a value above
            // Integer.MAX_VALUE would wrap.
            myViewHolder.seekAlarmVolume.setMax((int) playMax);
            myViewHolder.seekAlarmVolume.setProgress((int) playTime);
            myViewHolder.tvCurrentTime.setText(Utils.getTimeString(playTime));
            myViewHolder.tvCurrentTime.setText(Utils.getTimeString(playTime) + "/" + Utils.getTimeString(playMax));

        } else {
            // Every part of a non-playing row is reset, because a recycled holder may still carry
            // the playing row's progress, disc animation and tag.
            myViewHolder.seekAlarmVolume.setMax(0);
            myViewHolder.seekAlarmVolume.setProgress(0);
            myViewHolder.tvCurrentTime.setText(Utils.getTimeString(0L));
            myViewHolder.imgDisc.setVisibility(View.INVISIBLE);
            myViewHolder.imgDisc.clearAnimation();
            myViewHolder.imgDisc.rotate(-1);
            myViewHolder.tvRadioTitle.setTag(-1);

            // The duration is multiplied by 1000L before formatting, so 180 becomes 180000. The
            // long literal keeps the product from overflowing int.
            myViewHolder.tvCurrentTime.setText("00:00" + "/" + Utils.getTimeString(data.get(i).getBroadcast_audio_duration() * 1000L));
        }


        // Copied into an effectively final local so the lambda can capture it.
        boolean finalIsPlayingItem = isPlayingItem;
        // The bundle is prepared but not handed on anywhere
        View.OnClickListener listener = (v) -> {
            Bundle bundle = new Bundle();
            // A non-playing row puts its model into the bundle, while the playing row puts the
            // RadioPlayOrPause flag instead.
            if (!finalIsPlayingItem) {
                bundle.putSerializable("radio.model", (Serializable) data.get(i));
            } else {
                bundle.putBoolean("RadioPlayOrPause", true);
            }
            bundle.putInt("jumpPage", 3);
        };
        myViewHolder.itemView.setOnClickListener(listener);
        // The progress mask gets the same listener, so taps over the progress area act like taps
        // on the row.
        myViewHolder.progressMask.setOnClickListener(listener);


        myViewHolder.tvRadioVol.setText("Vol." + data.get(i).getBroadcast_period());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Repeated ids are ignored, so an unchanged id does not trigger a full rebind; setPlay below
     * follows the same rule.
     */
    public void setPlayingId(int playingId) {
        if (playingId == this.playingId) return;
        this.playingId = playingId;
        notifyDataSetChanged();
    }

    public void setPlay(boolean isPlay) {
        if (isPlay == this.isPlay) return;
        this.isPlay = isPlay;
        notifyDataSetChanged();
    }

    /**
     * Stores both times first so any later bind shows them, then updates the remembered holder in
     * place only if its tag still equals playingPosition. A missing holder, a null tag or a -1 tag
     * makes it return early. Any exception is swallowed, so a failure here skips only this one
     * update.
     */
    public void setPlayingTime(long playTime, long playMax) {
        try {
            this.playTime = playTime;
            this.playMax = playMax;
            if (viewHolderPlaying == null || viewHolderPlaying.tvRadioTitle.getTag() == null
                    || playingPosition != (int) viewHolderPlaying.tvRadioTitle.getTag()) {
                return;
            }
            viewHolderPlaying.seekAlarmVolume.setMax((int) playMax);
            viewHolderPlaying.seekAlarmVolume.setProgress((int) playTime);
            viewHolderPlaying.tvCurrentTime.setText(Utils.getTimeString(playTime) + "/" + Utils.getTimeString(playMax));
        } catch (Exception ignored) {
        }
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {
        RotateAnimationImageView imgDisc;
        MyImageView imgRadioItemCover;
        LinearLayout layoutItemRadioCover;
        MyImageView imgRadioLogo;
        MyImageView imgRadioProgressBg;
        AppCompatSeekBar seekAlarmVolume;
        RelativeLayout layoutRadioProgress;
        TextView tvCurrentTime;
        TextView tvRadioTitle;
        TextView tvRadioVol;
        RoundCornerRelativeLayout layoutRadioBg;
        View progressMask;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
