package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanPlayModel;
import com.ixlanex.brainmusic.model.MusicBrainPlayModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.SleepMusicRecord;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MusicPlusBrainService extends Service {

    private SimpleExoPlayer player;
    private SimpleExoPlayer player2;
    private SimpleExoPlayer player3;
    private SimpleExoPlayer player4;

    private float volume = 1.0f;
    private float volume2 = 1.0f;
    private float volume3 = 1.0f;

    private long currentPosition = -1L;

    private long duration = -1L;
    private float volume4 = 1.0f;
    private long musicTimerProgress;
    private long musicStopTime;// 暂停时的时间
    private List<SleepMusicRecord> sleepMusicRecords = new ArrayList<>();

    private RealmList<BrainMusicCollect> brainPlayList = new RealmList<>();
    private RealmList<BrainPlayListPosition> brainPlayListPositions = new RealmList<>();
    private Random random = new Random();

    private BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Playback continues only while a wired headset is still reported as connected.
            if (!am.isWiredHeadsetOn()) {
                pauseAll();
            }
        }
    };

    private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MusicPlusBrainService", "onReceive" + intent.toURI());
            handleCommandIntent(intent);
        }
    };
    private final BroadcastReceiver mLocalIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MusicPlusBrainService", "onReceive" + intent.toURI());
            handleCommandIntent(intent);
        }
    };
    private AudioManager am;
    private AudioManager.OnAudioFocusChangeListener afChangeListener;

    HumanPlayModel model4;
    MusicBrainPlayModel model1;
    MusicBrainPlayModel model2;
    MusicBrainPlayModel model3;
    private boolean isPlayingHumanVoice = false;

    private BrainPlayListTimer brainPlayListTimer;
    private long brainPlayListTimerDuration;
    private long brainPlayListTimerProgress;
    private boolean isPlay1BeforeListPlay;
    private boolean isPlay2BeforeListPlay;
    private boolean isPlay3BeforeListPlay;
    private MusicBrainPlayModel model1BeforeListPlay;
    private MusicBrainPlayModel model2BeforeListPlay;
    private MusicBrainPlayModel model3BeforeListPlay;
    private long playListAllTime;
    private List<Integer> playListId;
    private PlayerTimer playerTimer;
    private PlayerTimer2 playerTimer2;
    private MediaSessionCompat session;
    private float volume1BeforeListPlay;
    private float volume2BeforeListPlay;
    private float volume3BeforeListPlay;
    boolean isLastPlay1 = true;
    boolean isLastPlay2 = true;
    boolean isLastPlay3 = true;
    private Realm realm = Realm.getDefaultInstance();
    int nowSetTimer = 0;
    private Timer mTimer = new Timer();
    private boolean isPlayListMode = false;
    private List<Integer> playListMinute = new ArrayList<>();
    private int playingListPosition = -1;
    private boolean isPlayingRadio = false;
    private boolean isPlayingCoax = false;


    /**
     * Toggles one player by number 1 to 4; for 1 to 3 the choice is kept in the matching
     * isLastPlay flag, and other numbers do nothing.
     */
    private void singlePlayOrPause(int player) {
        switch (player) {
            case 1:
                if (isPlay()) {
                    isLastPlay1 = false;
                    pause();
                } else {
                    isLastPlay1 = true;
                    play();
                }
                break;
            case 2:
                if (isPlay2()) {
                    isLastPlay2 = false;
                    pause2();
                } else {
                    isLastPlay2 = true;
                    play2();
                }
                break;
            case 3:
                if (isPlay3()) {
                    isLastPlay3 = false;
                    pause3();
                } else {
                    isLastPlay3 = true;
                    play3();
                }
                break;
            case 4:
                humanPlayOrPause();
                break;
        }

    }

    private void humanPlayOrPause() {
        checkSleepModeMusic();
        if (isPlay4()) {
            pause4();
            musicStopTime = System.currentTimeMillis();
        } else {
            // Starting the voice clears the radio and coax flags and pauses every other source.
            isPlayingRadio = false;
            isPlayingCoax = false;
            play4();
            pause();
            pause2();
            pause3();
            pauseRadio();
            pauseCoax();
        }
    }

    private void pauseAll() {
        checkSleepModeMusic();
        pause();
        pause2();
        pause3();
        pause4();
        pauseRadio();
        pauseCoax();
        checkPause();
        musicStopTime = System.currentTimeMillis();
    }

    /**
     * Picks a random voice from items with state 0 that exist, limited to the current voice's
     * category when one is loaded.
     */
    private void loadHumanRandomNext() {
        RealmQuery<HumanListModel> query = realm.where(HumanListModel.class)
                .equalTo("state", 0);
        if (model4 != null) {
            query.equalTo("category_id", model4.getCategory_id());
        }
        // The final order is by indexFloat ascending, since that sort is applied last.
        RealmResults<HumanListModel> res = query.findAllSorted("index")
                .sort("indexFloat", Sort.ASCENDING);
        if (!ListUtils.isEmpty(res)) {
            RealmList<HumanListModel> list = new RealmList<>();
            for (HumanListModel listmodel : res) {
                if (listmodel.isExist()) {
                    list.add(listmodel);
                }
            }
            // With no other candidate the current voice restarts from the beginning instead.
            if (list.isEmpty() || list.size() == 1) {
                player4.seekTo(0);
            } else {

                // The random pick may land on the current item.
                playHumanMusic(
                        list.get(random.nextInt(list.size())).getId(),
                        true
                );
            }
        }
    }

    /**
     * Steps through the same filtered list as loadHumanRandomNext with wraparound: previous from
     * the first item plays the last, next from the last plays the first, e.g. with 4 items at
     * index 3, next plays index 0. If the current id is not in the list, nothing is played.
     */
    private void nextMusic(boolean isNext) {
        RealmQuery<HumanListModel> query = realm.where(HumanListModel.class)
                .equalTo("state", 0);
        if (model4 != null) {
            query.equalTo("category_id", model4.getCategory_id());
        }
        RealmResults<HumanListModel> res = query.findAllSorted("index")
                .sort("indexFloat", Sort.ASCENDING);
        if (!ListUtils.isEmpty(res)) {
            RealmList<HumanListModel> list = new RealmList<>();
            for (HumanListModel listmodel : res) {
                if (listmodel.isExist()) {
                    list.add(listmodel);
                }
            }
            if (list.isEmpty() || list.size() == 1) {
                player4.seekTo(0);
            } else {
                if (!isNext) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == model4.getId()) {
                            if (i == 0) {
                                playHumanMusic(
                                        list.get(list.size() - 1).getId(),
                                        true
                                );
                            } else {
                                playHumanMusic(
                                        list.get(i - 1).getId(),
                                        true
                                );
                            }
                            return;
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == model4.getId()) {
                            if (i + 1 >= list.size()) {
                                playHumanMusic(
                                        list.get(0).getId(),
                                        true
                                );
                            } else {
                                playHumanMusic(
                                        list.get(i + 1).getId(),
                                        true
                                );
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    private boolean isPlay() {
        return ExoPlayerUtils.isPlay(player);
    }

    private void pause() {
        ExoPlayerUtils.pause(player);
        checkPause();
    }


    private void play() {
        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = false;
        // Background music is asked to pause before this player starts; then the voice and coax
        // players are paused, so voice and the mixed players never run together.
        startService(new Intent(this, AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        ExoPlayerUtils.play(player);
        pause4();
        pauseCoax();
        checkPause();
    }


    private float getVolume() {
        return volume;
    }

    /**
     * The stored field is the value cancelTimer and cancelBrainPlayListTimer write back to the
     * player.
     */
    private void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    private boolean isPlay2() {
        return ExoPlayerUtils.isPlay(player2);
    }

    private void pause2() {
        ExoPlayerUtils.pause(player2);
        checkPause();
    }

    private void play2() {
        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = false;
        startService(new Intent(this, AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        ExoPlayerUtils.play(player2);
        pause4();
        pauseCoax();
        checkPause();
    }

    private float getVolume2() {
        return volume2;
    }

    private void setVolume2(float volume) {
        this.volume2 = volume;
        if (player2 != null) {
            player2.setVolume(volume);
        }
    }

    private boolean isPlay3() {
        return ExoPlayerUtils.isPlay(player3);
    }

    private void pause3() {
        ExoPlayerUtils.pause(player3);
        checkPause();
    }

    private void play3() {
        isPlayingHumanVoice = false;
        isPlayingRadio = false;
        isPlayingCoax = false;
        startService(new Intent(this, AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        ExoPlayerUtils.play(player3);
        pause4();
        pauseCoax();
        checkPause();
    }

    private float getVolume3() {
        return volume3;
    }

    private void setVolume3(float volume) {
        this.volume3 = volume;
        if (player3 != null) {
            player3.setVolume(volume);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

        // Each receiver must have been registered, or unregisterReceiver throws.
        unregisterReceiver(mLocalIntentReceiver);
        unregisterReceiver(mNoisyReceiver);
        unregisterReceiver(mIntentReceiver);

        cancelTimer();

        if (afChangeListener != null) {
            am.abandonAudioFocus(afChangeListener);
        }

        // Failures while releasing the media button are ignored so destruction completes.
        try {
            unRegisterMediaButton();
        } catch (Exception e) {
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (session != null) {
            // With START_STICKY a restarted service gets a null intent, which is passed on to both
            // handlers.
            MediaButtonReceiver.handleIntent(session, intent);
        }
        handleCommandIntent(intent);
        showNotification();
        return START_STICKY;
    }

    private void setTimer(final int minute) {
        // Posted to the main looper so the timer is created and cancelled on the main thread,
        // whatever thread sent the command.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Any running timer is cancelled first, so at most one PlayerTimer runs. A minute
                // of -1 leaves no timer and marks the progress as -2; other negative values just
                // cancel.
                cancelTimer();
                if (minute > -1) {
                    playerTimer = new PlayerTimer(minute);
                    playerTimer.start();
                }
                if (minute == -1) {
                    musicTimerProgress = -2;
                }
            }
        });
    }

    private void cancelTimer() {
        if (playerTimer != null) {
            playerTimer.cancel();
            // Writes the stored volumes back, so any volume set directly on a player while the
            // timer ran is replaced.
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
        }
    }

    private void cancelBrainPlayListTimer() {
        if (brainPlayListTimer != null) {
            brainPlayListTimer.cancel();
            player.setVolume(volume);
            player2.setVolume(volume2);
            player3.setVolume(volume3);
        }
    }

    private void addSleepMusicRecord(int id1, int id2, int id3,
                                     long startTime, long endTime, boolean isCollect) {
        String title1 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id1)
                .findFirst().getMusicdesc();
        String title2 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id2)
                .findFirst().getMusicdesc();
        String title3 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id3)
                .findFirst().getMusicdesc();
        // The title joins the three descriptions with "+" and the ids with ",", e.g. 3, 7 and 9
        // give "3,7,9"; the collect flag is stored as 1 or 0, and the end time comes before the
        // start time.
        sleepMusicRecords.add(new SleepMusicRecord(
                title1 + "+" + title2 + "+" + title3,
                id1 + "," + id2 + "," + id3,
                isCollect ? 1 : 0,
                endTime,
                startTime
        ));
    }

    private void setTimer2(final int minute) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cancelTimer2();
                nowSetTimer = minute;
                // The timer is created even if the voice is stopped; checkPause2 then pauses it at
                // once.
                playerTimer2 = new PlayerTimer2(minute);
                playerTimer2.start();
                checkPause2();
            }
        });
    }

    private void cancelTimer2() {
        if (playerTimer2 != null) {
            playerTimer2.cancel();
        }
    }

    /**
     * Keeps the voice timer in step with the voice player: pauses it while the
     * player is stopped, resumes it once the player runs again.
     */
    private void checkPause2() {
        showNotification();
        if (playerTimer2 != null) {
            switch (playerTimer2.getCurrentState()) {
                case 1:
                    if (!isPlay4()) {
                        playerTimer2.pause();
                    }
                    break;
                case 3:
                    if (isPlay4()) {
                        playerTimer2.resume();
                    }
                    break;
            }
        }

    }

    private void initProgress() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread every 1000 ms; the snapshot is taken only while
                // the voice plays and a model is loaded, and a negative duration leaves the last
                // values in place.
                if (ExoPlayerUtils.isPlay(player4)
                        && model4 != null) {
                    if (player4.getDuration() >= 0) {
                        currentPosition = player4.getCurrentPosition();
                        duration = player4.getDuration();
                    }
                }
            }
        }, 0, 1000);

    }

    private boolean isPlay4() {
        return ExoPlayerUtils.isPlay(player4);
    }

    private void saveHumanPlayHistory() {
        if (model4 != null) {
            // The percent is position over duration, e.g. 90000 ms of 360000 ms gives 0.25. Both
            // values are read here on the calling thread, before the async transaction runs; the
            // stored percent only ever rises, while the play time is always refreshed.
            final int lastId = model4.getId();
            final float lastPlayPercent = player4.getCurrentPosition() / (float) player4.getDuration();
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    HumanListModel humanListModel = realm.where(HumanListModel.class)
                            .equalTo("id", lastId).findFirst();
                    humanListModel.setLastPlayTime(System.currentTimeMillis());
                    if (humanListModel.getLastPlayPercent() < lastPlayPercent) {
                        humanListModel.setLastPlayPercent(lastPlayPercent);
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    error.printStackTrace();
                }
            });
        }
    }

    private void pause4() {
        // History is saved before pausing, so the position recorded is the one the listener
        // reached.
        saveHumanPlayHistory();
        ExoPlayerUtils.pause(player4);
        checkPause2();
    }

    private void play4() {
        isPlayingHumanVoice = true;
        isPlayingRadio = false;
        isPlayingCoax = false;
        // The mixed players are paused before the voice starts, the reverse of play().
        pause();
        pause2();
        pause3();
        startService(new Intent(this, AlarmService.class)
                .setAction("ACTION.TIMER.BG.MUSIC.PAUSE.ALL"));
        ExoPlayerUtils.play(player4);
        checkPause2();
    }

    private void initPlayer4() {
        TrackSelector trackSelector =
                new DefaultTrackSelector();
        LoadControl loadControl
                = new DefaultLoadControl();
        player4 = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
        player4.setVolume(volume4);
        player4.addListener(listener);
        initProgress();
    }

    private void addIdToList(int id, int minute) {
        // Both lists are recreated together so that index i of playListId always pairs with index
        // i of playListMinute.
        if (playListId == null || playListMinute == null) {
            playListId = new ArrayList<>();
            playListMinute = new ArrayList<>();
        }
        playListId.add(id);
        playListMinute.add(minute);
    }

    private void justClearPlayList() {
        playListId.clear();
        playListMinute.clear();
    }

    public void playList(boolean defaultPlay, boolean justReload) {
        if (!ListUtils.isEmpty(playListId) && !ListUtils.isEmpty(playListMinute)) {
            List<Integer> tempListId = new ArrayList<>();
            for (int i = 0; i < playListId.size(); i++) {
                tempListId.add(playListId.get(i));
            }
            RealmList<BrainMusicCollect> tempList = new RealmList<>();
            for (int i = 0; i < tempListId.size(); i++) {
                // Null ids are skipped; ids that match no collect add nothing, so list positions
                // follow the found collects, not playListId.
                if (tempListId.get(i) != null) {
                    tempList.addAll(realm.where(BrainMusicCollect.class)
                            .equalTo("id", tempListId.get(i)).findAll());
                }
            }
            if (!tempList.isEmpty()) {
                if (brainPlayList == null) {
                    brainPlayList = new RealmList<>();
                }
                brainPlayList.clear();
                brainPlayList.addAll(tempList.subList(0, tempList.size()));
                // The pre-list snapshot is taken only on entering list mode; a second call while
                // already in list mode keeps the state captured the first time.
                if (!isPlayListMode) {
                    volume1BeforeListPlay = volume;
                    volume2BeforeListPlay = volume2;
                    volume3BeforeListPlay = volume3;
                    isPlay1BeforeListPlay = isPlay();
                    isPlay2BeforeListPlay = isPlay2();
                    isPlay3BeforeListPlay = isPlay3();
                    model1BeforeListPlay = model1;
                    model2BeforeListPlay = model2;
                    model3BeforeListPlay = model3;
                }
                playListAllTime = 0;
                for (BrainPlayListPosition playlistItem : brainPlayListPositions) {
                    // Each minute becomes 60000 ms, e.g. items of 15 and 20 minutes give 2100000
                    // ms.
                    playListAllTime += playlistItem.getMinute() * 60000;
                }
                if (!justReload) {
                    int minute = BaseApplicationLike.getInstance().
                            sp.getInt("play.list.default.timer.minute", 30);
                    // The default is 30 minutes; zero or less runs the list with no timer and
                    // zeroed progress.
                    if (minute > 0) {
                        brainPlayListTimer = new BrainPlayListTimer(minute);
                        brainPlayListTimer.start();
                    } else {
                        brainPlayListTimerDuration = 0;
                        brainPlayListTimerProgress = 0;
                    }
                    playListPosition(0, defaultPlay);
                } else {
                    // 刷新列表
                    playingListPosition = getPlayListPosition();
                    // When the playing item is no longer in the reloaded list, playback restarts
                    // at the first item.
                    if (playingListPosition == -1) {
                        //播放第一个
                        playListPosition(0, true);
                    }
                }
            }
        }
    }

    /**
     * 播放第几位．
     */
    private void playListPosition(int position, boolean isDefaultPlay) {
        if (!ListUtils.isEmpty(brainPlayList)) {
            // Positions past the end are ignored.
            if (position >= brainPlayList.size()) {
                return;
            }
            BrainMusicCollect collect = brainPlayList.get(position);
            try {
                // Members play any collect; otherwise a single model whose needcoin is "1" blocks
                // the whole collect.
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    playCollectPlayList(collect, isDefaultPlay);
                } else {
                    for (MusicPlusBrainListModel model : collect
                            .getModels()) {
                        if ("1".equals(model.getNeedcoin())) {
                            if (brainPlayList.size() > 1) {
                                boolean hasNormalMusic = false;
                                for (BrainMusicCollect brainMusicCollect : brainPlayList) {
                                    if ("0".equals(model.getNeedcoin())) {
                                        hasNormalMusic = true;
                                        break;
                                    }
                                }
                                if (hasNormalMusic) {
                                    Utils.showToast(this, "没有会员权益，已播放下一个");
                                    // The blocked position is recorded first so that the step to
                                    // the next item starts after it.
                                    playingListPosition = position;
                                    playListNextPosition();
                                }
                            } else {
                                // With only one collect in the list there is nothing to skip to,
                                // so all playback stops.
                                pauseAll();
                                Utils.showToast(this, "没有会员权益，请添加其他组合");
                            }
                            // A blocked collect is never played, whichever branch ran above.
                            return;
                        }
                    }

                    playCollectPlayList(collect, isDefaultPlay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
