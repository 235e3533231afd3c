/*
 * Shows topics as "#name#" rows, of which at most one can be selected at a time. The selection is
 * kept as a topic id in checkId, with -1 meaning none, and callers read it through getCheckId.
 * Each tap toggles that id and redraws the whole list so the old and new rows both update their
 * icons. Holder views are filled by ButterKnife in the holder constructor.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.TopicModel;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

import java.util.List;

/**
 * Describe： 选择话题
 */
public class ArticleSelectTopicsAdapter extends RecyclerView.Adapter<ArticleSelectTopicsAdapter.MyCollectHolder> {

    private Context                context;
    private List<TopicModel>       data;

    private int checkId = -1;

    public ArticleSelectTopicsAdapter(Context context, List<TopicModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyCollectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_article_topics_select, parent, false);
        return new MyCollectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCollectHolder holder, final int position) {
        // Rows are matched by topic id, not by position, so the selection follows the topic. Both
        // branches set an icon because holders are recycled.
        if(checkId == data.get(position).getTopic_id()){
            holder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_selected);
        }else {
            holder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_unselected);
        }

        holder.tvItemPlayList.setText("#" + data.get(position).getTopic_name() + "#");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with checkId -1, tapping topic 7 gives 7; tapping 7 again gives -1;
                // tapping topic 3 while 7 is selected gives 3. The position is the one captured
                // when this row was bound.
                checkId = checkId == data.get(position).getTopic_id() ?  -1 : data.get(position).getTopic_id();
                // A full refresh is needed because the previously selected row, wherever it is,
                // must also switch back to the unselected icon.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns -1 when no topic is selected.
     */
    public int getCheckId() {
        return checkId;
    }

    public class MyCollectHolder extends RecyclerView.ViewHolder {
        TextView     tvItemPlayList;
        MyImageView  imgPlayListSelect;
        LinearLayout layoutImgPlayListSelect;
        View         viewPlayListSelectDivider;

        public MyCollectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
