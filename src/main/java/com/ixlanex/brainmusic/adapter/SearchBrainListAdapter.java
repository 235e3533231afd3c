/*
 * RecyclerView adapter that shows a Realm-backed list of brain-music entries and handles taps on
 * them. Each row has an icon, a title, a VIP mark and two coloured ring images. The player side
 * pushes its state in through setNowPlayIds and setPlay, and each of these rebinds every row only
 * when a value changes. bindSpaceViewHolder uses those three id/flag slots to grow the rings on
 * the single playing row and to shrink them on a row that has stopped. A tap opens the pay dialog,
 * downloads a missing file using the rings as a progress indicator, or posts OttoBus events that
 * start playback. Model flags are written through the adapter's own Realm instance inside
 * transactions.
 */
package com.ixlanex.brainmusic.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainSingleModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class SearchBrainListAdapter extends RecyclerView.Adapter<SearchBrainListAdapter.MyViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    private Activity context;
    private RealmList<MusicPlusBrainListModel> data;
    /**
     * Time in milliseconds of the last accepted tap, used to drop taps that come less than 500 ms
     * apart.
     */
    private long lastClickItemTime = 0;
    /**
     * Position whose grow animation ran last. It starts at -1, so the first row that qualifies
     * always animates.
     */
    private int lastPlayerPosition = -1;
    private boolean darkMode = false;
    /**
     * Three player slots holding the id of the track in each slot, with -1 meaning empty. They are
     * set only through setNowPlayIds.
     */
    private int nowPlayId1 = -1;
    private int nowPlayId2 = -1;
    private int nowPlayId3 = -1;
    /**
     * Playing flags matched by index to nowPlayId1..3, set only through setPlay.
     */
    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;
    /**
     * Realm instance obtained when the adapter is created. Every transaction below runs on it.
     */
    private Realm realm = Realm.getDefaultInstance();

    public SearchBrainListAdapter(Activity context, RealmList<MusicPlusBrainListModel> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Rebinds all rows so the icon tint switches between the two theme colour resources.
     */
    public void setDarkMode(boolean dark) {
        this.darkMode = dark;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The same layout is used for every row, and viewType is ignored.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scenes_list, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        bindSpaceViewHolder(holder, position);
    }

    private void bindSpaceViewHolder(MyViewHolder holder, int position) {
        final MusicPlusBrainListModel model = data.get(position);
        String url = model.getResurlTrue();
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60))
                .into(holder.dwMusicBrainIcon);
        boolean isExist = model.isFileExist();
        String cycleColor = model.getColor_music_plus();
        // Holders are reused, so both branches are needed. A non-empty hex string tints both
        // rings, while a null or empty string passes colour 0 (fully transparent) so no tint left
        // by a previous row stays visible.
        if (!TextUtils.isEmpty(cycleColor)) {
            holder.cycleInside.setColorFilter(Color.parseColor(cycleColor));
            holder.cycleOutside.setColorFilter(Color.parseColor(cycleColor));
        } else {
            holder.cycleInside.setColorFilter(0);
            holder.cycleOutside.setColorFilter(0);
        }
        Utils.setViewAlpha(0.8f, holder.dwMusicBrainIcon, holder.tvMusicBrainTitle);
        holder.tvMusicBrainTitle.setText(model.getMusicdesc());
        // The VIP icon is shown only when single_auth equals 1.
        holder.iconVip.setVisibility(data.get(position).getSingle_auth() == 1 ? View.VISIBLE : View.GONE);

        // If any of the three slots holds -1, the row shows no rings and only the theme tint. Ring
        // state is drawn only once all three ids are set.
        if (nowPlayId1 == -1 || nowPlayId2 == -1 || nowPlayId3 == -1) {
            holder.cycleOutside.setVisibility(View.GONE);
            holder.cycleInside.setVisibility(View.GONE);
            if (darkMode) {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }
        } else {
            // When the row's id matches several slots, the last matching slot decides isPlay,
            // because each later if overwrites it.
            boolean isPlayingId = false;
            boolean isPlay = false;
            if (model.getId() == nowPlayId1) {
                isPlayingId = true;
                isPlay = isPlay1;
            }
            if (model.getId() == nowPlayId2) {
                isPlayingId = true;
                isPlay = isPlay2;
            }
            if (model.getId() == nowPlayId3) {
                isPlayingId = true;
                isPlay = isPlay3;
            }
            // Starts from the idle look and overrides it below. This is needed because the holder
            // may still show rings from another row.
            holder.cycleOutside.setVisibility(View.GONE);
            holder.cycleInside.setVisibility(View.GONE);
            if (darkMode) {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }
            // Rings grow only when the row's id is in a slot, its file exists, exactly one slot is
            // playing and this row's slot is that one. Example: ids (5,8,9), flags
            // (false,true,false), model id 8 with its file present: isPlayingId and isPlay are
            // true and isSinglePlay is true, so the rings show.
            if (isPlayingId && isExist && isSinglePlay() && isPlay) {
                holder.cycleOutside.setVisibility(View.VISIBLE);
                holder.cycleInside.setVisibility(View.VISIBLE);
                // Marks the model so that a later bind, after playback moves away, takes the
                // shrink branch.
                model.setNoLongerPlay(true);
                holder.cycleOutside.setAlpha(0.5f);
                holder.cycleInside.setAlpha(0.75f);
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
                // Rebinding the same position skips the 300 ms grow animation, so repeated
                // notifyDataSetChanged calls during playback do not restart it.
                if (lastPlayerPosition != position) {
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(holder.cycleInside, "scaleX", 0.0f, 1.0f);
                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(holder.cycleInside, "scaleY", 0.0f, 1.0f);
                    ObjectAnimator anim21 = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleX", 0.0f, 1.0f);
                    ObjectAnimator anim22 = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleY", 0.0f, 1.0f);
                    AnimatorSet animSet = new AnimatorSet();
                    animSet.setDuration(300);
                    animSet.playTogether(anim1, anim2, anim21, anim22);
                    animSet.start();
                }
                lastPlayerPosition = position;
            } else if (model.isNoLongerPlay()) {
                holder.cycleOutside.setVisibility(View.VISIBLE);
                holder.cycleInside.setVisibility(View.VISIBLE);
                if (darkMode) {
                    holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
                } else {
                    holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
                }
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(holder.cycleInside, "scaleX", 1.0f, 0.0f);
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(holder.cycleInside, "scaleY", 1.0f, 0.0f);
                ObjectAnimator anim21 = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleX", 1.0f, 0.0f);
                ObjectAnimator anim22 = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleY", 1.0f, 0.0f);
                AnimatorSet animSet = new AnimatorSet();
                animSet.setDuration(300);
                animSet.playTogether(anim1, anim2, anim21, anim22);
                animSet.start();
                model.setNoLongerPlay(false);
            }
        }
        // The lambda captures this bind's model, position and isExist, so a tap acts on the values
        // from the most recent bind of the holder.
        holder.itemView.setOnClickListener(v -> {
            // Paid item with no normal url: open the pay dialog. After an unlock the brain list is
            // reloaded and all rows are rebound.
            if ("1".equals(model.getNeedcoin()) && model.noneNormalUrl()) {
                new PayGoodsDialog(context, context, 2, model.getResurl(), model.getMusicdesc(), model.getPrice(), model.getPrice_origin(), String.valueOf(model.getFunc_type()), String.valueOf(model.getFunc_id())).setUnlockListener(() -> {
                    FenroRenUtils.initBrainList(context, new FenroRenUtils.LoadBrainListListener() {
                        @Override
                        public void onFinish() {
                            notifyDataSetChanged();
                        }
                    });
                }).show();
            } else {
                // When isExist() and isFileExist() disagree, the value of isExist() is stored
                // through setRealExist in a transaction, the row is rebound and the tap does
                // nothing more.
                if (model.isExist() != model.isFileExist()) {
                    realm.beginTransaction();
                    model.setRealExist(model.isExist());
                    realm.commitTransaction();
                    notifyItemChanged(position);
                    return;
                }
                // The file is missing or the item is locked. An unlocked item starts a download,
                // or gets a disconnect toast when offline. A locked item ignores the tap.
                if (!isExist || isLock(model)) {
                    if (!isLock(model)) {
                        if (!NetUtils.isConnected(context)) {
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
                        } else {
                            downLoadMusic(position, holder);
                        }
                        return;
                    } else {
                        return;
                    }
                }
                // Taps less than 500 ms after the last accepted one are dropped. The time is
                // recorded only for taps that get past this check.
                if (System.currentTimeMillis() - lastClickItemTime < 500) {
                    return;
                }
                lastClickItemTime = System.currentTimeMillis();
                // Resets the item state before posting the play request and the timer-check event
                // on OttoBus.
                restoreModel(model);
                OttoBus.getInstance().post(new BrainSingleModel(model, model.getId()));
                OttoBus.getInstance().post("SendCheckTimer");
            }
        });
    }

    /**
     * Only an item whose state is 1 is changed. In one transaction its state is set to 0 and it is
     * flagged for sync, then "reloadBrainList" is posted. Any other state causes no write and no
     * event.
     */
    private void restoreModel(MusicPlusBrainListModel model) {
        boolean needReload = false;
        if (model.getItemState() == 1) {
            realm.beginTransaction();
            model.setItemState(0);
            model.setNeedSync(true);
            realm.insertOrUpdate(model);
            needReload = true;
            realm.commitTransaction();
        }
        if (needReload) {
            OttoBus.getInstance().post("reloadBrainList");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Not logged in with needcoin "1" is locked. Otherwise, because && binds tighter than ||,
     * needcoin other than "0" (null included) with an empty true music url is locked. Example:
     * logged in, needcoin "1", url empty → locked; the same item with a url → unlocked. A null
     * model is not locked.
     */
    private boolean isLock(MusicPlusBrainListModel breatheStudy) {
        if (breatheStudy == null) {
            return false;
        }
        if ((!FenroRenUtils.isLogin() && "1".equals(breatheStudy.getNeedcoin()))
                || !"0".equals(breatheStudy.getNeedcoin())
                && TextUtils.isEmpty(breatheStudy.getTrueMusicUrl())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 三个播放位的播放状态
     */
    public void setPlay(boolean... plays) {
        // Exactly three flags are required. Null or any other count leaves the state untouched.
        // Rows rebind only when at least one flag changed.
        if (plays != null && plays.length == 3) {
            boolean hasChange = false;
            if (isPlay1 != plays[0]) {
                hasChange = true;
                isPlay1 = plays[0];
            }
            if (isPlay2 != plays[1]) {
                hasChange = true;
                isPlay2 = plays[1];
            }
            if (isPlay3 != plays[2]) {
                hasChange = true;
                isPlay3 = plays[2];
            }
            if (hasChange) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 正在播放的
     */
    public void setNowPlayIds(int... nowPlayIds) {
        // Same contract as setPlay: exactly three ids, otherwise ignored, and a full rebind only
        // on a change.
        if (nowPlayIds != null && nowPlayIds.length == 3) {
            boolean hasChange = false;
            if (nowPlayId1 != nowPlayIds[0]) {
                hasChange = true;
                nowPlayId1 = nowPlayIds[0];
            }
            if (nowPlayId2 != nowPlayIds[1]) {
                hasChange = true;
                nowPlayId2 = nowPlayIds[1];
            }
            if (nowPlayId3 != nowPlayIds[2]) {
                hasChange = true;
                nowPlayId3 = nowPlayIds[2];
            }
            if (hasChange) {
                notifyDataSetChanged();
            }
        }
    }

    private void downLoadMusic(int position, MyViewHolder holder) {
        MusicPlusBrainListModel model = data.get(position);
        if (model == null) {
            return;
        }
        // On mobile data without the stored cellularDataDownload consent, the user is asked first.
        // Confirming stores the consent and calls this method again, which then skips the question
        // and takes the download branch.
        if (NetUtils.isConnected(context)
                && !NetUtils.isWifi(context)
                && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(context, () -> {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                downLoadMusic(position, holder);
            });
        } else {
            // The rings become the progress indicator. Both are shown and the inner ring starts at
            // scale 0.
            String realPath = model.getRealPath();
            holder.cycleOutside.setVisibility(View.VISIBLE);
            holder.cycleInside.setVisibility(View.VISIBLE);
            holder.cycleOutside.setAlpha(0.5f);
            holder.cycleInside.setAlpha(0.75f);
            holder.cycleInside.setScaleX(0);
            holder.cycleInside.setScaleY(0);
            List<DownLoadModel> downLoadModels = new ArrayList<>();
            // Single-entry list holding this file's url, target path and expected etag, handed to
            // the listener. The task uses the same url and path.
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
                            // Progress for a holder that has since been rebound to another
                            // position is ignored, so another row's ring is not scaled. Example:
                            // 512 of 2048 bytes scales the inner ring to 0.25 on both axes.
                            if (holder.getAdapterPosition() != position) {
                                return;
                            }
                            holder.cycleInside.setScaleX((float) soFarBytes / (float) totalBytes);
                            holder.cycleInside.setScaleY((float) soFarBytes / (float) totalBytes);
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
                        public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                            // Success: the file is recorded as present with state 0 in Realm, then
                            // the row is rebound so the next bind and tap see the stored model
                            // values.
                            realm.beginTransaction();
                            model.setRealExist(true);
                            model.setItemState(0);
                            realm.insertOrUpdate(model);
                            realm.commitTransaction();
                            notifyItemChanged(position);
                        }

                        @Override
                        public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                            // Failure: a toast is posted and the row is rebound so its rings are
                            // redrawn from model state instead of the download visuals.
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                            notifyItemChanged(position);
                        }

                        @Override
                        public void checkEtagError(BaseDownloadTask task) {
                            // Etag check failure: takes the same path as above, with its own toast
                            // text.
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                            notifyItemChanged(position);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    })
                    .start();
        }
    }

    /**
     * 3个只播放一个的时候，才会有对应的动态跳动的指示
     */
    private boolean isSinglePlay() {
        // True when exactly one of the three flags is set. Example: (true,false,false) gives true,
        // while (true,true,false) or all false gives false.
        return (isPlay1 && !isPlay2 && !isPlay3)
                || (isPlay2 && !isPlay1 && !isPlay3)
                || (isPlay3 && !isPlay1 && !isPlay2);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.tv_unlock_icon)
        IconTextView iconVip;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            iconVip.setText(Html.fromHtml("&#xe674;"));
            iconVip.setTextColor(Color.parseColor("#FF3FA8F4"));
        }
    }
}
