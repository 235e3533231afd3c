/*
 * Shows saved three-track combinations (BrainMusicCollect entries in a RealmList) in a
 * RecyclerView. It marks the row that matches current playback and handles taps, long-press edit
 * and drag mode, a per-row popup menu, and downloads of missing audio. The owner pushes player
 * state through setNowPlayIds, setPlay and setVolume; any change forces a full rebind.
 * onBindViewHolder compares that state with each entry's own play flags and volumes. Most results
 * leave through OttoBus posts of strings or model objects. Reordering and batch actions write to
 * Realm in synchronous transactions on the adapter's own default instance, and they flag changed
 * entries with setNeedSync(true).
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModelCollect;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperViewHolder;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainMusicSet;
import com.ixlanex.brainmusic.model.DeleteBrainCollect;
import com.ixlanex.brainmusic.model.EditCollectModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.ui.activity.CollectEditActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observer;

/**
 * Also serves as the ItemTouchHelperAdapter, so drag gestures reach onItemMove, which reorders
 * data and persists the new order.
 */
public class MusicPlusBrainCollectRecyclerAdapter extends RecyclerView.Adapter<MusicPlusBrainCollectRecyclerAdapter.MyViewHolder>
        implements ItemTouchHelperAdapter {
    /**
     * Passed to mDragStartListener.onStartDrag so the listener can tell which list started the
     * drag.
     */
    public static final int RECYCLER_VIEW_ID = 848;

    /**
     * Set only by a long press. The touch listener starts a drag on ACTION_DOWN only while this is
     * true. onItemClear clears it, and so does leaving edit mode.
     */
    private boolean isDraging = false;

    private boolean isEditMode = false;
    /**
     * When false, long press does nothing, drags never start, and the tags-more button is
     * INVISIBLE rather than shown.
     */
    private boolean dragEnable = true;

    private Activity context;
    private RealmList<BrainMusicCollect> data;
    final private OnStartDragListener mDragStartListener;
    /**
     * A new popup is built on every tap of the tags-more button. The menu item handlers close it
     * through this field, so it always refers to the latest popup.
     */
    private EasyPopup menuPopup;
    /**
     * Optional. When it is null, popup placement treats the last visible position as 0.
     */
    private LinearLayoutManager layoutManager;

    public boolean isDragEnable() {
        return dragEnable;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    /**
     * Extra header and footer views. When both are null, every position is a normal row and
     * adapter positions equal data indexes.
     */
    private View mHeaderView;
    private View mFooterView;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 2;


    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == TYPE_HEADER&&mHeaderView!=null) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Keeps the caller's RealmList itself rather than a copy, so the swaps in onItemMove and the
     * flag changes below show up in the owner's list. The realm field is already set by its
     * initializer before this body runs.
     */
    public MusicPlusBrainCollectRecyclerAdapter(Activity context, RealmList<BrainMusicCollect> data, OnStartDragListener dragLlistener) {
        this.context = context;
        this.data = data;
        this.mDragStartListener = dragLlistener;
    }

    /**
     * Header and footer holders return before ButterKnife.bind, so their view fields stay null;
     * onBindViewHolder returns early for those types before touching any field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @Bind(R.id.img_item_download_progressbar)
        RoundCornerProgressBar progressBar;
        @Bind(R.id.tv_item_play_list_position)
        TextView tvItemPlayListPosition;
        @Bind(R.id.img_disc)
        RotateAnimationImageView imgDisc;
        @Bind(R.id.triangle_view_play_list)
        TriangleView triangleViewPlayList;
        @Bind(R.id.layout_cover_bg)
        RelativeLayout layoutCoverBg;
        @Bind(R.id.layout_item_play_list_cover)
        LinearLayout layoutItemPlayListCover;
        @Bind(R.id.tv_item_play_list_title)
        TextView tvItemPlayListTitle;
        @Bind(R.id.img_brain_1)
        ImageView imgBrain1;
        @Bind(R.id.img_brain_2)
        ImageView imgBrain2;
        @Bind(R.id.img_brain_3)
        ImageView imgBrain3;
        @Bind(R.id.img_tags_more)
        MyImageView imgTagsMore;
        @Bind(R.id.layout_item_alpha)
        RelativeLayout layoutItemAlpha;
        @Bind(R.id.layout_img_play_list_select)
        LinearLayout layoutCheck;
        @Bind(R.id.img_play_list_select)
        ImageView imgCheck;
        @Bind(R.id.img_drag)
        ImageView imgDrag;

        @Bind(R.id.layout_play_list_select_time)
        LinearLayout layoutPlayListSelectTime;
        @Bind(R.id.tv_item_play_list_timer)
        TextView tvItemPlayListTimer;


        public MyViewHolder(View itemView) {
            super(itemView);
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1.0f);
            setDraging(false);
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeats MyViewHolder's header and footer checks but binds no views.
     */
    private class ListHolder extends RecyclerView.ViewHolder {

        public ListHolder(View itemView) {
            super(itemView);
            //如果有头部，返回
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new MyViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new MyViewHolder(mFooterView);
        }
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_new, parent, false));
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        realm.beginTransaction();
        notifyItemMoved(fromPosition, toPosition);
        //handle数据
        //重新生成toPositon中的Index
        float toIndexBegin, toIndexEnd;
        // Example: moving from 1 to 3 with indexes [5,4,3,2,1] averages data[3]=2 and data[4]=1,
        // giving 1.5. Moving from 3 to 1 averages data[1]=4 and data[0]=5, giving 4.5.
        if (toPosition > 0 && toPosition < data.size() - 1) {
            //中间位置的各种情况
            toIndexBegin = data.get(toPosition).getIndexFloat();
            if (fromPosition < toPosition) {
                toIndexEnd = data.get(toPosition + 1).getIndexFloat();
            } else {
                toIndexEnd = data.get(toPosition - 1).getIndexFloat();
            }
        } else if (toPosition == 0) {
            //放在了最顶上(无论从哪个位置跳过来)
            toIndexBegin = data.get(toPosition).getIndexFloat();
            toIndexEnd = data.get(toPosition).getIndexFloat() + 1;
        } else {
            //toPosition == data.size() - 1
            toIndexBegin = data.get(toPosition).getIndexFloat() - 1;
            toIndexEnd = data.get(toPosition).getIndexFloat();
        }
        data.get(fromPosition).setIndexFloat((toIndexBegin + toIndexEnd) / 2);
        data.get(fromPosition).setNeedSync(true);

        //交换元素位置
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        realm.insertOrUpdate(data);
        realm.commitTransaction();
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onStartDrag() {


    }

    @Override
    public void onRelease() {

    }

    /**
     * Track ids loaded in the three player slots, with -1 meaning not set. A row can be marked as
     * playing only after all three are set through setNowPlayIds.
     */
    private int nowPlayId1 = -1;
    private int nowPlayId2 = -1;
    private int nowPlayId3 = -1;

    /**
     * Slot volumes and play flags as last reported by setVolume and setPlay. Each value is
     * compared against the entry's own value for the model found in that slot.
     */
    private float volume1 = 1;
    private float volume2 = 1;
    private float volume3 = 1;

    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;

    int minuteUnit = 60 * 1000;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        int newPosition;
        // 0 and 1 are TYPE_HEADER and TYPE_FOOTER, whose holders have no bound views.
        if (getItemViewType(position) == 0 || getItemViewType(position) == 1) {
            //头部或尾部
            return;
        }

        // Hidden on every bind, so a reused holder never keeps a visible timer.
        holder.layoutPlayListSelectTime.setVisibility(View.GONE);
        holder.tvItemPlayListTimer.setVisibility(View.GONE);

        // The adapter position shifts by one only when both a header and a footer exist; otherwise
        // it indexes data directly.
        if (mHeaderView != null && mFooterView != null) {
            newPosition = position - 1;
        } else {
            newPosition = position;
        }
        final BrainMusicCollect collect = data.get(newPosition);

        // Rows with no entry or no models return here, and the holder keeps whatever it showed
        // last.
        if (collect == null || ListUtils.isEmpty(collect.getModels())) {
            return;
        }
        holder.progressBar.setRadius(0);
        holder.progressBar.setProgressBackgroundColor(Color.TRANSPARENT);
        holder.progressBar.setProgressColor(Color.parseColor("#996F80A2"));
        holder.progressBar.setProgress(0);
        // Shows the 1-based adapter position; for example, position 0 shows "1".
        holder.tvItemPlayListPosition.setText(String.valueOf(position + 1));
        // Requires at least three models: get(1) or get(2) throws when there are fewer.
        final MusicPlusBrainListModel model = collect.getModels().get(0);
        final MusicPlusBrainListModel model2 = collect.getModels().get(1);
        final MusicPlusBrainListModel model3 = collect.getModels().get(2);
        Glide.with(context).load(model.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgBrain1);
        Glide.with(context).load(model2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgBrain2);
        Glide.with(context).load(model3.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgBrain3);
        // ColorUtils.countColor receives the three model colours together with this entry's play
        // flags and volumes; the same colour tints the background and the triangle centre.
        int color = getColor(model, model2, model3, collect.isPlay1(), collect.isPlay2(), collect.isPlay3(), collect.getVolume1(), collect.getVolume2(), collect.getVolume3());
        // A single empty state set matches every view state, so the tint applies regardless of
        // pressed or focused state.
        ColorStateList cl = new ColorStateList(new int[][]{new int[0]}, new int[]{color});
        ViewCompat.setBackgroundTintList(holder.layoutCoverBg, cl);
        holder.triangleViewPlayList.setCenterColor(color);
        holder.triangleViewPlayList.setProgress1(0.5f);
        holder.triangleViewPlayList.setProgress2(0.5f);
        holder.triangleViewPlayList.setProgress3(0.5f);
        holder.tvItemPlayListTitle.setText(TextUtils.isEmpty(collect.getCollectDesc()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());

        // Collects every model whose file is missing. A non-empty list halves the row's opacity,
        // and the click handler reuses the list to start downloads.
        final List<DownLoadModel> downLoadModels = new ArrayList<>();
        if (!model.isFileExist()) {
            downLoadModels.add(new DownLoadModel(model.getTrueMusicUrl(), model.getRealPath(), model.getTrueEtag()));
        }
        if (!model2.isFileExist()) {
            downLoadModels.add(new DownLoadModel(model2.getTrueMusicUrl(), model2.getRealPath(), model2.getTrueEtag()));
        }
        if (!model3.isFileExist()) {
            downLoadModels.add(new DownLoadModel(model3.getTrueMusicUrl(), model3.getRealPath(), model3.getTrueEtag()));
        }
        holder.itemView.setAlpha(ListUtils.isEmpty(downLoadModels) ? 1 : 0.5f);

        // For each model, find the player slot whose id equals the model's id. The model matches
        // only if this entry's play flag and volume for that model equal the slot's. A model found
        // in no slot stays false. Example: with slot ids (5,9,2), a first model with id 9 compares
        // collect.isPlay1() with isPlay2 and getVolume1() with volume2.
        if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {
            boolean isPlayingId = false;
            boolean isPlayingId2 = false;
            boolean isPlayingId3 = false;
            if (nowPlayId1 == model.getId()) {
                if (collect.isPlay1() != isPlay1 || !Utils.isSameVolume(volume1, collect.getVolume1())) {
                    isPlayingId = false;
                } else {
                    isPlayingId = true;
                }
            } else if (nowPlayId2 == model.getId()) {
                if (collect.isPlay1() != isPlay2 || !Utils.isSameVolume(volume2, collect.getVolume1())) {
                    isPlayingId = false;
                } else {
                    isPlayingId = true;
                }
            } else if (nowPlayId3 == model.getId()) {
                if (collect.isPlay1() != isPlay3 || !Utils.isSameVolume(volume3, collect.getVolume1())) {
                    isPlayingId = false;
                } else {
                    isPlayingId = true;
                }
            }
            if (nowPlayId1 == model2.getId()) {
                if (collect.isPlay2() != isPlay1 || !Utils.isSameVolume(volume1, collect.getVolume2())) {
                    isPlayingId2 = false;
                } else {
                    isPlayingId2 = true;
                }
            } else if (nowPlayId2 == model2.getId()) {
                if (collect.isPlay2() != isPlay2 || !Utils.isSameVolume(volume2, collect.getVolume2())) {
                    isPlayingId2 = false;
                } else {
                    isPlayingId2 = true;
                }
            } else if (nowPlayId3 == model2.getId()) {
                if (collect.isPlay2() != isPlay3 || !Utils.isSameVolume(volume3, collect.getVolume2())) {
                    isPlayingId2 = false;
                } else {
                    isPlayingId2 = true;
                }
            }
            if (nowPlayId1 == model3.getId()) {
                if (collect.isPlay3() != isPlay1 || !Utils.isSameVolume(volume1, collect.getVolume3())) {
                    isPlayingId3 = false;
                } else {
                    isPlayingId3 = true;
                }
            } else if (nowPlayId2 == model3.getId()) {
                if (collect.isPlay3() != isPlay2 || !Utils.isSameVolume(volume2, collect.getVolume3())) {
                    isPlayingId3 = false;
                } else {
                    isPlayingId3 = true;
                }
            } else if (nowPlayId3 == model3.getId()) {
                if (collect.isPlay3() != isPlay3 || !Utils.isSameVolume(volume3, collect.getVolume3())) {
                    isPlayingId3 = false;
                } else {
                    isPlayingId3 = true;
                }
            }


            // The cover and disc appear only when all three models match and edit mode is off. The
            // disc gets rotate(3000) when any slot is playing and rotate(-1) otherwise. The same
            // rotate(-1) call goes to every row that does not match.
            if (isPlayingId && isPlayingId2 && isPlayingId3 && !isEditMode()) {
                holder.layoutItemPlayListCover.setVisibility(View.VISIBLE);
                if (lastPlayingCollectPosition != position) {
                    holder.imgDisc.setVisibility(View.VISIBLE);
                } else {
                    holder.imgDisc.setVisibility(View.VISIBLE);
                    holder.imgDisc.rotate(3000);
                }
                lastPlayingCollectPosition = position;

                if (isPlay1 || isPlay2 || isPlay3) {
                    holder.imgDisc.rotate(3000);
                } else {
                    holder.imgDisc.rotate(-1);
                }
            } else {
                holder.layoutItemPlayListCover.setVisibility(View.INVISIBLE);
                holder.imgDisc.setVisibility(View.INVISIBLE);
                holder.imgDisc.rotate(-1);
            }
        } else {
            holder.layoutItemPlayListCover.setVisibility(View.INVISIBLE);
            holder.imgDisc.setVisibility(View.INVISIBLE);
            holder.imgDisc.rotate(-1);
        }

        // Edit mode overrides the playing state above. It shows the checkbox and drag handle,
        // hides the cover, disc and menu button, and picks the checkbox image from isCheck.
        if (isEditMode()) {
            holder.layoutCheck.setVisibility(View.VISIBLE);
            holder.layoutItemPlayListCover.setVisibility(View.INVISIBLE);
            holder.imgDisc.setVisibility(View.INVISIBLE);
            holder.imgDisc.rotate(-1);
            holder.imgDrag.setVisibility(View.VISIBLE);
            holder.imgTagsMore.setVisibility(View.GONE);
            holder.imgCheck.setImageResource(collect.isCheck() ? R.mipmap.tinysleep_collection_playlist_edit_selected : R.mipmap.tinysleep_collection_playlist_edit_unselected);
        } else {
            holder.imgDrag.setVisibility(View.GONE);
            holder.imgTagsMore.setVisibility(dragEnable ? View.VISIBLE : View.INVISIBLE);
            holder.layoutCheck.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {

            if (isEditMode) {
                collect.setCheck(!collect.isCheck());
                sendDeleteSelect();
                notifyItemChanged(position);
                return;
            }

            // Taps within 500 ms of the last accepted tap are dropped; for example, taps at 1000
            // and 1300 ms count once.
            if (System.currentTimeMillis() - lastClickItemTime < 500) {
                return;
            }
            lastClickItemTime = System.currentTimeMillis();

            // If any model is paid ("1") and noneNormalUrl holds, the purchase dialog opens for
            // the first such model only and playback does not start. A successful unlock reloads
            // the brain list and then rebinds everything.
            if (("1".equals(model.getNeedcoin()) && model.noneNormalUrl()) || ("1".equals(model2.getNeedcoin()) && model2.noneNormalUrl()) || ("1".equals(model3.getNeedcoin()) && model3.noneNormalUrl())) {
                for (MusicPlusBrainListModel temp : collect.getModels()) {
                    if ("1".equals(temp.getNeedcoin()) && temp.noneNormalUrl()) {
                        new PayGoodsDialog(context, context, 2, temp.getResurl(), temp.getMusicdesc(), temp.getPrice(), temp.getPrice_origin(), String.valueOf(temp.getFunc_type()),String.valueOf(temp.getFunc_id())).setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                FenroRenUtils.initBrainList(context, new FenroRenUtils.LoadBrainListListener() {
                                    @Override
                                    public void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }).show();
                        break;
                    }
                }
                return;
            }

            // Nothing happens here until all three slot ids are set. If the entry already matches,
            // a tap pauses playback when something is playing. Otherwise it downloads the missing
            // files first, or pauses all, posts the entry's models, flags and volumes, and asks
            // the owner to play the collection.
            if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {
                boolean isPlayingId = false;
                boolean isPlayingId2 = false;
                boolean isPlayingId3 = false;
                if (nowPlayId1 == model.getId()) {
                    if (collect.isPlay1() != isPlay1 || !Utils.isSameVolume(volume1, collect.getVolume1())) {
                        isPlayingId = false;
                    } else {
                        isPlayingId = true;
                    }
                } else if (nowPlayId2 == model.getId()) {
                    if (collect.isPlay1() != isPlay2 || !Utils.isSameVolume(volume2, collect.getVolume1())) {
                        isPlayingId = false;
                    } else {
                        isPlayingId = true;
                    }
                } else if (nowPlayId3 == model.getId()) {
                    if (collect.isPlay1() != isPlay3 || !Utils.isSameVolume(volume3, collect.getVolume1())) {
                        isPlayingId = false;
                    } else {
                        isPlayingId = true;
                    }
                }
                if (nowPlayId1 == model2.getId()) {
                    if (collect.isPlay2() != isPlay1 || !Utils.isSameVolume(volume1, collect.getVolume2())) {
                        isPlayingId2 = false;
                    } else {
                        isPlayingId2 = true;
                    }
                } else if (nowPlayId2 == model2.getId()) {
                    if (collect.isPlay2() != isPlay2 || !Utils.isSameVolume(volume2, collect.getVolume2())) {
                        isPlayingId2 = false;
                    } else {
                        isPlayingId2 = true;
                    }
                } else if (nowPlayId3 == model2.getId()) {
                    if (collect.isPlay2() != isPlay3 || !Utils.isSameVolume(volume3, collect.getVolume2())) {
                        isPlayingId2 = false;
                    } else {
                        isPlayingId2 = true;
                    }
                }
                if (nowPlayId1 == model3.getId()) {
                    if (collect.isPlay3() != isPlay1 || !Utils.isSameVolume(volume1, collect.getVolume3())) {
                        isPlayingId3 = false;
                    } else {
                        isPlayingId3 = true;
                    }
                } else if (nowPlayId2 == model3.getId()) {
                    if (collect.isPlay3() != isPlay2 || !Utils.isSameVolume(volume2, collect.getVolume3())) {
                        isPlayingId3 = false;
                    } else {
                        isPlayingId3 = true;
                    }
                } else if (nowPlayId3 == model3.getId()) {
                    if (collect.isPlay3() != isPlay3 || !Utils.isSameVolume(volume3, collect.getVolume3())) {
                        isPlayingId3 = false;
                    } else {
                        isPlayingId3 = true;
                    }
                }
                if (isPlayingId && isPlayingId2 && isPlayingId3) {
                    if (isPlay1 || isPlay2 || isPlay3) {
                        OttoBus.getInstance().post("MusicPlusBrainPauseAll");
                    }
                } else {
                    if (!ListUtils.isEmpty(downLoadModels)) {
                        downLoadMulti(position, downLoadModels, holder, collect.getModels());
                    } else {
                        OttoBus.getInstance().post("MusicPlusBrainPauseAll");
                        OttoBus.getInstance().post(new BrainMusicSet(model, model2, model3, collect.isPlay1(), collect.isPlay2(), collect.isPlay3(), collect.getVolume1(), collect.getVolume2(), collect.getVolume3(), true));
                        OttoBus.getInstance().post("playCollectItem");
                        notifyItemChanged(newPosition);
                    }
                }
            }
        });


        holder.itemView.setOnTouchListener((v, event) -> {
            // Returning false leaves the event to the click and long-click handlers. A drag starts
            // on ACTION_DOWN only after a long press has set isDraging while dragging is enabled.
            System.out.println("event.getAction():" + event.getAction());
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && isDraging && dragEnable) {
                System.out.println("MotionEvent.ACTION_MOVE");
                mDragStartListener.onStartDrag(holder, RECYCLER_VIEW_ID);

            }
            return false;
        });

        holder.itemView.setOnLongClickListener(v -> {
            // A long press enters edit mode (and notifies the owner) if needed, then arms
            // dragging. Returning true consumes the press, so the click handler does not also
            // fire.
            if (!dragEnable) {
                return false;
            }
            if (!isEditMode()) {
                OttoBus.getInstance().post("startBrainCollectEditMode");
                setEditMode(true);
            }
            isDraging = true;
            return true;
        });

        holder.imgTagsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a fresh popup each time, with focus and outside-touch dismissal enabled,
                // and wires each menu item to this row's collect and position.
                menuPopup = new EasyPopup(context).setContentView(R.layout.layout_popup_collect_list_menu)
                        .setFocusAndOutsideEnable(true)
                        .createPopup();

                menuPopup.getView(R.id.layout_share_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sharing is allowed only when none of the three models has needcoin "1";
                        // otherwise a toast is shown and the popup stays open.
                        if (!"1".equals(collect.getModels().get(0).getNeedcoin()) && !"1".equals(collect.getModels().get(1).getNeedcoin()) && !"1".equals(collect.getModels().get(2).getNeedcoin())) {
                            OttoBus.getInstance().post(new EditCollectModel(collect, false));
                            menuPopup.dismiss();
                        } else {
                            Utils.showToast(context, R.string.str_vip_canot_share);
                        }
                    }
                });

                menuPopup.getView(R.id.layout_delete_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OttoBus.getInstance().post(new DeleteBrainCollect(collect.getId(), position));
                        menuPopup.dismiss();
                    }
                });

                menuPopup.getView(R.id.layout_collect_set_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the row to the top through onItemMove, which also writes the new
                        // index. A full rebind follows after a 500 ms delay through
                        // Utils.delayLoad.
                        if (position > 0) {
                            onItemMove(position, 0);
                        }
                        Utils.delayLoad(500L, new Observer<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                notifyDataSetChanged();
                            }
                        });


                        menuPopup.dismiss();
                    }
                });

                menuPopup.getView(R.id.layout_rename).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, CollectEditActivity.class).putExtra("id", collect.getId()));
                        menuPopup.dismiss();
                    }
                });

                menuPopup.getView(R.id.layout_add_play_list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int id = collect.getId();
                        // Reads the entry again by id to check its files. The async transaction
                        // queries once more inside its own callback, because Realm objects belong
                        // to the thread that loaded them.
                        BrainMusicCollect temp = realm.where(BrainMusicCollect.class).equalTo("id", id).findFirst();
                        if (!temp.isFileExist()) {
                            OttoBus.getInstance().post(new ToastModelCollect(context.getString(R.string.str_collect_file_has_not_exist)));
                        } else {
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    BrainMusicCollect temp = realm.where(BrainMusicCollect.class).equalTo("id", id).findFirst();
                                    temp.setRealCheck(true);
                                    realm.insertOrUpdate(temp);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    OttoBus.getInstance().post(new ToastModelCollect(context.getString(R.string.str_collect_add_play_list_success)));
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    OttoBus.getInstance().post(new ToastModelCollect(context.getString(R.string.str_collect_add_play_list_fail)));
                                }
                            });

                            menuPopup.dismiss();
                        }
                    }
                });
                // Example: with last visible position 10 and this row at 9, 10-9=1 is at most 2,
                // so with three or more entries the popup is shifted up by dimen300px. Without a
                // layout manager the value stays 0, so every row gets the shift.
                int lastVisiblePosition = 0;
                if (layoutManager != null) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                if (lastVisiblePosition - position <= 2 && data.size() >= 3) {
                    menuPopup.showAsDropDown(holder.imgTagsMore, context.getResources().getDimensionPixelSize(R.dimen.dimen10px), -context.getResources().getDimensionPixelSize(R.dimen.dimen300px));
                } else {
                    menuPopup.showAsDropDown(holder.imgTagsMore, context.getResources().getDimensionPixelSize(R.dimen.dimen10px), 0);
                }
            }
        });
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void downLoadMulti(final int position, final List<DownLoadModel> downLoadModels, final MyViewHolder holder, final RealmList<MusicPlusBrainListModel> brainList) {
        // On a connected non-Wi-Fi network, downloading waits until the user has allowed cellular
        // downloads. Confirming the dialog stores the flag and calls this method again. When there
        // is no connection at all, this check is skipped.
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context)) {
            if (!BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
                Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                    @Override
                    public void onClick() {
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                        downLoadMulti(position, downLoadModels, holder, brainList);
                    }
                });
                return;
            }
        }
        OttoBus.getInstance().post(new ToastModelCollect(context.getResources().getString(R.string.str_tips_wait_load_data)));
        // The listener receives downLoadModels along with the context; only the overridden
        // callbacks below act on the row.
        XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(context, downLoadModels) {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            public void totalProgress(float percent) {
                // Updates only while the holder still shows the same adapter position, so a reused
                // holder is not drawn over. The value is multiplied by 100 against a max of 100;
                // for example, 0.42 fills 42.
                if (holder.getAdapterPosition() == position) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.progressBar.setMax(100);
                    holder.progressBar.setProgress(percent * 100);
                }
            }

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                // Runs for each finished file. Only when all of the entry's models report isExist
                // does it hide the bar, store realExist for each model in one transaction, and
                // show the success toast. Earlier completions change nothing.
                boolean isExist = true;
                for (MusicPlusBrainListModel brainModel : brainList) {
                    if (!brainModel.isExist()) {
                        isExist = false;
                    }
                }
                if (isExist) {
                    holder.progressBar.setVisibility(View.GONE);
                    //保存新状态
                    realm.beginTransaction();
                    for (MusicPlusBrainListModel brainModel : brainList) {
                        brainModel.setRealExist(brainModel.isExist());
                        realm.insertOrUpdate(brainModel);
                    }
                    realm.commitTransaction();
                    OttoBus.getInstance().post(new ToastModelCollect(context.getResources().getString(R.string.str_tips_load_success)));
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                holder.progressBar.setVisibility(View.GONE);
                OttoBus.getInstance().post(new ToastModelCollect(context.getResources().getString(R.string.str_tips_download_fail)));
                notifyItemChanged(holder.getAdapterPosition());
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                notifyItemChanged(holder.getAdapterPosition());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }


            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        // All tasks run in parallel through downloadTogether. Each task saves to its model's file
        // name and is retried once on failure before the listener reports it.
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : downLoadModels) {
            BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
            downloadTask.setPath(model.getFileName());
            tasks.add(downloadTask);
        }
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Time of the last accepted row tap in milliseconds. It is shared by all rows and starts at 0,
     * so the first tap always passes.
     */
    long lastClickItemTime = 0;
    /**
     * Adapter position of the last row drawn as playing, or -1 before any.
     */
    int lastPlayingCollectPosition = -1;

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Leaving edit mode also ends drag mode. A full rebind then shows or hides the checkboxes,
     * drag handles and menu buttons on every row.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (!isEditMode()) {
            isDraging = false;
        }
        notifyDataSetChanged();
    }

    public boolean isDraging() {
        return isDraging;
    }

    public void setDraging(boolean draging) {
        isDraging = draging;
    }

    /**
     * Obtained once when the adapter is created, on that thread. Every synchronous transaction
     * here must run on that same thread.
     */
    private Realm realm;

    {
        realm = Realm.getDefaultInstance();
    }

    private int getColor(MusicPlusBrainListModel mode1, MusicPlusBrainListModel mode2,
                         MusicPlusBrainListModel mode3, boolean isPlay1, boolean isPlay2,
                         boolean isPlay3, float playerVolume1, float playerVolume2,
                         float playerVolume3) {
        // A fixed fallback colour is used if any model is null. Otherwise each model's colour
        // string must parse, because Color.parseColor throws IllegalArgumentException on a
        // malformed value.
        int countColor;
        if (mode1 == null || mode2 == null || mode3 == null) {
            countColor = Color.parseColor("#666666");
        } else {
            int color1 = Color.parseColor(mode1.getColor_music_plus());
            int color2 = Color.parseColor(mode2.getColor_music_plus());
            int color3 = Color.parseColor(mode3.getColor_music_plus());
            countColor = ColorUtils.countColor(color1, color2, color3, isPlay1, isPlay2, isPlay3, playerVolume1, playerVolume2, playerVolume3);
        }
        return countColor;
    }

    private boolean isLock(MusicPlusBrainListModel breatheStudy) {
        // A null model counts as unlocked. A model is locked when needcoin is "1" and the user is
        // not logged in, or when needcoin is anything other than "0" and the true music URL is
        // empty.
        if (breatheStudy == null) {
            return false;
        }
        if (!FenroRenUtils.isLogin() && "1".equals(breatheStudy.getNeedcoin())) {
            return true;
        } else if (!"0".equals(breatheStudy.getNeedcoin()) && TextUtils.isEmpty(breatheStudy.getTrueMusicUrl())) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return data.size();
        } else if (mHeaderView == null) {
            return data.size() + 1;
        } else if (mFooterView == null) {
            return data.size() + 1;
        } else {
            return data.size() + 2;
        }
    }

    /**
     * Posts ListCollectHasSelectTop as soon as one entry is checked, otherwise
     * ListCollectNoSelectTop, so the owner can enable or disable its batch actions.
     */
    private void sendDeleteSelect() {
        for (BrainMusicCollect model : data) {
            if (model.isCheck()) {
                OttoBus.getInstance().post("ListCollectHasSelectTop");
                return;
            }
        }
        OttoBus.getInstance().post("ListCollectNoSelectTop");
    }

    public void setVolume(float... volumes) {
        // Accepts exactly three values and ignores any other count. A full rebind happens only if
        // at least one value changed, compared exactly here, while binding compares with
        // Utils.isSameVolume.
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

    public void setPlay(boolean... plays) {
        // Same pattern as setVolume: exactly three flags, with a rebind only on change.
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

    public void setNowPlayIds(int... ids) {
        // Same pattern for slot ids; all three must differ from -1 before any row can be marked as
        // playing.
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

    public void deleteSelect() {
        // Checked entries are kept in the list: each gets state 1, is flagged for sync and
        // unchecked, in one transaction. saveTopSelect reads only state 0 entries, and the owner
        // is asked to refresh.
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setState(1);
                data.get(i).setNeedSync(true);
                data.get(i).setCheck(false);
                realm.insertOrUpdate(data.get(i));
            }
        }
        realm.commitTransaction();
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
    }

    public void addPlayListSelect() {
        // Checked entries whose files exist get realCheck, a sync flag and a cleared check.
        // Entries with missing files stay checked, and one toast covers all of them.
        realm.beginTransaction();
        boolean hasUndownload = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                if (!data.get(i).isFileExist()) {
                    hasUndownload = true;
                } else {
                    data.get(i).setRealCheck(true);
                    data.get(i).setNeedSync(true);
                    data.get(i).setCheck(false);
                    realm.insertOrUpdate(data.get(i));
                }
            }
        }
        if (hasUndownload) {
            OttoBus.getInstance().post(new ToastModelCollect(context.getString(R.string.str_collect_file_has_not_exist)));
        }
        realm.commitTransaction();
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
    }

    public void saveTopSelect() {
        // Finds the highest indexFloat among state 0 entries, then gives successive higher indexes
        // to the checked entries, or to every downloaded entry if none is checked. Entries earlier
        // in data get the smaller values. Example: a top index of 7 and checked entries at
        // positions 2 and 5 give 8 and 9.
        if (!ListUtils.isEmpty(data)) {
            RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAllSorted("id", Sort.DESCENDING);
            // The second sort by indexFloat descending makes first() the entry with the largest
            // index.
            results = results.sort("indexFloat", Sort.DESCENDING);
            // With no state 0 entries this returns before clearing any check flag or posting the
            // refresh event.
            if (results.size() == 0) {
                return;
            }
            float firstIndex = results.first().getIndexFloat();

            realm.beginTransaction();
            boolean hasCheck = false;
            for (BrainMusicCollect model : data) {
                if (model.isCheck()) {
                    hasCheck = true;
                    break;
                }
            }
            if (!hasCheck) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isFileExist()) {
                        // Skips 0 as an index: from -1 the first step lands on 0 and moves on to
                        // 1, so the entry gets 1.
                        if (firstIndex + 1 == 0) {
                            firstIndex += 1;
                        }
                        firstIndex += 1;
                        data.get(i).setIndexFloat(firstIndex);
                        data.get(i).setNeedSync(true);
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck()) {
                        if (firstIndex + 1 == 0) {
                            firstIndex += 1;
                        }
                        firstIndex += 1;
                        data.get(i).setIndexFloat(firstIndex);
                        data.get(i).setNeedSync(true);
                    }
                }
            }
            realm.commitTransaction();
        }
        // Every check flag is cleared, whether or not any index was written, before the owner is
        // asked to refresh.
        for (BrainMusicCollect model : data) {
            model.setCheck(false);
        }
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
    }
}
