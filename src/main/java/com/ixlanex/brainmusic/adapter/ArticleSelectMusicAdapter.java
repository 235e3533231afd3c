/*
 * Shows favourite collections as selectable rows, each drawn from the first three items of a
 * FavouriteBean. A row shows three icons, a triangle of their volumes and a cover tinted with one
 * colour computed from the items' colours, playing states and volumes. Selection is held in
 * checkId. A tap does not change it but posts an ArticleSelectMusicCheckModel with the row's
 * favourite id on OttoBus. The selected mark moves only when setCheckId is called, which redraws
 * every row.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.utils.ColorUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ArticleSelectMusicCheckModel;

import java.util.List;

public class ArticleSelectMusicAdapter extends RecyclerView.Adapter<ArticleSelectMusicAdapter.MyCollectHolder> {
    private Context context;
    private List<FavouriteBean> dataCollect;
    /**
     * Starts at -1, so no row is marked selected until setCheckId stores a favourite id.
     */
    private int checkId = -1;
    public ArticleSelectMusicAdapter(Context context, List<FavouriteBean> dataCollect) {
        this.context = context;
        this.dataCollect = dataCollect;
    }

    @Override
    public MyCollectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCollectHolder(LayoutInflater.from(context).inflate(R.layout.item_article_select_music, parent, false));
    }

    @Override
    public void onBindViewHolder(MyCollectHolder holder, int position) {
        FavouriteBean collect = dataCollect.get(position);
        // Each collection must hold at least three items: indices 0, 1 and 2 are read without
        // checks, so fewer throws IndexOutOfBoundsException, and items past the third are not
        // drawn.
        List<FavouriteBean.Item> items = collect.getItems();
        //初始化
        holder.tvItemPlayList.setText(TextUtils.isEmpty(collect.getFav_name()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collect.getFav_name());
        // setColorFilter(Color.WHITE) paints each loaded icon white, whatever the colours of the
        // image.
        Glide.with(context).load(items.get(0).getImg()).into(holder.imgIcon1);
        holder.imgIcon1.setColorFilter(Color.WHITE);
        Glide.with(context).load(items.get(1).getImg()).into(holder.imgIcon2);
        holder.imgIcon2.setColorFilter(Color.WHITE);
        Glide.with(context).load(items.get(2).getImg()).into(holder.imgIcon3);
        holder.imgIcon3.setColorFilter(Color.WHITE);
        // Each item's colour, whether it is playing (getPlaying() > 0) and its volume go in, and
        // the single result tints both the cover and the triangle centre. Color.parseColor throws
        // IllegalArgumentException if any colour string is not a valid colour such as "#RRGGBB".
        int getColor = ColorUtils.countColor(
                Color.parseColor(items.get(0).getColor_music_plus()),
                Color.parseColor(items.get(1).getColor_music_plus()),
                Color.parseColor(items.get(2).getColor_music_plus()),
                items.get(0).getPlaying() > 0,
                items.get(1).getPlaying() > 0,
                items.get(2).getPlaying() > 0,
                items.get(0).getVolume(),
                items.get(1).getVolume(),
                items.get(2).getVolume());
        // A ColorStateList whose only state set is empty matches every state, so the cover shows
        // getColor whether pressed, focused or idle.
        ColorStateList colors = new ColorStateList(new int[][]{new int[]{}}, new int[]{getColor});
        ViewCompat.setBackgroundTintList(holder.layoutCover, colors);
        // The triangle's three progress values are the three item volumes, in item order.
        holder.triangleView.setProgress1(items.get(0).getVolume());
        holder.triangleView.setProgress2(items.get(1).getVolume());
        holder.triangleView.setProgress3(items.get(2).getVolume());
        holder.triangleView.setCenterColor(getColor);
        // Alpha is reset to 1 on every bind so a recycled row never keeps a different alpha.
        holder.itemView.setAlpha(1.0f);
        // With favourite ids 5 and 7 and checkId 7, only the second row gets the selected image
        // and the first gets the unselected one.
        if(checkId==collect.getFavouriteId()){
            holder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_selected);
        }else{
            holder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_unselected);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The (int) cast must leave the id unchanged for the posted value to match a later
                // comparison with checkId.
                OttoBus.getInstance().post(new ArticleSelectMusicCheckModel((int) collect.getFavouriteId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataCollect.size();
    }

    /**
     * Binds its views in the constructor, so every field is set before onBindViewHolder uses it.
     */
    public class MyCollectHolder extends RecyclerView.ViewHolder {
        MyImageView imgIcon1;
        TriangleView triangleView;
        MyImageView imgIcon2;
        MyImageView imgIcon3;
        RelativeLayout layoutCover;
        LinearLayout layoutItemMusicCover;
        TextView tvItemPlayList;
        MyImageView imgPlayListSelect;
        LinearLayout layoutImgPlayListSelect;
        View viewPlayListSelectDivider;


        public MyCollectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getCheckId() {
        return checkId;
    }

    /**
     * Stores the id and calls notifyDataSetChanged, so every row rebinds: the previously selected
     * row loses the mark and the row with this id gains it. An id no row has, such as -1, clears
     * the mark.
     */
    public void setCheckId(int checkId) {
        this.checkId = checkId;
        notifyDataSetChanged();
    }
}
