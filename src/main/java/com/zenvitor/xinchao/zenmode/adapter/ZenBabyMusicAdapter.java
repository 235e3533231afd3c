/*
 * Binds one row per music config, each with a vertical volume slider, an animated volume icon and
 * a name that doubles as a play toggle. The config holds volume as 0 to 1 but the slider works in
 * 0 to 100, so values are scaled both ways, and the icon animation runs backwards from volume. Row
 * alpha carries the play state: 1 means playing and 0.2 means stopped. Taps and drags change the
 * alpha before reporting to the listener by position. When the global toggle is off, every row is
 * drawn dimmed.
 */
package com.zenvitor.xinchao.zenmode.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.fenroren.commonlib.view.wiget.VerticalSeekBar;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.bean.MusicSetModel;

import java.util.ArrayList;
import java.util.List;

public class ZenBabyMusicAdapter extends RecyclerView.Adapter<ZenBabyMusicAdapter.ZenBabyMusicHolderView> {

    private List<MusicSetModel.MusicConfig> mMusicConfigs = new ArrayList<>();
    private boolean toggleIsOpen = false;
    private OnProgressUpdateListener mOnProgressUpdateListener;

    public void setMusicConfigs(List<MusicSetModel.MusicConfig> musicConfigs, boolean toggleIsOpen) {
        // Keeps the caller's list itself rather than a copy, so edits to that list appear on the
        // next redraw.
        mMusicConfigs = musicConfigs;
        this.toggleIsOpen = toggleIsOpen;
        notifyDataSetChanged();
    }

    public void setOnProgressUpdateListener(OnProgressUpdateListener onProgressUpdateListener) {
        mOnProgressUpdateListener = onProgressUpdateListener;
    }

    @Override
    public ZenBabyMusicHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZenBabyMusicHolderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_zen_music, parent, false));
    }

    @Override
    public void onBindViewHolder(ZenBabyMusicHolderView holder, final int position) {
        // A volume of 0.25 becomes slider progress 25.
        holder.mZenMusicSeekBar.setProgress(mMusicConfigs.get(position).getVolume() * 100f);
        holder.mVolumeLottieAnimationView.setAnimation("immerse_icon_volume.json");
        holder.mVolumeLottieAnimationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, frameInfo -> {
            // Past 92% of the animation the icon is tinted white at 0.3 alpha; before that point
            // it is tinted dark at 0.2 alpha.
            if (frameInfo.getLinearKeyframeProgress() > 0.92) {
                holder.mVolumeLottieAnimationView.setAlpha(0.3f);
                return new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            } else {
                holder.mVolumeLottieAnimationView.setAlpha(0.2f);
                return new PorterDuffColorFilter(Color.parseColor("#0F0E11"), PorterDuff.Mode.SRC_ATOP);
            }
        });
        // Inverted: a volume of 0.25 gives animation progress 0.75, and full volume gives 0.
        holder.mVolumeLottieAnimationView.setProgress(1- mMusicConfigs.get(position).getVolume());
        holder.mNameTextView.setText(mMusicConfigs.get(position).getName());
        float alpha = mMusicConfigs.get(position).isIs_play() ? 1f : .2f;
        holder.itemView.setAlpha(alpha);
        holder.mZenMusicSeekBar.setOnProgressUpdateListener(new VerticalSeekBar.OnProgressUpdateListener() {
            @Override
            public void onStartTrackingTouch(VerticalSeekBar seekBar) {
                if (mOnProgressUpdateListener != null) {
                    mOnProgressUpdateListener.onStartTrackingTouch(position);
                }
            }

            @Override
            public void onProgressUpdate(VerticalSeekBar seekBar, float progress, boolean fromUser) {
                if (mOnProgressUpdateListener != null) {
                    // Slider progress is scaled back to 0 to 1 before it reaches the listener, so
                    // 60 becomes 0.6.
                    mOnProgressUpdateListener.onProgressUpdate(position, progress / 100f, fromUser);
                }
                holder.mVolumeLottieAnimationView.setProgress(1-progress/100f);
                // Any drag brightens the row, which treats a changed volume as playing.
                holder.itemView.setAlpha(1f);
                holder.mNameTextView.setAlpha(1f);
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar) {
                holder.itemView.setAlpha(1f);
                holder.mNameTextView.setAlpha(1f);
                if (mOnProgressUpdateListener != null) {
                    // needPlay is always true here, which matches the row brightened above.
                    mOnProgressUpdateListener.onStopTrackingTouch(position, true);
                }
            }
        });

        holder.mNameTextView.setOnClickListener(v -> {
            // The current alpha is the play state: a row at 1 is switched to 0.2 and reported as
            // play=false, and any other row is switched to 1 and reported as play=true.
            float alpha1 = holder.itemView.getAlpha();
            holder.itemView.setAlpha(alpha1 == 1 ? 0.2f : 1f);
            if (mOnProgressUpdateListener != null) {
                mOnProgressUpdateListener.onChangePlayState(position, alpha1 != 1);
            }
        });

        // Runs last so it overrides the per-item play alpha set earlier in this bind.
        if (!toggleIsOpen) {
            holder.itemView.setAlpha(0.2f);
        }
    }

    @Override
    public int getItemCount() {
        return mMusicConfigs.size();
    }

    public static class ZenBabyMusicHolderView extends RecyclerView.ViewHolder {
        public VerticalSeekBar mZenMusicSeekBar;
        public TextView mNameTextView;
        public LottieAnimationView mVolumeLottieAnimationView;

        public ZenBabyMusicHolderView(View root) {
            super(root);
            mZenMusicSeekBar = (VerticalSeekBar) root.findViewById(R.id.volume_seek_bar);
            mNameTextView = (TextView) root.findViewById(R.id.tv_music_name);
            mVolumeLottieAnimationView = root.findViewById(R.id.lav_volume);
        }
    }

    public interface OnProgressUpdateListener {
        void onStartTrackingTouch(int position);

        void onProgressUpdate(int position, float progress, boolean fromUser);

        void onStopTrackingTouch(int position, boolean needPlay);

        void onChangePlayState(int position, boolean play);
    }

}
