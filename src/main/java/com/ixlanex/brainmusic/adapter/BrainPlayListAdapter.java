/*
 * Shows collected entries in a RecyclerView. Each row has its 1-based number, a title, three
 * Glide-loaded icons taken from the entry's first three models, a minute duration and a menu
 * button. Two pieces of adapter state decide which row is highlighted with an animated indicator:
 * the playing row index and whether playback is running. Their setters redraw the whole list only
 * when a value actually changes. A row tap posts a ClickPlayListItem with the play list id and row
 * position on the OttoBus, and the menu icon opens a PlayListItemMenuDialog for that entry. data
 * and playPositions are read at the same index, so they must stay in step.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.ClickPlayListItem;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.view.PlayListItemMenuDialog;

import io.realm.RealmList;

public class BrainPlayListAdapter extends RecyclerView.Adapter<BrainPlayListAdapter.MyHolder> {
    /**
     * Passed unchanged into every ClickPlayListItem event, so receivers can tell which list the
     * tap came from.
     */
    private int playListId;
    private Context context;

    /**
     * 采集的列表
     */
    private RealmList<BrainMusicCollect> data;
    /**
     * 播放的position
     */
    private RealmList<BrainPlayListPosition> playPositions;
    /**
     * 播放_暂停
     */
    private boolean isAnyPlay;

    /**
     * -1 matches no row index, so no row is highlighted until a real position is set.
     */
    private int playingInListPosition = -1;

    /**
     * Both lists are kept by reference. Changes made to them elsewhere appear on screen only after
     * a notify call such as the ones in the setters.
     */
    public BrainPlayListAdapter(Context context, RealmList<BrainMusicCollect> data, RealmList<BrainPlayListPosition> playPositions, int playListId) {
        this.context = context;
        this.data = data;
        this.playPositions = playPositions;
        this.playListId = playListId;
    }

    @Override
    public BrainPlayListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrainPlayListAdapter.MyHolder(LayoutInflater.from(context).inflate(R.layout.item_brain_play_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final BrainPlayListAdapter.MyHolder holder, final int position) {
        final BrainMusicCollect collect = data.get(position);
        // A null entry or one without models hides the row but keeps its space (INVISIBLE). It
        // also drops both listeners, so a recycled holder cannot fire clicks bound for a previous
        // row.
        if (collect == null || ListUtils.isEmpty(collect.getModels())) {
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.iconCollectMore.setOnClickListener(null);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // The "**" key path matches every layer of the animation. On each frame the callback tints
        // those layers with the title's current text color, so the indicator follows the blue set
        // below for the playing row.
        holder.animPlayState.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(holder.tvCollectTitle.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                    }
                }
        );
        // Positions are 0-based, so the first row shows "1".
        holder.tvCollectPosition.setText(String.valueOf(position + 1));
        // Only the row at playingInListPosition gets a blue title, a hidden number and a visible
        // animation. The animation then plays or pauses according to isAnyPlay.
        if (playingInListPosition == position) {
            holder.tvCollectTitle.setTextColor(Color.parseColor("#4B90E2"));
            holder.tvCollectPosition.setVisibility(View.INVISIBLE);
            holder.animPlayState.setVisibility(View.VISIBLE);
            if (isAnyPlay) {
                holder.animPlayState.playAnimation();
            } else {
                holder.animPlayState.pauseAnimation();
            }
        } else {
            // Copies the number's color onto the title so that a recycled holder loses any blue
            // left over from an earlier bind. cancelAnimation stops an indicator that was running
            // in that holder.
            holder.tvCollectTitle.setTextColor(holder.tvCollectPosition.getCurrentTextColor());
            holder.tvCollectPosition.setVisibility(View.VISIBLE);
            holder.animPlayState.setVisibility(View.GONE);
            holder.animPlayState.cancelAnimation();
        }
        // get(2) requires the entry to hold at least three models. The emptiness check above only
        // excludes zero.
        MusicPlusBrainListModel l1 = collect.getModels().get(0);
        MusicPlusBrainListModel l2 = collect.getModels().get(1);
        MusicPlusBrainListModel l3 = collect.getModels().get(2);
        // Each icon is decoded at 60x60 pixels, and the placeholder is shown while it loads.
        Glide.with(context).load(l1.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon1);
        Glide.with(context).load(l2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon2);
        Glide.with(context).load(l3.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon3);
        // Reads playPositions at the row's index. For example, a stored minute of 25 is shown as
        // "25:00".
        holder.tvCollectPlayTime.setText(playPositions.get(position).getMinute() + ":00");
        // A null or empty description falls back to the default title string.
        holder.tvCollectTitle.setText(TextUtils.isEmpty(collect.getCollectDesc()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());
        holder.iconCollectMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the entry up again by the bind-time position when clicked, so it uses
                // whatever data holds at that index at that moment.
                new PlayListItemMenuDialog(context, data.get(position)).show();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OttoBus.getInstance().post(new ClickPlayListItem(playListId, position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public boolean isAnyPlay() {
        return isAnyPlay;
    }

    /**
     * Redraws every row only when the flag flips. For example, calling setAnyPlay(true) twice
     * triggers one notifyDataSetChanged.
     */
    public void setAnyPlay(boolean anyPlay) {
        if (isAnyPlay != anyPlay) {
            isAnyPlay = anyPlay;
            notifyDataSetChanged();
        }
    }

    public int getPlayingInListPosition() {
        return playingInListPosition;
    }

    /**
     * Same change-only redraw as setAnyPlay. Passing -1 removes the highlight from all rows.
     */
    public void setPlayingInListPosition(int playingInListPosition) {
        if (this.playingInListPosition != playingInListPosition) {
            this.playingInListPosition = playingInListPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which resolves to the matching
     * ViewBinder, so every field is set before onBindViewHolder runs.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.anim_play_state)
        LottieAnimationView animPlayState;
        @Bind(R.id.layout_item_color_and_play_state)
        RelativeLayout layoutItemColorAndPlayState;
        @Bind(R.id.tv_collect_position)
        TextView tvCollectPosition;
        @Bind(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @Bind(R.id.img_collect_icon1)
        ImageView imgCollectIcon1;
        @Bind(R.id.img_collect_icon2)
        ImageView imgCollectIcon2;
        @Bind(R.id.img_collect_icon3)
        ImageView imgCollectIcon3;
        @Bind(R.id.tv_collect_play_time)
        TextView tvCollectPlayTime;
        @Bind(R.id.icon_collect_more)
        IconTextView iconCollectMore;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
