/*
 * Lists the user's liked radios from a RealmList, marks the one that is playing, and handles
 * per-item pinning and deletion. onBindViewHolder compares each item's id with playingId and
 * isPlay to choose between the 1-based index and a Lottie animation. The "more" icon opens
 * LikeRadioItemManageDialog, which marks the chosen item's check flag and then calls saveTopSelect
 * or deleteSelect. Both open the default Realm, write inside one transaction, close it, and post a
 * string event on OttoBus so other code can reload. Ordering uses a float index per item:
 * movePosition gives the moved item a value between its new neighbours and swaps it into place in
 * the list.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.LikeRadioClickItem;
import com.ixlanex.brainmusic.model.LikeRadioRealmModel;
import com.ixlanex.brainmusic.view.LikeRadioItemManageDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;

public class LikeRadioAdapter extends RecyclerView.Adapter<LikeRadioAdapter.MyHolder> {

    private Context context;
    private RealmList<LikeRadioRealmModel> data;
    /**
     * -1 means no item is treated as playing until setPlayingId is called.
     */
    private int playingId = -1;
    private boolean isPlay = false;
    private Realm realm;

    public LikeRadioAdapter(Context context, RealmList<LikeRadioRealmModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_like_coax, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        holder.tvLikeTitle.setText(data.get(position).getName() + "");
        holder.tvLikeTag.setText("vol." + data.get(position).getVol());
        // Positions start at 0, so the first row shows 1.
        holder.tvLikeIndex.setText(String.valueOf(position + 1));
        // The animation shows only when this row is the playing item and playback is on. In every
        // other case the index is shown and the animation is cleared and hidden, so a recycled
        // holder never keeps a stale animation.
        if (data.get(position).getId() == playingId) {
            if (isPlay) {
                holder.tvLikeIndex.setVisibility(View.INVISIBLE);
                holder.animPlayState.setVisibility(View.VISIBLE);
                holder.animPlayState.playAnimation();
            } else {
                holder.tvLikeIndex.setVisibility(View.VISIBLE);
                holder.animPlayState.clearAnimation();
                holder.animPlayState.setVisibility(View.GONE);
            }
        } else {
            holder.tvLikeIndex.setVisibility(View.VISIBLE);
            holder.animPlayState.clearAnimation();
            holder.animPlayState.setVisibility(View.GONE);
        }
        holder.iconLikeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LikeRadioItemManageDialog(context, position, data.get(position).getName(), new LikeRadioItemManageDialog.OnClickManageItemListener() {
                    @Override
                    public void onClickSetTop(int pos) {
                        // Only the chosen item's check flag is set here; saveTopSelect and
                        // deleteSelect act on every checked item they find.
                        data.get(pos).setCheck(true);
                        saveTopSelect();
                    }

                    @Override
                    public void onClickDelete(int pos) {
                        data.get(pos).setCheck(true);
                        deleteSelect();
                    }
                }).show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is not handled here. The item is posted on OttoBus wrapped in
                // LikeRadioClickItem.
                OttoBus.getInstance().post(new LikeRadioClickItem(data.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Redraws all rows only when the id really changes, so repeated calls with the same id cost
     * nothing. setPlay follows the same rule.
     */
    public void setPlayingId(int playingId) {
        if (playingId != this.playingId) {
            this.playingId = playingId;
            notifyDataSetChanged();
        }
    }

    public void setPlay(boolean play) {
        if (play != this.isPlay) {
            this.isPlay = play;
            notifyDataSetChanged();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        LottieAnimationView animPlayState;
        TextView tvLikeIndex;
        RelativeLayout layoutItemColorAndPlayState;
        TextView tvLikeTitle;
        TextView tvLikeTag;
        IconTextView iconLikeMore;
        IconTextView iconLikeUnlock;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Items are not removed from the list. Each checked item gets itemState 1 and needSync true
     * and is written back through insertOrUpdate in one transaction. The
     * "deleteRadioLikeAndReload" event is posted after commit, so receivers see the saved state.
     */
    public void deleteSelect() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setItemState(1);
                data.get(i).setNeedSync(true);
                realm.insertOrUpdate(data.get(i));
            }
        }
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("deleteRadioLikeAndReload");
    }

    /**
     * Gives the moved item an index midway between its new neighbours, then shifts it to position
     * to with adjacent swaps. Example with indices 1,2,3,4: from 0 to 2 takes to's index 3 and the
     * next one, 4, giving 3.5. From 3 to 1 takes to's index 2 and the previous one, 1, giving 1.5.
     * saveTopSelect calls this inside a write transaction.
     */
    public void movePosition(int from, int to) {
        float a, b;
        if (to > 0 && to < data.size() - 1) {//中间部分
            a = data.get(to).getIndex();
            if (from < to) {
                b = data.get(to + 1).getIndex();
            } else {
                b = data.get(to - 1).getIndex();
            }
        } else if (to == 0) {//顶部
            a = data.get(to).getIndex() / 2f;
            b = data.get(to).getIndex();
        } else {//底部
            a = data.get(to).getIndex();
            b = data.get(to).getIndex() + 1;
        }
        data.get(from).setIndex((a + b) / 2f);
        data.get(from).setNeedSync(true);
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
    }

    /**
     * The whole reorder runs in a single transaction, and "likeRadioListUpdate" is posted only
     * after the commit and close.
     */
    public void saveTopSelect() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        saveTop();
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("likeRadioListUpdate");
    }

    /**
     * Each call moves the first checked item it finds to the top, clears that item's flag, and
     * starts the scan again. With checked items at positions 2 and 5, item 2 moves first, and item
     * 5 keeps its position and then moves above it, so the item found last ends up first. With
     * zero or one item it returns without clearing any flag.
     */
    private void saveTop() {
        if (ListUtils.isEmpty(data) || data.size() <= 1) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setCheck(false);
                movePosition(i, 0);
                saveTop();
                break;
            }
        }
    }
}
