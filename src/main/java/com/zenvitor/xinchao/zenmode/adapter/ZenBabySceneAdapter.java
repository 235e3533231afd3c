/*
 * Shows scene items as cards with a rounded cover, a title and an optional tag, and marks one card
 * as the current one. mCurrentPos starts at 0, so the first card is marked until a tap or
 * setCurrentPos changes it. A tap stores the position, notifies the listener and redraws every
 * card so that only the new one shows the marker.
 */
package com.zenvitor.xinchao.zenmode.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;

import java.util.ArrayList;
import java.util.List;

public class ZenBabySceneAdapter extends RecyclerView.Adapter<ZenBabySceneAdapter.ZenSceneViewHolder> {

    private List<ZenModeItem> mSceneItems = new ArrayList<>();
    private int mCurrentPos = 0;

    private boolean darkMode;


    private OnSelectItemListener mOnSelectItemListener;

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        mOnSelectItemListener = onSelectItemListener;
    }

    @Override
    public ZenSceneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZenSceneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zen_baby_scene_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ZenSceneViewHolder holder, final int position) {
        holder.mTextView.setText(mSceneItems.get(position).getName());
        ImgUtils.loadRound(holder.itemView.getContext(), holder.mImageView, 13, mSceneItems.get(position).getCover());
        // Only the first online tag is shown; an empty or null list hides the tag area.
        List<TagInfo> onlineTagList = mSceneItems.get(position).getOnline_tag();
        if (onlineTagList != null && mSceneItems.get(position).getOnline_tag().size() > 0) {
            TagInfo tagInfo = mSceneItems.get(position).getOnline_tag().get(0);
            holder.mTagTextView.setVisibility(View.VISIBLE);
            // Holders are recycled, so the old tag view is cleared before the new one is added;
            // without this, tags would pile up.
            holder.mTagTextView.removeAllViews();
            holder.mTagTextView.addView(LocalTagUtils.getTagViewBy(holder.itemView.getContext(), tagInfo, 2));
        } else {
            holder.mTagTextView.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the marker's layout space on unselected cards.
        holder.selectView.setVisibility(position != mCurrentPos ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener((view) -> {
            // position is the value captured at bind time; notifyDataSetChanged rebinds every
            // card, so the captured positions are refreshed.
            mCurrentPos = position;
            if (mOnSelectItemListener != null) {
                mOnSelectItemListener.onSelectItem(position);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mSceneItems.size();
    }

    public void setCurrentPos(int CurrentPos) {
        // No range check: a position outside the list leaves no card marked.
        mCurrentPos = CurrentPos;
        notifyDataSetChanged();
    }

    public void setData(List<ZenModeItem> sceneItems) {
        // Stores the caller's list itself, not a copy.
        mSceneItems = sceneItems;
        darkMode = DarkThemeUtils.isDark();
        notifyDataSetChanged();
    }

    public class ZenSceneViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mTagTextView;
        private ImageView mImageView;
        private TextView mTextView;
        private View selectView;

        public ZenSceneViewHolder(View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.v_ss);
            mTagTextView = (LinearLayout) itemView.findViewById(R.id.ttv);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_scene);
            mTextView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnSelectItemListener {
        void onSelectItem(int pos);
    }
}
