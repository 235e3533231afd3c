/*
 * Recycler adapter that shows search results carrying a community topic as rows of logo and name,
 * and colors each occurrence of the current keyword in the name. The row count is capped at three
 * unless full-list mode is set. A click hands AppJumpUtils a MessageMetaData with code 1051 and
 * the topic id to open that topic. keyWord and fullListMode are read only during binding and
 * counting, so changes appear only after the owner refreshes the adapter.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SearchModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicSearchChildAdapter extends RecyclerView.Adapter<TopicSearchChildAdapter.MyHolder> {
    private Context context;
    private List<SearchModel.FuncListBean> data;
    private String keyWord;
    /**
     * False caps getItemCount at three; true returns every item.
     */
    private boolean fullListMode=false;

    public TopicSearchChildAdapter(Context context, List<SearchModel.FuncListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_alarm, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Items with no topic payload get an empty row; the cover, name and click listener are
        // cleared.
        if (data.get(position).getCommunityTopic() == null) {
            // Cancels the pending logo load for a recycled row. The click listener is removed as
            // well, so the empty row does nothing on tap.
            Glide.with(context).clear(holder.imgAlarmMusicCover);
            holder.tvItemPlayList.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        Glide.with(context).load(data.get(position).getCommunityTopic().getTopic_logo()).into(holder.imgAlarmMusicCover);
        if (!TextUtils.isEmpty(keyWord)) {
            SpannableString spannableString = new SpannableString(data.get(position).getCommunityTopic().getTopic_name());
            // highlight every literal occurrence of the search keyword
            Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()){
                int start = matcher.start();
                int end = matcher.end();
                // Example: keyword "run" in "Morning run club" colors [8,11). Pattern.quote makes
                // symbols in the keyword match literally, and matching is case-sensitive.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")),start,end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvItemPlayList.setText(spannableString);
        }else{
            holder.tvItemPlayList.setText(data.get(position).getCommunityTopic().getTopic_name());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local named data hides the adapter's list, which is why the next line
                // reaches the list through TopicSearchChildAdapter.this.
                MessageMetaData data = new MessageMetaData();
                data.setCode(1051);
                // Uses the position captured when the row was bound.
                data.setTopic_id(TopicSearchChildAdapter.this.data.get(position).getCommunityTopic().getTopic_id());
                AppJumpUtils.jump(context, data, false);
            }
        });
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        if (fullListMode){
            return data.size();
        }else{
            // Example: 10 topics collapse to 3 rows; 1 topic gives 1 row.
            return data.size() >3?3:data.size();
        }
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        MyImageView imgAlarmMusicCover;
        LinearLayout layoutItemHumanCover;
        TextView tvItemPlayList;
        TextView tvItemPlayListDesc;
        LinearLayout layoutTitle;

        public MyHolder(View itemView) {
            super(itemView);
            // TopicSearchChildAdapter$MyHolder$$ViewBinder fills the fields, including
            // tvItemPlayListDesc, which this adapter never sets.
            ButterKnife.bind(this, itemView);
        }
    }

    public boolean isFullListMode() {
        return fullListMode;
    }

    public void setFullListMode(boolean fullListMode) {
        this.fullListMode = fullListMode;
    }
}
