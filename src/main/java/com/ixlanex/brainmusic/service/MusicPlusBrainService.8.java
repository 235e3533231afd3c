package com.ixlanex.brainmusic.service;
import android.app.Service;
import android.text.TextUtils;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModelCollect;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.MusicBrainPlayModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;

import io.realm.Realm;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays up to three tracks at once on player, player2 and player3. Each has its own volume, speed
 * and pitch. A saved set of three can be played alone or as one entry of a play list.
 */
public class MusicPlusBrainService extends Service {

    private boolean isCollect;

    private SimpleExoPlayer player;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;
    private float volume = 1.0F;
    private float volume2 = 1.0F;
    private float volume3 = 1.0F;
    private int currentRadioPlayMode = 0;
    private int currentCoaxPlayMode = 0;
    private RealmList<BrainMusicCollect> brainPlayList = new RealmList<>();
    private Realm realm = Realm.getDefaultInstance();
    private long collectTimeDuration = 0L;
    private boolean isPlayListMode = false;
    private List<Integer> playListMinute = new ArrayList<>();

    /**
     * Needs collect to hold at least three models, since indexes 0 to 2 are read without a check.
     * If any file is missing, nothing plays yet. The missing files are downloaded, and this method
     * runs again from the download callback.
     */
    private void playCollectPlayList(BrainMusicCollect collect, boolean isDefaultPlay) {
        List<DownLoadModel> downLoadModels = new ArrayList<>();
        if (!collect.getModels().get(0).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(0).getTrueMusicUrl(), collect.getModels().get(0).getRealPath(), collect.getModels().get(0).getTrueEtag()));
        }
        if (!collect.getModels().get(1).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(1).getTrueMusicUrl(), collect.getModels().get(1).getRealPath(), collect.getModels().get(1).getTrueEtag()));
        }
        if (!collect.getModels().get(2).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(2).getTrueMusicUrl(), collect.getModels().get(2).getRealPath(), collect.getModels().get(2).getTrueEtag()));
        }
        // Playback starts only when every file is already on disk.
        if (ListUtils.isEmpty(downLoadModels)) {
            listItemName = TextUtils.isEmpty(collect.getCollectDesc()) ? "" : collect.getCollectDesc();
            playMusicSet(
                    collect.getModels().get(0).getId(), isDefaultPlay, collect.isPlay1(), collect.getVolume1(),
                    collect.getModels().get(1).getId(), isDefaultPlay, collect.isPlay2(), collect.getVolume2(),
                    collect.getModels().get(2).getId(), isDefaultPlay, collect.isPlay3(), collect.getVolume3()
            );
            isCollect = true;
            // The first play list position with this collect's id sets both the duration and the
            // timer. If no position matches, the previous collectTimeDuration and timer stay in
            // place.
            for (BrainPlayListPosition playlistItem : brainPlayListPositions) {
                if (playlistItem.getCollectId() == collect.getId()) {
                    // Minutes to milliseconds, for example 15 * 60000 = 900000.
                    collectTimeDuration = playlistItem.getMinute() * minuteUnit;
                    setTimer(playlistItem.getMinute());
                    break;
                }
            }
            // The toast is shown only on the first entry into play list mode, not on each later
            // entry.
            if (!isPlayListMode) {
                Utils.showToast(this, "已进入播单模式");
            }
            isPlayListMode = true;
            // There is no break, so if the same id appears more than once, the last matching index
            // becomes the playing position.
            for (int i = 0; i < brainPlayList.size(); i++) {
                if (brainPlayList.get(i).getId() == collect.getId()) {
                    playingListPosition = i;
                }
            }
        } else {
            downLoadMultiByPlayList(downLoadModels, collect, isDefaultPlay);
        }
    }

    /**
     * Milliseconds per minute, used by every minute-based timer here.
     */
    private int minuteUnit = 60000;
    private RealmList<BrainPlayListPosition> brainPlayListPositions = new RealmList<>();

    /**
     * Downloads the missing files of a loose set of models. When all of them are on disk, it
     * stores the exist flag and plays the set.
     */
    private void downLoadMultiBySet(List<DownLoadModel> downLoadModels, RealmList<MusicPlusBrainListModel> collect, boolean isDefaultPlay) {
        OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_wait_load_data)));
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

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                // This callback runs once per finished task. Only the call that finds every model
                // present goes on to save and play, so a partly finished batch does nothing.
                boolean isExist = true;
                for (MusicPlusBrainListModel brainModel : collect) {
                    if (!brainModel.isExist()) {
                        isExist = false;
                    }
                }
                if (isExist) {
                    // The flag is written and saved inside one transaction. Realm allows writes
                    // only inside a transaction on the thread that owns this instance.
                    realm.beginTransaction();
                    for (MusicPlusBrainListModel brainModel : collect) {
                        brainModel.setRealExist(brainModel.isExist());
                        realm.insertOrUpdate(brainModel);
                    }
                    realm.commitTransaction();
                    OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_load_success)));
                    playSet(collect, isDefaultPlay);
                }

            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_fail)));
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_file_etag_fail)));
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : downLoadModels) {
            final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
            downloadTask.setPath(model.getFileName());
            tasks.add(downloadTask);
        }
        // Each task is retried once automatically before the failure callbacks fire.
        queueSet.setAutoRetryTimes(1);
        // All tasks in the batch download in parallel and share one listener.
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Same flow as downLoadMultiBySet, but the models come from a saved collect and are played
     * with playCollect.
     */
    private void downLoadMultiByCollect(List<DownLoadModel> downLoadModels, BrainMusicCollect collect, boolean isDefaultPlay) {
        OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_wait_load_data)));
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

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                boolean isExist = true;
                for (MusicPlusBrainListModel brainModel : collect.getModels()) {
                    if (!brainModel.isExist()) {
                        isExist = false;
                    }
                }
                if (isExist) {
                    realm.beginTransaction();
                    for (MusicPlusBrainListModel brainModel : collect.getModels()) {
                        brainModel.setRealExist(brainModel.isExist());
                        realm.insertOrUpdate(brainModel);
                    }
                    realm.commitTransaction();
                    OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_load_success)));
                    playCollect(collect, isDefaultPlay);
                }

            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_fail)));
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_file_etag_fail)));
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : downLoadModels) {
            final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
            downloadTask.setPath(model.getFileName());
            tasks.add(downloadTask);
        }
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Same flow as the other two download methods. It ends in playCollectPlayList, which this time
     * finds every file present and plays.
     */
    private void downLoadMultiByPlayList(List<DownLoadModel> downLoadModels, BrainMusicCollect collect, boolean isDefaultPlay) {
        OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_wait_load_data)));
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

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                boolean isExist = true;
                for (MusicPlusBrainListModel brainModel : collect.getModels()) {
                    if (!brainModel.isExist()) {
                        isExist = false;
                    }
                }
                if (isExist) {
                    realm.beginTransaction();
                    for (MusicPlusBrainListModel brainModel : collect.getModels()) {
                        brainModel.setRealExist(brainModel.isExist());
                        realm.insertOrUpdate(brainModel);
                    }
                    realm.commitTransaction();
                    OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_load_success)));
                    playCollectPlayList(collect, isDefaultPlay);
                }

            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_fail)));
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                OttoBus.getInstance().post(new ToastModelCollect(getResources().getString(R.string.str_tips_download_file_etag_fail)));
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : downLoadModels) {
            final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
            downloadTask.setPath(model.getFileName());
            tasks.add(downloadTask);
        }
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    String listItemName = "";

    /**
     * Does nothing while no play list entry is active, that is, while the position is -1. After
     * the last entry it wraps to index 0.
     */
    private void playListNextPosition() {
        if (getPlayingListPosition() != -1) {
            if (getPlayingListPosition() >= brainPlayList.size() - 1) {
                playListPosition(0, true);
            } else {
                playListPosition(getPlayingListPosition() + 1, true);
            }
        }
    }

    /**
     * Before the first entry it wraps to the last one. Nothing happens while the position is -1.
     */
    private void playListLastPosition() {
        if (getPlayingListPosition() != -1) {
            if (getPlayingListPosition() == 0) {
                playListPosition(brainPlayList.size() - 1, true);
            } else {
                playListPosition(getPlayingListPosition() - 1, true);
            }
        }
    }

    private int playingListPosition = -1;

    public int getPlayingListPosition() {
        return playingListPosition;
    }

    /**
     * Finds the play list entry that matches what is playing now. All three ids, all three play
     * flags and all three volumes must match. Returns the first such index, or -1 if the list is
     * empty, null, or play list mode is off.
     */
    public int getPlayListPosition() {
        if ((brainPlayList == null || brainPlayList.isEmpty() || !isPlayListMode)) {
            return -1;
        } else {
            for (int i = 0; i < brainPlayList.size(); i++) {
                // Volumes are compared with Utils.isSameVolume rather than ==, because they are
                // floats.
                if (brainPlayList.get(i).getModels().get(0).getId() == model1.getId() &&
                        brainPlayList.get(i).getModels().get(1).getId() == model2.getId() &&
                        brainPlayList.get(i).getModels().get(2).getId() == model3.getId() &&
                        brainPlayList.get(i).isPlay1() == isPlay() && brainPlayList.get(i).isPlay2() == isPlay2() && brainPlayList.get(i).isPlay3() == isPlay3() &&
                        Utils.isSameVolume(brainPlayList.get(i).getVolume1(), volume) && Utils.isSameVolume(brainPlayList.get(i).getVolume2(), volume2) && Utils.isSameVolume(brainPlayList.get(i).getVolume3(), volume3)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * 当前播单项之前各项时长之和(毫秒),未找到返回-1
     */
    public long getPlayListPositionBaseTime() {
        if ((brainPlayList == null || brainPlayList.isEmpty() || !isPlayListMode)) {
            return -1;
        } else {
            long time = 0;
            for (int i = 0; i < brainPlayList.size(); i++) {
                if (brainPlayList.get(i).getModels().get(0).getId() == model1.getId() &&
                        brainPlayList.get(i).getModels().get(1).getId() == model2.getId() &&
                        brainPlayList.get(i).getModels().get(2).getId() == model3.getId() &&
                        brainPlayList.get(i).isPlay1() == isPlay() && brainPlayList.get(i).isPlay2() == isPlay2() && brainPlayList.get(i).isPlay3() == isPlay3() &&
                        Utils.isSameVolume(brainPlayList.get(i).getVolume1(), volume) && Utils.isSameVolume(brainPlayList.get(i).getVolume2(), volume2) && Utils.isSameVolume(brainPlayList.get(i).getVolume3(), volume3)) {
                    return time;
                }
                // The running sum includes only the entries before the match. Example: with
                // minutes [10, 20, 30] and a match at index 2, the result is (10 + 20) * 60000 =
                // 1800000. playListMinute must have at least as many entries as brainPlayList up
                // to the match.
                time += (long) (playListMinute.get(i) * 60000);
            }
            return -1;
        }
    }

    MusicBrainPlayModel model1, model2, model3;
    float speed1, pitch1, speed2, pitch2, speed3, pitch3;

    /**
     * playerId must be 1, 2 or 3. Any other value changes nothing.
     */
    private void setMusicSpeedAndPitch(int playerId, float speed, float pitch) {
        // A speed of 0 is treated as normal speed. ExoPlayer rejects playback parameters whose
        // speed is not positive.
        if (speed == 0)
            speed = 1;
        switch (playerId) {
            case 1: {
                speed1 = speed;
                pitch1 = pitch;
                System.out.println("pitch1" + pitch1);
                // The pitch offset is mapped onto a multiplier. 0 gives 1.0 (unchanged), 5 gives
                // 1.5 and -5 gives 0.5. The offset must stay above -10 so that the multiplier
                // stays positive.
                player.setPlaybackParameters(new PlaybackParameters(speed, pitch / 10 + 1));
            }
            break;
            case 2: {
                speed2 = speed;
                pitch2 = pitch;
                System.out.println("pitch2" + pitch2);
                player2.setPlaybackParameters(new PlaybackParameters(speed, pitch / 10 + 1));
            }
            break;
            case 3: {
                speed3 = speed;
                pitch3 = pitch;
                System.out.println("pitch3" + pitch3);
                player3.setPlaybackParameters(new PlaybackParameters(speed, pitch / 10 + 1));
            }
            break;
        }
    }

    /**
     * Toggles one track on its own, which also clears collect mode.
     */
    private void setOnlySinglePlay(int id, String path, boolean isReadRaw, String musicName, int func_type, String secret) {
        isCollect = false;
        if (id == model1.getId()) {
            try {
                // If another player is sounding, the first press switches to this track only. It
                // does not pause it.
                if (isPlay2() || isPlay3()) {
                    pause2();
                    pause3();
                    play();
                } else {
                    if (isPlay())
                        pause();
                    else
                        play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == model2.getId()) {
            try {
                if (isPlay() || isPlay3()) {
                    pause();
                    pause3();
                    play2();
                } else {
                    if (isPlay2())
                        pause2();
                    else
                        play2();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == model3.getId()) {
            try {
                if (isPlay() || isPlay2()) {
                    pause();
                    pause2();
                    play3();
                } else {
                    if (isPlay3())
                        pause3();
                    else
                        play3();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The id is not loaded in any player. It is loaded into player 1, at half volume,
            // after the other two are silenced.
            try {
                pause2();
                pause3();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                playSingleMusic(id, 1, path, true, true, isReadRaw, musicName, func_type, secret);
                setVolume(0.5f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cycles through 0, 1, 2, 3 and back to 0, then saves the result. A stored value outside 0 to
     * 3 is saved again unchanged.
     */
    private void toggleRadioPlayMode() {
        switch (currentRadioPlayMode) {
            case 0: {
                currentRadioPlayMode = 1;
            }
            break;
            case 1: {
                currentRadioPlayMode = 2;
            }
            break;
            case 2: {
                currentRadioPlayMode = 3;
            }
            break;
            case 3: {
                currentRadioPlayMode = 0;
            }
            break;
        }
        // Stored so the mode survives a restart of the service.
        BaseApplicationLike.getInstance().sp.edit().putInt("radio.play.list.mode", currentRadioPlayMode).apply();
    }

    /**
     * Same four-step cycle as the radio mode, kept under its own key.
     */
    private void toggleCoaxPlayMode() {
        switch (currentCoaxPlayMode) {
            case 0: {
                currentCoaxPlayMode = 1;
            }
            break;
            case 1: {
                currentCoaxPlayMode = 2;
            }
            break;
            case 2: {
                currentCoaxPlayMode = 3;
            }
            break;
            case 3: {
                currentCoaxPlayMode = 0;
            }
            break;
        }
        BaseApplicationLike.getInstance().sp.edit().putInt("coax.play.list.mode", currentCoaxPlayMode).apply();
    }

    private RadioPlayerTimer radioRadioPlayerTimer;
    private int radioTimerSet = -1;

    /**
     * Each call moves to the next step: off, 30, 60, 120 minutes, then off again. Any other value
     * of radioTimerSet leaves the timer cancelled and the value unchanged.
     */
    private void setRadioTimer() {
        // The running timer is cancelled before a new one starts, so only one countdown is ever
        // active.
        if (radioRadioPlayerTimer != null) {
            radioRadioPlayerTimer.cancel();
        }
        switch (radioTimerSet) {
            case -1: {
                radioTimerSet = 30;
                radioRadioPlayerTimer = new RadioPlayerTimer(radioTimerSet);
                radioRadioPlayerTimer.start();
            }
            break;
            case 30: {
                radioTimerSet = 60;
                radioRadioPlayerTimer = new RadioPlayerTimer(radioTimerSet);
                radioRadioPlayerTimer.start();
            }
            break;
            case 60: {
                radioTimerSet = 120;
                radioRadioPlayerTimer = new RadioPlayerTimer(radioTimerSet);
                radioRadioPlayerTimer.start();
            }
            break;
            // Since the old timer was already cancelled above, returning to -1 with no new timer
            // switches the countdown off.
            case 120: {
                radioTimerSet = -1;
            }
            break;
        }
    }

    /**
     * Counts down the given minutes in milliseconds, for example 30 * 60000 = 1800000. It records
     * the time left so it can be shown, and pauses the radio at zero.
     */
    private class RadioPlayerTimer extends CountDownTimer2 {
        RadioPlayerTimer(int minute) {
            super(minute * minuteUnit, secondUnit);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            currentTimerTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            currentTimerTime = 0;
            // Resetting to -1 makes the next press of the timer start again at 30 minutes.
            radioTimerSet = -1;
            pauseRadio();
        }
    }
}
