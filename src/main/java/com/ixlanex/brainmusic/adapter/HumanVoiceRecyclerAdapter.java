/*
 * Renders Realm-backed voice tracks as RecyclerView rows, and turns row taps into selection,
 * purchase, intro, playback or download actions. onBindViewHolder rebuilds a row from its model
 * plus adapter state: edit mode, the playing id, and pending download or click requests. It also
 * wires the listeners, which funnel into clickItem or downLoadMusic. Public setters such as
 * setPlayingId, downLoadById, downLoadFirst and clickItemLock only record a request and refresh
 * rows; the request is carried out by the next bind of the matching row. Drag moves and bulk
 * delete or recycle write to Realm through the adapter's own Realm instance, and string events on
 * the event bus report state to listeners outside the adapter.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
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
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperViewHolder;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanShareModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class HumanVoiceRecyclerAdapter extends RecyclerView.Adapter<HumanVoiceRecyclerAdapter.MyHolder> implements ItemTouchHelperAdapter {

    /**
     * Passed with each drag start so the listener can tell which list the drag came from.
     */
    private static final int RECYCLER_VIEW_ID = 226;

    /**
     * Live Realm list; onItemMove and deleteOrRecycleSelect change its models inside Realm
     * transactions.
     */
    private RealmList<HumanListModel> data;
    private Activity context;
    /**
     * Set by the long press that enters edit mode, and cleared when a dragged row is released or
     * edit mode ends; the drag handle only starts a drag while it is true.
     */
    private boolean isDraging = false;
    /**
     * Gates entering edit mode by long press, starting a drag from the handle, and the reordering
     * done in onItemMove.
     */
    private boolean dragEnable = false;
    private final OnStartDragListener mDragStartListener;
    private boolean isMainList = false;
    private boolean isEditMode = false;
    /**
     * Opened when the adapter is created; Realm instances are confined to their opening thread, so
     * methods using this field must run on that thread.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Request to auto-download row 0 on its next bind; cleared by the download outcome callbacks
     * or when the download cannot start.
     */
    private boolean downloadFirst = false;
    /**
     * Id of a model to download when its row is next bound; -1 means no request.
     */
    private int downloadId = -1;
    /**
     * Id of the track shown as playing, or -1 for none; that row gets the disc cover and cannot be
     * checked in edit mode.
     */
    private int playingId = -1;
    private boolean isPlay = false;
    /**
     * Id of a row to click programmatically on its next bind; only values above 0 trigger, and the
     * bind resets it to 0.
     */
    private int clickId;

    /**
     * Without a drag listener, onBindViewHolder attaches no touch listener to the drag handle, so
     * rows cannot be dragged.
     */
    public HumanVoiceRecyclerAdapter(Activity context, RealmList<HumanListModel> data) {
        this.context = context;
        this.data = data;
        mDragStartListener = null;
    }

    public HumanVoiceRecyclerAdapter(Activity context, RealmList<HumanListModel> data, OnStartDragListener mDragStartListener) {
        this.context = context;
        this.data = data;
        this.mDragStartListener = mDragStartListener;
    }

    public boolean isDragEnable() {
        return dragEnable;
    }

    /**
     * Every row is refreshed because bind and the listeners read this flag.
     */
    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
        notifyDataSetChanged();
    }

    /**
     * Not refreshed here; the flag is copied onto each model during its next bind.
     */
    public void setMainList(boolean mainList) {
        isMainList = mainList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        MyHolder holder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_human_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The listeners created below capture this model and position as they were at bind time.
        final HumanListModel model = data.get(position);
        model.setMainList(isMainList);
        holder.tvPosition.setText(String.valueOf(position + 1));
        holder.tvItemHumanTitle.setText(model.getMusicdesc());
        holder.tvHumanItemListenRate.setText(model.getMusic_play_count());
        // The progress bar is reset on every bind because holders are recycled and may still show
        // progress from another row's download.
        holder.progressBar.setRadius(0);
        holder.progressBar.setProgressBackgroundColor(0);
        holder.progressBar.setProgressColor(Color.parseColor("#996F80A2"));
        holder.progressBar.setProgress(0);

        holder.dragView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        // Glide loads the cover URL with an appended thumbnail query, centre-crops it and rounds
        // its corners with radius 5.
        Glide.with(context).load(model.getResurl() + "?imageMogr2/thumbnail/200x").apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context, 5))).into(holder.imgHumanItemCover);
        holder.imgNewTag.setVisibility(model.itemIsNew() ? View.VISIBLE : View.GONE);

        // These views start hidden on each bind, and later branches turn some back on; this keeps
        // state left by a recycled holder from leaking into the new row.
        holder.imgDisc.setVisibility(View.INVISIBLE);
        holder.tvIconFree.setVisibility(View.GONE);
        holder.layoutItemHumanCover.setVisibility(View.GONE);
        holder.tvItemDownload.setVisibility(View.GONE);

        // Rows whose audio file is not on disk are drawn at 60% opacity.
        holder.layoutAplha.setAlpha(model.isExist() ? 1f : 0.6f);
        // The length is multiplied by 1000 before formatting, so a length of 90 is passed as
        // 90000.
        holder.tvItemTime.setText(Utils.getTimeString(model.getMusiclength() * 1000));
        holder.tvItemDownload.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_download);

        // Empty badge text hides both badges. Type 1 or 2 shows the time-limit badge with the
        // text, and type 3 shows the new badge. Any other type changes neither badge.
        if (TextUtils.isEmpty(model.getBadge_text())) {
            holder.tvIconVipTimeLimit.setVisibility(View.GONE);
            holder.tvIconNew.setVisibility(View.GONE);
        } else {
            switch (model.getBadge_type()) {
                case 1:
                    holder.tvIconVipTimeLimit.setVisibility(View.VISIBLE);
                    holder.tvIconVipTimeLimit.setText(model.getBadge_text());
                    holder.tvIconNew.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tvIconVipTimeLimit.setVisibility(View.VISIBLE);
                    holder.tvIconVipTimeLimit.setText(model.getBadge_text());
                    holder.tvIconNew.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.tvIconNew.setVisibility(View.VISIBLE);
                    holder.tvIconNew.setText(model.getBadge_text());
                    holder.tvIconVipTimeLimit.setVisibility(View.GONE);
                    break;
            }
        }

        // Exactly one of three branches sets the icons: share items, items needing vip, then all
        // others. A share item shows a lock or share icon depending on isLock.
        if (model.isShareItem()) {
            holder.tvIconVip.setVisibility(View.GONE);
            holder.iconShare.setVisibility(View.VISIBLE);
            holder.iconShare.setImageResourceGlide(model.isLock() ? R.mipmap.tinysleep_triangle_human_lock : R.mipmap.tinysleep_triangle_human_share);
            if (!model.isLock()) {
                holder.tvItemDownload.setVisibility(View.GONE);
            }else{
                holder.tvItemDownload.setVisibility(View.GONE);
            }
        } else if (model.getNeedvip() == 1) {
            holder.iconShare.setVisibility(View.GONE);
            // For single-purchase items, the unlock badge is hidden only when the item is free on
            // its own but its category has a price. Otherwise the unlock badge shows and the vip
            // badge hides.
            if (model.getSingle_auth() == 1){
                if ("0.00".equals(model.getPrice()) && model.getCategory_info()!=null && !"0.00".equals(model.getCategory_info().getPrice())){
                    holder.tvIconUnlock.setVisibility(View.GONE);
                }else {
                    holder.tvIconUnlock.setVisibility(View.VISIBLE);
                }
                holder.tvIconVip.setVisibility(View.GONE);
            }else{
                holder.tvIconUnlock.setVisibility(View.GONE);
                holder.tvIconVip.setVisibility(View.VISIBLE);
            }
            if (!model.isLock()) {
                holder.tvItemDownload.setVisibility(View.GONE);
            }else {
                holder.tvItemDownload.setVisibility(View.GONE);
            }
        } else {
            // A free item in a paid category gets the free badge. For example, price "0.00" with
            // category price "9.90" shows it. The prices are compared as exact strings, so only
            // "0.00" counts as free.
            if ("0.00".equals(model.getPrice()) && model.getCategory_info()!=null && !"0.00".equals(model.getCategory_info().getPrice())){
                holder.tvIconFree.setVisibility(View.VISIBLE);
            }
            holder.tvIconUnlock.setVisibility(View.GONE);
            holder.tvIconVip.setVisibility(View.GONE);
            holder.iconShare.setVisibility(View.GONE);
            holder.tvItemDownload.setVisibility(View.GONE);
        }

        // An item that has a playable URL and an intro article always loses the vip badge. It
        // shows the unlock badge unless the free badge is already visible.
        if (!TextUtils.isEmpty(model.getMusicurl()) && model.getArticle_id() > 0 && !TextUtils.isEmpty(model.getArticle_url())) {
            holder.tvIconUnlock.setVisibility(holder.tvIconFree.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            holder.tvIconVip.setVisibility(View.GONE);
        }

        // Disc state changes only while some track is playing. With playingId at -1, every row
        // keeps the hidden disc and cover set above.
        if (playingId != -1) {
            if (model.getId() == playingId) {
                holder.layoutItemHumanCover.setVisibility(View.VISIBLE);
                // Any running disc animation is cleared before rotate is called with 3000 while
                // playing or -1 while paused.
                holder.imgDisc.clearAnimation();
                holder.imgDisc.rotate(isPlay ? 3000 : -1);
            } else {
                holder.imgDisc.setVisibility(View.INVISIBLE);
                holder.imgDisc.rotate(-1);
                holder.layoutItemHumanCover.setVisibility(View.GONE);
            }
        }

        // In edit mode, every row except the playing one shows its check box, drawn from
        // isListCheck. The download and share icons are hidden there so taps go to selection.
        if (isEditMode() && model.getId() != playingId) {
            holder.layoutDragCheck.setVisibility(View.VISIBLE);
            holder.imgDragCheck.setImageResource(model.isListCheck() ? R.mipmap.tinysleep_triangle_editing_selected : R.mipmap.tinysleep_triangle_editing_unselected);
            holder.tvItemDownload.setVisibility(View.GONE);
            holder.iconShare.setVisibility(View.GONE);
        } else {
            holder.layoutDragCheck.setVisibility(View.GONE);
        }

        holder.tvIconVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(model.getMusicurl()) && model.getArticle_id() > 0 && !TextUtils.isEmpty(model.getArticle_url())) {
                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", model.getArticle_url()).putExtra("type", 1).putExtra("humanId", model.getId()));
                }
            }
        });

        // INVISIBLE rather than GONE keeps the intro icon's space, so titles stay aligned whether
        // or not an item has an article.
        if (model.getArticle_id() > 0 && !TextUtils.isEmpty(model.getArticle_url()) && !isEditMode()) {
            holder.iconHumanIntro.setVisibility(View.VISIBLE);
        } else {
            holder.iconHumanIntro.setVisibility(View.INVISIBLE);
        }
        holder.iconHumanIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getArticle_id() > 0 && !TextUtils.isEmpty(model.getArticle_url())) {
                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", model.getArticle_url()).putExtra("type", 1).putExtra("humanId", model.getId()));
                }
            }
        });

        // A long press enters edit mode only when dragging is enabled and edit mode is not already
        // on. It announces the change on the bus and arms isDraging. Returning true consumes the
        // press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dragEnable && !isEditMode()) {
                    OttoBus.getInstance().post("startHumanGridEditMode");
                    setEditMode(true);
                    isDraging = true;
                    return true;
                }
                return false;
            }
        });

        // The handle starts a drag only on ACTION_DOWN while dragging is enabled and armed. It
        // returns false so the touch still reaches other handlers.
        if (mDragStartListener != null) {
            holder.dragView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (dragEnable && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && isDraging) {
                        mDragStartListener.onStartDrag(holder, RECYCLER_VIEW_ID);
                    }
                    return false;
                }
            });
        }

        holder.tvItemDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadMusic(position, holder, false);
            }
        });
        holder.iconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OttoBus.getInstance().post(new HumanShareModel(model));
            }
        });
        holder.layoutHuman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItem(position, model, holder, false);
            }
        });
        // Carries out a downLoadFirst request, but only when row 0's file is missing.
        if (downloadFirst && position == 0 && !model.isExist()) {
            downLoadMusic(position, holder, true);
        }
        // Carries out a downLoadById request once the matching row binds. If the file already
        // exists or there is no URL, the request is simply dropped.
        if (downloadId >= 0 && data.get(position).getId() == downloadId) {
            if (!data.get(position).isExist() && !TextUtils.isEmpty(data.get(position).getMusicurl())) {
                downLoadMusic(position, holder, true);
            } else {
                downloadId = -1;
            }
        }
        // clickId is reset before clickItem runs, because clickItem can refresh this row and would
        // otherwise fire the click again.
        if (clickId > 0 && clickId == model.getId()) {
            clickId = 0;
            clickItem(position, model, holder, true);
        }
    }

    /**
     * Branches are checked in order. Edit mode toggles selection; a locked vip item with no URL
     * opens a purchase dialog; an item with an intro not yet shown opens the intro; a downloaded
     * item is posted to the bus for playback; any other item is downloaded and then played.
     * isCallByOutSide is not read.
     */
    private void clickItem(int position, HumanListModel model, MyHolder holder, boolean isCallByOutSide) {
        if (isEditMode) {
            // The playing row cannot be checked, matching the check box being hidden for it in
            // bind.
            if (model.getId() != playingId) {
                if (model.isListCheck()) {
                    model.setListCheck(false);
                } else {
                    model.setListCheck(true);
                }
                notifyItemChanged(position);
                sendDeleteSelect();
            }
        } else if (model.getNeedvip() == 1 && model.getNeedcoin() == 0 && TextUtils.isEmpty(model.getMusicurl())) {
            if ("0.00".equals(model.getPrice()) && model.getCategory_info()!=null && !"0.00".equals(model.getCategory_info().getPrice())){
                // For a free item in a paid category, the dialog sells the whole category. It
                // queries every needvip item with the same category_id to build a count label and
                // a numbered list such as "1.Title  2.Title  ".
                RealmResults<HumanListModel> unlockList = realm.where(HumanListModel.class).equalTo("category_id",model.getCategory_id()).equalTo("needvip",1).findAll();
                String containsMusicCount = unlockList.size() + "节课付费";
                StringBuilder containsMusic = new StringBuilder();
                for (int i = 0;i<unlockList.size();i++){
                    containsMusic.append((i+1)).append(".").append(unlockList.get(i).getMusicdesc()).append(" ").append(" ");
                }
                new PayGoodsDialog(context, context, 1,
                        model.getCategory_info().getCategory_icon() + "?imageMogr2/thumbnail/200x",
                        model.getCategory_info().getCategory_name(), model.getCategory_info().getPrice(),
                        model.getCategory_info().getPrice_origin(), String.valueOf(model.getCategory_info().getFunc_type()),
                        String.valueOf(model.getCategory_info().getFunc_id()),containsMusicCount,containsMusic.toString()
                ).setUnlockListener(new PayGoodsDialog.UnlockListener() {
                    @Override
                    public void unlockSuccess() {
                        // A category purchase reloads the whole list through the bus; a single
                        // purchase refreshes only this voice through reloadList.
                        OttoBus.getInstance().post("reloadHumanList");
                    }
                }).show();
            }else{
                new PayGoodsDialog(context, context, 1,
                        model.getResurl() + "?imageMogr2/thumbnail/200x",
                        model.getMusicdesc(), model.getPrice(),
                        model.getPrice_origin(), String.valueOf(model.getFunc_type()),
                        String.valueOf(model.getFunc_id()))
                        .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                reloadList(String.valueOf(model.getId()));
                            }
                        }).show();
            }
        } else if (model.getArticle_id() > 0 && !TextUtils.isEmpty(model.getArticle_url()) && !model.isAlreadyShowIntro()) {
            // The flag is written asynchronously by looking the model up again by id, because
            // managed Realm objects cannot cross threads. The intro opens only after the commit
            // succeeds, so later taps go to playback or download.
            final int modelId = model.getId();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    HumanListModel model1 = realm.where(HumanListModel.class).equalTo("id", modelId).findFirst();
                    model1.setAlreadyShowIntro(true);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", model.getArticle_url()).putExtra("type", 1).putExtra("humanId", model.getId()));
                }
            });
        } else if (model.isExist()) {
            OttoBus.getInstance().post(model);
        } else {
            downLoadMusic(position, holder, true);
        }
    }

    /**
     * Fetches one voice's detail with voice_id and a ver header of 1. When the status is 1, it
     * upserts the returned data into Realm through its JSON form. Rows are refreshed whether that
     * write succeeds or fails.
     */
    private void reloadList(String voice_id) {
        String url = FenroRenConfig.getReleaseServer(context) + "music/voice/detail";
        Map<String, String> content = new HashMap<String, String>();
        Map<String, String> header = new HashMap<String, String>();
        content.put("voice_id", voice_id);
        header.put("ver", "1");

        HttpUtils.getByMap(context, url, content, header, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.createOrUpdateObjectFromJson(HumanListModel.class, JSON.toJSONString(jsonResult.getData()));
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            notifyDataSetChanged();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });

    }

    /**
     * Stops at the first checked model, so listeners get exactly one event. An empty list reports
     * that nothing is selected.
     */
    private void sendDeleteSelect() {
        for (HumanListModel model : data) {
            if (model.isListCheck()) {
                OttoBus.getInstance().post("HumanHasSelectDelete");
                return;
            }
        }
        OttoBus.getInstance().post("HumanNoSelectDelete");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Gives the moved item an indexFloat midway between its new neighbours, then moves it in the
     * list and persists the list in one transaction. For example, with values 1,2,3,4 and a move
     * from 0 to 2, befor is 3 and after is 4, so the item gets 3.5. After the swaps the order
     * reads 2,3,3.5,4. A move to 0 uses the first value minus 1 and the first value, and a move to
     * the end uses the last value and that value plus 1. The method returns true even when
     * dragging is disabled.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (dragEnable) {
            realm.beginTransaction();
            notifyItemMoved(fromPosition, toPosition);
            //移动完成后找到被移动歌曲处于两首歌曲的中间，修改indexFLoat后通过insertOrUpdate更新数据库。
            float befor = 0, after = 0;
            if (toPosition - 0 > 0 && toPosition < data.size() - 1) {
                //数据两侧
                befor = data.get(toPosition).getIndexFloat();
                if (fromPosition < toPosition) {
                    //从上往下拖动
                    after = data.get(toPosition + 1).getIndexFloat();
                } else {
                    //从下往上拖动
                    after = data.get(toPosition - 1).getIndexFloat();
                }
            } else if (toPosition == 0) {
                //数据顶部
                befor = data.get(toPosition).getIndexFloat() - 1;
                after = data.get(toPosition).getIndexFloat();

            } else {
                //数据底部
                befor = data.get(toPosition).getIndexFloat();
                after = data.get(toPosition).getIndexFloat() + 1;
            }
            // The midpoint is set before the swaps, because the neighbour reads above and
            // data.get(fromPosition) both rely on the pre-move order.
            data.get(fromPosition).setIndexFloat((befor + after) / 2);
            data.get(fromPosition).setNeedSync(true);

            // Repeated adjacent swaps shift the item one slot at a time. The rows in between keep
            // their relative order and their indexFloat values.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(data, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(data, i, i - 1);
                }
            }
            // The whole list is written in the transaction begun above; commit makes the new order
            // and needSync flags durable.
            realm.insertOrUpdate(data);
            realm.commitTransaction();
        }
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
     * Binds its views through ButterKnife on creation and gives visual feedback for the drag
     * helper's select and clear callbacks.
     */
    class MyHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @Bind(R.id.img_disc)
        RotateAnimationImageView imgDisc;
        @Bind(R.id.img_human_item_cover)
        ImageView imgHumanItemCover;
        @Bind(R.id.layout_item_human_cover)
        LinearLayout layoutItemHumanCover;
        @Bind(R.id.tv_item_human_title)
        TextView tvItemHumanTitle;
        @Bind(R.id.tv_item_time)
        TextView tvItemTime;
        @Bind(R.id.tv_human_item_listen_rate)
        TextView tvHumanItemListenRate;
        @Bind(R.id.tv_item_download)
        RotateAnimationImageView tvItemDownload;
        @Bind(R.id.img_item_human_progressbar)
        RoundCornerProgressBar progressBar;
        @Bind(R.id.tv_item_human_position)
        TextView tvPosition;
        @Bind(R.id.layout_item_alpha)
        RelativeLayout layoutAplha;
        @Bind(R.id.img_new_tag)
        ImageView imgNewTag;
        @Bind(R.id.tv_item_share)
        MyImageView iconShare;
        @Bind(R.id.item_human)
        RelativeLayout layoutHuman;
        @Bind(R.id.drag_view)
        View dragView;
        @Bind(R.id.layout_drag_check)
        LinearLayout layoutDragCheck;
        @Bind(R.id.img_drag_check)
        ImageView imgDragCheck;
        @Bind(R.id.tv_icon_vip)
        TextView tvIconVip;
        @Bind(R.id.tv_icon_vip_time_limit)
        TextView tvIconVipTimeLimit;
        @Bind(R.id.tv_icon_free)
        TextView tvIconFree;
        @Bind(R.id.tv_icon_unlock)
        TextView tvIconUnlock;
        @Bind(R.id.tv_icon_new)
        TextView tvIconNew;
        @Bind(R.id.icon_human_intro)
        IconTextView iconHumanIntro;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The free badge starts hidden; onBindViewHolder shows it only for free items in paid
            // categories.
            tvIconFree.setVisibility(View.GONE);
        }

        @Override
        public void onItemSelected() {
            // Dims the row while it is being dragged.
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            // Restores the row and ends the drag. The full refresh renumbers the position labels
            // after the move, and any exception from it is printed rather than thrown.
            itemView.setAlpha(1f);
            setDraging(false);
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Entering edit mode clears every check. Leaving it disarms dragging. Both cases refresh all
     * rows, since the check boxes, drag handles and intro icons depend on the mode.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (isEditMode) {
            if (!ListUtils.isEmpty(data)) {
                for (HumanListModel model : data) {
                    model.setListCheck(false);
                }
            }
        }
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
     * Each checked model has its local file removed if present; an IOException is printed and the
     * loop goes on. The model is then marked with state 1 for delete or 0 for recycle, and
     * recycled models get indexFloat 1000000f. All writes share one transaction, and the bus is
     * then asked to reload the list.
     */
    public void deleteOrRecycleSelect(boolean isDelete) {
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            HumanListModel model = data.get(i);
            if (model.isListCheck()) {
                if (data.get(i).isExist()) {
                    try {
                        FileUtils.forceDelete(new File(data.get(i).getRealPath()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                data.get(i).setState(isDelete ? 1 : 0);
                if (!isDelete) {
                    data.get(i).setIndexFloat(1000000f);
                }
                data.get(i).setNeedSync(true);
                realm.insertOrUpdate(data.get(i));
            }
        }
        realm.commitTransaction();
        OttoBus.getInstance().post("reloadHumanList");
    }

    /**
     * There are three cases. Offline, it shows a toast and drops pending requests. On a non-wifi
     * network without the cellular-download setting, it drops the requests and asks for that
     * setting; on confirmation it saves the setting and retries the same call. Otherwise it
     * downloads the model's URL to its real path and checks the result against the model's etag.
     */
    private void downLoadMusic(final int position, final MyHolder holder, final boolean playWhenSuccess) {
        if (!NetUtils.isConnected(context)) {
            //无网络
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
            downloadFirst = false;
            downloadId = -1;
        } else if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            //网络非wifi，且之前没有进行流量下载设置
            downloadFirst = false;
            downloadId = -1;
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMusic(position, holder, playWhenSuccess);
                }
            });
        } else {
            final HumanListModel downloadModel = data.get(position);
            String realPath = data.get(position).getRealPath();
            List<DownLoadModel> downLoadModels = new ArrayList<>();
            downLoadModels.add(new DownLoadModel(data.get(position).getMusicurl(), realPath, data.get(position).getMusicurl_etag()));
            FileDownloader.getImpl().create(data.get(position).getMusicurl())
                    .setPath(realPath)
                    .setListener(new XinChaoFileDownloadListener(this.context, downLoadModels) {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // For example, 512 of 2048 bytes gives 0.25, drawn as 25 on a maximum
                            // of 100. The bar is updated only while the holder still shows this
                            // position, since holders are recycled.
                            float percent = soFarBytes / (float) totalBytes;
                            if (holder.getAdapterPosition() == position) {
                                holder.progressBar.setVisibility(View.VISIBLE);
                                holder.progressBar.setMax(100);
                                holder.progressBar.setProgress(percent * 100);
                            }
                        }

                        @Override
                        public void totalProgress(float percent) {
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }

                        @Override
                        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                        }

                        // Playback is posted only when requested. The row is refreshed at the
                        // model's current index, because it may have moved since the download
                        // started. Pending requests are then cleared.
                        @Override
                        public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                            if (playWhenSuccess) {
                                OttoBus.getInstance().post(downloadModel);
                            }
                            holder.progressBar.setVisibility(View.GONE);
                            int index = data.indexOf(downloadModel);
                            if (index >= 0) {
                                notifyItemChanged(index);
                            }
                            downloadFirst = false;
                            downloadId = -1;
                        }

                        @Override
                        public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                            //下载完成后发现和服务器etag不一样
                            holder.progressBar.setVisibility(View.GONE);
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                            notifyItemChanged(position);
                            downloadFirst = false;
                            downloadId = -1;
                        }

                        @Override
                        public void checkEtagError(BaseDownloadTask task) {
                            //本地计算文件Etag失败
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }
                    }).start();
        }
    }

    /**
     * Refreshes only when the id changes, so repeated calls with the same id do not rebind every
     * row.
     */
    public void setPlayingId(int playingId) {
        if (playingId != this.playingId) {
            this.playingId = playingId;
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
     * Only records the request and rebinds row 0; onBindViewHolder starts the download if the file
     * is missing.
     */
    public void downLoadFirst() {
        if (!downloadFirst) {
            downloadFirst = true;
            notifyItemChanged(0);
        }
    }

    /**
     * All rows are refreshed because the row position for this id is not known here.
     */
    public void downLoadById(int downloadId) {
        this.downloadId = downloadId;
        notifyDataSetChanged();
    }

    /**
     * Stores the id and rebinds only the first matching row, whose bind then runs clickItem. Does
     * nothing when the list is empty or no row matches.
     */
    public void clickItemLock(int id) {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == id) {
                    clickId = id;
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
