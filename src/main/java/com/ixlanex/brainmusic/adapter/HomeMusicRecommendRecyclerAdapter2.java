/*
 * Shows music recommendations, each a set of three tracks, as square cover tiles in a
 * RecyclerView, and turns a tap into play, pause, unlock or download of that set. Playback state
 * is pushed in from outside through setNowPlayIds, setPlay and setVolume. Each bind compares those
 * three player slots with a row's tracks and recommended volumes to pick one of three states and
 * its icon. A tap posts events on OttoBus, such as a BrainMusicSet, "MusicPlusBrainPauseAll",
 * "playCollectItem" and "reloadBrainList". Missing files are fetched together with FileDownloader,
 * recorded in Realm, and then played if that set is still the last one requested.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainMusicSet;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicRecommend;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class HomeMusicRecommendRecyclerAdapter2 extends RecyclerView.Adapter<HomeMusicRecommendRecyclerAdapter2.MyViewHolder> {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_RECOMMEND_SUM = 1;
    public static final int TYPE_RECOMMEND_INFO = 3;

    /**
     * Time of the last accepted tile tap in milliseconds. It is shared by every row, so one tap
     * blocks taps on all tiles for the next second.
     */
    long lastClickPlayTime = 0L;

    private Activity context;
    private List<MusicRecommend> data;

    /**
     * Set most recently queued for download by a tap. A finished download plays its set only if it
     * is still this one, so a later tap on another tile takes over.
     */
    private MusicRecommend downloadCompletePlayModel;

    private int type = TYPE_NORMAL;
    private int category_id;
    /**
     * Unmanaged copy of the collected sets whose state is 0, refilled by checkCollects and
     * searched by getCollectId.
     */
    private RealmList<BrainMusicCollect> collects = new RealmList<>();
    /**
     * Default Realm instance opened with the adapter and used for every read and write here; a
     * Realm instance is tied to the thread that opened it.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * Track ids of the three player slots as pushed by setNowPlayIds. -1 means unset, and row play
     * state is only computed when all three slots are set.
     */
    private int nowPlayId1 = -1;
    private int nowPlayId2 = -1;
    private int nowPlayId3 = -1;
    /**
     * Current slot volumes and play flags, updated through setVolume and setPlay and read at bind
     * time.
     */
    private float volume1 = 1;
    private float volume2 = 1;
    private float volume3 = 1;
    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;

    /**
     * Side length in pixels of each square cover, computed once in the constructor.
     */
    private int itemWidth;
    private MyViewHolder viewHolderPlaying;

    public int getCategory_id() {
        return category_id;
    }

    /**
     * Loads collected sets before any bind, then derives itemWidth as the screen width less three
     * dimen30px gaps and two dimen50px margins, split over four tiles. If those resolve to 30 and
     * 50 pixels on a 1080-pixel screen, (1080 - 90 - 100) / 4 = 222.5, which rounds to 223.
     */
    public HomeMusicRecommendRecyclerAdapter2(Activity context, List<MusicRecommend> data, int type, int category_id) {
        this.context = context;
        this.data = data;
        this.type = type;
        this.category_id = category_id;
        checkCollects();
        float ceil = ScreenUtils.getScreenWidth(context);
        this.itemWidth = Math.round(
                (ceil - (context.getResources().getDimensionPixelSize(R.dimen.dimen30px) * 3) - (context.getResources().getDimensionPixelSize(R.dimen.dimen50px) * 2)) / 4
        );
    }

    /**
     * Same as the main constructor with type TYPE_NORMAL; note the different argument order.
     */
    public HomeMusicRecommendRecyclerAdapter2(int category_id, Activity context, List<MusicRecommend> data) {
        this(context, data, TYPE_NORMAL, category_id);
    }

    /**
     * Each row inflates item_home_dream without attaching it to the parent; the holder sizes its
     * cover squares when it is created.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_home_dream, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Every tile but the last gets dimen30px of right padding as the gap to its neighbour; the
        // last has none, so the row ends flush.
        if (position == data.size() - 1) {
            holder.itemView.setPadding(0, 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen30px), 0);

        }
        final MusicRecommend recommend = data.get(position);

        // Holders are recycled, so the previous cover request is cancelled first; otherwise a slow
        // earlier load could paint another row's image into this one.
        if (holder.coverTarget != null) {
            Glide.with(context).clear(holder.coverTarget);
        }
        // Loads a rounded, centre-cropped bitmap with both caches off, so each bind fetches the
        // cover again; a fixed size suffix is appended to the cover URL.
        holder.coverTarget = Glide.with(context)
                .asBitmap()
                .load(recommend.getRecommend_cover() + "?imageView2/1/w/200/h/200")
                .apply(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .centerCrop()
                                .transform(new RoundedTransform(context, 5))
                )
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        holder.imgRadioItemCover.setImageBitmap(resource);
                    }
                });


        // A null or empty name shows as empty text.
        holder.tvMusicTitle.setText(TextUtils.isEmpty(recommend.getRecommend_name()) ? "" : recommend.getRecommend_name());

        // Sets with fewer than three tracks cannot play. The tap listener left from a previous
        // bind is removed, the icon and VIP badge are reset, and binding stops here.
        if (
                ListUtils.isEmpty(recommend.getRealmList())
                        || recommend.getRealmList().size() < 3
                ) {
            holder.itemView.setOnClickListener(null);
            holder.iconPlay.setIconText("&#xe61d;");
            holder.tvVipRecommend.setVisibility(View.GONE);
            return;
        }
        final MusicPlusBrainListModel model1 = recommend.getRealmList().get(0);
        final MusicPlusBrainListModel model2 = recommend.getRealmList().get(1);
        final MusicPlusBrainListModel model3 = recommend.getRealmList().get(2);
        // Holds one download entry for each of the three tracks whose file is absent; an empty
        // list means the set can play straight away.
        final List<DownLoadModel> downLoadModels = new ArrayList<>();
        if (!model1.isFileExist())
            downLoadModels.add(new DownLoadModel(model1.getTrueMusicUrl(), model1.getRealPath(), model1.getTrueEtag()));

        if (!model2.isFileExist())
            downLoadModels.add(new DownLoadModel(model2.getTrueMusicUrl(), model2.getRealPath(), model2.getTrueEtag()));

        if (!model3.isFileExist())
            downLoadModels.add(new DownLoadModel(model3.getTrueMusicUrl(), model3.getRealPath(), model3.getTrueEtag()));

        boolean isPlayingId3 = false;
        boolean isPlayingId2 = false;
        boolean isPlayingId = false;

        // Each track is matched to at most one player slot, with slot 1 checked first. It counts
        // as playing only if that slot is playing at the recommended volume for the track's
        // position. With slots (12, 7, 30) all playing and track 7 at position 0, slot 2's volume
        // is compared with the first recommended volume.
        if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {
            if (nowPlayId1 == model1.getId()) {
                if (isPlay1) {
                    isPlayingId = Utils.isSameVolume(volume1, recommend.getRecommend_music().get(0).getMusic_volume());
                }
            } else if (nowPlayId2 == model1.getId()) {
                if (isPlay2) {
                    isPlayingId = Utils.isSameVolume(volume2, recommend.getRecommend_music().get(0).getMusic_volume());
                }
            } else if (nowPlayId3 == model1.getId()) {
                if (isPlay3) {
                    isPlayingId = Utils.isSameVolume(volume3, recommend.getRecommend_music().get(0).getMusic_volume());
                }
            }

            if (nowPlayId1 == model2.getId()) {
                if (isPlay1) {
                    isPlayingId2 = Utils.isSameVolume(volume1, recommend.getRecommend_music().get(1).getMusic_volume());
                }
            } else if (nowPlayId2 == model2.getId()) {
                if (isPlay2) {
                    isPlayingId2 = Utils.isSameVolume(volume2, recommend.getRecommend_music().get(1).getMusic_volume());
                }
            } else if (nowPlayId3 == model2.getId()) {
                if (isPlay3) {
                    isPlayingId2 = Utils.isSameVolume(volume3, recommend.getRecommend_music().get(1).getMusic_volume());
                }
            }


            if (nowPlayId1 == model3.getId()) {
                if (isPlay1) {
                    isPlayingId3 = Utils.isSameVolume(volume1, recommend.getRecommend_music().get(2).getMusic_volume());
                }
            } else if (nowPlayId2 == model3.getId()) {
                if (isPlay2) {
                    isPlayingId3 = Utils.isSameVolume(volume2, recommend.getRecommend_music().get(2).getMusic_volume());
                }
            } else if (nowPlayId3 == model3.getId()) {
                if (isPlay3) {
                    isPlayingId3 = Utils.isSameVolume(volume3, recommend.getRecommend_music().get(2).getMusic_volume());
                }
            }
        }

        holder.tvRecommend.setVisibility(View.GONE);
        // The VIP badge shows when any of the three tracks has needcoin "1".
        if (!"1".equals(model1.getNeedcoin()) && !"1".equals(model2.getNeedcoin()) && !"1".equals(model3.getNeedcoin())) {
            holder.tvVipRecommend.setVisibility(View.GONE);
        } else {
            holder.tvVipRecommend.setVisibility(View.VISIBLE);
            holder.tvVipRecommend.setText("VIP");
        }

        // State 1 means all files are present and all three tracks are playing as recommended, so
        // a tap pauses. State 2 means the files are present but not playing as recommended, so a
        // tap plays. State 3 means a file is missing, so a tap downloads. Only state 1 gets a
        // different icon.
        int state;

        if (ListUtils.isEmpty(downLoadModels)) {
            if (isPlayingId && isPlayingId2 && isPlayingId3) {
                holder.iconPlay.setIconText("&#xe622;");
                state = 1;
                viewHolderPlaying = holder;
            } else {
                holder.iconPlay.setIconText("&#xe61d;");
                state = 2;
            }
        } else {
            holder.iconPlay.setIconText("&#xe61d;");
            state = 3;
        }

        // The state is fixed at bind time, so a tap acts on the last bind; the refreshes that
        // follow each action rebind the row.
        final int finalState = state;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Debounce across all tiles: after an accepted tap at 5000 ms, a tap at 5800 ms is
                // dropped and one at 6000 ms goes through.
                if (System.currentTimeMillis() - lastClickPlayTime < 1000)
                    return;

                lastClickPlayTime = System.currentTimeMillis();

                // If any track needs coins and noneNormalUrl is true, the tap only opens a
                // purchase dialog for the first such track in list order. After unlocking, the
                // brain list is reloaded and all rows rebound; nothing plays on this path.
                if (
                        ("1".equals(model1.getNeedcoin()) && model1.noneNormalUrl())
                                || ("1".equals(model2.getNeedcoin()) && model2.noneNormalUrl())
                                || ("1".equals(model3.getNeedcoin()) && model3.noneNormalUrl())
                        ) {
                    for (MusicPlusBrainListModel temp : recommend.getRealmList()) {
                        if ("1".equals(temp.getNeedcoin()) && temp.noneNormalUrl()) {
                            new PayGoodsDialog(context, context, 2, temp.getResurl(),
                                    temp.getMusicdesc() + "(该组合含付费内容)",
                                    temp.getPrice(),
                                    temp.getPrice_origin(),
                                    String.valueOf(temp.getFunc_type()),
                                    String.valueOf(temp.getFunc_id())
                            ).setUnlockListener(new PayGoodsDialog.UnlockListener() {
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

                // On every tap past the purchase check, any track whose itemState is 1 is reset to
                // 0 before acting.
                restoreModel(model1, model2, model3);

                // State 1 asks all listeners to pause and rebinds at once so the icons update.
                if (finalState == 1) {
                    OttoBus.getInstance().post("MusicPlusBrainPauseAll");
                    notifyDataSetChanged();
                } else if (finalState == 2) {
                    playModel(recommend);
                } else if (finalState == 3) {
                    restoreModel(model1, model2, model3);
                    // The set is remembered so that its completed download can start it; this
                    // happens even when a cellular-data dialog appears first.
                    downLoadMulti(recommend, downLoadModels, holder);
                    downloadCompletePlayModel = recommend;
                }
            }
        });
    }

    /**
     * Starts a set by posting a BrainMusicSet with all three slots playing at the recommended
     * volumes and a collected flag, then posts "playCollectItem" and bumps the play count. Expects
     * three tracks and three entries in getRecommend_music.
     */
    private void playModel(MusicRecommend model) {
        if (model != null) {
            int collectId = getCollectId(model.getRealmList().get(0), model.getRealmList().get(1), model.getRealmList().get(2));
            OttoBus.getInstance().post(new BrainMusicSet(
                    model.getRealmList().get(0),
                    model.getRealmList().get(1),
                    model.getRealmList().get(2),
                    true, true, true,
                    model.getRecommend_music().get(0).getMusic_volume(),
                    model.getRecommend_music().get(1).getMusic_volume(),
                    model.getRecommend_music().get(2).getMusic_volume(),
                    collectId != -1
            ));
            OttoBus.getInstance().post("playCollectItem");
            // A failed play-count update is logged and does not stop playback.
            try {
                updatePlayCount(model.getRecommend_id(), model.getFunc_type());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rebinds 300 ms later instead of now; icon state depends on the slot fields that
            // setNowPlayIds, setPlay and setVolume change from outside.
            Utils.delayLoad(300, new Observer<Long>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns the id of a collected set that holds all three track ids, or -1 if a track is null
     * or no set matches; if several match, the last in collects wins. A collect with ids 5, 8 and
     * 9 matches tracks 5, 8 and 9, while one holding only 5 and 8 does not.
     */
    private int getCollectId(MusicPlusBrainListModel mode1, MusicPlusBrainListModel mode2, MusicPlusBrainListModel mode3) {
        int collectId = -1;
        if (mode1 == null || mode2 == null || mode3 == null) {
            return collectId;
        }
        for (BrainMusicCollect collect : collects) {
            boolean isCollect1 = false;
            boolean isCollect2 = false;
            boolean isCollect3 = false;
            // The else-if chain sets at most one flag per stored track, checking the first track's
            // id first.
            for (int i = 0; i < collect.getModels().size(); i++) {
                if (collect.getModels().get(i).getId() == mode1.getId()) {
                    isCollect1 = true;
                } else if (collect.getModels().get(i).getId() == mode2.getId()) {
                    isCollect2 = true;
                } else if (collect.getModels().get(i).getId() == mode3.getId()) {
                    isCollect3 = true;
                }
            }

            if (isCollect1 && isCollect2 && isCollect3) {
                collectId = collect.getId();
            }
        }

        return collectId;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Row views bound by ButterKnife. As an inner class it reads the adapter's itemWidth, which
     * the constructor sets before any holder exists.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_radio_item_cover)
        MyImageView imgRadioItemCover;
        @Bind(R.id.layout_pause)
        RelativeLayout layoutPause;
        @Bind(R.id.progress)
        CycleProgressBar progress;
        @Bind(R.id.tv_recommend)
        TextView tvRecommend;
        @Bind(R.id.tv_vip_recommend)
        TextView tvVipRecommend;
        @Bind(R.id.layout_item_radio_cover)
        RelativeLayout layoutItemRadioCover;
        @Bind(R.id.tv_music_title)
        TextView tvMusicTitle;
        @Bind(R.id.icon_play)
        IconTextView iconPlay;
        /**
         * Current Glide target for the cover, kept so the next bind can cancel it.
         */
        SimpleTarget<Bitmap> coverTarget;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes the cover container and the image itemWidth squares. The casts require the
            // container's parent to be a LinearLayout and the image's parent to be a
            // RelativeLayout, otherwise a ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutItemRadioCover.getLayoutParams();
            layoutParams.height = itemWidth;
            layoutParams.width = itemWidth;
            layoutItemRadioCover.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams imgRadioItemCoverLayoutParams = (RelativeLayout.LayoutParams) imgRadioItemCover.getLayoutParams();
            imgRadioItemCoverLayoutParams.height = itemWidth;
            imgRadioItemCoverLayoutParams.width = itemWidth;
            imgRadioItemCover.setLayoutParams(imgRadioItemCoverLayoutParams);
        }
    }

    /**
     * Reloads collected sets from Realm before rebinding, so collected flags see current data;
     * plain notifyDataSetChanged keeps the cached list.
     */
    public void notifyDataSetChanged2() {
        checkCollects();

        notifyDataSetChanged();
    }

    /**
     * Replaces collects with every BrainMusicCollect whose state is 0, copying the query results
     * into the unmanaged list.
     */
    private void checkCollects() {
        collects.clear();
        RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAll();
        collects.addAll(results.subList(0, results.size()));
    }

    /**
     * Downloads a set's missing files together and shows progress on its tile. On a connected
     * network that is not Wi-Fi, with the cellularDataDownload preference unset, it asks first;
     * accepting saves the preference and calls this again, which then takes the download branch.
     * With no connection at all it goes straight to downloading.
     */
    private void downLoadMulti(final MusicRecommend recommend, final List<DownLoadModel> downLoadModels, final MyViewHolder holder) {
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            // 流量下载文件提示
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMulti(recommend, downLoadModels, holder);
                }
            });
        } else {
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_wait_load_data)));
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

                // Overall progress is scaled to a 0 to 100 bar, so 0.456 becomes 46.
                @Override
                public void totalProgress(float progress) {
                    holder.progress.setMax(100L);
                    holder.progress.setProgress(Math.round(progress * 100), false);
                }

                // Runs as a file finishes with a matching etag. The set is only saved and started
                // once all its tracks report existing, so earlier completions just reset the bar.
                // Exist flags are written in one transaction, then the set plays if it is still
                // the last one requested; otherwise only its row is refreshed.
                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    boolean isExist = true;
                    for (MusicPlusBrainListModel brainModel : recommend.getRealmList()) {
                        if (!brainModel.isExist()) {
                            isExist = false;
                        }
                    }
                    holder.progress.setProgress(0L);
                    if (isExist) {
                        realm.beginTransaction();
                        for (MusicPlusBrainListModel brainModel : recommend.getRealmList()) {
                            brainModel.setRealExist(brainModel.isExist());
                            realm.insertOrUpdate(brainModel);
                        }
                        realm.commitTransaction();
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_load_success)));
                        if (recommend == downloadCompletePlayModel) {
                            playModel(downloadCompletePlayModel);
                        } else {
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    }
                }

                // Both etag failures, here and in checkEtagError, show a toast, reset the bar and
                // rebind the row, which returns to state 3 while files are missing.
                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                    OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                    holder.progress.setProgress(0L);
                    notifyItemChanged(holder.getAdapterPosition());
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
                    OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                    holder.progress.setProgress(0L);
                    notifyItemChanged(holder.getAdapterPosition());
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }

            };

            // All missing files go into one queue with one automatic retry and start together, so
            // the listener follows them in parallel.
            final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);

            final List<BaseDownloadTask> tasks = new ArrayList<>();

            for (DownLoadModel model : downLoadModels) {
                // Each task saves its URL to the model's file name path.
                final BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                        .setPath(model.getFileName());
                tasks.add(task);
            }

            queueSet.setAutoRetryTimes(1);
            queueSet.downloadTogether(tasks);
            queueSet.start();

        }
    }

    /**
     * Resets itemState 1 to 0 and marks needSync on each of the three tracks in one Realm
     * transaction, which is committed even when nothing changed. "reloadBrainList" is posted only
     * if at least one track was reset.
     */
    private void restoreModel(MusicPlusBrainListModel model1, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3) {
        realm.beginTransaction();
        boolean anyRestore = false;
        if (model1.getItemState() == 1) {
            model1.setItemState(0);
            model1.setNeedSync(true);
            realm.insertOrUpdate(model1);
            anyRestore = true;
        }
        if (model2.getItemState() == 1) {
            model2.setItemState(0);
            model2.setNeedSync(true);
            realm.insertOrUpdate(model2);
            anyRestore = true;
        }
        if (model3.getItemState() == 1) {
            model3.setItemState(0);
            model3.setNeedSync(true);
            realm.insertOrUpdate(model3);
            anyRestore = true;
        }
        realm.commitTransaction();
        if (anyRestore) {
            OttoBus.getInstance().post("reloadBrainList");
        }
    }

    /**
     * 更新音乐播放数
     *
     * @param id        音乐id
     * @param func_type 音乐种类
     * @throws Exception
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
        // Runs on Realm's background thread. A new (music_id, func_type) pair gets a
        // PlayCountStatics row with count 1; an existing row goes up by one, so 4 becomes 5.
        // synchronized only covers queuing the transaction.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findAll().size() == 0) {
                    PlayCountStatics playCount = realm.createObject(PlayCountStatics.class);
                    playCount.setFunc_type(func_type);
                    playCount.setMusic_id(id);
                    playCount.setMusic_count(1);
                } else {
                    PlayCountStatics playCount = realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findFirst();
                    playCount.setMusic_count(playCount.getMusic_count() + 1);
                }
            }
        });
    }

    /**
     * Accepts exactly three volumes in slot order and ignores any other count. Rows are rebound
     * only if a value changed, compared as exact floats.
     */
    public void setVolume(float... volume) {
        if (volume != null && volume.length == 3) {
            boolean hanChange = false;
            if (volume1 != volume[0]) {
                volume1 = volume[0];
                hanChange = true;
            }
            if (volume2 != volume[1]) {
                volume2 = volume[1];
                hanChange = true;
            }
            if (volume3 != volume[2]) {
                volume3 = volume[2];
                hanChange = true;
            }
            if (hanChange)
                notifyDataSetChanged();
        }

    }

    /**
     * Same rule for the three slot play flags.
     */
    public void setPlay(boolean... play) {
        if (play != null && play.length == 3) {
            boolean hanChange = false;
            if (isPlay1 != play[0]) {
                isPlay1 = play[0];
                hanChange = true;
            }
            if (isPlay2 != play[1]) {
                isPlay2 = play[1];
                hanChange = true;
            }
            if (isPlay3 != play[2]) {
                isPlay3 = play[2];
                hanChange = true;
            }
            if (hanChange)
                notifyDataSetChanged();
        }

    }

    /**
     * Same rule for the three slot track ids; -1 in any slot turns off play detection for all
     * rows.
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
            if (hanChange)
                notifyDataSetChanged();
        }

    }
}
