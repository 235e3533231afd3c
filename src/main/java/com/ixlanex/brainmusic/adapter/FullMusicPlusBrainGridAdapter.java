/*
 * Drives a RecyclerView grid of music-plus-brainwave items held in a Realm list. Each bind styles
 * one cell from shared adapter state: three "now playing" ids and their play flags pushed in
 * through `setNowPlayIds` and `setPlay`, dark mode, edit mode, restore mode, the collected ids and
 * the download queue. Taps either open a purchase dialog, post the item on the Otto bus to play
 * it, or start a FileDownloader task whose progress scales the inner ring. Drag moves reorder
 * `data` and give the moved item a fractional `indexFloat` between its new neighbours. Bulk edits
 * (`deleteOrRecycleSelect`, `saveTopSelect`) write to the same Realm instance and then post
 * "reloadBrainList".
 */
package com.ixlanex.brainmusic.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyScrollingRecyclerAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperViewHolder;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.MusicBrainPlayID;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * 音乐加脑波音乐适配器
 */
public class FullMusicPlusBrainGridAdapter extends MyScrollingRecyclerAdapter<FullMusicPlusBrainGridAdapter.MyViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Told to begin a drag when a touch-down arrives while dragging is enabled; may be null.
     */
    private final OnStartDragListener mDragStartListener;
    /**
     * Positions from RecyclerView index straight into this list, and `onItemMove` reorders it in
     * place.
     */
    private RealmList<MusicPlusBrainListModel> data;
    private Activity context;
    /**
     * Set by a long press in drag-capable mode and cleared when edit mode ends or a dragged item
     * is released; touch-downs start a drag only while it is true.
     */
    private boolean isDraging = false;
    private static final int ITEM_TYPE_TITLE = 0;
    private static final int ITEM_TYPE_ITEM = 1;
    private boolean isEditMode = false;
    private boolean darkMode = false;
    /**
     * Ids treated as already collected: their rows are never checked and show the collection icon
     * in edit mode.
     */
    private List<Integer> listCollectId;
    /**
     * The first constructor keeps the full layout; the second switches to the compact one.
     */
    private int resId = R.layout.item_music_brain_list_full;
    private boolean canDrag;
    /**
     * Position where each of the three players' item was last bound as playing, so the ring grow
     * animation runs only when a playing item shows up at a new position.
     */
    private int lastPlayer1Position = -1, lastPlayer2Position = -1, lastPlayer3Position = -1;
    /**
     * Passed to `onStartDrag` to identify this list to the drag listener.
     */
    public static final int RECYCLER_VIEW_ID = 762;
    /**
     * Time of the last accepted play click, used for a 500 ms debounce.
     */
    private long lastClickItemTime = 0;
    List<MusicBrainPlayID> lastPlayingId;
    /**
     * Ids bound as playing with a file present; each id is added once.
     */
    private List<Integer> lastPlayIds = new ArrayList<>();
    private Realm realm;

    /**
     * Drag is enabled and the full layout is used.
     */
    public FullMusicPlusBrainGridAdapter(Activity context, RealmList<MusicPlusBrainListModel> data,
                                         OnStartDragListener dragStartListener) {
        this.realm = Realm.getDefaultInstance();
        this.context = context;
        this.data = data;
        mDragStartListener = dragStartListener;
        canDrag = true;
    }

    /**
     * Drag is set by the caller and the compact layout is used.
     */
    public FullMusicPlusBrainGridAdapter(Activity context, RealmList<MusicPlusBrainListModel> data,
                                         OnStartDragListener dragStartListener, boolean canDrag) {
        this.realm = Realm.getDefaultInstance();
        this.context = context;
        this.data = data;
        mDragStartListener = dragStartListener;
        this.canDrag = canDrag;
        resId = R.layout.item_music_brain_list;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    /**
     * Rebinds every row so icon tints switch between the dark and routine colours.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        notifyDataSetChanged();
    }

    @Override
    public FullMusicPlusBrainGridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets a `MyItemViewHolder`, since `getItemViewType` never returns another type.
        return new FullMusicPlusBrainGridAdapter.MyItemViewHolder(LayoutInflater.from(context).inflate(resId, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private boolean restoreMode = false;

    /**
     * Rebuilds the whole cell state on each call, because recycled holders keep visibility, alpha,
     * scale and tint from earlier rows.
     */
    @Override
    public void onBindViewHolder(final FullMusicPlusBrainGridAdapter.MyViewHolder holder, final int position) {
        final MusicPlusBrainListModel model = data.get(position);
        String url = model.getResurlTrue();
        // Glide loads the icon at 60x60 and shows the fail image while it loads or when it fails.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(((MyItemViewHolder) holder).dwMusicBrainIcon);
        final boolean isExist = model.isFileExist();
        String cycleColor = model.getColor_music_plus();
        // An empty colour string falls through to colour 0, a fully transparent filter, so
        // leftover ring tint from a recycled row is hidden.
        if (!TextUtils.isEmpty(cycleColor)) {
            ((MyItemViewHolder) holder).cycleInside.setColorFilter(Color.parseColor(cycleColor));
            ((MyItemViewHolder) holder).cycleOutside.setColorFilter(Color.parseColor(cycleColor));
        } else {
            ((MyItemViewHolder) holder).cycleInside.setColorFilter(0);
            ((MyItemViewHolder) holder).cycleOutside.setColorFilter(0);
        }
        Utils.setViewAlpha(0.8f, ((MyItemViewHolder) holder).dwMusicBrainIcon, ((MyItemViewHolder) holder).tvMusicBrainTitle);
        ((MyItemViewHolder) holder).tvMusicBrainTitle.setText(model.getMusicdesc());
        ((MyItemViewHolder) holder).imgDownloadIcon.setVisibility(isExist ? View.GONE : View.VISIBLE);
        ((MyItemViewHolder) holder).imgNewItem.setVisibility(model.itemIsNew() ? View.VISIBLE : View.GONE);
        // Playing styling applies only when all three player ids are known and restore mode is
        // off. For example, ids (5, 9, -1) take the else branch and every ring is hidden.
        if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1 && !restoreMode) {
            boolean isPlay = false;
            boolean isPlayingId = false;
            int player = 0;
            // If the id matches more than one player, the later check wins, so player 3 overrides
            // 2 and 2 overrides 1.
            if (model.getId() == nowPlayId1) {
                player = 1;
                isPlay = isPlay1;
                isPlayingId = true;
            }
            if (model.getId() == nowPlayId2) {
                player = 2;
                isPlay = isPlay2;
                isPlayingId = true;
            }
            if (model.getId() == nowPlayId3) {
                player = 3;
                isPlay = isPlay3;
                isPlayingId = true;
            }
            ((MyItemViewHolder) holder).imgPlayIcon.setVisibility(View.GONE);
            ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.GONE);
            ((MyItemViewHolder) holder).cycleInside.setVisibility(View.GONE);
            if (darkMode) {
                ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }
            // A playing item is drawn with rings only if its file exists. `setNoLongerPlay(true)`
            // marks it so the first bind after it stops playing runs the shrink animation. Ring
            // alpha is 0.5/0.75 while playing and 0.1/0.3 while paused.
            if (isPlayingId && isExist) {
                if (!lastPlayIds.contains(model.getId())) {
                    lastPlayIds.add(model.getId());
                }
                ((MyItemViewHolder) holder).imgPlayIcon.setVisibility(View.GONE);
                ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.VISIBLE);
                ((MyItemViewHolder) holder).cycleInside.setVisibility(View.VISIBLE);
                model.setNoLongerPlay(true);
                ((MyItemViewHolder) holder).cycleOutside.setAlpha(isPlay ? 0.5f : 0.1f);
                ((MyItemViewHolder) holder).cycleInside.setAlpha(isPlay ? 0.75f : 0.3f);
                ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
                // Rebinding the same playing row, for example after a play flag change, does not
                // replay the 300 ms grow animation.
                if (lastPlayer1Position != position && lastPlayer2Position != position && lastPlayer3Position != position) {
                    ObjectAnimator insideScaleX = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleInside, "scaleX", 0f, 1f);
                    ObjectAnimator insideScaleY = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleInside, "scaleY", 0f, 1f);
                    ObjectAnimator outsideScaleX = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleOutside, "scaleX", 0f, 1f);
                    ObjectAnimator outsideScaleY = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleOutside, "scaleY", 0f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(300);
                    animatorSet.playTogether(insideScaleX, insideScaleY, outsideScaleX, outsideScaleY);
                    animatorSet.start();
                }
                if (player == 1) {
                    lastPlayer1Position = position;
                }
                if (player == 2) {
                    lastPlayer2Position = position;
                }
                if (player == 3) {
                    lastPlayer3Position = position;
                }
            } else if (model.isNoLongerPlay()) {
                ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.VISIBLE);
                ((MyItemViewHolder) holder).cycleInside.setVisibility(View.VISIBLE);
                if (darkMode) {
                    ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
                } else {
                    ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
                }
                ObjectAnimator insideScaleX = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleInside, "scaleX", 1f, 0f);
                ObjectAnimator insideScaleY = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleInside, "scaleY", 1f, 0f);
                ObjectAnimator outsideScaleX = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleOutside, "scaleX", 1f, 0f);
                ObjectAnimator outsideScaleY = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleOutside, "scaleY", 1f, 0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(300);
                animatorSet.playTogether(insideScaleX, insideScaleY, outsideScaleX, outsideScaleY);
                animatorSet.start();
                model.setNoLongerPlay(false);
            }
        } else {
            ((MyItemViewHolder) holder).imgPlayIcon.setVisibility(View.GONE);
            ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.GONE);
            ((MyItemViewHolder) holder).cycleInside.setVisibility(View.GONE);
            // Without full player state, or in restore mode, no rings are shown and only the theme
            // tint is applied.
            if (darkMode) {
                ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }
        }
        // The label sits on the `if`, so `break lp` leaves both the loop and the `if` at the first
        // matching id.
        boolean isAlreadyInCollect = false;
        lp:
        if (!restoreMode && !ListUtils.isEmpty(listCollectId)) {
            for (int id : listCollectId) {
                if (id == model.getId()) {
                    isAlreadyInCollect = true;
                    break lp;
                }
            }
        }
        // A collected item is unchecked on every bind, so it never counts toward the selection
        // reported by `sendDeleteSelect`.
        if (isAlreadyInCollect) {
            data.get(position).setListCheck(false);
        }
        ((MyItemViewHolder) holder).layoutCheck.setVisibility(View.GONE);
        ((MyItemViewHolder) holder).iconVip.setVisibility(data.get(position).getSingle_auth() == 1 ? View.VISIBLE : View.GONE);
        // The check image is hidden when the inner ring was made visible earlier in this bind, so
        // these steps must come after the playing-state block.
        if (isEditMode) {
            ((MyItemViewHolder) holder).iconVip.setVisibility(View.GONE);
            ((MyItemViewHolder) holder).imgPlayIcon.setVisibility(View.GONE);
            ((MyItemViewHolder) holder).imgDownloadIcon.setVisibility(View.GONE);
            ((MyItemViewHolder) holder).layoutCheck.setVisibility(View.VISIBLE);
            if (((MyItemViewHolder) holder).cycleInside.getVisibility() == View.VISIBLE) {
                ((MyItemViewHolder) holder).imgCheck.setVisibility(View.GONE);
            } else {
                ((MyItemViewHolder) holder).imgCheck.setVisibility(View.VISIBLE);
            }
            if (isAlreadyInCollect) {
                ((MyItemViewHolder) holder).imgCheck.setImageResource(R.mipmap.tinysleep_triangle_editing_collection);
            } else {
                ((MyItemViewHolder) holder).imgCheck.setImageResource(data.get(position).isListCheck() ? R.mipmap.tinysleep_triangle_editing_selected : R.mipmap.tinysleep_triangle_editing_unselected);
            }
        }
        // Each bind of a queued item that is not yet downloaded calls `downLoadMusic` while a
        // network connection exists.
        if (!ListUtils.isEmpty(downList)) {
            for (MusicPlusBrainListModel downloadModel : downList) {
                if (downloadModel.getId() == model.getId()) {
                    if (!downloadModel.isExist() && NetUtils.isConnected(context)) {
                        downLoadMusic(position, holder);
                    }
                }
            }
        }
        ((MyItemViewHolder) holder).itemView.setOnClickListener(v -> {
            // Taps do nothing in edit mode; there the check layout handles selection.
            if (isEditMode) {
                return;
            }
            // A paid item without a normal url opens the purchase dialog. After a successful
            // unlock, the brain list is reloaded and then every row is rebound.
            if ("1".equals(model.getNeedcoin()) && (model.noneNormalUrl())) {
                new PayGoodsDialog(context, context,
                        2,
                        model.getResurl(), model.getMusicdesc(),
                        model.getPrice(), model.getPrice_origin(),
                        String.valueOf(model.getFunc_type()),
                        String.valueOf(model.getFunc_id()))
                        .setUnlockListener(new PayGoodsDialog.UnlockListener() {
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
                return;
            }
            // When `isExist` and `isFileExist` disagree, `isExist` is written to `realExist` in a
            // write transaction before either value is used below.
            if (model.isExist() != model.isFileExist()) {
                realm.beginTransaction();
                model.setRealExist(model.isExist());
                realm.commitTransaction();
            }
            if (model.isExist()) {
                // Ignores a second play tap within 500 ms. For example, taps at t=1000 and t=1300
                // ms: the second returns here and is not recorded.
                if (System.currentTimeMillis() - lastClickItemTime < 500) {
                    return;
                }
                // The service is started when any player id is still unknown. When all three
                // players are playing and the tapped item is none of them, the one-time tip is
                // shown.
                if (nowPlayId1 == -1 || nowPlayId2 == -1 || nowPlayId3 == -1) {
                    context.startService(new Intent(context, MusicPlusBrainService.class));
                } else {
                    boolean isClickOtherItem = true;
                    boolean isAllPlay = true;
                    if (nowPlayId1 == model.getId() || nowPlayId2 == model.getId() || nowPlayId3 == model.getId()) {
                        isClickOtherItem = false;
                    }
                    if (!isPlay1 || !isPlay2 || !isPlay3) {
                        isAllPlay = false;
                    }
                    if (isClickOtherItem && isAllPlay) {
                        showTipsFirstClick();
                    }
                }
                // The time is taken only for taps that get past the debounce and reach the posts
                // below.
                lastClickItemTime = System.currentTimeMillis();
                OttoBus.getInstance().post(model);
                OttoBus.getInstance().post("SendCheckTimer");
            } else if (!isLock(model)) {
                if (!NetUtils.isConnected(context)) {
                    OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));

                } else
                    downLoadMusic(position, holder);
            }
        });
        if (canDrag) {
            ((MyItemViewHolder) holder).itemView.setOnTouchListener((v, ev) -> {
                // Consumes touch-down only while dragging, and never for position 0, so the first
                // item cannot start a drag. `position` is the value captured when this row was
                // bound.
                if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_DOWN && isDraging && position > 0) {
                    if (mDragStartListener != null)
                        mDragStartListener.onStartDrag(holder, RECYCLER_VIEW_ID);
                    return true;
                }
                return false;
            });
        }
        ((MyItemViewHolder) holder).itemView.setOnLongClickListener(v -> {
            if (canDrag) {
                if (!isEditMode()) {
                    OttoBus.getInstance().post("startBrainFullListEditMode");
                    setEditMode(true);
                }
                isDraging = true;
            } else {
                OttoBus.getInstance().post("jumpFullListEdit");
            }
            return true;
        });
        // Captures the collected flag for the lambda, since `isAlreadyInCollect` is reassigned and
        // so cannot be used inside it.
        boolean finalIsAlreadyInCollect = isAlreadyInCollect;
        ((MyItemViewHolder) holder).layoutCheck.setOnClickListener(v -> {
            // A playing item with a file, outside restore mode, and a collected item both post a
            // block message instead of toggling. Any other item flips its check, broadcasts
            // whether anything is selected, and rebinds this row.
            boolean isPlayingId = false;
            if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1)
                if (nowPlayId1 == model.getId() || nowPlayId2 == model.getId() || nowPlayId3 == model.getId()) {
                    isPlayingId = true;
                }
            if (isPlayingId && model.isExist() && !restoreMode) {
                OttoBus.getInstance().post("deletePlayingItemBlock");
            } else if (finalIsAlreadyInCollect) {
                OttoBus.getInstance().post("deleteCollectingItemBlock");
            } else {
                data.get(position).setListCheck(!data.get(position).isListCheck());
                sendDeleteSelect();
                notifyItemChanged(position);
            }
        });
    }

    private boolean isLock(MusicPlusBrainListModel breatheStudy) {
        return false;
    }

    /**
     * On a cellular connection, downloading needs the "cellularDataDownload" preference. Without
     * it, a dialog asks first; confirming stores true and calls this method again, which then
     * passes the check.
     */
    private void downLoadMusic(final int position, final FullMusicPlusBrainGridAdapter.MyViewHolder holder) {
        final MusicPlusBrainListModel model = data.get(position);
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context)) {
            if (!BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
                Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                    @Override
                    public void onClick() {
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                        downLoadMusic(position, holder);
                    }
                });
                return;
            }
        }
        // Shows the rings with the inner one at zero scale, so `progress` can grow it as bytes
        // arrive.
        String realPath = model.getRealPath();
        ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.VISIBLE);
        ((MyItemViewHolder) holder).cycleInside.setVisibility(View.VISIBLE);
        ((MyItemViewHolder) holder).cycleOutside.setAlpha(0.5f);
        ((MyItemViewHolder) holder).cycleInside.setAlpha(0.75f);
        ((MyItemViewHolder) holder).cycleInside.setScaleX(0);
        ((MyItemViewHolder) holder).cycleInside.setScaleY(0);
        // The single entry gives the listener the url, target path and expected etag of this
        // download.
        List<DownLoadModel> downLoadModels = new ArrayList<>();
        downLoadModels.add(new DownLoadModel(model.getTrueMusicUrl(), realPath, model.getTrueEtag()));
        FileDownloader.getImpl().create(model.getTrueMusicUrl())
                .setPath(realPath)
                .setListener(new XinChaoFileDownloadListener(context, downLoadModels) {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Fraction downloaded, used as the inner ring scale. For example, 3 MB of
                        // 4 MB gives 0.75.
                        float percent = (float) soFarBytes / (float) totalBytes;
                        // Holders are recycled, so the ring is updated only while this holder
                        // still shows the row the download started from.
                        if (holder.getAdapterPosition() == position) {
                            ((MyItemViewHolder) holder).cycleInside.setScaleX(percent);
                            ((MyItemViewHolder) holder).cycleInside.setScaleY(percent);
                        }
                    }

                    @Override
                    public void totalProgress(float totalProgress) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                    }

                    @Override
                    public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                        // Writes `realExist` and the model in one transaction, then posts the same
                        // two events a tap on a downloaded item posts.
                        realm.beginTransaction();
                        model.setRealExist(true);
                        realm.insertOrUpdate(model);
                        realm.commitTransaction();

                        OttoBus.getInstance().post(model);
                        OttoBus.getInstance().post("SendCheckTimer");
                    }

                    @Override
                    public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                        // Rebinding the row resets the rings that the download had shown.
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                        notifyItemChanged(position);
                    }

                    @Override
                    public void checkEtagError(BaseDownloadTask task) {
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                        notifyItemChanged(position);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Always returns true, so every move reported by the touch helper is accepted.
        onItemMove(fromPosition, toPosition, true);
        return true;
    }

    /**
     * Gives the moved item the midpoint between the item at the target and the next item beyond it
     * in the move direction. For example, with indices 1,2,3,4,5, moving position 1 to 3 gives
     * (4+5)/2 = 4.5, and after the swaps the order is 1,3,4,4.5,5. Moving to 0 uses half the first
     * index and the first index (first 2 gives 1.5). Moving to the last position uses last and
     * last+1 (5 gives 5.5).
     */
    private void onItemMove(int fromPosition, int toPosition, boolean notifyMove) {
        if (notifyMove) {
            notifyItemMoved(fromPosition, toPosition);
        }
        realm.beginTransaction();
        float startIndex;
        float endIndex;
        if (toPosition > 0 && toPosition < data.size() - 1) {
            startIndex = data.get(toPosition).getIndexFloat();
            if (fromPosition < toPosition) {
                endIndex = data.get(toPosition + 1).getIndexFloat();
            } else {
                endIndex = data.get(toPosition - 1).getIndexFloat();
            }
        } else if (toPosition == 0) {
            startIndex = data.get(toPosition).getIndexFloat() / 2;
            endIndex = data.get(toPosition).getIndexFloat();
        } else {
            startIndex = data.get(toPosition).getIndexFloat();
            endIndex = data.get(toPosition).getIndexFloat() + 1;
        }
        data.get(fromPosition).setIndexFloat((startIndex + endIndex) / 2);
        data.get(fromPosition).setNeedSync(true);
        // Adjacent swaps move the item step by step, so the other items keep their relative order;
        // they run inside the transaction together with the index write.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        realm.commitTransaction();
    }

    @Override
    public void onItemDismiss(int position) {
        // Only notifies the view; `data` is left unchanged.
        notifyItemRemoved(position);
    }

    @Override
    public void onStartDrag() {

    }

    @Override
    public void onRelease() {

    }

    /**
     * Takes effect at the next bind; no refresh is triggered here.
     */
    public void setListCollectId(List<Integer> listCollectId) {
        this.listCollectId = listCollectId;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Entering edit mode clears every check, and leaving it ends dragging; either way all rows are
     * rebound.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (isEditMode) {
            if (!ListUtils.isEmpty(data)) {
                for (MusicPlusBrainListModel model : data) {
                    model.setListCheck(false);
                }
            }
        }
        if (!isEditMode()) {
            isDraging = false;
        }
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views are bound from the row layout in the constructor through ButterKnife.
     */
    class MyItemViewHolder extends FullMusicPlusBrainGridAdapter.MyViewHolder implements ItemTouchHelperViewHolder {
        @Bind(R.id.img_download_icon)
        ImageView imgDownloadIcon;
        @Bind(R.id.img_play_icon)
        ImageView imgPlayIcon;
        @Bind(R.id.dw_music_brain_icon)
        ImageView dwMusicBrainIcon;
        @Bind(R.id.tv_music_brain_title)
        TextView tvMusicBrainTitle;
        @Bind(R.id.layout_drag_check)
        LinearLayout layoutCheck;
        @Bind(R.id.img_drag_check)
        ImageView imgCheck;
        @Bind(R.id.img_cycle_outside)
        ImageView cycleOutside;
        @Bind(R.id.img_cycle_inside)
        ImageView cycleInside;
        @Bind(R.id.img_new_item)
        ImageView imgNewItem;
        @Bind(R.id.tv_unlock)
        TextView iconVip;

        MyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // Dims the cell while the touch helper holds it selected.
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            // Restores the cell after a drag, ends drag mode and rebinds all rows. The rebind is
            // guarded because RecyclerView throws IllegalStateException if notified while it
            // computes a layout or scrolls.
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
     * Holds a single tag label; `onCreateViewHolder` never creates this holder.
     */
    class MyTagViewHolder extends MyViewHolder {
        @Bind(R.id.tv_brain_list_type)
        TextView tvTag;

        MyTagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Posts "FullListCollectHasSelectTop" as soon as one checked item is found, otherwise
     * "FullListCollectNoSelectTop"; an empty list posts the latter.
     */
    private void sendDeleteSelect() {
        for (MusicPlusBrainListModel model : data) {
            if (model.isListCheck()) {
                OttoBus.getInstance().post("FullListCollectHasSelectTop");
                return;
            }
        }
        OttoBus.getInstance().post("FullListCollectNoSelectTop");
    }

    /**
     * Read at the next bind and on check taps; no refresh is triggered here.
     */
    public void setRestoreMode(boolean restoreMode) {
        this.restoreMode = restoreMode;
    }

    public boolean isDraging() {
        return isDraging;
    }

    public void setDraging(boolean draging) {
        isDraging = draging;
    }

    private RealmList<MusicPlusBrainListModel> downList;

    /**
     * Rebinds every row so queued items that are visible start downloading in `onBindViewHolder`.
     */
    public void setDownLoadItem(RealmList<MusicPlusBrainListModel> downList) {
        this.downList = downList;
        notifyDataSetChanged();
    }

    /**
     * Fades a visible view from 1 to 0 over `duration` ms and makes it INVISIBLE when the fade
     * ends; a view that is not visible is left as is.
     */
    public void invisibleView(final View view, int duration) {
        if (view.getVisibility() == View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(duration);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(animation);
        }
    }

    /**
     * Shows the tip once per preference store: the flag is set to false before the dialog is
     * built. A tap outside does not close the dialog; only a tap on its layout dismisses it.
     */
    private void showTipsFirstClick() {
        if (!BaseApplicationLike.getInstance().sp.getBoolean("isFirstClickItem", true))
            return;
        BaseApplicationLike.getInstance().sp.edit().putBoolean("isFirstClickItem", false).apply();
        View v = View.inflate(context, R.layout.dialog_tips_first_click_item, null);
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        v.findViewById(R.id.layout_tips_first_click_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Play state of the three players, in the same order as the ids in `setNowPlayIds`.
     */
    private boolean isPlay1 = false, isPlay2 = false, isPlay3 = false;

    /**
     * Ignored unless exactly three values are given. Rows are rebound only when at least one flag
     * changed.
     */
    public void setPlay(boolean... p) {
        boolean hanChange = false;
        if (p != null && p.length == 3) {
            if (isPlay1 != p[0]) {
                isPlay1 = p[0];
                hanChange = true;
            }
            if (isPlay2 != p[1]) {
                isPlay2 = p[1];
                hanChange = true;
            }
            if (isPlay3 != p[2]) {
                isPlay3 = p[2];
                hanChange = true;
            }
            if (hanChange) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * -1 means that player's item is unknown; bind shows playing state only when all three are
     * known.
     */
    private int nowPlayId1 = -1, nowPlayId2 = -1, nowPlayId3 = -1;

    /**
     * Same rules as `setPlay`: exactly three values, and a rebind only on change.
     */
    public void setNowPlayIds(int... id) {
        boolean hanChange = false;
        if (id != null && id.length == 3) {
            if (nowPlayId1 != id[0]) {
                nowPlayId1 = id[0];
                hanChange = true;
            }
            if (nowPlayId2 != id[1]) {
                nowPlayId2 = id[1];
                hanChange = true;
            }
            if (nowPlayId3 != id[2]) {
                nowPlayId3 = id[2];
                hanChange = true;
            }
            if (hanChange) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * For each checked item, deletes its file (unless it is read from raw or absent; delete errors
     * are only printed) and sets `itemState` to 1 for delete or 0 for restore. A restored item
     * gets index 1000000, so ascending index order puts it after items with smaller indices. Every
     * change is written in one transaction, then the list reload is posted.
     */
    public void deleteOrRecycleSelect(boolean isDelete) {
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isListCheck()) {
                if (!data.get(i).isReadRaw() && data.get(i).isExist()) {
                    try {
                        FileUtils.forceDelete(new File(data.get(i).getRealPath()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                data.get(i).setItemState(isDelete ? 1 : 0);
                if (!isDelete) {
                    data.get(i).setIndexFloat(1000000f);
                    data.get(i).setNeedSync(true);
                }
                data.get(i).setRealExist(data.get(i).isExist());
                data.get(i).setNeedSync(true);
                realm.insertOrUpdate(data.get(i));
            }
        }
        realm.commitTransaction();
        OttoBus.getInstance().post("reloadBrainList");
    }

    /**
     * Moves items to the top by giving them indices below the smallest index among items with
     * `itemState` 0. Checked items are moved, or all items with files when nothing is checked.
     * Each later item gets a smaller index, so their order reverses. For example, minimum 5 and
     * checked A then B gives A=4 and B=3. Zero is skipped: minimum 2 gives 1, then -1. With no
     * state-0 items it returns early, without clearing checks or posting the reload.
     */
    public void saveTopSelect() {
        if (!ListUtils.isEmpty(data)) {
            RealmResults<MusicPlusBrainListModel> results = realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).findAll().sort("indexFloat", Sort.ASCENDING);
            if (results.size() == 0)
                return;
            float firstIndex = results.first().getIndexFloat();
            realm.beginTransaction();
            boolean hasCheck = false;
            for (MusicPlusBrainListModel model : data) {
                if (model.isListCheck()) {
                    hasCheck = true;
                    break;
                }
            }
            if (!hasCheck) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isFileExist()) {
                        if (firstIndex - 1 == 0) {
                            firstIndex -= 1;
                        }
                        firstIndex -= 1;
                        data.get(i).setIndexFloat(firstIndex);
                        data.get(i).setNeedSync(true);
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isListCheck()) {
                        if (firstIndex - 1 == 0) {
                            firstIndex -= 1;
                        }
                        firstIndex -= 1;
                        data.get(i).setIndexFloat(firstIndex);
                        data.get(i).setNeedSync(true);
                    }
                }
            }
            realm.commitTransaction();
        }
        // Checks are cleared outside the transaction, after the indices are committed.
        for (MusicPlusBrainListModel model : data) {
            model.setListCheck(false);
        }
        OttoBus.getInstance().post("reloadBrainList");
    }
}
