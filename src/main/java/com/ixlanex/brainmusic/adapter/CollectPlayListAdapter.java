/*
 * Shows saved three-track collect entries from a Realm list as RecyclerView rows, each with three
 * cover images, a blended tint, a title, a minute setting and a play state. Dragging a row gives
 * the moved entry an indexFloat between its new neighbours and writes the list in one Realm
 * transaction. A long press enters edit mode, which shows check marks, drag handles and a minute
 * stepper. User actions reach other screens as OttoBus events or strings, not callbacks. The host
 * pushes playback state back through setPlayingInListPosition, setAnyPlay and setPlayingTime, and
 * those values are kept so later binds can restore them.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.SystemClock;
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
import com.priteza.fenroren.library.view.LongClickLinearLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperViewHolder;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayListDeleteItem;
import com.ixlanex.brainmusic.model.PlayListPlayPosition;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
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
 * The drag helper calls onItemMove for each reorder step; the other three ItemTouchHelperAdapter
 * callbacks have empty bodies.
 */
public class CollectPlayListAdapter extends RecyclerView.Adapter<CollectPlayListAdapter.MyViewHolder> implements ItemTouchHelperAdapter {

    private Activity context;
    /**
     * Passed together with the holder in every onStartDrag call made from a row's drag handle.
     */
    public static final int RECYCLER_VIEW_ID = 848;
    /**
     * Held as passed to the constructor, so the caller and this adapter share the same list.
     * Positions, checks and minute changes made here are visible to the caller.
     */
    private RealmList<BrainMusicCollect> data;
    private View mHeaderView;
    private View mFooterView;
    /**
     * TYPE_HEADER's value 0 is also compared against a position in getItemViewType, so the header
     * can only occupy position 0.
     */
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    private static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的
    /**
     * Set by a long press and cleared by setEditMode(false) and by MyViewHolder.onItemClear. A
     * touch-down on the drag handle starts a drag only while this is true.
     */
    private boolean isDraging = false;
    private boolean isEditMode = false;
    /**
     * Loaded from shared preferences at construction. Once true, the minute stepper stops counting
     * rapid taps for the tip.
     */
    private boolean alreadyTipsLongClick = false;
    private final OnStartDragListener mDragStartListener;
    private Realm realm = Realm.getDefaultInstance();
    int minuteUnit = 60  * 1000;
    private LinearLayoutManager layoutManager;
    private EasyPopup menuPopup;
    int lastPlayingCollectPosition = -1;
    /**
     * Time of the last accepted play tap. Later taps within 500 ms of it are ignored.
     */
    long lastClickItemTime = 0;
    /**
     * -1 means no row is playing. Otherwise it is compared with the adapter position during bind.
     */
    private int playingInListPosition = -1;
    private boolean isAnyPlay;
    /**
     * The holder last bound at the playing position. setPlayingTime writes its timer text
     * directly, without a rebind.
     */
    private MyViewHolder viewHolderPlaying;
    /**
     * -1 means no progress has been reported yet. Once set, these values are reapplied when the
     * playing row is rebound.
     */
    private long playTime = -1;
    private long playMax = -1;


    /**
     * Reads the saved flag so the triple-tap tip, once shown, is not shown again after the adapter
     * is recreated.
     */
    public CollectPlayListAdapter(Activity context, RealmList<BrainMusicCollect> data, OnStartDragListener dragStartListener) {
        this.context = context;
        this.data = data;
        mDragStartListener = dragStartListener;
        alreadyTipsLongClick = BaseApplicationLike.getInstance().sp.getBoolean("PLAY_LIST_SELECT_ALREADY_TIPS_LONG_CLICK",false);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (mHeaderView != null && position == TYPE_HEADER)
            return TYPE_HEADER;
        if (position == getItemCount() - 1)
            return TYPE_FOOTER;

        return TYPE_NORMAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new MyViewHolder(mHeaderView);
        }

        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new MyViewHolder(mFooterView);
        }

        MyViewHolder vh = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_new, parent, false));
        return vh;
    }

    private class ListHolder extends RecyclerView.ViewHolder {
        public ListHolder(View itemView) {
            super(itemView);
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        realm.beginTransaction();
        notifyItemMoved(fromPosition, toPosition);
        float fromFloat;
        float toFloat;

        if(toPosition > 0 && toPosition < data.size() - 1){//如果不是最左最右
            fromFloat = data.get(toPosition).getIndexFloat();
            if(fromPosition < toPosition){//如果往右拖动
                toFloat = data.get(toPosition+1).getIndexFloat();
            }else{//往左拖动
                toFloat = data.get(toPosition-1).getIndexFloat();
            }
        }else if(toPosition == 0){//如果是最开始位置
            fromFloat = data.get(toPosition).getIndexFloat();
            toFloat = data.get(toPosition).getIndexFloat() + 1;
        }else {//如果是最后的位置
            fromFloat = data.get(toPosition).getIndexFloat() - 1;
            toFloat = data.get(toPosition).getIndexFloat();
        }


        data.get(fromPosition).setIndexFloat((fromFloat + toFloat) / 2);
        data.get(fromPosition).setNeedSync(true);

        // Adjacent swaps shift every entry between the two positions by one place, which keeps
        // their relative order, unlike a single swap of the two ends.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // Writes the whole list so both the new index and the moved order are stored before the
        // transaction closes.
        realm.insertOrUpdate(data);
        realm.commitTransaction();
        return true;
    }

    /**
     * Swipe dismissal, drag start and release need no work here. Drag state is cleared in
     * MyViewHolder.onItemClear instead.
     */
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
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }

        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }

        // Skips one slot for the header only when both header and footer are set. With neither
        // set, the adapter position is the data index.
        final int newPosition = mHeaderView != null && mFooterView != null ? position - 1 : position;

        BrainMusicCollect collectModel = data.get(newPosition);

        // Stops before touching any view when an entry has no models, so the row keeps its
        // previous contents. Entries that do have models must have at least three, because indices
        // 0 to 2 are read next.
        if(collectModel == null || ListUtils.isEmpty(collectModel.getModels()))
            return;

        // The shown number is the 1-based adapter position.
        holder.tvItemPlayListPosition.setText(String.valueOf(position + 1));

        MusicPlusBrainListModel musicModel1 = collectModel.getModels().get(0);
        MusicPlusBrainListModel musicModel2 = collectModel.getModels().get(1);
        MusicPlusBrainListModel musicModel3 = collectModel.getModels().get(2);

        // Each cover is requested at 60 by 60 with the fail image as placeholder until the load
        // completes.
        Glide.with(context).load(musicModel1.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60,60)).into(holder.imgBrain1);

        Glide.with(context).load(musicModel2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60,60)).into(holder.imgBrain2);

        Glide.with(context).load(musicModel3.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60,60)).into(holder.imgBrain3);

        // The stepper shows the temporary minute value. saveTopSelect later copies it into the
        // saved playListMinute.
        holder.tvPlayListSelectTimer.setText(String.valueOf(data.get(position).getPlayListMinuteTemp()));

        int color = getColor(musicModel1,musicModel2,musicModel3, collectModel.isPlay1(), collectModel.isPlay2(), collectModel.isPlay3(), collectModel.getVolume1(), collectModel.getVolume2(), collectModel.getVolume3());

        // A single empty state set matches every view state, so the tint applies whatever state
        // the background is in.
        ColorStateList cl = new ColorStateList(new int[][] {new int[0]},
                new int[] { color}
        );

        ViewCompat.setBackgroundTintList(holder.layoutCoverBg, cl);

        holder.triangleViewPlayList.setCenterColor(color);
        holder.triangleViewPlayList.setProgress1(0.5f);
        holder.triangleViewPlayList.setProgress2(0.5f);
        holder.triangleViewPlayList.setProgress3(0.5f);

        holder.tvItemPlayListTitle.setText(TextUtils.isEmpty(collectModel.getCollectDesc()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collectModel.getCollectDesc());

        // Collects a download entry for each of the three tracks whose file is missing. Here the
        // list is used only to dim the row to half opacity when any file is missing.
        final List<DownLoadModel> downLoadModels = new ArrayList<>();

        if(!musicModel1.isFileExist()){
            downLoadModels.add(new DownLoadModel(musicModel1.getTrueMusicUrl(),musicModel1.getRealPath(),musicModel1.getTrueEtag()));
        }
        if(!musicModel2.isFileExist()){
            downLoadModels.add(new DownLoadModel(musicModel2.getTrueMusicUrl(),musicModel2.getRealPath(),musicModel2.getTrueEtag()));
        }
        if(!musicModel3.isFileExist()){
            downLoadModels.add(new DownLoadModel(musicModel3.getTrueMusicUrl(),musicModel3.getRealPath(),musicModel3.getTrueEtag()));
        }

        float alpha = ListUtils.isEmpty(downLoadModels) ? 1.0f : 0.5f;
        holder.itemView.setAlpha(alpha);

        // For the playing row, the cover shows and this holder is remembered. The disc is shown
        // when anything is playing, and any stored progress is written back through
        // setPlayingTime.
        if(playingInListPosition != -1 && playingInListPosition == position){

            holder.layoutItemPlayListCover.setVisibility(View.VISIBLE);
            viewHolderPlaying = holder;

            if(isAnyPlay){
                holder.imgDisc.setVisibility(View.VISIBLE);
                holder.imgDisc.rotate(3000);
            }else{
                holder.imgDisc.setVisibility(View.INVISIBLE);
                holder.imgDisc.rotate(-1);
            }
            if(playTime != -1 && playMax != -1){
                setPlayingTime(playTime,playMax);
            }
        }else{
            // Clearing viewHolderPlaying when its holder is rebound to another position keeps
            // setPlayingTime from writing progress into a recycled row.
            holder.layoutItemPlayListCover.setVisibility(View.INVISIBLE);
            if(viewHolderPlaying == holder)
                viewHolderPlaying = null;

            holder.imgDisc.setVisibility(View.INVISIBLE);
            holder.imgDisc.clearAnimation();
        }

        // Shows the full configured length unless this is the playing row with known progress,
        // whose text setPlayingTime already set. Example: 10 minutes gives 10 × 60 × 1000 = 600000
        // ms.
        if(viewHolderPlaying != holder || playTime == -1 || playMax == -1)
            holder.tvItemPlayListTimer.setText(Utils.getTimeString(collectModel.getPlayListMinuteTemp() * 60 * 1000));

        // This block runs after the play-state block and overrides its cover and disc settings, so
        // edit mode hides the play indicators even on the playing row.
        if(isEditMode()){

            holder.layoutCheck.setVisibility(View.VISIBLE);
            holder.layoutItemPlayListCover.setVisibility(View.INVISIBLE);

            holder.imgDisc.setVisibility(View.INVISIBLE);
            holder.imgDisc.rotate(-1);

            holder.imgDrag.setVisibility(View.VISIBLE);
            holder.imgTagsMore.setVisibility(View.GONE);
            holder.imgCheck.setImageResource(collectModel.isCheck() ? R.mipmap.tinysleep_collection_playlist_edit_selected : R.mipmap.tinysleep_collection_playlist_edit_unselected);
            holder.tvItemPlayListTimer.setVisibility(View.GONE);
            holder.layoutPlayListSelectTime.setVisibility(View.VISIBLE);
        }else {
            holder.tvItemPlayListTimer.setVisibility(View.VISIBLE);
            holder.layoutPlayListSelectTime.setVisibility(View.GONE);
            holder.imgDrag.setVisibility(View.GONE);
            holder.imgTagsMore.setVisibility(View.VISIBLE);
            holder.layoutCheck.setVisibility(View.GONE);
        }

        // In edit mode a tap toggles the check mark, reports whether any entry is checked, and
        // rebinds the row. Otherwise taps within 500 ms of the last accepted one are dropped. A
        // locked track then opens a purchase dialog; if nothing is locked, a play request is
        // posted.
        holder.itemView.setOnClickListener(v -> {

            if(isEditMode){

                collectModel.setCheck(!collectModel.isCheck());
                sendDeleteSelect();
                notifyItemChanged(position);

            }else{

                if(System.currentTimeMillis() - lastClickItemTime < 500)
                    return;

                // A track counts as locked when its needcoin is "1" and noneNormalUrl() is true.
                // The loop opens a dialog for the first such track only, then breaks.
                if(("1".equals(musicModel1.getNeedcoin()) && musicModel1.noneNormalUrl()) || ("1".equals(musicModel2.getNeedcoin()) && musicModel2.noneNormalUrl()) || ("1".equals(musicModel3.getNeedcoin()) && musicModel3.noneNormalUrl())){
                    for(MusicPlusBrainListModel model : collectModel.getModels()){

                        if("1".equals(model.getNeedcoin()) && model.noneNormalUrl()){
                            new PayGoodsDialog(context, context, 2,
                                    model.getResurl(),
                                    model.getMusicdesc(),
                                    model.getPrice(),
                                    model.getPrice_origin(),
                                    String.valueOf(model.getFunc_type()),
                                    String.valueOf(model.getFunc_id()))
                                    .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                                        @Override
                                        public void unlockSuccess() {
                                            // After a successful unlock, the brain list is
                                            // reloaded and every row is rebound once loading
                                            // finishes.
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
                }else{
                    // lastClickItemTime is updated only on the play path, so opening a purchase
                    // dialog does not start the 500 ms window.
                    lastClickItemTime = System.currentTimeMillis();
                    OttoBus.getInstance().post(new PlayListPlayPosition(position));
                }
            }
        });

        // A touch-down starts a drag only after a long press has armed isDraging. Returning false
        // leaves the event for the view's other handlers.
        holder.imgDrag.setOnTouchListener((view,event) -> {

            System.out.println("event.getAction():" + event.getAction());

            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                if (isDraging) {
                    System.out.println("MotionEvent.ACTION_MOVE");
                    mDragStartListener.onStartDrag(holder, RECYCLER_VIEW_ID);
                }
            }
            return false;
        });

        // The first long press enters edit mode and posts the event. Every long press arms
        // dragging, and returning true consumes it so no click follows.
        holder.itemView.setOnLongClickListener(view -> {

            if(!isEditMode()){
                OttoBus.getInstance().post("startBrainPlayListEditMode");
                setEditMode(true);
            }

            isDraging = true;
            return true;
        });


        // Three timestamps shared by this row's plus and minus buttons. Each counted tap shifts
        // them left and appends the current uptime. Example: taps at 0, 600 and 1200 ms leave
        // [0,600,1200], and 0 ≥ 1200 − 1500, so the tip is shown and saved, and that third tap
        // changes no minutes.
        long[] mHits = new long[3];//表示要连续点击三次才算数
        holder.layoutPlayListSubtract.setOnClickListener(new View.OnClickListener() {//开启监听
            @Override
            public void onClick(View v) {

                if(!alreadyTipsLongClick){
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);//数组拷贝
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();//开机到现在的毫秒数uptimeMillis()；
                    if (mHits[0] >= (SystemClock.uptimeMillis() - 1500L)) {
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("PLAY_LIST_SELECT_ALREADY_TIPS_LONG_CLICK",true).apply();
                        alreadyTipsLongClick = true;
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_long_click_set_play_list_time)));
                        return;
                    }
                }

                // Steps down by one minute but never below 1: 5 becomes 4, and 1 stays 1.
                int setTime = data.get(position).getPlayListMinuteTemp() <= 1 ? 1 : data.get(position).getPlayListMinuteTemp() - 1;
                saveTime(data,position, setTime);
                holder.tvPlayListSelectTimer.setText(String.valueOf(setTime));
            }
        });

        // Holding the button repeats the same one-minute decrease and updates the label each time.
        holder.layoutPlayListSubtract.setLongClickRepeatListener(new LongClickLinearLayout.LongClickRepeatListener() {
            @Override
            public void repeatAction() {
                int setTime = data.get(position).getPlayListMinuteTemp() <= 1 ? 1 : data.get(position).getPlayListMinuteTemp() - 1;
                saveTime(data,position, setTime);
                holder.tvPlayListSelectTimer.setText(String.valueOf(setTime));
            }
        }, 200);


        holder.layoutPlayListPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!alreadyTipsLongClick){
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);//数组拷贝
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();//开机到现在的毫秒数uptimeMillis()；
                    if (mHits[0] >= (SystemClock.uptimeMillis() - 1500L)) {
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("PLAY_LIST_SELECT_ALREADY_TIPS_LONG_CLICK",true).apply();
                        alreadyTipsLongClick = true;
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_long_click_set_play_list_time)));
                        return;
                    }
                }


                // Steps up by one minute but never above 60: 59 becomes 60, and 60 stays 60.
                int setTime = data.get(position).getPlayListMinuteTemp() >= 60 ? 60 : data.get(position).getPlayListMinuteTemp() + 1;
                saveTime(data,position, setTime);
                holder.tvPlayListSelectTimer.setText(String.valueOf(setTime));
            }
        });
        holder.layoutPlayListPlus.setLongClickRepeatListener(new LongClickLinearLayout.LongClickRepeatListener() {
            @Override
            public void repeatAction() {
                int setTime = data.get(position).getPlayListMinuteTemp() >= 60 ? 60 : data.get(position).getPlayListMinuteTemp() + 1;
                saveTime(data,position, setTime);
                holder.tvPlayListSelectTimer.setText(String.valueOf(setTime));
            }
        }, 200);

        holder.imgTagsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new popup is built on every tap. Its three actions capture this row's model
                // and position.
                menuPopup = new EasyPopup(context).setContentView(R.layout.layout_popup_play_list_menu).setFocusAndOutsideEnable(true).createPopup();

                menuPopup.getView(R.id.layout_share_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sharing is allowed only when none of the three tracks has needcoin "1".
                        if(!"1".equals(collectModel.getModels().get(0).getNeedcoin()) && !"1".equals(collectModel.getModels().get(1).getNeedcoin()) && !"1".equals(collectModel.getModels().get(2).getNeedcoin())){
                            OttoBus.getInstance().post(new PlayListShareModel(collectModel));
                            menuPopup.dismiss();
                        }else{
                            Utils.showToast(context,R.string.str_vip_canot_share);
                        }

                    }
                });

                menuPopup.getView(R.id.layout_collect_set_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Moving to slot 0 goes through onItemMove, which also stores the new
                        // index. The full rebind and the event follow after a 500 ms delay.
                        if(position > 0)
                            onItemMove(position,0);

                        Utils.delayLoad(500, new Observer<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                notifyDataSetChanged();
                                OttoBus.getInstance().post("playListItemSetTop");
                            }
                        });

                        menuPopup.dismiss();
                    }
                });

                menuPopup.getView(R.id.layout_add_play_list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the entry's id in a PlayListDeleteItem event. The receiver of that
                        // event handles the removal.
                        OttoBus.getInstance().post(new PlayListDeleteItem(data.get(position).getId()));
                        menuPopup.dismiss();
                    }
                });

                // When the row is within two rows of the last visible one and there are at least
                // three entries, the popup opens shifted up by dimen300px. Example: last visible 9
                // and row 8 gives 1 ≤ 2, so it opens upward. Without a layout manager the last
                // visible position is taken as 0.
                int lastVisiblePosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
                if(lastVisiblePosition - position <= 2 && data.size() >= 3){
                    menuPopup.showAsDropDown(holder.imgTagsMore, 0, -context.getResources().getDimensionPixelSize(R.dimen.dimen300px));
                }else{
                    menuPopup.showAsDropDown(holder.imgTagsMore, 0, 0);
                }
            }
        });
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void downLoadMulti(List<DownLoadModel> downLoadModels,MyViewHolder holder,RealmList<MusicPlusBrainListModel> brainList){

        // The consent prompt appears only when connected, not on Wi-Fi, and the
        // cellularDataDownload preference is still false.
        if(NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload",false)){

            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload",true).apply();
                    downLoadMulti(downLoadModels,holder,brainList);
                }
            });

            return;
        }

        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_wait_load_data)));

        XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(context,downLoadModels) {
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

            }

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {

                // Runs after each finished task and checks all three tracks. Completions that
                // leave any file missing pass through without writing.
                boolean isExist = true;

                for(MusicPlusBrainListModel brainModel : brainList){
                    if(!brainModel.isExist()){
                        isExist = false;
                    }
                }

                if(isExist){
                    // Once every track exists, each model's realExist flag is stored in one
                    // transaction and the row is rebound to show the new state.
                    realm.beginTransaction();
                    for(MusicPlusBrainListModel brainModel : brainList){
                        brainModel.setRealExist(brainModel.isExist());
                        realm.insertOrUpdate(brainModel);
                    }

                    realm.commitTransaction();
                    OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_load_success)));
                    notifyItemChanged(holder.getAdapterPosition());

                }
            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                notifyItemChanged(holder.getAdapterPosition());

            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                notifyItemChanged(holder.getAdapterPosition());

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        final List<BaseDownloadTask> tasks = new ArrayList<>();

        for(DownLoadModel model : downLoadModels){

            BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
            downloadTask.setPath(model.getFileName());
            tasks.add(downloadTask);
        }

        // Each task gets one automatic retry. downloadTogether runs the tasks in parallel, not one
        // after another.
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Leaving edit mode also disarms dragging. The full rebind shows or hides the edit controls on
     * every row.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if(!isEditMode()){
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

    private int getColor(MusicPlusBrainListModel mode1,MusicPlusBrainListModel mode2, MusicPlusBrainListModel mode3, boolean isPlay1, boolean isPlay2, boolean isPlay3,float playerVolume1, float playerVolume2, float playerVolume3) {

        int color;

        if(mode1 != null && mode2 != null && mode3 != null){
            int color1 = Color.parseColor(mode1.getColor_music_plus());
            int color2 = Color.parseColor(mode2.getColor_music_plus());
            int color3 = Color.parseColor(mode3.getColor_music_plus());

            color = ColorUtils.countColor(color1,color2,color3, isPlay1,isPlay2,isPlay3,playerVolume1 ,playerVolume2,playerVolume3);

        }else{

            color = Color.parseColor("#666666");
        }

        return color;
    }

    private boolean isLock(MusicPlusBrainListModel breatheStudy) {

        if(breatheStudy == null)
            return false;

        if(!FenroRenUtils.isLogin() && "1".equals(breatheStudy.getNeedcoin()))
            return true;
        else if("0".equals(breatheStudy.getNeedcoin()))
            return false;

        return TextUtils.isEmpty(breatheStudy.getTrueMusicUrl());
    }

    @Override
    public int getItemCount() {
        return mHeaderView == null && mFooterView == null ? data.size() : mHeaderView == null ? data.size() + 1 : mFooterView == null ? data.size()+1 : data.size()+2;
    }

    /**
     * Posts "PlayListHasSelectTop" as soon as one checked entry is found, otherwise
     * "PlayListNoSelectTop". An empty list posts the latter.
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
    /**
     * Changes only the temporary minute value. A value below 1 is stored as 10 instead, so 0
     * becomes 10.
     */
    private void saveTime(RealmList<BrainMusicCollect> collects, int position,int time){
        collects.get(position).setPlayListMinuteTemp(time < 1 ? 10 : time);

    }
    /**
     * Removes checked entries from the collection by clearing isRealCheck and flagging them for
     * sync, not by deleting rows. All changes happen inside one transaction, and each entry's
     * check mark is cleared afterward.
     */
    public void deleteSelect() {

        realm.beginTransaction();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {

                data.get(i).setRealCheck(false);
                data.get(i).setNeedSync(true);
                realm.insertOrUpdate(data.get(i));
                data.get(i).setCheck(false);
            }
        }

        // Every check mark was cleared in the loop, so this posts "PlayListNoSelectTop".
        sendDeleteSelect();
        realm.commitTransaction();
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
    }

    /**
     * Finds the lowest playListindexFloat among saved entries, those with state 0 and isRealCheck
     * true. It gives new values counting down below that minimum, in list order, to the checked
     * entries or, if none is checked, to entries whose files exist. Every entry's temporary
     * minutes are copied into playListMinute in the same transaction.
     */
    public void saveTopSelect() {

        if (!ListUtils.isEmpty(data)) {

            RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("state", 0).equalTo("isRealCheck",true).findAllSorted("playListindexFloat",Sort.ASCENDING);
            // Returning here also skips clearing the check marks and posting the refresh events
            // below.
            if(results.size() == 0)
                return;
            float firstIndex = results.first().getPlayListindexFloat();
            realm.beginTransaction();

            boolean hasCheck = false;

            for(BrainMusicCollect model : data){
                if(model.isCheck()){
                    hasCheck = true;
                    break;
                }
            }

            if(!hasCheck){
                for(int i = 0; i < data.size(); i++){
                    if(data.get(i).isFileExist()){
                        // Steps over 0. Example: starting from 3, the values assigned are 2, then
                        // 1, then −1, because when firstIndex is 1 the extra decrement moves it to
                        // 0 before the normal step.
                        if(firstIndex -1 == 0 ){firstIndex -= 1;}
                        firstIndex = firstIndex - 1;
                        data.get(i).setPlayListindexFloat(firstIndex);
                        data.get(i).setNeedSync(true);
                    }
                    data.get(i).setPlayListMinute(data.get(i).getPlayListMinuteTemp());
                }
            }else{
                for(int i = 0; i < data.size(); i++){
                    if(data.get(i).isCheck()){
                        if(firstIndex -1 == 0 ){firstIndex -= 1;}
                        firstIndex = firstIndex - 1;
                        data.get(i).setPlayListindexFloat(firstIndex);
                        data.get(i).setNeedSync(true);
                    }
                    data.get(i).setPlayListMinute(data.get(i).getPlayListMinuteTemp());
                }
            }
            realm.insertOrUpdate(data);
            realm.commitTransaction();
        }

        for (BrainMusicCollect model : data) {
            model.setCheck(false);
        }
        sendDeleteSelect();
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");

    }

    /**
     * For ordinary rows the fields below are filled by the view binder. For header and footer
     * holders they all stay null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @Bind(R.id.img_play_list_select_time_subtract)
        MyImageView imgPlayListSelectTimeSubtract;
        @Bind(R.id.layout_play_list_subtract)
        LongClickLinearLayout layoutPlayListSubtract;
        @Bind(R.id.tv_play_list_select_timer)
        TextView tvPlayListSelectTimer;
        @Bind(R.id.tv_play_list_select_timer_min)
        TextView tvPlayListSelectTimerMin;
        @Bind(R.id.img_play_list_select_time_plus)
        MyImageView imgPlayListSelectTimePlus;
        @Bind(R.id.layout_play_list_plus)
        LongClickLinearLayout layoutPlayListPlus;

        @Bind(R.id.layout_play_list_select_time)
        LinearLayout layoutPlayListSelectTime;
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
        @Bind(R.id.tv_item_play_list_timer)
        TextView tvItemPlayListTimer;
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

        public MyViewHolder(View itemView) {
            super(itemView);
            if (itemView == mHeaderView) {

            } else if (itemView == mFooterView) {

            } else {
                ButterKnife.bind(this, itemView);
            }
        }


        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.8f);

        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1f);
            setDraging(false);
            try {
                notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public boolean isAnyPlay() {
        return isAnyPlay;
    }

    public void setAnyPlay(boolean anyPlay) {
        // Rebinds all rows only when the value actually changes, so repeated reports of the same
        // state cost nothing.
        if(isAnyPlay != anyPlay){
            isAnyPlay = anyPlay;
            notifyDataSetChanged();
        }
    }

    public int getPlayingInListPosition() {
        return playingInListPosition;
    }

    public void setPlayingInListPosition(int playingInListPosition) {
        // Rebinds all rows only when the playing position changes, so the cover and disc move to
        // the new row.
        if(this.playingInListPosition != playingInListPosition){
            this.playingInListPosition = playingInListPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the progress so a later bind of the playing row can restore it, then updates only
     * that row's timer text directly. max is not shown; it only marks, with time, that progress is
     * known. Any exception here is swallowed.
     */
    public void setPlayingTime(long time,long max){
        try {
            playTime = time;
            playMax = max;
            if(viewHolderPlaying != null)
                viewHolderPlaying.tvItemPlayListTimer.setText(Utils.getTimeString(time));
        }catch (Exception e){

        }
    }
}
