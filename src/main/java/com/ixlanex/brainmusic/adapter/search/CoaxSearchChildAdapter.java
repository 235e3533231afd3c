/*
 * Shows coax entries from a search result list as rows with a rounded cover image, a name and a
 * subtitle, colouring every literal occurrence of the search keyword. The list, the keyword and
 * the full-list flag are shared by binding and counting; without the flag only the first three
 * entries are shown. onCreateViewHolder inflates one row layout and MyHolder binds its views.
 * onBindViewHolder then fills them per position and sets a click that hands the entry's function
 * type and id to SearchAdapter.jump. Changing the keyword or the flag does not refresh the list by
 * itself.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SearchAdapter;
import com.ixlanex.brainmusic.model.SearchModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CoaxSearchChildAdapter extends RecyclerView.Adapter<CoaxSearchChildAdapter.MyHolder> {
    /**
     * While false the row count is capped at three; see getItemCount.
     */
    private boolean fullListMode = false;
    /**
     * The caller's list, kept by reference; its entries are read again on every bind and every
     * click.
     */
    private List<SearchModel.FuncListBean> data;
    private Context context;
    /**
     * Text to highlight; null or empty turns highlighting off and shows plain text.
     */
    private String keyWord;

    public CoaxSearchChildAdapter(Context context, List<SearchModel.FuncListBean> funcList) {
        this.context = context;
        this.data = funcList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_alarm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // Rows without a coax entry are skipped. Their image, texts and click listener are cleared
        // so nothing from a previously bound row remains.
        if (data.get(position).getCoax() == null) {
            Glide.with(context).clear(holder.imgAlarmMusicCover);
            holder.tvItemPlayList.setText(null);
            holder.tvItemPlayListDesc.setText(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The avatar is cropped to the centre, then rounded with radius 5 before it lands in the
        // cover view.
        Glide.with(context).load(data.get(position).getCoax().getStar_avatar())
                .apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context, 5)))
                .into(holder.imgAlarmMusicCover);

        if (!TextUtils.isEmpty(keyWord)) {
            SpannableString spannableString = new SpannableString(data.get(position).getCoax().getStar_name());
            // Pattern.quote makes the keyword match literally, so a keyword such as "a.b" matches
            // only that text and never "axb"; matching is case-sensitive.
            Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
            Matcher matcher = pattern.matcher(spannableString);
            // Matches do not overlap: keyword "ab" in "abcab" colours 0-2 and 3-5, while "aa" in
            // "aaa" colours only 0-2.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvItemPlayList.setText(spannableString);
        } else {
            holder.tvItemPlayList.setText(data.get(position).getCoax().getStar_name());
        }
        // The subtitle gets the same literal, case-sensitive highlighting as the name, in the
        // description line.
        if (!TextUtils.isEmpty(keyWord)) {
            SpannableString spannableString = new SpannableString(data.get(position).getCoax().getStar_subtitle());
            Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvItemPlayListDesc.setText(spannableString);
        } else {
            holder.tvItemPlayListDesc.setText(data.get(position).getCoax().getStar_subtitle());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up when clicked, using the position this row was bound with.
                SearchModel.FuncListBean bean = data.get(position);
                SearchAdapter.jump(bean.getFunc_type(), bean.getFunc_id());
            }
        });

    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        // Does not notify the adapter; call notifyDataSetChanged afterwards so rows already bound
        // pick up the new highlight.
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        if (fullListMode) {
            return data.size();
        } else {
            // Preview mode: five entries give 3 rows, two entries give 2, none gives 0.
            return data.size() > 3 ? 3 : data.size();
        }
    }

    public boolean isFullListMode() {
        return fullListMode;
    }

    public void setFullListMode(boolean fullListMode) {
        // Only the next count read sees the change, so notify the adapter after switching.
        this.fullListMode = fullListMode;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_alarm_music_cover)
        MyImageView imgAlarmMusicCover;
        @Bind(R.id.layout_item_human_cover)
        LinearLayout layoutItemHumanCover;
        @Bind(R.id.tv_item_play_list)
        TextView tvItemPlayList;
        @Bind(R.id.tv_item_play_list_desc)
        TextView tvItemPlayListDesc;
        @Bind(R.id.layout_title)
        LinearLayout layoutTitle;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The description line of the shared row layout is made visible for every holder this
            // adapter creates.
            tvItemPlayListDesc.setVisibility(View.VISIBLE);
        }
    }
}
