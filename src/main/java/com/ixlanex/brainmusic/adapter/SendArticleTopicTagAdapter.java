/*
 * Shows each TopicModel as a chip: a TextView created in code that wraps its text and has an 8dp
 * right margin. A tap does not change the list. It only posts a TopicSelectModel carrying that
 * topic on the OttoBus, so whatever subscribes decides what choosing a topic means. The adapter
 * keeps no record of which topic is selected.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.TopicModel;
import com.fenroren.commonlib.utils.ConverUtils;
import com.ixlanex.brainmusic.model.TopicSelectModel;
import com.priteza.fenroren.library.base.OttoBus;

import java.util.List;

/**
 * The topic tags offered when posting an article ("#name#"); a tap chooses the topic by posting a
 * TopicSelectModel on the bus.
 */
public class SendArticleTopicTagAdapter extends RecyclerView.Adapter<SendArticleTopicTagAdapter.MyHolder> {

    private final Context context;
    private final List<TopicModel> data;

    public SendArticleTopicTagAdapter(Context context, List<TopicModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The chip is built with the context passed to the constructor, not the parent's context.
        TextView view = new TextView(context);
        int padding = ConverUtils.dp2px(10);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#6D79FE"));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin is what spaces neighbouring chips apart.
        params.rightMargin = ConverUtils.dp2px(8);
        view.setLayoutParams(params);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final TopicModel topic = data.get(position);
        // A topic named sleep shows as #sleep#. Because this is plain string concatenation, a null
        // name shows as #null#.
        holder.tvTopic.setText("#" + topic.getTopic_name() + "#");
        // The listener is set again on every bind, so a recycled chip always posts the topic it
        // currently shows.
        holder.itemView.setOnClickListener(v -> OttoBus.getInstance().post(new TopicSelectModel(topic)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTopic;

        MyHolder(TextView view) {
            super(view);
            tvTopic = view;
        }
    }
}
