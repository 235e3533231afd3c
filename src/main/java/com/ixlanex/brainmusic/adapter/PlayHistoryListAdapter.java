/*
 * Lists PlayHistory entries as numbered rows and hands a tapped entry's ids to
 * FenroRenUtils.dealFuncTypeAndId. onCreateViewHolder inflates item_play_history, and the holder
 * binds its views with ButterKnife. onBindViewHolder fills the text and attaches a click listener
 * for that row. The Realm list is read on each bind and each click, and its size drives
 * getItemCount.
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

public class PlayHistoryListAdapter extends RecyclerView.Adapter<PlayHistoryListAdapter.MyHolder>{

    private Context context;
    private RealmList<PlayHistory> data;

    public PlayHistoryListAdapter(Context context, RealmList<PlayHistory> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_play_history,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        // Row numbers are one-based: position 0 shows 1.
        myHolder.tvPosition.setText(String.valueOf(position+1));
        // Entries whose func type is 29 get a fixed suffix after the title; any other type shows
        // the title alone.
        myHolder.tvSearchItem.setText(
                data.get(position).getTitle() +
                        (data.get(position).getFunc_type()
                                == 29 ? "的哄睡故事" : ""));

        // The listener captures the position from this bind, so a click reads whatever entry sits
        // at that index when the click happens.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the entry at the position captured at bind time and passes all of its ids
                // to FenroRenUtils.dealFuncTypeAndId.
                FenroRenUtils.dealFuncTypeAndId(context,
                        data.get(position).getFunc_id(),
                        data.get(position).getFunc_type(),
                        data.get(position).getTitle(),
                        data.get(position).getTag_id(),
                        data.get(position).getFunc_id2(),
                        data.get(position).getFunc_id3());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_search_item)
        TextView tvSearchItem;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
