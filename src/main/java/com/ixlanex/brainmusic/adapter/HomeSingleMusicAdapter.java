/*
 * Fills a RecyclerView from a RealmList of brain-music models, one row each, with icon, title,
 * dimming for unusable rows, a download badge and two colored rings. The rings grow in while a
 * row's sound plays and shrink when it stops; during a download the inner ring scales with
 * progress. Play state comes from outside through setNowPlayIds and setPlay, which take three slot
 * values each and rebind only on change. A click opens a purchase dialog, posts a play event on
 * OttoBus, or starts a FileDownloader download whose success is saved to Realm before the row is
 * rebound.
 */
package com.ixlanex.brainmusic.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.MyScrollingRecyclerAdapter;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainSingleModel;
import com.ixlanex.brainmusic.model.MusicBrainPlayID;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class HomeSingleMusicAdapter extends MyScrollingRecyclerAdapter<HomeSingleMusicAdapter.MyViewHolder> {
    private static final int ITEM_TYPE_TITLE = 0;
    private static final int ITEM_TYPE_ITEM = 1;
    private Activity context;
    private RealmList<MusicPlusBrainListModel> data;
    private boolean darkMode = false;
    /**
     * Position of the row whose grow animation last ran, or -1 for none. A stopped row resets it,
     * so the next playing row animates again.
     */
    private int lastPlayerPosition = -1;
    /**
     * Time in milliseconds of the last accepted play click; clicks within 500 ms of it are
     * dropped.
     */
    private long lastClickItemTime = 0;
    private int lastPlayer1Position = -1;
    private int lastPlayer2Position = -1;
    private int lastPlayer3Position = -1;
    List<MusicBrainPlayID> lastPlayingId;
    private List<Integer> lastPlayIds = new ArrayList<>();
    private List<Integer> listCollectId;
    /**
     * Realm instance taken when the adapter is created; the download completion callback saves the
     * model through it.
     */
    private Realm realm = Realm.getDefaultInstance();
    private RealmList<MusicPlusBrainListModel> downList;
    private boolean restoreMode = false;
    /**
     * Set only while attached, so download progress callbacks can find the row now shown at a
     * position; null after detach.
     */
    private RecyclerView recyclerView;
    /**
     * Ids of the three play slots, -1 meaning unset; rings are drawn only when all three are set.
     */
    private int nowPlayId1 = -1;
    private int nowPlayId2 = -1;
    private int nowPlayId3 = -1;
    /**
     * Play flags for the three slots, in the same order as nowPlayId1 to nowPlayId3.
     */
    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;

    public boolean isDarkMode() {
        return darkMode;
    }

    /**
     * Rebinds every row so each icon tint switches between the dark and normal colors.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        notifyDataSetChanged();
    }

    public HomeSingleMusicAdapter(Activity context, RealmList<MusicPlusBrainListModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_brain_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MusicPlusBrainListModel model = data.get(position);
        // Rows are recycled, so the background is reset on each bind.
        holder.layoutBg.setBackgroundResource(R.color.transparent);

        String url = model.getResurlTrue();
        // Glide loads the remote icon at 60 by 60 pixels and shows the placeholder until it
        // arrives or if loading fails.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60,60)).into(holder.dwMusicBrainIcon);
        boolean isExist = model.isFileExist();
        String cycleColor = model.getColor_music_plus();
        // An empty color clears the tint with 0; a non-empty string that Color.parseColor cannot
        // read makes it throw.
        if (!TextUtils.isEmpty(cycleColor)) {
            holder.cycleInside.setColorFilter(Color.parseColor(cycleColor));
            holder.cycleOutside.setColorFilter(Color.parseColor(cycleColor));
        } else {
            holder.cycleInside.setColorFilter(0);
            holder.cycleOutside.setColorFilter(0);
        }

        // Rows usable now get 0.8 opacity: the file is on disk and the row is unlocked, or
        // itemState is 1. All other rows are dimmed to 0.2.
        if((isExist && !isLock(model)) || model.getItemState() == 1 ){
            Utils.setViewAlpha(0.8f, holder.dwMusicBrainIcon, holder.tvMusicBrainTitle);
        }else{
            Utils.setViewAlpha(0.2f, holder.dwMusicBrainIcon, holder.tvMusicBrainTitle);
        }
        holder.tvMusicBrainTitle.setText(model.getMusicdesc());
        // The download badge appears only while the file is not on disk.
        holder.imgDownloadIcon.setVisibility(isExist ? View.GONE : View.VISIBLE);
        holder.imgNewItem.setVisibility(model.itemIsNew() ? View.VISIBLE : View.GONE);
        // Ring state is worked out only once all three play ids are known. Otherwise the else
        // branch hides the rings and applies the plain tint.
        if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {
            boolean isPlayingId = false;
            boolean isPlay = false;
            // The checks run in order, so an id that matches several slots takes the flag of the
            // last one; id 7 in slots 1 and 3 takes isPlay3.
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
            // Starts from hidden rings and the plain tint; the branches below show the rings again
            // when needed.
            holder.cycleOutside.setVisibility(View.GONE);
            holder.cycleInside.setVisibility(View.GONE);
            if (darkMode) {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }

            // A row draws as playing only when it matches a slot, its file exists, exactly one
            // slot is playing, and this row's matched flag is true.
            if (isPlayingId && isExist && isSinglePlay() && isPlay) {

                if(!lastPlayIds.contains(model.getId()))
                    lastPlayIds.add(model.getId());
                holder.cycleOutside.setVisibility(View.VISIBLE);
                holder.cycleInside.setVisibility(View.VISIBLE);
                // Marks the model so a later bind in the not-playing state knows to run the shrink
                // animation.
                model.setNoLongerPlay(true);
                holder.cycleOutside.setAlpha(0.5f);
                holder.cycleInside.setAlpha(0.75f);
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
                // Rebinding the same playing row, as notifyDataSetChanged does, does not restart
                // the grow animation; only a change of playing position does.
                if (lastPlayerPosition != position) {
                    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(holder.cycleInside, "scaleX", 0f, 1f);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(holder.cycleInside, "scaleY", 0f, 1f);

                    ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleX", 0f, 1f);
                    ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleY", 0f, 1f);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(300);
                    animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2X, objectAnimator2Y);
                    animatorSet.start();
                }
                lastPlayerPosition = position;
            } else {
                // Only a model flagged by the playing branch shrinks; other rows keep the hidden
                // rings set above. The flag is cleared afterwards so the shrink runs once.
                if (model.isNoLongerPlay()) {
                    lastPlayerPosition = -1;
                    holder.cycleOutside.setVisibility(View.VISIBLE);
                    holder.cycleInside.setVisibility(View.VISIBLE);
                    if (darkMode) {
                        holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
                    } else {
                        holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
                    }
                    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(holder.cycleInside, "scaleX", 1f, 0f);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(holder.cycleInside, "scaleY", 1f, 0f);

                    ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleX", 1f, 0f);
                    ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleY", 1f, 0f);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(300);
                    animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2X, objectAnimator2Y);
                    animatorSet.start();
                    model.setNoLongerPlay(false);
                }
            }
        } else {
            holder.cycleOutside.setVisibility(View.GONE);
            holder.cycleInside.setVisibility(View.GONE);
            if (darkMode) {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }
        }

        // Outcomes are checked in order. A paid item without a normal URL opens the purchase
        // dialog. A downloaded, unlocked item goes to the player. An unlocked item without its
        // file is downloaded when online. Any other locked item does nothing.
        holder.itemView.setOnClickListener(v -> {
            if ("1".equals(model.getNeedcoin()) && model.noneNormalUrl()) {
                new PayGoodsDialog(context, context, 2, model.getResurl(), model.getMusicdesc(), model.getPrice(), model.getPrice_origin(), String.valueOf(model.getFunc_type()), String.valueOf(model.getFunc_id()))
                        .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                // After a successful unlock the brain list is reloaded, and every
                                // row is rebound once loading finishes.
                                FenroRenUtils.initBrainList(context, new FenroRenUtils.LoadBrainListListener() {
                                    @Override
                                    public void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }).show();
            } else {
                if (isExist && !isLock(data.get(position))) {
                    // Debounce: a click 300 ms after one accepted at 1000 ms is ignored, because
                    // 500 ms have not passed.
                    if (System.currentTimeMillis() - lastClickItemTime >= 500) {
                        lastClickItemTime = System.currentTimeMillis();
                        // Posts the model with its id for the player, then the string event
                        // "SendCheckTimer".
                        OttoBus.getInstance().post(new BrainSingleModel(model, model.getId()));
                        OttoBus.getInstance().post("SendCheckTimer");
                    }
                } else {
                    if (!isLock(data.get(position))) {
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

    /**
     * A null model counts as unlocked. Otherwise it is unlocked only when the user is logged in or
     * needcoin is not "1", and also needcoin is "0" or a true music URL exists. So needcoin "1"
     * while logged out is locked. Logged in with an empty true URL is still locked; needcoin "0"
     * with login not required is unlocked.
     */
    private boolean isLock(MusicPlusBrainListModel breatheStudy) {
        return !(breatheStudy == null
                || ((FenroRenUtils.isLogin() || !"1".equals(breatheStudy.getNeedcoin()))
                && ("0".equals(breatheStudy.getNeedcoin()) || !TextUtils.isEmpty(breatheStudy.getTrueMusicUrl()))));
    }

    /**
     * On a mobile connection without stored consent it asks first. Confirming stores
     * "cellularDataDownload" as true and calls this again, which then skips the dialog and
     * downloads. In every other case it downloads directly.
     */
    private void downLoadMusic(int position, MyViewHolder holder) {
        MusicPlusBrainListModel model = data.get(position);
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
            // Shows the rings with the inner one at scale 0, so progress grows it from nothing.
            holder.cycleOutside.setVisibility(View.VISIBLE);
            holder.cycleInside.setVisibility(View.VISIBLE);
            holder.cycleOutside.setAlpha(0.5f);
            holder.cycleInside.setAlpha(0.75f);
            holder.cycleInside.setScaleX(0);
            holder.cycleInside.setScaleY(0);
            List<DownLoadModel> downLoadModels = new ArrayList<>();
            // The listener gets the URL, target path and expected etag of this one download.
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
                            // The fraction done drives the inner ring's scale: 512 of 2048 bytes
                            // gives 0.25.
                            float percent = soFarBytes / (float) totalBytes;
                            // The holder captured at click time may since show another row, so the
                            // row at this position is looked up fresh. The update is skipped when
                            // that row is off screen or the adapter is detached.
                            MyViewHolder current = recyclerView == null ? null
                                    : (MyViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                            if (current == null) {
                                return;
                            }
                            current.cycleOutside.setVisibility(View.VISIBLE);
                            current.cycleInside.setVisibility(View.VISIBLE);
                            current.cycleOutside.setAlpha(0.5f);
                            current.cycleInside.setAlpha(0.75f);
                            current.cycleInside.setScaleX(percent);
                            current.cycleInside.setScaleY(percent);
                        }

                        @Override
                        public void totalProgress(float percent) {

                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }

                        @Override
                        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }

                        @Override
                        public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                            // Marks the file as present and saves the model inside a Realm
                            // transaction. It then rebinds the row so the badge and dimming follow
                            // the new state.
                            realm.beginTransaction();
                            model.setRealExist(true);
                            realm.insertOrUpdate(model);
                            realm.commitTransaction();
                            notifyItemChanged(position);
                        }

                        @Override
                        public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                            // An etag mismatch shows a failure toast and rebinds the row so it is
                            // drawn again from the model's state.
                            OttoBus.getInstance().post(new ToastModel(HomeSingleMusicAdapter.this.context.getResources().getString(R.string.str_tips_download_fail)));
                            notifyItemChanged(position);
                        }

                        @Override
                        public void checkEtagError(BaseDownloadTask task) {
                            // Same handling for an etag check error, with its own message.
                            OttoBus.getInstance().post(new ToastModel(HomeSingleMusicAdapter.this.context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                            notifyItemChanged(position);
                        }
                    })
                    .start();
        }
    }

    public void setListCollectId(List<Integer> listCollectId) {
        this.listCollectId = listCollectId;
    }

    public void setRestoreMode(boolean restoreMode) {
        this.restoreMode = restoreMode;
    }

    /**
     * Stores the list and rebinds all rows.
     */
    public void setDownLoadItem(RealmList<MusicPlusBrainListModel> downList) {
        this.downList = downList;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor through the
     * generated binder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.layout_bg)
        MyRelativeLayout layoutBg;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fades a visible view out over duration ms, then sets it INVISIBLE so it keeps its layout
     * space. Views that are not VISIBLE are left untouched.
     */
    public void invisibleView(final View view, int duration) {
        if (view.getVisibility() == View.VISIBLE) {
            Animation animation = new AlphaAnimation(1f, 0f);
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
     * Shows the tips dialog once. The preference flag is cleared before the dialog is built, so
     * later calls skip it even if this one is closed early.
     */
    private void showTipsFirstClick() {
        if (BaseApplicationLike.getInstance().sp.getBoolean("isFirstClickItem", true)) {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("isFirstClickItem", false).apply();
            View v = View.inflate(context, R.layout.dialog_tips_first_click_item, null);
            final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
            Window window = loadingDialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.loading_dialog_animation);  //添加动画
            loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局
            // Tapping the tip layout is the only way shown to close it, since touches outside are
            // ignored.
            v.findViewById(R.id.layout_tips_first_click_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDialog.dismiss();
                }
            });
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    /**
     * Takes exactly three flags in slot order; any other count, or null, is ignored. Rows rebind
     * only if at least one flag changed.
     */
    public void setPlay(boolean... isPlays) {
        if (isPlays != null && isPlays.length == 3) {
            boolean hanChange = false;
            if (isPlay1 != isPlays[0]) {
                isPlay1 = isPlays[0];
                hanChange = true;
            }
            if (isPlay2 != isPlays[1]) {
                isPlay2 = isPlays[1];
                hanChange = true;
            }
            if (isPlay3 != isPlays[2]) {
                isPlay3 = isPlays[2];
                hanChange = true;
            }
            if (hanChange) notifyDataSetChanged();
        }
    }

    /**
     * Same rules as setPlay for the three slot ids: (3, 5, 9) after (3, 5, 8) updates slot 3 only
     * and rebinds.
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
            if (hanChange) notifyDataSetChanged();
        }
    }

    /**
     * True when exactly one of the three slots is playing: (true, false, false) passes, while
     * (true, true, false) and all false fail.
     */
    private boolean isSinglePlay() {
        return (isPlay1 && !isPlay2 && !isPlay3) || (isPlay2 && !isPlay1 && !isPlay3) || (isPlay3 && !isPlay1 && !isPlay2);
    }
}
