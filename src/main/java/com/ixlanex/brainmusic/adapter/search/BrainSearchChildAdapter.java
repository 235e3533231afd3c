/*
 * Shows brain-type search results as rows, each with an image that Glide loads from the item's
 * resource URL and a title in which every literal, case-sensitive match of keyWord is highlighted.
 * Clicking a row passes the item's function type and function id to SearchAdapter.jump. The owner
 * supplies the list and sets keyWord and fullListMode, then refreshes the adapter after changing
 * them, since the setters only store values.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SearchAdapter;
import com.ixlanex.brainmusic.model.SearchModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrainSearchChildAdapter extends RecyclerView.Adapter<BrainSearchChildAdapter.MyHolder> {

    private Context context;
    private List<SearchModel.FuncListBean> data;
    private String keyWord;
    /**
     * When this is true, getItemCount reports every item in data.
     */
    private boolean fullListMode = false;//默认只显示部分数据

    public BrainSearchChildAdapter(Context context, List<SearchModel.FuncListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_brain, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Rows with no brain entry get their icon, title and click listener cleared.
        if (data.get(position).getBrain() != null) {
            // Glide loads the image asynchronously into a view that may be recycled. The else
            // branch clears it so a row without a brain entry does not keep an earlier image.
            Glide.with(context)
                    .load(data.get(position).getBrain().getResurl())
                    .into(holder.dwMusicBrainIcon);
            if (!TextUtils.isEmpty(keyWord)) {
                SpannableString ss = new SpannableString(data.get(position).getBrain().getMusicdesc());
                // Pattern.quote treats the keyword as plain text, so any regex symbols in it match
                // only themselves.
                Pattern p = Pattern.compile(Pattern.quote(keyWord));
                Matcher m = p.matcher(ss);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    // Each match gets its own color span. For example, "ab" in "abcab" colors 0–2
                    // and 3–5. The exclusive bounds stop the color spreading into text inserted
                    // next to a match.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tvMusicBrainTitle.setText(ss);
            } else {
                holder.tvMusicBrainTitle.setText(data.get(position).getBrain().getMusicdesc());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchModel.FuncListBean item = data.get(position);
                    // Unlike the recommend adapter, this jump passes only the function type and
                    // the item's own func_id.
                    SearchAdapter.jump(item.getFunc_type(), item.getFunc_id());
                }
            });
        } else {
            // Glide's clear cancels any pending load for this view and releases its image.
            Glide.with(context).clear(holder.dwMusicBrainIcon);
            holder.tvMusicBrainTitle.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        if (fullListMode) {
            return data.size();
        } else {
            return data.size() > 4 ? 3 : data.size();
        }
    }

    public boolean isFullListMode() {
        return fullListMode;
    }

    public void setFullListMode(boolean fullListMode) {
        this.fullListMode = fullListMode;
    }

    /**
     * These fields are filled by ButterKnife.bind through the matching holder binder and stay set
     * until that binder's unbind runs.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        MyImageView dwMusicBrainIcon;
        RelativeLayout layoutDwMusicBrainIcon;
        TextView tvMusicBrainTitle;

        public MyHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
