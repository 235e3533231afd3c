/*
 * Plays a set of audition tracks together. initAuditionPlayers queues one download per bean with
 * AuditionDownloader. Each finished download is recorded as a secret/path pair and becomes its own
 * looping SimpleExoPlayer, with its volume taken from the matching bean. All players share one
 * play flag and one progress clock, run by a main-looper Handler that polls every 50 ms, reports
 * progress and duration to the single listener, and pauses everything once the clock reaches the
 * duration. The listener must be set before downloads finish, because completions that arrive
 * while it is null are dropped.
 */
package com.priteza.audition;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.fenroren.commonlib.bean.AuditionBean;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ContextUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.zentador.libcomusic.common.GvrAudioProcessor;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.priteza.exoplayer.AitripDataSourceFactory;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownLoadModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 试听管理类
 */
public class AuditionManager {

    /**
     * Lazily created by getInstance and never replaced afterwards.
     */
    private static AuditionManager mAuditionManager;

    /**
     * Whether a newly built player starts at once: initAuditionPlayers sets it true and
     * resetAuditionPlayers sets it false.
     */
    private boolean isPlay = false;
    /**
     * When true, the reported duration is pinned to 30 000 ms whenever any player's real duration
     * is longer.
     */
    private boolean isNoise = false;

    private OnMusicPlayListener mOnMusicPlayListener;

    private List<AuditionBean> currentAuditionBeans = new ArrayList<>();

    /**
     * One tick chain using message 1: every path that starts it first removes pending messages, so
     * only one chain runs at a time.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (mOnMusicPlayListener == null)
                return;

            // Largest position across all players for this tick; it stays 0 when the list is
            // empty.
            long tempProgress = 0;

            for (SimpleExoPlayer simpleExoPlayer : mSimpleExoPlayers) {
                // With isNoise and a 600 000 ms track, the first tick sets mDuration to 30 000,
                // and every later tick sets it to 30 000 again. Without isNoise it grows to the
                // longest known duration.
                if (mDuration < simpleExoPlayer.getDuration()) {
                    if (isNoise) {
                        mDuration = 30 * 1000;
                    } else {
                        mDuration = simpleExoPlayer.getDuration();
                    }
                }

                if (tempProgress < simpleExoPlayer.getCurrentPosition()) {
                    tempProgress = simpleExoPlayer.getCurrentPosition();
                }
            }

            // The clock moves at least 50 ms per tick even if the players report less, for example
            // while buffering at position 0: 0, 50, 100. Because the sources loop, positions fall
            // back after each repeat, and the max keeps the clock from going backwards.
            mProgress = Math.max(tempProgress, mProgress + 50);

            mOnMusicPlayListener.onMusicProgress(mProgress, mDuration);

            // mDuration > 0 stops the end test from firing before any duration is known: with
            // mDuration 0 and progress 50, the chain keeps ticking.
            if (mProgress >= mDuration && mDuration > 0) {
                mProgress = 0;
                mDuration = 0;
                if (mOnMusicPlayListener != null) {
                    mOnMusicPlayListener.onMusicState(PLAY_STATUS_END);
                    // The players are paused, not released, so play() can resume them. The clock
                    // itself was reset to 0 just above.
                    for (SimpleExoPlayer simpleExoPlayer : mSimpleExoPlayers) {
                        if (simpleExoPlayer != null) {
                            simpleExoPlayer.setPlayWhenReady(false);
                        }
                    }
                }
            } else {
                // Re-arms the next tick; only the end branch lets the chain stop by itself.
                sendEmptyMessageDelayed(1, 50);
            }
        }
    };

    /**
     * Both in milliseconds; they are cleared on end and in initAuditionPlayers, and only the tick
     * handler advances them.
     */
    private long mProgress = 0;
    private long mDuration = 0;

    /**
     * Status codes passed to OnMusicPlayListener.onMusicState.
     */
    public static final int PLAY_STATUS_PAUSE = 1001;
    public static final int PLAY_STATUS_PLAYING = 1002;
    public static final int PLAY_STATUS_DOWNING = 1003;
    public static final int PLAY_STATUS_END = 1004;
    public static final int PLAY_STATUS_LOADING_ERROR = 1005;
    public static final int PLAY_STATUS_RELOAD = 1006;

    /**
     * Source-only marker on the onMusicState parameter; it is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayState {
    }

    //分别存秘钥和地址
    private List<String> secrets = new ArrayList<>();
    /**
     * Parallel to secrets: index i of each list describes the same finished download, and
     * resetAuditionPlayers rebuilds players from these pairs.
     */
    private List<String> paths = new ArrayList<>();

    /**
     * Starts true, and addPlayer sets it false. While it is true, change2PauseOrPlay does nothing.
     */
    private boolean isLoading = true;

    /**
     * Double-checked creation: the class lock is only taken while the instance is still null.
     */
    public static AuditionManager getInstance() {

        if (mAuditionManager == null) {
            synchronized (AuditionManager.class) {
                if (mAuditionManager == null) {
                    mAuditionManager = new AuditionManager();
                }
            }
        }
        return mAuditionManager;
    }

    private AuditionManager() {
        // The listener is also kept in a field so initAuditionPlayers can register it again after
        // load has put another listener on the shared downloader.
        AuditionDownloader.getInstance().setOnDownCompleteListener(mDownCompleteListener = new AuditionDownloader.OnDownCompleteListener() {
            @Override
            public void completeTask(String secret, String fileName) {
                // A completion with no listener is neither recorded nor played, so
                // resetAuditionPlayers will not rebuild it either.
                if (mOnMusicPlayListener == null) {
                    return;
                }
                secrets.add(secret);
                paths.add(fileName);

                addPlayer(secret, fileName);
            }

            @Override
            public void taskError(String secret) {
                if (mOnMusicPlayListener != null) {
                    mOnMusicPlayListener.onMusicState(PLAY_STATUS_LOADING_ERROR);
                }
            }
        });
    }

    /**
     * Copy-on-write, so the tick handler's for-each loops can run while players are added or the
     * list is cleared.
     */
    private CopyOnWriteArrayList<SimpleExoPlayer> mSimpleExoPlayers = new CopyOnWriteArrayList<>();

    /**
     * Builds, prepares and registers one player for a finished download; its play state follows
     * isPlay.
     */
    private void addPlayer(String secret, String fileName) {
        isLoading = false;

        // The key and IV are derived from the secret's bytes and handed to the data source factory
        // that reads the file.
        String key1 = XinChaoMusicHelper.getBase().GetKey(secret.getBytes());
        String iv1 = XinChaoMusicHelper.getBase().Getiv(secret.getBytes());

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(XinChaoMusicHelper.getContext()).build();
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        DataSource.Factory dataSourceFactory =
                new AitripDataSourceFactory(XinChaoMusicHelper.getContext(),
                        Util.getUserAgent(XinChaoMusicHelper.getContext(), ""),
                        bandwidthMeter,
                        key1,
                        iv1);

        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(fileName)));
        // The track repeats without end, so playback never ends from the player's side; the tick
        // handler's clock decides when playback is over.
        LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);

        TrackSelector trackSelector = new DefaultTrackSelector(XinChaoMusicHelper.getContext());

        // On API 19 and up, audio output goes through a DefaultAudioSink with a GvrAudioProcessor;
        // older versions use the default sink.
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(XinChaoMusicHelper.getContext()) {
            @Override
            protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return new DefaultAudioSink.Builder().setAudioProcessors(new AudioProcessor[]{new GvrAudioProcessor()}).build();
                } else {
                    return super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams, enableOffload);
                }
            }
        };
        SimpleExoPlayer simpleExoPlayer = new SimpleExoPlayer.Builder(XinChaoMusicHelper.getContext(), defaultRenderersFactory).setTrackSelector(trackSelector).build();
        simpleExoPlayer.prepare(loopingMediaSource);
        simpleExoPlayer.setPlayWhenReady(isPlay);

        // The false argument means ExoPlayer does not manage audio focus, so several players can
        // sound at once without one taking focus from another.
        simpleExoPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build(), false);

        // The volume comes from the bean whose secret matches, or 1.0 if none matches.
        simpleExoPlayer.setVolume(getVol(secret));

        mSimpleExoPlayers.add(simpleExoPlayer);

        // A player that arrives during playback announces PLAYING and restarts the tick chain.
        // Removing pending messages first keeps a single chain.
        if (isPlay) {
            mOnMusicPlayListener.onMusicState(PLAY_STATUS_PLAYING);
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(1);
        }
    }

    private AuditionDownloader.OnDownCompleteListener mDownCompleteListener;

    /**
     * Reused for each initAuditionPlayers call; it is cleared before being filled again.
     */
    private List<DownLoadModel> downLoadModels = new ArrayList<>();

    /**
     * Downloads the tracks for a caller that plays them itself: each finished download is reported
     * to the listener (secret, file) until the manager's own players take the downloader back.
     */
    public static void load(List<AuditionBean> auditionBeanList, AuditionDownloader.OnDownCompleteListener listener) {
        AuditionManager manager = getInstance();
        List<DownLoadModel> models = new ArrayList<>();
        for (AuditionBean bean : auditionBeanList) {
            DownLoadModel downLoadModel = new DownLoadModel();
            downLoadModel.setUrl(bean.getMusic_final());
            // Uses the same path rule as initAuditionPlayers, so a given URL and secret always map
            // to the same local file.
            downLoadModel.setFileName(manager.getAuditionPath(bean.getMusic_final(), bean.getMusic_secret()));
            downLoadModel.setSecret(bean.getMusic_secret());
            models.add(downLoadModel);
        }
        // Replaces the manager's own listener on the shared downloader. The manager gets no
        // completions until initAuditionPlayers registers its listener again.
        AuditionDownloader.getInstance().setOnDownCompleteListener(listener);
        AuditionDownloader.getInstance().addDownload(models);
    }

    /**
     * Order matters: old players are released and the clock and recorded pairs are cleared before
     * new downloads are queued, so secrets and paths only describe this set.
     */
    public void initAuditionPlayers(List<AuditionBean> auditionBeanList, boolean isNoise) {
        this.isNoise = isNoise;
        releasePlayers();
        // Kept by reference; getVol reads it when each player is built.
        currentAuditionBeans = auditionBeanList;
        mDuration = 0;
        mProgress = 0;
        downLoadModels.clear();
        secrets.clear();
        paths.clear();
        for (int i = 0; i < auditionBeanList.size(); i++) {
            //开始下载音频并保存在本地
            DownLoadModel downLoadModel = new DownLoadModel();
            downLoadModel.setUrl(auditionBeanList.get(i).getMusic_final());
            downLoadModel.setFileName(getAuditionPath(auditionBeanList.get(i).getMusic_final(), auditionBeanList.get(i).getMusic_secret()));
            downLoadModel.setSecret(auditionBeanList.get(i).getMusic_secret());
            downLoadModels.add(downLoadModel);
        }

        // Takes the downloader back from any listener that load installed.
        AuditionDownloader.getInstance().setOnDownCompleteListener(mDownCompleteListener);
        AuditionDownloader.getInstance().addDownload(downLoadModels);

        if (mOnMusicPlayListener != null) {
            mOnMusicPlayListener.onMusicState(PLAY_STATUS_DOWNING);
        }
        // Players built after this point start playing as soon as they are ready.
        isPlay = true;
    }

    /**
     * Rebuilds every recorded player from the start in a paused state: isPlay is cleared first, so
     * addPlayer neither starts playback nor restarts the tick chain.
     */
    public void resetAuditionPlayers() {
        isPlay = false;
        for (SimpleExoPlayer simpleExoPlayer : mSimpleExoPlayers) {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
            }
            mSimpleExoPlayers.clear();
        }

        for (int i = 0; i < secrets.size(); i++) {
            addPlayer(secrets.get(i), paths.get(i));
        }
    }

    public boolean hasPlayer() {
        if(this.mSimpleExoPlayers == null) return false;
        return this.mSimpleExoPlayers.size() > 0;
    }

    /**
     * Pauses if any player has playWhenReady set, otherwise plays; it is ignored until the first
     * player exists.
     */
    public void change2PauseOrPlay() {
        if (isLoading) {
            return;
        }

        boolean isPlaying = false;
        for (SimpleExoPlayer simpleExoPlayer : mSimpleExoPlayers) {
            if (simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady()) {
                isPlaying = true;
            }
        }

        if (isPlaying) {
            pause();
        } else {
            play();
        }
    }

    /**
     * 开始播放
     */
    public void play() {
        // The listener gets PLAYING once per player, and not at all when the list is empty.
        for (SimpleExoPlayer simpleExoPlayer : mSimpleExoPlayers) {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.setPlayWhenReady(true);
                mOnMusicPlayListener.onMusicState(PLAY_STATUS_PLAYING);
            }
        }
        // The tick chain restarts from the current mProgress, so progress continues from where it
        // was paused.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 暂停
     */
    public void pause() {
        for (SimpleExoPlayer simpleExoPlayer : mSimpleExoPlayers) {
            if (simpleExoPlayer != null) {
                simpleExoPlayer.setPlayWhenReady(false);
                mOnMusicPlayListener.onMusicState(PLAY_STATUS_PAUSE);
            }
        }
        // Stopping the ticks freezes mProgress, which play() then continues from.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 释放资源
     */
    public void release() {
        releasePlayers();
        mHandler.removeCallbacksAndMessages(null);
        // With the listener gone, later download completions are dropped and ticks return at once.
        // The recorded secrets and paths remain.
        mOnMusicPlayListener = null;
    }

    /** Stops and releases every player and empties the list. */
    private void releasePlayers() {
        for (int i = 0; i < mSimpleExoPlayers.size(); i++) {
            if (mSimpleExoPlayers.get(i) != null) {
                mSimpleExoPlayers.get(i).stop();
                mSimpleExoPlayers.get(i).release();
            }
        }
        mSimpleExoPlayers.clear();
    }

    private String getAuditionPath(String fileUrl, String secret) {
        // With a secret the file is <external files>/tinysleep/audition/v1_<name>.zenvitor.
        // Without a secret the suffix is dropped.
        return ContextUtils.getApp().getExternalFilesDir(null).getPath() + "/tinysleep/audition/"
                + "v1" + "_"
                + CommonUtils.url2FileName(fileUrl)
                + (TextUtils.isEmpty(secret) ? "" : ".zenvitor");
    }

    public List<AuditionBean> getCurrentAuditionBeans() {
        return currentAuditionBeans;
    }

    public void setOnMusicPlayListener(OnMusicPlayListener listener) {
        mOnMusicPlayListener = listener;
    }

    /**
     * Matches the secret case-insensitively against each bean's secret and uses the first hit. It
     * returns 1.0 when the list is null or nothing matches.
     */
    public float getVol(String secret) {
        if (currentAuditionBeans == null) {
            return 1.0f;
        }
        for (AuditionBean bean : currentAuditionBeans) {
            if (secret.equalsIgnoreCase(bean.getMusic_secret())) {
                return bean.getVol();
            }
        }
        return 1.0f;
    }

    /**
     * onMusicState receives one of the PLAY_STATUS_* codes; onMusicProgress receives milliseconds
     * on every 50 ms tick.
     */
    public interface OnMusicPlayListener {
        void onMusicState(@PlayState int playStatus);

        void onMusicProgress(long progress, long duration);
    }
}
