/*
 * The same tag list as TagsAdapter, but it inflates item_tag2 and reuses TagsAdapter.Tag. Rows
 * take each tag's color or fall back to the layout's colors.
 */
package com.fenroren.guidegoodsleep.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.guidegoodsleep.R;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter2 extends RecyclerView.Adapter<TagsAdapter2.TagsHolder> {

    /**
     * Filled only by setData, which clears it and copies in the given tags.
     */
    private List<TagsAdapter.Tag> tags = new ArrayList<>();

    @NonNull
    @Override
    public TagsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagsHolder holder, int position) {
        holder.mTextView.setText(tags.get(position).getText());
        // Empty color restores the layout's text color; a bad color string throws from
        // Color.parseColor.
        if (!TextUtils.isEmpty(tags.get(position).getColor())) {
            holder.mTextView.setTextColor(Color.parseColor(tags.get(position).getColor()));
        } else {
            // Holders are recycled, so this is needed; otherwise a row reused from a colored tag
            // would keep that color.
            holder.mTextView.setTextColor(holder.mDefaultColors);
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Replaces all tags and redraws every row; a null list throws from addAll.
     */
    public void setData(List<TagsAdapter.Tag> data) {
        tags.clear();
        tags.addAll(data);
        notifyDataSetChanged();
    }

    class TagsHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;
        private ColorStateList mDefaultColors;

        public TagsHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_tag_name);
            // Captured at creation, before any bind, so it holds the item_tag2 layout's own
            // colors.
            mDefaultColors = mTextView.getTextColors();
        }
    }

}
