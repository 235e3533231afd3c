/*
 * Shows scene items with a name, a rounded cover, an optional first online tag and a selection
 * marker on the item at mCurrentPos. Tapping an item makes it current, tells OnSelectItemListener
 * and rebinds every row so only one marker shows. setCurrentPos changes the selection in code
 * without calling the listener. setData replaces the list by reference and records the current
 * dark theme flag.
 */
package com.zenvitor.xinchao.zenmode.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;

import java.util.ArrayList;
import java.util.List;

public class ZenSceneAdapter extends RecyclerView.Adapter<ZenSceneAdapter.ZenSceneViewHolder> {

    /**
     * Starts at 0 and is not range-checked; an index outside the list simply leaves no marker
     * visible.
     */
    private int mCurrentPos = 0;
    private List<ZenModeItem> mSceneItems = new ArrayList<>();

    private OnSelectItemListener mOnSelectItemListener;

    private boolean darkMode = false;

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        mOnSelectItemListener = onSelectItemListener;
    }

    @NonNull
    @Override
    public ZenSceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_zen_scene_item, parent, false);
        return new ZenSceneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZenSceneViewHolder holder, final int position) {
        holder.mTextView.setText(mSceneItems.get(position).getName());
        ImgUtils.loadRound(holder.itemView.getContext(), holder.mImageView,
                13, mSceneItems.get(position).getCover());
        // Only the first tag is shown. The container is cleared before adding, so a recycled
        // holder never keeps tags from an earlier row.
        if (mSceneItems.get(position).getOnline_tag() != null
                && mSceneItems.get(position).getOnline_tag().size() > 0) {
            TagInfo tagInfo = mSceneItems.get(position).getOnline_tag().get(0);
            holder.mTagTextView.setVisibility(View.VISIBLE);
            holder.mTagTextView.removeAllViews();
            holder.mTagTextView.addView(LocalTagUtils.getTagViewBy(holder.itemView.getContext(), tagInfo, 2));
        } else {
            holder.mTagTextView.setVisibility(View.GONE);
        }
        if (position == mCurrentPos) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so items do not change size
            // when selection moves.
            holder.selectView.setVisibility(View.INVISIBLE);
        }

        // Only position 0 gets 24dp start padding; every item gets 14dp end padding. It is set on
        // each bind because a recycled holder may have come from position 0.
        holder.itemView.setPadding(ConverUtils.dp2px(position == 0 ? 24 : 0), 0, ConverUtils.dp2px(14), 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the rebind, using the position captured when this
                // row was bound.
                mCurrentPos = position;
                if (mOnSelectItemListener != null) {
                    mOnSelectItemListener.onSelectItem(mCurrentPos);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSceneItems.size();
    }

    /**
     * Programmatic selection: redraws the markers but does not call OnSelectItemListener.
     */
    public void setCurrentPos(int currentPos) {
        mCurrentPos = currentPos;
        notifyDataSetChanged();
    }

    public class ZenSceneViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;
        private LinearLayout mTagTextView;
        private View selectView;

        public ZenSceneViewHolder(@NonNull View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.v_ss);
            mTagTextView = itemView.findViewById(R.id.ttv);
            mImageView = itemView.findViewById(R.id.iv_scene);
            mTextView = itemView.findViewById(R.id.tv_title);
        }
    }

    public void setData(List<ZenModeItem> items) {
        mSceneItems = items;
        darkMode = DarkThemeUtils.isDark();
        notifyDataSetChanged();
    }

    public interface OnSelectItemListener {
        void onSelectItem(int pos);
    }
}
