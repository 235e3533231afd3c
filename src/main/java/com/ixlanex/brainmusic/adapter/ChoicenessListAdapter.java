/*
 * Lists ChoicenessListModel entries, each row showing a title, a bracketed volume label and a
 * start-to-end date range. A tap opens ChoicenessInfoActivity for that entry. The adapter only
 * reads the list it was given, and ButterKnife binds the row views inside the holder.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ChoicenessListModel;
import com.ixlanex.brainmusic.ui.activity.ChoicenessInfoActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

public class ChoicenessListAdapter extends RecyclerView.Adapter<ChoicenessListAdapter.MyViewHolder> {

    private Context context;
    private List<ChoicenessListModel> data;
    private SimpleDateFormat simpleDateFormat;

    public ChoicenessListAdapter(Context context, List<ChoicenessListModel> data) {
        // The adapter creates one formatter and reuses it for both dates of every row.
        simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        this.context = context;
        this.data = data;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choiceness_list, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvChoicenessTitleEn.setText(data.get(position).getChoice_title());
        // The period is put into the str_choiceness_vol string, and the result is wrapped in
        // square brackets.
        holder.tvChoicenessTitleCn.setText("[" + context.getResources().getString(R.string.str_choiceness_vol, data.get(position).getChoice_period()) + "]");
        // Times are multiplied by 1000L, so they are read as seconds and turned into the
        // milliseconds that SimpleDateFormat expects. The long literal makes the product a long,
        // e.g. 3,000,000 becomes 3,000,000,000 without overflow.
        holder.imgChoicenessNumber.setText(
                simpleDateFormat.format(data.get(position).getChoice_start_time() * 1000L)
                        + " - " +
                        simpleDateFormat.format(data.get(position).getChoice_end_time() * 1000L));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole model is passed as a Serializable extra, so ChoicenessListModel must
                // implement Serializable or this cast throws when the row is tapped.
                bundle.putSerializable("article.choiceness.model", (Serializable) data.get(position));
                context.startActivity(
                        new Intent(context, ChoicenessInfoActivity.class)
                                .putExtras(bundle));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvChoicenessTitleEn;
        TextView tvChoicenessTitleCn;
        TextView imgChoicenessNumber;
        MyImageView imgNewTag;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
