/*
 * Lists RomPermissionModel.Action entries as rows, each with a title, a subtitle and either a
 * go-set button or a completed mark, depending on whether the action is already set. Callers
 * supply the list through one of the setData overloads, which can also switch the title colour for
 * a dark theme. A registered OnItemClickListener is told the row position when that row's go-set
 * button is tapped.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.RomPermissionModel;

import java.util.ArrayList;
import java.util.List;

public class OptimalUseAdapter extends RecyclerView.Adapter<OptimalUseAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before any setData. setData replaces this reference
     * with the caller's list rather than copying it.
     */
    private List<RomPermissionModel.Action> actions = new ArrayList<>();
    /**
     * Read on every bind: true gives white titles and false gives the c_161731 colour.
     */
    private boolean darkMode;

    public OptimalUseAdapter() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_list2, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mTitleTextView.setText(actions.get(position).getName());
        holder.mTitleTextView.setTextColor(holder.itemView.getResources().getColor(darkMode ? R.color.white : R.color.c_161731));
        // The go-set button and the completed mark are shown one at a time. A set action hides the
        // button with INVISIBLE, which keeps its space in the layout, and shows the mark; an unset
        // action does the reverse.
        holder.mGoSetTextView.setVisibility(actions.get(position).isSet() ? View.INVISIBLE : View.VISIBLE);
        holder.mSubTitleTextView.setText(actions.get(position).getSubTitle());
        holder.mCompleteImageView.setVisibility(actions.get(position).isSet() ? View.VISIBLE : View.INVISIBLE);
        // Taps are ignored while no listener is registered.
        holder.mGoSetTextView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    /**
     * Triggers a full redraw. The colour mode stays at whatever value was last given.
     */
    public void setData(List<RomPermissionModel.Action> actions) {
        this.actions = actions;
        notifyDataSetChanged();
    }

    /**
     * Same as setData, with the rows' titles in the dark or the light theme's text colour.
     */
    public void setData(List<RomPermissionModel.Action> actions, boolean darkMode) {
        // The flag is stored before setData, so the redraw that setData triggers already uses the
        // new colour.
        this.darkMode = darkMode;
        setData(actions);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleTextView;
        TextView mGoSetTextView;
        TextView mSubTitleTextView;
        ImageView mCompleteImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
