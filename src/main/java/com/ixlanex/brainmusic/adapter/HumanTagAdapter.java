/*
 * Renders human tag categories in the same item layout as the brain tag list. The category whose
 * category_id matches the id given to setTagId is highlighted and the others are dimmed. Tapping a
 * row posts the HumanTagModel itself on OttoBus, so subscribers receive the model type directly
 * rather than a wrapper event. getTagItemPosition maps the selected id back to a row index.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HumanTagModel;

import io.realm.RealmList;

public class HumanTagAdapter extends RecyclerView.Adapter<HumanTagAdapter.MyViewHolder> {

    /**
     * Selected category id. Until setTagId runs it is 0, so a category whose id is 0 starts
     * highlighted.
     */
    private int tagId;
    private Context context;
    private RealmList<HumanTagModel> data;

    public HumanTagAdapter(Context context, RealmList<HumanTagModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public HumanTagAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HumanTagAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brain_full_list_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(HumanTagAdapter.MyViewHolder holder, final int position) {
        // tag type 1 is the "all" tag
        holder.tvTag.setText(data.get(position).getTagTypeLocal() == 1 ? context.getString(R.string.str_tags_all) : data.get(position).getCategory_name());
        holder.tvTag.setAlpha(tagId == data.get(position).getCategory_id() ? 1f : 0.5f);
        // INVISIBLE keeps the underline's layout space, so rows keep their size when the selection
        // changes.
        holder.viewUnderline.setVisibility(tagId == data.get(position).getCategory_id() ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model object is the event itself. position is the one captured when the row
                // was bound.
                OttoBus.getInstance().post(data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
        // Every row is rebound so that the old and the new selected rows both redraw.
        notifyDataSetChanged();
    }

    /**
     * Returns the first index whose category_id equals tagId, or -1 when ListUtils.isEmpty reports
     * the list empty or nothing matches. For example, ids [2, 4] with tagId 4 give 1.
     */
    public int getTagItemPosition() {
        if (ListUtils.isEmpty(data)) return -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCategory_id() == tagId) return i;
        }
        return -1;
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.view_underline)
        View viewUnderline;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
