/*
 * Shows local audio files in a RecyclerView where each row can be ticked for selection or tapped
 * to play. setData copies the models and dark-mode flag in, and onBindViewHolder draws each row
 * from its model and the shared playPos. Clicks either flip the model's select flag or move
 * playPos and pass the file URL to PlayMusicListener. Already added tracks are locked as selected,
 * files above 5 MB cannot be ticked, and getSelectMusicModels collects whatever is ticked.
 */
package com.zenvitor.xinchao.selectmusicmodule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.model.LocalMusicModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MusicSelectAdapter extends RecyclerView.Adapter<MusicSelectAdapter.MusicSelectViewHolder> {

    private List<LocalMusicModel> mLocalMusicModels = new ArrayList<>();
    private boolean darkMode;
    private PlayMusicListener mPlayMusicListener;

    /**
     * Index of the row last tapped to play; -1 means none, so no row shows the animation until the
     * first tap.
     */
    private int playPos = -1;

    public void setPlayMusicListener(PlayMusicListener playMusicListener) {
        mPlayMusicListener = playMusicListener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen; list must not be null, since addAll throws on null.
     */
    public void setData(List<LocalMusicModel> list, boolean darkMode) {
        this.darkMode = darkMode;
        mLocalMusicModels.clear();
        mLocalMusicModels.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public MusicSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MusicSelectViewHolder holder = new MusicSelectViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_local_music, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(MusicSelectViewHolder holder, final int position) {
        holder.mTitleTextView.setText(mLocalMusicModels.get(position).getName());
        holder.mTimeTextView.setText(TimeUtils.getTimeString(mLocalMusicModels.get(position).getDuration())
                + " | " + getFormatSize(mLocalMusicModels.get(position).getSize()));

        // Glyph and colour follow the select flag first; for added tracks both are overwritten
        // further down.
        holder.mStatusIconTextView.setIconText(mLocalMusicModels.get(position).isSelect() ? "&#xe652;" : "&#xe651;");
        holder.mStatusIconTextView.setTextColor(holder.itemView.getContext().getResources()
                .getColor(mLocalMusicModels.get(position).isSelect() ? R.color.M1 : darkMode ? R.color.BL1_a4D : R.color.BL5_a4D));
        ImgUtils.loadRound(holder.itemView.getContext(), holder.mImageView
                , 8, darkMode ? R.mipmap.ic_local_music_default_dark : R.mipmap.ic_local_music_default, darkMode);

        // Every bind starts the animation on the playing row only and pauses it elsewhere, because
        // a recycled holder may still be animating from another position.
        holder.playLottieAnimationView.setVisibility(playPos == position ? View.VISIBLE : View.GONE);
        if (playPos == position) {
            holder.playLottieAnimationView.playAnimation();
        } else {
            holder.playLottieAnimationView.pauseAnimation();
        }

        if (mLocalMusicModels.get(position).isAdded()) {
            holder.mStatusIconTextView.setIconText("&#xe652;");
            holder.mStatusIconTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.M1));
            // setOnClickListener marks a view clickable even when given null, so clickable is
            // switched off only afterwards; swapping these two lines would leave the icon
            // clickable.
            holder.mStatusIconTextView.setOnClickListener(null);
            holder.mStatusIconTextView.setClickable(false);
        } else {
            holder.mStatusIconTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 5 * 1024 * 1024 is 5,242,880 bytes; a file of exactly that size passes,
                    // while one byte more shows a toast and leaves the flag unchanged.
                    if (mLocalMusicModels.get(position).getSize() > 5 * 1024 * 1024) {
                        ToastUtils.showWarnToast(holder.itemView.getContext(), "不能添加超过5M的音频~~");
                        return;
                    }
                    mLocalMusicModels.get(position).setSelect(!mLocalMusicModels.get(position).isSelect());
                    MusicSelectAdapter.this.notifyItemChanged(position);
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPos = position;
                if (mPlayMusicListener != null)
                    mPlayMusicListener.playMusic(mLocalMusicModels.get(position).getUrl());
                // Rebinds every row, not just the tapped one, so the row that was playing before
                // also loses its animation.
                MusicSelectAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLocalMusicModels.size();
    }

    /**
     * Returns a new list of the ticked models in display order, empty when none; the entries are
     * the adapter's own model objects, not copies.
     */
    public List<LocalMusicModel> getSelectMusicModels() {
        List<LocalMusicModel> arrayList = new ArrayList<>();
        for (LocalMusicModel item : mLocalMusicModels) {
            if (item.isSelect())
                arrayList.add(item);
        }
        return arrayList;
    }

    class MusicSelectViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private IconTextView mStatusIconTextView;
        private ImageView mImageView;
        private TextView mTimeTextView;
        private LottieAnimationView playLottieAnimationView;

        public MusicSelectViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_music_icon);
            mTitleTextView = itemView.findViewById(R.id.tv_music_title);
            mStatusIconTextView = itemView.findViewById(R.id.itv_select);
            mTimeTextView = itemView.findViewById(R.id.tv_music_duration);
            playLottieAnimationView = itemView.findViewById(R.id.anim_play_state);
        }
    }


    public interface PlayMusicListener {
        void playMusic(String url);
    }


    //处理文件大小
    private String getFormatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit whose value is below 1024,
        // rounding half-up to two places; for example 1,536 bytes gives "1.50KB" and 3,145,728
        // bytes gives "3.00MB".
        double kiloByte = size / 1024;
        // Anything under 1,024 bytes, including 0, is shown as "0KB".
        if (kiloByte < 1) {
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString builds the BigDecimal from the double's shortest
            // printed form, so rounding works on that decimal rather than on the raw binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
