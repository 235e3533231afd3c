package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ImageTextModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Static explore tiles. Each model supplies a background color int, text and an image resource id.
 */
public class SleepAidTypeExploreAdapter extends RecyclerView.Adapter<SleepAidTypeExploreAdapter.MyHolder> {

    private List<ImageTextModel> mImageTextModels = new ArrayList<>();
    private NapTypeAdapter.OnItemClickListener mOnItemClickListener;
    private boolean mDarkMode;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_aid_explore_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        // getBgColor is passed straight to setBgColor with no parsing.
        myHolder.mBackgroundRoundCornerRelativeLayout.setBgColor(mImageTextModels.get(position).getBgColor());
        myHolder.mNameTextView.setText(mImageTextModels.get(position).getText());
        // In dark mode the text is white at alpha 0xb3 (179/255, about 70%). In light mode it uses
        // alpha 0xcc (204/255, 80%).
        myHolder.mNameTextView.setTextColor(Color.parseColor(mDarkMode ? "#b3ffffff" : "#cc161731"));
        myHolder.mImageView.setImageResource(mImageTextModels.get(position).getImage());
        // The alpha is set in both branches, so a recycled holder never keeps the dark-mode value.
        myHolder.mImageView.setAlpha(mDarkMode ? 0.8f : 1f);
        // Clicks report the bind-time position, not an item id.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageTextModels.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RoundCornerRelativeLayout mBackgroundRoundCornerRelativeLayout;
        TextView mNameTextView;
        ImageView mImageView;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Copies the caller's list and applies darkMode in the same full refresh.
     */
    public void setData(List<ImageTextModel> exploreSleepAidModels, boolean darkMode) {
        mImageTextModels.clear();
        mImageTextModels.addAll(exploreSleepAidModels);
        mDarkMode = darkMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(NapTypeAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
