/*
 * Lists liked coax items numbered from 1. For the item whose id equals playingId, the number is
 * swapped for a playing animation while isPlay is true. Each row's more icon opens
 * LikeCoaxItemManageDialog, whose two choices mark the row checked. Set-top then moves every
 * checked item to the front, and delete marks every checked item deleted. Each action runs inside
 * one Realm transaction and is followed by a string event on OttoBus. Order rests on each item's
 * index value: movePosition gives the moved item a value between its new neighbours and swaps it
 * into place in the list.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.LikeCoaxClickItem;
import com.ixlanex.brainmusic.model.LikeCoaxRealmModel;
import com.ixlanex.brainmusic.view.LikeCoaxItemManageDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;

public class LikeCoaxAdapter extends RecyclerView.Adapter<LikeCoaxAdapter.MyHolder> {
    /**
     * -1 matches no row unless some item has id -1, so by default no row shows the animation.
     */
    private int playingId=-1;
    private boolean isPlay=false;
    private Context context;
    private RealmList<LikeCoaxRealmModel> data;
    /**
     * Opened by deleteSelect and saveTopSelect for their write and closed after it.
     */
    private Realm realm;

    public LikeCoaxAdapter(Context context, RealmList<LikeCoaxRealmModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_like_coax, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tvLikeTitle.setText(data.get(position).getStar()+"的哄睡故事");
        holder.tvLikeTag.setText(""+data.get(position).getDesc());
        // Numbers are 1-based and follow list position, so they change when rows move.
        holder.tvLikeIndex.setText(String.valueOf(position+1));

        // Every branch sets the visibility of both the number and the animation. Holders are
        // recycled and may still show a previous row's playing state.
        if(data.get(position).getId()==playingId){
            if(isPlay){
                // INVISIBLE keeps the number's space so the row does not reflow while the
                // animation shows.
                holder.tvLikeIndex.setVisibility(View.INVISIBLE);
                holder.animPlayState.setVisibility(View.VISIBLE);
                holder.animPlayState.playAnimation();
            }else{
                holder.tvLikeIndex.setVisibility(View.VISIBLE);
                holder.animPlayState.clearAnimation();
                holder.animPlayState.setVisibility(View.GONE);
            }
        }else{
            holder.tvLikeIndex.setVisibility(View.VISIBLE);
            holder.animPlayState.clearAnimation();
            holder.animPlayState.setVisibility(View.GONE);
        }

        holder.iconLikeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the position the row was bound with and reports it back as
                // itemPosition.
                new LikeCoaxItemManageDialog(context, position, data.get(position).getStar()+"的哄睡故事", new LikeCoaxItemManageDialog.OnClickManageItemListener() {
                    @Override
                    public void onClickSetTop(int itemPosition) {
                        // saveTopSelect moves every checked item, so any other item still checked
                        // moves to the front as well.
                        data.get(itemPosition).setCheck(true);
                        saveTopSelect();
                    }

                    @Override
                    public void onClickDelete(int itemPosition) {
                        // deleteSelect acts on every checked item and leaves their check flags
                        // set.
                        data.get(itemPosition).setCheck(true);
                        deleteSelect();
                    }
                }).show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps the tapped item in a LikeCoaxClickItem event for OttoBus subscribers.
                OttoBus.getInstance().post(new LikeCoaxClickItem(data.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Rebinds all rows only when the id actually changes, so repeated calls with the same id cost
     * nothing.
     */
    public void setPlayingId(int playingId){
        if(playingId!=this.playingId){
            this.playingId=playingId;
            notifyDataSetChanged();
        }
    }

    /**
     * Uses the same change check as setPlayingId. The playing row is then redrawn with or without
     * its animation.
     */
    public void setPlay(boolean play){
        if(play!=isPlay){
            isPlay=play;
            notifyDataSetChanged();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.anim_play_state)
        LottieAnimationView animPlayState;
        @Bind(R.id.tv_like_index)
        TextView tvLikeIndex;
        @Bind(R.id.layout_item_color_and_play_state)
        RelativeLayout layoutItemColorAndPlayState;
        @Bind(R.id.tv_like_title)
        TextView tvLikeTitle;
        @Bind(R.id.tv_like_tag)
        TextView tvLikeTag;
        @Bind(R.id.icon_like_more)
        IconTextView iconLikeMore;
        @Bind(R.id.icon_like_unlock)
        IconTextView iconLikeUnlock;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Marks items deleted rather than removing them. Each checked item gets itemState 1 and
     * needSync true and is written with insertOrUpdate, while the adapter's list still holds it.
     * The setters run inside the transaction, as Realm requires for changes to managed objects.
     * Reloading is left to whoever handles "deleteCoaxLikeAndReload".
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
        OttoBus.getInstance().post("deleteCoaxLikeAndReload");
    }

    /**
     * Sets a new index on the item at fromPosition and moves it to toPosition by adjacent swaps.
     * It opens no transaction itself; saveTop calls it inside the one saveTopSelect opens. Both
     * positions must be valid indexes into data.
     */
    public void movePosition(int fromPosition, int toPosition) {
        // the moved item gets the mean of the two neighbouring indexes
        float newIndex = 0;
        // Middle target. With indexes [1, 2, 3, 4], moving from 0 to 2 averages 3 and 4 to 3.5,
        // and after the swaps the order is 2, 3, 3.5, 4. Moving from 3 to 1 averages 2 and 1 to
        // 1.5.
        if (toPosition > 0 && toPosition < data.size() - 1) {
            float topIndex = data.get(toPosition).getIndex();
            float lastIndex = fromPosition < toPosition ? data.get(toPosition + 1).getIndex() : data.get(toPosition - 1).getIndex();
            newIndex = (topIndex + lastIndex) / 2;
        } else if (toPosition == 0) {//移动到第一个
            // Gives three quarters of the first item's index, so 4 becomes 3. That value sorts
            // ahead of the first item only while its index is positive.
            newIndex = (data.get(toPosition).getIndex() / 2 + data.get(toPosition).getIndex()) / 2;
        } else {//移动到最后一个
            // Reached when toPosition is the last index. It averages that item's index with the
            // same index plus one, placing the moved item after it.
            newIndex = (data.get(toPosition).getIndex() + data.get(toPosition).getIndex() + 1) / 2;
        }

        data.get(fromPosition).setIndex(newIndex);
        data.get(fromPosition).setNeedSync(true);

        // Adjacent swaps shift every item between the two positions by one place while keeping
        // their relative order.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
    }

    /**
     * The moves and their index changes all happen inside one transaction. Afterwards
     * "likeCoaxListUpdate" tells subscribers the list changed.
     */
    public void saveTopSelect() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        saveTop();
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("likeCoaxListUpdate");
    }

    private void saveTop() {
        // With zero or one item there is nothing to reorder, so the list and the check flags are
        // left as they are.
        if (ListUtils.isEmpty(data) || data.size() <= 1) return;
        for (int i = 0; i < data.size(); i++) {
            // Each pass clears one flag, moves that item to the front, then rescans from the
            // start. With A and C checked in [A, B, C], A moves first and C second, ending as [C,
            // A, B]. The recursion depth grows with the number of checked items.
            if (data.get(i).isCheck()) {
                data.get(i).setCheck(false);
                movePosition(i, 0);
                saveTop();
                break;
            }
        }
    }

}
