/*
 * An ExoPlayer subclass that listens to its own events, keeps two simplified playback states and
 * loads AudioBean tracks in one of two ways. Beans with funcType 2 or 5 stream in a loop, either
 * from app assets or through a data source that decrypts with a derived key and IV. All other
 * beans first have a whole file AES-decrypted to disk on a worker thread, and the decrypted path
 * is then played on the main thread, but only if that bean is still current. mState records play,
 * pause and completion. mState2 also marks prepare and seek and acts as the gate that makes
 * onComplete fire once per end. Completion and errors go to an optional listener, tagged with the
 * playerId given at construction.
 */
package com.priteza.libmusic.component;

import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.priteza.OttoChildProcess;
import com.priteza.exoplayer.AitripDataSourceFactory;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.events.AudioStartEvent;
import com.priteza.libmusic.model.AudioBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class CustomMediaPlayer extends SimpleExoPlayer implements Player.Listener {

    /**
     * Set only by setPlayWhenReady and by STATE_ENDED; prepare and seek leave it unchanged.
     * getState and isComplete read this field, not mState2.
     */
    private Status mState = Status.IDEL;
    /**
     * Once this is COMPLETED, setPlayWhenReady leaves it unchanged. Only prepare, seek or
     * setmState2 clear it, which is how repeated STATE_ENDED reports are kept from calling
     * onComplete again.
     */
    private Status mState2 = Status.IDEL;
    private static final ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    /**
     * Built at class initialisation from the helper's context, so that context must already be
     * available before this class is first used.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(XinChaoMusicHelper.getContext()).build();
    private int playerId;
    private OnCompletionOrErrorListener onCompletionOrErrorListener;
    /**
     * Holds the beans whose files are being decrypted. It is synchronized because the main thread
     * adds entries while worker threads remove them. Membership uses AudioBean.equals.
     */
    private List<AudioBean> audioDecryptList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because decrypt threads compare against it after loadMusic has changed it on
     * another thread.
     */
    private volatile AudioBean currentAudioBean;

    protected CustomMediaPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector,
                                LoadControl loadControl, int playerId) {
        super(new SimpleExoPlayer.Builder(XinChaoMusicHelper.getContext(), renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl));
        mState = Status.IDEL;
        this.playerId = playerId;
        // Registers the player as its own listener, which is how the state callbacks below receive
        // its events.
        super.addListener(this);
    }

    public void setOnCompletionOrErrorListener(OnCompletionOrErrorListener onCompletionOrErrorListener) {
        this.onCompletionOrErrorListener = onCompletionOrErrorListener;
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        super.prepare(mediaSource);
        mState2 = Status.PREPARE;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        super.setPlayWhenReady(playWhenReady);
        // Example: after an end, setPlayWhenReady(false) sets mState to PAUSED but leaves mState2
        // at COMPLETED.
        mState = playWhenReady ? Status.STARTED : Status.PAUSED;
        if (mState2 != Status.COMPLETED) {
            mState2 = playWhenReady ? Status.STARTED : Status.PAUSED;
        }
    }

    public void setmState2(Status mState2) {
        this.mState2 = mState2;
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs, int seekCommand, boolean isRepeatingCurrentItem) {
        super.seekTo(mediaItemIndex, positionMs, seekCommand, isRepeatingCurrentItem);
        // Resetting to PREPARE lets the next end of playback fire onComplete again.
        mState2 = Status.PREPARE;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Reacts only to STATE_ENDED. The first report sets mState2 to COMPLETED and notifies the
        // listener, and any later report before a reset returns early.
        if (playbackState == Player.STATE_ENDED) {
            mState = Status.COMPLETED;
            if (mState2 == Status.COMPLETED) {
                return;
            }
            mState2 = Status.COMPLETED;
            if (onCompletionOrErrorListener != null)
                onCompletionOrErrorListener.onComplete(playerId);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Forwarded on every error with no state change, and dropped when no listener is set.
        if (onCompletionOrErrorListener != null)
            onCompletionOrErrorListener.onError(error);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    /**
     * Decrypts the whole source with AES/CBC/PKCS5Padding in 1024-byte chunks and first deletes
     * any existing output. It throws NullPointerException if the source is missing. The key must
     * be a valid AES length (16, 24 or 32 bytes) and the IV 16 bytes, or cipher.init throws.
     */
    public static void decryptFile(byte[] rawKey, byte[] ivByte, File fileFormURL, File toFile) throws Exception {
        //1.检测文件
        if (!fileFormURL.exists()) {
            throw new NullPointerException("文件不存在");
        }
        if (toFile.exists()) {
            toFile.delete();
        }
        //2.加密key转换
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(ivByte);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
        //3.解密操作
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        //4.io流处理
        byte[] buffer = new byte[1024];
        // cos is closed first at the end of the try: that runs the cipher's final step and writes
        // the last block; it also closes os.
        try (InputStream is = new FileInputStream(fileFormURL);
             OutputStream os = new FileOutputStream(toFile);
             CipherOutputStream cos = new CipherOutputStream(os, cipher)) {
            int count;
            while ((count = is.read(buffer)) != -1) {
                cos.write(buffer, 0, count);
            }
        }
    }

    public int getAudioDecryptListSize() {
        return audioDecryptList.size();
    }

    private void decryptFileAndPlay(AudioBean audioBean, byte[] rawKey, byte[] ivByte, File fileFormURL,
                                    File toFile, boolean isPlay) {
        // Skips a bean that is already being decrypted, and refuses new work while more than four
        // jobs run. Example: with five entries in the list, a sixth request returns without
        // starting a thread.
        if (audioDecryptList.contains(audioBean))
            return;
        if (audioDecryptList.size() > 4)
            return;
        audioDecryptList.add(audioBean);
        new MyDecryptTread(audioBean, rawKey, ivByte, fileFormURL, toFile, isPlay).start();
    }

    /**
     * Plays an already decrypted file once, without looping, through the shared bandwidth meter
     * and extractors.
     */
    private void playSingle(AudioBean audioBean, boolean isPlay) {
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(XinChaoMusicHelper.
                getContext(),
                Util.getUserAgent(XinChaoMusicHelper.getContext(), ""), bandwidthMeter);
        MediaSource extractorMediaSource = new ProgressiveMediaSource.Factory(
                defaultDataSourceFactory,
                extractorsFactory
        ).createMediaSource(MediaItem.fromUri(Uri.parse(audioBean.mDecryptionPath)));
        // stop is called first unless mState is COMPLETED.
        if (!isComplete())
            stop();
        prepare(extractorMediaSource);
        // MusicService.defaultPlay is used up by one load. If it is false with isPlay true, the
        // track loads paused and the flag is set back to true for the next load.
        setPlayWhenReady(isPlay && MusicService.defaultPlay);
        MusicService.defaultPlay = true;
        if (getPlayWhenReady()) {
            OttoChildProcess.getInstance().post(new AudioStartEvent());
        }
    }

    public void loadMusic(AudioBean audioBean) {
        loadMusic(audioBean, 1);
    }

    public void loadMusic(AudioBean audioBean, int index) {
        loadMusic(audioBean, index, true);
    }

    /**
     *加载音频
     */
    public void loadMusic(final AudioBean audioBeanArg, int index, boolean isPlay) {
        // With index 1, 2 or 3, if the matching id equals the current bean's and the play flag
        // already matches, only the bean and the start event are refreshed and nothing reloads.
        // Any other index always reloads.
        if (currentAudioBean != null) {
            switch (index) {
                case 1:
                    if (audioBeanArg.getId() == currentAudioBean.getId() && isPlay == getPlayWhenReady()) {
                        currentAudioBean = audioBeanArg;
                        OttoChildProcess.getInstance().post(new AudioStartEvent());
                        return;
                    }
                    break;
                case 2:
                    if (audioBeanArg.getId2() == currentAudioBean.getId2() && isPlay == getPlayWhenReady()) {
                        currentAudioBean = audioBeanArg;
                        OttoChildProcess.getInstance().post(new AudioStartEvent());
                        return;
                    }
                    break;
                case 3:
                    if (audioBeanArg.getId3() == currentAudioBean.getId3() && isPlay == getPlayWhenReady()) {
                        currentAudioBean = audioBeanArg;
                        OttoChildProcess.getInstance().post(new AudioStartEvent());
                        return;
                    }
                    break;
                default:break;
            }
        }
        currentAudioBean = audioBeanArg;
        // Derived from secret1 by default. The streaming branch replaces these for index 2 or 3,
        // but the file branch always uses secret1 and mPath.
        String keyEncode = XinChaoMusicHelper.getBase().GetKey(currentAudioBean.secret1.getBytes());
        String ivEncode = XinChaoMusicHelper.getBase().Getiv(currentAudioBean.secret1.getBytes());
        if (currentAudioBean.funcType == 2 || currentAudioBean.funcType == 5) {
            String path = currentAudioBean.mPath;
            if (index == 1) {
                keyEncode = XinChaoMusicHelper.getBase().GetKey(currentAudioBean.secret1.getBytes());
                ivEncode = XinChaoMusicHelper.getBase().Getiv(currentAudioBean.secret1.getBytes());
                path = currentAudioBean.mPath;
            } else if (index == 2) {
                keyEncode = XinChaoMusicHelper.getBase().GetKey(currentAudioBean.secret2.getBytes());
                ivEncode = XinChaoMusicHelper.getBase().Getiv(currentAudioBean.secret2.getBytes());
                path = currentAudioBean.mPath2;
            } else if (index == 3) {
                keyEncode = XinChaoMusicHelper.getBase().GetKey(currentAudioBean.secret3.getBytes());
                ivEncode = XinChaoMusicHelper.getBase().Getiv(currentAudioBean.secret3.getBytes());
                path = currentAudioBean.mPath3;
            }
            MediaSource mediaSource;
            // Paths starting with "bgm" are read from the app's assets under audio/ without the
            // key and IV. Any other path goes through AitripDataSourceFactory with them.
            if (path.startsWith("bgm")) {
                DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(XinChaoMusicHelper.getContext()).build();
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(XinChaoMusicHelper.
                        getContext(),
                        Util.getUserAgent(XinChaoMusicHelper.getContext(), ""), defaultBandwidthMeter);
                DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
                mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory, defaultExtractorsFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse("asset:///audio/" + path)));
            } else {
                AitripDataSourceFactory aitripDataSourceFactory = new
                        AitripDataSourceFactory(XinChaoMusicHelper.getContext(), Util.getUserAgent(XinChaoMusicHelper.
                        getContext(), ""),
                        bandwidthMeter, keyEncode, ivEncode);
                mediaSource = new ProgressiveMediaSource.Factory(aitripDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(path)));
            }
            // The looping source repeats without end, so this path does not normally reach
            // STATE_ENDED and onComplete.
            LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
            // Unlike playSingle, this stops the player whatever its state before preparing.
            stop();
            prepare(loopingMediaSource);
            setPlayWhenReady(isPlay);
            // Passing false means ExoPlayer does not request or react to audio focus itself.
            setAudioAttributes(new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(), false);
            if (getPlayWhenReady()) {
                OttoChildProcess.getInstance().post(new AudioStartEvent());
            }
        } else {
            // The key and IV strings are turned into bytes with the platform default charset
            // before being used as AES key material.
            decryptFileAndPlay(
                    currentAudioBean,
                    keyEncode.getBytes(),
                    ivEncode.getBytes(),
                    new File(currentAudioBean.mPath), new File(currentAudioBean.mDecryptionPath), isPlay
            );
        }
    }

    private class MyDecryptTread extends Thread {

        private AudioBean audioBean;
        private byte[] rawKey;
        private byte[] ivByte;
        private File fromFile;
        private File toFile;
        private boolean isPlay;

        public MyDecryptTread(AudioBean audioBean, byte[] rawKey, byte[] ivByte, File fileFormURL,
                              File toFile, boolean isPlay) {
            this.audioBean = audioBean;
            this.rawKey = rawKey;
            this.ivByte = ivByte;
            this.fromFile = fileFormURL;
            this.toFile = toFile;
            this.isPlay = isPlay;
        }

        @Override
        public void run() {
            super.run();
            try {
                // Failures are only printed, so the lines below always run and the list entry is
                // always freed, which keeps the five-job cap from filling up.
                decryptFile(rawKey, ivByte, fromFile, toFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioDecryptList.remove(audioBean);
            Log.e("FenroRenPlayer", "decrypt list size current:" + audioDecryptList.size());
            //解密结束后再判断一次是否要播放这首歌
            if (audioBean.equals(currentAudioBean)) {
                // A zero-delay timer observed on the main thread moves playSingle off this worker
                // thread, because player calls must run on the player's application thread. Errors
                // are ignored.
                Observable.timer(0, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                playSingle(audioBean, isPlay);
                            }
                        });

            }
        }
    }

    /**
     *获取播放状态
     */
    public Status getState() {
        return mState;
    }

    /**
     *判断是否播放完成
     */
    public boolean isComplete() {
        return mState == Status.COMPLETED;
    }

    public interface OnCompletionOrErrorListener {
        /**
         * Receives the playerId given at construction, so one listener can tell several players
         * apart.
         */
        void onComplete(int playerId);

        void onError(Exception e);
    }

    public enum Status {
        /**
         * 空闲
         */
        IDEL,
        /**
         * 准备
         */
        PREPARE,
        /**
         * 开始
         */
        STARTED,
        /**
         * 暂停
         */
        PAUSED,
        /**
         * 完成
         */
        COMPLETED;

        private Status() {
        }
    }


}
