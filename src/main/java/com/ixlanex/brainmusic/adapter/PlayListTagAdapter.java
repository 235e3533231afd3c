/*
 * Shows tags as text labels, each coloured by its own colour string. setData swaps the list
 * reference and rebinds.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.tag.TagInfo;
import com.ixlanex.brainmusic.R;

import java.util.ArrayList;
import java.util.List;

public class PlayListTagAdapter extends RecyclerView.Adapter<PlayListTagAdapter.PlayListTagHolder> {

    private List<TagInfo> mOnlineTagBeans = new ArrayList<>();

    @Override
    public PlayListTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayListTagHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_playlist_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayListTagHolder holder, int position) {
        holder.mNameTextView.setText(mOnlineTagBeans.get(position).getText());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse, so each tag's text_color must be
        // in such a form.
        holder.mNameTextView.setTextColor(Color.parseColor(mOnlineTagBeans.get(position).getText_color()));
    }

    @Override
    public int getItemCount() {
        return mOnlineTagBeans.size();
    }

    public void setData(List<TagInfo> OnlineTagBeans) {
        // Stores the caller's list reference. getItemCount calls size() on it, so the list must be
        // non-null.
        this.mOnlineTagBeans = OnlineTagBeans;
        notifyDataSetChanged();
    }

    class PlayListTagHolder extends RecyclerView.ViewHolder {

        private TextView mNameTextView;

        public PlayListTagHolder(View itemView) {
            super(itemView);
            mNameTextView = itemView.findViewById(R.id.tv_tag_name);
        }
    }
}
