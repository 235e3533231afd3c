package com.ixlanex.brainmusic.service;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicBrainPlayModel;
import com.umeng.analytics.MobclickAgent;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.List;

public class MusicPlusBrainService extends Service {
    private SimpleExoPlayer player;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;

    private float volume = 1;
    private float volume2 = 1;
    private float volume3 = 1;

    /**
     * -1 means no radio timer is set.
     */
    private int radioTimerSet = -1;
    private int minuteUnit = 60 * 1000;
    private int secondUnit = 1000;

    private long currentTimerTime = 0;
    private int currentBrainPlayListId = -1;
    private boolean isCollect;

    private RealmList<BrainMusicCollect> brainPlayList = new RealmList<>();
    private BrainPlayListTimer brainPlayListTimer;
    private boolean brainPlayListTimerRunning;
    private long brainPlayListTimerDuration;
    private long brainPlayListTimerProgress;

    /**
     * Snapshot of the three players taken before list play. exitBrainListMode restores it and
     * clears it.
     */
    private boolean isPlay1BeforeListPlay;
    private boolean isPlay2BeforeListPlay;
    private boolean isPlay3BeforeListPlay;
    private float volume1BeforeListPlay;
    private float volume2BeforeListPlay;
    private float volume3BeforeListPlay;

    private MusicBrainPlayModel model1BeforeListPlay;
    private MusicBrainPlayModel model2BeforeListPlay;
    private MusicBrainPlayModel model3BeforeListPlay;

    private boolean isClickHeadestHook = false;

    boolean isLastPlay1 = true;
    boolean isLastPlay2 = true;
    boolean isLastPlay3 = true;
    int nowSetTimer = 0;

    /**
     * While true, PlayerTimer.onFinish advances through the list instead of stopping playback.
     */
    private boolean isPlayListMode = false;
    private List<Integer> playListMinute = new ArrayList<>();
    private List<Integer> playListId;
    /**
     * -1 means no list item is playing.
     */
    private int playingListPosition = -1;
    /**
     * -1 means no list is active. See PlayerTimer.onTick.
     */
    private long playListPositionBaseTime;
    private long playListCurrentProgress;
    private long playListMax;
    private long playListAllTime;


    private void playCollect(BrainMusicCollect collect, boolean isDefaultPlay) {
        // The toast shows only when a list was actually being played.
        if (exitBrainListMode()) {
            Utils.showToast(this, "已退出列表播放模式");
        }
        List<DownLoadModel> downLoadModels = new ArrayList<>();
        // The collect must hold at least three models, read at indexes 0 to 2. Each missing file
        // is queued for download.
        if (!collect.getModels().get(0).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(0).getTrueMusicUrl(), collect.getModels().get(0).getRealPath(), collect.getModels().get(0).getTrueEtag()));
        }
        if (!collect.getModels().get(1).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(1).getTrueMusicUrl(), collect.getModels().get(1).getRealPath(), collect.getModels().get(1).getTrueEtag()));
        }
        if (!collect.getModels().get(2).isFileExist()) {
            downLoadModels.add(new DownLoadModel(collect.getModels().get(2).getTrueMusicUrl(), collect.getModels().get(2).getRealPath(), collect.getModels().get(2).getTrueEtag()));
        }
        // If any file is missing, playback is left to the download path, so isCollect and the
        // timer are not set here.
        if (!ListUtils.isEmpty(downLoadModels)) {
            downLoadMultiByCollect(downLoadModels,collect,isDefaultPlay);
        } else {
            playMusicSet(
                    collect.getModels().get(0).getId(), isDefaultPlay, collect.isPlay1(), collect.getVolume1(),
                    collect.getModels().get(1).getId(), isDefaultPlay, collect.isPlay2(), collect.getVolume2(),
                    collect.getModels().get(2).getId(), isDefaultPlay, collect.isPlay3(), collect.getVolume3()
            );
            isCollect = true;
            setTimer(30);
        }
    }



    /**
     * Leaves list mode and returns true only if it was active. Calling it outside list mode
     * changes nothing and returns false.
     */
    private boolean exitBrainListMode() {
        boolean result = false;
        if (isPlayListMode) {
            isPlayListMode = false;
            currentBrainPlayListId = -1;
            cancelTimer();
            cancelBrainPlayListTimer();
            // -1 makes PlayerTimer.onTick report a list progress of 0.
            playListPositionBaseTime = -1;
            brainPlayList.clear();
            if (playListId != null) {
                playListId.clear();
            }
            if (playListMinute != null) {
                playListMinute.clear();
            }
            playingListPosition = -1;
            // The pre-list tracks are restored only if all three were saved. Otherwise every
            // player is paused. Both branches clear the snapshot and report true.
            if (model1BeforeListPlay != null && model2BeforeListPlay != null && model3BeforeListPlay != null) {
                int id1 = model1BeforeListPlay.getId();
                int id2 = model2BeforeListPlay.getId();
                int id3 = model3BeforeListPlay.getId();
                playMusicSet(
                        id1, false, isPlay1BeforeListPlay, volume1BeforeListPlay,
                        id2, false, isPlay2BeforeListPlay, volume2BeforeListPlay,
                        id3, false, isPlay3BeforeListPlay, volume3BeforeListPlay);
                model1BeforeListPlay = null;
                model2BeforeListPlay = null;
                model3BeforeListPlay = null;
                result = true;
            } else {
                model1BeforeListPlay = null;
                model2BeforeListPlay = null;
                model3BeforeListPlay = null;
                pause();
                pause2();
                pause3();
                pause4();
                pauseRadio();
                pauseCoax();
                result = true;
            }
        }
        return result;
    }



    private long coaxCurrentTimerTime;
    private int coaxSetTimerMinute;
    private boolean isHumanTimerRunning;
    private long humanMinute;
    private long humanTime;
    private long musicStopTime;
    private long musicTimerDuration;
    private long musicTimerProgress;
    private boolean timerRunning;

    /**
     * Describes one coax track, including its download and decryption paths.
     */
    private class CoaxPlayList {
        private String musicUrl;
        private int starId;
        private String path;
        private String decryptionPath;
        private String secret;
        private boolean play;
        private String imgUrl;
        private int func_type;
        private String starName;
        private String etag;

        public CoaxPlayList(String musicUrl, int starId, String path, String decryptionPath, String secret, boolean play, String imgUrl, int func_type, String starName, String etag) {
            this.musicUrl = musicUrl;
            this.starId = starId;
            this.path = path;
            this.decryptionPath = decryptionPath;
            this.secret = secret;
            this.play = play;
            this.imgUrl = imgUrl;
            this.func_type = func_type;
            this.starName = starName;
            this.etag = etag;
        }

        public String getEtag() {
            return etag;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public int getStarId() {
            return starId;
        }

        public void setStarId(int starId) {
            this.starId = starId;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getDecryptionPath() {
            return decryptionPath;
        }

        public void setDecryptionPath(String decryptionPath) {
            this.decryptionPath = decryptionPath;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public String getStarName() {
            return starName;
        }

        public void setStarName(String starName) {
            this.starName = starName;
        }
    }


    /**
     * Describes one radio track, including its download and decryption paths.
     */
    private class RadioPlayList {
        private int id;
        private String url;
        private String name;
        private String imgUrl;
        private String realPath;
        private String decryptionPath;
        private String secret;
        private String etag;

        public RadioPlayList(int id, String url, String name, String imgUrl, String realPath, String decryptionPath, String secret, String etag) {
            this.id = id;
            this.url = url;
            this.name = name;
            this.imgUrl = imgUrl;
            this.realPath = realPath;
            this.decryptionPath = decryptionPath;
            this.secret = secret;
            this.etag = etag;
        }

        public String getEtag() {
            return etag;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public String getRealPath() {
            return realPath;
        }

        public void setRealPath(String realPath) {
            this.realPath = realPath;
        }

        public String getDecryptionPath() {
            return decryptionPath;
        }

        public void setDecryptionPath(String decryptionPath) {
            this.decryptionPath = decryptionPath;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * Counts down minute * 60,000 ms, then resets the coax timer fields and pauses that player.
     */
    private class CoaxPlayerTimer extends CountDownTimer2 {

        CoaxPlayerTimer(int minute) {
            super(minuteUnit * minute, secondUnit);
            coaxSetTimerMinute = minute;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            coaxCurrentTimerTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            coaxCurrentTimerTime = 0;
            coaxSetTimerMinute = 0;
            pauseCoax();
        }
    }


    /**
     * On expiry, the remaining time and the set value are reset and the radio is paused.
     */
    private class RadioPlayerTimer extends CountDownTimer2 {

        RadioPlayerTimer(int minute) {
            super(minuteUnit * minute, secondUnit);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            currentTimerTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            currentTimerTime = 0;
            // -1 means no radio timer is set, matching the field's initial value.
            radioTimerSet = -1;
            pauseRadio();
        }
    }


    private class PlayerTimer2 extends CountDownTimer2 {

        PlayerTimer2(int minute) {
            super(minuteUnit * minute, secondUnit);
            humanMinute = minute;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isHumanTimerRunning = true;
            humanTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            checkSleepModeMusic();
            isHumanTimerRunning = false;
            // -1 marks that no human timer remains.
            humanTime = -1;
            // The fourth player is paused and the stop time recorded only when nowSetTimer was
            // nonzero. The counter is then reset to 0 either way.
            if (nowSetTimer != 0) {
                pause4();
                musicStopTime = System.currentTimeMillis();
            }
            nowSetTimer = 0;
        }
    }


    public class PlayerTimer extends CountDownTimer2 {

        /**
         * Runs for minute * 60,000 ms, e.g. 30 gives 1,800,000. Full volumes are reapplied here,
         * undoing any fade from an earlier timer. The three players must already exist.
         */
        public PlayerTimer(int minute) {
            super(minuteUnit * minute, secondUnit);
            musicTimerDuration = minuteUnit * minute;
            musicTimerProgress = minuteUnit * minute;
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
        }

        /**
         * Takes milliseconds directly, not minutes.
         */
        public PlayerTimer(long time) {
            super(time, secondUnit);
            musicTimerDuration = time;
            musicTimerProgress = time;
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isAnyPlay()) {
                pause();
            }
            timerRunning = true;
            musicTimerProgress = millisUntilFinished;
            //以下是降音的代码
            if (millisUntilFinished < 60000L) {
                // Fade only on the last item of a list (or outside list mode), so intermediate
                // list items change over at full volume. Example: 30,000 ms left gives volume *
                // 0.5.
                if (!isPlayListMode || (!ListUtils.isEmpty(brainPlayList) && getPlayingListPosition() == brainPlayList.size() - 1)) {
                    player.setVolume(volume * (millisUntilFinished / 60000.0F));
                    player2.setVolume(volume2 * (millisUntilFinished / 60000.0F));
                    player3.setVolume(volume3 * (millisUntilFinished / 60000.0F));
                }
            }
            //列表播放时相关参数的设置
            playListMax = isPlayListMode ? playListAllTime : 0;
            // Progress across the whole list is the item's start offset plus the time elapsed in
            // this item. Example: base 600,000 ms, duration 1,800,000 ms, remaining 1,200,000 ms
            // gives 1,200,000 ms. The -1 sentinel set on leaving list mode makes this 0.
            playListCurrentProgress = playListPositionBaseTime != -1 ?
                    playListPositionBaseTime + (musicTimerDuration - musicTimerProgress) : 0;
        }

        @Override
        public void onFinish() {
            checkSleepModeMusic();
            // Captured before the pauses below, so these flags record which players were still
            // playing when the timer expired.
            isLastPlay1 = ExoPlayerUtils.isPlay(player);
            isLastPlay2 = ExoPlayerUtils.isPlay(player2);
            isLastPlay3 = ExoPlayerUtils.isPlay(player3);
            // -1 marks the music timer as expired.
            musicTimerProgress = -1;
            // When a list item's timer expires, the next item is played. After the last item it
            // wraps to position 0 with false instead of true.
            if (isPlayListMode && getPlayListPosition() >= 0) {
                if (getPlayListPosition() < brainPlayList.size() - 1) {
                    playListPosition(getPlayListPosition() + 1, true);
                } else {
                    playListPosition(0, false);
                }
            } else {
                MusicPlusBrainService.this.pause();
                pause2();
                pause3();
                // Restore the full volumes lowered by the fade, so the next playback does not
                // start quiet.
                player.setVolume(volume);
                player2.setVolume(volume2);
                player3.setVolume(volume3);
                playSuccessMusic();
                timerRunning = false;
                // Analytics failures are caught so they cannot interrupt timer completion.
                try {
                    MobclickAgent.onEvent(MusicPlusBrainService.this, "brain_music_timer_finish");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unlike PlayerTimer, this timer fades over its last minute regardless of list position.
     */
    public class BrainPlayListTimer extends CountDownTimer2 {
        public BrainPlayListTimer(int minute) {
            super(minuteUnit * minute, secondUnit);
            brainPlayListTimerDuration = minuteUnit * minute;
            brainPlayListTimerProgress = minuteUnit * minute;
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isAnyPlay()) {
                pause();
            }
            brainPlayListTimerRunning = true;
            brainPlayListTimerProgress = millisUntilFinished;
            //以下是降音的代码
            if (millisUntilFinished < 60000L) {
                player.setVolume(volume * (millisUntilFinished / 60000.0F));
                player2.setVolume(volume2 * (millisUntilFinished / 60000.0F));
                player3.setVolume(volume3 * (millisUntilFinished / 60000.0F));
            }
        }

        @Override
        public void onFinish() {
            checkSleepModeMusic();
            isLastPlay1 = ExoPlayerUtils.isPlay(player);
            isLastPlay2 = ExoPlayerUtils.isPlay(player2);
            isLastPlay3 = ExoPlayerUtils.isPlay(player3);
            brainPlayListTimerProgress = -1;
            MusicPlusBrainService.this.pause();
            pause2();
            pause3();
            // The next timer is built inside onFinish, so this countdown restarts itself
            // indefinitely. Its length comes from the stored preference, defaulting to 30 minutes.
            brainPlayListTimer = new BrainPlayListTimer(BaseApplicationLike.getInstance().sp.getInt("play.list.default.timer.minute", 30));
            brainPlayListTimer.start();
            checkPause();
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
            playSuccessMusic();
            brainPlayListTimerRunning = false;
            try {
                MobclickAgent.onEvent(MusicPlusBrainService.this, "brain_music_timer_finish");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only ACTION_MEDIA_BUTTON intents carrying a key event are handled. Other actions and other
     * key codes are ignored.
     */
    public class MediaButtonIntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event != null) {
                    int keycode = event.getKeyCode();
                    switch (keycode) {
                        // 79 is KeyEvent.KEYCODE_HEADSETHOOK. It and play/pause both call
                        // mediaButtonPlay, and the flag lets that method tell them apart.
                        case 79:
                            isClickHeadestHook = true;
                            mediaButtonPlay();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            isClickHeadestHook = false;
                            mediaButtonPlay();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            mediaButtonUp();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            mediaButtonDown();
                            break;
                    }
                }
            }
        }
    }
}
