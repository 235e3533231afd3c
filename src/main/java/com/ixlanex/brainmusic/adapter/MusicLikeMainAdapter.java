/*
 * Shows a fixed list of four liked-music categories, each row with its own title, cover image and
 * count, and a tap opens the activity for that category. Counts start at zero and are replaced
 * through setMusicCount, which rebinds all rows. The holder is an inner class because it reads the
 * adapter's context while setting up the rounded cover image.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.LikeBrainActivity;
import com.ixlanex.brainmusic.ui.activity.LikeCoaxActivity;
import com.ixlanex.brainmusic.ui.activity.LikeHumanVoiceActivity;
import com.ixlanex.brainmusic.ui.activity.LikeRadioActivity;

public class MusicLikeMainAdapter extends RecyclerView.Adapter<MusicLikeMainAdapter.MyHolder> {
    private Context context;
    /**
     * Counts shown on rows 0 to 3 in order; each stays 0 until setMusicCount is called.
     */
    private int count0, count1, count2, count3;

    public MusicLikeMainAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_my_music_like_main, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The position alone picks the row's content: row 2, for example, shows count2, its own
        // title string and the third cover image. Positions outside 0 to 3 do not occur because
        // getItemCount returns 4.
        switch (position) {
            case 0:
                holder.tvRecommendMore.setText(String.valueOf(count0));
                holder.tvMusicLikeTitle.setText("\u559c\u6b22\u7684\u6c1b\u56f4");
                Glide.with(context).load(R.mipmap.fenroren_collection_img_like1).into(holder.dwItemRecommendImg);
                break;
            case 1:
                holder.tvRecommendMore.setText(String.valueOf(count1));
                holder.tvMusicLikeTitle.setText("\u559c\u6b22\u7684\u52a9\u7720");
                Glide.with(context).load(R.mipmap.fenroren_collection_img_like2).into(holder.dwItemRecommendImg);
                break;
            case 2:
                holder.tvRecommendMore.setText(String.valueOf(count2));
                holder.tvMusicLikeTitle.setText("\u559c\u6b22\u7684\u54c4\u7761");
                Glide.with(context).load(R.mipmap.fenroren_collection_img_like3).into(holder.dwItemRecommendImg);
                break;
            case 3:
                holder.tvRecommendMore.setText(String.valueOf(count3));
                holder.tvMusicLikeTitle.setText("\u559c\u6b22\u7684\u7535\u53f0");
                Glide.with(context).load(R.mipmap.fenroren_collection_img_like4).into(holder.dwItemRecommendImg);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures position, and the same four-way switch maps it to an
                // activity, started from the adapter's context.
                switch (position) {
                    case 0:
                        context.startActivity(new Intent(context, LikeBrainActivity.class));
                        break;
                    case 1:
                        context.startActivity(new Intent(context, LikeHumanVoiceActivity.class));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, LikeCoaxActivity.class));
                        break;
                    case 3:
                        context.startActivity(new Intent(context, LikeRadioActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is constant and independent of the counts; the four switch cases rely on
        // it.
        return 4;
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dw_item_recommend_img)
        SDRoundImageView dwItemRecommendImg;
        @Bind(R.id.layout_img)
        MyRelativeLayout layoutImg;
        @Bind(R.id.tv_music_like_title)
        TextView tvMusicLikeTitle;
        @Bind(R.id.tv_recommend_more)
        TextView tvRecommendMore;
        @Bind(R.id.icon_arrow_recommend_more)
        IconTextView iconArrowRecommendMore;
        @Bind(R.id.layout_root)
        LinearLayout layoutRoot;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cover image is configured once per holder, with a corner radius read from a
            // dimension resource, so binding only has to load the picture.
            dwItemRecommendImg.setCurrMode(2);
            dwItemRecommendImg.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }
    }

    /**
     * Replaces all four counts at once and rebinds every row, since any visible row may show one
     * of them.
     */
    public void setMusicCount(int count0, int count1, int count2, int count3) {
        this.count0 = count0;
        this.count1 = count1;
        this.count2 = count2;
        this.count3 = count3;
        notifyDataSetChanged();
    }
}
