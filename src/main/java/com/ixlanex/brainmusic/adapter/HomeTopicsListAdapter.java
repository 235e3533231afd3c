/*
 * Lists TopicModel entries as RecyclerView rows, each with a logo, an optional tint, a name and an
 * intro, and opens TopicInfoActivity for the tapped topic. Rows come from one layout and are
 * filled in onBindViewHolder, where a click listener hands the whole model to the next screen
 * through an Intent extra.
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
import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.TopicInfoActivity;

import java.io.Serializable;
import java.util.List;

public class HomeTopicsListAdapter extends RecyclerView.Adapter<HomeTopicsListAdapter.MyHolder> {
    private boolean isHorizontal = false;
    private List<TopicModel> data;
    private Context context;

    public HomeTopicsListAdapter(Context context, List<TopicModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_topics_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The new tag is hidden on every row.
        holder.imgNewTag.setVisibility(View.GONE);
        Glide.with(context)
                .load(data.get(position).getTopic_logo())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.imgTopicsIcon);
        // The tint is applied only for a non-empty color string. Color.parseColor throws
        // IllegalArgumentException when the string is not a recognized color such as #RRGGBB or
        // #AARRGGBB.
        if (!TextUtils.isEmpty(data.get(position).getTopic_logo_color()))
            holder.imgTopicsIcon.setColorFilter(Color.parseColor(data.get(position).getTopic_logo_color()));
        // The topic intro is shown in tvComCommentCount and the topic name in tvArticleTitle.
        holder.tvComCommentCount.setText(data.get(position).getTopic_intro());
        holder.tvArticleTitle.setText(data.get(position).getTopic_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The model is cast to Serializable and stored under topic.info, so the receiving
                // activity gets the whole topic in its extras.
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
        EllipsizeTextView tvComCommentCount;
        MyImageView imgNewTag;
        RoundCornerRelativeLayout layoutBg;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
