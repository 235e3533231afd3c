/*
 * Lists five fixed nap-duration options with a single check mark. Tapping a row moves the
 * selection to it and rebinds every row. The selected position can be read and written from
 * outside.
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

import java.util.ArrayList;
import java.util.List;

public class NapTypeSelectAdapter extends RecyclerView.Adapter<NapTypeSelectAdapter.MyViewHolder> {

    private List<String> types;
    /**
     * Starts at 1, so "科学小盹（10分钟）" (10-minute nap) is checked and not position 0, "自定义时间" (custom
     * time).
     */
    private int mSelectPos = 1;

    /**
     * The order sets the positions that getSelectPos returns: 0 custom, then 10, 24, 40 and 90
     * minutes.
     */
    public NapTypeSelectAdapter() {
        types = new ArrayList<>();
        types.add("自定义时间");
        types.add("科学小盹（10分钟）");
        types.add("高效午休（24分钟）");
        types.add("差旅模式（40分钟）");
        types.add("完整午休（90分钟）");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_nap_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mNapTypeNameTextView.setText(types.get(position));
        // INVISIBLE keeps the check mark's space, so the names stay aligned whether or not a row
        // is selected.
        holder.mChooseImageView.setVisibility(mSelectPos == position ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // A full rebind is needed so that the previously checked row hides its mark; only one
            // position is ever stored.
            mSelectPos = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mChooseImageView;
        TextView mNapTypeNameTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getSelectPos(){
        return this.mSelectPos;
    }

    /**
     * Any int is accepted; a value outside 0–4 leaves no row checked.
     */
    public void setSelectPos(int mSelectPos){
        this.mSelectPos = mSelectPos;
        notifyDataSetChanged();
    }

}
