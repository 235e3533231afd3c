/*
 * Shows saved three-sound play lists from a Realm-backed list in a RecyclerView. Each row is drawn
 * in onBindViewHolder, and user actions are either written back to Realm or posted as OttoBus
 * events for the hosting screen to act on. A long click switches on edit mode and arms dragging;
 * the next touch-down asks OnStartDragListener to start a drag. The drag callback onItemMove then
 * reorders the list and rewrites the moved item's float sort key in one transaction. Edit mode
 * also turns clicks into check toggles used by deleteSelect and saveTopSelect, while the playing
 * row and play flag are pushed in from outside.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperViewHolder;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayListPlayPosition;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.ui.activity.CollectEditActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.BrainPlayListSetTotalTimeDialog;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observer;

public class NewCollectPlayListAdapter extends RecyclerView.Adapter<NewCollectPlayListAdapter.MyViewHolder> implements ItemTouchHelperAdapter {
    private Activity context;
    /**
     * The list this adapter reads and reorders in place; its items are Realm objects, and the
     * persisted changes to them go through realm inside a transaction.
     */
    private RealmList<BrainMusicCollect> data;

    /**
     * Set by a long click and cleared when edit mode ends or a drag is released; the touch
     * listener starts a drag only while it is true.
     */
    private boolean isDraging = false;

    private boolean isEditMode = false;

    private boolean alreadyTipsLongClick = false;

    int minuteUnit;

    int lastPlayingCollectPosition=-1;

    private EasyPopup menuPopup;

    private LinearLayoutManager layoutManager;

    public NewCollectPlayListAdapter(Activity context, RealmList<BrainMusicCollect> data, OnStartDragListener dragStartListener) {
        minuteUnit=60000;
        this.context = context;
        this.data = data;
        mDragStartListener = dragStartListener;
        alreadyTipsLongClick = BaseApplicationLike.getInstance().sp.getBoolean("PLAY_LIST_SELECT_ALREADY_TIPS_LONG_CLICK", false);

    }

    /**
     * Time of the last click that started playback, used to drop clicks less than 500 ms apart;
     * clicks that open the pay dialog do not update it.
     */
    long lastClickItemTime = 0;

    private final OnStartDragListener mDragStartListener;
    /**
     * Default Realm instance taken when the adapter is built; each write transaction in this
     * adapter runs on it.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Override
    public NewCollectPlayListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against the parent but not attached, as RecyclerView attaches them
        // itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_play_list,parent,false));
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The transaction opens first because the index setters and the swaps below change Realm
        // objects and the RealmList, which may only be written inside one.
        realm.beginTransaction();
        notifyItemMoved(fromPosition, toPosition);
        // the moved item gets the midpoint between the index values around its new place
        float pre = 0;
        float next = 0;
        // Neighbours are read before the swaps, so data.get(toPosition) is still the row the
        // dragged item lands beside. Moving down pairs it with the row after toPosition and moving
        // up with the row before, so the midpoint falls on the right side. In [1,2,3,4], moving
        // position 3 to 1 gives (2+1)/2 = 1.5, and moving 0 to 2 gives (3+4)/2 = 3.5.
        if (toPosition > 0 && toPosition < data.size() - 1) {
            pre = data.get(toPosition).getIndexFloat();
            if (fromPosition < toPosition) {
                next = data.get(toPosition + 1).getIndexFloat();
            } else {
                next = data.get(toPosition - 1).getIndexFloat();
            }
        } else if (toPosition == 0) {
            pre = data.get(toPosition).getIndexFloat();
            next = 0;
        } else {
            // Target is the last row: the value is half a step above that row's index, so 10.0
            // gives 10.5.
            pre = data.get(toPosition).getIndexFloat();
            next = data.get(toPosition).getIndexFloat() + 1;
        }
        data.get(fromPosition).setIndexFloat((pre + next) / 2);
        data.get(fromPosition).setNeedSync(true);
        // Adjacent swaps shift the rows in between by one place and keep their relative order;
        // moving 0 to 2 in [A,B,C,D] gives [B,C,A,D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // The whole list is written back, so the moved item's new index and needSync flag are
        // stored in the same commit.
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

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final int itemPosition = position;
        final BrainMusicCollect item = data.get(itemPosition);
        // A null item, or one with no models, returns before any view is set.
        if (item == null || ListUtils.isEmpty(item.getModels())) {
            return;
        }
        // Numbering is one-based: position 0 shows 1.
        holder.tvCollectPosition.setText(String.valueOf(position + 1));
        // Each collect is read as three models; the icons, the blended color and the download list
        // all use indexes 0 to 2.
        MusicPlusBrainListModel model1 = item.getModels().get(0);
        MusicPlusBrainListModel model2 = item.getModels().get(1);
        MusicPlusBrainListModel model3 = item.getModels().get(2);
        // Each icon loads at 60 by 60 pixels, with the failure image shown as a placeholder until
        // the load finishes.
        Glide.with(context).load(model1.getResurlTrue())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(holder.imgCollectIcon1);
        Glide.with(context).load(model2.getResurlTrue())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(holder.imgCollectIcon2);
        Glide.with(context).load(model3.getResurlTrue())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(holder.imgCollectIcon3);
        // Minutes are shown as a clock string, so 30 becomes 30:00.
        holder.tvCollectPlayTime.setText(data.get(position).getPlayListMinute() + ":00");
        // The dot color blends the three sounds' colors by which of them are playing and at what
        // volume; see getColor.
        int color = getColor(model1,model2,model3, item.isPlay1(), item.isPlay2(), item.isPlay3(), item.getVolume1(), item.getVolume2(), item.getVolume3());
        holder.viewItemColor.setBgColor(color);
        // An empty or null description falls back to the default title string.
        holder.tvCollectTitle.setText(TextUtils.isEmpty(item.getCollectDesc()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : item.getCollectDesc());
        // Builds one download entry (url, local path, etag) per model whose file is not on disk; a
        // collect with all three files present yields an empty list.
        List<DownLoadModel> models = new ArrayList<>();
        if (!model1.isFileExist()) {
            models.add(new DownLoadModel(model1.getTrueMusicUrl(), model1.getRealPath(), model1.getTrueEtag()));
        }
        if (!model2.isFileExist()) {
            models.add(new DownLoadModel(model2.getTrueMusicUrl(), model2.getRealPath(), model2.getTrueEtag()));
        }
        if (!model3.isFileExist()) {
            models.add(new DownLoadModel(model3.getTrueMusicUrl(), model3.getRealPath(), model3.getTrueEtag()));
        }
        // Only the row matching playingInListPosition can show the animation, and that holder is
        // remembered in viewHolderPlaying; -1 never matches.
        if(playingInListPosition!=-1&&playingInListPosition==position){
            viewHolderPlaying=holder;
            // While playing, the animation replaces the dot; INVISIBLE keeps the dot's space, so
            // the row layout does not shift.
            if(isAnyPlay){
                holder.animPlayState.setVisibility(View.VISIBLE);
                holder.animPlayState.playAnimation();
                holder.viewItemColor.setVisibility(View.INVISIBLE);
            }else{
                holder.animPlayState.setVisibility(View.GONE);
                holder.animPlayState.cancelAnimation();
                holder.viewItemColor.setVisibility(View.VISIBLE);
            }
        }else{
            // Other rows stop the animation explicitly, since a recycled holder may have been the
            // playing one.
            holder.animPlayState.setVisibility(View.GONE);
            holder.animPlayState.cancelAnimation();
            holder.viewItemColor.setVisibility(View.VISIBLE);
        }
        // In edit mode the check icon follows item.isCheck() and the more icon changes glyph;
        // outside it, the check icon is removed from the layout.
        if (isEditMode()) {
            holder.iconCheck.setVisibility(View.VISIBLE);
            holder.iconCheck.setIconText(item.isCheck() ? "&#xe62a;" : "&#xe629;");
            holder.iconCollectMore.setIconText("&#xe635;");
        } else {
            holder.iconCheck.setVisibility(View.GONE);
            holder.iconCollectMore.setIconText("&#xe61e;");
        }
        // In edit mode a click toggles the check, re-sends the selection event and rebinds just
        // this row; otherwise it tries to start playback.
        holder.itemView.setOnClickListener((View v) -> {
                    if (isEditMode) {
                        item.setCheck(!item.isCheck());
                        sendDeleteSelect();
                        notifyItemChanged(itemPosition);
                    } else if (System.currentTimeMillis() - lastClickItemTime >= 500) {
                            // If any model needs coins ("1") and has no normal URL, playback is
                            // blocked. The pay dialog opens for the first such model in list
                            // order, and the click ends without recording its time.
                            if (("1".equals(model1.getNeedcoin()) &&
                                    model1.noneNormalUrl()) ||
                                    ("1".equals(model2.getNeedcoin()) &&
                                            model2.noneNormalUrl()) ||
                                    ("1".equals(model3.getNeedcoin()) &&
                                            model3.noneNormalUrl())) {
                                for (MusicPlusBrainListModel model : item.getModels()) {
                                    if ("1".equals(model.getNeedcoin()) &&
                                            model.noneNormalUrl()) {
                                        new PayGoodsDialog(context, context, 2, model.getResurl(), model.getMusicdesc(), model.getPrice(),
                                                model.getPrice_origin(), String.valueOf(model.getFunc_type()), String.valueOf(model.getFunc_id()))
                                                .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                                                    @Override
                                                    public void unlockSuccess() {
                                                        // After unlocking, the brain list is reloaded, and
                                                        // all rows are rebound only once that reload reports
                                                        // finished.
                                                        FenroRenUtils.initBrainList(context, new FenroRenUtils.LoadBrainListListener() {
                                                            @Override
                                                            public void onFinish() {
                                                                notifyDataSetChanged();
                                                            }
                                                        });
                                                    }
                                                })
                                                .show();
                                        break;
                                    }
                                }
                                return;
                            }
                            lastClickItemTime = System.currentTimeMillis();
                            // The adapter only sends the row position; playback is left to
                            // whichever subscriber handles PlayListPlayPosition on the bus.
                            OttoBus.getInstance().post(new PlayListPlayPosition(position));
                    }
                }
        );
        // The drag starts on the touch-down after a long click, not on the long click itself, and
        // only in edit mode while isDraging is set. Returning false leaves the event to the click
        // and long-click listeners.
        holder.itemView.setOnTouchListener((v, event) -> {
            if (isEditMode()) {
                System.out.println("event.getAction():" + event.getAction());
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    if (isDraging) {
                        System.out.println("MotionEvent.ACTION_MOVE");
                        mDragStartListener.onStartDrag(holder,RECYCLER_VIEW_ID);
                    }
                }
            }
            return false;
        });
        // A long click enters edit mode once, announcing it on the bus, and arms dragging each
        // time; returning true consumes it so no click follows.
        holder.itemView.setOnLongClickListener(v -> {
            if (!isEditMode()) {
                OttoBus.getInstance().post("startBrainPlayListEditMode");
                setEditMode(true);

            }
            isDraging = true;
            return true;
        });

        holder.iconCollectMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode the more icon opens the total-time picker, seeded with the row's
                // current minutes. The chosen value is stored in Realm, and a bus event asks the
                // host to refresh.
                if (isEditMode()) {
                    new BrainPlayListSetTotalTimeDialog(context, 1, data.get(position).getPlayListMinute(), new BrainPlayListSetTotalTimeDialog.OnSelectTimeListener() {
                        @Override
                        public void onSelect(int time) {
                            realm.beginTransaction();
                            data.get(position).setPlayListMinute(time);
                            realm.insertOrUpdate(data.get(position));
                            realm.commitTransaction();
                            OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                } else {
                    // Outside edit mode it opens a popup menu with share, move-to-top and edit
                    // actions. A new popup is built on each tap and kept in menuPopup so the
                    // handlers can close it.
                    menuPopup = new EasyPopup(context)
                            .setContentView(R.layout.layout_popup_play_list_menu)
                            .setFocusAndOutsideEnable(true)
                            .createPopup();

                    //设置View中控件的点击事件
                    menuPopup.getView(R.id.layout_share_collect)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sharing is refused when any of the three models needs coins,
                                    // and the popup then stays open.
                                    if ("1".equals(item.getModels().get(0).getNeedcoin()) ||
                                            "1".equals(item.getModels().get(1).getNeedcoin()) ||
                                            "1".equals(item.getModels().get(2).getNeedcoin())) {
                                        Utils.showToast(context, R.string.str_vip_canot_share);
                                        return;
                                    }
                                    OttoBus.getInstance().post(new PlayListShareModel(item));
                                    menuPopup.dismiss();
                                }
                            });
                    menuPopup.getView(R.id.layout_collect_set_top)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Move-to-top reuses onItemMove, which already writes the new
                                    // index; row 0 is skipped as it is already first. The rebind
                                    // and bus event wait 500 ms.
                                    if(position>0){
                                        onItemMove(position,0);
                                    }
                                    Utils.delayLoad(500, new Observer<Long>(){
                                        @Override
                                        public void onCompleted() {
                                        }
                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                        @Override
                                        public void onNext(Long along) {
                                            notifyDataSetChanged();
                                            OttoBus.getInstance().post("playListItemSetTop");
                                        }
                                    });
                                    menuPopup.dismiss();
                                }
                            });
                    menuPopup.getView(R.id.layout_add_play_list)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Edit opens CollectEditActivity with the collect's id in the
                                    // extra named id.
                                    context.startActivity(new Intent(context, CollectEditActivity.class).putExtra("id", item.getId()));
                                    menuPopup.dismiss();
                                }
                            });
                    // When the row is within two rows of the last visible one and the list has at
                    // least three items, the popup is shifted up by dimen300px. For example,
                    // lastVisible 7 and position 6 give 1, so it shifts. Without a layout manager
                    // lastVisible stays 0, which shifts every row once there are three items.
                    int popupHeight;
                    int lastVisible=0;
                    if(layoutManager!=null){
                        lastVisible = layoutManager.findLastVisibleItemPosition();
                    }
                    if((lastVisible-position)<=2&&data.size()>=3){
                        popupHeight=-context.getResources().getDimensionPixelSize(R.dimen.dimen300px);
                    }else{
                        popupHeight=0;
                    }
                    menuPopup.showAsDropDown(holder.iconCollectMore,0,popupHeight);
                }
            }
        }
        );
    }
    /**
     * Supplies the manager whose last visible row decides where the menu popup opens.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager){
        this.layoutManager=layoutManager;
    }

    /**
     * Downloads the given files and marks the collect's models as present once all are on disk.
     */
    private void downLoadMulti(List<DownLoadModel> list, MyViewHolder holder,RealmList<MusicPlusBrainListModel> models) {
        // On a mobile connection, unless the cellularDataDownload preference is set, it asks the
        // user first. Accepting stores the preference and calls this method again, which then
        // takes the download branch. With no connection at all, isConnected is false, so it goes
        // straight to downloading.
        if (NetUtils.isConnected(context)&&!NetUtils.isWifi(context)&&!BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload",false)) {
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload",true).apply();
                    downLoadMulti(list,holder,models);
                }
            });
        }else{
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_wait_load_data)));
            XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(context, list) {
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
                protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                }

                @Override
                public void totalProgress(float percent) {
                }

                // Called per finished task, so earlier calls return without writing while any
                // model's file is still missing. Once all exist, the models are marked real-exist
                // in one transaction, the success toast is posted and the holder's current row is
                // rebound.
                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    boolean isAllExist=true;
                    for(MusicPlusBrainListModel model:models){
                        if(!model.isExist()){
                            isAllExist=false;
                        }
                    }
                    if(isAllExist){
                        realm.beginTransaction();
                        for(MusicPlusBrainListModel model:models){
                            model.setRealExist(model.isExist());
                            realm.insertOrUpdate(model);
                        }
                        realm.commitTransaction();
                        ToastModel toastModel = new ToastModel(context.getResources().getString(R.string.str_tips_load_success));
                        OttoBus.getInstance().post(toastModel);
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                    ToastModel toastModel = new ToastModel(context.getResources().getString(R.string.str_tips_download_fail));
                    OttoBus.getInstance().post(toastModel);
                    notifyItemChanged(holder.getAdapterPosition());
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
                    ToastModel toastModel = new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail));
                    OttoBus.getInstance().post(toastModel);
                    notifyItemChanged(holder.getAdapterPosition());
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            };
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
            List<BaseDownloadTask> tasks = new ArrayList<>();
            for (DownLoadModel model : list) {
                BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl());
                task.setPath(model.getFileName());
                tasks.add(task);
            }
            // Each task gets one automatic retry, and downloadTogether runs the tasks in parallel
            // rather than one after another.
            queueSet.setAutoRetryTimes(1);
            queueSet.downloadTogether(tasks);
            queueSet.start();
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Leaving edit mode also disarms dragging; entering it keeps the flag, so the long click that
     * calls this can still arm it. Either way all rows are rebound to show or hide the checks.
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
     * Row holder whose view fields are filled by ButterKnife.bind in the constructor; it also
     * receives the drag highlight callbacks.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @Bind(R.id.icon_check)
        IconTextView iconCheck;

        @Bind(R.id.view_item_color)
        RoundCornerRelativeLayout viewItemColor;

        @Bind(R.id.anim_play_state)
        LottieAnimationView animPlayState;

        @Bind(R.id.layout_item_color_and_play_state)
        RelativeLayout layoutItemColorAndPlayState;

        @Bind(R.id.tv_collect_position)
        TextView tvCollectPosition;

        @Bind(R.id.tv_collect_title)
        TextView tvCollectTitle;

        @Bind(R.id.img_collect_icon1)
        ImageView imgCollectIcon1;

        @Bind(R.id.img_collect_icon2)
        ImageView imgCollectIcon2;

        @Bind(R.id.img_collect_icon3)
        ImageView imgCollectIcon3;

        @Bind(R.id.tv_collect_play_time)
        TextView tvCollectPlayTime;

        @Bind(R.id.icon_collect_more)
        IconTextView iconCollectMore;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // Dims the row while it is being dragged.
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            // When the drag ends the row is restored, dragging is disarmed and every row is
            // rebound, because notifyItemMoved does not rebind and the shown numbers would keep
            // their old positions.
            itemView.setAlpha(1f);
            setDraging(false);
            // RecyclerView throws IllegalStateException if notified while it is computing a
            // layout, so any exception here is caught and printed.
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class ListHolder extends RecyclerView.ViewHolder {

        public ListHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Posts one of two bus events depending on whether any row is checked; an empty list counts as
     * none checked.
     */
    private void sendDeleteSelect() {
        for (BrainMusicCollect model : data) {
            if (model.isCheck()) {
                OttoBus.getInstance().post("PlayListHasSelectTop");
                return;
            }
        }
        OttoBus.getInstance().post("PlayListNoSelectTop");
    }
    private void saveTime(RealmList<BrainMusicCollect> data, final int position, final int time) {
                data.get(position).setPlayListMinuteTemp(time < 1 ? 10 : time);
    }
    /**
     * Gives each checked row state 0 when isRecycle is true and 1 otherwise, flags it for sync,
     * stores it and unchecks it, all in one transaction. Since the checks are cleared first,
     * sendDeleteSelect then reports no selection. The adapter does not rebind here; the bus event
     * asks the host to refresh.
     */
    public void deleteSelect(boolean isRecycle) {
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setState(isRecycle?0:1);
                data.get(i).setNeedSync(true);
                realm.insertOrUpdate(data.get(i));
                data.get(i).setCheck(false);
            }
        }
        sendDeleteSelect();
        realm.commitTransaction();

        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
    }
    /**
     * Moves rows to the top by giving them 0.99 times the smallest index among Realm rows with
     * state 0, so 2.0 becomes 1.98. With checked rows only those move; with none checked, each row
     * whose file exists moves. All moved rows share the same value.
     */
    public void saveTopSelect() {
        if(!ListUtils.isEmpty(data)) {
            RealmResults<BrainMusicCollect> result = realm.where(BrainMusicCollect.class).equalTo("state",0).findAllSorted("indexFloat", Sort.ASCENDING);
            // With no state 0 rows it returns here, before clearing checks or posting events.
            if(result.size()==0)
                return;
            float firstIndex = result.first().getIndexFloat();
            realm.beginTransaction();
            boolean isHaveSelected=false;
            for(BrainMusicCollect model:data){
                if(model.isCheck()){
                    isHaveSelected=true;
                    break;
                }
            }

            if(!isHaveSelected) {
                for (int i = 0; i < data.size(); i++) {
                    if(data.get(i).isFileExist()) {
                        data.get(i).setIndexFloat(firstIndex * 0.99f);
                        data.get(i).setNeedSync(true);
                    }
                }
            }else{
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck()) {
                        data.get(i).setIndexFloat(firstIndex * 0.99f);
                        data.get(i).setNeedSync(true);
                    }
                }
            }
            realm.insertOrUpdate(data);
            realm.commitTransaction();
        }
        // Also runs for an empty list, so the checks are cleared and the selection events are
        // posted in that case too.
        for (BrainMusicCollect model : data) {
            model.setCheck(false);
        }
        sendDeleteSelect();
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
    }
    private MyViewHolder viewHolderPlaying;
    /**
     * Whether any sound is playing; together with playingInListPosition it decides whether the
     * playing row shows the animation.
     */
    private boolean isAnyPlay;
    public boolean isAnyPlay() {
        return isAnyPlay;
    }

    /**
     * Rebinds all rows only when the value actually changes.
     */
    public void setAnyPlay(boolean anyPlay) {
        if(isAnyPlay!=anyPlay){
            isAnyPlay = anyPlay;
            notifyDataSetChanged();
        }
    }
    /**
     * Returns a fixed fallback color when any model is null. Otherwise it parses each model's
     * color string with Color.parseColor, which throws IllegalArgumentException on a malformed
     * value. ColorUtils.countColor then blends the three colors using the play flags and volumes.
     */
    private int getColor(MusicPlusBrainListModel mode1,MusicPlusBrainListModel mode2,MusicPlusBrainListModel mode3, boolean isPlay1, boolean isPlay2, boolean isPlay3, float playerVolume1, float playerVolume2, float playerVolume3) {
        int color;
        if (mode1 == null || mode2 == null || mode3 == null)
            color = Color.parseColor("#666666");
        else {
            int color1 = Color.parseColor(mode1.getColor_music_plus());
            int color2 = Color.parseColor(mode2.getColor_music_plus());
            int color3 = Color.parseColor(mode3.getColor_music_plus());
            color = ColorUtils.countColor(color1, color2, color3, isPlay1, isPlay2, isPlay3, playerVolume1, playerVolume2, playerVolume3);
        }
        return color;

    }
    private boolean isLock(MusicPlusBrainListModel breatheStudy) {
        return breatheStudy != null &&
                (!(FenroRenUtils.isLogin() || !"1".equals(breatheStudy.getNeedcoin())) ||
                !("0".equals(breatheStudy.getNeedcoin()) || !TextUtils.isEmpty(breatheStudy.getTrueMusicUrl())));
    }
    /**
     * Row index of the playing collect, or -1 for none; a new value rebinds all rows so the old
     * row stops animating.
     */
    private int playingInListPosition=-1;
    public int getPlayingInListPosition() {
        return playingInListPosition;
    }

    public void setPlayingInListPosition(int playingInListPosition) {
        if(this.playingInListPosition!=playingInListPosition) {
            this.playingInListPosition = playingInListPosition;
            notifyDataSetChanged();
        }
    }
    /**
     * Passed along with the holder on each onStartDrag call from this adapter.
     */
    public static final int RECYCLER_VIEW_ID = 848;
}
