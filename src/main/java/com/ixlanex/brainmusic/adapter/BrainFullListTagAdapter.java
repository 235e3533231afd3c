/*
 * Renders brain tags as rows. One tag, chosen through setTagId, is drawn fully opaque with its
 * underline shown, and the others are dimmed. Tapping a row does not change the selection here: it
 * posts a ClickBrainTagEvent on the shared OttoBus with that tag and the isMainList flag.
 * getTagItemPosition maps the selected id back to a row index.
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
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.event.ClickBrainTagEvent;

import io.realm.RealmList;

public class BrainFullListTagAdapter extends RecyclerView.Adapter<BrainFullListTagAdapter.MyViewHolder> {

    /**
     * Id of the highlighted tag. It stays 0 until setTagId runs, so a tag whose tag_id is 0 starts
     * highlighted.
     */
    private int tagId;
    private Context context;
    private RealmList<BrainTagModel> data;
    /**
     * Copied into every click event so a subscriber can tell the two kinds of list apart.
     */
    private boolean isMainList;

    public BrainFullListTagAdapter(Context context, RealmList<BrainTagModel> data, boolean isMainList) {
        this.context = context;
        this.data = data;
        this.isMainList = isMainList;
    }

    @Override
    public BrainFullListTagAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrainFullListTagAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brain_full_list_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(BrainFullListTagAdapter.MyViewHolder holder, final int position) {
        // tag type 1 is the "all" tag
        holder.tvTag.setText(data.get(position).getTagTypeLocal() == 1 ? context.getString(R.string.str_tags_all) : data.get(position).getTag_name());
        // The highlight is matched by tag_id, not by position, so it stays on the same tag if the
        // row order changes.
        holder.tvTag.setAlpha(tagId == data.get(position).getTag_id() ? 1f : 0.5f);
        // INVISIBLE rather than GONE keeps the underline's space, so the row's layout does not
        // change when the selection moves.
        holder.viewUnderline.setVisibility(tagId == data.get(position).getTag_id() ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the row was bound, and the tag is read from
                // data at click time.
                OttoBus.getInstance().post(new ClickBrainTagEvent(data.get(position), isMainList));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
        // Every row is rebound because both the old and the new selected row must be redrawn.
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first tag whose tag_id equals tagId. It returns -1 when
     * ListUtils.isEmpty reports the list empty or no id matches. For example, ids [5, 7, 9] with
     * tagId 7 give 1.
     */
    public int getTagItemPosition() {
        if (ListUtils.isEmpty(data)) return -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTag_id() == tagId) return i;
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
            // Fills tvTag and viewUnderline from the inflated item view through the matching
            // ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
