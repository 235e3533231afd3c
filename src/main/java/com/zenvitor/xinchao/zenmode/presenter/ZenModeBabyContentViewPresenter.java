/*
 * Runs one baby scene from the play authorization request to teardown. The presenter asks for play
 * authorization, downloads and unpacks the scene zip, reads the scene config, then places each
 * layer in the root view and starts one looping ExoPlayer per scene music. Layers are kept in a
 * map keyed by layer id, and players in a map keyed by music id. Play and pause, the volume
 * dialog, linked animations and release all share these two maps. A per-scene preference file
 * keeps the last music volumes and play flags and the tapped easter eggs. Release sets a flag that
 * the progress callbacks, initScene, the countdown handler and both animation loops check before
 * doing any work.
 */
package com.zenvitor.xinchao.zenmode.presenter;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.AuthBean;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.JsonUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.TextTipDialog;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zenvitor.xinchao.zenmode.adapter.ZenBabyMusicAdapter;
import com.zenvitor.xinchao.zenmode.bean.MusicSetModel;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;
import com.zenvitor.xinchao.zenmode.bean.ZenSceneConfig;
import com.zenvitor.xinchao.zenmode.dialog.BabyMusicSetDialogFragment;
import com.zenvitor.xinchao.zenmode.dialog.MusicSetDialogFragment;
import com.zenvitor.xinchao.zenmode.layer.ApngLayer;
import com.zenvitor.xinchao.zenmode.layer.BaseLayer;
import com.zenvitor.xinchao.zenmode.layer.ImageLayer;
import com.zenvitor.xinchao.zenmode.layer.PAGLayer;
import com.zenvitor.xinchao.zenmode.layer.VideoLayer;
import com.zenvitor.xinchao.zenmode.zeninterface.ZenModeAView;
import com.zenvitor.xinchao.zenmode.zeninterface.ZenModeBaseContentPresenter;
import com.zentador.libcomusic.common.CoMusicServiceConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Uses scale, offsetX, offsetY, videoScaleType, loadZip, deleteSceneFile, loadZenSceneConfig,
 * calculateScale, volumeUp and the media session helpers, none of which are declared in this
 * class.
 */
public class ZenModeBabyContentViewPresenter extends ZenModeBaseContentPresenter {
    /**
     * Fragment tag that lets showFileMissErrorDialog skip showing a second file-missing dialog
     * while one is found by this tag.
     */
    private final static String SHOW_FILE_MISS_ERROR_DIALOG = "show.file.miss.error.dialog";

    /**
     * Type codes matched against LayersBean.getType() in addLayer. Any other value creates no
     * layer, and that config entry is skipped.
     */
    private final static int LAYER_STATIC_PIC = 1;//静态图片
    private final static int LAYER_APNG = 2;//APNG
    private final static int LAYER_PAG = 3;//PAG动画
    private final static int LAYER_VIDEO = 4;//视频

    private RelativeLayout root;
    /**
     * Keyed by layer_id. A second layer with the same id replaces the earlier entry in the map.
     */
    private HashMap<Integer, BaseLayer> mLayerHashMap;
    /**
     * Keyed by scene_musics_id. playSceneMusic stops and releases any player already stored under
     * the same id before its slot is reused.
     */
    private HashMap<Integer, ExoPlayer> sceneMusicExoPlayers;

    //最新场景音乐数据
    private static final String SCENE_MUSIC_DATA = "scene.music.data";
    /**
     * Key inside the per-scene SPHelper file that holds the JSON list of MusicConfig. It is read
     * once in the constructor and rewritten whenever the dialog closes or a linked layer changes a
     * track.
     */
    private static final String SCENE_MUSIC_DATA_JSON = "scene.music.data.json";
    //音乐暂停前的播放状态
    private HashMap<Integer, Boolean> playStateMap;
    /**
     * True from pause() until play(). While it is set, pause() leaves the saved play states in
     * playStateMap alone.
     */
    private boolean isMusicPaused = false;
    //悬浮窗调整音量共享模型
    private MusicSetModel sceneMusicSetModel = new MusicSetModel();
    //缓存场景音乐配置
    private List<MusicSetModel.MusicConfig> lastMusicConfigs =  new ArrayList<>();
    //宝宝播放背景音乐配置窗口
    private static final String SHOW_BABY_MUSIC_SET = "show.baby.music.set";

    //场景文件存储路径
    private String mTempFile_directory;
    //场景配置类
    private ZenSceneConfig zenSceneConfig;
    //场景名称
    private String mSceneName = "";
    //场景ID
    private int mSceneID = -1;

    //记录所有点击彩蛋
    private final static String CLICK_EASTER_EGG_DATA = "click.easter.egg.data";
    //记录是否已经点击全部彩蛋
    private final static String HAS_CLICK_ALL_EASTER_EGG = "has.click.all.easter.egg";
    /**
     * Ids of the layers whose easter egg has been tapped, with no duplicates. The list is restored
     * from preferences in the constructor and saved again on every tap.
     */
    private List<Integer> mClickEasterEggList;
    /**
     * Stays null when the constructor receives no item, which is why the music-config writes check
     * it before use.
     */
    private SPHelper mSPHelper;

    /**
     * Set once by release and never cleared, so a released presenter cannot be restarted.
     */
    private boolean isRelease;
    private ZenModeAView mZenModeAView;
    /**
     * Construction time, used only by getUseMinute.
     */
    private long startTime;

    /**
     * With a null item, nothing is loaded and no authorization request is sent. mSceneID then
     * stays -1, so startScene asks the view to reload the list instead.
     */
    public ZenModeBabyContentViewPresenter(RelativeLayout root, ZenModeItem zenModeItem, ZenModeAView zenModeAView) {
        mLayerHashMap = new HashMap<>();
        sceneMusicExoPlayers = new HashMap<>();
        playStateMap = new HashMap<>();
        mClickEasterEggList = new ArrayList<>();
        this.root = root;
        this.mZenModeAView = zenModeAView;
        startTime = System.currentTimeMillis();
        if (zenModeItem != null) {
            this.mSceneName = zenModeItem.getName();
            this.mSceneID = zenModeItem.getId();
            initMediaSessionCompat(this.root.getContext());
            // Preferences are stored per scene. For example, scene id 7 uses the file name
            // "scene.music.data.7", so volumes and eggs from one scene never leak into another.
            mSPHelper = new SPHelper(SCENE_MUSIC_DATA + "." + this.mSceneID);
            String musicDataStr = mSPHelper.getString(SCENE_MUSIC_DATA_JSON);
            String easterEggStr = mSPHelper.getString(CLICK_EASTER_EGG_DATA);
            CoLogger.d(musicDataStr);
            CoLogger.d(easterEggStr);
            if (!TextUtils.isEmpty(musicDataStr)) {
                // Replaces the empty default list only when something was cached. These configs
                // later override the volumes and play flags from the scene file.
                lastMusicConfigs = JsonConvert.parseJsonArray(musicDataStr, MusicSetModel.MusicConfig.class);
            }
            if (!TextUtils.isEmpty(easterEggStr)) {
                mClickEasterEggList = JsonConvert.parseJsonArray(easterEggStr, Integer.class);
            }
            // Posted through root rather than called directly, so the authorization request starts
            // on the UI thread after construction has finished.
            root.post(() -> checkPlayStatus(mSceneID, false));
        }
    }

    /**
     * Reached from a zip load error and from the file-missing dialog's confirm button. It repeats
     * the authorization with deleteFile true, so the stored scene files are removed and downloaded
     * again. It does nothing once released.
     */
    private void deleteFileAndReloadData() {
        if (isRelease) {
            return;
        }
        checkPlayStatus(mSceneID, true);
    }

    /**
     * Every outcome ends in one of two ways: a scene load through loadZip, or the locked layout. A
     * failed request is treated exactly like a missing authorization.
     */
    private void checkPlayStatus(int scene_id, boolean deleteFile) {

        String androidScreenPropertyStr;
        try {
            // The cast fails if root's context is not an Activity. The catch then sends an empty
            // string instead of aborting the request.
            androidScreenPropertyStr = ScreenUtils.getAndroidScreenProperty((Activity) root.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            androidScreenPropertyStr = "";
        }
        // The call is bound to the view's lifecycle object, so the callbacks below belong to that
        // lifecycle.
        CoHttp.api(CommonApi.class).authPlay(42, String.valueOf(scene_id), androidScreenPropertyStr)
                .call(mZenModeAView.getCoLifeCycle(), new CoCallBack<AuthBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(AuthBean authBean) {
                        // Only have_auth equal to 1 loads the scene. Any other value shows the
                        // join-vip view, the same as a request error.
                        if (authBean.getHave_auth() == 1) {
                            mZenModeAView.changeLoadingViewStatus(View.VISIBLE);
                            mZenModeAView.changeJoinVipViewStatus(View.GONE);
                            mZenModeAView.setLoadingProgress(0.f);
                            // Only the first play_music_meta entry is used. With an empty list the
                            // loading view stays visible at progress 0 and nothing is loaded.
                            if (authBean.getPlay_music_meta().size() > 0) {
                                if (deleteFile) {
                                    // The deletion runs before loadZip, so the following load
                                    // cannot reuse the old files.
                                    deleteSceneFile(authBean.getPlay_music_meta().get(0).getZip_url(), "zen_baby");
                                }
                                loadZip(scene_id, authBean.getPlay_music_meta().get(0).getZip_url(), authBean.getPlay_music_meta().get(0).getSecret(), authBean.getPlay_music_meta().get(0).getZip_etag(), "zen_baby", new ZenModeBaseContentPresenter.LoadSceneListener() {
                                    @Override
                                    public void complete(int sceneID, String fileDirectory) {
                                        initScene(sceneID, fileDirectory);
                                    }

                                    @Override
                                    public void loadPrepare() {
                                        // Dims the play controls and shows the pause label while
                                        // the download or unzip is in progress.
                                        noLoadSceneData();
                                        mZenModeAView.changeLoadingViewStatus(View.VISIBLE);
                                        mZenModeAView.setLoadingText("美好即将发生");
                                    }

                                    @Override
                                    public void unZipPrepare() {
                                        noLoadSceneData();
                                        mZenModeAView.changeLoadingViewStatus(View.VISIBLE);
                                        mZenModeAView.setLoadingText("美好即将发生");
                                    }

                                    @Override
                                    public void loadError() {
                                        //加载zip包错误，删除文件后重新加载
                                        deleteFileAndReloadData();
                                    }

                                    @Override
                                    public void loadProgress(long downLoadedSize, long contentLength) {
                                        if (isRelease) {
                                            return;
                                        }
                                        // The download fills the first 40% of the bar. For
                                        // example, 3 MB of 6 MB gives 0.5 × 0.4 = 0.2.
                                        mZenModeAView.setLoadingProgress(downLoadedSize * 1.0f / contentLength * 0.4f);
                                    }

                                    @Override
                                    public void unZipProgress(long progress, long total) {
                                        if (isRelease) {
                                            return;
                                        }
                                        float progressFloat = (progress * 1.0f / total);
                                        // Unzip progress is a raw 0–1 fraction and is applied only
                                        // when it is ahead of the bar, so the bar never moves
                                        // backwards. For example, after a download ends at 0.4,
                                        // unzip values up to 0.4 are ignored.
                                        if (mZenModeAView.getLoadingProgress() < progressFloat) {
                                            mZenModeAView.setLoadingProgress(progressFloat);
                                        }
                                    }
                                });
                            }
                        } else {
                            //上锁
                            addLockLayout();
                            noLoadSceneData();
                        }
                    }

                    @Override
                    public void onCache(AuthBean authBean) {

                    }

                    @Override
                    public void onError(CoApiError coApiError) {
                        //上锁
                        addLockLayout();
                        noLoadSceneData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds layers in config list order. Null entries are skipped inside addLayer.
     */
    private void loadLayers(String fileDirectory, List<ZenSceneConfig.LayersBean> layersBeans) {
        for (int i = 0; i < layersBeans.size(); i++) {
            addLayer(fileDirectory, layersBeans.get(i));
        }
    }

    /**
     * Builds one MusicConfig per scene music and starts a player for each. The resulting list has
     * the same order and length as the scene_musics list, and the volume dialog relies on this
     * when it indexes both lists by the same position.
     */
    private void playSceneMusics(String fileDirectory, List<ZenSceneConfig.SceneMusicsBean> sceneMusicsBeans) {
        if (sceneMusicsBeans == null) {
            return;
        }
        // Pauses the shared music service first so its playback does not overlap the scene sounds.
        CoMusicServiceConnection.getInstance().getController().pause();
        sceneMusicSetModel.setTitle(mSceneName);
        List<MusicSetModel.MusicConfig> musicConfigs = new ArrayList<>();
        for (int i = 0; i < sceneMusicsBeans.size(); i++) {
            String musicFilePath = fileDirectory + File.separator + sceneMusicsBeans.get(i).getMusic_name();
            float volume = sceneMusicsBeans.get(i).getVolume();
            boolean isPlay = sceneMusicsBeans.get(i).getIs_play() == 1;
            MusicSetModel.MusicConfig musicConfig = new MusicSetModel.MusicConfig();
            musicConfig.setImg(fileDirectory + File.separator + sceneMusicsBeans.get(i).getImg_name());
            musicConfig.setMid(sceneMusicsBeans.get(i).getScene_musics_id());
            //查看之前的缓存
            for (MusicSetModel.MusicConfig lastMusicConfig : lastMusicConfigs) {
                if (lastMusicConfig.getMid() == sceneMusicsBeans.get(i).getScene_musics_id()) {
                    volume = lastMusicConfig.getVolume();
                    isPlay = lastMusicConfig.isIs_play();
                    break;
                }
            }
            musicConfig.setVolume(volume);
            musicConfig.setIs_play(isPlay);
            musicConfig.setName(sceneMusicsBeans.get(i).getName());
            musicConfigs.add(musicConfig);
            playSceneMusic(musicConfig.getMid(), musicFilePath, musicConfig.getVolume(), musicConfig.isIs_play());
        }
        sceneMusicSetModel.setMusicConfigs(musicConfigs);
        // Receives every non-null player, in HashMap iteration order rather than config order.
        volumeUp(hashMap2List(sceneMusicExoPlayers));
    }

    private List<ExoPlayer> hashMap2List(HashMap<Integer, ExoPlayer> sceneMusicExoPlayers) {
        List<ExoPlayer> exoPlayers = new ArrayList<>();
        for(int key : sceneMusicExoPlayers.keySet()) {
            if (sceneMusicExoPlayers.get(key) != null) {
                exoPlayers.add(sceneMusicExoPlayers.get(key));
            }
        }
        return exoPlayers;
    }

    /**
     * Each track gets its own looping player on a file inside the scene folder. Tracks flagged off
     * are still prepared but do not start until setPlayWhenReady(true).
     */
    private void playSceneMusic(int key, String musicFilePath, float volume, boolean isPlay) {
        if (isRelease) {
            return;
        }
        //创建播放器
        ExoPlayer simpleExoPlayer = new ExoPlayer.Builder(ContextUtils.getApp()).build();
        //音频资源地址
        Uri uri = Uri.parse(musicFilePath);
        //创建数据源
        DefaultDataSourceFactory factory =
                new DefaultDataSourceFactory(ContextUtils.getApp(),
                        Util.getUserAgent(ContextUtils.getApp(), ""),
                        new DefaultBandwidthMeter.Builder(ContextUtils.getApp()).build());
        //创建资源
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
        //循环播放模式
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        //需要prepare后才能使用
        simpleExoPlayer.prepare(mediaSource);
        simpleExoPlayer.setVolume(volume);
        simpleExoPlayer.setPlayWhenReady(isPlay);
        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                if (error.getCause() != null && error.getCause().getMessage() != null) {
                    // Matches on the cause's message text rather than on the exception type. Any
                    // other playback error is ignored.
                    if (error.getCause().getMessage().startsWith("java.io.FileNotFoundException")) {
                        showFileMissErrorDialog();
                    }
                }

            }
        });
        // put returns the previous player under this id, which is stopped and released so it stops
        // playing.
        ExoPlayer oldExoPlayer = sceneMusicExoPlayers.put(key, simpleExoPlayer);
        if (oldExoPlayer != null) {
            oldExoPlayer.stop();
            oldExoPlayer.release();
        }
    }

    /**
     * Converts design coordinates to screen coordinates by dividing by scale and subtracting the
     * offsets from calculateScale. For example, with scale 2 and offsetX 30, view_x 400 becomes
     * 400 / 2 − 30 = 170. The bean is changed in place, so each bean must be converted only once.
     */
    private void addLayer(String fileDirectory, ZenSceneConfig.LayersBean layerConfig) {
        if (layerConfig == null) {
            return;
        }
        layerConfig.setView_width(Math.round(layerConfig.getView_width() / scale));
        layerConfig.setView_height(Math.round(layerConfig.getView_height() / scale));
        layerConfig.setView_x(Math.round(layerConfig.getView_x() / scale - offsetX));
        layerConfig.setView_y(Math.round(layerConfig.getView_y() / scale - offsetY));
        layerConfig.setClick_area_width(Math.round(layerConfig.getClick_area_width() / scale));
        layerConfig.setClick_area_height(Math.round(layerConfig.getClick_area_height() / scale));
        layerConfig.setClick_area_x(Math.round(layerConfig.getClick_area_x() / scale - offsetX));
        layerConfig.setClick_area_y(Math.round(layerConfig.getClick_area_y() / scale - offsetY));
        BaseLayer baseLayer = null;
        // Each layer class receives the scene folder and the converted config. Only VideoLayer
        // also receives videoScaleType.
        switch (layerConfig.getType()) {
            case LAYER_STATIC_PIC://静态图片
                baseLayer = new ImageLayer(root, fileDirectory, layerConfig);
                break;
            case LAYER_APNG://APNG
                baseLayer = new ApngLayer(layerConfig, root, fileDirectory);
                break;
            case LAYER_PAG://PAG动画
                baseLayer = new PAGLayer(root, fileDirectory, layerConfig);
                break;
            case LAYER_VIDEO://视频
                baseLayer = new VideoLayer(root, fileDirectory, layerConfig, videoScaleType);
                break;
        }
        if (baseLayer != null) {
            baseLayer.init();
            // Lets a layer start animations on other layers, or switch a scene track on or off,
            // through this presenter.
            baseLayer.setAssociatedListener(new BaseLayer.AssociatedListener() {
                @Override
                public void playAssociatedLayer(List<ZenSceneConfig.AssociatedAnimationBean> associatedAnimationBeans) {
                    playAssociatedLayerAnim(associatedAnimationBeans);
                }

                @Override
                public void changeAssociatedMusicState(int musicID, int playState) {
                    changeRealAssociatedMusicState(musicID, playState);
                }
            });
            baseLayer.setEasterEggLayerListener(new BaseLayer.EasterEggLayerListener() {
                @Override
                public void clickEasterEggLayer(int associatedLayerID) {
                    // The list is saved on every tap, even a repeated one. The toast appears once
                    // the distinct count reaches surprise_count and the stored flag is not yet 1.
                    // For example, with surprise_count 3, taps on 5, 5, 8, 9 give [5, 8, 9] and
                    // the toast shows on the last tap.
                    if (!mClickEasterEggList.contains(associatedLayerID)) {
                        mClickEasterEggList.add(associatedLayerID);
                    }
                    mSPHelper.putStringCommit(CLICK_EASTER_EGG_DATA, JsonConvert.toJsonString(mClickEasterEggList));
                    boolean hasClickAllEasterEgg = mSPHelper.getLong(HAS_CLICK_ALL_EASTER_EGG) == 1L;
                    if (mClickEasterEggList.size() >=  zenSceneConfig.getSurprise_count() && !hasClickAllEasterEgg) {
                        ToastUtils.showTopMsg("🎊恭喜你发现所有彩蛋！");
                        mSPHelper.putLongCommit(HAS_CLICK_ALL_EASTER_EGG, 1L);
                    }
                }
            });
            baseLayer.setZenErrorListener(new BaseLayer.ZenErrorListener() {

                @Override
                public void onFileMissError() {
                    showFileMissErrorDialog();
                }

                @Override
                public void onLoadVideoError(String baseImgFilePath) {
                    // When a video layer fails, its base image is shown as the view's background
                    // instead.
                    mZenModeAView.setDefaultBg(baseImgFilePath);
                }
            });
            mLayerHashMap.put(layerConfig.getLayer_id(), baseLayer);
        }
    }

    /**
     * While the guide view is showing, this only records the folder, and startScene later calls
     * back in with it. Otherwise the order matters: scale is computed before the layers read it,
     * and animations start only after the layer map is filled.
     */
    private void initScene(int sceneID, String fileDirectory) {
        if (isRelease) {
            return;
        }
        mTempFile_directory = fileDirectory;
        if (!mZenModeAView.isShowGuideView()) {
            zenSceneConfig = loadZenSceneConfig(fileDirectory);
            if (zenSceneConfig == null) {
                // An unreadable config counts like a damaged download, so the files are deleted
                // and requested again.
                checkPlayStatus(sceneID, true);
                return;
            }
            mZenModeAView.setLoadingProgress(0);
            mTempFile_directory = fileDirectory;
            calculateScale(zenSceneConfig.getScene_width(), zenSceneConfig.getScene_height(), root.getWidth(), root.getHeight());
            playSceneMusics(fileDirectory, zenSceneConfig.getScene_musics());
            loadLayers(fileDirectory, zenSceneConfig.getLayers());
            if (ListUtils.isEmpty(zenSceneConfig.getFirst_guide_animations())) {
                playRandLayerAnim(zenSceneConfig.getRand_animations(), 0);
            } else {
                //首次按照引导配置播放动画
                playFirstGuideAnim(zenSceneConfig.getFirst_guide_animations(), 0);
            }
            hasLoadSceneData();
            mZenModeAView.finishLoadScene();
            // Drops any countdown still queued so that repeated initScene calls never run two
            // countdowns at once.
            mCountDownHandler.removeCallbacksAndMessages(null);
            mZenModeAView.setLoadingText("正在加载");
            mCountDownHandler.sendEmptyMessage(1);
        }
    }

    //倒计时的数据处理器
    private final Handler mCountDownHandler = new Handler(Looper.myLooper()) {
        // Each message adds 1/16 to the bar and posts itself again after 50 ms. Starting from 0,
        // sixteen steps, about 800 ms, reach 1. Then the content is shown, the loading view is
        // hidden, and the animations for the cached track states are replayed.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isRelease) {
                return;
            }

            if (mZenModeAView.getLoadingProgress() < 1.f) {

                //计算下一阶段的进度
                mZenModeAView.setLoadingProgress(mZenModeAView.getLoadingProgress() + (float) 1 / 16);
                sendEmptyMessageDelayed(1, 50);
            } else {
                mZenModeAView.changeContentViewStatus(View.VISIBLE);
                mZenModeAView.hideLoadingView();
                // Uses the configs cached at construction, not the ones changed since, to choose
                // open or close animations.
                resetAnimPlayByLastMusicData(lastMusicConfigs, zenSceneConfig.getScene_musics());
            }
        }
    };

    /**
     * mTempFile_directory is whatever initScene last stored. This is how a scene deferred by the
     * guide view gets started.
     */
    public void startScene() {
        if (mSceneID == -1) {//没有加载到具体场景ID
            mZenModeAView.reloadZenModeList();
        } else {
            initScene(mSceneID, mTempFile_directory);
        }
    }

    /**
     * Hides loading and shows the join-vip view. It is used both when authorization is missing and
     * when the request fails.
     */
    private void addLockLayout() {
        mZenModeAView.changeLoadingViewStatus(View.GONE);
        mZenModeAView.changeJoinVipViewStatus(View.VISIBLE);
    }

    /**
     * Routes the headphone-unplug event through the view's pause path instead of pausing players
     * directly.
     */
    @Override
    public void audioBecomingNoisy() {
        mZenModeAView.change2Pause();
    }

    /**
     * Runs only once. The flag is set before layers and players are torn down, so callbacks that
     * arrive later return early. The players are stopped and released, and both maps are emptied
     * before root's views are removed.
     */
    @Override
    public void release() {
        if (isRelease) {
            return;
        }
        super.release();
        mCountDownHandler.removeCallbacksAndMessages(null);
        isRelease = true;
        //关闭并清空图层
        for (Integer key : mLayerHashMap.keySet()) {
            BaseLayer baseLayer = mLayerHashMap.get(key);
            if (baseLayer != null) {
                baseLayer.release();
            }
        }
        mLayerHashMap.clear();
        //关闭并清空音频资源
        for (Integer key : sceneMusicExoPlayers.keySet()) {
            ExoPlayer simpleExoPlayer = sceneMusicExoPlayers.get(key);
            if (simpleExoPlayer != null) {
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
            }
        }
        sceneMusicExoPlayers.clear();
        root.removeAllViews();
    }

    /**
     * Opens only when at least one music config exists and no dialog with this tag is present. The
     * listeners below index sceneMusicSetModel's configs and zenSceneConfig's scene_musics by the
     * same position.
     */
    public void showVolumeDialog() {
        if (mZenModeAView.getPlayGroupAlpha() == 4) {
            return;
        }
        if (sceneMusicSetModel.getMusicConfigs() != null && sceneMusicSetModel.getMusicConfigs().size() != 0 && mZenModeAView.getZenSupportFragmentManager().findFragmentByTag("show.baby.music.set") == null) {
            BabyMusicSetDialogFragment musicSetDialogFragment = new BabyMusicSetDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(BabyMusicSetDialogFragment.SCENE_JSON, JsonUtils.toJsonStr(sceneMusicSetModel));
            // The play flag is true when the view's play-status text equals PLAY_STR after HTML
            // decoding.
            bundle.putBoolean(BabyMusicSetDialogFragment.MUSIC_PLAY_STATUS, Html.fromHtml(ZenModeSimplePresenter.Companion.getPLAY_STR()).toString().contentEquals(mZenModeAView.getPlayStatus()));
            bundle.putInt(BabyMusicSetDialogFragment.SCENE_ID, mSceneID);
            musicSetDialogFragment.setArguments(bundle);
            musicSetDialogFragment.setOnSceneProgressUpdateListener(new ZenBabyMusicAdapter.OnProgressUpdateListener() {
                @Override
                public void onProgressUpdate(int position, float progress, boolean isPlay) {
                    // Only this callback checks the position against the list size.
                    if (sceneMusicSetModel.getMusicConfigs().size() <= position) {
                        return;
                    }
                    sceneMusicSetModel.getMusicConfigs().get(position).setVolume(progress);
                    if (sceneMusicExoPlayers.get(sceneMusicSetModel.getMusicConfigs().get(position).getMid()) != null) {
                        sceneMusicExoPlayers.get(sceneMusicSetModel.getMusicConfigs().get(position).getMid()).setVolume(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(int position) {

                }

                @Override
                public void onStopTrackingTouch(int position, boolean isPlay) {
                    // Applies the new play flag to the matching player. Turning a track on also
                    // switches the view to its playing state.
                    sceneMusicSetModel.getMusicConfigs().get(position).setIs_play(isPlay);
                    sceneMusicExoPlayers.get(sceneMusicSetModel.getMusicConfigs().get(position).getMid()).setPlayWhenReady(isPlay);
                    if (isPlay) {
                        mZenModeAView.change2Play(true);
                    }
                }

                @Override
                public void onChangePlayState(int position, boolean isPlay) {
                    // Plays the close_volume animations when a track is switched off, or the
                    // open_volume ones when it is switched on, so the layers follow the track
                    // state.
                    sceneMusicSetModel.getMusicConfigs().get(position).setIs_play(isPlay);
                    sceneMusicExoPlayers.get(sceneMusicSetModel.getMusicConfigs().get(position).getMid()).setPlayWhenReady(isPlay);
                    if (!isPlay) {
                        if (zenSceneConfig.getScene_musics().get(position).getClose_volume() != null) {
                            playAssociatedLayerAnim(zenSceneConfig.getScene_musics().get(position).getClose_volume());
                        }
                    } else {
                        mZenModeAView.change2Play(false);
                        if (zenSceneConfig.getScene_musics().get(position).getOpen_volume() != null) {
                            playAssociatedLayerAnim(zenSceneConfig.getScene_musics().get(position).getOpen_volume());
                        }
                    }
                }
            });
            musicSetDialogFragment.show(mZenModeAView.getZenSupportFragmentManager(), "show.baby.music.set");
            // Saves the whole config list on every dismissal, so the volumes and flags survive
            // into the next session.
            musicSetDialogFragment.setOnDismissListener(dialog -> {
                mZenModeAView.goOutImmerse(true);
                //缓存场景音乐配置
                String configStr = JsonConvert.toJsonString(sceneMusicSetModel.getMusicConfigs());
                CoLogger.d(configStr);
                if (mSPHelper != null) {
                    mSPHelper.putStringCommit(SCENE_MUSIC_DATA_JSON, configStr);
                }
            });
        }
    }

    //播放关联动画
    private void playAssociatedLayerAnim(List<ZenSceneConfig.AssociatedAnimationBean> associated_animations) {
        // Each entry runs its animation on the layer with its layer_id, passing 0 as the last
        // argument. Ids with no layer are skipped.
        if (ListUtils.isEmpty(associated_animations)) {
            return;
        }
        for (ZenSceneConfig.AssociatedAnimationBean beans : associated_animations) {
            BaseLayer baseLayer = mLayerHashMap.get(beans.getLayer_id());
            if (baseLayer != null) {
                baseLayer.playView(beans.getLayer_id(), beans.getAnimation(), 0);
            }
        }
    }

    //随机循环播放所有图层动画
    private void playRandLayerAnim(final List<ZenSceneConfig.RandAnimationBean> randAnimationBeans, final int pos) {
        // Guards against an empty or null list and an index past the end, so the recursion stops
        // there.
        if (isRelease) {
            return;
        }
        if (ListUtils.isEmpty(randAnimationBeans)) {
            return;
        }
        if (pos >= randAnimationBeans.size()) {
            return;
        }
        // The main layer's animation end drives the loop. If that layer is not in the map, the
        // loop stops after starting this entry's associations.
        final ZenSceneConfig.RandAnimationBean beans = randAnimationBeans.get(pos);
        BaseLayer baseLayer = mLayerHashMap.get(beans.getLayer_id());
        if (baseLayer != null) {
            baseLayer.playRandView(beans.getLayer_id(), beans.getAnimation(), new BaseLayer.ZenAnimCallBack() {
                @Override
                public void animStart() {
                }

                @Override
                public void animEnd() {
                    // Draws again until the index differs from pos, unless there is only one
                    // entry, which then repeats. For example, with three entries and pos 1, a draw
                    // of 1 is redrawn until it is 0 or 2.
                    int rand = new Random().nextInt(randAnimationBeans.size());
                    //播放不同动画
                    while (pos == rand && randAnimationBeans.size() > 1) {
                        rand = new Random().nextInt(randAnimationBeans.size());
                    }
                    playRandLayerAnim(randAnimationBeans, rand);
                }
            });
        }
        //播放关联图层
        if (ListUtils.isNotEmpty(beans.getAssociations())) {
            for (ZenSceneConfig.AssociatedAnimationBean associations : beans.getAssociations()) {
                BaseLayer associationsLayer = mLayerHashMap.get(associations.getLayer_id());
                if (associationsLayer != null) {
                    // Associated layers play once with no callback, so they never advance the
                    // loop.
                    associationsLayer.playRandView(associations.getLayer_id(), associations.getAnimation(), null);
                }
            }
        }
    }

    //首次加载播放一次所有动画
    private void playFirstGuideAnim(final List<ZenSceneConfig.RandAnimationBean> firstGuideAnims, final int pos) {
        // Plays the guide entries in order. When pos passes the end, the random loop takes over at
        // a random starting index.
        if (isRelease) {
            return;
        }
        if (pos >= firstGuideAnims.size()) {
            if (ListUtils.isEmpty(zenSceneConfig.getRand_animations())) {
                return;
            }
            int rand = new Random().nextInt(zenSceneConfig.getRand_animations().size());
            playRandLayerAnim(zenSceneConfig.getRand_animations(), rand);
            return;
        }
        if (pos < 0) {
            return;
        }
        final ZenSceneConfig.RandAnimationBean beans = firstGuideAnims.get(pos);
        BaseLayer baseLayer = mLayerHashMap.get(beans.getLayer_id());
        // As in the random loop, a missing layer leaves no end callback, so the guide sequence
        // stops at this entry.
        if (baseLayer != null) {
            baseLayer.playRandView(beans.getLayer_id(), beans.getAnimation(), new BaseLayer.ZenAnimCallBack() {
                @Override
                public void animStart() {
                }

                @Override
                public void animEnd() {
                    playFirstGuideAnim(firstGuideAnims, pos + 1);
                }
            });
        }
        //播放关联图层
        if (ListUtils.isNotEmpty(beans.getAssociations())) {
            for (ZenSceneConfig.AssociatedAnimationBean associations : beans.getAssociations()) {
                BaseLayer associationsLayer = mLayerHashMap.get(associations.getLayer_id());
                if (associationsLayer != null) {
                    associationsLayer.playRandView(associations.getLayer_id(), associations.getAnimation(), null);
                }
            }
        }
    }

    /**
     * Resumes every layer and restores each player to the play state saved by the first pause. If
     * pause never ran, the map is empty and only the layers resume.
     */
    public void play() {
        for (Integer key : mLayerHashMap.keySet()) {
            mLayerHashMap.get(key).play();
        }

        for (Integer key : playStateMap.keySet()) {
            if (sceneMusicExoPlayers.get(key) != null) {
                sceneMusicExoPlayers.get(key).setPlayWhenReady(playStateMap.get(key));
            }
        }
        isMusicPaused = false;
        updateMediaSessionCompatStatus(true);
    }

    public void pause() {
        for (Integer key : mLayerHashMap.keySet()) {
            if (mLayerHashMap.get(key) != null) {
                mLayerHashMap.get(key).pause();
            }
        }
        // Cleared on the first pause only, so a second pause keeps the states from the first.
        if (!isMusicPaused) playStateMap.clear();
        // For example, with track A playing and track B off, the first pause saves {A: true, B:
        // false} and silences both, and play then restarts only A.
        for (Integer key : sceneMusicExoPlayers.keySet()) {
            if (sceneMusicExoPlayers.get(key) != null) {
                if (!isMusicPaused) playStateMap.put(key, sceneMusicExoPlayers.get(key).getPlayWhenReady());
                sceneMusicExoPlayers.get(key).setPlayWhenReady(false);
            }
        }
        isMusicPaused = true;
        updateMediaSessionCompatStatus(false);
    }

    /**
     * Pauses only the layer animations. The music players keep their state.
     */
    public void onlyPauseAnim() {
        for (Integer key : mLayerHashMap.keySet()) {
            if (mLayerHashMap.get(key) != null) {
                mLayerHashMap.get(key).onlyPauseAnim();
            }
        }
    }

    public void onlyPlayAnim() {
        for (Integer key : mLayerHashMap.keySet()) {
            mLayerHashMap.get(key).onlyPlayAnim();
        }
    }

    /**
     * Shows the scene as not loaded: dimmed controls at 0.4 alpha and the pause label.
     */
    private void noLoadSceneData() {
        mZenModeAView.setPlayGroupAlpha(0.4f);
        mZenModeAView.setPlayStatus(ZenModeSimplePresenter.Companion.getPAUSE_STR());
        mZenModeAView.finishLoadScene();
    }

    private void hasLoadSceneData() {
        mZenModeAView.setPlayGroupAlpha(1.0f);
        mZenModeAView.setPlayStatus(ZenModeSimplePresenter.Companion.getPLAY_STR());
    }

    //媒体会话支持的操作：播放/暂停、播放、暂停、上一首、下一首
    private long getActions() {
        return 566L;
    }

    /**
     *  音效配置，播放缓存  上一个配置
     * @param musicConfigs
     * @param sceneMusicsList
     */
    private void resetAnimPlayByLastMusicData(List<MusicSetModel.MusicConfig> musicConfigs, List<ZenSceneConfig.SceneMusicsBean> sceneMusicsList) {
        // Only tracks with a cached entry get an animation. Each one plays open_volume if it was
        // cached as playing, otherwise close_volume. Cached ids that are not in the scene are
        // ignored.
        for (MusicSetModel.MusicConfig musicConfig : musicConfigs) {
            for (ZenSceneConfig.SceneMusicsBean sceneMusicsBean : sceneMusicsList) {
                if (sceneMusicsBean.getScene_musics_id() == musicConfig.getMid()) {
                    if (musicConfig.isIs_play()) {
                        playAssociatedLayerAnim(sceneMusicsBean.getOpen_volume());
                        break;
                    }
                    playAssociatedLayerAnim(sceneMusicsBean.getClose_volume());
                    break;
                }
            }
        }
    }

    /**
     * 和音乐联动的图层，修改播放状态 无播放状态
     * @param musicID
     * @param playState
     */
    private void changeRealAssociatedMusicState(int musicID, int playState) {
        // playState 1 plays the track and any other value pauses it. Only the first config with
        // the id is changed, but the whole list is saved on every call, even when no id matches.
        for (int i = 0; i < sceneMusicSetModel.getMusicConfigs().size(); i++) {
            if (sceneMusicSetModel.getMusicConfigs().get(i).getMid() == musicID) {
                sceneMusicSetModel.getMusicConfigs().get(i).setIs_play(playState == 1 ? true : false);
                if (sceneMusicExoPlayers.get(musicID) != null) {
                    sceneMusicExoPlayers.get(musicID).setPlayWhenReady(playState == 1 ? true : false);
                }
                break;
            }
        }
        //缓存场景音乐配置
        String configStr = JsonConvert.toJsonString(sceneMusicSetModel.getMusicConfigs());
        CoLogger.d(configStr);
        if (mSPHelper != null) {
            mSPHelper.putStringCommit(SCENE_MUSIC_DATA_JSON, configStr);
        }

    }

    //文件缺失提醒
    public void showFileMissErrorDialog() {
        // The confirm button deletes the scene files and reloads them. Cancel only closes the
        // dialog.
        if (mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(SHOW_FILE_MISS_ERROR_DIALOG) == null) {
            TextTipDialog textTipDialog = new TextTipDialog();
            Bundle bundle = new Bundle();
            bundle.putString("TIP_TITLE", "场景文件丢失，请重新下载");
            bundle.putString("TIP_CANCEL_TEXT", "取消");
            bundle.putString("TIP_SURE_TEXT", "确定");
            bundle.putInt("TIP_LAYOUT_WIDTH", 300);
            textTipDialog.setArguments(bundle);
            textTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                @Override
                public void sure() {
                    deleteFileAndReloadData();
                }

                @Override
                public void cancel() {

                }
            });
            textTipDialog.show(mZenModeAView.getZenSupportFragmentManager(), SHOW_FILE_MISS_ERROR_DIALOG);
        }
    }

    public void dismissAllDialog() {
        // Looks the dialog up by the same tag that showVolumeDialog uses and dismisses it if
        // present.
        if (mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(SHOW_BABY_MUSIC_SET) != null) {
            ((MusicSetDialogFragment)mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(SHOW_BABY_MUSIC_SET)).dismiss();
        }
    }

    /**
     * Media session pause and play go through the view, just like the on-screen buttons.
     */
    @Override
    public void onMediaSessionCompatPause() {
        mZenModeAView.change2Pause();
    }

    @Override
    public void onMediaSessionCompatPlay() {
        mZenModeAView.change2Play(true);
    }

    /**
     * Whole minutes since construction, truncated. For example, 119 seconds gives 1.
     */
    public int getUseMinute() {
        return (int) ((System.currentTimeMillis() - startTime) / 60000);
    }

    public String getThemeName() {
        return mSceneName;
    }
}
