/*
 * Lists permission actions as rows with a title and subtitle, whose text colors follow a dark-mode
 * flag. Row taps are reported by position to a listener typed as
 * OptimalUseAdapter.OnItemClickListener. setData replaces the contents of the adapter's own list
 * rather than adopting the caller's list.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.RomPermissionModel;

import java.util.ArrayList;
import java.util.List;

public class SetPermissionAdapter extends RecyclerView.Adapter<SetPermissionAdapter.PermissionHolderView> {
    private List<RomPermissionModel.Action> actions;
    private OptimalUseAdapter.OnItemClickListener mOnItemClickListener;
    private boolean darkMode;

    public SetPermissionAdapter(){
        // The field has no initializer, so it is always null here and a new list is always
        // created. The adapter owns that list from then on.
        if (actions == null){
            actions = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public PermissionHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PermissionHolderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_permission_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionHolderView holder, final int position) {
        holder.mTitleTextView.setText(actions.get(position).getName());
        // Dark mode uses BL1 for the title and BL1_a66 for the subtitle. Light mode uses BL5 and
        // BL5_a99. Both branches run on every bind, so recycled rows never keep stale colors.
        holder.mTitleTextView.setTextColor(holder.itemView.getResources().getColor(darkMode? R.color.BL1 : R.color.BL5));
        holder.mSubTitleTextView.setText(actions.get(position).getSubTitle());
        holder.mSubTitleTextView.setTextColor(holder.itemView.getResources().getColor(darkMode? R.color.BL1_a66 : R.color.BL5_a99));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. The position is the one captured at bind time.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    public void setOnItemClickListener(OptimalUseAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Copies the entries, so the caller may reuse or change its list afterwards. A null argument
     * throws in addAll after the old entries are already cleared.
     */
    public void setData(List<RomPermissionModel.Action> actions){
        this.actions.clear();
        this.actions.addAll(actions);
        notifyDataSetChanged();
    }

    /**
     * Notifies so every row rebinds and picks up the new colors.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        notifyDataSetChanged();
    }

    class PermissionHolderView extends RecyclerView.ViewHolder{
        private TextView mTitleTextView;
        private TextView mSubTitleTextView;

        public PermissionHolderView(@NonNull View itemView) {
            super(itemView);

            mTitleTextView = (TextView) itemView.findViewById(R.id.tv_title);
            mSubTitleTextView = (TextView) itemView.findViewById(R.id.tv_sub_title);

        }
    }
}
