/*
 * Lists tag-type search results as rows made of a fixed icon glyph and the tag name, with every
 * literal, case-sensitive match of keyWord colored. A click does not navigate directly; it starts
 * PushClickIntentService with code 1026 and the tag id as extras. At most three rows show until
 * fullListMode is set. The owner refreshes the adapter after changing keyWord or the mode, since
 * the setters only store values.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SearchModel;
import com.ixlanex.brainmusic.service.PushClickIntentService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrainTagSearchChildAdapter extends RecyclerView.Adapter<BrainTagSearchChildAdapter.MyHolder> {

    private Context context;
    private List<SearchModel.FuncListBean> data;
    private String keyWord;
    private boolean fullListMode = false;//默认只显示三条数据

    public BrainTagSearchChildAdapter(Context context, List<SearchModel.FuncListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_child_general_icon_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Rows without a brain tag get their icon, name and click listener cleared.
        if (data.get(position).getBrainTag() != null) {
            // Every tag row shows the same icon text. The else branch empties it so a recycled row
            // without a tag shows no icon.
            holder.iconItem.setIconText("&#xe68d;");
            if (!TextUtils.isEmpty(keyWord)) {
                SpannableString ss = new SpannableString(data.get(position).getBrainTag().getTag_name());
                // Quoting makes the keyword literal. For example, keyword "a" in "Java" colors the
                // ranges 1–2 and 3–4.
                Pattern p = Pattern.compile(Pattern.quote(keyWord));
                Matcher m = p.matcher(ss);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tvSearchItem.setText(ss);
            } else {
                holder.tvSearchItem.setText(data.get(position).getBrainTag().getTag_name());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBrainTag is read again when the row is clicked, so the item at this
                    // position must still have a tag when it is tapped.
                    context.startService(new Intent(context, PushClickIntentService.class)
                            .putExtra("code", 1026)
                            .putExtra("tag_id", data.get(position).getBrainTag().getTag_id()));
                }
            });
        } else {
            holder.iconItem.setIconText("");
            holder.tvSearchItem.setText("");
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
            // Example: 5 tags give 3 rows and 2 tags give 2. An empty list gives 0 rows in either
            // mode.
            return data.size() <= 3 ? data.size() : 3;
        }
    }

    public boolean isFullListMode() {
        return fullListMode;
    }

    public void setFullListMode(boolean fullListMode) {
        this.fullListMode = fullListMode;
    }

    /**
     * Both fields are filled by ButterKnife.bind from the row layout and are cleared only by the
     * binder's unbind.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        IconTextView iconItem;
        TextView tvSearchItem;

        public MyHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
