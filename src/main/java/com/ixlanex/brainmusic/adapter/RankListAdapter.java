/*
 * Shows a ranked list of brain-music entries in a RecyclerView. Positions 0 to 2 are empty
 * placeholder rows and every later position is a full rank row. onBindViewHolder reads each model
 * from the shared Realm list and draws its icon, play count and ring colour. It also uses the
 * play-slot ids and flags pushed in through setNowPlayIds and setPlay to decide whether the
 * playing rings are shown, grown or shrunk. Tapping a row posts the model on the Otto bus when its
 * file exists; otherwise it starts a download that scales the inner ring and, on success, writes
 * the model back to Realm and rebinds the row.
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
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainSingleModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.MyViewHolder>{

    private Context context;
    private RealmList<MusicPlusBrainListModel> data;
    /**
     * View type codes. They are only compared with each other and with the itemType stored on each
     * holder.
     */
    private static final int TYPE_TOP3 = 501;
    private static final int TYPE_NORMAL = 933;
    /**
     * Collects the ids of models bound as the single playing entry, with no duplicates.
     */
    private List<Integer> lastPlayIds = new ArrayList<>();
    /**
     * Position whose rings last grew in. Rebinding that same position skips the grow animation, so
     * list refreshes don't replay it.
     */
    private int lastPlayerPosition = -1;
    /**
     * Time in milliseconds of the last tap that was accepted for playback. It is used to drop
     * repeated taps.
     */
    private long lastClickItemTime = 0;
    /**
     * Realm instance opened once per adapter. It is used for the write that follows a finished
     * download.
     */
    private Realm realm;

    public RankListAdapter(Context context,RealmList<MusicPlusBrainListModel> data){
        this.context = context;
        // The list is kept by reference, so the adapter's item count and models follow the
        // caller's list.
        this.data = data;
        realm  = Realm.getDefaultInstance();
    }

    @Override
    public RankListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RankListAdapter.MyViewHolder myViewHolder;
        // Top-three rows inflate an empty layout. Any other view type falls through to the
        // rank-row layout.
        switch (viewType){
            case TYPE_TOP3:
                myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty,parent,false),viewType);
                break;
            case TYPE_NORMAL:
            default:
                myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank_list, parent, false),viewType);
        }

        return myViewHolder;
    }

    /**
     * For TYPE_TOP3 holders, binding is skipped and all view fields stay null. Only TYPE_NORMAL
     * holders may touch these fields.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_item_rank_position) TextView tvItemRankPosition;
        @Bind(R.id.img_cycle_outside)
        ImageView cycleOutside;
        @Bind(R.id.img_cycle_inside)
        ImageView cycleInside;
        @Bind(R.id.dw_music_brain_icon)
        ImageView dwMusicBrainIcon;
        @Bind(R.id.img_new_item)
        ImageView imgNewItem;
        @Bind(R.id.layout_dw_music_brain_icon)
        RelativeLayout layoutDwMusicBrainIcon;
        @Bind(R.id.tv_item_rank_desc)
        TextView tvItemRankDesc;
        @Bind(R.id.img_head_phone)
        ImageView imgHeadPhone;
        @Bind(R.id.tv_item_rank_play_count)
        TextView tvItemRankPlayCount;

        /**
         * Lets onBindViewHolder recognise placeholder holders without asking for the view type
         * again.
         */
        int itemType;

        public MyViewHolder(View itemView,int type) {
            super(itemView);
            itemType = type;
            if(itemType != TYPE_TOP3) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // type starts as TYPE_NORMAL, so position 11 and every later position are normal rows too.
        // Only positions 0 to 2 change the result.
        int type = TYPE_NORMAL;
        switch (position){
            case 0:
            case 1:
            case 2:
                type = TYPE_TOP3;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                type = TYPE_NORMAL;
                break;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(final RankListAdapter.MyViewHolder holder, final int position) {
        // Placeholder rows have no bound views, so binding must stop here before any field is
        // used.
        if (holder.itemType == TYPE_TOP3) {
            return;
        }
        // The rank shown is one-based: position 3 displays 4.
        holder.tvItemRankPosition.setText(String.valueOf(position + 1));
        final MusicPlusBrainListModel model = data.get(position);
        String url = model.getResurlTrue();
        // The icon is loaded at 60 by 60 pixels, with the fallback image shown while it loads.
        Glide.with(context)
                .load(url)
                .apply(
                        new RequestOptions()
                                .placeholder(R.mipmap.tinysleep_triangle_fail)
                                .override(60, 60))
                .into(holder.dwMusicBrainIcon);

        final boolean isExist = model.isFileExist();
        holder.tvItemRankPlayCount.setText(data.get(position).getMusic_play_count());

        String cycleColor = data.get(position).getColor_music_plus();
        // An empty colour string clears the ring tint with filter 0. A non-empty string must be a
        // format Color.parseColor accepts.
        if (!TextUtils.isEmpty(cycleColor)) {
            holder.cycleInside.setColorFilter(Color.parseColor(cycleColor));
            holder.cycleOutside.setColorFilter(Color.parseColor(cycleColor));
        } else {
            holder.cycleInside.setColorFilter(0);
            holder.cycleOutside.setColorFilter(0);
        }
        //描述
        if (isExist && !isLock(data.get(position)) || data.get(position).getItemState() == 1) {
            // Reached when the file exists and is not locked, or whenever itemState is 1. This is
            // because && binds before ||, so itemState 1 brightens the row even when the file is
            // missing.
            Utils.setViewAlpha(0.8f, holder.dwMusicBrainIcon, holder.tvItemRankDesc);
        } else {
            // Any other row is dimmed to 0.2 alpha for both the icon and the description.
            Utils.setViewAlpha(0.2f, holder.dwMusicBrainIcon, holder.tvItemRankDesc);
        }
        holder.tvItemRankDesc.setText(model.getMusicdesc());
        // Ring logic runs only when all three slot ids are set. If any slot is -1, the else branch
        // hides the rings and applies the theme tint.
        if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {//是否有音乐脑波在被播放
           boolean isPlay = false;
            boolean hasPlay = false;
            // When a model matches several slots, the last matching slot's flag wins, because slot
            // 3 is checked last.
            if (model.getId() == nowPlayId1) {
                hasPlay = true;
                isPlay = isPlay1;
            }
            if (model.getId() == nowPlayId2) {
                hasPlay = true;
                isPlay = isPlay2;
            }
            if (model.getId() == nowPlayId3) {
                hasPlay = true;
                isPlay = isPlay3;
            }
            // Rings start hidden and the icon is tinted for the theme. The branches below override
            // this for the playing row or the row that just stopped.
            holder.cycleOutside.setVisibility(View.GONE);
            holder.cycleInside.setVisibility(View.GONE);
            if (darkMode) {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }
            // The playing look needs all of these: the model is in a slot, its file exists,
            // exactly one flag is true, and its own slot's flag is true. For example, flags
            // (false, true, false) with the model id equal to nowPlayId2 pass.
            if (hasPlay && isExist && isSinglePlay() && isPlay) {
                if(!lastPlayIds.contains(model.getId()))
                    lastPlayIds.add(model.getId());
                holder.cycleOutside.setVisibility(View.VISIBLE);
                holder.cycleInside.setVisibility(View.VISIBLE);
                // Marks the model so that the first later bind where it is no longer playing runs
                // the shrink animation.
                model.setNoLongerPlay(true);
                holder.cycleOutside.setAlpha(0.5f);
                holder.cycleInside.setAlpha(0.75f);
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
                // The rings grow from zero over 300 ms only when the playing position changes.
                if(lastPlayerPosition != position) {
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(holder.cycleInside, "scaleX", 0f, 1f);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(holder.cycleInside, "scaleY", 0f, 1f);
                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleX", 0f, 1f);
                    ObjectAnimator animator4 = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleY", 0f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(300);
                    animatorSet.playTogether(animator1, animator2, animator3, animator4);
                    animatorSet.start();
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
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(holder.cycleInside, "scaleX", 1f, 0f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(holder.cycleInside, "scaleY", 1f, 0f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleX", 1f, 0f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(holder.cycleOutside, "scaleY", 1f, 0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(300);
                animatorSet.playTogether(animator1, animator2, animator3, animator4);
                animatorSet.start();
                model.setNoLongerPlay(false);
            }
        } else {
            // Without all three slot ids, rows show no rings and only the theme tint.
            holder.cycleOutside.setVisibility(View.GONE);
            holder.cycleInside.setVisibility(View.GONE);
            if (darkMode) {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            } else {
                holder.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
            }
        }

        // The listener captures position and isExist from this bind. They update only when the row
        // is bound again.
        holder.itemView.setOnClickListener(v -> {
            if (isExist && !isLock(data.get(position))) {
                // A tap within 500 ms of the last accepted one is dropped. For example, taps at
                // 1000 ms and 1300 ms post only once.
                if (System.currentTimeMillis() - lastClickItemTime >= 500) {
                    lastClickItemTime = System.currentTimeMillis();
                    // Posts the model with its id, then a timer-check message, on the shared bus.
                    OttoBus.getInstance().post(new BrainSingleModel(model, model.getId()));
                    OttoBus.getInstance().post("SendCheckTimer");
                }
            } else {
                // Locked rows ignore the tap. Unlocked rows without a file download when online
                // and show a toast when offline.
                if (!isLock(data.get(position))) {
                    if (!NetUtils.isConnected(context)) {
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
                    } else {
                        downLoadMusic(position, holder);
                    }
                }
            }
        });
    }

    private void downLoadMusic(final int position, final MyViewHolder holder) {
        // On a connected non-Wi-Fi network without the stored cellularDataDownload consent, the
        // user is asked first. Confirming saves the consent and calls this method again, which
        // then takes the download branch.
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)){
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload",true).apply();
                    downLoadMusic(position,holder);
                }
            });
        }else {
            final String realPath = data.get(position).getRealPath();

            // Shows both rings and collapses the inner ring to zero scale, so that progress can
            // grow it from 0 to 1.
            holder.cycleOutside.setVisibility(View.VISIBLE);
            holder.cycleInside.setVisibility(View.VISIBLE);
            holder.cycleOutside.setAlpha(0.5f);
            holder.cycleInside.setAlpha(0.75f);
            holder.cycleInside.setScaleX(0);
            holder.cycleInside.setScaleY(0);

            final List<DownLoadModel> downLoadModels = new ArrayList<>();
            // The single entry holds this model's url, target path and etag, and is handed to the
            // listener.
            downLoadModels.add(new DownLoadModel(data.get(position).getTrueMusicUrl(), realPath, data.get(position).getTrueEtag()));

            FileDownloader.getImpl().create(data.get(position).getTrueMusicUrl())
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
                            // Fraction of the download finished; for example, 512 of 2048 bytes
                            // gives 0.25.
                            float p = (float) soFarBytes / totalBytes;
                            // Stops once the holder has been recycled to another position, so the
                            // new row doesn't show this download's progress.
                            if (holder.getAdapterPosition() != position) {
                                return;
                            }
                            holder.cycleInside.setScaleX(p);
                            holder.cycleInside.setScaleY(p);
                        }

                        @Override
                        public void totalProgress(float progress) {

                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }

                        @Override
                        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                        }

                        @Override
                        public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                            // The existence flag is set from isExist after the file has been saved
                            // at realPath. The change is written to Realm inside one transaction.
                            realm.beginTransaction();
                            data.get(position).setRealExist(data.get(position).isExist());
                            realm.insertOrUpdate(data.get(position));
                            realm.commitTransaction();
                            // Sends the same two bus messages as a tap on a row whose file already
                            // exists.
                            OttoBus.getInstance().post(new BrainSingleModel(data.get(position),data.get(position).getId()));
                            OttoBus.getInstance().post("SendCheckTimer");
                            // Rebinding refreshes alpha, rings and tap handling now that the file
                            // exists.
                            RankListAdapter.this.notifyItemChanged(position);
                        }

                        @Override
                        public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                            // Rebinding replaces the download-ring state with the normal bound
                            // state.
                            RankListAdapter.this.notifyItemChanged(position);
                        }

                        @Override
                        public void checkEtagError(BaseDownloadTask task) {
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                            // Same rebind as above, after a toast that names the etag check
                            // failure.
                            RankListAdapter.this.notifyItemChanged(position);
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

    private void showTipsFirstClick() {
        // The dialog shows at most once: the flag is saved as false before the dialog is even
        // built.
        if(BaseApplicationLike.getInstance().sp.getBoolean("isFirstClickItem",true)) {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("isFirstClickItem", false).apply();
            View v = View.inflate(context, R.layout.dialog_tips_first_click_item, null);
            final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

            Window window = loadingDialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.loading_dialog_animation);

            loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            v.findViewById(R.id.layout_tips_first_click_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingDialog.dismiss();
                }
            });

            // With outside touches disabled, the dialog closes from a tap on the tip layout or
            // from the back key.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    /**
     * Chooses the icon tint for rows that are not playing: colorTextDark when true and
     * colorRoutine when false.
     */
    private boolean darkMode = false;

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        // Every row's tint depends on this flag, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    private boolean isLock(MusicPlusBrainListModel musicModel) {
        // A null model counts as unlocked.
        if(musicModel == null){
            return false;
        }
        // Locked when the user isn't logged in and needcoin is "1", or when needcoin is anything
        // other than "0" and the music url is empty. For example, needcoin "0" is never locked,
        // and needcoin "2" with a url is unlocked.
        return (!FenroRenUtils.isLogin() && "1".equals(musicModel.getNeedcoin())) || !"0".equals(musicModel.getNeedcoin()) && TextUtils.isEmpty(musicModel.getTrueMusicUrl());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Ids of the three play slots, where -1 means empty. Any -1 turns off ring drawing in
     * onBindViewHolder.
     */
    private int nowPlayId1 = -1;
    private int nowPlayId2 = -1;
    private int nowPlayId3 = -1;
    /**
     * Play flag for each slot, matched to the ids above by index.
     */
    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;

    public void setPlay(boolean... isPlayer ) {
        // Ignores null and any array that is not exactly three long. The list refreshes only if at
        // least one flag actually changed.
        if(isPlayer !=null && isPlayer.length == 3) {
            boolean hanChange = false;
            if (isPlay1 != isPlayer[0]) {
                isPlay1 = isPlayer[0];
                hanChange = true;
            }
            if (isPlay2 != isPlayer[1]) {
                isPlay2 = isPlayer[1];
                hanChange = true;
            }
            if (isPlay3 != isPlayer[2]) {
                isPlay3 = isPlayer[2];
                hanChange = true;
            }
            if(hanChange){
                notifyDataSetChanged();
            }
        }
    }

    public void setNowPlayIds(int ... nowPlayId) {
        // Same rules as setPlay: exactly three ids are needed, and the list refreshes only on a
        // real change.
        if(nowPlayId !=null && nowPlayId.length == 3) {
            boolean hasChange = false;
            if (nowPlayId1 != nowPlayId[0]) {
                nowPlayId1 = nowPlayId[0];
                hasChange = true;
            }
            if (nowPlayId2 != nowPlayId[1]) {
                nowPlayId2 = nowPlayId[1];
                hasChange = true;
            }
            if (nowPlayId3 != nowPlayId[2]) {
                nowPlayId3 = nowPlayId[2];
                hasChange = true;
            }
            if(hasChange){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 是否是一 true false false 或者 false true false 或 false false true
     */
    private boolean isSinglePlay() {
        // With all three flags false, or with two or more true, the result is false.
        return (isPlay1 && !isPlay2 && !isPlay3) || (isPlay2 && !isPlay1 && !isPlay3) || (isPlay3 && !isPlay1 && !isPlay2);
    }
}
