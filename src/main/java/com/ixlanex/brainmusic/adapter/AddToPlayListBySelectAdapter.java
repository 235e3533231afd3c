/*
 * Lists playlists with a check mark on each so several can be picked. A tap flips the model's
 * check flag in the shared RealmList, tells the optional listener, and redraws that row. The check
 * state lives in the models rather than in the adapter, so the caller reads the choices back from
 * the same list.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;

import io.realm.RealmList;

public class AddToPlayListBySelectAdapter extends RecyclerView.Adapter<AddToPlayListBySelectAdapter.MyHolder> {
    private Context context;
    private RealmList<BrainPlayListRealmModel> data;
    private OnChechChangeListener onClickCheckChangeListener;

    public AddToPlayListBySelectAdapter( Context context, RealmList<BrainPlayListRealmModel> data, OnChechChangeListener onClickCheckChangeListener) {
        this.context = context;
        this.data = data;
        this.onClickCheckChangeListener = onClickCheckChangeListener;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_add_to_play_list_by_select, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tvPlayList.setText(data.get(position).getTitle());
        // The glyph is one of two fixed strings picked by isCheck, so it is worked out again on
        // every bind.
        holder.iconCheck.setIconText(data.get(position).isCheck()?"&#xe62a;":"&#xe629;");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, and the toggle reads and writes the
                // same element, so a second tap flips it back.
                data.get(position).setCheck(!data.get(position).isCheck());
                if (onClickCheckChangeListener != null) {
                    onClickCheckChangeListener.onCheckChange();
                }
                // Rebinding only this row updates its icon without redrawing the rest of the list.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_play_list)
        TextView tvPlayList;
        @Bind(R.id.icon_check)
        IconTextView iconCheck;

        public MyHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after each toggle and before the row is redrawn, with no details; the receiver
     * inspects the list itself.
     */
    public interface OnChechChangeListener {
        void onCheckChange();
    }
}
