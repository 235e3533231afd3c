/*
 * Shows saved BrainMusicCollect play lists as rows, each with a title, one-based position, total
 * length, three icons, a tinted cover and a triangle of the three volumes. Playback state arrives
 * from outside through setPlayingInListPosition, setAnyPlay, setDarkMode and setPlayingTime. The
 * first three redraw every row through notifyDataSetChanged. onBindViewHolder remembers the
 * playing row's holder in viewHolderPlaying, so setPlayingTime can update only that row's progress
 * bar and timer. Tapping a row posts its position on OttoBus and starts MusicPlusBrainService.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayListPlayPosition;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.RealmList;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.MyViewHolder> {

    private Context context;
    private RealmList<BrainMusicCollect> data;
    private boolean darkMode = false;
    /**
     * playTime and playMax hold the last values from setPlayingTime. A value of -1 means none has
     * arrived yet; once both are set, onBindViewHolder replays them onto the playing row.
     */
    private long playTime = -1;
    private long playMax = -1;


    /**
     * Both backgrounds are the progress colors at alpha 76 of 255, about 30 percent opacity,
     * computed once in the constructor.
     */
    private int progressBg;
    private int progressBgDark;

    public PlayListAdapter(Context context, RealmList<BrainMusicCollect> data) {
        this.context = context;
        this.data = data;
        int dark = ContextCompat.getColor(context, R.color.colorTextDark);
        int light = ContextCompat.getColor(context, R.color.colorRoutine);
        // Only the RGB channels of each color are kept, and the alpha is replaced by 76.
        progressBgDark = Color.argb(76, Color.red(dark), Color.green(dark), Color.blue(dark));
        progressBg = Color.argb(76, Color.red(light), Color.green(light), Color.blue(light));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_play_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final BrainMusicCollect collect = data.get(position);

        // An empty or null description falls back to the default title string.
        holder.tvItemPlayList.setText(TextUtils.isEmpty(collect.getCollectDesc()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());
        holder.tvItemPlayListPosition.setText(String.valueOf(position + 1));
        // The list length in minutes becomes milliseconds: 30 minutes gives 30 * 60 * 1000 =
        // 1,800,000.
        holder.tvTimer.setText(Utils.getTimeString(collect.getPlayListMinute() * 60 * 1000));
        // The collection must hold at least three models, because indices 0, 1 and 2 are read here
        // and again for the play color below.
        Glide.with(context)
                .load(collect.getModels().get(0).getResurlTrue())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.imgIcon1);
        // The white color filter tints every icon white, whatever colors the loaded image has.
        holder.imgIcon1.setColorFilter(Color.WHITE);
        Glide.with(context)
                .load(collect.getModels().get(1).getResurlTrue())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.imgIcon2);
        holder.imgIcon2.setColorFilter(Color.WHITE);
        Glide.with(context)
                .load(collect.getModels().get(2).getResurlTrue())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.imgIcon3);
        holder.imgIcon3.setColorFilter(Color.WHITE);

        // Progress is reset to zero on each bind because holders are reused; setPlayingTime
        // refills it for the playing row.
        holder.imgItemPlayListProgressbar.setRadius(0);
        holder.imgItemPlayListProgressbar.setProgress(0);

        if (darkMode) {
            holder.imgItemPlayListProgressbar.setProgressBackgroundColor(progressBgDark);
            holder.imgItemPlayListProgressbar.setProgressColor(ContextCompat.getColor(context, R.color.colorTextDark));
        } else {
            holder.imgItemPlayListProgressbar.setProgressBackgroundColor(progressBg);
            holder.imgItemPlayListProgressbar.setProgressColor(ContextCompat.getColor(context, R.color.colorRoutine));
        }

        // One color is derived from the three models, their on flags and their volumes. It tints
        // the cover background and fills the triangle's center.
        int color = FenroRenUtils.getPlayColor(collect.getModels().get(0), collect.getModels().get(1), collect.getModels().get(2),
                collect.isPlay1(), collect.isPlay2(), collect.isPlay3(), collect.getVolume1(), collect.getVolume2(), collect.getVolume3());

        // A ColorStateList with a single empty state set matches every state, so the tint is the
        // same in every view state.
        ColorStateList cl = new ColorStateList(
                new int[][]{
                        new int[]{}
                },
                new int[]{color}
        );
        ViewCompat.setBackgroundTintList(holder.layoutCoverBg, cl);

        holder.triangleView.setProgress1(collect.getVolume1());
        holder.triangleView.setProgress2(collect.getVolume2());
        holder.triangleView.setProgress3(collect.getVolume3());
        holder.triangleView.setCenterColor(color);

        // The -1 check keeps every row in the idle look while no row is marked as playing.
        if (playingInListPosition != -1 && playingInListPosition == position) {
            holder.layoutCover.setVisibility(View.VISIBLE);
            holder.layoutShadowUp.setVisibility(View.VISIBLE);
            holder.layoutShadowDown.setVisibility(View.VISIBLE);
            holder.imgItemPlayListProgressbar.setVisibility(View.VISIBLE);
            // Recording the holder here is what lets setPlayingTime reach the playing row without
            // a full rebind.
            this.viewHolderPlaying = holder;
            // While anything plays, the disc is visible and rotate gets 3000; otherwise the disc
            // is hidden and rotate gets -1.
            if (isAnyPlay) {
                holder.imgDisc.setVisibility(View.VISIBLE);
                holder.imgDisc.rotate(3000);
            } else {
                holder.imgDisc.setVisibility(View.INVISIBLE);
                holder.imgDisc.rotate(-1);
            }
            // Replaying the last known time makes a freshly bound playing row show current
            // progress at once instead of zero.
            if (playTime != -1 && playMax != -1) {
                setPlayingTime(playTime, playMax);
            }
        } else {
            // A recycled holder that now shows another row must stop being the playing holder, or
            // time updates would land on the wrong row.
            if (viewHolderPlaying == holder) {
                viewHolderPlaying = null;
            }
            holder.layoutCover.setVisibility(View.INVISIBLE);
            holder.imgDisc.setVisibility(View.INVISIBLE);
            holder.imgItemPlayListProgressbar.setVisibility(View.INVISIBLE);
            holder.imgDisc.clearAnimation();
            holder.layoutShadowUp.setVisibility(View.GONE);
            holder.layoutShadowDown.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is posted as a PlayListPlayPosition event
                // before the service is started.
                OttoBus.getInstance().post(new PlayListPlayPosition(position));
                context.startService(new Intent(context, MusicPlusBrainService.class));
            }
        });
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        // Rebinding all rows applies the dark or light progress colors chosen in onBindViewHolder.
        this.notifyDataSetChanged();
    }

    private MyViewHolder viewHolderPlaying;

    /**
     * Example: max 600000 and time 200000 set the bar to 400000 of 600000, and the timer shows the
     * text for 200000 ms.
     */
    public void setPlayingTime(long time, long max) {
        try {
            this.playTime = time;
            this.playMax = max;
            if (viewHolderPlaying != null) {
                viewHolderPlaying.imgItemPlayListProgressbar.setMax(max);
                // The bar fills by max minus time, so it grows as time falls toward zero.
                viewHolderPlaying.imgItemPlayListProgressbar.setProgress((int) (max - time));
                viewHolderPlaying.tvTimer.setText(Utils.getTimeString(time));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_item_alpha)
        RelativeLayout layoutItemAlpha;
        @Bind(R.id.tv_item_play_list_position)
        TextView tvItemPlayListPosition;
        @Bind(R.id.img_disc)
        RotateAnimationImageView imgDisc;
        @Bind(R.id.img_icon_1)
        ImageView imgIcon1;
        @Bind(R.id.img_icon_2)
        ImageView imgIcon2;
        @Bind(R.id.img_icon_3)
        ImageView imgIcon3;
        @Bind(R.id.layout_cover_bg)
        RelativeLayout layoutCoverBg;
        @Bind(R.id.layout_item_play_list_cover)
        LinearLayout layoutCover;

        @Bind(R.id.tv_item_play_list_title)
        TextView tvItemPlayList;
        @Bind(R.id.tv_item_play_list_timer)
        TextView tvTimer;
        @Bind(R.id.img_item_play_list_progressbar)
        RoundCornerProgressBar imgItemPlayListProgressbar;
        @Bind(R.id.img_shadow_up)
        ImageView imgShadowUp;
        @Bind(R.id.layout_shadow_up)
        MyRelativeLayout layoutShadowUp;
        @Bind(R.id.img_shadow_down)
        ImageView imgShadowDown;
        @Bind(R.id.layout_shadow_down)
        MyRelativeLayout layoutShadowDown;
        @Bind(R.id.triangle_view_play_list)
        TriangleView triangleView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private boolean isAnyPlay;
    private int playingInListPosition = -1;

    public boolean isAnyPlay() {
        return isAnyPlay;
    }

    public void setAnyPlay(boolean anyPlay) {
        // Only a change of value triggers notifyDataSetChanged, so repeated calls with the same
        // value skip the redraw.
        if (this.isAnyPlay != anyPlay) {
            this.isAnyPlay = anyPlay;
            this.notifyDataSetChanged();
        }
    }

    public int getPlayingInListPosition() {
        return playingInListPosition;
    }

    /**
     * As with setAnyPlay, only a new value redraws the list. Passing -1 returns every row to the
     * idle look on the next bind.
     */
    public void setPlayingInListPosition(int playingInListPosition) {
        if (this.playingInListPosition != playingInListPosition) {
            this.playingInListPosition = playingInListPosition;
            this.notifyDataSetChanged();
        }
    }
}
