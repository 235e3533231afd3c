/*
 * Shows the user's saved collections of three brain-music tracks, highlights the one that matches
 * current playback, and handles taps, reordering and pinning. The host pushes playback state
 * through setNowPlayIds, setPlay and setVolume, and any change triggers a full rebind.
 * onBindViewHolder compares each collection's tracks, flags and volumes against that state. A tap
 * either opens a purchase dialog for locked tracks, or resets track states in Realm and posts play
 * or pause events on OttoBus. movePosition and saveTopSelect reorder the list and assign
 * fractional sort keys.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.fenroren.commonlib.bean.PackagingFuncModel;
import com.ixlanex.brainmusic.model.PlayBrainCollect;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.LikeBrainManageDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LikeBrainAdapter extends RecyclerView.Adapter<LikeBrainAdapter.MyHolder> {

    private Activity context;
    private RealmList<BrainMusicCollect> data;
    /**
     * Formats prices with two decimals and at least one integer digit; for example, 12.5 becomes
     * "12.50" and 0.5 becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");
    private OnClickManageItemListener onClickManageItemListener;
    /**
     * Default Realm instance opened in the constructor and used for the transactions in
     * restoreModel and saveTopSelect.
     */
    private Realm realm;

    /**
     * Track IDs in the three playback slots, as last given to setNowPlayIds. -1 marks an empty
     * slot, and a row can only be highlighted when no slot is -1. Slot n pairs with volumeN and
     * isPlayN.
     */
    private int nowPlayId1 = -1;
    private int nowPlayId2 = -1;
    private int nowPlayId3 = -1;
    /**
     * Per-slot volume and playing flag, as last given to setVolume and setPlay, matched against
     * each collection's saved volumes and flags.
     */
    private float volume1 = 1.0f;
    private float volume2 = 1.0f;
    private float volume3 = 1.0f;
    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;

    public LikeBrainAdapter(Activity context, RealmList<BrainMusicCollect> data, OnClickManageItemListener onClickManageItemListener) {
        this.context = context;
        this.data = data;
        this.realm = Realm.getDefaultInstance();
        this.onClickManageItemListener = onClickManageItemListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent for layout params but not attached; RecyclerView
        // attaches it.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_like_brain_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        BrainMusicCollect collect = data.get(position);
        // Rows whose collection is null or has no tracks are left as they are, so a recycled
        // holder keeps what it last showed. Otherwise tracks 0, 1 and 2 are read, so every
        // non-empty collection must hold at least three.
        if (collect != null && !ListUtils.isEmpty(collect.getModels())) {
            // The "**" key path covers every layer. The callback reads the title's current text
            // color on each frame, so the animation always takes whatever color the title is given
            // below.
            holder.animPlayState.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
                @Override
                public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                    return new PorterDuffColorFilter(holder.tvCollectTitle.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                }
            });
            final MusicPlusBrainListModel model = collect.getModels().get(0);
            final MusicPlusBrainListModel model2 = collect.getModels().get(1);
            final MusicPlusBrainListModel model3 = collect.getModels().get(2);

            // 1: this collection is currently playing, 2: not playing (or paused)
            final int itemState;
            // Shows a one-based rank; position 0 displays "1".
            holder.tvCollectPosition.setText(String.valueOf(position + 1));
            // All three slots must be filled for any row to match; otherwise the plain style in
            // the outer else is used.
            if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {
                boolean isPlayingId, isPlayingId2, isPlayingId3;

                // For each of the collection's three tracks, this finds the slot holding its ID.
                // It then requires the collection's saved flag and volume for that track to equal
                // the slot's current ones; a track in no slot fails. Example: if track 0 has ID 7
                // and nowPlayId2 is 7, it matches only when collect.isPlay1() equals isPlay2 and
                // getVolume1() passes isSameVolume against volume2.
                if (nowPlayId1 == model.getId()) {
                    isPlayingId = collect.isPlay1() == isPlay1 && Utils.isSameVolume(volume1, collect.getVolume1());
                } else if (nowPlayId2 == model.getId()) {
                    isPlayingId = collect.isPlay1() == isPlay2 && Utils.isSameVolume(volume2, collect.getVolume1());
                } else if (nowPlayId3 == model.getId()) {
                    isPlayingId = collect.isPlay1() == isPlay3 && Utils.isSameVolume(volume3, collect.getVolume1());
                } else {
                    isPlayingId = false;
                }

                if (nowPlayId1 == model2.getId()) {
                    isPlayingId2 = collect.isPlay2() == isPlay1 && Utils.isSameVolume(volume1, collect.getVolume2());
                } else if (nowPlayId2 == model2.getId()) {
                    isPlayingId2 = collect.isPlay2() == isPlay2 && Utils.isSameVolume(volume2, collect.getVolume2());
                } else if (nowPlayId3 == model2.getId()) {
                    isPlayingId2 = collect.isPlay2() == isPlay3 && Utils.isSameVolume(volume3, collect.getVolume2());
                } else {
                    isPlayingId2 = false;
                }

                if (nowPlayId1 == model3.getId()) {
                    isPlayingId3 = collect.isPlay3() == isPlay1 && Utils.isSameVolume(volume1, collect.getVolume3());
                } else if (nowPlayId2 == model3.getId()) {
                    isPlayingId3 = collect.isPlay3() == isPlay2 && Utils.isSameVolume(volume2, collect.getVolume3());
                } else if (nowPlayId3 == model3.getId()) {
                    isPlayingId3 = collect.isPlay3() == isPlay3 && Utils.isSameVolume(volume3, collect.getVolume3());
                } else {
                    isPlayingId3 = false;
                }

                // A row is highlighted only when all three tracks match. The animation then runs
                // if any slot is playing and pauses otherwise, and itemState records which, so a
                // tap can toggle.
                if (isPlayingId && isPlayingId2 && isPlayingId3) {
                    holder.tvCollectTitle.setTextColor(Color.parseColor("#4B90E2"));
                    holder.tvCollectPosition.setVisibility(View.INVISIBLE);
                    holder.animPlayState.setVisibility(View.VISIBLE);
                    if (isPlay1 || isPlay2 || isPlay3) {
                        holder.animPlayState.playAnimation();
                        itemState = 1;
                    } else {
                        holder.animPlayState.pauseAnimation();
                        itemState = 2;
                    }

                } else {
                    itemState = 2;
                    // The title takes the position label's text color, which undoes any highlight
                    // left on a recycled holder; cancelAnimation stops a run left from an earlier
                    // bind.
                    holder.tvCollectTitle.setTextColor(holder.tvCollectPosition.getCurrentTextColor());
                    holder.tvCollectPosition.setVisibility(View.VISIBLE);
                    holder.animPlayState.setVisibility(View.GONE);
                    holder.animPlayState.cancelAnimation();
                }
            } else {
                itemState = 2;
                holder.tvCollectTitle.setTextColor(holder.tvCollectPosition.getCurrentTextColor());
                holder.tvCollectPosition.setVisibility(View.VISIBLE);
                holder.animPlayState.setVisibility(View.GONE);
                holder.animPlayState.cancelAnimation();
            }


            // Each icon is requested at 60x60 pixels, with a placeholder image shown while it
            // loads.
            Glide.with(context).load(model.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon1);
            Glide.with(context).load(model2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon2);
            Glide.with(context).load(model3.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon3);

            // Falls back to the default title string when the description is null or empty.
            holder.tvCollectTitle.setText(TextUtils.isEmpty(collect.getCollectDesc()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());

            holder.iconCollectMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the bound position. Each callback maps it back through data
                    // to the collection, then forwards it to the adapter's listener, which may be
                    // null.
                    LikeBrainManageDialog dialog = new LikeBrainManageDialog(context, position, data.get(position).getCollectDesc(), new LikeBrainManageDialog.OnClickManageItemListener() {
                        @Override
                        public void onClickShare(int position) {
                            if (onClickManageItemListener != null) {
                                onClickManageItemListener.onClickShare(data.get(position));
                            }
                        }

                        @Override
                        public void onClickSetTop(int position) {
                            if (onClickManageItemListener != null) {
                                onClickManageItemListener.onClickSetTop(data.get(position));
                            }
                        }

                        @Override
                        public void onClickRename(int position) {
                            if (onClickManageItemListener != null) {
                                onClickManageItemListener.onClickRename(data.get(position));
                            }
                        }

                        @Override
                        public void onClickAddToPlayList(int position) {
                            if (onClickManageItemListener != null) {
                                onClickManageItemListener.onClickAddToPlayList(data.get(position));
                            }
                        }

                        @Override
                        public void onClickDelete(int position) {
                            if (onClickManageItemListener != null) {
                                onClickManageItemListener.onClickDelete(data.get(position));
                            }
                        }
                    });
                    dialog.show();
                }
            });

            // The listener captures position and itemState from this bind; the rebind after each
            // state change keeps both current.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A collection counts as locked when any of its three tracks has needcoin "1"
                    // and noneNormalUrl() returns true.
                    if (("1".equals(data.get(position).getModels().get(0).getNeedcoin()) && data.get(position).getModels().get(0).noneNormalUrl())
                            || ("1".equals(data.get(position).getModels().get(1).getNeedcoin()) && data.get(position).getModels().get(1).noneNormalUrl())
                            || ("1".equals(data.get(position).getModels().get(2).getNeedcoin()) && data.get(position).getModels().get(2).noneNormalUrl())) {

                        // Keeps only the locked tracks. For example, if tracks 0 and 2 are locked,
                        // the label counts 2 and the summary numbers them 1 and 2.
                        RealmList<MusicPlusBrainListModel> unlockList = new RealmList<>();
                        for (MusicPlusBrainListModel temp : data.get(position).getModels()) {
                            if ("1".equals(temp.getNeedcoin()) && temp.noneNormalUrl()) {
                                unlockList.add(temp);
                            }
                        }

                        String containsMusicCount = "包含" + unlockList.size() + "个SQ音频";
                        StringBuilder containsMusic = new StringBuilder();

                        // Prices are parsed with Float.parseFloat, so a non-numeric price string
                        // throws NumberFormatException here. Example: prices "6" and "3.5" sum to
                        // 9.5, shown as "9.50".
                        float price = 0;
                        float priceOrigin = 0;
                        List<PackagingFuncModel> funcModels = new ArrayList<>();
                        for (int i = 0; i < unlockList.size(); i++) {
                            // Each locked track's function type and ID go into funcModels, which
                            // is passed to the dialog as JSON.
                            funcModels.add(new PackagingFuncModel(unlockList.get(i).getFunc_type(), unlockList.get(i).getFunc_id()));
                            price += Float.parseFloat(unlockList.get(i).getPrice());
                            priceOrigin += Float.parseFloat(unlockList.get(i).getPrice_origin());
                            containsMusic.append(i + 1).append(".").append(unlockList.get(i).getMusicdesc()).append(" ").append(" ");
                        }

                        new PayGoodsDialog(context, context, 2, "", "VIP组合", df.format(price), df.format(priceOrigin), null, null, null, containsMusicCount, containsMusic.toString(), JSON.toJSONString(funcModels))
                                .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                                    @Override
                                    public void unlockSuccess() {
                                        // After a successful unlock the brain list is reloaded,
                                        // and rows are rebound only once that load finishes.
                                        FenroRenUtils.initBrainList(context, new FenroRenUtils.LoadBrainListListener() {
                                            @Override
                                            public void onFinish() {
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }).show();

                    } else {

                        // Before playing or pausing, any of the three tracks with item state 1 is
                        // reset in Realm.
                        restoreModel(data.get(position).getModels().get(0), data.get(position).getModels().get(1), data.get(position).getModels().get(2));

                        // itemState 1 means this row is the one playing, so the tap pauses
                        // everything; otherwise the collection is sent for playback. The highlight
                        // moves only when the host reports new state through the setters.
                        if (itemState == 1) {
                            OttoBus.getInstance().post("MusicPlusBrainPauseAll");
                            notifyDataSetChanged();
                        } else if (itemState == 2) {
                            playModel(data.get(position));
                            notifyDataSetChanged();
                        }
                    }

                }
            });
        }
    }

    /**
     * Posts the collection as a PlayBrainCollect event, then the "playCollectItem" string; OttoBus
     * subscribers handle the playback itself.
     */
    private void playModel(BrainMusicCollect collect) {
        OttoBus.getInstance().post(new PlayBrainCollect(collect));
        OttoBus.getInstance().post("playCollectItem");
    }

    /**
     * Each track with itemState 1 is set to 0, flagged needSync and written with insertOrUpdate,
     * all inside one transaction. "reloadBrainList" is posted after the commit, and only if at
     * least one track changed.
     */
    private void restoreModel(MusicPlusBrainListModel model, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3) {
        realm.beginTransaction();
        boolean anyRestore = false;
        if (model.getItemState() == 1) {
            model.setItemState(0);
            model.setNeedSync(true);
            realm.insertOrUpdate(model);
            anyRestore = true;
        }

        if (model2.getItemState() == 1) {
            model2.setItemState(0);
            model2.setNeedSync(true);
            realm.insertOrUpdate(model2);
            anyRestore = true;
        }

        if (model3.getItemState() == 1) {
            model3.setItemState(0);
            model3.setNeedSync(true);
            realm.insertOrUpdate(model3);
            anyRestore = true;
        }

        realm.commitTransaction();
        if (anyRestore) {
            OttoBus.getInstance().post("reloadBrainList");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields are filled by the generated ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.anim_play_state)
        LottieAnimationView animPlayState;
        @Bind(R.id.tv_collect_position)
        TextView tvCollectPosition;
        @Bind(R.id.layout_item_color_and_play_state)
        RelativeLayout layoutItemColorAndPlayState;
        @Bind(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @Bind(R.id.img_collect_icon1)
        ImageView imgCollectIcon1;
        @Bind(R.id.img_collect_icon2)
        ImageView imgCollectIcon2;
        @Bind(R.id.img_collect_icon3)
        ImageView imgCollectIcon3;
        @Bind(R.id.icon_collect_more)
        IconTextView iconCollectMore;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Takes exactly three volumes, one per slot; null or any other count is ignored. Values are
     * compared with exact float equality, and the list rebinds only when one differs.
     */
    public void setVolume(float... volumes) {
        if (volumes != null && volumes.length == 3) {
            boolean hanChange = false;
            if (volume1 != volumes[0]) {
                volume1 = volumes[0];
                hanChange = true;
            }
            if (volume2 != volumes[1]) {
                volume2 = volumes[1];
                hanChange = true;
            }
            if (volume3 != volumes[2]) {
                volume3 = volumes[2];
                hanChange = true;
            }
            if (hanChange) {
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Same contract as setVolume, for the three playing flags.
     */
    public void setPlay(boolean... plays) {
        if (plays != null && plays.length == 3) {
            boolean hanChange = false;
            if (isPlay1 != plays[0]) {
                isPlay1 = plays[0];
                hanChange = true;
            }
            if (isPlay2 != plays[1]) {
                isPlay2 = plays[1];
                hanChange = true;
            }
            if (isPlay3 != plays[2]) {
                isPlay3 = plays[2];
                hanChange = true;
            }
            if (hanChange) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Same contract for the three slot IDs. Passing -1 in any slot removes the highlight from
     * every row at the next bind.
     */
    public void setNowPlayIds(int... ids) {
        if (ids != null && ids.length == 3) {
            boolean hanChange = false;
            if (nowPlayId1 != ids[0]) {
                nowPlayId1 = ids[0];
                hanChange = true;
            }
            if (nowPlayId2 != ids[1]) {
                nowPlayId2 = ids[1];
                hanChange = true;
            }
            if (nowPlayId3 != ids[2]) {
                nowPlayId3 = ids[2];
                hanChange = true;
            }
            if (hanChange) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Moves the item at fromPosition to toPosition and gives it an indexFloat between the keys
     * around the target, marking it needSync. It does not notify the adapter.
     */
    public void movePosition(int fromPosition, int toPosition) {
        float startIndex, endIndex;
        // For an interior target, moving down uses the target and the item after it, and moving up
        // uses the target and the item before it. Example: with keys 1, 2, 3, 4, moving index 0 to
        // 2 gives (3+4)/2 = 3.5.
        if (toPosition > 0 && toPosition < data.size() - 1) {
            startIndex = data.get(toPosition).getIndexFloat();
            if (fromPosition < toPosition) {
                endIndex = data.get(toPosition + 1).getIndexFloat();
            } else {
                endIndex = data.get(toPosition - 1).getIndexFloat();
            }
        } else if (toPosition == 0) {
            startIndex = data.get(toPosition).getIndexFloat() / 2.0f;
            endIndex = data.get(toPosition).getIndexFloat();
        } else {
            startIndex = data.get(toPosition).getIndexFloat();
            endIndex = data.get(toPosition).getIndexFloat() + 1;
        }

        data.get(fromPosition).setIndexFloat((startIndex + endIndex) / 2.0f);
        data.get(fromPosition).setNeedSync(true);
        // The adjacent swaps shift every item between the two positions by one and leave the moved
        // item at toPosition.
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
     * Moves every checked collection to the top inside one Realm transaction, then posts
     * "likeBrainListUpdate". The adapter itself is not notified here.
     */
    public void saveTopSelect() {
        realm.beginTransaction();
        saveTop();
        realm.commitTransaction();
        OttoBus.getInstance().post("likeBrainListUpdate");
    }

    /**
     * Finds the first checked item, unchecks it, moves it to position 0 and restarts the scan;
     * unchecking ensures the recursion ends. Later items end above earlier ones: with items
     * checked at 2 and 4, the one from 4 ends at 0 and the one from 2 at 1. Lists of zero or one
     * item are left alone.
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
        }
    }

    /**
     * Callbacks from a row's manage dialog, each given the collection at that row's bound
     * position.
     */
    public interface OnClickManageItemListener {
        void onClickShare(BrainMusicCollect collect);

        void onClickSetTop(BrainMusicCollect collect);

        void onClickRename(BrainMusicCollect collect);

        void onClickAddToPlayList(BrainMusicCollect collect);

        void onClickDelete(BrainMusicCollect collect);
    }
}
