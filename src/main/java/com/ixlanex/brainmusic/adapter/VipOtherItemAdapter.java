/*
 * Lists HelpModel entries by title, one text row each, and reports the id of a tapped entry
 * through ItemClickListener. setData swaps the list and refreshes every row. Each holder finds its
 * single text view with findViewById once, when it is created.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HelpModel;

import java.util.ArrayList;
import java.util.List;

public class VipOtherItemAdapter extends RecyclerView.Adapter<VipOtherItemAdapter.OtherViewHolder> {
    /**
     * Starts empty so the adapter can be attached to a RecyclerView before setData is called.
     */
    private List<HelpModel> mHelpModels = new ArrayList<>();
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The given list is stored as is; passing null would make getItemCount throw on the next
     * layout.
     */
    public void setData(List<HelpModel> helpModels) {
        this.mHelpModels = helpModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OtherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OtherViewHolder holder = new OtherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vip_other_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OtherViewHolder holder, final int position) {
        holder.mNameTextView.setText(mHelpModels.get(position).getTitle());
        // The click looks up the model by the position captured in this bind and sends the model's
        // id, not the position. Nothing happens when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    mItemClickListener.clickItem(mHelpModels.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHelpModels.size();
    }

    public class OtherViewHolder extends RecyclerView.ViewHolder{
        private TextView mNameTextView;
        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);
            mNameTextView = itemView.findViewById(R.id.tv_item_name);
        }
    }

    public interface ItemClickListener{
        void clickItem(int id);
    }
}
