/*
 * Binds an article list item: its title, collect count, post time, and a triangle graphic built
 * from the article's first three music entries. Each entry's colour string, play state and volume
 * are passed to ColorUtils.countColor to get one mixed colour. That colour is used as the
 * triangle's background and centre colour, with alpha applied in dark theme. Each corner's
 * progress is the entry's volume only while that entry is playing. A click passes the article to
 * the callback through a DelayOnClickListener.
 */
package com.ixlanex.brainmusic.view.article.item;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.ColorAlphaUtil;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.TriangleView2;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CommunityModel;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendArticleViewBinder extends ItemViewBinder<CommunityModel.ArticleListBean, RecommendArticleViewBinder.ViewHolder> {
    private final OnItemClickCallback onItemClickCallback;

    public RecommendArticleViewBinder(OnItemClickCallback callback) {
        onItemClickCallback = callback;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.article_detail_item_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final CommunityModel.ArticleListBean item) {
        Context context = holder.itemView.getContext();
        // The theme is read once per bind and drives every text and triangle colour below.
        boolean isDark = DarkThemeUtils.isDark();

        holder.vTitle.setText(item.getArticle_content());
        holder.vTitle.setTextColor(isDark ? getResColor(context, R.color.c_a50_FFFFFF) : getResColor(context, R.color.c_000000));

        int desColor = isDark ? getResColor(context, R.color.c_a20_FFFFFF) : getResColor(context, R.color.c_a34_161823);
        // Example: a collect count of 12 is shown as "12收藏".
        holder.vCollectionCount.setText(String.format("%s收藏", item.getArticle_collect()));
        holder.vCollectionCount.setTextColor(desColor);
        holder.vDate.setText(Utils.getCommunityPostTime(context, item.getCreated_at()));
        holder.vDate.setTextColor(desColor);

        // Precondition: rawMusic has at least three entries, or get throws
        // IndexOutOfBoundsException; entries beyond the third are ignored.
        List<CommunityModel.MusicModel> rawMusic = item.getRawMusic();
        CommunityModel.MusicModel musicModel1 = rawMusic.get(0);
        CommunityModel.MusicModel musicModel2 = rawMusic.get(1);
        CommunityModel.MusicModel musicModel3 = rawMusic.get(2);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // each color_music_plus must be a valid colour such as "#RRGGBB".
        int communityColor = ColorUtils.countColor(Color.parseColor(musicModel1.getColor_music_plus()),
                Color.parseColor(musicModel2.getColor_music_plus()),
                Color.parseColor(musicModel3.getColor_music_plus()),
                musicModel1.isPlaystate(),
                musicModel2.isPlaystate(),
                musicModel3.isPlaystate(),
                musicModel1.getMusic_volume(),
                musicModel2.getMusic_volume(),
                musicModel3.getMusic_volume());
        int bgColor;
        int centerColor;
        // In dark theme the mixed colour goes through getColorWithAlpha with 0.8 for the
        // background and 0.4 for the centre; light theme uses it unchanged for both.
        if(isDark){
            bgColor = ColorAlphaUtil.getColorWithAlpha(0.8f, communityColor);
            centerColor = ColorAlphaUtil.getColorWithAlpha(0.4f, communityColor);
        }else{
            bgColor = communityColor;
            centerColor = communityColor;
        }
        holder.vTriangleViewBg.setBgColor(bgColor);
        // A paused entry contributes 0: volume 60 with playstate false sets that corner's progress
        // to 0.
        holder.vTriangleView.setProgress1(musicModel1.isPlaystate() ? musicModel1.getMusic_volume() : 0);
        holder.vTriangleView.setProgress2(musicModel2.isPlaystate() ? musicModel2.getMusic_volume() : 0);
        holder.vTriangleView.setProgress3(musicModel3.isPlaystate() ? musicModel3.getMusic_volume() : 0);
        holder.vTriangleView.setCenterColor(centerColor);
        holder.vTriangleView.setRoundStrokeJoin(true);
        // Forces one redraw after every triangle value has been set.
        holder.vTriangleView.invalidate();
        // The listener captures this bind's item, so a recycled holder reports the article it
        // currently shows.
        holder.itemView.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickCallback != null){
                    onItemClickCallback.onClickItem(item);
                }
            }
        }));
    }

    /**
     * Resolves a colour resource id to an ARGB int through ContextCompat, using the given context.
     */
    private int getResColor(Context context, @ColorRes int resId){
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Implemented by the list owner to receive the clicked article.
     */
    public interface OnItemClickCallback{
        void onClickItem(CommunityModel.ArticleListBean model);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView vTitle;
        private final TextView vCollectionCount;
        private final TextView vDate;
        private final RoundCornerRelativeLayout vTriangleViewBg;
        private final TriangleView2 vTriangleView;

        public ViewHolder(View itemView) {
            super(itemView);
            vTitle = itemView.findViewById(R.id.title);
            vCollectionCount = itemView.findViewById(R.id.collection_count);
            vDate = itemView.findViewById(R.id.date);
            vTriangleViewBg = itemView.findViewById(R.id.triangle_view_bg);
            vTriangleView = itemView.findViewById(R.id.triangle_view);
        }
    }
}
