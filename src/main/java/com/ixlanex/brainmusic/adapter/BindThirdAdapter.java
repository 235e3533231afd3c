/*
 * Shows one title and switch per NewBindAccountModel, with the switch state taken from isCheck.
 * Tapping a switch does not change the model; it only reports that row's type to the
 * OnItemClickListener. The list is replaced whole through setData, which keeps the caller's list
 * and redraws every row.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.NewBindAccountModel;

import java.util.ArrayList;
import java.util.List;

public class BindThirdAdapter extends RecyclerView.Adapter<BindThirdAdapter.BindThirdHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty so the adapter shows no rows before setData is called.
     */
    private List<NewBindAccountModel> mNewBindAccountModels = new ArrayList<>();



    @NonNull
    @Override
    public BindThirdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindThirdHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_bind_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindThirdHolder holder, final int position) {
        holder.mTextView.setText(mNewBindAccountModels.get(position).getTitle());
        holder.mSwitchCompat.setChecked(mNewBindAccountModels.get(position).isCheck());
        // A click, not a checked-change listener, is used, so setChecked during binding never
        // reports a tap. The switch toggles itself visually while the model keeps its old value
        // until new data is set.
        holder.mSwitchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(mNewBindAccountModels.get(position).getType());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mNewBindAccountModels.size();
    }

    class BindThirdHolder extends RecyclerView.ViewHolder{

        private  TextView mTextView;
        private SwitchCompat mSwitchCompat;

        public BindThirdHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up directly here rather than through ButterKnife.
            mTextView = (TextView) itemView.findViewById(R.id.tv_title);
            mSwitchCompat = (SwitchCompat) itemView.findViewById(R.id.switch_tone);
        }
    }

    public void setOnItemClickListener (OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stores the given list itself rather than a copy. A null list would make getItemCount throw.
     */
    public void setData(List<NewBindAccountModel> newBindAccountModels) {
        this.mNewBindAccountModels = newBindAccountModels;
        notifyDataSetChanged();
    }

    /**
     * Receives the type of the row whose switch was tapped.
     */
    public interface OnItemClickListener {
        void onClickItem(int type);
    }

}
