/*
 * Shows the entries of a RealmList as a numbered list, marks the row being played with a Lottie
 * animation, and lets the user pin rows to the top or remove them. onBindViewHolder fills each row
 * and wires three click targets: the row posts a LikeHumanClickItem on the Otto bus, the more icon
 * opens LikeHumanItemManageDialog, and the tag opens BrainMusicActivity for the row's category.
 * Dialog choices set a row's check flag and call saveTopSelect or deleteSelect. Each of these runs
 * one Realm transaction over the checked rows and then posts a string event on the bus.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.LikeHumanClickItem;
import com.ixlanex.brainmusic.view.LikeHumanItemManageDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;

public class LikeHumanAdapter extends RecyclerView.Adapter<LikeHumanAdapter.MyHolder> {
    private Context context;
    /**
     * movePosition derives new likeIndex values from neighbouring rows in this list, so it relies
     * on the list being sorted by ascending likeIndex.
     */
    private RealmList<HumanListModel> data;
    /**
     * Holds a Realm only during deleteSelect or saveTopSelect. Each of them opens it with
     * getDefaultInstance and closes it before returning.
     */
    private Realm realm;
    /**
     * -1 matches no row until setPlayingId is called, unless a row's id is -1, so at first no row
     * animates.
     */
    private int playingId = -1;
    private boolean isPlay = false;

    public LikeHumanAdapter(Context context, RealmList<HumanListModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_like_human, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvLikeTitle.setText(data.get(position).getMusicdesc());
        holder.tvLikeTag.setText("#" + data.get(position).getCategory_info().getCategory_name() + "#");
        holder.tvLikeIndex.setText(String.valueOf(position+1));
        // On every frame the whole animation is tinted with the index text's current colour,
        // because KeyPath "**" matches all layers. This keeps the animation the same colour as the
        // number it replaces.
        holder.animPlayState.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(holder.tvLikeIndex.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                    }
                }
        );
        // Only the row whose id equals playingId can animate, and only while isPlay is true. Every
        // other case shows the index and hides the animation with GONE. Both branches must do this
        // because a recycled holder may still show an earlier row's animation.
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
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OttoBus.getInstance().post(new LikeHumanClickItem(data.get(position)));
            }
        });
        holder.iconLikeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each dialog callback marks the reported row as checked and then calls a bulk
                // method, which acts on every checked row, not only this one.
                new LikeHumanItemManageDialog(context, position, data.get(position).getMusicdesc(), new LikeHumanItemManageDialog.OnClickManageItemListener() {
                    @Override
                    public void onClickSetTop(int position) {
                        data.get(position).setCheck(true);
                        saveTopSelect();
                    }

                    @Override
                    public void onClickDelete(int position) {
                        data.get(position).setCheck(true);
                        deleteSelect();
                    }
                }).show();
            }
        });
        holder.tvLikeTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, BrainMusicActivity.class).putExtra("jumpPage", 1).putExtra("category_id", data.get(position).getCategory_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each of the two setters rebinds all rows only when its value actually changes, so repeating
     * the same id or flag causes no refresh.
     */
    public void setPlayingId(int id) {
        if (id != playingId) {
            playingId = id;
            notifyDataSetChanged();
        }
    }

    public void setPlay(boolean play) {
        if (play != isPlay) {
            isPlay = play;
            notifyDataSetChanged();
        }
    }

    /**
     * Sets likeIndex to 0 and needSyncLike to true on every checked row and writes it with
     * insertOrUpdate, all in one transaction. Rows stay in data, and their check flags are left as
     * they are. The event is posted after commit and close.
     */
    public void deleteSelect() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setLikeIndex(0);
                data.get(i).setNeedSyncLike(true);
                realm.insertOrUpdate(data.get(i));
            }
        }
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("deleteHumanLikeAndReload");
    }

    /**
     * Moves a row and gives it the midpoint of startIndex and endIndex as its likeIndex. With
     * indexes 1,2,3,4, moving row 3 to slot 1 takes 2 and, because the row moves up, 1, which
     * gives 1.5. Moving a row to slot 0 gives (0.5+1)/2 = 0.75. Moving row 0 to the last slot
     * takes 4 and 5, which gives 4.5. Nothing here notifies the adapter or opens a transaction.
     */
    public void movePosition(int fromPosition, int toPosition) {
        float startIndex, endIndex;
        if (toPosition > 0 && toPosition < data.size() - 1) {
            startIndex = data.get(toPosition).getLikeIndex();
            if (fromPosition < toPosition) {
                endIndex = data.get(toPosition + 1).getLikeIndex();
            } else {
                endIndex = data.get(toPosition - 1).getLikeIndex();
            }
        } else if (toPosition == 0) {
            startIndex = data.get(toPosition).getLikeIndex() / 2;
            endIndex = data.get(toPosition).getLikeIndex();
        } else {
            startIndex = data.get(toPosition).getLikeIndex();
            endIndex = data.get(toPosition).getLikeIndex() + 1;
        }
        data.get(fromPosition).setLikeIndex((startIndex + endIndex) / 2);
        data.get(fromPosition).setNeedSyncLike(true);
        // Adjacent swaps shift the rows in between by one place and keep their relative order,
        // which a single swap of the two ends would not.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition ; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition ; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
    }

    public void saveTopSelect() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        saveTop();
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("likeHumanListUpdate");
    }

    /**
     * Each pass finds the first checked row, clears its flag, moves it to slot 0 and starts over.
     * So with checked rows at 2 and 4, the row from 4 ends on top. It stops when no checked row is
     * left. Lists with zero or one row are not touched, and that includes their flags.
     */
    private void saveTop() {
        if (!ListUtils.isEmpty(data) && data.size() > 1) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isCheck()) {
                    data.get(i).setCheck(false);
                    movePosition(i, 0);
                    saveTop();
                    return;
                }
            }
        } else {
            return;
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
}
