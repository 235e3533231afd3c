/*
 * Shows items as icon tiles, marks up to three playing items with rings, and starts playback or
 * downloads on tap. The three nowPlayId values and isPlay flags, set through setNowPlayIds and
 * setPlay, drive onBindViewHolder: only when none of the ids is -1 are matching downloaded rows
 * drawn with visible rings, which are dimmer when paused. The openIds and closeIds lists choose
 * which rows animate their rings growing or shrinking, and the listener hears each bound id's open
 * or closed state. A tap resyncs a stored existence flag, posts the item on OttoBus, or downloads
 * its file, growing the inner ring with progress.
 */
package com.ixlanex.brainmusic.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class TagChildListAdapter extends RecyclerView.Adapter<TagChildListAdapter.MyViewHolder> {
    private Context context;
    private RealmList<MusicPlusBrainListModel> data;

    /**
     * Picks the icon tint for rows not drawn as playing; setDarkMode redraws every row when it
     * changes.
     */
    private boolean darkMode = false;

    private List<Integer> lastPlayIds = new ArrayList<>();
    /**
     * Time of the last accepted play tap; later play taps within 500 ms of it are ignored.
     */
    private long lastClickItemTime = 0;
    /**
     * -1 means the slot is empty; rows are drawn as playing only when all three slot ids differ
     * from -1.
     */
    private int nowPlayId1 = -1;//当前播放1的id
    private int nowPlayId2 = -1;//当前播放2的id
    private int nowPlayId3 = -1;//当前播放3的id
    /**
     * Each flag belongs to the slot with the same number and only changes how bright that slot's
     * rings are.
     */
    private boolean isPlay1 = false;//是否播放中
    private boolean isPlay2 = false;//是否播放中
    private boolean isPlay3 = false;//是否播放中
    /**
     * Opened once when the adapter is created and used for every Realm write in the click and
     * download callbacks.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * Ids whose rings should animate open or closed when bound; the caller's lists are kept by
     * reference, so changes the caller makes between binds take effect.
     */
    private List<Integer> openIds, closeIds;
    /**
     * May be null, in which case onOpen and onClose are skipped.
     */
    private AnimationFinishListener animationFinishListener;

    public TagChildListAdapter(Context context, RealmList<MusicPlusBrainListModel> data, List<Integer> openIds, List<Integer> closeIds, AnimationFinishListener animationFinishListener) {
        this.context = context;
        this.data = data;
        // When ListUtils.isEmpty reports the list empty, it is swapped for a new empty RealmList,
        // so later size and get calls work on a real list.
        if (ListUtils.isEmpty(this.data)) {
            this.data = new RealmList<>();
        }
        this.animationFinishListener = animationFinishListener;
        this.openIds = openIds;
        this.closeIds = closeIds;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bain_tag_list_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MusicPlusBrainListModel model = data.get(position);
        String iconUrl = model.getResurlTrue();
        // Loads the icon at 60 by 60 pixels, showing the placeholder image while the load is
        // pending.
        Glide.with(context)
                .load(iconUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60)
                )
                .into(holder.dwMusicBrainIcon);
        final boolean isExist = model.isFileExist();
        String cycleColor = model.getColor_music_plus();
        // Color.parseColor throws IllegalArgumentException on a string it can't parse; a null or
        // empty color clears both ring filters with 0.
        if (!TextUtils.isEmpty(cycleColor)) {
            holder.cycleInside.setColorFilter(Color.parseColor(cycleColor));
            holder.cycleOutside.setColorFilter(Color.parseColor(cycleColor));
        } else {
            holder.cycleInside.setColorFilter(0);
            holder.cycleOutside.setColorFilter(0);
        }
        // Opacity is 1 - 0.2 = 0.8 for a downloaded, unlocked item or one whose itemState is 1,
        // and 0.2 otherwise, so unavailable items look faded.
        if ((isExist && !FenroRenUtils.isLock(model)) || model.getItemState() == 1) {
            Utils.setViewAlpha(1 - (0.2f), holder.dwMusicBrainIcon);
        } else {
            Utils.setViewAlpha(0.2f, holder.dwMusicBrainIcon);
        }

        // If any slot id is -1, the else branch below hides both rings on every row.
        if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {
            boolean isPlayingId = false;
            boolean isPlay = false;
            // The checks run in slot order, so a later match overrides an earlier one; for
            // example, with nowPlayId1 and nowPlayId3 both 7, the row with id 7 takes isPlay3.
            if (model.getId() == nowPlayId1) {
                isPlay = isPlay1;
                isPlayingId = true;
            }
            if (model.getId() == nowPlayId2) {
                isPlay = isPlay2;
                isPlayingId = true;
            }
            if (model.getId() == nowPlayId3) {
                isPlay = isPlay3;
                isPlayingId = true;
            }
            // Hides the rings and applies the default tint first; the branches below make the
            // rings visible again where needed.
            holder.cycleOutside.setVisibility(View.GONE);
            holder.cycleInside.setVisibility(View.GONE);
            if (darkMode) {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }
            // A row counts as playing only when its file also exists; a matching id with no file
            // falls to the closed branch.
            if (isPlayingId && isExist) {
                if (!lastPlayIds.contains(model.getId())) {
                    lastPlayIds.add(model.getId());
                }
                holder.cycleOutside.setVisibility(View.VISIBLE);
                holder.cycleInside.setVisibility(View.VISIBLE);
                model.setNoLongerPlay(true);
                // Playing rings use alphas of 0.5 outer and 0.75 inner, paused rings 0.1 and 0.3;
                // downLoadMusic uses the same 0.5 and 0.75.
                holder.cycleOutside.setAlpha(isPlay ? 0.5f : 0.1f);
                holder.cycleInside.setAlpha(isPlay ? 0.75f : 0.3f);

                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
                // Only ids in openIds scale both rings from 0 to full over 300 ms; other playing
                // rows keep whatever scale their views already have.
                if (!ListUtils.isEmpty(openIds) && openIds.contains(model.getId())) {
                    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(holder.cycleInside, "scaleX", 0f, 1f);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(holder.cycleInside, "scaleY", 0f, 1f);
                    ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleX", 0f, 1f);
                    ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleY", 0f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(300);
                    animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2X, objectAnimator2Y);
                    animatorSet.start();
                }
                // onOpen fires on every bind of a playing row, not only when an animation runs, so
                // the listener may get the same id many times.
                if (animationFinishListener != null) {
                    animationFinishListener.onOpen(model.getId());
                }
            } else {
                if (darkMode) {
                    holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
                } else {
                    holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
                }
                // Ids in closeIds shrink the rings from full size to 0 over 300 ms; the rings stay
                // VISIBLE at scale 0 afterwards.
                if (!ListUtils.isEmpty(closeIds) && closeIds.contains(model.getId())) {
                    holder.cycleOutside.setVisibility(View.VISIBLE);
                    holder.cycleInside.setVisibility(View.VISIBLE);
                    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(holder.cycleInside, "scaleX", 1f, 0f);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(holder.cycleInside, "scaleY", 1f, 0f);
                    ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleX", 1f, 0f);
                    ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleY", 1f, 0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(300);
                    animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2X, objectAnimator2Y);
                    animatorSet.start();
                } else {
                    // Other rows get hidden rings at scale 0, so a recycled holder shows no ring
                    // left over from an earlier row.
                    holder.cycleOutside.setVisibility(View.GONE);
                    holder.cycleOutside.setScaleX(0);
                    holder.cycleOutside.setScaleY(0);
                    holder.cycleInside.setVisibility(View.GONE);
                    holder.cycleInside.setScaleX(0);
                    holder.cycleInside.setScaleY(0);
                }
                // onClose is sent for every non-playing row that is bound, including rows that did
                // not animate.
                if (animationFinishListener != null) {
                    animationFinishListener.onClose(model.getId());
                }
            }
        } else {
            // Without a full set of play ids no ring is shown, and only the icon tint depends on
            // darkMode.
            holder.cycleOutside.setVisibility(View.GONE);
            holder.cycleInside.setVisibility(View.GONE);
            if (darkMode) {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }
        }

        // The listener uses the model, position and isExist captured at bind time, not values read
        // at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isExist and isFileExist disagree, the stored flag is rewritten from isExist
                // inside a Realm transaction (Realm writes need one) and the row is rebound;
                // nothing else happens on that tap.
                if (model.isExist() != model.isFileExist()) {
                    realm.beginTransaction();
                    model.setRealExist(model.isExist());
                    realm.commitTransaction();
                    notifyItemChanged(position);
                } else {
                    if (isExist && !FenroRenUtils.isLock(model)) {//已经下载，并且没有限制权限
                        // Drops play taps too soon after the last accepted one; for example, with
                        // the last tap at 10000 ms, a tap at 10400 returns here and one at 10500
                        // goes on.
                        if (System.currentTimeMillis() - lastClickItemTime < 500) {
                            return;
                        }
                        if ((nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1)) {
                            if (nowPlayId1 == model.getId()) {

                            }
                            if (nowPlayId3 == model.getId()) {

                            }
                            if (nowPlayId3 == model.getId()) {

                            }
                            if (isPlay1 && isPlay2) {
                                if (!isPlay3) {

                                }
                            }
                        } else {//不在播放时，可以正常播放,发送service
                            // When not all three slots are filled, MusicPlusBrainService is
                            // started before the item is posted.
                            context.startService(new Intent(context, MusicPlusBrainService.class));

                        }
                        // The timestamp is set only on accepted play taps, then the model is
                        // posted on OttoBus, followed by the "SendCheckTimer" string.
                        lastClickItemTime = System.currentTimeMillis();
                        OttoBus.getInstance().post(model);
                        OttoBus.getInstance().post("SendCheckTimer");

                    } else if (!FenroRenUtils.isLock(model)) {
                        if (!NetUtils.isConnected(context)) {
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
                        } else {
                            downLoadMusic(position, holder);
                        }
                    }
                }
            }
        });
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    /**
     * Every row is redrawn because the icon tint of non-playing rows depends on this flag.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Takes exactly three flags in slot order and ignores null or any other count. Rows are
     * redrawn only if a flag changed; for example, (true, false, true) after (true, true, true)
     * changes only isPlay2 and triggers one redraw.
     */
    public void setPlay(boolean... plays) {
        if (plays == null || plays.length != 3) {
            return;
        }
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

    /**
     * Follows the same rules as setPlay; a -1 in any slot makes bind treat no row as playing.
     */
    public void setNowPlayIds(int... ids) {
        if (ids == null || ids.length != 3) {
            return;
        }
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

    private void downLoadMusic(final int position, final MyViewHolder holder) {
        final MusicPlusBrainListModel model = data.get(position);
        // On a connected network that is not Wi-Fi, with the cellularDataDownload preference
        // false, a dialog is shown instead of downloading. Confirming saves the preference as true
        // and calls this method again, which then takes the download branch.
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMusic(position, holder);
                }
            });
        } else {
            // The outer ring is shown at full size and the inner ring at scale 0, so progress can
            // grow the inner ring toward full size.
            String realPath = model.getRealPath();
            holder.cycleOutside.setVisibility(View.VISIBLE);
            holder.cycleInside.setVisibility(View.VISIBLE);
            holder.cycleOutside.setAlpha(0.5f);
            holder.cycleInside.setAlpha(0.75f);
            holder.cycleOutside.setScaleX(1f);
            holder.cycleOutside.setScaleY(1f);
            holder.cycleInside.setScaleX(0);//小圈放大动画
            holder.cycleInside.setScaleY(0);

            List<DownLoadModel> downLoadModels = new ArrayList<>();
            // The listener gets the same url and target path as the task, along with the model's
            // etag.
            downLoadModels.add(new DownLoadModel(model.getTrueMusicUrl(), realPath, model.getTrueEtag()));
            FileDownloader.getImpl().create(model.getTrueMusicUrl()).setPath(realPath).setListener(new XinChaoFileDownloadListener(context, downLoadModels) {
                @Override
                protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {

                }

                @Override
                protected void connected(BaseDownloadTask baseDownloadTask, String s, boolean b, int i, int i1) {

                }

                @Override
                protected void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {
                    // The holder may have been recycled for another row, so progress is drawn only
                    // while it still shows this position.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    // Scale is bytes done over total bytes; for example, 300 of 1200 gives an
                    // inner ring at 0.25 scale.
                    float progressNum = (float) i / (float) i1;
                    holder.cycleInside.setScaleX(progressNum);//小圈放大动画
                    holder.cycleInside.setScaleY(progressNum);
                }

                @Override
                public void totalProgress(float progress) {

                }

                @Override
                protected void blockComplete(BaseDownloadTask baseDownloadTask) {

                }

                @Override
                protected void retry(BaseDownloadTask baseDownloadTask, Throwable throwable, int i, int i1) {

                }

                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask baseDownloadTask) {
                    // Marks the model as existing and saves it in one Realm transaction, then
                    // rebinds the row so it draws as available.
                    realm.beginTransaction();
                    model.setRealExist(true);
                    realm.insertOrUpdate(model);
                    realm.commitTransaction();
                    notifyItemChanged(position);

                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask baseDownloadTask) {
                    // The toast is posted through OttoBus, and the rebind redraws the row from its
                    // model, replacing the download ring state.
                    OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                    notifyItemChanged(position);
                }

                @Override
                public void checkEtagError(BaseDownloadTask baseDownloadTask) {
                    // Handled the same way as the etag mismatch, but with its own toast text.
                    OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                    notifyItemChanged(position);
                }

                @Override
                protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

                }

                @Override
                protected void warn(BaseDownloadTask baseDownloadTask) {

                }
            }).start();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills every field, so each is set before
     * onBindViewHolder uses it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_cycle_outside)
        ImageView cycleOutside;
        @Bind(R.id.img_cycle_inside)
        MyImageView cycleInside;
        @Bind(R.id.dw_music_brain_icon)
        MyImageView dwMusicBrainIcon;
        @Bind(R.id.layout_dw_music_brain_icon)
        RelativeLayout layoutDwMusicBrainIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called from onBindViewHolder, only while all three play ids are set, with the id of each row
     * bound as open or closed.
     */
    public interface AnimationFinishListener {
        void onOpen(int id);

        void onClose(int id);
    }
}
