/*
 * Binds each search hit with a fixed icon glyph and its title, coloring every literal occurrence
 * of keyWord. A tap calls SearchAdapter.jump with 19 and the hit's func_id. getItemCount shows at
 * most three rows unless fullListMode is set. Neither setKeyWord nor setFullListMode notifies the
 * list, so the caller has to refresh it for a change to show.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SearchAdapter;
import com.ixlanex.brainmusic.model.SearchModel;
import com.priteza.fenroren.library.view.IconTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows good-sleep course (voice category) search hits as an icon plus the title, the keyword
 * highlighted; a tap opens the category's courses. Collapsed mode shows at most three.
 */
public class HumanTagSearchChildAdapter extends RecyclerView.Adapter<HumanTagSearchChildAdapter.MyHolder> {

    private Context context;
    private List<SearchModel.FuncListBean> data;
    private String keyWord;
    private boolean fullListMode = false;//默认只显示三条数据

    public HumanTagSearchChildAdapter(Context context, List<SearchModel.FuncListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_child_general_icon_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final SearchModel.FuncListBean item = data.get(position);
        holder.iconItem.setIconText("&#xe68d;");
        // A null title is shown as an empty string, which also gives the matcher something to run
        // on.
        String title = item.getTitle() == null ? "" : item.getTitle();
        if (!TextUtils.isEmpty(keyWord)) {
            SpannableString ss = new SpannableString(title);
            // Pattern.quote makes the keyword literal, so a.b matches only the text a.b, and
            // matching is case-sensitive. Each find continues after the previous match: ab in abab
            // colors 0 to 2 and 2 to 4.
            Matcher m = Pattern.compile(Pattern.quote(keyWord)).matcher(ss);
            while (m.find()) {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvSearchItem.setText(ss);
        } else {
            holder.tvSearchItem.setText(title);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchAdapter.jump(19, item.getFunc_id());
            }
        });
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        // Rows already on screen keep their old highlighting until they are bound again.
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        if (fullListMode) {
            return data.size();
        } else {
            // Five hits show 3 rows, and two hits show 2.
            return data.size() <= 3 ? data.size() : 3;
        }
    }

    public boolean isFullListMode() {
        return fullListMode;
    }

    public void setFullListMode(boolean fullListMode) {
        // The row count only changes after the caller notifies the adapter.
        this.fullListMode = fullListMode;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        IconTextView iconItem;
        TextView tvSearchItem;

        public MyHolder(View convertView) {
            super(convertView);
            iconItem = convertView.findViewById(R.id.icon_item);
            tvSearchItem = convertView.findViewById(R.id.tv_search_item);
        }
    }
}
