/*
 * Shows collected sound combinations found by a search as RecyclerView rows, using exactly the
 * first three recommended musics of each entry. Their items and volumes go to
 * FenroRenUtils.getPlayColor, and the single color it returns tints the cover background and the
 * triangle center. Their descriptions are joined with "+" to form the subtitle, and their ids go
 * to FenroRenUtils.dealFuncTypeAndId when the row is tapped. Both the collect name and the
 * subtitle have the current search word colored. At most three rows appear unless full-list mode
 * is set, and both settings are read when rows are bound and counted.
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

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SearchModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrainCollectSearchChildAdapter extends RecyclerView.Adapter<BrainCollectSearchChildAdapter.MyHolder> {
    private Context context;
    private List<SearchModel.FuncListBean> data;

    private String keyWord; //搜索词
    private boolean fullListMode = false;   //全列表显示模式

    public BrainCollectSearchChildAdapter(Context context, List<SearchModel.FuncListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_brain_recommend,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        //收藏数据为空,清空行后不再处理
        if(data.get(position).getCollectSearch() == null){
            holder.tvItemPlayList.setText("");
            holder.tvItemPlayListDesc.setText("");
            // A null tint list removes the tint left by an earlier entry.
            ViewCompat.setBackgroundTintList(holder.layoutCoverBg, null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        //设置背景颜色
        int normalColor = FenroRenUtils.getPlayColor(data.get(position).getCollectSearch().getRecommend_music().get(0),
                data.get(position).getCollectSearch().getRecommend_music().get(1),
                data.get(position).getCollectSearch().getRecommend_music().get(2),
                true,true,true,
                data.get(position).getCollectSearch().getRecommend_music().get(0).getMusic_volume(),
                data.get(position).getCollectSearch().getRecommend_music().get(1).getMusic_volume(),
                data.get(position).getCollectSearch().getRecommend_music().get(2).getMusic_volume());
        // normalColor comes from getPlayColor with all three flags true and each music's own
        // volume. The recommend list must hold at least three items, or get(2) throws. The state
        // array holds one empty state set, which matches every view state, so the tint is the same
        // whether the view is pressed, enabled or otherwise.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}},new int[]{normalColor});
        ViewCompat.setBackgroundTintList(holder.layoutCoverBg, colorStateList);

        // All three progress values are fixed at 0.5 for every row, whatever the volumes are; only
        // the center color changes from row to row.
        holder.triangleViewPlayList.setProgress1(0.5f);
        holder.triangleViewPlayList.setProgress2(0.5f);
        holder.triangleViewPlayList.setProgress3(0.5f);

        // The center uses the same color as the background tint, so the triangle matches the
        // cover.
        holder.triangleViewPlayList.setCenterColor(normalColor);

        //搜索词处理
        if(!TextUtils.isEmpty(keyWord)){
            SpannableString spannableString = new SpannableString(data.get(position).getCollectSearch().getCollectName());
            // The quoted pattern matches the word literally and case-sensitively. Example: the
            // word "Rain" in the name "Night Rain" matches at 6–10, while "rain" finds nothing
            // there.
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
            holder.tvItemPlayList.setText(data.get(position).getCollectSearch().getCollectName());
        }
        // Example: the descriptions "Rain", "Wind" and "Piano" give "Rain+Wind+Piano". A search
        // word containing "+", such as "n+W", can therefore match across the joins.
        String descTxt = data.get(position).getCollectSearch().getRecommend_music().get(0).getMusicdesc()+
                "+"+
                data.get(position).getCollectSearch().getRecommend_music().get(1).getMusicdesc()+
                "+"+
                data.get(position).getCollectSearch().getRecommend_music().get(2).getMusicdesc();
        // The subtitle is highlighted on its own, so a word found only in a music description is
        // still colored even when the name has no match.
        if(!TextUtils.isEmpty(keyWord)){
            SpannableString spannableString = new SpannableString(descTxt);
            Pattern p = Pattern.compile(Pattern.quote(keyWord));
            Matcher m = p.matcher(spannableString);
            while (m.find()){
                int start = m.start();
                int end = m.end();
                //样式定义
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF3FA8F4"));
                spannableString.setSpan(span,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvItemPlayListDesc.setText(spannableString);
        }else {
            holder.tvItemPlayListDesc.setText(descTxt);
        }
        // The listener keeps the bound position and reads the list again when tapped, so it uses
        // whatever entry then sits at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first music id goes before the fixed arguments 2, "" and 0, and the second
                // and third ids follow them.
                FenroRenUtils.dealFuncTypeAndId(context,data.get(position).getCollectSearch().getRecommend_music().get(0).getId(),2,"",0,
                        data.get(position).getCollectSearch().getRecommend_music().get(1).getId(),
                        data.get(position).getCollectSearch().getRecommend_music().get(2).getId());
            }
        });
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        // Only the field changes; visible rows keep their old highlighting until they are rebound.
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        // Example: with 7 entries, the preview shows 3 rows and full mode shows 7; with 1 entry,
        // both show 1.
        return fullListMode ? data.size(): (data.size()>3? 3 : data.size());
    }

    public boolean isFullListMode() {
        return fullListMode;
    }

    public void setFullListMode(boolean fullListMode) {
        // The RecyclerView only uses the new count once the caller notifies it of a change.
        this.fullListMode = fullListMode;
    }

    static class MyHolder extends RecyclerView.ViewHolder{
        MyImageView imgIcon1;
        TriangleView triangleViewPlayList;
        MyImageView imgIcon2;
        MyImageView imgIcon3;
        RelativeLayout layoutCoverBg;
        LinearLayout layoutItemHumanCover;
        TextView tvItemPlayList;
        TextView tvItemPlayListDesc;
        LinearLayout layoutTitle;

        public MyHolder(View itemView) {
            super(itemView);
            // The nine view fields are filled here through the matching view binder, once for each
            // holder.
            ButterKnife.bind(this,itemView);
        }
    }
}
