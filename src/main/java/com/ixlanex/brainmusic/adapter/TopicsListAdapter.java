/*
 * Shows topics from a list of TopicModel as cards with an icon, title, article count and tag, and
 * opens TopicInfoActivity with the tapped topic. The caller's list is kept by reference and read
 * by position at each bind. isHorizontal is fixed at construction and only swaps the card
 * background.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenroren.commonlib.bean.TopicModel;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.TopicInfoActivity;

import java.io.Serializable;
import java.util.List;

public class TopicsListAdapter extends RecyclerView.Adapter<TopicsListAdapter.MyHolder> {

    private Context context;
    private List<TopicModel> data;
    /**
     * When true, cards use the semi-round home background; when false, the layout's own background
     * is left in place.
     */
    private boolean isHorizontal = false;

    public TopicsListAdapter(Context context, List<TopicModel> data) {
        this.context = context;
        this.data = data;
    }

    public TopicsListAdapter(Context context, List<TopicModel> data, boolean isHorizontal) {
        this.context = context;
        this.data = data;
        this.isHorizontal = isHorizontal;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_topics_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        if (isHorizontal) {
            holder.layoutBg.setBackgroundResource(R.drawable.shape_semi_round_topics_home);
        }

        // A non-empty topic label is shown as the tag. Without a label, a NEW tag is shown only on
        // the first item. Both branches set visibility because holders are recycled.
        if (!TextUtils.isEmpty(data.get(position).getTopic_label())) {
            holder.tvNewTag.setVisibility(View.VISIBLE);
            holder.tvNewTag.setText(data.get(position).getTopic_label());
        } else {
            holder.tvNewTag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.tvNewTag.setText("NEW");
        }

        Glide.with(context).load(data.get(position).getTopic_logo()).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgTopicsIcon);
        // A non-empty logo color is parsed as a color string and tints the icon; otherwise any
        // tint left from a previous bind is cleared. Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        if (!TextUtils.isEmpty(data.get(position).getTopic_logo_color())) {
            holder.imgTopicsIcon.setColorFilter(Color.parseColor(data.get(position).getTopic_logo_color()));
        } else {
            holder.imgTopicsIcon.clearColorFilter();
        }
        // A missing or empty article count is shown as 0.
        holder.tvComCommentCount.setText(TextUtils.isEmpty(data.get(position).getTopic_article_count()) ? "0" : data.get(position).getTopic_article_count());
        holder.tvArticleTitle.setText(data.get(position).getTopic_name());
        // The listener captures the bind-time position, so it opens the item that sat there when
        // the holder was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The model is cast to Serializable and passed under the key topic.info; the cast
                // fails at run time unless the TopicModel instance implements Serializable.
                bundle.putSerializable("topic.info", (Serializable) data.get(position));
                context.startActivity(new Intent(context, TopicInfoActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvArticleTitle;
        MyImageView imgTopicsIcon;
        TextView tvComCommentCount;
        TextView tvNewTag;
        MyRelativeLayout layoutBg;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
