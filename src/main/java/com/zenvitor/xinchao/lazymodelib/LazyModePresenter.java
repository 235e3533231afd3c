/*
 * Drives a scene radio screen: it loads the scene list from the server, decides which scene to
 * highlight and whether to play, prepare or leave playback alone, and runs a countdown that pauses
 * playback when it runs out. Control enters through the constructor, the public view handlers and
 * the music connection callback, and it all meets in analyzeAndDo. State is shared through the
 * fields below and through the "digital_config" preferences, which hold the last scene as
 * "id:name" strings, a CD status flag and the countdown's target timestamp. Call connect() after
 * construction and release() at the end.
 */
package com.zenvitor.xinchao.lazymodelib;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ToastUtils;
import com.google.android.exoplayer2.Player;
import com.zenvitor.xinchao.lazymodelib.cointerface.LazyModeView;
import com.zenvitor.xinchao.lazymodelib.model.LazyMusicFlag;
import com.zenvitor.xinchao.lazymodelib.model.LazyScene;
import com.zenvitor.xinchao.lazymodelib.request.LazyModeApi;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.garrania.libmusicservice.bean.CoMediaItem;
import com.garrania.libmusicservice.bean.CoMediaMetadata;
import com.garrania.libmusicservice.bean.CoPlaybackState;
import com.garrania.libmusicservice.bean.CountDownData;
import com.garrania.libmusicservice.common.CoMusicConnection;
import com.priteza.utils.ExoPlayerUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LazyModePresenter {

    /**
     * Branch ids used only inside analyzeAndDo; SCENE_TYPE_SHOW_BY_SERVICE_DATA is the default
     * when no other rule applies.
     */
    private static final int SCENE_TYPE_OUTSIDE_ID = 9001;
    private static final int SCENE_TYPE_SHOW_BY_SERVICE_DATA = 9002;
    private static final int SCENE_TYPE_INIT = 9003;
    private static final int SCENE_TYPE_SHOW_BY_CD_DATA = 9004;
    private static final int SCENE_TYPE_LAST_CD_BACK = 9005;

    /**
     * Preference keys: the first two hold "sceneId:name" strings (LAZY_SCENE_CD_DATA for type 2
     * scenes, LAZY_SCENE_DATA for the rest), and the third holds the boolean read by getCDStatus.
     */
    private static final String LAZY_SCENE_DATA = "lazy.scene.data";
    private static final String LAZY_SCENE_CD_DATA = "lazy.scene.cd.data";
    private static final String LAZY_SCENE_CD_STATUS = "lazy.scene.cd.status";

    private LazyModeView mLazyModeView;
    private CoLifeCycle mCoLifeCycle;
    /**
     * mSceneData holds the server list, whose first type 2 entry checkResetData may rewrite;
     * mCountDownData holds the seven fixed timer options built by initCountDownData.
     */
    private List<LazyScene> mSceneData;
    private List<LazyScene> mCountDownData;
    /**
     * The music flag request in flight. Each new playMusicByScene or prepareMusicByScene call
     * disposes it first, so only the latest scene's result reaches the player.
     */
    private Disposable disposable;
    /**
     * Set in playMusicByScene's onStart and cleared by finishLoadingAndPlay; while it is set,
     * change2PlayStatus ignores taps.
     */
    private boolean isLoading = false;

    /**
     * A separate player created in the constructor; in this class only its volume is set, and
     * release() stops and frees it.
     */
    private Player exoPlayer;
    private boolean isDark;

    /**
     * Timer option ids. setCountDownTime and buriedPoint_CountDown map them to minutes, for
     * example COUNT_DOWN_90MIN is 90 minutes, or 5400 seconds.
     */
    private static final int COUNT_DOWN_5MIN = 1001;
    private static final int COUNT_DOWN_15MIN = 1002;
    private static final int COUNT_DOWN_30MIN = 1003;
    private static final int COUNT_DOWN_60MIN = 1004;
    private static final int COUNT_DOWN_90MIN = 1005;
    private static final int COUNT_DOWN_120MIN = 1006;
    private static final int COUNT_DOWN_OFF = 1000;
    /**
     * The message what used for countdown ticks; HIDE_POINT_LAYOUT below is the what of the
     * delayed hide message.
     */
    private static final int COUNT_DOWN = 666;

    private static final int HIDE_POINT_LAYOUT = 661;

    /**
     * Id of the scene treated as current, or -1 for none. loadingOrPlayMusic compares against it
     * so picking the current scene again does not reload it.
     */
    private int mLastScene = -1;

    /**
     * Any message hides the point layout. The handler is bound to the constructing thread's
     * looper, so the presenter must be created on a thread that has one.
     */
    private Handler mHideHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mLazyModeView.hidePointLayout();
        }
    };

    /**
     * Every message here is a countdown tick. setCountDownTime also posts its delayed runnable
     * here, so removeCallbacksAndMessages(null) cancels pending ticks and pending timer choices
     * together.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshCountDown(msg);
        }
    };
    private CoMusicConnection musicConnection;
    private SPHelper mCountDownSPHelper;
    /**
     * Listens to the shared music service; it is registered in the constructor and removed in
     * release().
     */
    private CoMusicConnection.Callback callback = new CoMusicConnection.Callback() {
        //音乐播放状态改变
        @Override
        public void onPlaybackStateChanged(CoPlaybackState state) {
            // Any playing state clears the loading spinner and shows the play icon; every other
            // state shows the pause icon.
            if (state.isPlaying()) {
                finishLoadingAndPlay();
            } else {
                mLazyModeView.setStatusIcon(isDark ? R.mipmap.ic_radio_pause_dark : R.mipmap.ic_radio_pause);
            }

        }

        //音乐切换了
        @Override
        public void onMetadataChanged(CoMediaMetadata metadata) {
            // Only the first metadata after starting from an empty player is handled. It re-reads
            // the scene id, rewrites and redraws the list, reruns the selection, then clears
            // playerIsNone so later track changes skip this block.
            if (playerIsNone) {
                try {
                    // A non-numeric id throws here; the exception is caught and musicServiceID
                    // keeps its earlier value.
                    musicServiceID = Integer.parseInt(getPlaySID(true, metadata));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkResetData(mSceneData, metadata);
                mLazyModeView.setRadioSceneData(mSceneData);
                analyzeAndDo(mSceneData, metadata);
                playerIsNone = false;
            }
        }

        @Override
        public void onCountDownChanged(CountDownData countDownData) {
            // Stores the duration and the absolute end time (duration plus update time);
            // checkHasCountDown later reads the end time to rebuild the timer.
            mCountDownSPHelper.putLongCommit("digital.countdown.duration", countDownData.getDuration());
            mCountDownSPHelper.putLongCommit("digital.countdown.target.timestamp", countDownData.getDuration() + countDownData.getUpdateTime());
        }
    };

    /**
     * -1 means no scene was passed in. Any other value makes analyzeAndDo select and play that
     * scene, ahead of every other rule.
     */
    private int outSideSceneID = -1;
    /**
     * Scene id parsed from getPlaySID, or -1 when unknown. The LAST_CD_BACK branch may fill it
     * with the first non-type-2 scene.
     */
    private int musicServiceID = -1;
    /**
     * True when the service reported STATE_NONE at construction; it stays true until the first
     * metadata callback.
     */
    private boolean playerIsNone = false;
    /**
     * End time last shown by checkHasCountDown; 0 means no restored countdown has been shown yet.
     */
    private long mLastTargetTimeStamp = 0L;

    /**
     * The last item built from a music flag response. change2PlayStatus replays it when the
     * service is neither playing nor prepared.
     */
    private CoMediaItem coMediaItem;

    public LazyModePresenter(LazyModeView lazyModeView, CoLifeCycle coLifeCycle, int sceneID) {
        this.mCoLifeCycle = coLifeCycle;
        mLazyModeView = lazyModeView;
        outSideSceneID = sceneID;
        isDark = DarkThemeUtils.isDark();
        mSceneData = new ArrayList<>();
        mCountDownData = new ArrayList<>();
        mCountDownSPHelper = new SPHelper("digital_config");
        exoPlayer = ExoPlayerUtils.initPlayer(ContextUtils.getApp(), 0.5f, null);
        musicConnection = CoMusicConnection.getInstance(ContextUtils.getApp());
        musicConnection.registerCallback(callback);
        // With nothing loaded in the service, the CD flag is reset so getPlaySID and analyzeAndDo
        // take the non-CD path, which reads LAZY_SCENE_DATA.
        playerIsNone = musicConnection.getPlaybackState().getState() == CoPlaybackState.STATE_NONE;
        if (playerIsNone) {
            saveCDStatus(false);
        }
        try {
            // A failed parse is caught and leaves musicServiceID at -1.
            musicServiceID = Integer.parseInt(getPlaySID(playerIsNone, musicConnection.getMetadata()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is passed on so that a successful load also calls prepare() when the service
        // was empty.
        requestSceneData(playerIsNone);
        setBackIconColor(isDark);
        setStopLoadingIcon(isDark);
        setStopTimingIcon(isDark);
        setPointAlpha(isDark);
        // Hides the point layout after 10 seconds.
        mHideHandler.sendEmptyMessageDelayed(HIDE_POINT_LAYOUT, 10000);
    }

    /**
     * msg.obj is the start time in milliseconds and arg1 is the total seconds, so the end time is
     * start + arg1 * 1000. For example, a start of 1,000,000 with arg1 300 ends at 1,300,000; at
     * 1,000,800 the remaining 299,200 ms gives min 4 and second 59, shown as "04:59".
     */
    private void refreshCountDown(Message msg) {
        long temp = ((long) msg.obj) + msg.arg1 * 1000L;
        if (temp > System.currentTimeMillis()) {
            int min = (int) ((temp - System.currentTimeMillis()) / 60000);
            String time;
            // An hour or more switches to "HH:MM:SS". For example, 5,400,000 ms left is 90
            // minutes, which becomes hour 1, min 30, second 0, or "01:30:00".
            if (min >= 60) {
                int hour = min / 60;
                min = min % 60;
                if (hour > 9) {
                    time = hour + ":";
                } else {
                    time = "0" + hour + ":";
                }
                if (min > 9) {
                    time = time + min;
                } else {
                    time = time + "0" + min;
                }
                // Seconds are the remainder inside the current minute; 299,200 % 60000 / 1000
                // gives 59.
                int second = (int) ((temp - System.currentTimeMillis()) % 60000 / 1000);
                time = time + ":";
                if (second > 9) {
                    time = time + second;
                } else {
                    time = time + "0" + second;
                }
            } else {
                int second = (int) ((temp - System.currentTimeMillis()) % 60000 / 1000);
                time = "";
                if (min > 9) {
                    time = time + min + ":";
                } else {
                    time = time + "0" + min + ":";
                }
                if (second > 9) {
                    time = time + second;
                } else {
                    time = time + "0" + second;
                }
            }
            setTimingIcon(isDark);
            mLazyModeView.refreshCountDownText(time);
            // The looper recycles the handled message after dispatch, so a fresh one carrying the
            // same start and total is obtained. It is reposted every 900 ms and each tick
            // recomputes the time from the clock.
            Message message = Message.obtain();
            message.what = COUNT_DOWN;
            message.arg1 = msg.arg1;
            message.obj = msg.obj;
            mHandler.sendMessageDelayed(message, 900);
        } else {
            // On expiry playback is paused and the timer view is cleared. The stop icon comes back
            // only when the view is neither counting nor showing the timer options.
            change2Pause();
            mLazyModeView.finishCountDown();
            mLazyModeView.refreshCountDownText("");
            mLazyModeView.setNoCounting();
            if (!mLazyModeView.isCounting() && !mLazyModeView.isCountMode()) {
                setStopTimingIcon(isDark);
            }
        }
    }

    /**
     * Fetches the scene list. onSuccess copies it into mSceneData and passes the same objects on,
     * so checkResetData's rewrite also shows up in mSceneData. Cached data is ignored, and a
     * failure shows a retry toast.
     */
    private void requestSceneData(boolean isNone) {
        CoHttp.api(LazyModeApi.class).getSceneType().call(mCoLifeCycle, new CoCallBack<List<LazyScene>>() {
            @Override
            public void onCache(List<LazyScene> data) {
            }

            @Override
            public void onSuccess(List<LazyScene> data) {
                mSceneData.clear();
                mSceneData.addAll(data);
                checkResetData(data, musicConnection.getMetadata());
                mLazyModeView.setRadioSceneData(data);
                analyzeAndDo(data, musicConnection.getMetadata());
                if (isNone) {
                    // Only an empty service is prepared here, so the scene analyzeAndDo may have
                    // queued can load without starting playback.
                    musicConnection.getControls().prepare();
                }
            }

            @Override
            public void onError(CoApiError error) {
                ToastUtils.showCenterMsg("加载失败，重试一下");
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void locScene(CoMediaMetadata metadata) {
        String sceneID = getPlaySID(playerIsNone, metadata);
        int index = -1;
        try {
            index = Integer.parseInt(sceneID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLastScene == index) {
            return;
        }
        int pos = 0;
        for (int i = 0; i < mSceneData.size(); i++) {
            if (mSceneData.get(i).getId() == index) {
                mLastScene = index;
                mLazyModeView.setSelectPos(pos, false);
                break;
            } else if (mSceneData.get(i).getType() != 2) {
                pos++;
            }
        }
    }

    /**
     * Does nothing while a scene is loading. When nothing is playing, a prepared service resumes,
     * otherwise the last fetched item is played if there is one. When music is playing it is
     * paused.
     */
    public void change2PlayStatus() {
        if (isLoading) {
            return;
        }
        playToggleMusic();
        if (!musicConnection.getPlaybackState().isPlaying()) {
            if (musicConnection.getPlaybackState().isPrepared()) {
                change2Play();
            } else {
                if (coMediaItem != null) {
                    musicConnection.getControls().play(coMediaItem);
                }
            }
        } else {
            change2Pause();
        }
    }

    private void change2Play() {
        mLazyModeView.setStatusIcon(isDark ? R.mipmap.ic_radio_play_dark : R.mipmap.ic_radio_play);
        musicConnection.getControls().play();
    }

    private void change2Pause() {
        mLazyModeView.setStatusIcon(isDark ? R.mipmap.ic_radio_pause_dark : R.mipmap.ic_radio_pause);
        musicConnection.getControls().pause();
    }

    /**
     * Toggles the list between scenes and timer options, based on the view's current mode.
     */
    public void changeMode() {
        playChangeSceneMusic();
        if (mLazyModeView.isCountMode()) {
            change2Scene();
        } else {
            startTiming();
        }
    }

    private void startTiming() {
        setTimingIcon(isDark);
        setCountDownTextColor(isDark);
        initCountDownData();
    }

    /**
     * Restores the scene list. The timer icon returns to its stopped form only when no countdown
     * is running.
     */
    private void change2Scene() {
        mLazyModeView.setCountMode(false);
        mLazyModeView.change2SceneMode();
        mLazyModeView.setRadioSceneData(mSceneData);
        if (!mLazyModeView.isCounting()) {
            setStopTimingIcon(isDark);
        }
    }

    /**
     * Rebuilt on every switch into timer mode, always in the order OFF, 5, 15, 30, 60, 90, 120, so
     * position 0 is OFF; checkHasCountDown relies on that when it resets the selection.
     */
    private void initCountDownData() {
        mCountDownData.clear();
        for (int i = 0; i < 7; i++) {
            LazyScene lazyScene = new LazyScene();
            switch (i) {
                case 0:
                    lazyScene.setName("OFF");
                    lazyScene.setId(COUNT_DOWN_OFF);
                    break;
                case 1:
                    lazyScene.setName("5");
                    lazyScene.setId(COUNT_DOWN_5MIN);
                    break;
                case 2:
                    lazyScene.setName("15");
                    lazyScene.setId(COUNT_DOWN_15MIN);
                    break;
                case 3:
                    lazyScene.setName("30");
                    lazyScene.setId(COUNT_DOWN_30MIN);
                    break;
                case 4:
                    lazyScene.setName("60");
                    lazyScene.setId(COUNT_DOWN_60MIN);
                    break;
                case 5:
                    lazyScene.setName("90");
                    lazyScene.setId(COUNT_DOWN_90MIN);
                    break;
                case 6:
                    lazyScene.setName("120");
                    lazyScene.setId(COUNT_DOWN_120MIN);
                    break;
            }
            mCountDownData.add(lazyScene);
        }
        mLazyModeView.setCountMode(true);
        mLazyModeView.change2TimingMode();
        mLazyModeView.setCountDownData(mCountDownData);
    }


    /**
     * Clears pending ticks and earlier choices, then applies this one after 500 ms, so a quick run
     * of selections leaves only the last. An id that matches no case does nothing once the delay
     * ends.
     */
    public void setCountDownTime(int time) {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            switch (time) {
                case COUNT_DOWN_OFF:
                    // OFF zeroes the stored target so checkHasCountDown will not restore it, and
                    // passes -1 to tell the service to cancel.
                    mCountDownSPHelper.putLongCommit("digital.countdown.target.timestamp", 0);
                    musicConnection.getControls().countDown(-1);
                    mLazyModeView.finishCountDown();
                    mLazyModeView.refreshCountDownText("");
                    mLazyModeView.setNoCounting();
                    if (!mLazyModeView.isCounting() && !mLazyModeView.isCountMode()) {
                        setStopTimingIcon(isDark);
                    }
                    break;
                case COUNT_DOWN_5MIN:
                    // Each option shows its full time at once, and setLazyCountDownTime receives
                    // seconds; 5 minutes is 300.
                    mLazyModeView.refreshCountDownText("05:00");
                    setLazyCountDownTime(60 * 5);
                    break;
                case COUNT_DOWN_15MIN:
                    mLazyModeView.refreshCountDownText("15:00");
                    setLazyCountDownTime(60 * 15);
                    break;
                case COUNT_DOWN_30MIN:
                    mLazyModeView.refreshCountDownText("30:00");
                    setLazyCountDownTime(60 * 30);
                    break;
                case COUNT_DOWN_60MIN:
                    mLazyModeView.refreshCountDownText("01:00:00");
                    setLazyCountDownTime(60 * 60);
                    break;
                case COUNT_DOWN_90MIN:
                    mLazyModeView.refreshCountDownText("01:30:00");
                    setLazyCountDownTime(60 * 90);
                    break;
                case COUNT_DOWN_120MIN:
                    mLazyModeView.refreshCountDownText("02:00:00");
                    setLazyCountDownTime(60 * 120);
                    break;
            }
        }, 500);
    }


    /**
     * Fetches the playable id and type for a scene and plays it. onStart shows the spinner and
     * pauses until the player reports playing. onError ends loading without playing.
     */
    public void playMusicByScene(int sceneID, int type, String name) {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = CoHttp.api(LazyModeApi.class)
                .getMusicFlagByScene(sceneID).call2(mCoLifeCycle, new CoCallBack<LazyMusicFlag>() {
                    @Override
                    public void onStart() {
                        setLoadingIcon(isDark);
                        isLoading = true;
                        mLazyModeView.startLoading();
                        change2Pause();
                    }

                    @Override
                    public void onCache(LazyMusicFlag data) {

                    }

                    @Override
                    public void onSuccess(LazyMusicFlag data) {
                        // Type 2 scenes are saved under the CD key and all others under the normal
                        // key, as "sceneId:name".
                        if (type == 2) {
                            saveCDSceneData(sceneID, name);
                        } else {
                            saveNoCDSceneData(sceneID, name);
                        }
                        // The extra id "lazy:<sceneId>:<type>" is parsed back later; scene 12 of
                        // type 2 gives "lazy:12:2", where field 1 is the scene and field 2 marks a
                        // type 2 track.
                        coMediaItem = new CoMediaItem.Builder().setMediaId(data.getFunc_id()).setMediaType(data.getFunc_type()).setTitle(name).setExtraId("lazy:" + sceneID + ":" + type).build();
                        musicConnection.getControls().play(coMediaItem);
                        mLastScene = sceneID;
                    }

                    @Override
                    public void onError(CoApiError error) {
                        finishLoadingAndPlay();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same request as playMusicByScene, but it only prepares the item, shows no loading state,
     * always saves under the non-CD key and ignores errors.
     */
    public void prepareMusicByScene(int sceneID, int type, String name) {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = CoHttp.api(LazyModeApi.class)
                .getMusicFlagByScene(sceneID).call2(mCoLifeCycle, new CoCallBack<LazyMusicFlag>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCache(LazyMusicFlag data) {

                    }

                    @Override
                    public void onSuccess(LazyMusicFlag data) {
                        coMediaItem = new CoMediaItem.Builder().setMediaId(data.getFunc_id()).setMediaType(data.getFunc_type()).setTitle(name).setExtraId("lazy:" + sceneID + ":" + type).build();
                        musicConnection.getControls().prepare(coMediaItem);
                        saveNoCDSceneData(sceneID, name);
                        mLastScene = sceneID;
                    }

                    @Override
                    public void onError(CoApiError error) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Plays the scene with this id even when it is already current; an unknown id does nothing.
     */
    public void refreshSceneMusic(int sceneID) {
        for (LazyScene scene : mSceneData) {
            if (scene.getId() == sceneID) {
                playMusicByScene(sceneID, scene.getType(), scene.getName());
                break;
            }
        }
    }

    /**
     * Returns the text after the first colon of the saved CD entry, or "" when the entry has no
     * colon. A name that itself contains a colon comes back only up to that colon.
     */
    private String getCDName() {
        String name = "";
        try {
            String nameInfo = mCountDownSPHelper.getString(LAZY_SCENE_CD_DATA);
            String[] names = nameInfo.split(":");
            if (names != null) {
                if (names.length > 1) {
                    name = names[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Parses the id before the first colon of the saved CD entry; a non-numeric value is caught
     * and -1 is returned.
     */
    private int getCDScene() {
        int sceneID = -1;
        try {
            String nameInfo = mCountDownSPHelper.getString(LAZY_SCENE_CD_DATA);
            String[] names = nameInfo.split(":");
            if (names != null) {
                if (names.length > 0) {
                    sceneID = Integer.parseInt(names[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sceneID;
    }

    /**
     * When the CD flag is set and the service has content, the first type 2 entry takes the saved
     * CD scene's id and name in place of the server's values. Later type 2 entries are left as
     * they are.
     */
    private void checkResetData(List<LazyScene> data, CoMediaMetadata metadata) {
        //如果没有音乐，无需
        if (playerIsNone) {
            return;
        }
        boolean isCD = getCDStatus();
        //如果是定时状态
        if (isCD) {
            for (LazyScene scene : data) {
                if (scene.getType() == 2) {
                    try {
                        scene.setId(getCDScene());
                        scene.setName(getCDName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Picking the current scene again only toggles play and pause, and only when the pick comes
     * from the notification. Otherwise the matching scene is loaded; an unknown id does nothing.
     */
    public void loadingOrPlayMusic(int sceneID, String name, boolean isFromNotify) {
        if (mLastScene == sceneID) {
            if (isFromNotify) {
                change2PlayStatus();
            }
            return;
        }
        for (LazyScene scene : mSceneData) {
            if (scene.getId() == sceneID) {
                playMusicByScene(sceneID, scene.getType(), scene.getName());
                break;
            }
        }
    }

    private void setBackIconColor(boolean isDark) {
        // Color.parseColor reads "#AARRGGBB" here, so the dark variant is white at low alpha.
        mLazyModeView.setBackIconColor(Color.parseColor(isDark ? "#09FFFFFF" : "#4D000000"));
    }

    private void setStopLoadingIcon(boolean isDark) {
        mLazyModeView.setLoadingIcon(isDark ? R.mipmap.ic_lazy_mode_stop_refresh_dark : R.mipmap.ic_lazy_mode_stop_refresh);
    }

    private void setLoadingIcon(boolean isDark) {
        mLazyModeView.setLoadingIcon(isDark ? R.mipmap.ic_lazy_mode_refreshing_dark : R.mipmap.ic_lazy_mode_refreshing);
    }

    public void setStopTimingIcon(boolean isDark) {
        mLazyModeView.setTimingIcon(isDark ? R.mipmap.ic_lazy_mode_stop_countdown_dark : R.mipmap.ic_lazy_mode_stop_countdown);
    }

    private void setTimingIcon(boolean isDark) {
        mLazyModeView.setTimingIcon(isDark ? R.mipmap.ic_lazy_mode_counting_dark : R.mipmap.ic_lazy_mode_counting);
    }

    private void setPointAlpha(boolean isDark) {
        mLazyModeView.setPointIconAlpha(isDark ? 0.8f : 1.0f);
    }

    private void setCountDownTextColor(boolean isDark) {
        mLazyModeView.setTimingTextColor(Color.parseColor(isDark ? "#B3D66522" : "#EB5802"));
    }

    private void playChangeSceneMusic() {
    }

    public void playRefreshMusic() {
    }

    public void playCalibrationMusic() {
        // Only sets the volume of the separate player; nothing is started here.
        exoPlayer.setVolume(0.5f);
    }

    private void playToggleMusic() {
        exoPlayer.setVolume(0.3f);
    }

    /**
     * Builds an hourly slot from the device's time zone, so 14:37 gives "14:00-14:59". It sends
     * two separate "scene_recommend" events, one carrying the scene type and one carrying the
     * slot.
     */
    public void buriedPoint_scene(String intentionID) {
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hour = sdf.format(time);
        String hourStr = hour + ":" + "00" + "-" + hour + ":" + "59";
        UMFactory.staticsEventBuilder(ContextUtils.getApp(), "scene_recommend").append("scene_type", intentionID).commit();
        UMFactory.staticsEventBuilder(ContextUtils.getApp(), "scene_recommend").append("time_slot", hourStr).commit();
    }

    /**
     * OFF and unknown ids leave the count at 0 and send no event.
     */
    public void buriedPoint_CountDown(int option) {
        int count = 0;
        switch (option) {
            case COUNT_DOWN_5MIN:
                count = 5;
                break;
            case COUNT_DOWN_15MIN:
                count = 15;
                break;
            case COUNT_DOWN_30MIN:
                count = 30;
                break;
            case COUNT_DOWN_60MIN:
                count = 60;
                break;
            case COUNT_DOWN_90MIN:
                count = 90;
                break;
            case COUNT_DOWN_120MIN:
                count = 120;
                break;
        }
        if (count == 0) {
            return;
        }
        UMFactory.staticsEventBuilder(ContextUtils.getApp(), "scene_recommend").append("count_down", String.valueOf(count)).commit();
    }

    public void buriedPoint_Refresh(String position) {
        UMFactory.staticsEventBuilder(ContextUtils.getApp(), "scene_recommend").append("refresh", position).commit();
    }

    /**
     * Takes seconds. The view and tick messages use seconds, while the service receives
     * milliseconds. The first tick is sent after 800 ms, with now as its start time.
     */
    private void setLazyCountDownTime(int time) {
        mLazyModeView.startCountDown(time);
        musicConnection.getControls().countDown(time * 1000L);
        Message message = Message.obtain();
        message.what = COUNT_DOWN;
        message.arg1 = time;
        message.obj = System.currentTimeMillis();
        mHandler.sendMessageDelayed(message, 800);
    }

    public void connect() {
        if (musicConnection != null) {
            musicConnection.connect();
        }
    }

    /**
     * Stops and frees the separate player and drops pending messages on both handlers, so no tick
     * or hide runs after this. It then unregisters the callback and disconnects.
     */
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        mHandler.removeCallbacksAndMessages(null);
        mHideHandler.removeCallbacksAndMessages(null);
        if (musicConnection != null) {
            musicConnection.removeCallback(callback);
            musicConnection.disConnect();
        }
    }

    public void checkHasCountDown() {
        mCountDownSPHelper = new SPHelper("digital_config");
        // If the same nonzero end time is already being shown, the running tick chain is left
        // alone.
        if (mLastTargetTimeStamp != 0 && mLastTargetTimeStamp == mCountDownSPHelper.getLong("digital.countdown.target.timestamp")) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        long target = mCountDownSPHelper.getLong("digital.countdown.target.timestamp");
        // Remaining whole seconds, rounded; 89,600 ms left gives 89.6, which rounds to 90. A
        // stored value of 0 gives a large negative result and takes the else branch.
        int distanceTime = Math.round((target - System.currentTimeMillis()) / 1000f);
        // While time remains, the end time is remembered, the view's dial and icons are restored,
        // and a first tick is sent at once, with now as the start time.
        if (distanceTime > 0) {
            mLastTargetTimeStamp = mCountDownSPHelper.getLong("digital.countdown.target.timestamp");
            mLazyModeView.startCountDown(distanceTime);
            mLazyModeView.setCurrentRotateAngle(distanceTime * 1000L);
            setCountDownTextColor(isDark);
            setTimingIcon(isDark);
            Message message = Message.obtain();
            message.what = COUNT_DOWN;
            message.arg1 = distanceTime;
            message.obj = System.currentTimeMillis();
            mHandler.sendMessage(message);
        } else {
            // An expired countdown is cleaned up only if one was shown earlier. The service timer
            // is cancelled, the selection goes back to OFF when the options exist, and the view is
            // cleared.
            if (mLastTargetTimeStamp != 0) {
                mHandler.removeCallbacksAndMessages(null);
                musicConnection.getControls().countDown(-1);
                if (mCountDownData.size() > 0) {
                    mLazyModeView.setTimingLayoutPos(0);
                }
                mLazyModeView.finishCountDown();
                mLazyModeView.refreshCountDownText("");
                mLazyModeView.setNoCounting();
                if (!mLazyModeView.isCounting() && !mLazyModeView.isCountMode()) {
                    setStopTimingIcon(isDark);
                }
            }
        }
    }

    /**
     * Both branches show the play icon; the spinner is stopped only when a load was in progress.
     */
    private void finishLoadingAndPlay() {
        if (isLoading) {
            setStopLoadingIcon(isDark);
            mLazyModeView.finishLoading();
            isLoading = false;
            mLazyModeView.setStatusIcon(isDark ? R.mipmap.ic_radio_play_dark : R.mipmap.ic_radio_play);
        } else {
            mLazyModeView.setStatusIcon(isDark ? R.mipmap.ic_radio_play_dark : R.mipmap.ic_radio_play);
        }
    }

    /**
     * With the CD flag set, the id comes from field 1 of the metadata's "lazy:<sceneId>:<type>"
     * extra id and needs all three fields. Otherwise it is the first field of the saved non-CD
     * entry. If neither applies, "-1" is returned.
     */
    private String getPlaySID(boolean isPlayerNone, CoMediaMetadata coMediaMetadata) {
        boolean isCD = getCDStatus();
        String sceneID = "-1";
        if (isCD) {
            try {
                // extraId format: lazy:<sceneId>:<type>
                String[] infos = coMediaMetadata.getExtraId().split(":");
                if (infos != null && infos.length > 2) {
                    sceneID = infos[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String[] sceneInfo = mCountDownSPHelper.getString(LAZY_SCENE_DATA).split(":");
            if (sceneInfo.length > 0) {
                sceneID = sceneInfo[0];
            }
        }
        return sceneID;
    }

    /**
     * True only when field 2 of the extra id is "2", which is how playMusicByScene and
     * prepareMusicByScene tag type 2 scenes. Parse errors are caught and yield false.
     */
    private boolean isCDMusic(CoMediaMetadata metadata) {
        boolean isCD = false;
        try {
            String[] infos = metadata.getExtraId().split(":");
            if (infos != null && infos.length > 2) {
                isCD = infos[2].equals("2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCD;
    }

    /**
     * Picks a branch in this order: a scene passed in from outside wins. Otherwise, when the
     * service had content and the CD flag is set, a type 2 current track gives SHOW_BY_CD_DATA and
     * any other gives LAST_CD_BACK. In every remaining case an unknown musicServiceID gives INIT
     * and a known one gives the default.
     */
    private void analyzeAndDo(List<LazyScene> data, CoMediaMetadata metadata) {
        int type = SCENE_TYPE_SHOW_BY_SERVICE_DATA;
        if (outSideSceneID != -1) {
            type = SCENE_TYPE_OUTSIDE_ID;
        } else {
            if (!playerIsNone) {
                boolean isCD = getCDStatus();
                if (isCD) {
                    type = isCDMusic(metadata) ? SCENE_TYPE_SHOW_BY_CD_DATA : SCENE_TYPE_LAST_CD_BACK;
                } else {
                    if (musicServiceID == -1) {
                        type = SCENE_TYPE_INIT;
                    }
                }
            } else {
                if (musicServiceID == -1) {
                    type = SCENE_TYPE_INIT;
                }
            }

        }
        // pos counts only entries whose type is not 2, so it is the index among those entries. For
        // [A type 1, B type 2, C type 1], selecting C gives pos 1.
        int pos = 0;
        switch (type) {
            case SCENE_TYPE_LAST_CD_BACK:
                if (musicConnection.getPlaybackState().isPlaying()) {
                    mLazyModeView.setStatusIcon(isDark ? R.mipmap.ic_radio_play_dark : R.mipmap.ic_radio_play);
                }
                // A zero duration from the service means no countdown is running, so the stored
                // end time is cleared and checkHasCountDown will not restore it.
                if (musicConnection.getCounDownData().getDuration() == 0) {
                    mCountDownSPHelper.putLongCommit("digital.countdown.target.timestamp", 0);
                }
                for (int i = 0; i < data.size(); i++) {
                    // With no known scene, the first entry that is not type 2 is adopted and
                    // matched by the check just after it.
                    if (musicServiceID == -1) {
                        if (data.get(i).getType() != 2) {
                            musicServiceID = data.get(i).getId();
                        }
                    }
                    if (data.get(i).getId() == musicServiceID) {
                        mLazyModeView.setSelectPos(pos, false);
                        mLazyModeView.showCDLayout();
                        mLastScene = musicServiceID;
                        // Queues the chosen scene without playing it, only when the service is
                        // empty.
                        if (musicConnection.getPlaybackState().getState() == CoPlaybackState.STATE_NONE) {
                            prepareMusicByScene(musicServiceID, data.get(i).getType(), data.get(i).getName());
                        }
                        break;
                    } else if (data.get(i).getType() != 2) {
                        pos++;
                    }
                }
                break;
            case SCENE_TYPE_OUTSIDE_ID:
                // Shows the CD layout when the flag is set, then selects and plays the scene
                // passed in. An id missing from the list selects and plays nothing.
                boolean isCD = getCDStatus();
                if (isCD) {
                    mLazyModeView.showCDLayout();
                }
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == outSideSceneID) {
                        mLazyModeView.setSelectPos(pos, true);
                        playMusicByScene(outSideSceneID, data.get(i).getType(), data.get(i).getName());
                        break;
                    } else if (data.get(i).getType() != 2) {
                        pos++;
                    }
                }
                break;
            case SCENE_TYPE_SHOW_BY_SERVICE_DATA:
                if (musicConnection.getPlaybackState().isPlaying()) {
                    mLazyModeView.setStatusIcon(isDark ? R.mipmap.ic_radio_play_dark : R.mipmap.ic_radio_play);
                }
                if (musicConnection.getCounDownData().getDuration() == 0) {
                    mCountDownSPHelper.putLongCommit("digital.countdown.target.timestamp", 0);
                }
                // Same test as isCDMusic. The result is passed to setSelectPos along with the
                // position.
                boolean isCDMu = false;
                try {
                    String[] infos = metadata.getExtraId().split(":");
                    if (infos != null && infos.length > 2) {
                        isCDMu = infos[2].equals("2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == musicServiceID) {
                        // The scene is marked current only while music plays, so a paused restore
                        // still loads it when it is first picked.
                        if (musicConnection.getPlaybackState().isPlaying()) {
                            mLastScene = musicServiceID;
                        }
                        mLazyModeView.setSelectPos(pos, isCDMu);
                        break;
                    } else if (data.get(i).getType() != 2) {
                        pos++;
                    }
                }
                break;
            case SCENE_TYPE_SHOW_BY_CD_DATA:
                if (musicConnection.getPlaybackState().isPlaying()) {
                    mLazyModeView.setStatusIcon(isDark ? R.mipmap.ic_radio_play_dark : R.mipmap.ic_radio_play);
                }
                if (musicConnection.getCounDownData().getDuration() == 0) {
                    mCountDownSPHelper.putLongCommit("digital.countdown.target.timestamp", 0);
                }
                // The current scene becomes the saved CD scene's id, or -1 if that entry cannot be
                // parsed.
                mLastScene = getCDScene();
                mLazyModeView.setSelectPos(8, false);
                break;
        }
    }

    /**
     * Saved as "sceneId:name"; getPlaySID reads the id back from before the first colon.
     */
    private void saveNoCDSceneData(int sceneID, String sceneName) {
        String sceneInfo = sceneID + ":" + sceneName;
        mCountDownSPHelper.putStringCommit(LAZY_SCENE_DATA, sceneInfo);
    }

    private void saveCDSceneData(int sceneID, String sceneName) {
        String sceneInfo = sceneID + ":" + sceneName;
        mCountDownSPHelper.putStringCommit(LAZY_SCENE_CD_DATA, sceneInfo);
    }

    /**
     * Public so callers can set the flag that getPlaySID, checkResetData and analyzeAndDo branch
     * on; the constructor resets it when the service is empty.
     */
    public void saveCDStatus(boolean isCD) {
        mCountDownSPHelper.putBolCommit(LAZY_SCENE_CD_STATUS, isCD);
    }

    /**
     * Reads false when the flag has never been saved.
     */
    private boolean getCDStatus() {
        return mCountDownSPHelper.getBol(LAZY_SCENE_CD_STATUS, false);
    }

}
