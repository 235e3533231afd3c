/*
 * Lists function search entries as rows of an icon and a name, colouring literal keyword matches
 * in the name. The list, the keyword and the full-list flag are shared by binding and counting,
 * and without the flag at most three rows appear. A click turns the entry's code into a
 * MessageMetaData and passes it to AppJumpUtils.jump with false.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.MessageMetaData;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SearchModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FunctionSearchChildAdapter extends RecyclerView.Adapter<FunctionSearchChildAdapter.MyHolder> {
    /**
     * False caps the row count at three; see getItemCount.
     */
    private boolean fullListMode = false;
    /**
     * The caller's list, kept by reference and read again on each bind and click.
     */
    private List<SearchModel.FuncListBean> data;
    private Context context;
    private String keyWord;

    public FunctionSearchChildAdapter(Context context, List<SearchModel.FuncListBean> funcList) {
        this.context = context;
        this.data = funcList;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_child_general_icon_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // Rows without a function-search entry are skipped. Any icon, text or click listener left
        // from an earlier row is cleared.
        if (data.get(position).getFunctionSearch() == null) {
            holder.iconItem.setIconText("");
            holder.tvSearchItem.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }

        // Every entry shows the same fixed icon text; only the name differs between rows.
        holder.iconItem.setIconText("&#xe68c;");

        if (!TextUtils.isEmpty(keyWord)) {
            SpannableString spannableString = new SpannableString(data.get(position).getFunctionSearch().getName());
            // Literal, case-sensitive match: for keyword "set" in "reset settings", both
            // occurrences, at 2-5 and 6-9, are coloured.
            Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvSearchItem.setText(spannableString);
        } else {
            holder.tvSearchItem.setText(data.get(position).getFunctionSearch().getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageMetaData metaData = new MessageMetaData();
                // The entry's code must be a decimal integer string; otherwise Integer.parseInt
                // throws NumberFormatException and no jump happens.
                metaData.setCode(Integer.parseInt(data.get(position).getFunctionSearch().getCode()));
                AppJumpUtils.jump(context, metaData, false);
            }
        });
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        // Does not refresh bound rows; notify the adapter after changing the keyword.
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        if (fullListMode) {
            return data.size();
        } else {
            // Seven entries give 3 rows, one entry gives 1.
            return Math.min(data.size(), 3);
        }
    }

    public boolean isFullListMode() {
        return fullListMode;
    }

    public void setFullListMode(boolean fullListMode) {
        // Call notifyDataSetChanged after switching so the new row count is read.
        this.fullListMode = fullListMode;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon_item)
        IconTextView iconItem;
        @Bind(R.id.tv_search_item)
        TextView tvSearchItem;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
