/*
 * Lists play lists in a RecyclerView whose rows are built in code rather than inflated. Each row
 * is a 56dp horizontal LinearLayout with a weighted title and the number of pieces. A tap starts
 * BrainPlayListActivity with the play list's id as the int extra "id". The list is held by
 * reference and must not be null.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.ui.activity.BrainPlayListActivity;

import java.util.List;

/**
 * The user's play lists on the liked-brain screen: title and number of pieces; a tap opens the
 * play list (BrainPlayListActivity with its id).
 */
public class LikeBrainPlayListMainAdapter extends RecyclerView.Adapter<LikeBrainPlayListMainAdapter.MyHolder> {

    private final Context context;
    private final List<BrainPlayListRealmModel> data;

    public LikeBrainPlayListMainAdapter(Context context, List<BrainPlayListRealmModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        BrainPlayListRealmModel item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        // A play list whose pieces list is null counts as 0.
        holder.tvCount.setText(String.valueOf(item.getPlayList() == null ? 0 : item.getPlayList().size()));
        // The id is copied when the row is bound, so a tap opens the play list the row showed at
        // that moment.
        final int id = item.getId();
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(context, BrainPlayListActivity.class).putExtra("id", id)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvCount;

        MyHolder(LinearLayout root) {
            super(root);
            int padding = ConverUtils.dp2px(16);
            // Set here because the row is not inflated into the parent: full width and 56dp tall,
            // with 16dp side padding.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConverUtils.dp2px(56)));
            root.setPadding(padding, 0, padding, 0);
            root.setGravity(Gravity.CENTER_VERTICAL);
            tvTitle = new TextView(root.getContext());
            // Width 0 with weight 1 lets the title fill the space left after the count, which
            // keeps its own width at the row's end.
            root.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tvCount = new TextView(root.getContext());
            root.addView(tvCount);
        }
    }
}
