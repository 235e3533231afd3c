package com.ixlanex.brainmusic.service;
import android.app.Service;
import android.content.Intent;
import android.text.TextUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.RadioPlayStatics;
import com.ixlanex.brainmusic.utils.Base;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Background service that drives two ExoPlayer instances: playerRadio for the radio list and
 * coaxPlayer for the coax list. Starting either player pauses the pause()..pause4() players and
 * sends the pause-all action to AlarmService.
 */
public class MusicPlusBrainService extends Service{

    //播放器的音量
    private float volume = 1f;


    private SimpleExoPlayer playerRadio, coaxPlayer;


    /**
     * Radio end-of-track behaviour read in onPlayerStateChanged: 0 pauses at the end, 1 repeats
     * the track, 2 loops the list, 3 picks a random item.
     */
    private int currentRadioPlayMode = 0;
    /**
     * Wall-clock millis of the last handled STATE_ENDED. A second ENDED within 200 ms of it is
     * dropped.
     */
    private long lastRadioStateChange;
    private Random random = new Random();


    private List<CoaxPlayList> coaxPlayList = new ArrayList<>();
    /**
     * Star id of the loaded coax item. At -1 no list entry matches, so next/previous does nothing
     * unless the list has a single item.
     */
    private int playingCoaxId = -1;
    private boolean isPlayingCoax = false;

    /**
     * start_time and end_time are epoch seconds, and music_start is the track position in seconds.
     * Zero means unset, and addRadioPlayStatics writes nothing while start or end is zero.
     */
    private int statics_end_time, statics_music_start, statics_start_time;

    private Base base = new Base();

    private CoaxPlayerTimer coaxPlayerTimer;
    private String coaxImgUrl;


    /**
     * Obtained when the service instance is constructed. addRadioPlayStatics queues its async
     * writes through this instance.
     */
    private Realm realm = Realm.getDefaultInstance();

    private List<RadioPlayList> radioPlayList = new ArrayList<>();

    private RadioPlayerTimer radioRadioPlayerTimer;
    /**
     * Id of the loaded radio item. At -1 no list entry matches in radioNextOrPrevious.
     */
    private int radioPlayingId = -1;
    private boolean isPlayingRadio = false;
    private boolean isPlayingHumanVoice = false;
    private boolean isCollect;

    boolean lastFocusIsPlay;
    boolean lastFocusIsPlay2;
    boolean lastFocusIsPlay3;
    boolean lastFocusIsPlay4;
    boolean lastFocusIsPlay5;
    boolean lastFocusIsPlay6;

    private String radioImgUrl;
    private String coaxName, radioName;




    /**
     * Refreshes the notification, then keeps the radio timer in step with playback. State 1
     * (counting) pauses when the player is stopped, and state 3 (paused) resumes when it plays.
     */
    private void checkPauseRadio() {
        showNotification();
        if (radioRadioPlayerTimer != null) {
            switch (radioRadioPlayerTimer.getCurrentState()) {
                case 1://计时中
                    if (!isPlayRadio()) {
                        radioRadioPlayerTimer.pause();
                    }
                    break;
                case 3://计时暂停
                    if (isPlayRadio()) {
                        radioRadioPlayerTimer.resume();
                    }
                    break;
            }
        }
    }

    /**
     * Reads indexes 0, 1 and 2 directly, so the list must hold at least three items or get()
     * throws. Any missing files go to downLoadMultiBySet. Otherwise all three play at volume 0.5
     * and setTimer(30) is called.
     */
    private void playSet(RealmList<MusicPlusBrainListModel> musicList, boolean isPlay) {
        if (exitBrainListMode()) {
            Utils.showToast(this, "已退出列表播放模式");
        }
        List<DownLoadModel> list = new ArrayList<>();
        if (!musicList.get(0).isFileExist()) {
            list.add(new DownLoadModel(musicList.get(0).getTrueMusicUrl(), musicList.get(0).getRealPath(), musicList.get(0).getTrueEtag()));
        }

        if (!musicList.get(1).isFileExist()) {
            list.add(new DownLoadModel(musicList.get(1).getTrueMusicUrl(), musicList.get(1).getRealPath(), musicList.get(1).getTrueEtag()));
        }

        if (!musicList.get(2).isFileExist()) {
            list.add(new DownLoadModel(musicList.get(2).getTrueMusicUrl(), musicList.get(2).getRealPath(), musicList.get(2).getTrueEtag()));
        }

        // Immediate playback happens only when all three files are already on disk.
        if (!ListUtils.isEmpty(list)) {
            downLoadMultiBySet(list, musicList, isPlay);
        } else {
            playMusicSet(musicList.get(0).getId(), isPlay, true, 0.5f, musicList.get(1).getId(), isPlay, true, 0.5f, musicList.get(2).getId(), isPlay, true, 0.5f);
            isCollect = true;
            setTimer(30);
        }

    }

    /**
     * start=true steps forward and false steps back, wrapping at both ends. With 4 items, next
     * from index 3 plays 0 and previous from 0 plays 3. A single item replays index 0. An empty
     * list, or an id not in the list, plays nothing.
     */
    private void radioNextOrPrevious(boolean start) {
        if (radioPlayList.size() == 1) {
            playRadioPosition(0);
            return;
        }
        for (int i = 0; i < radioPlayList.size(); i++) {
            if (radioPlayList.get(i).getId() == radioPlayingId) {
                if (start) {
                    if (i == radioPlayList.size() - 1) {
                        playRadioPosition(0);
                    } else {
                        playRadioPosition(i + 1);
                    }
                } else {
                    if (i == 0) {
                        playRadioPosition(radioPlayList.size() - 1);
                    } else {
                        playRadioPosition(i - 1);
                    }
                }
                break;
            }
        }
    }

    /**
     * position must be a valid index into radioPlayList.
     */
    private void playRadioPosition(int position) {
        radioPlayUrl(radioPlayList.get(position).getUrl(), radioPlayList.get(position).getId(), true
                , radioPlayList.get(position).getName(), radioPlayList.get(position).getImgUrl(), radioPlayList.get(position).getRealPath(), radioPlayList.get(position).getDecryptionPath(), radioPlayList.get(position).getSecret(), radioPlayList.get(position).getEtag());
    }

    private void playCoaxPosition(int position) {
        playCoax(coaxPlayList.get(position).getMusicUrl(), coaxPlayList.get(position).getStarId(), coaxPlayList.get(position).getPath(), coaxPlayList.get(position).getDecryptionPath(), coaxPlayList.get(position).getSecret(), coaxPlayList.get(position).isPlay(), coaxPlayList.get(position).getImgUrl(), coaxPlayList.get(position).getFunc_type(), coaxPlayList.get(position).getStarName(), coaxPlayList.get(position).getEtag());

    }

    /**
     * Same stepping and wrap rules as radioNextOrPrevious, matched on star id.
     */
    private void coaxNextOrPrevious(boolean start) {
        if (coaxPlayList.size() == 1) {
            playCoaxPosition(0);
            return;
        }
        for (int i = 0; i < coaxPlayList.size(); i++) {
            if (coaxPlayList.get(i).getStarId() == playingCoaxId) {
                if (start) {
                    if (i == coaxPlayList.size() - 1) {
                        playCoaxPosition(0);
                    } else {
                        playCoaxPosition(i + 1);
                    }
                } else {
                    if (i == 0) {
                        playCoaxPosition(coaxPlayList.size() - 1);
                    } else {
                        playCoaxPosition(i - 1);
                    }
                }
                break;
            }
        }
    }


    private void initRadioPlayer() {
        TrackSelector trackSelector = new DefaultTrackSelector();
        LoadControl loadControl = new DefaultLoadControl();
        RenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        playerRadio = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
        playerRadio.setVolume(volume);

        playerRadio.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_ENDED:

                        // Keeps one track end from running the mode logic twice.
                        if (System.currentTimeMillis() - lastRadioStateChange < 200L) {
                            break;
                        }
                        lastRadioStateChange = System.currentTimeMillis();
                        switch (currentRadioPlayMode) {
                            case 0://单曲暂停
                                pauseRadio();
                                // The player is paused first, so the statistic in pauseRadio sees
                                // the end position before the rewind.
                                playerRadio.seekTo(0);
                                break;
                            case 1://单曲循环
                                playerRadio.seekTo(0);
                                playRadio();
                                break;
                            case 2://列表循环
                                // The rewind comes before pauseRadio, so its completion check sees
                                // position 0 and relies only on elapsed wall time.
                                playerRadio.seekTo(0);
                                pauseRadio();
                                radioNextOrPrevious(true);
                                break;
                            case 3://随机播放
                                // With fewer than two items a random pick could only be the same
                                // track, so it simply repeats. With more items the random index
                                // can still equal the current one.
                                if (ListUtils.isEmpty(radioPlayList) || radioPlayList.size() <= 1) {
                                    playerRadio.seekTo(0);
                                    playRadio();
                                } else {
                                    playerRadio.seekTo(0);
                                    pauseRadio();
                                    playRadioPosition(random.nextInt(radioPlayList.size()));
                                }
                                break;
                        }


                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
    }



    /**
     * The complete flag is 1 when the position is within 2 s of the duration, or when wall-clock
     * listening reaches the duration in seconds. Example: a 180000 ms track with 185 s listened
     * counts as complete. Errors are only logged, and pausing goes ahead anyway.
     */
    private void pauseRadio() {
        statics_end_time = (int) (System.currentTimeMillis() / 1000);
        if ((statics_end_time - statics_music_start) > 3) {
            try {
                addRadioPlayStatics(radioPlayingId, statics_music_start, statics_start_time, statics_end_time, (Math.abs(playerRadio.getCurrentPosition() - playerRadio.getDuration()) < 2 * 1000 || (statics_end_time - statics_start_time) >= (playerRadio.getDuration()) / 1000) ? 1 : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Zeroing means a later pause with no play in between writes no record.
        statics_end_time = 0;
        statics_start_time = 0;

        ExoPlayerUtils.pause(playerRadio);
        checkPauseRadio();

    }

    /**
     * Starts the radio, silences the other players, then records where statistics begin.
     */
    private void playRadio() {
        ExoPlayerUtils.play(playerRadio);
        isPlayingHumanVoice = false;
        isPlayingRadio = true;
        isPlayingCoax = false;
        pause();
        pause2();
        pause3();
        pause4();
        pauseCoax();
        // Integer division truncates, so a position of 65400 ms is stored as 65.
        statics_music_start = (int) (playerRadio.getCurrentPosition() / 1000);
        statics_start_time = (int) (System.currentTimeMillis() / 1000);
        statics_end_time = 0;
        startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        checkPauseRadio();
    }

    private boolean isPlayRadio() {
        return ExoPlayerUtils.isPlay(playerRadio);
    }

    /**
     * Downloads only when the device is online. Offline, coaxPlayer stays paused and nothing is
     * retried. After a verified download, the file is decrypted when secret is non-empty and then
     * played from decryptionPath. A decryption failure is logged, and playback is still attempted.
     */
    private void downCoaxLoadMusic(final boolean isPlay, String musicUrl, final String path, final String decryptionPath, final String secret, String etag) {
        ExoPlayerUtils.pause(coaxPlayer);
        if (NetUtils.isConnected(MusicPlusBrainService.this)) {
            final List<DownLoadModel> list = new ArrayList<>();
            list.add(new DownLoadModel(musicUrl, path, etag));
            FileDownloader.getImpl().create(musicUrl).setPath(path).setListener(new XinChaoFileDownloadListener(MusicPlusBrainService.this, list) {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    float percent = soFarBytes / (float) totalBytes;
                }

                @Override
                public void totalProgress(float progress) {
                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {

                }

                @Override
                protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                }

                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    if (!TextUtils.isEmpty(secret)) {
                        String key = base.GetKey(secret.getBytes());
                        String iv = base.Getiv(secret.getBytes());
                        try {
                            decryptFile(key.getBytes(), iv.getBytes(), new File(path), new File(decryptionPath));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ExoPlayerUtils.playFile(MusicPlusBrainService.this, coaxPlayer, decryptionPath, isPlay, "");
                    checkPauseCoax();
                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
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

    /**
     * Adds the history entry first. When isPlay is set, the other players are paused and the
     * pause-all action is sent before loading. A local file plays directly, and a missing one is
     * downloaded first.
     */
    private void playCoax(String musicUrl, int starId, final String path, final String decryptionPath, final String secret, final boolean isPlay, String imgUrl, int func_type, String starName, String etag) {
        addPlayHistory(starName, func_type, 0, starId, 0, 0);
        if (isPlay) {
            pause();
            pause2();
            pause3();
            pause4();
            isPlayingHumanVoice = false;
            isPlayingRadio = false;
            isPlayingCoax = true;
            startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        }

        // Coax statistics always start from track position 0 with the current wall time.
        statics_music_start = 0;
        statics_start_time = (int) (System.currentTimeMillis() / 1000);
        statics_end_time = 0;
        coaxImgUrl = imgUrl;
        playingCoaxId = starId;
        coaxName = starName;
        if (SDUtils.pathIsExist(path)) {
            //路径存在，播放本地
            if (!TextUtils.isEmpty(secret)) {
                String key = base.GetKey(secret.getBytes());
                String iv = base.Getiv(secret.getBytes());
                try {
                    decryptFile(key.getBytes(), iv.getBytes(), new File(path), new File(decryptionPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Unencrypted files play from path. Encrypted ones play from the decrypted copy at
            // decryptionPath.
            ExoPlayerUtils.playFile(MusicPlusBrainService.this, coaxPlayer, TextUtils.isEmpty(secret) ? path : decryptionPath, isPlay, "");
            checkPauseCoax();
        } else {
            //路径不存在，下载再播放
            downCoaxLoadMusic(isPlay, musicUrl, path, decryptionPath, secret, etag);
        }
    }

    private void pauseCoax() {
        ExoPlayerUtils.pause(coaxPlayer);
        checkPauseCoax();
    }

    private void coaxPlayOrPause() {
        if (isPlayCoax()) {
            pauseCoax();
        } else {
            playCoax();
        }
        checkPauseCoax();
    }

    /**
     * Resumes coaxPlayer and pauses every other player, including the radio via pauseRadio, which
     * may write a radio statistic.
     */
    private void playCoax() {
        ExoPlayerUtils.play(coaxPlayer);
        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = true;
        pause();
        pause2();
        pause3();
        pause4();
        pauseRadio();
        startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        checkPauseCoax();
    }

    private void checkPauseCoax() {
        showNotification();
        if (coaxPlayerTimer != null) {
            switch (coaxPlayerTimer.getCurrentState()) {
                case 1://计时中
                    if (!isPlayCoax()) {
                        coaxPlayerTimer.pause();
                    }
                    break;
                case 3://计时暂停
                    if (isPlayCoax()) {
                        coaxPlayerTimer.resume();
                    }
                    break;
            }
        }
    }

    private boolean isPlayCoax() {
        return ExoPlayerUtils.isPlay(coaxPlayer);
    }

    /**
     * Needs non-zero start and end, a non-negative id, and at least 1000 between end and start;
     * both are epoch seconds. The write runs as an async Realm transaction, so this method returns
     * before it is stored.
     */
    private void addRadioPlayStatics(final int broadcast_id, final int statics_music_start, final int statics_start_time, final int statics_end_time, final int complete) throws Exception {
        if (statics_end_time != 0 && statics_start_time != 0 && broadcast_id >= 0 && statics_end_time - statics_start_time >= 1000) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // localId is the current maximum plus one, and the first record on an empty
                    // table gets 1. Example: a highest localId of 41 gives 42. The lookup and the
                    // insert share one transaction.
                    long item = 0;
                    if (realm.where(RadioPlayStatics.class).findAll().size() == 0) {
                        item = 0;
                    } else {
                        item = realm.where(RadioPlayStatics.class).findAllSorted("localId", Sort.DESCENDING).first().getLocalId();
                    }
                    RadioPlayStatics playCount = realm.createObject(RadioPlayStatics.class, item + 1);
                    playCount.setStatics_broadcast_id(broadcast_id);
                    playCount.setStatics_music_start(statics_music_start);
                    playCount.setStatics_start_time(statics_start_time);
                    playCount.setStatics_end_time(statics_end_time);
                    playCount.setStatics_play_complete(complete);
                }
            });
        }
    }

    private void radioPlayOrPause() {
        if (isPlayRadio()) {
            pauseRadio();
        } else {
            playRadio();
        }
        checkPauseRadio();
    }

    /**
     * Records history and the current id, name and image before loading. When isPlay is set, music
     * and coax are paused first. A local file plays at once, and otherwise it is downloaded.
     */
    private void radioPlayUrl(final String string, final int id, boolean isPlay, String radioName, String radioImgUrl, final String path, final String decryptionPath, final String secret, String etag) {
        addPlayHistory(radioName, 25, 0, id, 0, 0);
        radioPlayingId = id;
        this.radioName = radioName;
        this.radioImgUrl = radioImgUrl;
        if (isPlay) {
            pause();
            pause2();
            pause3();
            pause4();
            pauseCoax();
            isPlayingHumanVoice = false;
            isPlayingRadio = true;
            isPlayingCoax = false;
            startService(new Intent(this, AlarmService.class).setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        }
        if (SDUtils.pathIsExist(path)) {
            //路径存在，播放本地
            if (!TextUtils.isEmpty(secret)) {
                String key = base.GetKey(secret.getBytes());
                String iv = base.Getiv(secret.getBytes());
                try {
                    decryptFile(key.getBytes(), iv.getBytes(), new File(path), new File(decryptionPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Radio plays decryptionPath whether or not secret is set, so that path must name the
            // playable file for unencrypted items too.
            ExoPlayerUtils.playFile(MusicPlusBrainService.this, playerRadio, decryptionPath, isPlay, "");
        } else {
            //路径不存在，下载再播放
            downRadioLoadMusic(isPlay, string, path, decryptionPath, secret, etag);
        }
        lastFocusIsPlay = false;
        lastFocusIsPlay2 = false;
        lastFocusIsPlay3 = false;
        lastFocusIsPlay4 = false;
        lastFocusIsPlay5 = false;
        lastFocusIsPlay6 = false;
        // Statistics restart here even while a download is still pending, so start_time marks when
        // the item was requested.
        statics_music_start = 0;
        statics_start_time = (int) (System.currentTimeMillis() / 1000);
        statics_end_time = 0;
        checkPauseRadio();
    }

    /**
     * Same flow as downCoaxLoadMusic, but for playerRadio. Offline, the radio stays paused and
     * nothing is downloaded.
     */
    private void downRadioLoadMusic(final boolean isPlay, String musicUrl, final String path, final String decryptionPath, final String secret, String etag) {
        ExoPlayerUtils.pause(playerRadio);
        if (NetUtils.isConnected(MusicPlusBrainService.this)) {
            final List<DownLoadModel> list = new ArrayList<>();
            list.add(new DownLoadModel(musicUrl, path, etag));
            FileDownloader.getImpl().create(musicUrl).setPath(path).setListener(new XinChaoFileDownloadListener(MusicPlusBrainService.this, list) {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    float percent = soFarBytes / (float) totalBytes;
                }

                @Override
                public void totalProgress(float progress) {
                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {

                }

                @Override
                protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                }

                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    if (!TextUtils.isEmpty(secret)) {
                        String key = base.GetKey(secret.getBytes());
                        String iv = base.Getiv(secret.getBytes());
                        try {
                            decryptFile(key.getBytes(), iv.getBytes(), new File(path), new File(decryptionPath));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ExoPlayerUtils.playFile(MusicPlusBrainService.this, playerRadio, decryptionPath, isPlay, "");
                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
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

}
