/*
 * Runs one zen scene inside a RelativeLayout: it asks the server whether the scene may play,
 * downloads and unpacks the scene archive through the inherited loadZip, then builds visual layers
 * and looping background tracks from the unpacked config. Control runs from the constructor to
 * checkPlayStatus, then through the loadZip listener to initScene, which plays the tracks, adds
 * the layers and starts mCountDownHandler to finish the loading bar before the content is shown.
 * Layers and track players sit in maps keyed by layer ID and music ID, so callbacks from layers,
 * the music dialog and media-session controls all act on the same objects. Per-scene preferences
 * keep each track's volume and play flag and the clicked easter eggs between visits. Once
 * release() has run, the isRelease flag makes late asynchronous callbacks return early.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.AuthBean;
import com.fenroren.commonlib.bean.ButtonFloatAD;
import com.fenroren.commonlib.bean.MusicMeta;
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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zenvitor.xinchao.zenmode.adapter.ZenMusicAdapter;
import com.zenvitor.xinchao.zenmode.bean.MusicSetModel;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;
import com.zenvitor.xinchao.zenmode.bean.ZenSceneConfig;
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

public class ZenModeContentViewPresenter extends ZenModeBaseContentPresenter {
    /**
     * Parsed scene config. It stays null until initScene loads it, and the easter-egg listener,
     * the volume dialog and mCountDownHandler all read it.
     */
    private ZenSceneConfig zenSceneConfig;
    /**
     * Track settings shown in the music dialog and saved to preferences. Its configs are built in
     * the same order as the scene's scene_musics, so a dialog index also indexes
     * zenSceneConfig.getScene_musics().
     */
    private MusicSetModel sceneMusicSetModel = new MusicSetModel();
    /**
     * Directory of the unpacked scene. It is kept so startScene can rebuild the scene from the
     * same path, and it is null until the first initScene call.
     */
    private String mTempFile_directory;
    private String mSceneName = "";
    /**
     * Stays -1 when the constructor gets no item, which makes startScene ask the view to reload
     * the list.
     */
    private int mSceneID = -1;
    private RelativeLayout root;
    private ZenModeAView mZenModeAView;
    /**
     * Layers keyed by layer_id. A later layer with the same ID replaces the earlier entry in the
     * map.
     */
    private HashMap<Integer, BaseLayer> mLayerHashMap = new HashMap<>();

    /**
     * One player per music ID. Adding a player for an ID that already has one stops and releases
     * the old player.
     */
    private HashMap<Integer, ExoPlayer> sceneMusicExoPlayers = new HashMap<>();
    /**
     * Play-when-ready flags captured by the first pause() and restored by play().
     */
    private HashMap<Integer, Boolean> playStateMap = new HashMap<>();
    /**
     * True between pause() and play(). It stops a second pause() from overwriting the captured
     * flags with the all-false values the first pause set.
     */
    private boolean isMusicPaused = false;

    /**
     * Track settings saved from a previous visit. They override the scene defaults and drive the
     * initial associated animations.
     */
    private List<MusicSetModel.MusicConfig> lastMusicConfigs = new ArrayList<>();
    private String mSceneColor;
    private SPHelper mSPHelper;
    /**
     * Deduplicated IDs of layers whose easter egg was clicked, persisted as a JSON array.
     */
    private List<Integer> mClickEasterEggList = new ArrayList<>();
    /**
     * Set once by release(). Asynchronous paths check it so they stop touching views and players
     * after teardown.
     */
    private boolean isRelease = false;
    private static final String SHOW_FILE_MISS_ERROR_DIALOG = "show.file.miss.error.dialog";
    /**
     * 记录开启时间 以及用时
     */
    private long startTime;

    /**
     * Starts the session timer, restores this scene's saved settings and schedules the permission
     * check. A null item leaves the ID at -1, and no preferences or media session are set up.
     */
    public ZenModeContentViewPresenter(RelativeLayout parentView, ZenModeItem recommendBean, ZenModeAView ZenModeAView) {
        this.root = parentView;
        this.mZenModeAView = ZenModeAView;
        startTime = System.currentTimeMillis();
        if (recommendBean != null) {
            this.mSceneName = recommendBean.getName();
            this.mSceneID = recommendBean.getId();
            mSceneColor = recommendBean.getColor_bigcard();
            initMediaSessionCompat(parentView.getContext());
            initAudioBecomingNoisyManager();
            // The store name includes the scene ID, so each scene keeps its own track settings and
            // easter-egg list.
            mSPHelper = new SPHelper(SCENE_MUSIC_DATA + "." + mSceneID);
            String musicDataJson = mSPHelper.getString(SCENE_MUSIC_DATA_JSON);
            String easterDataJson = mSPHelper.getString(CLICK_EASTER_EGG_DATA);
            CoLogger.d(musicDataJson);
            CoLogger.d(easterDataJson);
            // A missing or empty saved value keeps the empty list the field started with.
            if (!TextUtils.isEmpty(musicDataJson))
                lastMusicConfigs = JsonConvert.parseJsonArray(musicDataJson, MusicSetModel.MusicConfig.class);
            if (!TextUtils.isEmpty(easterDataJson))
                mClickEasterEggList = JsonConvert.parseJsonArray(easterDataJson, Integer.class);

            // Posted rather than called inline, so the check runs on the view's thread after the
            // constructor has returned.
            parentView.post(() -> checkPlayStatus(mSceneID, false));
        }
    }

    /**
     * 删除文件 重新加载
     */
    private void deleteFileAndReloadData() {
        // Once released, nothing is reloaded.
        if (isRelease) return;
        checkPlayStatus(mSceneID, true);
    }

    /**
     * Asks the server whether scene id may be played. On success it starts loadZip, whose listener
     * calls initScene. With haveFileMiss true, it first deletes the cached files for the archive
     * URL so loading starts from scratch.
     */
    private void checkPlayStatus(int id, boolean haveFileMiss) {
        String screenInfo;
        // If reading the screen properties throws, an empty string is sent and the request still
        // goes out.
        try {
            screenInfo = ScreenUtils.getAndroidScreenProperty((Activity) root.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            screenInfo = "";
        }
        // The request is tied to the view's lifecycle object passed to call().
        CoHttp.api(CommonApi.class).authPlay(38, String.valueOf(id), screenInfo).call(mZenModeAView.getCoLifeCycle(), new CoCallBack<AuthBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AuthBean mAuthBean) {
                // A have_auth value of 1 means the scene may play. Any other value shows the lock
                // layout instead.
                if (mAuthBean.getHave_auth() == 1) {
                    // 有权限
                    // anim 加载
                    mZenModeAView.setLoadingProgress(0f);
                    mZenModeAView.changeLoadingViewStatus(View.VISIBLE);
                    mZenModeAView.changeJoinVipViewStatus(View.GONE);

                    // Only the first music meta is used. With an empty list nothing is downloaded,
                    // and the loading view stays as it was just set.
                    if (mAuthBean.getPlay_music_meta().size() > 0) {
                        if (haveFileMiss) {
                            deleteSceneFile(mAuthBean.getPlay_music_meta().get(0).getZip_url(), "zen");
                        }

                        // Checked after any deletion, so a file-miss reload still clears the cache
                        // even if the scene is released or the guide view is showing.
                        if (isRelease || mZenModeAView.isShowGuideView()) return;
                        loadZip(id, mAuthBean.getPlay_music_meta().get(0).getZip_url()
                                , mAuthBean.getPlay_music_meta().get(0).getSecret(),
                                mAuthBean.getPlay_music_meta().get(0).getZip_etag(), "zen",
                                new LoadSceneListener() {
                                    @Override
                                    public void complete(int sceneID, String zipDir) {
                                        initScene(sceneID, zipDir);
                                    }

                                    @Override
                                    public void loadPrepare() {
                                        mZenModeAView.changeLoadingViewStatus(View.VISIBLE);
                                        mZenModeAView.setLoadingText("美好即将发生");
                                    }

                                    @Override
                                    public void unZipPrepare() {
                                        mZenModeAView.changeLoadingViewStatus(View.VISIBLE);
                                        mZenModeAView.setLoadingText("美好即将发生");
                                    }

                                    @Override
                                    public void loadError() {
                                        // A failed load runs the file-miss path, which deletes the
                                        // cached archive and asks for permission again before
                                        // reloading.
                                        deleteFileAndReloadData();
                                    }

                                    @Override
                                    public void loadProgress(long soFarBytes, long totalBytes) {
                                        if (isRelease) return;
                                        // The download fills only the first 40% of the bar. For
                                        // example, 50 of 100 bytes gives 0.5 × 0.4 = 0.2.
                                        mZenModeAView.setLoadingProgress(1f * soFarBytes / totalBytes * 0.4f);
                                    }

                                    @Override
                                    public void unZipProgress(long soFarBytes, long totalBytes) {
                                        if (isRelease) return;
                                        float progress = 1f * soFarBytes / totalBytes;
                                        // Unzip progress is a raw 0–1 fraction that only ever
                                        // raises the bar, so an unzip value of 0.3 cannot pull
                                        // back a bar already at 0.4.
                                        if (mZenModeAView.getLoadingProgress() < progress) {
                                            mZenModeAView.setLoadingProgress(progress);
                                        }
                                    }
                                });
                    }
                } else {
                    // 无权限
                    addLockLayout();
                    noLoadSceneData();
                }
            }

            @Override
            public void onCache(AuthBean mAuthBean) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(CoApiError e) {
                // A failed request is handled like a denied one: the lock layout is shown and the
                // play controls are dimmed.
                addLockLayout();
                noLoadSceneData();
            }
        });
    }

    /**
     * Builds one config per track and starts a player for it. A track's saved volume and play flag
     * win over the scene defaults. A null list returns before the other music player is paused.
     */
    private void playSceneMusics(String prefixPath, List<ZenSceneConfig.SceneMusicsBean> scene_musics) {
        if (scene_musics == null) return;
        // 停止其他音乐播放器
        CoMusicServiceConnection.getInstance().getController().pause();
        // 获取最后保存的数据
        sceneMusicSetModel.setTitle(mSceneName);
        // Rebuilt from scratch on each call, so the dialog always reflects the tracks of the
        // current scene.
        List<MusicSetModel.MusicConfig> sceneMusicConfigs = new ArrayList<>();
        for (int i = 0; i < scene_musics.size(); i++) {
            String path = prefixPath + File.separator + scene_musics.get(i).getMusic_name();

            MusicSetModel.MusicConfig o = new MusicSetModel.MusicConfig();
            o.setImg(prefixPath + File.separator + scene_musics.get(i).getImg_name());
            o.setMid(scene_musics.get(i).getScene_musics_id());
            float volume = scene_musics.get(i).getVolume();
            boolean is_play = scene_musics.get(i).getIs_play() == 1;

            // Matched by music ID. For example, a track whose default volume is 0.8 and play flag
            // is 1, saved as 0.3 and not playing, starts at 0.3 and paused.
            for (MusicSetModel.MusicConfig lastMusicConfig : lastMusicConfigs) {
                if (lastMusicConfig.getMid() == scene_musics.get(i).getScene_musics_id()) {
                    volume = lastMusicConfig.getVolume();
                    is_play = lastMusicConfig.isIs_play();
                    break;
                }
            }

            o.setVolume(volume);
            o.setIs_play(is_play);

            sceneMusicConfigs.add(o);

            // The player gets the same volume and play flag that were just stored in the config,
            // so the dialog and the audio start in step.
            playSceneMusic(o.getMid(), path, o.getVolume(), o.isIs_play());
        }
        sceneMusicSetModel.setMusicConfigs(sceneMusicConfigs);
        // Runs after every track has its player, so volumeUp receives the complete list.
        volumeUp(hashMap2List(sceneMusicExoPlayers));
    }

    /**
     * Collects the non-null players in the map's key order.
     */
    private List<ExoPlayer> hashMap2List(HashMap<Integer, ExoPlayer> sceneMusicExoPlayers) {
        List<ExoPlayer> players = new ArrayList<>();
        for (Integer integer : sceneMusicExoPlayers.keySet()) {
            if (sceneMusicExoPlayers.get(integer) != null) players.add(sceneMusicExoPlayers.get(integer));
        }
        return players;
    }

    private void loadLayers(String prefixPath, List<ZenSceneConfig.LayersBean> layers) {
        for (int i = 0; i < layers.size(); i++) {
            addLayer(prefixPath, layers.get(i));
        }
    }

    /**
     * Creates a looping player for the local file at path and registers it under mid. Does nothing
     * once released.
     */
    private void playSceneMusic(int mid, String path, float volume, boolean play) {
        if (isRelease) return;
        ExoPlayer simpleExoPlayer = new ExoPlayer.Builder(ContextUtils.getApp()).build();

        Uri mediaUri = Uri.parse(path);
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                ContextUtils.getApp(), Util.getUserAgent(ContextUtils.getApp(), ""),
                new DefaultBandwidthMeter.Builder(ContextUtils.getApp()).build());
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(mediaUri));

        // Tracks repeat forever until they are paused or released.
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        simpleExoPlayer.prepare(mediaSource);
        simpleExoPlayer.setVolume(volume);
        // Setting play-when-ready to false only prepares the track, so it can be switched on later
        // without being rebuilt.
        simpleExoPlayer.setPlayWhenReady(play);
        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                //这里弹窗, 显示提示文案 删除缓存 重新下载
                if (error.getCause() != null) {
                    // Only a cause whose message starts with the FileNotFoundException class name
                    // opens the file-miss dialog. Other playback errors are ignored here.
                    if (error.getCause().getMessage() != null && error.getCause().getMessage().startsWith("java.io.FileNotFoundException")) {
                        showFileMissErrorDialog();
                    }
                }
            }
        });

        // put returns the previous player for this ID, if any, which is stopped and released so it
        // does not keep playing.
        ExoPlayer oldPlayer = sceneMusicExoPlayers.put(mid, simpleExoPlayer);
        if (oldPlayer != null) {
            oldPlayer.stop();
            oldPlayer.release();
        }
    }

    /**
     * Converts a layer's scene coordinates to view coordinates, then builds the layer class that
     * matches its type and wires its callbacks. The inherited scale and offsets must already be
     * set by calculateScale, as initScene does before loadLayers.
     */
    private void addLayer(String directory, ZenSceneConfig.LayersBean mLayersBean) {
        if (mLayersBean == null) return;

        // Sizes are divided by scale. Positions are also shifted by the offset; for example, with
        // scale 2 and offsetX 20, a view_x of 300 becomes round(150 − 20) = 130.
        mLayersBean.setView_width(Math.round(mLayersBean.getView_width() / scale));
        mLayersBean.setView_height(Math.round(mLayersBean.getView_height() / scale));
        mLayersBean.setView_end_width(Math.round(mLayersBean.getView_end_width() / scale));
        mLayersBean.setView_end_height(Math.round(mLayersBean.getView_end_height() / scale));
        mLayersBean.setView_x(Math.round(mLayersBean.getView_x() / scale - offsetX));
        mLayersBean.setView_y(Math.round(mLayersBean.getView_y() / scale - offsetY));
        mLayersBean.setView_end_x(Math.round(mLayersBean.getView_end_x() / scale - offsetX));
        mLayersBean.setView_end_y(Math.round(mLayersBean.getView_end_y() / scale - offsetY));
        mLayersBean.setClick_area_width(Math.round(mLayersBean.getClick_area_width() / scale));
        mLayersBean.setClick_area_height(Math.round(mLayersBean.getClick_area_height() / scale));
        mLayersBean.setClick_area_x(Math.round(mLayersBean.getClick_area_x() / scale - offsetX));
        mLayersBean.setClick_area_y(Math.round(mLayersBean.getClick_area_y() / scale - offsetY));

        BaseLayer layer = null;

        // A type outside 1–4 leaves layer null, so that layer is skipped and never added to the
        // map.
        switch (mLayersBean.getType()) {
            case LAYER_STATIC_PIC:
                layer = new ImageLayer(root, directory, mLayersBean);
                break;
            case LAYER_APNG:
                layer = new ApngLayer(mLayersBean, root, directory);
                break;
            case LAYER_PAG:
                layer = new PAGLayer(root, directory, mLayersBean);
                break;
            case LAYER_VIDEO:
                layer = new VideoLayer(root, directory, mLayersBean, videoScaleType);
                break;
        }
        if (layer != null) {
            // init runs before the listeners are attached.
            layer.init();
            layer.setAssociatedListener(new BaseLayer.AssociatedListener() {
                @Override
                public void playAssociatedLayer(List<ZenSceneConfig.AssociatedAnimationBean> animation) {
                    playAssociatedLayerAnim(animation);
                }

                @Override
                public void changeAssociatedMusicState(int mid, int state) {
                    changeRealAssociatedMusicState(mid, state);
                }
            });

            // A click is recorded at most once per layer ID, and the list is saved with a commit
            // on every click.
            layer.setEasterEggLayerListener(layer_id -> {
                if (!mClickEasterEggList.contains(layer_id)) mClickEasterEggList.add(layer_id);
                mSPHelper.putStringCommit(CLICK_EASTER_EGG_DATA, JsonConvert.toJsonString(mClickEasterEggList));

                // The all-found flag is stored as a long, with 1 meaning the toast has already
                // been shown.
                boolean has_all_easter_egg = mSPHelper.getLong(HAS_CLICK_ALL_EASTER_EGG) == 1;

                // The toast shows once per scene store: the first time the clicked count reaches
                // surprise_count, the flag is saved so it does not repeat.
                if (mClickEasterEggList.size() >= zenSceneConfig.getSurprise_count() && !has_all_easter_egg) {
                    ToastUtils.showTopMsg("\uD83C\uDF8A恭喜你发现所有彩蛋！");
                    mSPHelper.putLongCommit(HAS_CLICK_ALL_EASTER_EGG, 1L);
                }
            });
            layer.setZenErrorListener(new BaseLayer.ZenErrorListener() {
                @Override
                public void onFileMissError() {
                    showFileMissErrorDialog();
                }

                @Override
                public void onLoadVideoError(String defaultBgIP) {
                    mZenModeAView.setDefaultBg(defaultBgIP);
                }
            });
            layer.setZenProgressCallBack(new BaseLayer.ZenProgressCallBack() {
                @Override
                public void onMoveCallBack(int layerID, int moveX, int moveY) {
                    // Moves the target layer's view to its base VX/VY plus the reported offset. An
                    // unknown layer ID is ignored.
                    if (mLayerHashMap.get(layerID) != null) {
                        BaseLayer baseLayer = mLayerHashMap.get(layerID);
                        baseLayer.getView().setX(moveX + baseLayer.getVX());
                        baseLayer.getView().setY(moveY + baseLayer.getVY());
                    }
                }

                @Override
                public void playAnimationBean(int layerID, ZenSceneConfig.AnimationBean animationBean) {
                    BaseLayer baseLayer = mLayerHashMap.get(layerID);
                    if (baseLayer != null) baseLayer.playView(layerID, animationBean, 0);
                }
            });
            // The layer becomes reachable to the move, animation and associated callbacks only
            // from this point.
            mLayerHashMap.put(mLayersBean.getLayer_id(), layer);
        }
    }

    /**
     * Parses the unpacked config, sizes the scene to root, starts music and layers, then runs the
     * loading-bar finish animation. Returns early when released or while the guide view is
     * showing.
     */
    private void initScene(int id, String prefixPath) {
        if (isRelease) return;
        if (mZenModeAView.isShowGuideView()) return;
        // A config that cannot be loaded is treated as a missing file, so the archive is deleted
        // and fetched again.
        zenSceneConfig = loadZenSceneConfig(prefixPath);
        if (zenSceneConfig == null) {
            checkPlayStatus(id, true);
            return;
        }
        mZenModeAView.setLoadingProgress(0f);

        mTempFile_directory = prefixPath;

        // Must run before loadLayers, because addLayer divides by the scale and subtracts the
        // offsets.
        calculateScale(zenSceneConfig.getScene_width(), zenSceneConfig.getScene_height(), root.getWidth(), root.getHeight());

        playSceneMusics(prefixPath, zenSceneConfig.getScene_musics());
        loadLayers(prefixPath, zenSceneConfig.getLayers());

        // finish loadScene
        hasLoadSceneData();
        mZenModeAView.finishLoadScene();
        mZenModeAView.resumeCountDownTimer();

        // Clears any earlier run of the finish animation, so two loops never raise the bar
        // together.
        mCountDownHandler.removeCallbacksAndMessages(null);
        mZenModeAView.setLoadingText("正在加载");
        mCountDownHandler.sendEmptyMessage(1);
    }

    /**
     * 开始 暴露：加载场景模块 场景列表加载完恢复
     * 点击播放 开始前也要判断
     */
    public void startScene() {
        // Without a scene ID there is nothing to rebuild, so the view reloads the list instead.
        if (mSceneID == -1) {
            mZenModeAView.reloadZenModeList();
        } else
            initScene(mSceneID, mTempFile_directory);
    }

    private void addLockLayout() {
        mZenModeAView.changeLoadingViewStatus(View.GONE);
        mZenModeAView.changeJoinVipViewStatus(View.VISIBLE);
        // The float ad is requested at most once per presenter; see hasRequestBtnAD.
        requestButtonFloatAD(12);
    }

    @Override
    public void release() {
        // Safe to call more than once; later calls return before doing anything.
        if (isRelease) return;
        super.release();
        // Pending loading-bar ticks are removed before the flag is set, so no tick runs against
        // released layers.
        mCountDownHandler.removeCallbacksAndMessages(null);
        isRelease = true;
        for (Integer o : mLayerHashMap.keySet()) {
            BaseLayer baseLayer = mLayerHashMap.get(o);
            if (baseLayer != null) baseLayer.release();
        }
        mLayerHashMap.clear();

        for (Integer o : sceneMusicExoPlayers.keySet()) {
            ExoPlayer mediaPlayer = sceneMusicExoPlayers.get(o);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        sceneMusicExoPlayers.clear();
        // Removes every layer view, including any added by the layers themselves.
        root.removeAllViews();
    }

    @Override
    public void onMediaSessionCompatPause() {
        mZenModeAView.change2Pause();
    }

    @Override
    public void onMediaSessionCompatPlay() {
        mZenModeAView.change2Play(true);
    }

    private static final String SHOW_MUSIC_SET = "show_music_set";

    /**
     * Opens the music dialog for this scene's tracks. It does nothing when there are no tracks or
     * when a dialog with the same tag is already attached.
     */
    public void showVolumeDialog() {
        if (sceneMusicSetModel.getMusicConfigs() == null || sceneMusicSetModel.getMusicConfigs().size() == 0 || mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(SHOW_MUSIC_SET) != null)
            return;

        MusicSetDialogFragment dialog = new MusicSetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MusicSetDialogFragment.SCENE_JSON, JsonUtils.toJsonStr(sceneMusicSetModel));
        bundle.putString(MusicSetDialogFragment.MUSIC_JSON, "");
        bundle.putString(MusicSetDialogFragment.SCENE_COLOR, mSceneColor);
        // True while fewer easter eggs have been clicked than the scene's surprise_count.
        bundle.putBoolean(MusicSetDialogFragment.HAS_EASTER_EGG, zenSceneConfig.getSurprise_count() > mClickEasterEggList.size());
        // 获取当前播放状态
        bundle.putBoolean(MusicSetDialogFragment.MUSIC_PLAY_STATUS, Html.fromHtml(ZenModeSimplePresenter.Companion.getPLAY_STR()).toString().contentEquals(mZenModeAView.getPlayStatus()));
        dialog.setArguments(bundle);
        dialog.setOnSceneProgressUpdateListener(new ZenMusicAdapter.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(int index, float progress, boolean isActive) {
                // An index past the end of the config list is ignored.
                if (sceneMusicSetModel.getMusicConfigs().size() <= index) return;
                sceneMusicSetModel.getMusicConfigs().get(index).setVolume(progress);
                if (sceneMusicExoPlayers.get(sceneMusicSetModel.getMusicConfigs().get(index).getMid()) != null)
                    sceneMusicExoPlayers.get(sceneMusicSetModel.getMusicConfigs().get(index).getMid()).setVolume(progress);
            }

            @Override
            public void onStopTrackingTouch(int index, boolean isPlay) {
                sceneMusicSetModel.getMusicConfigs().get(index).setIs_play(isPlay);
                sceneMusicExoPlayers.get(sceneMusicSetModel.getMusicConfigs().get(index).getMid()).setPlayWhenReady(isPlay);
                if (isPlay) mZenModeAView.change2Play(false);
            }

            @Override
            public void onChangePlayState(int index, boolean isPlay) {
                sceneMusicSetModel.getMusicConfigs().get(index).setIs_play(isPlay);
                sceneMusicExoPlayers.get(sceneMusicSetModel.getMusicConfigs().get(index).getMid()).setPlayWhenReady(isPlay);
                if (!isPlay) {
                    // Works because dialog indexes follow the scene_musics order used to build the
                    // configs. The matching close or open animations play when a track is switched
                    // off or on.
                    if (zenSceneConfig.getScene_musics().get(index).getClose_volume() != null) {
                        playAssociatedLayerAnim(zenSceneConfig.getScene_musics().get(index).getClose_volume());
                    }
                } else {
                    mZenModeAView.change2Play(false);
                    if (zenSceneConfig.getScene_musics().get(index).getOpen_volume() != null) {
                        playAssociatedLayerAnim(zenSceneConfig.getScene_musics().get(index).getOpen_volume());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(int index) {

            }
        });
        dialog.setZenErrorListener(new BaseLayer.ZenErrorListener() {
            @Override
            public void onFileMissError() {
                showFileMissErrorDialog();
            }

            @Override
            public void onLoadVideoError(String defaultBgIP) {

            }
        });
        dialog.show(mZenModeAView.getZenSupportFragmentManager(), SHOW_MUSIC_SET);
        // Every dismissal saves the current track settings, so the next visit restores them in
        // playSceneMusics.
        dialog.setOnDismissListener(dialogInterface -> {
            mZenModeAView.goOutImmerse(true);
            String json = JsonConvert.toJsonString(sceneMusicSetModel.getMusicConfigs());
            CoLogger.d(json);
            if (mSPHelper != null)
                mSPHelper.putStringCommit(SCENE_MUSIC_DATA_JSON, json);
        });
    }

    /**
     * Plays each listed animation on the layer with its layer ID. Unknown IDs are skipped, and a
     * null or empty list does nothing.
     */
    private void playAssociatedLayerAnim(List<ZenSceneConfig.AssociatedAnimationBean> animation) {
        if (ListUtils.isEmpty(animation)) return;
        for (ZenSceneConfig.AssociatedAnimationBean o : animation) {
            BaseLayer baseLayer = mLayerHashMap.get(o.getLayer_id());
            if (baseLayer != null)
                baseLayer.playView(o.getLayer_id(), o.getAnimation(), 0);
        }
    }

    /**
     * Resumes every layer, then gives each captured player back the flag it had at the first
     * pause. Tracks that were off stay off.
     */
    public void play() {
        for (Integer o : mLayerHashMap.keySet()) {
            mLayerHashMap.get(o).play();
        }
        for (Integer o : playStateMap.keySet()) {
            if (sceneMusicExoPlayers.get(o) != null)
                sceneMusicExoPlayers.get(o).setPlayWhenReady(playStateMap.get(o));
        }

        isMusicPaused = false;
        updateMediaSessionCompatStatus(true);
    }


    /**
     * Pauses every layer and player. Example: with track A playing and B off, the first pause
     * captures A=true and B=false; a second pause keeps that capture, so play() restores A only.
     */
    public void pause() {
        for (Integer o : mLayerHashMap.keySet()) {
            if (mLayerHashMap.get(o) != null)
                mLayerHashMap.get(o).pause();
        }

        if (!isMusicPaused) playStateMap.clear();
        for (Integer o : sceneMusicExoPlayers.keySet()) {
            if (sceneMusicExoPlayers.get(o) != null) {
                if (!isMusicPaused) playStateMap.put(o, sceneMusicExoPlayers.get(o).getPlayWhenReady());
                sceneMusicExoPlayers.get(o).setPlayWhenReady(false);
            }
        }
        isMusicPaused = true;
        updateMediaSessionCompatStatus(false);
    }


    /**
     * Pauses only the layer animations and leaves the tracks as they are.
     */
    public void onlyPauseAnim() {
        for (Integer o : mLayerHashMap.keySet()) {
            if (mLayerHashMap.get(o) != null)
                mLayerHashMap.get(o).onlyPauseAnim();
        }
    }

    /**
     * Counterpart of onlyPauseAnim: resumes layer animations without touching music.
     */
    public void onlyPlayAnim() {
        for (Integer o : mLayerHashMap.keySet()) {
            mLayerHashMap.get(o).onlyPlayAnim();
        }
    }

    /**
     * Used when the scene cannot play: dims the play group to 0.4 alpha and shows the pause label.
     */
    private void noLoadSceneData() {
        mZenModeAView.setPlayGroupAlpha(0.4f);
        mZenModeAView.setPlayStatus(ZenModeSimplePresenter.Companion.getPAUSE_STR());
        mZenModeAView.finishLoadScene();
    }

    /**
     * Shown once the scene is loaded: play group fully opaque and the play label.
     */
    private void hasLoadSceneData() {
        mZenModeAView.setPlayGroupAlpha(1f);
        mZenModeAView.setPlayStatus(ZenModeSimplePresenter.Companion.getPLAY_STR());
    }

    /**
     * 获取最后一次保存的navice状态 ——> 再根据完整数据关联设置动画状态
     *
     * @param denvialMusicConfigs
     * @param terraMusicsBeans
     */
    private void resetAnimPlayByLastMusicData(List<MusicSetModel.MusicConfig> denvialMusicConfigs, List<ZenSceneConfig.SceneMusicsBean> terraMusicsBeans) {
        // Sets the initial associated animations from the saved track settings: open animations
        // for tracks saved as playing, close animations otherwise. Tracks with no saved entry get
        // no animation here.
        for (MusicSetModel.MusicConfig lastMusicsBean : denvialMusicConfigs) {
            for (ZenSceneConfig.SceneMusicsBean terraMusicsBean : terraMusicsBeans) {
                if (terraMusicsBean.getScene_musics_id() == lastMusicsBean.getMid()) {
                    if (lastMusicsBean.isIs_play()) {
                        playAssociatedLayerAnim(terraMusicsBean.getOpen_volume());
                    } else {
                        playAssociatedLayerAnim(terraMusicsBean.getClose_volume());
                    }
                    break;
                }
            }
        }
    }

    /**
     * A layer switched a track on (state 1) or off (any other value). The config and the player
     * are updated, and the settings are saved.
     */
    private void changeRealAssociatedMusicState(int mid, int state) {
        // 找到该歌曲并修改
        for (int i = 0; i < sceneMusicSetModel.getMusicConfigs().size(); i++) {
            if (sceneMusicSetModel.getMusicConfigs().get(i).getMid() == mid) {
                sceneMusicSetModel.getMusicConfigs().get(i).setIs_play(state == 1);
                if (sceneMusicExoPlayers.get(mid) != null)
                    sceneMusicExoPlayers.get(mid).setPlayWhenReady(state == 1);
                break;
            }
        }
        // Saved even when no track has this ID, in which case the stored list is unchanged.
        String json = JsonConvert.toJsonString(sceneMusicSetModel.getMusicConfigs());
        CoLogger.d(json);
        if (mSPHelper != null)
            mSPHelper.putStringCommit(SCENE_MUSIC_DATA_JSON, json);
    }

    /**
     * The tag lookup keeps at most one file-miss dialog attached. Confirming deletes the scene's
     * cached files and reloads; cancelling does nothing.
     */
    public void showFileMissErrorDialog() {
        Fragment fragment = mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(SHOW_FILE_MISS_ERROR_DIALOG);
        if (fragment != null) return;
        TextTipDialog dialog = new TextTipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("TIP_TITLE", "场景文件丢失，请重新下载");
        bundle.putString("TIP_CANCEL_TEXT", "取消");
        bundle.putString("TIP_SURE_TEXT", "确定");
        dialog.setArguments(bundle);
        dialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
            @Override
            public void sure() {
                deleteFileAndReloadData();
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show(mZenModeAView.getZenSupportFragmentManager(), SHOW_FILE_MISS_ERROR_DIALOG);
    }

    /**
     * 页面结束 如果正在展示弹窗 则消除
     */
    public void dismissAllDialog() {
        // Only the music dialog is dismissed here; a file-miss dialog stays.
        if (mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(SHOW_MUSIC_SET) != null)
            ((MusicSetDialogFragment) mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(SHOW_MUSIC_SET)).dismiss();
    }

    @Override
    public void audioBecomingNoisy() {

    }

    /**
     * Whole minutes since construction, rounded down. For example, 150,000 ms gives 2.
     */
    public int getUseMinute() {
        return (int) ((System.currentTimeMillis() - startTime) / (1000 * 60L));
    }

    public String getThemeName() {
        return mSceneName;
    }

    /**
     * 请求浮标广告
     */
    private boolean hasRequestBtnAD = false;

    /**
     * Fetches the float-button ad for adId and passes it to the view.
     */
    private void requestButtonFloatAD(int adId) {
        if (hasRequestBtnAD) return;
        CoHttp.api(CommonApi.class).getFloatButtonAd(adId).call(
                mZenModeAView.getCoLifeCycle(),
                new CoCallBack<ButtonFloatAD>() {
                    @Override
                    public void onSuccess(ButtonFloatAD response) {
                        // The flag is set only on success, so a failed request can be retried the
                        // next time the lock layout appears.
                        hasRequestBtnAD = true;
                        mZenModeAView.setButtonFloatAD(response);
                    }

                    @Override
                    public void onCache(ButtonFloatAD response) {
                    }

                    @Override
                    public void onError(CoApiError error) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

    /**
     * Passes the alarm time to every layer.
     */
    public void setCountDownTime(long alarmTime) {
        for (BaseLayer baseLayer : mLayerHashMap.values()) {
            if (baseLayer != null) baseLayer.setProgressTime(alarmTime);
        }
    }

    /**
     * Preference keys, read and written in the per-scene store opened in the constructor.
     */
    private static final String CLICK_EASTER_EGG_DATA = "click.easter.egg.data";
    private static final String SCENE_MUSIC_DATA = "scene.music.data";
    private static final String SCENE_MUSIC_DATA_JSON = "scene.music.data.json";
    private static final String HAS_CLICK_ALL_EASTER_EGG = "has.click.all.easter.egg";

    /**
     * Bound to the looper of the thread that builds the presenter. Each message raises the loading
     * bar, and once it reaches 1 the content is shown and the saved-state animations start.
     */
    private Handler mCountDownHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (isRelease) return;
            // From 0 in steps of 0.0625, sixteen ticks reach exactly 1. With the first tick sent
            // at once and the rest every 50 ms, the bar is full at 750 ms, and the tick at 800 ms
            // finishes loading.
            if (mZenModeAView.getLoadingProgress() < 1f) {
                mZenModeAView.setLoadingProgress(mZenModeAView.getLoadingProgress() + 0.0625f);
                sendEmptyMessageDelayed(1, 50L);
            } else {
                mZenModeAView.changeContentViewStatus(View.VISIBLE);
                mZenModeAView.hideLoadingView();
                // Runs after the content is visible, so the layers are shown when their initial
                // animations start.
                resetAnimPlayByLastMusicData(lastMusicConfigs, zenSceneConfig.getScene_musics());
            }
        }
    };

    /**
     * Layer type values as read from each layer's type field in the scene config.
     */
    private static final int LAYER_STATIC_PIC = 1;
    private static final int LAYER_APNG = 2;
    private static final int LAYER_PAG = 3;
    private static final int LAYER_VIDEO = 4;
}
