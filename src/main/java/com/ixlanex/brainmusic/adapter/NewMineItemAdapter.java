/*
 * Renders menu rows from NewMineItem models, choosing one of two row heights per item and tinting
 * all text and icons for a light or dark theme. setData and setDark each replace state and then
 * rebind every row, so onBindViewHolder reads the item list and the isDark flag afresh for each
 * visible row. Binding hides empty text fields and toggles a label and a red dot. It also starts
 * an asynchronous icon load through ImgUtils into a Glide target kept on the holder. A row tap
 * reports the item's type, not its position, to the registered OnClickItemListener.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.mine.NewMineItem;

import java.util.ArrayList;
import java.util.List;

public class NewMineItemAdapter extends RecyclerView.Adapter<NewMineItemAdapter.NewMineItemHolder> {
    /**
     * The adapter's own list. setData copies into it with addAll, so later changes to the caller's
     * list do not reach the rows until setData runs again.
     */
    private List<NewMineItem> mNewMineItems = new ArrayList<>();
    private OnClickItemListener mOnClickItemListener;
    /**
     * Theme flag read on every bind. It is also read inside icon-load callbacks that may finish
     * later. It changes only through setDark.
     */
    private boolean isDark = false;

    @Override
    public int getItemViewType(int position) {
        // The model's layout type doubles as the view type, and onCreateViewHolder maps it to a
        // row height.
        return mNewMineItems.get(position).getLayoutType();
    }

    @Override
    public NewMineItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 100 gets the 60dp row; any other value, such as 0 or 200, gets the 80dp
        // row. Both layouts must contain every id the holder looks up.
        return new NewMineItemHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == 100 ? R.layout.item_new_mine_60dp : R.layout.item_new_mine_80dp, parent, false));
    }

    @Override
    public void onBindViewHolder(NewMineItemHolder newMineItemHolder, int position) {
        // Each optional text field is shown only when non-empty and set to GONE otherwise, so a
        // recycled row never keeps text from an earlier item.
        if (!TextUtils.isEmpty(mNewMineItems.get(position).getJumpText())) {
            newMineItemHolder.mJumpTextView.setText(mNewMineItems.get(position).getJumpText());
            newMineItemHolder.mJumpTextView.setVisibility(View.VISIBLE);
        } else {
            newMineItemHolder.mJumpTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewMineItems.get(position).getSubTitle())) {
            newMineItemHolder.mSubTitleTextView.setText(mNewMineItems.get(position).getSubTitle());
            newMineItemHolder.mSubTitleTextView.setVisibility(View.VISIBLE);
        } else {
            newMineItemHolder.mSubTitleTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewMineItems.get(position).getTitle())) {
            newMineItemHolder.mTitleTextView.setText(mNewMineItems.get(position).getTitle());
            newMineItemHolder.mTitleTextView.setVisibility(View.VISIBLE);
        } else {
            newMineItemHolder.mTitleTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewMineItems.get(position).getJumpIcon())) {
            newMineItemHolder.mJumpIconTextView.setIconText(mNewMineItems.get(position).getJumpIcon());
            newMineItemHolder.mJumpIconTextView.setVisibility(View.VISIBLE);
        } else {
            newMineItemHolder.mJumpIconTextView.setVisibility(View.GONE);
        }
        // Colors are reapplied on every bind, so the full rebind after setDark retints all rows.
        // Dark mode uses BL1 shades and light mode uses BL5 shades.
        newMineItemHolder.mJumpIconTextView.setTextColor(newMineItemHolder.itemView.getResources().getColor(isDark ? R.color.BL1 : R.color.BL5));
        newMineItemHolder.mIconTextView.setTextColor(newMineItemHolder.itemView.getResources().getColor(isDark ? R.color.BL1_aCC : R.color.BL5));
        newMineItemHolder.mTitleTextView.setTextColor(newMineItemHolder.itemView.getResources().getColor(isDark ? R.color.BL1_aCC : R.color.BL5));

        newMineItemHolder.mSubTitleTextView.setTextColor(newMineItemHolder.itemView.getResources().getColor(isDark ? R.color.BL1_a66 : R.color.BL5_a99));
        newMineItemHolder.mJumpTextView.setTextColor(newMineItemHolder.itemView.getResources().getColor(isDark ? R.color.BL1 : R.color.BL5));
        // Label and red-dot visibility come straight from the model's flags.
        newMineItemHolder.mNewCouponTextView.setVisibility(mNewMineItems.get(position).isShowLabel() ? View.VISIBLE : View.GONE);
        newMineItemHolder.mRoundCornerRelativeLayout.setVisibility(mNewMineItems.get(position).isShowRedPoint() ? View.VISIBLE : View.GONE);

        // The listener is looked up at click time, so a listener registered after binding still
        // receives taps.
        newMineItemHolder.itemView.setOnClickListener(v -> {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClickItem(mNewMineItems.get(position).getType());
            }

        });

        // The image view is always the one shown, and the icon text view is hidden on every bind.
        newMineItemHolder.mIconImageView.setVisibility(View.VISIBLE);
        newMineItemHolder.mIconTextView.setVisibility(View.GONE);
        // A recycled holder may still have a load pending from its previous item. Clearing that
        // target first stops a late result from overwriting this row's icon.
        if (newMineItemHolder.mIconTarget != null) {
            Glide.with(newMineItemHolder.itemView.getContext()).clear(newMineItemHolder.mIconTarget);
        }
        // A non-empty remote icon URL wins over the local icon resource. Both branches build the
        // same target and differ only in the source passed to ImgUtils.
        if (!TextUtils.isEmpty(mNewMineItems.get(position).getHttpIcon())) {
            final NewMineItemHolder holder = newMineItemHolder;
            // The new target is stored on the holder before the load starts, so the next bind of
            // this holder can clear it.
            ImgUtils.load(newMineItemHolder.itemView.getContext(), holder.mIconTarget = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    holder.mIconImageView.setImageDrawable(resource);
                    // The tint comes from isDark at the moment the drawable arrives, so a theme
                    // change made while loading is reflected.
                    holder.mIconImageView.setColorFilter(holder.itemView.getResources().getColor(isDark ? R.color.BL1_aCC : R.color.BL5));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            }, mNewMineItems.get(position).getHttpIcon());
        } else {
            final NewMineItemHolder holder = newMineItemHolder;
            ImgUtils.load(newMineItemHolder.itemView.getContext(), holder.mIconTarget = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    holder.mIconImageView.setImageDrawable(resource);
                    holder.mIconImageView.setColorFilter(holder.itemView.getResources().getColor(isDark ? R.color.BL1_aCC : R.color.BL5));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            }, mNewMineItems.get(position).getIconRes());
        }
    }

    @Override
    public int getItemCount() {
        return mNewMineItems.size();
    }

    /**
     * Replaces all rows at once and rebinds everything. A null list would throw in addAll.
     */
    public void setData(List<NewMineItem> list) {
        mNewMineItems.clear();
        mNewMineItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Triggers a full rebind so every row picks up the new colors.
     */
    public void setDark(boolean dark) {
        isDark = dark;
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClickItem(int type);
    }

    /**
     * Caches the row's views once per inflation. It also holds the Glide target of the icon load
     * currently tied to this row.
     */
    class NewMineItemHolder extends RecyclerView.ViewHolder {
        private IconTextView mIconTextView;
        private IconTextView mJumpIconTextView;
        private ImageView mIconImageView;
        private TextView mTitleTextView;
        private TextView mSubTitleTextView;
        private TextView mJumpTextView;
        private TextView mNewCouponTextView;
        private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
        /**
         * Null until the first icon load. After that it holds the most recent target started for
         * this holder.
         */
        private CustomTarget<Drawable> mIconTarget;

        public NewMineItemHolder(View itemView) {
            super(itemView);
            mIconTextView = itemView.findViewById(R.id.itv_icon);
            mJumpIconTextView = itemView.findViewById(R.id.itv_jump_icon);
            mTitleTextView = itemView.findViewById(R.id.tv_title);
            mSubTitleTextView = itemView.findViewById(R.id.tv_sub_title);
            mJumpTextView = itemView.findViewById(R.id.tv_jump_txt);
            mNewCouponTextView = itemView.findViewById(R.id.tv_new_coupon);
            mRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_red_point);
            mIconImageView = itemView.findViewById(R.id.iv_icon);
        }
    }
}
