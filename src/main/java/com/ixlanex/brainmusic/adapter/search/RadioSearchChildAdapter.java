/*
 * Shows radio entries as rows with a rounded broadcast cover, the broadcast title and a labelled
 * speaker line, colouring literal keyword matches in both texts. The list, the keyword and the
 * full-list flag are shared by binding and counting; without the flag only the first three entries
 * appear. onCreateViewHolder inflates the row, MyHolder binds its views, and onBindViewHolder
 * fills them and sets a click that passes the entry's function type and id to SearchAdapter.jump.
 * Setting the keyword or the flag does not refresh rows by itself.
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

public class RadioSearchChildAdapter extends RecyclerView.Adapter<RadioSearchChildAdapter.MyHolder> {
    /**
     * While false the row count is capped at three.
     */
    private boolean fullListMode = false;
    /**
     * The caller's list, kept by reference and read again on each bind and click.
     */
    private List<SearchModel.FuncListBean> data;
    private Context context;
    /**
     * Null or empty means no highlighting.
     */
    private String keyWord;

    public RadioSearchChildAdapter(Context context, List<SearchModel.FuncListBean> funcList) {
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
        // Rows without a radio entry are cleared. No cover, no text and no click listener are
        // left on them.
        if (data.get(position).getRadio() == null) {
            Glide.with(context).clear(holder.imgAlarmMusicCover);
            holder.tvItemPlayList.setText("");
            holder.tvItemPlayListDesc.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The cover is centre-cropped, then rounded with radius 5.
        Glide.with(context).load(data.get(position).getRadio().getBroadcast_cover())
                .apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context, 5)))
                .into(holder.imgAlarmMusicCover);

        if (!TextUtils.isEmpty(keyWord)) {
            SpannableString spannableString = new SpannableString(data.get(position).getRadio().getBroadcast_title());
            // Pattern.quote makes the keyword literal and case-sensitive, so "a.b" never matches
            // "axb".
            Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
            Matcher matcher = pattern.matcher(spannableString);
            // Matches do not overlap: "ab" in "abcab" colours 0-2 and 3-5.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvItemPlayList.setText(spannableString);
        } else {
            holder.tvItemPlayList.setText(data.get(position).getRadio().getBroadcast_title());
        }
        if (!TextUtils.isEmpty(keyWord)) {
            // A fixed three-character label is prepended before matching, so offsets include it:
            // keyword "Li" in speaker "Li" is coloured at 3-5, and a keyword found inside the
            // label is coloured there too.
            SpannableString spannableString = new SpannableString("声音：" + data.get(position).getRadio().getBroadcast_speaker());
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
            holder.tvItemPlayListDesc.setText("声音：" + data.get(position).getRadio().getBroadcast_speaker());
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
        // Notify the adapter afterwards so bound rows are redrawn with the new highlight.
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        if (fullListMode) {
            return data.size();
        } else {
            // Preview mode: five entries give 3 rows, two give 2.
            return data.size() > 3 ? 3 : data.size();
        }
    }

    public boolean isFullListMode() {
        return fullListMode;
    }

    public void setFullListMode(boolean fullListMode) {
        // Notify the adapter after switching so the new count is read.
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
            // The speaker line of the shared row layout is made visible for every holder.
            tvItemPlayListDesc.setVisibility(View.VISIBLE);
        }
    }
}
