package com.ixlanex.brainmusic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;
import com.alibaba.fastjson.JSON;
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
import com.priteza.fenroren.library.service.AIDL_MUSIC_LAB;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.ClipScaleViewPro;
import com.priteza.fenroren.library.view.ScrollDetectRecyclerView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.FullBrainListActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BrainFullListTagAdapter;
import com.ixlanex.brainmusic.adapter.FullMusicPlusBrainGridAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.BrainSingleModel;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.LabHeartSoundService;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.ui.activity.HeartMessageActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;

import io.realm.Realm;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class HomeFragment extends BaseHandlerFragment implements View.OnFocusChangeListener {

    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekBar;
    @Bind(R.id.circle_seekbar_scale)
    CircularSeekBar circleSeekbarPitch;
    @Bind(R.id.circle_seekbar_scale_speed)
    CircularSeekBar circleSeekbarSpeed;
    @Bind(R.id.tv_timer)
    TextView nowTime;
    @Bind(R.id.scaleSeekBar)
    ClipScaleViewPro scaleSeekBarSpeedAndPitch;
    @Bind(R.id.triangleView)
    TriangleView triangleView;
    @Bind(R.id.rv_tags)
    RecyclerView rvFullListTags;
    @Bind(R.id.tv_brain_list_type)
    TextView tvType;
    @Bind(R.id.rv_music_list)
    ScrollDetectRecyclerView rvMusicList;
    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.refresh_grid)
    StressRefreshLayout refreshLayout;
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;
    @Bind(R.id.layout_img_menu_right)
    RelativeLayout layoutMenu;
    @Bind(R.id.layout_img_menu_collect)
    RelativeLayout layoutCollect;
    @Bind(R.id.layout_volume)
    LinearLayout layoutVolume;
    public AIDL_MUSIC_LAB serviceLab;
    boolean darkMode = false;
    long lastCheckColor;
    private List<View> toggleBgList = new ArrayList<>();
    private FullMusicPlusBrainGridAdapter fullListAdapter;
    private int currentColor;
    private int timeSet;
    private int minuteUnit;
    ServiceConnection connection;
    private Realm realm;
    private BrainFullListTagAdapter tagAdapter;
    private int speedPlayer;
    private AIDL_MUSIC2 serviceMusic;
    private boolean listMove;
    private List<String> snowKeyWords;
    private int rightMenuMode;
    private Handler handler;
    private long lastClickEditSpeed;
    private RealmList<MusicPlusBrainListModel> fullList;
    private RealmList<BrainTagModel> fullTagList;
    private int currentFullListTagId;
    private ServiceConnection connectionMusic;
    private boolean canJumpFullList;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @OnClick(R.id.ib_menu_left)
    void onClickMenuLeft() {
        getActivity().finish();
    }

    @OnClick({R.id.bt_edit_speed1, R.id.bt_edit_speed2, R.id.bt_edit_speed3})
    public void onClickEditSpeed(View v) {
        // Taps within 1000 ms of the last accepted tap are dropped, so a fast double tap cannot
        // restart playback twice.
        if (System.currentTimeMillis() - lastClickEditSpeed < 1000)
            return;
        lastClickEditSpeed = System.currentTimeMillis();
        // All three buttons follow the same steps and differ only in the value passed to play():
        // 1, 2 or 3. The volume panel hides over 500 ms before the speed view opens and the timer
        // is reset.
        switch (v.getId()) {
            case R.id.bt_edit_speed1:
                speedPlayer = 1;
                hideView(layoutVolume, 500);
                openSpeed();
                // A playback failure, including an unbound service, is only logged, and the timer
                // is still reset afterwards.
                try {
                    serviceMusic.play(speedPlayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.initialTimer();
                break;
            case R.id.bt_edit_speed2:
                speedPlayer = 2;
                hideView(layoutVolume, 500);
                openSpeed();
                try {
                    serviceMusic.play(speedPlayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.initialTimer();
                break;
            case R.id.bt_edit_speed3:
                speedPlayer = 3;
                hideView(layoutVolume, 500);
                openSpeed();
                try {
                    serviceMusic.play(speedPlayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.initialTimer();
                break;
        }
    }

    @OnClick(R.id.tv_empty_view_reload)
    public void onClickReload() {
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.bt_heart)
    public void onClickHeartMessage() {
        // Logged-in users go straight to the message screen. Otherwise a successful login calls
        // this method again, which then takes the logged-in branch.
        if (FenroRenUtils.isLogin()) {
            startActivity(new Intent(getContext(), HeartMessageActivity.class));
        } else {
            LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
                @Override
                public void needShowLoadingDialog() {
                    showLoadingDialog();
                }

                @Override
                public void needDismissLoadingDialog() {
                    dismissLoadingDialog();
                }

                @Override
                public void loginSuccess() {
                    onClickHeartMessage();
                }

                @Override
                public void loginFail() {

                }
            }, 453);
        }
    }

    /**
     * Returning true consumes the long press, so the normal click handler does not also open the
     * message screen.
     */
    @OnLongClick(R.id.bt_heart)
    public boolean onLongClickHeartMessage() {
        // A long press only pauses the lab service. A failed remote call is logged and ignored.
        try {
            serviceLab.pause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void handler(int msg) {
        switch (msg) {
            case 775:
                // Repeated 775 messages are ignored when less than 500 ms has passed since
                // lastCheckColor.
                if (System.currentTimeMillis() - lastCheckColor < 500) {
                    return;
                }
                checkColor();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The check prevents a second close of a Realm that is already closed. Realm is released
        // before the base class tears down.
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    /*************************
     * 全部列表
     *****************************************/

    private void getSingleMusic(int music_id) {
        // Callers that omit needScroll get a scroll to the item after it is loaded.
        getSingleMusic(music_id, true);
    }

    /**
     * 请求并存储单个音乐数据
     *
     * @param music_id
     */
    private void getSingleMusic(final int music_id, final boolean needScroll) {
        //如果首次进入home时携带参数刷新指定音乐，则去获取数据
        if (music_id != 0) {
            // An id of 0 means the intent extra was absent, so no request is made.
            String url = FenroRenConfig.getReleaseServer(getContext()) + "music/detail";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            content.put("music_id", String.valueOf(music_id));
            header.put("ver", "1");
            HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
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
                        // The response is written on Realm's background thread. onSuccess runs
                        // back on this thread, and write failures are ignored.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.createOrUpdateObjectFromJson(MusicPlusBrainListModel.class, JSON.toJSONString(jsonResult.getData()));
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // The 2000 ms wait lets the list pick up the new row. getView() is
                                // checked because the fragment's view may already be gone.
                                Utils.delayLoad(2000, new Observer<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        if (getView() != null)
                                            jumpVoiceById(music_id, needScroll);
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
     * 通过Id定位音乐并发送给main让其播放
     *
     * @param music_id
     */
    private void jumpVoiceById(final int music_id, boolean needScroll) {
        // Ids with no stored row do nothing at all: no dialog, no playback, no scroll.
        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", music_id).findAll().size() != 0) {
            final MusicPlusBrainListModel model = realm
                    .where(MusicPlusBrainListModel.class)
                    .equalTo("id", music_id).findFirst();

            // A paid item without a normal URL opens the purchase dialog instead of playing. After
            // unlocking, the brain list is reloaded and the grid is redrawn.
            if ("1".equals(model.getNeedcoin()) && model.noneNormalUrl()) {
                PayGoodsDialog payGoodsDialog = new PayGoodsDialog(getContext(), getActivity(), 2,
                        model.getResurl(),
                        model.getMusicdesc(),
                        model.getPrice(),
                        model.getPrice_origin(),
                        String.valueOf(model.getFunc_type()),
                        String.valueOf(model.getFunc_id()));
                payGoodsDialog.setUnlockListener(new PayGoodsDialog.UnlockListener() {
                    @Override
                    public void unlockSuccess() {
                        FenroRenUtils.initBrainList(getContext(), new FenroRenUtils.LoadBrainListListener() {
                            @Override
                            public void onFinish() {
                                fullListAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                });
                payGoodsDialog.show();
            } else {
                // A file already on disk is posted for playback right away. needScroll decides
                // whether it is wrapped in BrainSingleModel or posted as the bare model.
                if (model.isExist()) {
                    if (needScroll)
                        OttoBus.getInstance().post(new BrainSingleModel(model, model.getId()));
                    else
                        OttoBus.getInstance().post(model);
                } else {
                    // A missing file is downloaded first. Playback is posted only from the
                    // download callback.
                    List<DownLoadModel> downLoadModels = new ArrayList<>();
                    downLoadModels.add(new DownLoadModel(model.getTrueMusicUrl(), model.getRealPath(), model.getTrueEtag()));
                    downLoadSingle(model, downLoadModels);
                }
                // The scroll happens whether the item was played or queued for download, but never
                // after the purchase dialog.
                if (needScroll)
                    scrollToPositionByid(music_id);
            }
        }
    }

    private void scrollToPositionByid(final int music_id) {
        // The 500 ms delay gives the adapter time to refresh. Only the first matching id is
        // scrolled to and redrawn, and an id that is not found leaves the list as it is.
        Utils.delayLoad(500, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if (fullList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getId() == music_id) {
                        rvMusicList.scrollToPosition(i);
                        fullListAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        });
    }

    private void downLoadSingle(final MusicPlusBrainListModel musicRealmList, final List<DownLoadModel> downLoadModels) {
        // Downloads on mobile data need a stored opt-in. After confirming, the flag is saved and
        // the call repeats, this time reaching the download branch. With no connection at all, the
        // download is attempted anyway.
        if (NetUtils.isConnected(getContext()) && !NetUtils.isWifi(getContext()) && !BaseApplicationLike
                .getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(getContext(), new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadSingle(musicRealmList, downLoadModels);
                }
            });
        } else {
            OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_tips_wait_load_data)));

            final XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(
                    getContext(),
                    downLoadModels
            ) {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue,
                                         int soFarBytes,
                                         int totalBytes) {

                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {

                }

                @Override
                protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes,
                                     int soFarBytes) {

                }

                @Override
                public void totalProgress(float progress) {

                }

                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    // The model is saved only if the file now exists, and the write is wrapped in
                    // a transaction on this fragment's Realm. Playback is then posted with the
                    // same wrapper used for scrolled selections.
                    if (musicRealmList.isExist()) {
                        realm.beginTransaction();
                        musicRealmList.setRealExist(musicRealmList.isExist());
                        realm.insertOrUpdate(musicRealmList);
                        realm.commitTransaction();
                        OttoBus.getInstance().post(new BrainSingleModel(musicRealmList, musicRealmList.getId()));
                    }
                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                    OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string
                            .str_tips_download_fail)));
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
                    OttoBus.getInstance().post(new ToastModel(getResources().getString(
                            R.string.str_tips_download_file_etag_fail)));
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes,
                                      int totalBytes) {

                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            };

            final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
            List<BaseDownloadTask> tasks = new ArrayList<>();
            //下载单一任务
            for (DownLoadModel model : downLoadModels) {
                // Each task writes to the path from its DownLoadModel. The listener compares the
                // etag stored with that model to decide between success and the failure toasts.
                final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
                downloadTask.setPath(model.getFileName());
                tasks.add(downloadTask);
            }
            // Each task gets one automatic retry. A second failure ends in the listener's error
            // callbacks without further attempts.
            queueSet.setAutoRetryTimes(1);  //设置自动重试
            queueSet.downloadTogether(tasks);    //设置多任务一起下载
            queueSet.start();
        }
    }

    @Override
    protected void initView() {
        snowKeyWords.add("北风卷地");
        snowKeyWords.add("溪桥晚霜");
        snowKeyWords.add("红泥小炉");
        snowKeyWords.add("铃响叮铛");
        snowKeyWords.add("驯鹿颂歌");
        snowKeyWords.add("灯火夜宴");
        tvEmptyViewAddNew.setText("重新加载");

        // Top padding equal to the status bar height is added only above KitKat, where content is
        // drawn under the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            layoutRoot.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        }


        // The music service is only bound, so it lives while bound. The heart service is also
        // started, so it keeps running after this fragment unbinds.
        Intent intentMusic = new Intent(getActivity(), MusicPlusBrainService.class);
        getActivity().bindService(intentMusic, connectionMusic, Context.BIND_AUTO_CREATE);


        Intent intentHeart = new Intent(getActivity(), LabHeartSoundService.class);
        getContext().startService(intentHeart);
        getActivity().bindService(intentHeart, connection, Context.BIND_AUTO_CREATE);


        rightMenuMode = getActivity().getIntent().getIntExtra("mode", 0);
        // A tag_id of 0 is treated the same as a missing extra (-1).
        currentFullListTagId = getActivity().getIntent().getIntExtra("tag_id", -1);
        if (currentFullListTagId == 0) {
            currentFullListTagId = -1;
        }
        // Any mode other than 0 or 1 leaves both menu layouts as the layout file sets them.
        switch (rightMenuMode) {
            case 0:
                layoutCollect.setVisibility(View.GONE);
                layoutMenu.setVisibility(View.VISIBLE);
                break;
            case 1:
                layoutCollect.setVisibility(View.VISIBLE);
                layoutMenu.setVisibility(View.INVISIBLE);
                break;
        }


        // Speed and pitch dials both range over 0–100 and start at the midpoint, 50.
        circleSeekbarSpeed.setMax(100);
        circleSeekbarSpeed.setProgress(50);
        circleSeekbarPitch.setMax(100);
        circleSeekbarPitch.setProgress(50);

        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        scaleSeekBarSpeedAndPitch.setDarkMode(darkMode);

        toggleBgList.add(rvMusicList);
        toggleBgList.add(refreshLayout);

        currentColor = Color.parseColor("#666666");
        // The timer dial has 60 steps.
        circleSeekBar.setMax(60);


        tagAdapter = new BrainFullListTagAdapter(getContext(), fullTagList);
        rvFullListTags.setAdapter(tagAdapter);
        rvFullListTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        fullListAdapter = new FullMusicPlusBrainGridAdapter(getActivity(), fullList, null, false);
        rvMusicList.setAdapter(fullListAdapter);
        rvMusicList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fullListAdapter.setDarkMode(darkMode);
        rvMusicList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    canJumpFullList = true;
                } else {
                    canJumpFullList = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("dy:" + dy);
                // The full list opens only while the user is dragging, when one scroll event moves
                // more than 300 px. The flag is cleared first so one drag starts the activity
                // once.
                if (canJumpFullList && dy > 300) {
                    canJumpFullList = false;
                    startActivity(new Intent(getContext(), FullBrainListActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim
                            .anim_activity_no_anim);
                }

                // listMove is a one-shot request: the next scroll event clears it and applies a
                // single extra scrollBy.
                if (listMove) {
                    listMove = false;
                    int titleHeight = rvMusicList.getHeight();
                    int marginTop = tvType.getHeight() / 2;
                    int moveTo = titleHeight + marginTop - ((GridLayoutManager) rvMusicList.getLayoutManager()).findFirstVisibleItemPosition();
                    rvMusicList.scrollBy(0, moveTo);
                }
            }
        });
        // The default play time is 30 minutes, and 121 stands for no limit. For example, 30
        // becomes 30 × 60 × 1000 = 1,800,000 ms for the dial, while 121 fills the dial completely.
        timeSet = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
        circleSeekBar.setProgress(timeSet == 121 ? circleSeekBar.getMax() : getRealTimeProgress
                (timeSet * 60 * 1000));
        // After this point timeSet is -1 for no limit, and the label shows "∞" instead of a time.
        if (timeSet == 121) {
            timeSet = -1;
        }
        nowTime.setText(timeSet != -1 ? Utils.getTimeString(timeSet * minuteUnit) : "∞");

        triangleView.setDarkMode(darkMode);
        circleSeekBar.setDarkMode(darkMode);

        // When a second id is present, up to three sounds are loaded without scrolling. Any
        // missing extra is 0 and is skipped inside getSingleMusic.
        if (getActivity().getIntent().getIntExtra("brain_id2", 0) > 0) {
            getSingleMusic(getActivity().getIntent().getIntExtra("brain_id", 0), false);
            getSingleMusic(getActivity().getIntent().getIntExtra("brain_id2", 0), false);
            getSingleMusic(getActivity().getIntent().getIntExtra("brain_id3", 0), false);
        } else {
            getSingleMusic(getActivity().getIntent().getIntExtra("brain_id", 0));
        }

        if (getActivity().getIntent().getBooleanExtra("random", false)) {
            // Random play starts after a 1000 ms delay, and only if the view still exists then.
            Utils.delayLoad(1000, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    if (getView() != null)
                        onClickRandom();
                }
            });
        }

    }

}
