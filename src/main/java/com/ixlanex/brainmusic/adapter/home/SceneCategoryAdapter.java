/*
 * Shows scene categories as pages of up to three entries. Each outer row holds a vertical inner
 * RecyclerView, and every bind builds a fresh SceneCategoryInnerItemAdapter filled with that
 * page's slice of the flat list. The dark-mode flag is handed to the inner adapter on each bind.
 */
package com.ixlanex.brainmusic.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.home.SceneCategoryItem;

import java.util.ArrayList;
import java.util.List;

public class SceneCategoryAdapter extends RecyclerView.Adapter<SceneCategoryAdapter.SceneCategoryViewHolder> {
    private List<SceneCategoryItem> mSceneCategoryItems = new ArrayList<>();
    private boolean darkMode = false;

    @Override
    public SceneCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_scene_vp_item, parent, false);
        return new SceneCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SceneCategoryViewHolder holder, int position) {
        final SceneCategoryInnerItemAdapter innerItemAdapter = new SceneCategoryInnerItemAdapter();
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.mRecyclerView.setAdapter(innerItemAdapter);

        List<SceneCategoryItem> splitData = new ArrayList<>();
        // Page p covers indexes 3p to 3p+2. With 7 items, page 2 starts at index 6, and the size
        // checks stop it there, so that last page holds one entry.
        splitData.add(mSceneCategoryItems.get(position * 3));
        if (mSceneCategoryItems.size() > position * 3 + 1) {
            splitData.add(mSceneCategoryItems.get(position * 3 + 1));
        }
        if (mSceneCategoryItems.size() > position * 3 + 2) {
            splitData.add(mSceneCategoryItems.get(position * 3 + 2));
        }
        innerItemAdapter.setDarkMode(darkMode);
        innerItemAdapter.setData(splitData);
    }

    @Override
    public int getItemCount() {
        // Rounds up so a partial final page still counts: 7 items give ceil(2.33) = 3 pages, 6
        // give 2, and an empty list gives 0.
        return (int) Math.ceil(mSceneCategoryItems.size() / 3.0f);
    }

    public void setData(List<SceneCategoryItem> sceneCategoryItems) {
        // The caller's list is kept by reference, not copied, so later changes to it appear at the
        // next bind.
        this.mSceneCategoryItems = sceneCategoryItems;
        notifyDataSetChanged();
    }
    /**
     * There is no notify here, so a change only reaches the inner adapters when rows are next
     * bound, for example after setData.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public class SceneCategoryViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;

        public SceneCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rv_scene_inner_item);
        }
    }
}
