/*
 * Lists help questions, each row showing a two-digit number, a title and a description. Tapping a
 * row opens its link through the router's web view route. setData replaces the list and rebinds
 * everything.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HelpModel;

import java.util.ArrayList;
import java.util.List;

public class NewHelpListAdapter extends RecyclerView.Adapter<NewHelpListAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before setData, which stores the caller's list itself.
     */
    private List<HelpModel> data = new ArrayList<>();

    public void setData(List<HelpModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_help_question, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HelpModel userInfoList = data.get(position);
        holder.tvItemTitle.setText(userInfoList.getTitle());
        holder.tvItemSubTitle.setText(userInfoList.getDesc());
        // Numbers count from 1 and are padded to two digits: position 0 shows '01' and position 9
        // shows '10'.
        holder.tvNumber.setText(position + 1 > 9 ? String.valueOf(position + 1) : "0" + String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link travels as the 'webViewUrl' string extra of the '/web/webview' route.
                ARouter.getInstance().build("/web/webview").withString("webViewUrl", userInfoList.getLink()).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Its three TextViews are filled by ButterKnife.bind in the constructor.
     */
    final class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemTitle;
        TextView tvItemSubTitle;
        TextView tvNumber;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
