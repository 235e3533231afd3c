/*
 * Lists ImageTextModel entries as setting rows, each an icon glyph and a label, inflated from
 * layout_play_list_setting_item and wired with findViewById. setData copies the given models into
 * the adapter's own list and redraws every row. An optional OnItemClickListener receives the
 * position of the tapped row.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ImageTextModel;

import java.util.ArrayList;
import java.util.List;

public class PlayListSettingAdapter extends RecyclerView.Adapter<PlayListSettingAdapter.PlayListSettingHolder> {
    /**
     * Owned by the adapter and never replaced, only cleared and refilled by setData.
     */
    private List<ImageTextModel> mImageTextModels = new ArrayList<>();

    public PlayListSettingAdapter() {
    }

    @Override
    public PlayListSettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayListSettingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_play_list_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayListSettingHolder holder, final int position) {
        holder.mIconTextView.setIconText(mImageTextModels.get(position).getIcon());
        holder.mNameTextView.setText(mImageTextModels.get(position).getText());
        // The listener field is read when the click happens, so a listener set after binding still
        // gets clicks. The position passed is the one captured in this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageTextModels.size();
    }

    /**
     * Clearing and refilling means later changes to the caller's list do not show here. Passing an
     * empty list empties the rows.
     */
    public void setData(List<ImageTextModel> models) {
        mImageTextModels.clear();
        mImageTextModels.addAll(models);
        notifyDataSetChanged();
    }

    class PlayListSettingHolder extends RecyclerView.ViewHolder {
        private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
        private IconTextView mIconTextView;
        private TextView mNameTextView;

        public PlayListSettingHolder(View itemView) {
            super(itemView);
            // Looked up by id directly, so a layout lacking one of these ids leaves the matching
            // field null.
            mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) itemView.findViewById(R.id.rcrl_bg);
            mIconTextView = (IconTextView) itemView.findViewById(R.id.itv_icon);
            mNameTextView = (TextView) itemView.findViewById(R.id.tv_setting_name);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
