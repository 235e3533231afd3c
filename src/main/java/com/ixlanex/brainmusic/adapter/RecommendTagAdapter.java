/*
 * Shows tags as a set of selectable labels. The tag whose id equals tagId is drawn at full opacity
 * with its underline visible, and the others at half opacity with the underline hidden. A tap does
 * not change the selection; it posts the tapped RecommendTag on OttoBus's shared instance. The
 * selection moves only when setTagId is called, which redraws every row.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.RecommendTag;

import java.util.List;

public class RecommendTagAdapter extends RecyclerView.Adapter<RecommendTagAdapter.MyViewHolder> {
    private Context context;
    private List<RecommendTag> data;
    /**
     * Defaults to 0, so a tag with id 0 shows as selected before setTagId is called.
     */
    private int tagId;

    public RecommendTagAdapter(Context context, List<RecommendTag> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_tag, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.tvTag.setText(data.get(i).getTag_name());
        myViewHolder.tvTag.setAlpha(tagId == data.get(i).getTag_id() ? 1f : 0.5f);
        // INVISIBLE rather than GONE keeps the underline's space, so labels do not shift when the
        // selection moves.
        myViewHolder.viewUnderLine.setVisibility(tagId == data.get(i).getTag_id() ? View.VISIBLE : View.INVISIBLE);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OttoBus.getInstance().post(data.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
        notifyDataSetChanged();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        View viewUnderLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
