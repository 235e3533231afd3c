/*
 * Shows a three-column grid of recommended sound mixes for one tag, each mix made of three tracks,
 * and can start playing a chosen mix. initView reads title, tag_id and recommend_id from the
 * intent, fetches the tag's mixes from the server, caches their tracks in Realm, then keeps only
 * mixes whose three tracks resolve locally. When a recommend_id is given, that single mix is
 * fetched and stored, then it opens a pay dialog, downloads missing files or is posted on OttoBus
 * for playback. While resumed, the activity binds to the music service and polls it every 500 ms
 * to mirror timer, volumes, track ids and play state in the adapter.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HomeMusicRecommendRecyclerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainMusicSet;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicRecommend;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import com.ixlanex.brainmusic.model.RecommendModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class RecommendInfoActivity extends BaseHandlerActivity {

    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.rv_recommend)
    MyRecyclerView rvRecommend;
    @Bind(R.id.refresh_recommend)
    StressRefreshLayout refreshRecommend;
    private HomeMusicRecommendRecyclerAdapter adapter;
    /**
     * Favourite mixes whose state is 0, filled by checkCollects from initView and read by
     * getCollectId when a mix is played.
     */
    private RealmList<BrainMusicCollect> collects = new RealmList<>();
    /**
     * Page index sent as parameter p; every reload sets it back to 0 before calling loadList.
     */
    private int page;
    /**
     * Keeps loadList to one request at a time. Every exit of a response clears it: an empty list,
     * a status other than 1, an HTTP error, and the success or failure of the Realm transaction.
     */
    private boolean isLoading = false;
    /**
     * Passed to the adapter in initView; each place that clears or extends it follows up with a
     * notify call on the adapter.
     */
    private List<MusicRecommend> listRecommend = new ArrayList<>();
    /**
     * Read once in onCreate; it picks the theme and, in initView, the status bar icon style.
     */
    private boolean darkMode;
    private int tag_id;
    private Handler handler = new Handler();
    /**
     * On connect, any pending poll is removed before a new one is posted 200 ms later, so repeated
     * connections across resumes do not start several polling loops.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 200);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Copies channel 1 to 3 state from the service into the adapter, then posts itself again after
     * 500 ms until onStop removes it. A failing remote call is printed and the loop still goes on.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                adapter.setPlayingTime(serviceMusic.getBrainTimerProgress(), serviceMusic.getBrainTimerDuration());
                adapter.setVolume(serviceMusic.getVolume(1), serviceMusic.getVolume(2), serviceMusic.getVolume(3));
                adapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                adapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.postDelayed(this, 500);
        }
    };
    /**
     * Null until onServiceConnected assigns it, so the first poll only runs after a connection.
     */
    private AIDL_MUSIC2 serviceMusic;
    /**
     * The mix to play automatically once its files finish downloading. The download callback
     * compares against it by reference, so a later request replaces an earlier pending auto-play.
     */
    private MusicRecommend downloadCompletePlayModel;

    /**
     * The theme has to be set before setContentView to apply. Binding and bus registration come
     * after, so the fields are filled before any subscriber method can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored preference, false when it was never saved, so the day theme is the default.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_recommend_info);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without it the @Subscribe handler below would never
        // receive events.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        OttoBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void handler(int what) {

    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    /**
     * Builds the grid and adapter before loadList, because the list response calls the adapter.
     * getSingleMusic then runs on its own with the recommend_id extra, where 0 means none was
     * passed.
     */
    @Override
    protected void initView() {
        int width = ScreenUtils.getScreenWidth(this);
        String title = getIntent().getStringExtra("title");
        tag_id = getIntent().getIntExtra("tag_id", 0);
        // A missing or empty title extra shows an empty title instead of null.
        tvTitleTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        StatusBarUtil.setTranslucent(this, 0);
        // Dark status bar icons are used only in day mode, so they stay readable on the light
        // background.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        adapter = new HomeMusicRecommendRecyclerAdapter(this, listRecommend, 3, 0, width);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvRecommend.setLayoutManager(manager);
        rvRecommend.setAdapter(adapter);
        loadList(tag_id);
        checkCollects();
        getSingleMusic(getIntent().getIntExtra("recommend_id", 0));
    }

    /**
     * Fetches one mix by id with header ver 1. On status 1 it upserts the mix's tracks in a
     * background transaction, waits 500 ms after the commit, then hands the mix to jumpVoiceById.
     * Errors and other statuses only go through the base subscriber.
     */
    private void getSingleMusic(int recommend_id) {
        if (recommend_id != 0) {
            String url = FenroRenConfig.getReleaseServer(this) + "music/recommend/detail";
            Map<String, String> content = new HashMap<>();
            Map<String, String> head = new HashMap<>();
            content.put("recommend_id", String.valueOf(recommend_id));
            head.put("ver", "1");
            HttpUtils.getByMap(this,
                    url,
                    content,
                    head,
                    new JsonResultSubscriber(this) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(JsonResult jsonResult) {
                            super.onNext(jsonResult);
                            if (jsonResult.getStatus() == 1) {
                                // The data field is written back to JSON and parsed again as
                                // MusicRecommend, turning the generic payload into a typed object.
                                final MusicRecommend recommend = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MusicRecommend.class);
                                // The transaction runs on a background thread with its own Realm
                                // passed as the parameter, which shadows the activity's UI-thread
                                // realm field.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        for (MusicRecommend.RecommendMusicBean recommendMusic : recommend.getRecommend_music()) {
                                            // Create-or-update overwrites a track that already
                                            // exists with the server copy instead of adding a
                                            // second row.
                                            realm.createOrUpdateObjectFromJson(MusicPlusBrainListModel.class, JSON.toJSONString(recommendMusic));
                                        }
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        Utils.delayLoad(500, new Observer<Long>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(Long aLong) {
                                                jumpVoiceById(recommend);
                                            }
                                        });
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {

                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Resolves the mix's tracks from the UI-thread Realm. A lookup that throws is skipped, so only
     * a mix that yields exactly three tracks continues; for example, one failed id leaves a size
     * of 2 and the method does nothing.
     */
    private void jumpVoiceById(MusicRecommend recommend) {
        RealmList<MusicPlusBrainListModel> brainList = new RealmList<>();
        for (MusicRecommend.RecommendMusicBean recommendMusic : recommend.getRecommend_music()) {
            try {
                brainList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", recommendMusic.getId()).findFirst());
            } catch (Exception ignored) {
            }
        }
        if (brainList.size() == 3) {
            recommend.setRealmList(brainList);
            // If any of the three tracks needs coins and has no normal url, the first such track
            // opens a pay dialog and the method returns without playing. After an unlock, the
            // brain list is reloaded and the grid redrawn, but playback is not started.
            if (("1".equals(brainList.get(0).getNeedcoin())
                    && brainList.get(0).noneNormalUrl())
                    ||
                    ("1".equals(brainList.get(1).getNeedcoin())
                            && brainList.get(1).noneNormalUrl())
                    ||
                    ("1".equals(brainList.get(2).getNeedcoin())
                            && brainList.get(2).noneNormalUrl())) {
                for (MusicPlusBrainListModel temp : recommend.getRealmList())
                    if (("1".equals(temp.getNeedcoin())
                            && temp.noneNormalUrl())) {
                        // Dialog type 2 for this track, with its price and original price, and
                        // func type and id passed as strings.
                        new PayGoodsDialog(this, this, 2, temp.getResurl(), temp.getMusicdesc() + "(该组合含付费内容)", temp.getPrice(), temp.getPrice_origin(), String.valueOf(temp.getFunc_type()), String.valueOf(temp.getFunc_id())).setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                FenroRenUtils.initBrainList(RecommendInfoActivity.this, new FenroRenUtils.LoadBrainListListener() {
                                    @Override
                                    public void onFinish() {
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }).show();
                        return;
                    }
                return;
            }
            //还原
            restoreModel(brainList.get(0), brainList.get(1), brainList.get(2));
            //下载
            List<DownLoadModel> downLoadModels = new ArrayList<>();
            // Only tracks whose file is missing are queued. Each entry carries the url, the local
            // path and the etag that the download listener uses to verify the file.
            if (!brainList.get(0).isFileExist()) {
                downLoadModels.add(new DownLoadModel(brainList.get(0).getTrueMusicUrl(), brainList.get(0).getRealPath(), brainList.get(0).getTrueEtag()));
            }
            if (!brainList.get(1).isFileExist()) {
                downLoadModels.add(new DownLoadModel(brainList.get(1).getTrueMusicUrl(), brainList.get(1).getRealPath(), brainList.get(1).getTrueEtag()));
            }
            if (!brainList.get(2).isFileExist()) {
                downLoadModels.add(new DownLoadModel(brainList.get(2).getTrueMusicUrl(), brainList.get(2).getRealPath(), brainList.get(2).getTrueEtag()));
            }
            if (ListUtils.isEmpty(downLoadModels)) {
                //直接播放
                playModel(recommend);
            } else {
                //下载播放
                downLoadMulti(recommend, downLoadModels);
                // Recorded after the downloads are requested; the completion callback plays the
                // mix only if it is still this one.
                downloadCompletePlayModel = recommend;
            }
        }
    }

    /**
     * On mobile data without the saved cellularDataDownload consent, this asks the user first.
     * Confirming stores the flag and calls itself again, so the second pass gets past the check.
     * Otherwise it shows a wait toast and downloads every queued file in parallel.
     */
    private void downLoadMulti(final MusicRecommend recommend, final List<DownLoadModel> downLoadModels) {
        // With no connection at all the first test is false, so no dialog appears and the
        // downloads are still started.
        if (NetUtils.isConnected(this) && !NetUtils.isWifi(this) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(this, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMulti(recommend, downLoadModels);
                }
            });
            return;
        }
        OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_tips_wait_load_data)));
        // Only completion and the two etag failures do anything; the other progress callbacks are
        // left empty.
        XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(this, downLoadModels) {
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

            // Called for each finished file whose etag matches. Earlier completions still find a
            // missing track and do nothing. Only when all three tracks of the mix exist are they
            // marked present, saved and announced.
            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                boolean isExist = true;
                for (MusicPlusBrainListModel brainModel : recommend.getRealmList()) {
                    if (!brainModel.isExist()) {
                        isExist = false;
                    }
                }
                if (isExist) {
                    // A synchronous transaction on the UI-thread Realm; the begin and commit must
                    // stay paired or later writes on this instance fail.
                    realm.beginTransaction();
                    for (MusicPlusBrainListModel brainModel : recommend.getRealmList()) {
                        brainModel.setRealExist(brainModel.isExist());
                        realm.insertOrUpdate(brainModel);
                    }
                    realm.commitTransaction();
                    OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_tips_load_success)));
                    // A reference comparison, so only the mix recorded as pending auto-play
                    // starts; any other mix only redraws the grid.
                    if (recommend == downloadCompletePlayModel) {
                        playModel(downloadCompletePlayModel);
                    } else {
                        adapter.notifyDataSetChanged2();
                    }
                }
            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_tips_download_fail)));
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_tips_download_file_etag_fail)));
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
        for (DownLoadModel model : downLoadModels) {
            BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
            // The task writes to the local path taken from the track's real path, which is the
            // same file isFileExist checks later.
            downloadTask.setPath(model.getFileName());
            tasks.add(downloadTask);
        }
        // Each failed task is retried once; downloadTogether runs the tasks in parallel, and
        // nothing starts until start is called.
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Checks whether the three tracks form a saved favourite, then posts a BrainMusicSet with all
     * three channels on and the server's volumes, followed by the playCollectItem command. It then
     * counts the play and redraws the grid after 300 ms. A null mix does nothing.
     */
    private void playModel(MusicRecommend recommend) {
        if (recommend != null) {
            // Assumes the realm list already holds three tracks, which jumpVoiceById or the
            // download callback set before calling here.
            int collectId = getCollectId(
                    recommend.getRealmList().get(0),
                    recommend.getRealmList().get(1),
                    recommend.getRealmList().get(2));
            boolean hasCollect = false;
            OttoBus.getInstance().post(new BrainMusicSet(
                    recommend.getRealmList().get(0),
                    recommend.getRealmList().get(1),
                    recommend.getRealmList().get(2),
                    true,
                    true,
                    true,
                    recommend.getRecommend_music().get(0).getMusic_volume(),
                    recommend.getRecommend_music().get(1).getMusic_volume(),
                    recommend.getRecommend_music().get(2).getMusic_volume(),
                    collectId != -1 || hasCollect));
            OttoBus.getInstance().post("playCollectItem");
            // A failure while scheduling the count update is only printed, so the grid still
            // refreshes.
            try {
                updatePlayCount(recommend.getRecommend_id(), recommend.getFunc_type());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Utils.delayLoad(300, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(Long aLong) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Counts plays per music_id and func_type pair in an async transaction. The first play creates
     * a row with count 1; later plays add one, so a count of 3 becomes 4.
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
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
     * Rebuilds the snapshot from scratch; clearing first keeps a second call from duplicating
     * entries.
     */
    private void checkCollects() {
        collects.clear();
        RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAll();
        collects.addAll(results.subList(0, results.size()));
    }

    /**
     * Returns the id of a favourite that contains all three track ids. It returns -1 if any model
     * is null or nothing matches. When several favourites match, the last one in collects wins
     * because the loop keeps overwriting.
     */
    private int getCollectId(MusicPlusBrainListModel mode1, MusicPlusBrainListModel mode2, MusicPlusBrainListModel mode3) {
        int collectId = -1;
        if (mode1 == null || mode2 == null || mode3 == null) {
            collectId = -1;
        } else {
            for (BrainMusicCollect collect : collects) {
                boolean isCollect1 = false;
                boolean isCollect2 = false;
                boolean isCollect3 = false;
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
        }
        return collectId;
    }

    /**
     * Resets itemState from 1 to 0 and flags needSync for each of the three tracks, all in one
     * transaction. If at least one track changed, it posts reloadBrainList on OttoBus. The models
     * must be non-null.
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
     * Pull to refresh empties the grid, resets the page to 0 and reloads. loadList ignores the
     * call while an earlier request is still pending.
     */
    @Override
    protected void setListener() {
        refreshRecommend.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listRecommend.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadList(tag_id);
            }
        });
    }

    /**
     * Handles string events from OttoBus. Login or sign-out empties the grid, reloads the brain
     * list and refetches page 0 only after that finishes. The home and sleep reloads refetch at
     * once. The notify event only redraws. Any other string is ignored.
     */
    @Subscribe
    public void subString(String str) {
        switch (str) {
            case "loginSuccess":
            case "signOut":
                listRecommend.clear();
                adapter.notifyDataSetChanged2();
                FenroRenUtils.initBrainList(RecommendInfoActivity.this, new FenroRenUtils.LoadBrainListListener() {
                    @Override
                    public void onFinish() {
                        page = 0;
                        loadList(tag_id);
                    }
                });
                break;
            case "reloadHomeMainList":
            case "reloadSleepPrepareList":
                listRecommend.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadList(tag_id);
                break;
            case "recommendAdapterNotifyDataSetChanged":
                // Guards against an event that arrives while the adapter field is still null.
                if (adapter != null) {
                    adapter.notifyDataSetChanged2();
                }
                break;
        }
    }

    /**
     * Requests up to 30 mixes on page p for the given tag with header ver 1. The isLoading flag
     * drops any call made while a request is in flight.
     */
    private void loadList(int tag_id) {
        if (!isLoading) {
            isLoading = true;
            String url = FenroRenConfig.getReleaseServer(this) + "music/recommend";
            Map<String, String> content = new HashMap<>();
            Map<String, String> head = new HashMap<>();
            head.put("ver", "1");
            content.put("p", String.valueOf(page));
            content.put("c", String.valueOf(30));
            content.put("tag_id", String.valueOf(tag_id));
            HttpUtils.getByMap(RecommendInfoActivity.this,
                    url,
                    content,
                    head,
                    new JsonResultSubscriber(this) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The refresh spinner is stopped on error as well as on a response, so
                            // pull to refresh does not stay stuck.
                            if (refreshRecommend != null && refreshRecommend.isRefreshing()) {
                                refreshRecommend.refreshComplete();
                            }
                            isLoading = false;
                        }

                        @Override
                        public void onNext(JsonResult jsonResult) {
                            super.onNext(jsonResult);
                            if (refreshRecommend != null && refreshRecommend.isRefreshing()) {
                                refreshRecommend.refreshComplete();
                            }
                            // Status 1 is the only success case; any other status just releases
                            // the loading flag.
                            if (1 == jsonResult.getStatus()) {
                                final RecommendModel recommendModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), RecommendModel.class);
                                if (ListUtils.isEmpty(recommendModel.getRecommend_list())) {
                                    isLoading = false;
                                } else {
                                    // Mixes are added before their tracks are cached;
                                    // processingData later drops the ones whose tracks cannot be
                                    // resolved.
                                    listRecommend.addAll(recommendModel.getRecommend_list());
                                    // Flattens the tracks of every mix into one list; for example,
                                    // 30 mixes of 3 tracks give 90 entries for the transaction.
                                    final List<MusicRecommend.RecommendMusicBean> recommendMusicList = new ArrayList<>();
                                    for (MusicRecommend recommendItem : recommendModel.getRecommend_list()) {
                                        recommendMusicList.addAll(recommendItem.getRecommend_music());
                                    }
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            for (MusicRecommend.RecommendMusicBean recommendMusic : recommendMusicList) {
                                                MusicPlusBrainListModel musicModel = null;
                                                try {
                                                    musicModel = realm.where(MusicPlusBrainListModel.class).equalTo("id", recommendMusic.getId()).findFirst();
                                                } catch (Exception ignored) {
                                                }
                                                // A new track is created from JSON. An existing one
                                                // is updated only when the server's curver is
                                                // higher: local 2 and server 3 updates it, while
                                                // server 2 keeps it. Fields not listed here, such as
                                                // item state, are left unchanged.
                                                if (musicModel == null) {
                                                    realm.createObjectFromJson(MusicPlusBrainListModel.class, JSON.toJSONString(recommendMusic));
                                                } else {
                                                    if (recommendMusic.getCurver() > musicModel.getCurver()) {
                                                        musicModel.setMusicurl(recommendMusic.getMusicurl());
                                                        musicModel.setMusicdesc(recommendMusic.getMusicdesc());
                                                        musicModel.setCurver(recommendMusic.getCurver());
                                                        musicModel.setColor_music_plus(recommendMusic.getColor_music_plus());
                                                        musicModel.setResurl(recommendMusic.getResurl());
                                                        musicModel.setMusicurl_etag(recommendMusic.getMusicurl_etag());
                                                    }
                                                }
                                            }
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        // Realm delivers this on the thread that started the
                                        // transaction, so the list and adapter are changed on the
                                        // UI thread.
                                        @Override
                                        public void onSuccess() {
                                            processingData();
                                            adapter.notifyDataSetChanged();
                                            isLoading = false;
                                        }
                                    }, new Realm.Transaction.OnError() {
                                        @Override
                                        public void onError(Throwable error) {
                                            isLoading = false;
                                        }
                                    });
                                }
                            } else {
                                isLoading = false;
                            }
                        }
                    });
        }
    }

    /**
     * Attaches each mix's local tracks as its realm list. A mix with fewer than three resolvable
     * tracks is removed, and the scan then restarts from the first item by recursion, so mixes
     * before it are resolved again.
     */
    private void processingData() {
        for (int i = 0; i < listRecommend.size(); i++) {
            RealmList<MusicPlusBrainListModel> brainList = new RealmList<>();
            for (MusicRecommend.RecommendMusicBean recommend : listRecommend.get(i).getRecommend_music()) {
                try {
                    brainList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", recommend.getId()).findFirst());
                } catch (Exception ignored) {
                }
            }
            if (brainList.size() < 3) {
                listRecommend.remove(i);
                processingData();
                break;
            } else {
                listRecommend.get(i).setRealmList(brainList);
            }
        }
    }

    /**
     * Stops polling before unbinding so the runnable no longer calls the service. unbindService
     * throws when nothing is bound, and the catch absorbs that.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(runnable);
        try {
            unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds on every resume to pair with the unbind in onStop. BIND_AUTO_CREATE starts the service
     * if it is not already running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent bindIntent = new Intent(this, MusicPlusBrainService.class);
        bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);
    }
}
