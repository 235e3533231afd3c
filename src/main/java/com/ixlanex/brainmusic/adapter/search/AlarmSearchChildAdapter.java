/*
 * Shows alarm search results as RecyclerView rows. Each row loads the alarm's cover with Glide and
 * shows its music description with every occurrence of the current search word colored. Tapping a
 * row opens AlarmSelectMusicAllActivity with the alarm id. The search word and the full-list
 * switch are plain fields read during binding and counting, and the adapter itself calls no notify
 * method, so callers set them and then refresh the RecyclerView. Unless full-list mode is on, at
 * most the first three entries are shown.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SearchModel;
import com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicAllActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlarmSearchChildAdapter extends RecyclerView.Adapter<AlarmSearchChildAdapter.MyHolder> {
    private Context context;
    private List<SearchModel.FuncListBean> data;

    private String keyWord; //搜索词
    /**
     * While false, getItemCount caps the list at three rows, so the adapter works as a short
     * preview.
     */
    private boolean fullListMode = false;   //全列表显示模式

    public AlarmSearchChildAdapter(Context context, List<SearchModel.FuncListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout; attachToRoot is false because the
        // RecyclerView adds the row itself.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_alarm,parent,false));
    }

    /**
     * Binds one row from its alarm entry. For an entry without an alarm, the row's cover, text and
     * click listener are cleared.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        //闹醒的数据为空,清空行后不再处理
        if(data.get(position).getAlarm() == null){
            // Loading a null model clears the image target, so a recycled holder does not keep the
            // cover of the row it showed before.
            Glide.with(context).load((String) null).into(holder.imgAlarmMusicCover);
            holder.tvItemPlayList.setText(null);
            // Without this, a recycled holder would keep a listener bound to the position of its
            // previous row.
            holder.itemView.setOnClickListener(null);
            return;
        }
        //设置播放封面
        Glide.with(context).load(data.get(position).getAlarm().getResurl()).into(holder.imgAlarmMusicCover);

        //搜索词处理
        if(!TextUtils.isEmpty(keyWord)){
            SpannableString spannableString = new SpannableString(data.get(position).getAlarm().getMusicdesc());
            // Pattern.quote makes the search word match literally, so characters such as '.' or
            // '(' typed by the user are not read as regex syntax. Matching is case-sensitive.
            // Example: with the word "an", "banana" matches at 1–3 and 3–5, and both ranges are
            // colored.
            Pattern p = Pattern.compile(Pattern.quote(keyWord));
            Matcher m = p.matcher(spannableString);
            while (m.find()){
                int start = m.start();
                int end = m.end();
                //样式定义
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF3FA8F4"));
                spannableString.setSpan(span,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvItemPlayList.setText(spannableString);
        }else {
            holder.tvItemPlayList.setText(data.get(position).getAlarm().getMusicdesc());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads data.get(position) at click time, using the position captured
                // at bind, so the id comes from whichever entry then sits at that index.
                context.startActivity(new Intent(context, AlarmSelectMusicAllActivity.class).putExtra("alarm_id",data.get(position).getAlarm().getId()));
            }
        });
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        // This only stores the word; rows already on screen keep their old highlighting until they
        // are bound again.
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        // Example: with 5 entries, the preview shows 3 rows and full mode shows 5; with 2 entries,
        // both modes show 2.
        return fullListMode ? data.size() : (data.size() <= 3 ? data.size() : 3);
    }

    public boolean isFullListMode() {
        return fullListMode;
    }

    public void setFullListMode(boolean fullListMode) {
        // The new mode only takes effect when the RecyclerView reads getItemCount again, which
        // happens after the caller notifies a change.
        this.fullListMode = fullListMode;
    }

    static class MyHolder extends RecyclerView.ViewHolder{
        MyImageView imgAlarmMusicCover;
        LinearLayout layoutItemHumanCover;
        TextView tvItemPlayList;
        LinearLayout layoutTitle;

        public MyHolder(View itemView) {
            super(itemView);
            // Binding here fills the four view fields once per holder, through the matching view
            // binder.
            ButterKnife.bind(this,itemView);
        }
    }
}
