/*
 * Renders home play-list cards from a list of BigCard entries. Each row shows a title, a subtitle
 * and a total-minutes label. Behind them sits a rounded, blurred copy of the cover, with a rounded
 * cover on top. setData swaps in the caller's list and refreshes every row. setDarkMode only
 * changes the colours that later binds use and triggers no refresh itself. The foreground cover
 * URL passes through getResetCover, which appends a fixed processing suffix.
 */
package com.ixlanex.brainmusic.adapter.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.home.BigCard;

import java.util.ArrayList;
import java.util.List;

public class HomePlayListAdapter extends RecyclerView.Adapter<HomePlayListAdapter.PlayListViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setData. setData then stores the caller's
     * list reference instead of copying it.
     */
    private List<BigCard> data = new ArrayList<>();
    private boolean darkMode = false;

    @NonNull
    @Override
    public PlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_play_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayListViewHolder holder, int position) {
        holder.mTitleTextView.setText(data.get(position).getTitle());
        holder.mTitleTextView.setTextColor(Color.parseColor(darkMode ? "#ccffffff" : "#ffffff"));
        holder.mSubTitleTextView.setTextColor(Color.parseColor(darkMode ? "#80ffffff" : "#99ffffff"));
        holder.mSubTitleTextView.setText(data.get(position).getSubtitle());
        // Built from play_minute, so a value of 30 gives the label "共30分钟".
        holder.mTotalTimeTextView.setText("共" + data.get(position).getPlay_minute() + "分钟");
        holder.mRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#88000000" : "#33000000"));


        // The blurred backdrop loads the cover URL unchanged, while the foreground image loads the
        // suffixed URL from getResetCover.
        ImgUtils.loadRoundAndBlur(holder.itemView.getContext(), holder.mBlurryImageView, 8, 10, 10, data.get(position).getCover());
        ImgUtils.loadRound(holder.itemView.getContext(), holder.mCoverImageView, 6, getResetCover(data.get(position).getCover()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setDarkMode(boolean darkMode) {
        // Affects only rows bound afterwards. Rows already on screen keep their colours until
        // something refreshes them.
        this.darkMode = darkMode;
    }

    public void setData(List<BigCard> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class PlayListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_blurry_bg)
        ImageView mBlurryImageView;
        @Bind(R.id.iv_cover)
        ImageView mCoverImageView;
        @Bind(R.id.tv_title)
        TextView mTitleTextView;
        @Bind(R.id.tv_sub_title)
        TextView mSubTitleTextView;
        @Bind(R.id.tv_total_time)
        TextView mTotalTimeTextView;
        @Bind(R.id.rcrl_cover_bg)
        RoundCornerRelativeLayout mRoundCornerRelativeLayout;

        public PlayListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public String getResetCover(String cover) {
        // An empty or null cover returns an empty string instead of a URL made of the bare suffix.
        if (TextUtils.isEmpty(cover)) return "";
        // The joiner depends on whether a '?' is present. "a.jpg" becomes
        // "a.jpg?imageView2/2/w/250", and "a.jpg?x=1" becomes "a.jpg?x=1|imageView2/2/w/250".
        if (!cover.contains("?")) {
            cover = cover + "?imageView2/2/w/250";
        } else {
            cover = cover + "|imageView2/2/w/250";
        }
        return cover;
    }
}
