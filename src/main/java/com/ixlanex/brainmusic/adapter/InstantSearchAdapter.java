/*
 * Shows instant search suggestions in a RecyclerView. Each row's title has every occurrence of
 * keyWord colored, and a tap passes the suggestion's func id, type and title to
 * FenroRenUtils.dealFuncTypeAndId. The list is held by reference and keyWord is only stored, so
 * rows change only when the caller notifies the adapter.
 */
package com.ixlanex.brainmusic.adapter;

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

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.InstantSearchModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The instant suggestions under the search box: each title with the keyword highlighted; a tap
 * opens the suggestion's content by its func type.
 */
public class InstantSearchAdapter extends RecyclerView.Adapter<InstantSearchAdapter.MyHolder> {
    private Context context;
    private List<InstantSearchModel> data;
    private String keyWord;

    public InstantSearchAdapter(Context context, List<InstantSearchModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_instant_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // A null title becomes "", so the span and setText code always get a string.
        String title = data.get(position).getTitle() == null ? "" : data.get(position).getTitle();
        if (!TextUtils.isEmpty(keyWord)) {
            SpannableString spannableString = new SpannableString(title);
            // Pattern.quote makes the keyword literal, so "." or "c++" match as typed. Matching is
            // case-sensitive. Example: keyword "an" in "banana" matches characters 1–3, then the
            // search resumes at 3 and matches 3–5.
            Matcher matcher = Pattern.compile(Pattern.quote(keyWord)).matcher(spannableString);
            while (matcher.find()) {
                // Each span covers exactly matcher.start to matcher.end and does not grow when
                // text is inserted at either edge.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvTitle.setText(spannableString);
        } else {
            // Plain text also replaces any spanned title left on a recycled holder.
            holder.tvTitle.setText(title);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is looked up when the tap happens, at the position captured when the
                // row was bound.
                InstantSearchModel model = data.get(position);
                FenroRenUtils.dealFuncTypeAndId(context, model.getFunc_id(), model.getFunc_type(), model.getTitle(), 0, 0, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list from the constructor must not be null, since its size is read directly.
        return data.size();
    }

    public void setKeyWord(String keyWord) {
        // Callers notify the adapter afterwards.
        this.keyWord = keyWord;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_instant_title);
        }
    }
}
