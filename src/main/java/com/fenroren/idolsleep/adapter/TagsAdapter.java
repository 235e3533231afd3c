/*
 * Displays tag strings in a RecyclerView, one text row per string, with no click handling. setData
 * swaps the whole list and triggers a full redraw.
 */
package com.fenroren.idolsleep.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.idolsleep.R;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagsHolder> {

    private List<String> tags = new ArrayList<>();

    @Override
    public TagsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idol_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(TagsHolder holder, int position) {
        holder.mTextView.setText(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Replaces rather than appends: the old tags are cleared before the new ones are copied in,
     * and notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<String> list) {
        tags.clear();
        tags.addAll(list);
        notifyDataSetChanged();
    }

    class TagsHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;

        public TagsHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_tag_name);
        }
    }

}
