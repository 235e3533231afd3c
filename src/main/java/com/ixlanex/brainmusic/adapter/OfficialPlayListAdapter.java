/*
 * Lists playlists as numbered rows showing a title and an audio count. Tapping a row notifies an
 * optional listener and then opens the playlist detail screen. setData swaps the list reference
 * and rebinds. The palette is fixed when the adapter is constructed.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.MyLikePlayListInfo;

import java.util.ArrayList;
import java.util.List;

public class OfficialPlayListAdapter extends RecyclerView.Adapter<OfficialPlayListAdapter.MyHolder> {

    /**
     * Values passed as "type" to the detail screen.
     */
    public static final int OFFICIAL_TYPE = 2001;
    public static final int CREATED_TYPE = 2002;

    private int type;
    private List<MyLikePlayListInfo.ListBean> mLikePlayListInfos = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    /**
     * Read once from DarkThemeUtils at construction, so a later theme change needs a new adapter.
     */
    private boolean darkMode = DarkThemeUtils.isDark();
    public OfficialPlayListAdapter(int type) {
        this.type = type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_official_playlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        MyLikePlayListInfo.ListBean info = mLikePlayListInfos.get(position);
        // Row numbers start at 1, so position 0 shows "1".
        holder.mNumTextView.setText(String.valueOf(position + 1));
        holder.mTitleTextView.setTextColor(Color.parseColor(darkMode?"#b3ffffff":"#161731"));
        holder.mTitleTextView.setText(info.getName());
        // The count is followed by a fixed unit suffix.
        holder.mMusicNumTextView.setText(info.getCount()+"个音频");
        holder.itemView.setOnClickListener((v) -> {
            if (mOnItemClickListener != null) {
                // If a listener is set, it runs before navigation and receives the position
                // captured at bind time.
                mOnItemClickListener.clickItem(position);
            }
            // Items whose func_type equals 45 open as CREATED_TYPE and all others open as
            // OFFICIAL_TYPE. The item's func_id is passed along as "id".
            ARouter.getInstance().
                    build("/activity/OfficialDetailPlayListActivity").
                    withInt("type", info.getFunc_type() == 45 ? CREATED_TYPE : OFFICIAL_TYPE).
                    withInt("id", info.getFunc_id()).
                    navigation();
        });
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mNumTextView;

        TextView mTitleTextView;

        TextView mMusicNumTextView;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the three fields through the ViewBinder for this holder class. The fields stay
            // null until this binding has run.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mLikePlayListInfos.size();
    }

    public void setData(List<MyLikePlayListInfo.ListBean> likePlayListBeanList) {
        // Keeps the caller's list reference rather than copying it.
        this.mLikePlayListInfos = likePlayListBeanList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void clickItem(int position);
    }
}
