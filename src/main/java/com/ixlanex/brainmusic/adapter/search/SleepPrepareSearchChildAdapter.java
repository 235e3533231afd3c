/*
 * Recycler adapter that shows search results carrying a sleep-prepare payload as rows of icon and
 * title, and colors each occurrence of the current keyword in the title. getItemCount caps the
 * list at three rows unless full-list mode is on. A row click starts PushClickIntentService with
 * code 10016 and the item's prepare id. The keyword and the mode are plain fields read only at
 * bind and count time, so the owner has to refresh the adapter after changing either before rows
 * change.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.content.Context;
import android.content.Intent;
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
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SearchModel;
import com.ixlanex.brainmusic.service.PushClickIntentService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SleepPrepareSearchChildAdapter extends RecyclerView.Adapter<SleepPrepareSearchChildAdapter.MyHolder> {
    private Context context;
    private List<SearchModel.FuncListBean> data;
    private String keyWord;
    /**
     * False shows at most three rows; true shows every item in data.
     */
    private boolean fullListMode=false;

    public SleepPrepareSearchChildAdapter(Context context, List<SearchModel.FuncListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_search_alarm; viewType is ignored.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_alarm, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Items with no sleep-prepare payload get an empty row with no cover, title or click action.
        if (data.get(position).getSleepPrepare() == null) {
            // Cancels any pending load, so a recycled holder does not later receive the image
            // meant for its previous item.
            Glide.with(context).clear(holder.imgAlarmMusicCover);
            holder.imgAlarmMusicCover.setImageDrawable(null);
            holder.tvItemPlayList.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        Glide.with(context).load(data.get(position).getSleepPrepare().getPrepare_icon()).into(holder.imgAlarmMusicCover);
        if (!TextUtils.isEmpty(keyWord)) {
            SpannableString spannableString = new SpannableString(data.get(position).getSleepPrepare().getPrepare_title());
            // highlight every literal occurrence of the search keyword
            Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Example: keyword "sleep" in "Deep sleep, sleep well" colors the ranges [5,10)
                // and [12,17). Pattern.quote makes characters such as '.' or '(' in the keyword
                // match literally, and matching is case-sensitive.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvItemPlayList.setText(spannableString);
        } else {
            holder.tvItemPlayList.setText(data.get(position).getSleepPrepare().getPrepare_title());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when the row was bound, so the click uses the
                // item that sat at that index then.
                context.startService(new Intent(context, PushClickIntentService.class)
                        .putExtra("code", 10016)
                        .putExtra("prepare_id", data.get(position).getSleepPrepare().getPrepare_id()));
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
            // Example: with 5 items the collapsed list shows 3 rows; with 2 items it shows 2.
            return data.size() >3?3:data.size();
        }
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        MyImageView imgAlarmMusicCover;
        LinearLayout layoutItemHumanCover;
        TextView tvItemPlayList;
        LinearLayout layoutTitle;

        public MyHolder(View itemView) {
            super(itemView);
            // The fields are filled through the generated
            // SleepPrepareSearchChildAdapter$MyHolder$$ViewBinder.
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
