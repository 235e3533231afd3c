package com.ixlanex.brainmusic.service;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModelCollect;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanPlayModel;
import com.ixlanex.brainmusic.model.MainMenuAction;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayHistory;
import com.ixlanex.brainmusic.utils.Base;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import rx.Observer;

/**
 * Foreground playback service. It owns several players: three brain tracks (play/play2/play3), a
 * human-voice track (player4/model4), radio and coax. Playback is driven by intent actions handled
 * in handleCommandIntent.
 */
public class MusicPlusBrainService extends Service {
    /**
     * 用来标记通知栏是否显示
     */
    boolean isShowNotify;
    private SimpleExoPlayer playerSuccess;//播放完成音乐
    /**
     * 播放倒计时
     */
    private PlayerTimer playerTimer;
    private boolean isPlayBeforeAlarmSelect1;
    private boolean isPlayBeforeAlarmSelect2;
    private boolean isPlayBeforeAlarmSelect3;
    private boolean isPlayBeforeAlarmSelect4;
    private boolean isPlayBeforeAlarmSelectRadio;
    boolean lastFocusIsPlay;
    boolean lastFocusIsPlay2;
    boolean lastFocusIsPlay3;
    boolean lastFocusIsPlay4;
    boolean lastFocusIsPlay5;
    boolean lastFocusIsPlay6;
    private boolean isPlayListMode = false;//是否列表播放模式
    private boolean isPlayingRadio = false;
    HumanPlayModel model4;
    private SimpleExoPlayer player4;
    private boolean isPlayingCoax = false;
    private float volume = 1.0F;
    private float volume2 = 1.0F;
    private float volume3 = 1.0F;
    private Base base = new Base();
    private boolean isPlayingHumanVoice = false;
    private Realm realm = Realm.getDefaultInstance();

    /**
     * 播放完成提示音；或按设置在应用处于后台时关闭所有界面
     */
    private void playSuccessMusic() {
        // The finish tone takes precedence. Auto shut-down is considered only when
        // "playFinishTone" is off.
        if (BaseApplicationLike.getInstance().sp.getBoolean("playFinishTone", false)) {
            ExoPlayerUtils.playAssets(this, playerSuccess, "Scene_jingxin.mp3", true);
        } else if (BaseApplicationLike.getInstance().sp.getBoolean("PLAY.FINISH.AUTO.SHUT.DOWN", false)) {
            // Activities are closed only when getAppCount() is 0.
            if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                // Posted to the main looper because activities must be finished on the main
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Separate try blocks, so a failure in finishAll() still lets the main
                        // activity be finished.
                        try {
                            MyActivityManager.getInstance().finishAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            MyActivityManager.getInstance().getMainActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * 执行action
     *
     * @param intent
     */
    private void handleCommandIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            /**
             * 1  选择闹钟音乐时记录播放状态并暂停
             */
            case "ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT":
                // Snapshot every source before pauseAll(). Once pauseAll() runs, isPlay() and the
                // others report false, so taking the snapshot afterwards would lose the state.
                isPlayBeforeAlarmSelect1 = isPlay();
                isPlayBeforeAlarmSelect2 = isPlay2();
                isPlayBeforeAlarmSelect3 = isPlay3();
                isPlayBeforeAlarmSelect4 = isPlay4();
                isPlayBeforeAlarmSelectRadio = isPlayRadio();
                pauseAll();
                break;
            /**
             *  2 选择闹钟音乐结束后恢复之前的播放
             */
            case "ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT":
                // Restore priority: the human-voice track wins, then radio. Only if neither was
                // playing are the three brain tracks restarted, each on its own flag.
                if (isPlayBeforeAlarmSelect4) {
                    play4();
                } else if (isPlayBeforeAlarmSelectRadio) {
                    playRadio();
                } else {
                    if (isPlayBeforeAlarmSelect1) {
                        play();
                    }
                    if (isPlayBeforeAlarmSelect2) {
                        play2();
                    }
                    if (isPlayBeforeAlarmSelect3) {
                        play3();
                    }
                }
                // Clear the snapshot so a repeated restart intent does not resume anything a
                // second time.
                isPlayBeforeAlarmSelect1 = isPlayBeforeAlarmSelect2 = isPlayBeforeAlarmSelect3 = isPlayBeforeAlarmSelect4 = isPlayBeforeAlarmSelectRadio = false;
                break;
            /**
             * 3  通知播放、暂停
             */
            case "com.ixlanex.brainmusic.ACTION.PLAY_TOGGLE":
                // Toggle priority is human voice, then radio, then coax, then the brain mix. Only
                // one branch runs per tap.
                if (isPlayingHumanVoice()) {
                    humanPlayOrPause();
                } else if (isPlayingRadio) {
                    radioPlayOrPause();
                } else if (isPlayingCoax) {
                    coaxPlayOrPause();
                } else {
                    // A brain toggle starts a 30 countdown when no timer exists or the current one
                    // has stopped. A running timer is left as it is.
                    if (playerTimer == null || !playerTimer.isRunning()) {
                        setTimer(30);
                    }
                    brainPlayOrPause();
                }
                break;
            /**
             * 4  通知栏删除
             */
            case "com.ixlanex.brainmusic.ACTION.STOP_SERVICE":
                isShowNotify = false;
                stopForeground(true);
                break;
            /**
             * 5  通知下一首
             */
            case "com.ixlanex.brainmusic.ACTION.PLAY_NEXT":
                // List mode is checked before the playing source. Here human voice is checked
                // before radio; PLAY_LAST checks radio first.
                if (isPlayListMode) {
                    playListNextPosition();
                } else if (isPlayingHumanVoice()) {
                    nextMusic(true);
                } else if (isPlayingRadio) {
                    radioNextOrPrevious(true);
                } else if (isPlayingCoax) {
                    coaxNextOrPrevious(true);
                } else {
                    // With no track list to step through, the request goes to the main menu as
                    // MainMenuAction(1) on the main thread.
                    OttoBus.getInstance().postAtMainThread(new MainMenuAction(1));
                }
                break;
            /**
             * 6 通知上一首
             */
            case "com.ixlanex.brainmusic.ACTION.PLAY_LAST":
                // Same order as PLAY_NEXT except that radio is checked before human voice.
                if (isPlayListMode) {
                    playListLastPosition();
                } else if (isPlayingRadio) {
                    radioNextOrPrevious(false);
                } else if (isPlayingHumanVoice()) {
                    nextMusic(false);
                } else if (isPlayingCoax) {
                    coaxNextOrPrevious(false);
                } else {
                    OttoBus.getInstance().postAtMainThread(new MainMenuAction(1));
                }
                break;
            /**
             * 7 暂停全部播放
             */
            case "ACTION.BRIAN.PAUSE.ALL":
                pauseAll();
                break;
            /**
             * 8 通知随机停止
             */
            case "com.ixlanex.brainmusic.ACTION.STOP_RANDOM":
                Utils.showToast(MusicPlusBrainService.this, "随机");
                break;
            /**
             * 播放收音机
             */
            case "RadioPlayService.play.radio": {
                // A missing "id" extra becomes 0 and a missing "isPlay" becomes false. The string
                // extras may be null.
                int playingId = intent.getIntExtra("id", 0);
                String url = intent.getStringExtra("url");
                boolean isPlay = intent.getBooleanExtra("isPlay", false);
                String radioName = intent.getStringExtra("name");
                String radioImgUrl = intent.getStringExtra("imgUrl");
                String path2 = intent.getStringExtra("path");
                String decryptionPath = intent.getStringExtra("decryptionPath");
                String musicSecret = intent.getStringExtra("secret");
                String musicEtag = intent.getStringExtra("etag");
                // Pause the current radio before loading the new URL, then let checkPauseRadio()
                // settle the other players.
                pauseRadio();
                radioPlayUrl(url, playingId, isPlay, radioName, radioImgUrl, path2, decryptionPath, musicSecret, musicEtag);
                checkPauseRadio();
                break;
            }
            /**
             * 停止服务
             */
            case "closeService":
                // Cancel both timers and the play-list timer before stopping. Otherwise a pending
                // timer could act on a service that is shutting down.
                cancelBrainPlayListTimer();
                cancelTimer();
                cancelTimer2();
                pauseAll();
                //停止前台服务--参数：表示是否移除之前的通知
                stopForeground(true);
                stopSelf();
                break;
            default:
                break;
        }
    }

    //解密
    public static void decryptFile(byte[] rawKey, byte[] ivByte, File fromEncryptFile, File decriptToFile) throws Exception {
        // A missing source file is reported as NullPointerException, not FileNotFoundException.
        if (!fromEncryptFile.exists()) {
            throw new NullPointerException("文件不存在");
        }
        // The old output must be removed because the stream below opens in append mode. Without
        // the delete, decrypted bytes would be added after the previous content.
        if (decriptToFile.exists()) {
            decriptToFile.delete();
        }
        //还原密钥
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        // 偏移
        IvParameterSpec iv = new IvParameterSpec(ivByte);
        //解密
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 解密模式
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

        FileInputStream in = new FileInputStream(fromEncryptFile);
        FileOutputStream outputStream = new FileOutputStream(decriptToFile, true);

        byte[] buffer = new byte[524304];
        int len;

        // CipherInputStream may return fewer bytes than the buffer holds, so only len bytes are
        // written each round. PKCS5 padding is stripped when the stream ends.
        CipherInputStream cipherInputStream = new CipherInputStream(in, cipher);
        while ((len = cipherInputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
            outputStream.flush();
        }

        outputStream.close();
        in.close();
    }

    /**
     * 下载人声和混和音乐
     * isDefaultPlay是否启动播放
     */
    private void downLoadHuman(final HumanListModel humanListModel, final boolean isDefaultPlay) {
        // Only one file is queued: the track's music URL, saved to its real path and checked
        // against its etag.
        List<DownLoadModel> downLoadModels = new ArrayList<>();
        downLoadModels.add(new DownLoadModel(humanListModel.getMusicurl(), humanListModel.getRealPath(), humanListModel.getMusicurl_etag()));
        OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_wait_load_data)));
        XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(this, downLoadModels) {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
            }

            @Override
            public void totalProgress(float i) {
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                // isExist() is checked again before playing, so a completed download whose file is
                // not found produces no toast and no playback.
                if (humanListModel.isExist()) {
                    OttoBus.getInstance().post(new ToastModelCollect(MusicPlusBrainService.this.getResources().getString(R.string.str_tips_load_success)));
                    playHumanMusic(humanListModel.getId(), isDefaultPlay);
                }
            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(MusicPlusBrainService.this.getResources().getString(R.string.str_tips_download_fail)));
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(MusicPlusBrainService.this.getResources().getString(R.string.str_tips_download_file_etag_fail)));
            }
        };
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        List<BaseDownloadTask> tasks = new ArrayList<>();
        BaseDownloadTask task;
        for (DownLoadModel model : downLoadModels) {
            task = FileDownloader.getImpl().create(model.getUrl());
            //设置下载文件的存放位置
            task.setPath(model.getFileName());
            tasks.add(task);
        }
        //下载失败重试次数
        queueSet.setAutoRetryTimes(1);
        // 并行下载任务
        queueSet.downloadTogether(tasks);
        // 开启队列
        queueSet.start();
    }

    /**
     * 播放人声和混和音乐
     * isDefaultPlay是否启动播放
     */
    private void playHumanMusic(final int id, final boolean isDefaultPlay) {
        // Only a default play switches the active source to human voice. A preload leaves radio
        // and coax flags unchanged.
        if (isDefaultPlay) {
            isPlayingHumanVoice = true;
            isPlayingRadio = false;
            isPlayingCoax = false;
        }
        // The work is deferred through delayLoad with 0 delay and runs in onNext.
        Utils.delayLoad(0L, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // An id with no row does nothing: no download, no history entry, no playback.
                if (realm.where(HumanListModel.class).equalTo("id", id).findAll().size() != 0) {
                    HumanListModel humanListModel = realm.where(HumanListModel.class).equalTo("id", id).findFirst();
                    //判断是否存在，如果不存在重新下载
                    if (!humanListModel.isExist()) {
                        // A missing file is downloaded first. playHumanMusic is called again from
                        // onCompleteAndEtagTrue.
                        downLoadHuman(humanListModel, isDefaultPlay);
                    } else {
                        //添加至历史记录
                        addPlayHistory(humanListModel.getMusicdesc(), humanListModel.getFunc_type(),
                                humanListModel.getCategory_id(), humanListModel.getFunc_id(), 0, 0);
                        // Save progress for the outgoing track before model4 is replaced. Example:
                        // position 30000 over duration 120000 gives 0.25.
                        if (model4 != null) {
                            final int lastId = model4.getId();
                            final float lastPlayPercent = (float) player4.getCurrentPosition() / player4.getDuration();
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    HumanListModel m = realm.where(HumanListModel.class).equalTo("id", lastId).findFirst();
                                    m.setLastPlayTime(System.currentTimeMillis());
                                    // The stored percent only ever grows. A replay that stops
                                    // earlier keeps the older, higher value.
                                    if (m.getLastPlayPercent() < lastPlayPercent) {
                                        m.setLastPlayPercent(lastPlayPercent);
                                    }
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    error.printStackTrace();
                                }
                            });
                        }
                        model4 = new HumanPlayModel(id, humanListModel.getDecryptionPath(), humanListModel.getFunc_type(), isDefaultPlay, humanListModel.getMusicdesc(),
                                humanListModel.getResurl(), humanListModel.getCategory_id());
                        // The last human-voice id is persisted so it can be found again later.
                        BaseApplicationLike.getInstance().sp.edit().putInt("LAST_HUMAN_PLAY_ID", model4.getId()).apply();
                        // All six focus flags are reset whenever a new human-voice track is
                        // loaded.
                        lastFocusIsPlay = false;
                        lastFocusIsPlay2 = false;
                        lastFocusIsPlay3 = false;
                        lastFocusIsPlay4 = false;
                        lastFocusIsPlay5 = false;
                        lastFocusIsPlay6 = false;
                        // Decryption runs only when a secret is set. Otherwise model4's path is
                        // played as it is. A decryption failure is only logged, and playFile is
                        // still attempted.
                        if (!TextUtils.isEmpty(humanListModel.getMusic_secret())) {
                            String key = base.GetKey(humanListModel.getMusic_secret().getBytes());
                            String iv = base.Getiv(humanListModel.getMusic_secret().getBytes());
                            try {
                                decryptFile(key.getBytes(), iv.getBytes(), new File(humanListModel.getRealPath()), new File(model4.getPath()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ExoPlayerUtils.playFile(MusicPlusBrainService.this, player4, model4.getPath(), model4.isPlay(), "");
                        // The other sources are paused only after player4 has been given the file,
                        // and only for a default play.
                        if (isDefaultPlay) {
                            pause();
                            pause2();
                            pause3();
                            pauseRadio();
                            pauseCoax();
                        }
                        checkPause2();
                        try {
                            updatePlayCount(model4.getId(), model4.getFunc_type());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void addPlayHistory(final String title, final int func_type, final int tag_id,
                                final int func_id, final int func_id2, final int func_id3) {
        // The brain-mix branch needs all three ids to be positive. playHumanMusic passes 0, 0, so
        // it never takes that branch.
        final boolean typeBrain = func_id > 0 && func_id2 > 0 && func_id3 > 0;
        // The transaction needs an open instance, so a closed or null realm is replaced first.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (typeBrain) {
                    if (realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id).findAll().size() > 0
                            && realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id2).findAll().size() > 0
                            && realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id3).findAll().size() > 0) {
                        // All default rows are dropped and rewritten as slots 1, 2 and 3. Each
                        // slot uses its current volume and play state. The replacement happens
                        // only if all three list ids exist.
                        realm.where(MusicPlusBrainDefaultModel.class).findAll().deleteAllFromRealm();
                        MusicPlusBrainListModel modelSuper = realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id).findFirst();
                        MusicPlusBrainListModel modelBeat = realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id2).findFirst();
                        MusicPlusBrainListModel modelVoice = realm.where(MusicPlusBrainListModel.class).equalTo("id", func_id3).findFirst();
                        MusicPlusBrainDefaultModel defaultModelSuper = new MusicPlusBrainDefaultModel(modelSuper.getId(),
                                modelSuper.getCurver(), 1, modelSuper.getMtype(), volume, modelSuper.getMusicdesc(),
                                modelSuper.getMusicurl(), modelSuper.getResurlTrue(), modelSuper.getNeedcoin(), modelSuper.getLastMusicurl(),
                                modelSuper.getLastCurver(), isPlay(), modelSuper.getMusicurl_etag(), modelSuper.getResurlRaw(),
                                modelSuper.getMusicurlRaw(), modelSuper.getCurverRaw(), modelSuper.getSpeed(), modelSuper.getPitch(), modelSuper.getMusicurl_try(),
                                modelSuper.getMusicurl_flac(), modelSuper.getMusic_secret(), modelSuper.getMusicurl_m4a(), modelSuper.getMusicurl_etag_m4a());
                        MusicPlusBrainDefaultModel defaultModelBeat = new MusicPlusBrainDefaultModel(modelBeat.getId(),
                                modelBeat.getCurver(), 2, modelBeat.getMtype(), volume2, modelBeat.getMusicdesc(),
                                modelBeat.getMusicurl(), modelBeat.getResurlTrue(), modelBeat.getNeedcoin(), modelBeat.getLastMusicurl(),
                                modelBeat.getLastCurver(), isPlay2(), modelBeat.getMusicurl_etag(), modelBeat.getResurlRaw(), modelBeat.getMusicurlRaw(), modelBeat.getCurverRaw(),
                                modelBeat.getSpeed(), modelBeat.getPitch(), modelBeat.getMusicurl_try(), modelBeat.getMusicurl_flac(), modelBeat.getMusic_secret(),
                                modelBeat.getMusicurl_m4a(), modelBeat.getMusicurl_etag_m4a());
                        MusicPlusBrainDefaultModel defaultModelVoice = new MusicPlusBrainDefaultModel(modelVoice.getId(),
                                modelVoice.getCurver(), 3, modelVoice.getMtype(), volume3, modelVoice.getMusicdesc(),
                                modelVoice.getMusicurl(), modelVoice.getResurlTrue(), modelVoice.getNeedcoin(), modelVoice.getLastMusicurl(),
                                modelVoice.getLastCurver(), isPlay3(), modelVoice.getMusicurl_etag(), modelVoice.getResurlRaw(),
                                modelVoice.getMusicurlRaw(), modelVoice.getCurverRaw(), modelVoice.getSpeed(), modelVoice.getPitch(), modelVoice.getMusicurl_try(),
                                modelVoice.getMusicurl_flac(), modelVoice.getMusic_secret(), modelVoice.getMusicurl_m4a(), modelVoice.getMusicurl_etag_m4a());
                        realm.insertOrUpdate(defaultModelSuper);
                        realm.insertOrUpdate(defaultModelBeat);
                        realm.insertOrUpdate(defaultModelVoice);
                    }
                }
                // A duplicate is matched on title, type and all three ids. The timestamp that gets
                // refreshed belongs to the first record with that title.
                if (realm.where(PlayHistory.class).equalTo("title", title).equalTo("func_type", func_type)
                        .equalTo("func_id", func_id).equalTo("func_id2", func_id2).equalTo("func_id3", func_id3).findAll().size() > 0) {
                    realm.where(PlayHistory.class).equalTo("title", title).findFirst().setUpdateTime(System.currentTimeMillis());
                } else {
                    // New id = highest existing id + 1, or 0 on an empty table. Example: highest 7
                    // gives 8.
                    long tempId = 0;
                    if (realm.where(PlayHistory.class).findAll().size() > 0) {
                        tempId = realm.where(PlayHistory.class).findAllSorted("id", Sort.DESCENDING).first().getId() + 1;
                    }
                    PlayHistory m = realm.createObject(PlayHistory.class, tempId);
                    m.setTitle(title);
                    m.setFunc_type(func_type);
                    m.setTag_id(tag_id);
                    m.setFunc_id(func_id);
                    m.setFunc_id2(func_id2);
                    m.setFunc_id3(func_id3);
                    m.setUpdateTime(System.currentTimeMillis());
                    realm.insertOrUpdate(m);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
            }
        });
    }
}
