/*
 * Binds a list of music configs into rows, each with a round cover image, a volume seek bar and a
 * Lottie volume icon. Binding sets the seek bar and icon from the config's volume, and sets the
 * row's alpha from its play flag and the adapter-wide toggle. Seek bar callbacks and image taps go
 * to OnProgressUpdateListener with the row position. Some image load failures go to
 * ZenErrorListener. Row alpha also stores the play state: 1 means playing and 0.2 means stopped,
 * and an image tap reads it back to decide the new state.
 */
package com.zenvitor.xinchao.zenmode.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.bean.MusicSetModel;
import com.zenvitor.xinchao.zenmode.layer.BaseLayer;
import com.zenvitor.xinchao.zenmode.view.ZenMusicSeekBar;

import java.util.ArrayList;
import java.util.List;

public class ZenMusicAdapter extends RecyclerView.Adapter<ZenMusicAdapter.ZenMusicHolderView> {

    /**
     * Replaced by reference in setMusicConfigs, not copied; getItemCount reads its size, so it
     * must not be null.
     */
    private List<MusicSetModel.MusicConfig> mMusicConfigs = new ArrayList<>();
    private OnProgressUpdateListener mOnProgressUpdateListener;
    private BaseLayer.ZenErrorListener mZenErrorListener;

    /**
     * When false, every bound row is dimmed to 0.2 regardless of its play flag.
     */
    private boolean toggleIsOpen = false;

    /**
     * The list and toggle arrive together so the full rebind applies both at once.
     */
    public void setMusicConfigs(List<MusicSetModel.MusicConfig> musicConfigs, boolean toggleIsOpen) {
        mMusicConfigs = musicConfigs;
        this.toggleIsOpen = toggleIsOpen;
        notifyDataSetChanged();
    }

    public void setOnProgressUpdateListener(OnProgressUpdateListener onProgressUpdateListener) {
        mOnProgressUpdateListener = onProgressUpdateListener;
    }

    public void setZenErrorListener(BaseLayer.ZenErrorListener zenErrorListener) {
        mZenErrorListener = zenErrorListener;
    }

    @NonNull
    @Override
    public ZenMusicHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zen_music, parent, false);
        return new ZenMusicHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZenMusicHolderView holder, final int position) {
        // Styling is reapplied on every bind because holders are recycled between rows.
        holder.mZenMusicSeekBar.setBgColor(Color.parseColor("#33000000"));
        holder.mZenMusicSeekBar.setProgressColor(Color.parseColor("#CCFFFFFF"));
        holder.mZenMusicSeekBar.setRadius(ConverUtils.dp2px(17));
        // The same volume drives the seek bar directly and the icon inverted, so a volume of 0.25
        // puts the animation at progress 0.75.
        holder.mZenMusicSeekBar.setProgress(mMusicConfigs.get(position).getVolume());

        holder.mVolumeLottieAnimationView.setAnimation("immerse_icon_volume.json");
        // The callback runs per frame. Past 92% of linear keyframe progress it tints the icon
        // white at view alpha 0.3; otherwise it tints it dark at alpha 0.2.
        holder.mVolumeLottieAnimationView.addValueCallback(
                new KeyPath("**"), LottieProperty.COLOR_FILTER,
                frameInfo -> {
                    if (frameInfo.getLinearKeyframeProgress() > 0.92) {
                        holder.mVolumeLottieAnimationView.setAlpha(0.3f);
                        return new PorterDuffColorFilter(
                                Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        holder.mVolumeLottieAnimationView.setAlpha(0.2f);
                        return new PorterDuffColorFilter(
                                Color.parseColor("#0F0E11"), PorterDuff.Mode.SRC_ATOP);
                    }
                });
        holder.mVolumeLottieAnimationView.setProgress(1f - mMusicConfigs.get(position).getVolume());
        // Initial alpha from the play flag; the image tap toggles it later and the toggle check at
        // the end may override it.
        float startAlpha = mMusicConfigs.get(position).isIs_play() ? 1f : 0.2f;
        holder.itemView.setAlpha(startAlpha);
        Glide.with(holder.itemView.getContext()).load(mMusicConfigs.get(position).getImg())
                .transform(new CircleCrop())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only failures whose message starts with this prefix are reported as a
                        // missing file. Returning false lets Glide continue its normal failure
                        // handling on the target.
                        if (e != null &&
                                e.getMessage().startsWith("Failed to load resource")) {
                            if (mZenErrorListener != null) {
                                mZenErrorListener.onFileMissError();
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.mImageView);
        // Callbacks report the position captured at bind time, not the holder's current adapter
        // position.
        holder.mZenMusicSeekBar.setOnProgressUpdateListener(new ZenMusicSeekBar.OnProgressUpdateListener() {
            @Override
            public void onStartTrackingTouch(ZenMusicSeekBar seekBar) {
                if (mOnProgressUpdateListener != null) {
                    mOnProgressUpdateListener.onStartTrackingTouch(position);
                }
            }

            @Override
            public void onProgressUpdate(ZenMusicSeekBar seekBar, float progress, boolean fromUser) {
                if (mOnProgressUpdateListener != null) {
                    mOnProgressUpdateListener.onProgressUpdate(position, progress, fromUser);
                }
                // Dragging keeps the icon in step with the bar, using the same inversion as at
                // bind, and makes the row fully opaque.
                holder.mVolumeLottieAnimationView.setProgress(1f - progress);
                holder.itemView.setAlpha(1f);
            }

            @Override
            public void onStopTrackingTouch(ZenMusicSeekBar seekBar) {
                // Stop always asks for the next row to be refreshed.
                holder.itemView.setAlpha(1f);
                if (mOnProgressUpdateListener != null) {
                    mOnProgressUpdateListener.onStopTrackingTouch(position, true);
                }
            }
        });
        // Toggles the play state through alpha: at 1 it dims to 0.2 and reports isPlay false; at
        // any other value, such as 0.2, it goes to 1 and reports true, since 0.2 != 1.
        holder.mImageView.setOnClickListener(v -> {
            float alpha = holder.itemView.getAlpha();
            holder.itemView.setAlpha(alpha == 1 ? 0.2f : 1);
            if (mOnProgressUpdateListener != null) {
                mOnProgressUpdateListener.onChangePlayState(position, alpha != 1);
            }
        });
        // Runs last so it overrides the play-flag alpha; a later drag or image tap can still make
        // the row opaque.
        if (!toggleIsOpen) {
            holder.itemView.setAlpha(0.2f);
        }
    }

    @Override
    public int getItemCount() {
        return mMusicConfigs.size();
    }

    /**
     * Every callback identifies the row by its adapter position.
     */
    public interface OnProgressUpdateListener {
        void onStartTrackingTouch(int position);

        void onProgressUpdate(int position, float progress, boolean fromUser);

        void onStopTrackingTouch(int position, boolean needRefreshNext);

        void onChangePlayState(int position, boolean isPlay);
    }

    /**
     * Looks up the three child views once per holder so binding does not search the layout again.
     */
    public class ZenMusicHolderView extends RecyclerView.ViewHolder {

        public ZenMusicSeekBar mZenMusicSeekBar;
        public ImageView mImageView;
        public LottieAnimationView mVolumeLottieAnimationView;

        public ZenMusicHolderView(@NonNull View itemView) {
            super(itemView);
            mZenMusicSeekBar = itemView.findViewById(R.id.zmsb);
            mImageView = itemView.findViewById(R.id.iv_icon);
            mVolumeLottieAnimationView = itemView.findViewById(R.id.lav_volume);
        }
    }
}
