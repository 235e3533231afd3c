/*
 * Lists text tags in a RecyclerView using item_tag, and each tag can be tinted by its own color
 * string. setData replaces the whole list. Each holder keeps the layout's original text colors so
 * a row can fall back to them.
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

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagsHolder> {

    /**
     * Adding to or removing from the caller's list after setData does not change this one.
     */
    private List<Tag> tags = new ArrayList<>();

    @NonNull
    @Override
    public TagsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagsHolder holder, int position) {
        holder.mTextView.setText(tags.get(position).getText());
        // With a null or empty color the text uses the layout's default color.
        if (!TextUtils.isEmpty(tags.get(position).getColor())) {
            // The string must be in a format Color.parseColor accepts, such as "#RRGGBB"; any
            // other string throws IllegalArgumentException.
            holder.mTextView.setTextColor(Color.parseColor(tags.get(position).getColor()));
        } else {
            // Holders are recycled, so this reset is needed; without it a row would keep the color
            // of the tag it showed before.
            holder.mTextView.setTextColor(holder.mDefaultColors);
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setData(List<Tag> data) {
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
            // Read once, before any bind changes the color, so it holds the layout's own colors.
            mDefaultColors = mTextView.getTextColors();
        }
    }

    /**
     * A plain holder of a tag's text and optional color string, also used by TagsAdapter2.
     */
    public static class Tag {
        private String text;
        private String color;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

}
