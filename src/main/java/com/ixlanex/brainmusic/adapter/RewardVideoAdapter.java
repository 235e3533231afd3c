/*
 * Binds a list of RewardVideo entries to rows, each showing an icon, a title, a "+points"
 * subtitle, a completed/total counter and an action button styled by completion state. The list
 * and an optional callback are fixed at construction. Tapping a row hands that row's entry to the
 * callback, so anything that happens after the tap is left to the caller. Item count follows the
 * list's size on each call, so the caller must notify the adapter after changing the list.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.RewardVideo;

import java.util.List;

public class RewardVideoAdapter extends RecyclerView.Adapter<RewardVideoAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly.
     */
    private final List<RewardVideo> mListData;
    /**
     * May be null, in which case row taps do nothing.
     */
    private final OnOpenRewardVideoADCallback mOnOpenRewardVideoADCallback;

    public RewardVideoAdapter(List<RewardVideo> data, OnOpenRewardVideoADCallback callback) {
        mListData = data;
        mOnOpenRewardVideoADCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        RewardVideo data = mListData.get(position);
        // Glide ties the load to the holder's context and cross-fades the icon in.
        Glide.with(context).load(data.getIcon()).transition(new DrawableTransitionOptions().crossFade()).into(holder.vIcon);
        holder.vTitle.setText(data.getTitle());
        // Points and subtitle are joined with no separator, e.g. point 10 and subtitle "x" give
        // "+10x".
        holder.vSubTitle.setText("+" + data.getPoint() + data.getSubtitle());
        RewardVideo.PointRecord point_record = data.getPoint_record();
        // Without a point record the counter falls back to "0" and "/150".
        if (point_record == null) {
            holder.vCompleted.setText("0");
            holder.vTotal.setText("/" + 150);
        } else {
            holder.vCompleted.setText(point_record.getCompleted() + "");
            holder.vTotal.setText("/" + point_record.getTotal());
        }
        // Only the total's color follows the theme, and it is set on every bind so a recycled row
        // never keeps the other theme's color.
        if (DarkThemeUtils.isDark()) {
            holder.vTotal.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.vTotal.setTextColor(Color.parseColor("#30000000"));
        }
        // Background, text color, label and check-image visibility are set in both branches, since
        // a recycled row may arrive in the opposite state.
        if (data.isIs_completed()) {
            holder.vActionBtn.setBackgroundResource(R.drawable.shape_semi_round_point_task_complete);
            holder.vActionBtn.setTextColor(Color.parseColor("#3FA8F4"));
            holder.vActionBtn.setText("观看完毕");
            holder.vImgComplete.setVisibility(View.VISIBLE);
        } else {
            holder.vActionBtn.setBackgroundResource(R.drawable.shape_semi_round_point_task_default);
            holder.vActionBtn.setTextColor(Color.parseColor("#57311E"));
            holder.vActionBtn.setText("观看视频");
            holder.vImgComplete.setVisibility(View.INVISIBLE);
        }
        // The listener reads the list at the position captured at bind time, not at the holder's
        // current adapter position.
        holder.itemView.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOpenRewardVideoADCallback != null) {
                    mOnOpenRewardVideoADCallback.onOpenRewardVideoAD(mListData.get(position));
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Looks each row view up once so that binding does no repeated findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView vIcon;
        private final TextView vTitle;
        private final TextView vSubTitle;
        private final TextView vCompleted;
        private final TextView vTotal;
        private final ImageView vImgComplete;
        private final TextView vActionBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vIcon = itemView.findViewById(R.id.icon);
            vTitle = itemView.findViewById(R.id.title);
            vSubTitle = itemView.findViewById(R.id.sub_title);
            vCompleted = itemView.findViewById(R.id.completed);
            vTotal = itemView.findViewById(R.id.total);
            vImgComplete = itemView.findViewById(R.id.img_complete);
            vActionBtn = itemView.findViewById(R.id.action_btn);
        }
    }

    /**
     * Implemented by the caller to act on the entry of a tapped row.
     */
    public interface OnOpenRewardVideoADCallback {
        void onOpenRewardVideoAD(RewardVideo data);
    }
}
