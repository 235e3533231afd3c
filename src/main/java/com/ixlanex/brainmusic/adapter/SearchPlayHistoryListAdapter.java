/*
 * Shows play-history records as RecyclerView rows of a single title each. When the list is empty
 * it still reports one row, which holds placeholder text and a click that does nothing. Otherwise
 * each row shows the record title, and a click hands the record's function ids, type, title and
 * tag id to FenroRenUtils.dealFuncTypeAndId. ButterKnife fills the holder's title view when the
 * holder is built.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.PlayHistory;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.RealmList;

public class SearchPlayHistoryListAdapter extends RecyclerView.Adapter<SearchPlayHistoryListAdapter.MyHolder> {
    private Context context;
    private RealmList<PlayHistory> data;

    public SearchPlayHistoryListAdapter(Context context, RealmList<PlayHistory> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_list_search_play_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The empty case pairs with getItemCount returning 1, so position 0 is bound without
        // indexing the list; the empty listener replaces any handler left on a recycled row.
        if(data.size() == 0){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.tvHistoryItemTitle.setText("暂无历史播放记录");
        }else {
            // A fixed suffix is appended to the title only when func_type is 29.
            holder.tvHistoryItemTitle.setText(data.get(position).getTitle() + (data.get(position).getFunc_type() == 29 ? "的哄睡故事" : ""));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FenroRenUtils.dealFuncTypeAndId(context, data.get(position).getFunc_id(), data.get(position).getFunc_type(), data.get(position).getTitle(), data.get(position).getTag_id(), data.get(position).getFunc_id2(), data.get(position).getFunc_id3());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size() == 0 ? 1 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_history_item_title)
        TextView tvHistoryItemTitle;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
