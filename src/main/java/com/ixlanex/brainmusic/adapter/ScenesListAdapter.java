/*
 * Fills a RecyclerView from a flat list of ScenesModel rows: rows without a brain model become
 * section headings, and the others become tappable music items. setNowPlayIds and setPlay supply
 * three player ids and three play flags, and these decide which item shows the animated coloured
 * rings; any change to them rebinds the whole list. Tapping an item does one of three things: it
 * repairs a mismatch between the database and the file, it posts play events on OttoBus, or it
 * downloads the track with FileDownloader and draws progress on the inner ring. Model changes are
 * written in Realm transactions, and notifyItemChanged then redraws the row.
 */
package com.ixlanex.brainmusic.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainSingleModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.ScenesModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type depends only on whether a row has a brain model, so list order alone places each
 * heading above its items.
 */
public class ScenesListAdapter extends RecyclerView.Adapter<ScenesListAdapter.MyViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;
    private List<ScenesModel> data;
    /**
     * Time of the last accepted play tap. A new tap is compared against it using a 500 ms window.
     */
    private long lastClickItemTime = 0;
    /**
     * Position whose rings last grew in. It stops a rebind of the same playing row from replaying
     * the grow animation, and it returns to -1 when that row's rings shrink.
     */
    private int lastPlayerPosition = -1;
    /**
     * Ids of the three players, where -1 means unset. Ring display in onBindViewHolder runs only
     * when none of the three is -1.
     */
    private int nowPlayId1 = -1;
    private int nowPlayId2 = -1;
    private int nowPlayId3 = -1;
    /**
     * Playing flags for each player, in the same order as the three ids.
     */
    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;
    /**
     * Default Realm instance. Every model write in this adapter happens inside its transactions.
     */
    private Realm realm;

    public ScenesListAdapter(Context context, List<ScenesModel> data) {
        this.realm = Realm.getDefaultInstance();
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is TYPE_TITLE; any other type inflates the item layout.
        return viewType == 0 ? new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scenes_list_title, parent, false)) :
                new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scenes_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_TITLE) {
            // The first heading gets only bottom padding. Later headings also get top padding,
            // which separates each section from the items above it.
            if (position == 0) {
                holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen20px));
            } else {
                holder.itemView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dimen60px), 0, context.getResources().getDimensionPixelSize(R.dimen.dimen20px));
            }
            //小标题
            ((TitleViewHolder) holder).tvTitle1.setText(data.get(position).getTitle());
            ((TitleViewHolder) holder).tvTitle2.setText(data.get(position).getTitle2());
        } else {
            if (data.get(position).getBrainModel() != null) {
                // getItemViewType guarantees a model here. It is captured as final for the
                // listeners, and introImg is a drawable id: 0 hides the "more" button.
                final MusicPlusBrainListModel model = data.get(position).getBrainModel();
                ((ItemViewHolder) holder).layoutMore.setVisibility(data.get(position).getIntroImg() == 0 ? View.GONE : View.VISIBLE);
                ((ItemViewHolder) holder).layoutMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showStarIntroduce(data.get(position).getIntroImg());
                    }
                });
                String url = model.getResurlTrue();
                // The icon is loaded at 60x60, with a placeholder shown until the image arrives.
                Glide.with(context).load(url)
                        .apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail)
                                .override(60, 60))
                        .into(((ItemViewHolder) holder).dwMusicBrainIcon);
                // Read once per bind, and the click listener reuses this value. A changed file
                // state therefore affects taps only after the row is rebound.
                final boolean isExist = model.isFileExist();
                String cycleColor = model
                        .getColor_music_plus();
                // Both rings are tinted with the model's colour string. An empty string clears the
                // filter with 0 instead.
                if (!TextUtils.isEmpty(cycleColor)) {
                    ((ItemViewHolder) holder).cycleInside.setColorFilter(Color.parseColor(cycleColor));
                    ((ItemViewHolder) holder).cycleOutside.setColorFilter(Color.parseColor(cycleColor));
                } else {
                    ((ItemViewHolder) holder).cycleInside.setColorFilter(0);
                    ((ItemViewHolder) holder).cycleOutside.setColorFilter(0);
                }
                // The icon and title show at 0.8 alpha when the file exists and the item is
                // unlocked, or when itemState is 1. Otherwise they are dimmed to 0.2.
                if ((isExist && !isLock(model)) || model.getItemState() == 1) {
                    Utils.setViewAlpha(0.8f, ((ItemViewHolder) holder).dwMusicBrainIcon, ((ItemViewHolder) holder).tvMusicBrainTitle);
                } else {
                    Utils.setViewAlpha(0.2f, ((ItemViewHolder) holder).dwMusicBrainIcon, ((ItemViewHolder) holder).tvMusicBrainTitle);
                }
                ((ItemViewHolder) holder).tvMusicBrainTitle.setText(model.getMusicdesc());
                // With any player id unset, the else branch hides the rings and darkens the icon
                // for every item.
                if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {
                    int nowPlayId = -1;
                    boolean isPlay = false;
                    // Slots are checked in order, so if the model's id fills several slots, the
                    // last match decides nowPlayId and isPlay.
                    if (model.getId() == nowPlayId1) {
                        nowPlayId = nowPlayId1;
                        isPlay = isPlay1;
                    }
                    if (model.getId() == nowPlayId2) {
                        nowPlayId = nowPlayId2;
                        isPlay = isPlay2;
                    }
                    if (model.getId() == nowPlayId3) {
                        nowPlayId = nowPlayId3;
                        isPlay = isPlay3;
                    }
                    ((ItemViewHolder) holder).cycleOutside.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).cycleInside.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));

                    // After the hidden default above, the rings appear only if this item fills a
                    // slot, its file exists, exactly one player is playing, and that player is
                    // this item's slot. Example: ids (5,8,9), flags (false,true,false), model id 8
                    // gives isPlay true, so the rings show.
                    if (nowPlayId != -1 && isExist && isSinglePlay() && isPlay) {
                        ((ItemViewHolder) holder).cycleOutside.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).cycleInside.setVisibility(View.VISIBLE);
                        // Marks the model so that the first later bind in which it is not playing
                        // shrinks the rings once.
                        model.setNoLongerPlay(true);
                        ((ItemViewHolder) holder).cycleOutside.setAlpha(0.5f);
                        ((ItemViewHolder) holder).cycleInside.setAlpha(0.75f);
                        ((ItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));

                        // The grow animation (both rings scaling from 0 to 1 in 300 ms) runs only
                        // when the playing row has changed. This keeps the full rebinds from
                        // setPlay and setNowPlayIds from restarting it on every refresh.
                        if (lastPlayerPosition != position) {
                            ObjectAnimator objectAnimator_1_1 = ObjectAnimator.ofFloat(((ItemViewHolder) holder).cycleInside, "scaleX", 0, 1);
                            ObjectAnimator objectAnimator_1_2 = ObjectAnimator.ofFloat(((ItemViewHolder) holder).cycleInside, "scaleY", 0, 1);

                            ObjectAnimator objectAnimator_2_1 = ObjectAnimator.ofFloat(((ItemViewHolder) holder).cycleOutside, "scaleX", 0, 1);
                            ObjectAnimator objectAnimator_2_2 = ObjectAnimator.ofFloat(((ItemViewHolder) holder).cycleOutside, "scaleY", 0, 1);

                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.setDuration(300);
                            animatorSet.playTogether(objectAnimator_1_1, objectAnimator_1_2, objectAnimator_2_1, objectAnimator_2_2);
                            animatorSet.start();
                        }
                        lastPlayerPosition = position;
                    } else {
                        // A row that was shown as playing has its rings shrunk from 1 to 0 a
                        // single time. Clearing the flag afterwards keeps later binds on the
                        // hidden default.
                        if (model.isNoLongerPlay()) {
                            ((ItemViewHolder) holder).cycleOutside.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).cycleInside.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));

                            ObjectAnimator objectAnimator_1_1 = ObjectAnimator.ofFloat(((ItemViewHolder) holder).cycleInside, "scaleX", 1, 0);
                            ObjectAnimator objectAnimator_1_2 = ObjectAnimator.ofFloat(((ItemViewHolder) holder).cycleInside, "scaleY", 1, 0);

                            ObjectAnimator objectAnimator_2_1 = ObjectAnimator.ofFloat(((ItemViewHolder) holder).cycleOutside, "scaleX", 1, 0);
                            ObjectAnimator objectAnimator_2_2 = ObjectAnimator.ofFloat(((ItemViewHolder) holder).cycleOutside, "scaleY", 1, 0);

                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.setDuration(300);
                            animatorSet.playTogether(objectAnimator_1_1, objectAnimator_1_2, objectAnimator_2_1, objectAnimator_2_2);
                            animatorSet.start();
                            model.setNoLongerPlay(false);
                            // Forgetting the position lets this row grow its rings again when it
                            // next plays.
                            if (lastPlayerPosition == position) {
                                lastPlayerPosition = -1;
                            }
                        }
                    }
                } else {
                    ((ItemViewHolder) holder).cycleOutside.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).cycleInside.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
                }
                ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mismatch check comes first: when the stored isExist flag disagrees
                        // with the file on disk, isExist is copied via setRealExist and the row is
                        // redrawn, and that tap does nothing more.
                        if (model.isExist() != model.isFileExist()) { //数据库和文件不一致
                            realm.beginTransaction();
                            model.setRealExist(model.isExist());
                            realm.commitTransaction();
                            notifyItemChanged(position);
                        } else if (isExist && !isLock(model)) {
                            // Play taps closer than 500 ms to the last accepted one are dropped.
                            // For example, taps at 1000 ms and 1300 ms fire once.
                            if (System.currentTimeMillis() - lastClickItemTime >= 500) {
                                lastClickItemTime = System.currentTimeMillis();
                                // restoreModel may reset itemState first; then the
                                // BrainSingleModel and the "SendCheckTimer" string are posted on
                                // OttoBus.
                                restoreModel(model);
                                OttoBus.getInstance().post(new BrainSingleModel(model, model.getId()));
                                OttoBus.getInstance().post("SendCheckTimer");
                            }
                        } else if (!isLock(model)) {   //没锁
                            // With no connection only a toast event is posted; otherwise the
                            // download starts for this row.
                            if (!NetUtils.isConnected(context)) {
                                OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
                            } else {
                                downLoadMusic(position, (ItemViewHolder) holder);
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Only an item with itemState 1 is changed. It is set back to 0 and flagged needSync in one
     * transaction, then "reloadBrainList" is posted. Any other state causes no write and no event.
     */
    private void restoreModel(MusicPlusBrainListModel model) {
        boolean anyRestore = false;
        if (model.getItemState() == 1) {
            realm.beginTransaction();
            model.setItemState(0);
            model.setNeedSync(true);//需要进行同步操作
            realm.insertOrUpdate(model);
            anyRestore = true;
            realm.commitTransaction();
        }
        if (anyRestore) {
            OttoBus.getInstance().post("reloadBrainList");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows with no brain model are headings; all others are items.
        return data.get(position).getBrainModel() == null ? TYPE_TITLE : TYPE_ITEM;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitleViewHolder extends MyViewHolder {
        @Bind(R.id.tv_title1)
        TextView tvTitle1;
        @Bind(R.id.tv_title2)
        TextView tvTitle2;


        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends MyViewHolder {
        @Bind(R.id.img_cycle_outside)
        ImageView cycleOutside;
        @Bind(R.id.img_cycle_inside)
        MyImageView cycleInside;
        @Bind(R.id.dw_music_brain_icon)
        MyImageView dwMusicBrainIcon;
        @Bind(R.id.layout_dw_music_brain_icon)
        RelativeLayout layoutDwMusicBrainIcon;
        @Bind(R.id.tv_music_brain_title)
        TextView tvMusicBrainTitle;
        @Bind(R.id.layout_more)
        RelativeLayout layoutMore;

        public ItemViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Returns false for null. Otherwise an item is locked when the user is not logged in and
     * needcoin is "1", or when needcoin is anything but "0" and the true music URL is empty.
     * Example: logged in, needcoin "1", empty URL gives locked; needcoin "0" is never locked.
     */
    private boolean isLock(MusicPlusBrainListModel breatheStudy) {
        return breatheStudy == null ? false
                : (!FenroRenUtils.isLogin()
                && "1".equals(breatheStudy.getNeedcoin()))
                || ("0".equals(breatheStudy.getNeedcoin())
                        ? false
                        : TextUtils.isEmpty(breatheStudy.getTrueMusicUrl()));
    }

    /**
     * Needs exactly three flags, in player order; any other count, including none, is ignored. A
     * full rebind happens only if at least one flag differs, so repeating (true,false,false)
     * changes nothing.
     */
    public void setPlay(boolean... isPlay) {
        boolean hanChange = false;
        if (isPlay != null && isPlay.length == 3) {
            if (this.isPlay1 != isPlay[0]) {
                this.isPlay1 = isPlay[0];
                hanChange = true;
            }
            if (this.isPlay2 != isPlay[1]) {
                this.isPlay2 = isPlay[1];
                hanChange = true;
            }
            if (this.isPlay3 != isPlay[2]) {
                this.isPlay3 = isPlay[2];
                hanChange = true;
            }

            if (hanChange) {
               notifyDataSetChanged();
            }

        }
    }

    /**
     * Needs exactly three ids, in player order; other counts are ignored. Passing -1 in any slot
     * turns ring display off for every row on the next bind.
     */
    public void setNowPlayIds(int... nowPlayIds) {
        boolean hanChange = false;
        if (nowPlayIds != null && nowPlayIds.length == 3) {
            if (this.nowPlayId1 != nowPlayIds[0]) {
                this.nowPlayId1 = nowPlayIds[0];
                hanChange = true;
            }
            if (this.nowPlayId2 != nowPlayIds[1]) {
                this.nowPlayId2 = nowPlayIds[1];
                hanChange = true;
            }
            if (this.nowPlayId3 != nowPlayIds[2]) {
                this.nowPlayId3 = nowPlayIds[2];
                hanChange = true;
            }

            if (hanChange) {
                notifyDataSetChanged();
            }

        }
    }

    private void downLoadMusic(final int position, final ItemViewHolder holder) {
        final MusicPlusBrainListModel model = data.get(position).getBrainModel();
        if (model != null) {
            // On a mobile connection with no saved "cellularDataDownload" permission, a settings
            // dialog is shown instead. Confirming saves the preference and calls this method
            // again, which then passes this check and downloads. Wifi, and any other case,
            // downloads at once.
            if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
                Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                    @Override
                    public void onClick() {
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                        downLoadMusic(position, holder);
                    }
                });

            } else {
                String realPath = model.getRealPath();
                // The rings get the same alphas as a playing row, and the inner ring starts at
                // scale 0 so progress can grow it.
                holder.cycleOutside.setVisibility(View.VISIBLE);
                holder.cycleInside.setVisibility(View.VISIBLE);
                holder.cycleOutside.setAlpha(0.5f);
                holder.cycleInside.setAlpha(0.75f);
                holder.cycleInside.setScaleX(0);
                holder.cycleInside.setScaleY(0);
                List<DownLoadModel> downLoadModels = new ArrayList<>();
                // One DownLoadModel holding the URL, target path and expected etag is passed to
                // the listener along with the context.
                downLoadModels.add(new DownLoadModel(model.getTrueMusicUrl(), realPath, model.getTrueEtag()));
                FileDownloadListener fileDownloadListener = new XinChaoFileDownloadListener(context, downLoadModels) {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The fraction of bytes done scales the inner ring; for example, 512 of
                        // 2048 bytes gives 0.25. It is applied only while the holder is still at
                        // this position, because a recycled holder may now show another row.
                        float percent = (float) soFarBytes / totalBytes;
                        if (holder.getAdapterPosition() == position) {
                            holder.cycleInside.setScaleX(percent);
                            holder.cycleInside.setScaleY(percent);
                        }
                    }

                    @Override
                    public void totalProgress(float percent) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                    }

                    @Override
                    public void onCompleteAndEtagTrue(BaseDownloadTask task) { //下载完成且通过验证
                        // After a download that passes the etag check, the model is marked present
                        // and its itemState reset to 0 in one transaction. The rebind then gives
                        // the row full alpha and the play action.
                        realm.beginTransaction();
                        model.setRealExist(true);
                        model.setItemState(0);
                        realm.insertOrUpdate(model);

                        realm.commitTransaction();
                        notifyItemChanged(position);

                    }

                    @Override
                    public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                        // Each failure callback posts a toast event and rebinds the row, which
                        // redraws it from model state instead of leaving the partial progress
                        // ring.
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
                };
                // The task writes the true music URL straight to realPath, reports to the listener
                // above, and starts right away.
                FileDownloader.getImpl().create(model.getTrueMusicUrl())
                        .setPath(realPath)
                        .setListener(fileDownloadListener).start();

            }
        }
    }


    /**
     * True when exactly one flag is set. For example, (false,true,false) gives true, while
     * (true,true,false) and (false,false,false) give false.
     */
    private boolean isSinglePlay() {
        return (isPlay1 && !isPlay2 && !isPlay3) ||
                (isPlay2 && !isPlay1 && !isPlay3) ||
                (isPlay3 && !isPlay1 && !isPlay2);
    }


    /**
     * 明星介绍
     */
    private void showStarIntroduce(int img) {
        // img is a drawable resource id that Glide loads; 0 means there is no introduction, and no
        // dialog is shown.
        if (img != 0) {
            View v = View.inflate(context, R.layout.dialog_ad, null);
            // 创建自定义样式dialog
            final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
            Window window = loadingDialog.getWindow();
            // The window gets a transparent background and is centred, and the content view below
            // is set to fill it.
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.loading_dialog_animation);
            loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));  //设置布局
            final ImageView imgContent = (ImageView) v.findViewById(R.id.img_ad);
            LinearLayout imgClose = (LinearLayout) v.findViewById(R.id.layout_close);
            // The dialog closes from the close area or from a touch outside it.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDialog.dismiss();
                }
            });
            loadingDialog.setCanceledOnTouchOutside(true);

            // The image is drawn with RoundedTransform using 5, and the dialog is shown once the
            // load is requested.
            Glide.with(context).load(img)
                    .apply(new RequestOptions().transform(new RoundedTransform(context, 5)))
                    .into(imgContent);

            loadingDialog.show();
        }
    }


}
