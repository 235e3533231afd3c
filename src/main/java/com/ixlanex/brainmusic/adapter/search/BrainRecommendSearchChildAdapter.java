/*
 * Shows brain-recommend search results as RecyclerView rows. Each row's cover is tinted with one
 * color mixed from the item's first three recommended tracks, and every literal match of keyWord
 * is highlighted in the name and the description. The owner passes in the list and sets keyWord
 * and fullListMode, then refreshes the adapter itself, since the setters only store values. A row
 * click forwards the function type, tag id and recommend id to SearchAdapter.jump.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SearchAdapter;
import com.ixlanex.brainmusic.model.SearchModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrainRecommendSearchChildAdapter extends RecyclerView.Adapter<BrainRecommendSearchChildAdapter.MyHolder> {
    private Context context;
    private List<SearchModel.FuncListBean> data;
    private String keyWord;
    /**
     * While this is false, getItemCount shows at most the first three items. When true, it shows
     * the whole list.
     */
    private boolean fullListMode = false;//默认只显示三条数据

    public BrainRecommendSearchChildAdapter(Context context, List<SearchModel.FuncListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_brain_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Rows whose item has no brain recommend get their texts, tint and click listener cleared.
        if (data.get(position).getBrainRecommend() != null) {
            // Reads entries 0, 1 and 2 of recommend_music, so a recommend with fewer than three
            // tracks throws IndexOutOfBoundsException here. The three true flags and the three
            // track volumes go to FenroRenUtils.getPlayColor, which returns a single color for the
            // row.
            int playColor = FenroRenUtils.getPlayColor(
                    data.get(position).getBrainRecommend().getRecommend_music().get(0),
                    data.get(position).getBrainRecommend().getRecommend_music().get(1),
                    data.get(position).getBrainRecommend().getRecommend_music().get(2),
                    true, true, true,
                    data.get(position).getBrainRecommend().getRecommend_music().get(0).getMusic_volume(),
                    data.get(position).getBrainRecommend().getRecommend_music().get(1).getMusic_volume(),
                    data.get(position).getBrainRecommend().getRecommend_music().get(2).getMusic_volume()
            );

            // An empty state set matches every view state, so the tint applies in all states. The
            // else branch resets the tint to null because a recycled holder would otherwise keep
            // the previous row's color.
            ColorStateList colorList = new ColorStateList(new int[][]{new int[0]}, new int[]{playColor});
            ViewCompat.setBackgroundTintList(holder.layoutCoverBg, colorList);
            // All three progress values are fixed at 0.5, so only the center color differs between
            // rows.
            holder.triangleViewPlayList.setProgress1(0.5f);
            holder.triangleViewPlayList.setProgress2(0.5f);
            holder.triangleViewPlayList.setProgress3(0.5f);
            holder.triangleViewPlayList.setCenterColor(playColor);
            if (!TextUtils.isEmpty(keyWord)) {
                SpannableString ss = new SpannableString(data.get(position).getBrainRecommend().getRecommend_name());
                // Pattern.quote makes the keyword match literally, so characters such as '.' or
                // '+' are not read as regex, and the match is case-sensitive. Example: keyword
                // "sleep" in "deep sleep sleep" colors the ranges 5–10 and 11–16.
                Pattern p = Pattern.compile(Pattern.quote(keyWord));
                Matcher m = p.matcher(ss);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                    // either edge of a match.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tvItemPlayList.setText(ss);
            } else {
                holder.tvItemPlayList.setText(data.get(position).getBrainRecommend().getRecommend_name());
            }
            // Joins the three track descriptions with '+', so "Rain", "Piano" and "Wind" become
            // "Rain+Piano+Wind". Because the keyword is searched in the joined string, it can
            // match across the '+' separators.
            String desc = data.get(position).getBrainRecommend().getRecommend_music().get(0).getMusicdesc() + "+" + data.get(position).getBrainRecommend().getRecommend_music().get(1).getMusicdesc() + "+" + data.get(position).getBrainRecommend().getRecommend_music().get(2).getMusicdesc();
            if (!TextUtils.isEmpty(keyWord)) {
                SpannableString ss = new SpannableString(desc);
                Pattern p = Pattern.compile(Pattern.quote(keyWord));
                Matcher m = p.matcher(ss);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3FA8F4")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tvItemPlayListDesc.setText(ss);
            } else {
                holder.tvItemPlayListDesc.setText(desc);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls getTag_id on recommend_tag_info directly, so that object must be
                    // present when the row is tapped.
                    SearchAdapter.jump(data.get(position).getFunc_type(),
                            data.get(position).getBrainRecommend().getRecommend_tag_info().getTag_id(),
                            data.get(position).getBrainRecommend().getRecommend_id()
                    );
                }
            });
        } else {
            ViewCompat.setBackgroundTintList(holder.layoutCoverBg, null);
            holder.tvItemPlayList.setText("");
            holder.tvItemPlayListDesc.setText("");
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
            // Example: a list of 2 items gives 2 rows, and a list of 7 gives 3.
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
     * ButterKnife.bind in the constructor fills these fields through the matching holder binder.
     * They are non-null once construction succeeds, provided the layout contains every id.
     */
    static class MyHolder extends RecyclerView.ViewHolder {

        MyImageView imgIcon1;
        TriangleView triangleViewPlayList;
        MyImageView imgIcon2;
        MyImageView imgIcon3;
        RelativeLayout layoutCoverBg;
        LinearLayout layoutItemHumanCover;
        TextView tvItemPlayList;
        TextView tvItemPlayListDesc;
        LinearLayout layoutTitle;

        public MyHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
