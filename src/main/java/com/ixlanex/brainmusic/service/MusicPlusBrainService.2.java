package com.ixlanex.brainmusic.service;
import android.animation.ValueAnimator;
import android.app.Service;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.gvr.GvrAudioProcessor;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.priteza.fenroren.library.utils.ExoPlayerUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.model.HumanPlayModel;
import com.ixlanex.brainmusic.model.MusicBrainPlayModel;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Holds players addressed by number through the binder: 1 to 3 are the brain tracks, 4 the human
 * voice, 5 the radio. The coax player and the brain play list are driven by their own calls.
 */
public class MusicPlusBrainService extends Service {

    private BrainPlayListTimer brainPlayListTimer;
    private long brainPlayListTimerDuration;
    private long brainPlayListTimerProgress;
    private String coaxImgUrl;
    private SimpleExoPlayer coaxPlayer;
    private GvrAudioProcessor gvrAudioProcessor1;
    private GvrAudioProcessor gvrAudioProcessor2;
    private GvrAudioProcessor gvrAudioProcessor3;
    private long humanMinute;
    private long humanTime;
    private boolean isCollect;
    private ValueAnimator mSurroundAnimator1;
    MusicBrainPlayModel model1;
    MusicBrainPlayModel model2;
    MusicBrainPlayModel model3;
    HumanPlayModel model4;
    private long musicStopTime;
    private long musicTimerDuration;
    private long musicTimerProgress;
    private long playListAllTime;
    private long playListCurrentProgress;
    private List<Integer> playListId;
    private long playListMax;
    private SimpleExoPlayer player;
    private SimpleExoPlayer player4;
    private SimpleExoPlayer playerRadio;
    private PlayerTimer playerTimer;
    private String radioImgUrl;
    private boolean reverbEnable;
    private float x;
    private float z;
    private float volume = 1.0F;
    private float volume2 = 1.0F;
    private float volume3 = 1.0F;
    /**
     * -1 means no human track position or duration is known yet; clients receive it unchanged.
     */
    private long currentPosition = -1L;
    private long duration = -1L;
    private float volume4 = 1.0F;
    private List<SleepMusicRecord> sleepMusicRecords = new ArrayList<>();
    private boolean sleepMode = false;
    private long lastPlayTimeStamp = 0L;
    /**
     * -1 is reported by getRadioCurrentTime while no radio timer has been set.
     */
    private int radioTimerSet = -1;
    private int currentRadioPlayMode = 0;
    private int currentCoaxPlayMode = 0;
    private long currentTimerTime = 0L;
    /**
     * -1 means no brain play list is loaded; onClickPlayListPosition treats any real id as a new
     * list.
     */
    private int currentBrainPlayListId = -1;
    private RealmList<BrainMusicCollect> brainPlayList = new RealmList<>();
    private RealmList<BrainPlayListPosition> brainPlayListPositions = new RealmList<>();
    private int playingCoaxId = -1;
    private boolean isPlayingHumanVoice = false;
    private String loopState = "HumanLoopDisable";
    /**
     * These start as true and only the binder play and pause calls for players 1 to 3 change them.
     */
    boolean isLastPlay1 = true;
    boolean isLastPlay2 = true;
    boolean isLastPlay3 = true;
    private Realm realm = Realm.getDefaultInstance();
    private long collectTimeDuration = 0L;
    int nowSetTimer = 0;
    private boolean isPlayListMode = false;
    private List<Integer> playListMinute = new ArrayList<>();
    private int playingListPosition = -1;
    private List<RadioPlayList> radioPlayList = new ArrayList<>();
    private List<CoaxPlayList> coaxPlayList = new ArrayList<>();
    private int radioPlayingId = -1;
    private boolean isPlayingRadio = false;
    private boolean isPlayingCoax = false;


    private short reverbLevel;


    float speed1, speed2, speed3;
    float pitch1, pitch2, pitch3;

    private long coaxCurrentTimerTime;
    private int coaxSetTimerMinute;
    private CoaxPlayerTimer coaxPlayerTimer;





    /**
     * For an unknown player number the getters fall back to defaults: volume 0, isPlay false,
     * playingId -1, speed and pitch 1. play and pause ignore it.
     */
    AIDL_MUSIC2.Stub mBinder = new AIDL_MUSIC2.Stub() {


        @Override
        public String sleepFinishAndGetMusicList() throws RemoteException {
            checkSleepModeMusic();
            String json = JSON.toJSONString(sleepMusicRecords);
            sleepMode = false;
            sleepMusicRecords.clear();
            lastPlayTimeStamp = 0;
            return json;
        }

        @Override
        public void setSleepEnable(boolean enable) throws RemoteException {
            sleepMode = enable;
            // The start timestamp is only taken when sleep mode is turned on while something
            // already plays. Turning it on in silence leaves lastPlayTimeStamp unchanged (0 after
            // a finish).
            if (sleepMode && (isAnyPlay() || isPlay4() || isRadioPlay() || isPlayCoax())) {
                lastPlayTimeStamp = System.currentTimeMillis();
            }
        }

        @Override
        public boolean isBrainAnyPlay() throws RemoteException {
            return isAnyPlay();
        }

        @Override
        public boolean isBrainSinglePlay() throws RemoteException {
            return isSinglePlay();
        }

        @Override
        public void pauseAll() throws RemoteException {
            MusicPlusBrainService.this.pauseAll();
        }

        @Override
        public void humanPlayOrPause() throws RemoteException {
            MusicPlusBrainService.this.humanPlayOrPause();
        }

        @Override
        public void brainPlayOrPause() throws RemoteException {
            MusicPlusBrainService.this.brainPlayOrPause();
        }

        @Override
        public void playSingleMusic(int id, int playerType, String path, boolean defaultPlay, boolean isLastPlay, boolean isReadRaw, String musicName, int func_type, String secret) throws RemoteException {
            // Every direct play request first leaves brain play-list mode. checkSleepModeMusic
            // then runs while the previous state is still in place, before the new sound replaces
            // it.
            if (isPlayListMode) {
                exitBrainListMode();
                Utils.showToast(MusicPlusBrainService.this, "已退出列表播放模式");
            }
            checkSleepModeMusic();
            // A single track never counts as a collection; playMusicSet takes the flag from the
            // caller instead.
            isCollect = false;
            MusicPlusBrainService.this.playSingleMusic(id, playerType, path, defaultPlay, isLastPlay, isReadRaw, musicName, func_type, secret);
        }

        @Override
        public void onlySinglePlay(int id, String path, boolean isReadRaw, String musicName, int func_type, String secret) throws RemoteException {
            if (isPlayListMode) {
                exitBrainListMode();
                Utils.showToast(MusicPlusBrainService.this, "已退出列表播放模式");
            }
            checkSleepModeMusic();
            isCollect = false;
            setOnlySinglePlay(id, path, isReadRaw, musicName, func_type, secret);
        }

        @Override
        public void playMusicSet(int model1Id, boolean isPlay1, float volume1,
                                 int model2Id, boolean isPlay2, float volume2,
                                 int model3Id, boolean isPlay3, float volume3, boolean isCollect) throws RemoteException {
            if (isPlayListMode) {
                exitBrainListMode();
                Utils.showToast(MusicPlusBrainService.this, "已退出列表播放模式");
            }
            checkSleepModeMusic();
            MusicPlusBrainService.this.isCollect = isCollect;
            MusicPlusBrainService.this.playMusicSet(model1Id, isPlay1, volume1,
                    model2Id, isPlay2, volume2,
                    model3Id, isPlay3, volume3);
        }

        @Override
        public void clearListId() throws RemoteException {
            if (playListId != null) {
                playListId.clear();
            }
        }

        @Override
        public void addToPlayList(int id, int minute) throws RemoteException {
            MusicPlusBrainService.this.addIdToList(id, minute);
        }

        @Override
        public void startPlayList(final boolean defaultPlay) throws RemoteException {
            // playList runs from onNext of a zero-delay Utils.delayLoad rather than inline.
            // onError is empty, so a failure there is dropped without notice.
            Utils.delayLoad(0, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    MusicPlusBrainService.this.playList(defaultPlay, false);
                }
            });
        }

        @Override
        public void setVolumeAndControlPlay(int player, float volume) throws RemoteException {
            MusicPlusBrainService.this.setVolume(player, volume, true);
        }

        @Override
        public void setVolume(int player, float volume) throws RemoteException {
            MusicPlusBrainService.this.setVolume(player, volume, false);
        }

        @Override
        public float getVolume(int player) throws RemoteException {
            switch (player) {
                case 1:
                    return volume;
                case 2:
                    return volume2;

                case 3:
                    return volume3;

                case 4:
                    return volume4;

            }
            return 0;
        }

        @Override
        public void play(int player) throws RemoteException {

            switch (player) {
                case 1:
                    MusicPlusBrainService.this.play();
                    // Only players 1 to 3 record the user's last play/pause choice in
                    // isLastPlay1..3. Players 4 and 5 keep no such flag.
                    isLastPlay1 = true;
                    break;

                case 2:
                    MusicPlusBrainService.this.play2();
                    isLastPlay2 = true;
                    break;
                case 3:
                    MusicPlusBrainService.this.play3();
                    isLastPlay3 = true;
                    break;
                case 4:
                    MusicPlusBrainService.this.play4();
                    break;
                case 5:
                    MusicPlusBrainService.this.playRadio();
                    break;
            }

        }

        @Override
        public void pause(int player) throws RemoteException {
            switch (player) {
                case 1:
                    MusicPlusBrainService.this.pause();
                    isLastPlay1 = false;
                    break;

                case 2:
                    MusicPlusBrainService.this.pause2();
                    isLastPlay2 = false;
                    break;
                case 3:
                    MusicPlusBrainService.this.pause3();
                    isLastPlay3 = false;
                    break;
                case 4:
                    MusicPlusBrainService.this.pause4();
                    break;
                case 5:
                    MusicPlusBrainService.this.pauseRadio();
                    break;
            }
        }

        @Override
        public boolean isPlay(int player) throws RemoteException {
            boolean result = false;
            switch (player) {
                case 1:
                    result = MusicPlusBrainService.this.isPlay();
                    break;

                case 2:
                    result = MusicPlusBrainService.this.isPlay2();
                    break;

                case 3:
                    result = MusicPlusBrainService.this.isPlay3();
                    break;

                case 4:
                    result = MusicPlusBrainService.this.isPlay4();
                    break;
                case 5:
                    result = MusicPlusBrainService.this.isPlayRadio();
                    break;
            }
            return result;
        }

        @Override
        public int playingId(int player) throws RemoteException {
            // -1 means no model is loaded on that player, or the player number is unknown.
            int result = -1;
            switch (player) {
                case 1:
                    if (model1 != null) {
                        result = model1.getId();
                    }
                    break;

                case 2:
                    if (model2 != null) {
                        result = model2.getId();
                    }
                    break;

                case 3:
                    if (model3 != null) {
                        result = model3.getId();
                    }
                    break;

                case 4:
                    if (model4 != null) {
                        result = model4.getId();
                    }
                    break;
                case 5:
                    result = radioPlayingId;
                    break;
            }

            return result;
        }

        @Override
        public void singlePlayOrPause(int player) throws RemoteException {
            MusicPlusBrainService.this.singlePlayOrPause(player);
        }

        @Override
        public void setHumanLoopType(String loopType) throws RemoteException {

            // Any other string leaves loopState unchanged. A null loopType throws
            // NullPointerException, because a String switch dereferences its value.
            switch (loopType) {
                case "HumanLoopSingle":
                    loopState = "HumanLoopSingle";
                    break;

                case "HumanLoopList":
                    loopState = "HumanLoopList";
                    break;

                case "HumanLoopDisable":
                    loopState = "HumanLoopDisable";
                    break;

                case "HumanRandom":
                    loopState = "HumanRandom";
                    break;
            }

        }

        @Override
        public void humanSeek(long seekTo) throws RemoteException {
            // Seeks beyond the known duration are ignored. duration starts at -1, so every
            // non-negative seek is ignored until a duration has been stored.
            final long total = duration;
            if (player4 != null && total >= seekTo) {
                player4.seekTo(seekTo);
                // This is the stub's own pause, so isLastPlay1..3 are cleared too. Seeking leaves
                // the human voice as the only sound: brain tracks, radio and coax are all paused.
                pause(1);
                pause(2);
                pause(3);
                pauseRadio();
                pauseCoax();
            }
        }

        @Override
        public void exitBrainListMode() throws RemoteException {
            MusicPlusBrainService.this.exitBrainListMode();
        }

        @Override
        public void setPlayListPosition(int position) throws RemoteException {
        }

        @Override
        public void playHumanMusic(int id, boolean isPlay) throws RemoteException {
            checkSleepModeMusic();
            MusicPlusBrainService.this.playHumanMusic(id, isPlay);
        }

        @Override
        public void setTimer(int minute) throws RemoteException {
            MusicPlusBrainService.this.setTimer(minute);
        }

        @Override
        public long getBrainTimerDuration() throws RemoteException {
            return musicTimerDuration;
        }

        @Override
        public long getSingleCollectPlayListDuration() throws RemoteException {
            return collectTimeDuration;
        }

        @Override
        public void setPlayListSingleTime(long time) throws RemoteException {
            // The running timer is cancelled through cancelTimer before a PlayerTimer for the new
            // time starts.
            cancelTimer();
            playerTimer = new PlayerTimer(time);
            playerTimer.start();
        }

        @Override
        public int getCurrentHumanCategoryId() throws RemoteException {

            // With no human model loaded, category 1 is reported.
            return model4!=null?model4.getCategory_id():1;
        }

        @Override
        public void coaxSeekTo(long positon) throws RemoteException {
            coaxPlayer.seekTo(positon);
        }

        @Override
        public boolean coaxIsPlay() throws RemoteException {
            return isPlayCoax();
        }

        @Override
        public String getPlayingCoaxImgUrl() throws RemoteException {
            return coaxImgUrl;
        }

        @Override
        public void playCoax(String musicUrl, int starId, String path, String decryptionPath, String secret, boolean play, String imgUrl, int func_type, String starName, String etag) throws RemoteException {
            MusicPlusBrainService.this.playCoax(musicUrl,starId,path,decryptionPath,secret,play,imgUrl,func_type, starName, etag);
        }

        @Override
        public void addCoaxPlayList(String musicUrl, int starId, String path, String decryptionPath, String secret, boolean play, String imgUrl, int func_type, String starName, String etag) throws RemoteException {
            coaxPlayList.add(new CoaxPlayList(musicUrl,starId,path,decryptionPath,secret,play,imgUrl,func_type,starName,etag));
        }

        @Override
        public void nextCoaxMusic() throws RemoteException {
            coaxNextOrPrevious(true);
        }

        @Override
        public void previousCoaxMusic() throws RemoteException {
            coaxNextOrPrevious(false);
        }

        @Override
        public void clearCoaxPlayList() throws RemoteException {
            coaxPlayList.clear();
        }

        @Override
        public int getPlayingCoaxId() throws RemoteException {
            return playingCoaxId;
        }

        @Override
        public long[] getCoaxPlayPosition() throws RemoteException {
            return new long[]{coaxPlayer.getCurrentPosition(), coaxPlayer.getDuration()};
        }

        @Override
        public void coaxPlayOrPause() throws RemoteException {
            MusicPlusBrainService.this.coaxPlayOrPause();
        }

        @Override
        public void coaxPlayOrPause2(boolean play) throws RemoteException {
            if (play) {
                MusicPlusBrainService.this.playCoax();
            } else {
                pauseCoax();
            }
        }

        @Override
        public long[] getCoaxTimerState() throws RemoteException {
            // The first element is the set minute and the second the remaining time from the last
            // tick.
            return new long[]{coaxSetTimerMinute, coaxCurrentTimerTime};
        }

        @Override
        public void setCoaxTimer(int minute) throws RemoteException {
            // Any running coax timer is cancelled first. With 0 only the minute is cleared, and
            // coaxCurrentTimerTime keeps its last tick value.
            if (coaxPlayerTimer != null) {
                coaxPlayerTimer.cancel();
            }
            if (minute == 0) {
                coaxSetTimerMinute = 0;
            } else {
                coaxPlayerTimer = new CoaxPlayerTimer(minute);
                coaxPlayerTimer.start();
            }
        }

        @Override
        public void toggleCoaxPlayMode() throws RemoteException {
            MusicPlusBrainService.this.toggleCoaxPlayMode();
        }

        @Override
        public int getCurrentCoaxPlayMode() throws RemoteException {
            return currentCoaxPlayMode;
        }

        @Override
        public void onClickPlayListPosition(int playListId, int position) throws RemoteException {
            // A different list id reloads the list from Realm and starts at position. With the
            // same list id, tapping the current position toggles play/pause and any other position
            // jumps there.
            if (currentBrainPlayListId != playListId) {
                playingListPosition = position;
                pauseAll();
                currentBrainPlayListId = playListId;
                brainPlayList.clear();
                brainPlayListPositions.clear();
                // playListId must name a stored BrainPlayListRealmModel, because temp is used
                // without a check.
                BrainPlayListRealmModel temp = realm.where(BrainPlayListRealmModel.class).equalTo("id", playListId).findFirst();
                // This runs before the copy, so the positions read below are the ones it produced.
                FenroRenUtils.processCollectPositionToRealmModel(realm, temp);
                brainPlayList.addAll(temp.getPlayList());
                brainPlayListPositions.addAll(temp.getPlayListPositions());
                playListMinute.clear();
                playListAllTime = 0;
                for (BrainPlayListPosition playlistItem : brainPlayListPositions) {
                    playListMinute.add(playlistItem.getMinute());
                    // Total list length in milliseconds: minutes 10 and 20 give 1,800,000. The
                    // product is computed in int before being added to the long total, so a single
                    // entry above 35,791 minutes would wrap.
                    playListAllTime += playlistItem.getMinute() * 60000;
                }
                playListPosition(position, true);
            } else {
                // Same list and same position: toggle the brain mix. Different position: jump
                // there and play.
                if (playingListPosition == position) {
                    brainPlayOrPause();
                } else {
                    playListPosition(position, true);

                }
            }
        }

        @Override
        public void reloadPlayList() throws RemoteException {
            // Reload always restarts at position 0. isAnyPlay is read before pauseAll, so the
            // reloaded list resumes only if the brain mix was playing.
            playingListPosition = 0;
            boolean isPlay = isAnyPlay();
            pauseAll();
            BrainPlayListRealmModel temp = realm.where(BrainPlayListRealmModel.class).equalTo("id", currentBrainPlayListId).findFirst();
            FenroRenUtils.processCollectPositionToRealmModel(realm, temp);
            brainPlayList.clear();
            brainPlayList.addAll(temp.getPlayList());
            brainPlayListPositions.clear();
            brainPlayListPositions.addAll(temp.getPlayListPositions());
            playListMinute.clear();
            playListAllTime = 0;
            for (BrainPlayListPosition playlistItem : brainPlayListPositions) {
                playListMinute.add(playlistItem.getMinute());
                playListAllTime += playlistItem.getMinute() * 60000;
            }
            // An edited list that became empty ends list mode instead of starting position 0.
            if (brainPlayList.size() == 0) {
                Utils.showToast(MusicPlusBrainService.this, "已退出列表播放模式");
                exitBrainListMode();
            } else {
                playListPosition(0, isPlay);
            }
        }

        @Override
        public int getBrainPlayListId() throws RemoteException {
            return currentBrainPlayListId;
        }

        @Override
        public void playCollectId(int id) throws RemoteException {
            // An id with no stored collection is ignored silently.
            BrainMusicCollect collect = realm.where(BrainMusicCollect.class).equalTo("id", id).findFirst();
            if (collect != null) {
                playCollect(collect, true);
            }
        }

        @Override
        public long getBrainTimerProgress() throws RemoteException {
            return musicTimerProgress;
        }

        @Override
        public void setTimerHuman(int minute) throws RemoteException {
            // Zero or a negative minute cancels timer2 and clears all human timer state. Otherwise
            // setTimer2 takes over.
            if (minute <= 0) {
                cancelTimer2();
                nowSetTimer = 0;
                humanTime = 0;
                humanMinute = 0;
            } else {
                setTimer2(minute);
            }
        }

        @Override
        public void resetHumanTimer() throws RemoteException {
            // This only clears the reported human timer values; it does not cancel timer2.
            humanMinute = 0;
            humanTime = 0;
            nowSetTimer = 0;
        }

        @Override
        public long getHumanTimerDuration() throws RemoteException {
            return humanMinute;
        }

        @Override
        public long getHumanTimerProgress() throws RemoteException {
            return humanTime;
        }

        @Override
        public long getHumanMusicDuration() throws RemoteException {
            return duration;
        }

        @Override
        public long getHumanMusicProgress() throws RemoteException {
            return currentPosition;
        }

        @Override
        public int getFreePlayer() throws RemoteException {
            return MusicPlusBrainService.this.getFreePlayer();
        }

        @Override
        public void setMusicSpeedAndPitch(int player, float speed, float pitch) throws RemoteException {
            MusicPlusBrainService.this.setMusicSpeedAndPitch(player, speed, pitch);
        }

        @Override
        public float getMusicSpeed(int player) throws RemoteException {
            switch (player) {
                case 1:
                    return speed1;
                case 2:
                    return speed2;
                case 3:
                    return speed3;
                default:
                    return 1;
            }
        }

        @Override
        public float getMusicPitch(int player) throws RemoteException {
            switch (player) {
                case 1:
                    return pitch1;
                case 2:
                    return pitch2;
                case 3:
                    return pitch3;
                default:
                    return 1;
            }
        }

        @Override
        public int getPlayListPosition() throws RemoteException {
            return playingListPosition;
        }

        @Override
        public long getPlayListMax() throws RemoteException {
            return playListMax;
        }

        @Override
        public long getPlayListProgress() throws RemoteException {
            return playListCurrentProgress;
        }

        @Override
        public void completeBrainTimer() throws RemoteException {
        }

        @Override
        public void closeApp() throws RemoteException {
            // Timers are cancelled before pausing, so none can fire against players that are being
            // stopped. stopForeground(true) also removes the notification, but the service itself
            // keeps running.
            cancelBrainPlayListTimer();
            cancelTimer();
            cancelTimer2();
            pauseAll();
            stopForeground(true);
        }

        @Override
        public void setPresetReverbEnable(boolean enable) throws RemoteException {
            reverbEnable = enable;
            if (enable) {
                // The surround animation starts only if it is absent or stopped, so repeated
                // enables never run two at once.
                if (mSurroundAnimator1 == null || !mSurroundAnimator1.isRunning()) {

                    animSurround();
                }
            } else {
                // closeSurround only runs when an animation was actually running.
                if (mSurroundAnimator1 != null && mSurroundAnimator1.isRunning()) {
                    mSurroundAnimator1.cancel();
                    closeSurround();
                }
            }
        }

        @Override
        public void setPresetReverbLevel(int level) throws RemoteException {
            // Level 3 also picks a new random point. The printed value is (level - 500) / 500:
            // level 1000 prints 1.0, level 3 prints -0.994.
            reverbLevel = (short) level;
            if (level == 3) {
                randomPoint();
            }
            System.out.println("level:" + (float) (level - 500) / 500);
        }

        @Override
        public boolean isPresetReverbEnable() throws RemoteException {
            return reverbEnable;
        }

        @Override
        public int getPresetReverbLevel() throws RemoteException {
            return reverbLevel;
        }

        @Override
        public void set3DOrientation(float x) throws RemoteException {

            // Only processors that exist are updated. Each receives the same call, with the
            // argument in third position and the others fixed at 1, 0, 0.
            if (gvrAudioProcessor1 != null) {
                gvrAudioProcessor1.updateOrientation(1, 0, x, 0);
            }
            if ( gvrAudioProcessor2 != null) {


                gvrAudioProcessor2.updateOrientation(1, 0, x, 0);
            }
            if ( gvrAudioProcessor3 != null) {


                gvrAudioProcessor3.updateOrientation(1, 0, x, 0);
            }

        }

        @Override
        public void nextMusic(boolean next, int type) throws RemoteException {

        }

        @Override
        public boolean isPlayListMode() throws RemoteException {
            return isPlayListMode;
        }

        @Override
        public boolean isPlayingHumanVoice() throws RemoteException {
            return MusicPlusBrainService.this.isPlayingHumanVoice();
        }

        @Override
        public String getPlayingName() throws RemoteException {
            return MusicPlusBrainService.this.getPlayingName();
        }

        @Override
        public boolean isCollect() throws RemoteException {
            return isCollect;
        }

        @Override
        public long getMusicStopTime() throws RemoteException {
            // While a brain track, the human voice or the radio plays, the current time is
            // reported. The coax player is not part of this check. Otherwise the stored
            // musicStopTime is returned.
            if (isAnyPlay() || isPlay(4) || isRadioPlay()) {
                return System.currentTimeMillis();
            }
            return musicStopTime;
        }

        @Override
        public void justClearPlayList() throws RemoteException {
            MusicPlusBrainService.this.justClearPlayList();
        }

        @Override
        public void commitPlayListEdit() throws RemoteException {
            // The list is rebuilt with false for defaultPlay. The second argument says whether the
            // brain mix is playing right now.
            MusicPlusBrainService.this.playList(false, isBrainAnyPlay());
        }

        @Override
        public boolean isRadioPlay() throws RemoteException {
            return ExoPlayerUtils.isPlay(playerRadio);
        }

        @Override
        public void radioPlayOrPause() throws RemoteException {
            MusicPlusBrainService.this.radioPlayOrPause();
        }

        @Override
        public int getRadioPlayingId() throws RemoteException {
            return radioPlayingId;
        }

        @Override
        public long[] getRadioProgress() throws RemoteException {
            if (playerRadio == null) return new long[]{0, 0, 0};
            return new long[]{playerRadio.getCurrentPosition(), playerRadio.getDuration(), playerRadio.getBufferedPosition()};
        }

        @Override
        public void nextRadioMusic() throws RemoteException {
            radioNextOrPrevious(true);
        }

        @Override
        public void previousRadioMusic() throws RemoteException {
            radioNextOrPrevious(false);
        }

        @Override
        public void clearRadioPlayList() throws RemoteException {
            radioPlayList.clear();
        }

        @Override
        public void addRadioPlayList(int id, String path, String name, String imgUrl, String realpath, String decryptionPath, String secret, String etag) throws RemoteException {
            radioPlayList.add(new RadioPlayList(id,path,name,imgUrl,realpath,decryptionPath,secret,etag));
        }

        @Override
        public void radioPause() throws RemoteException {
            pauseRadio();
            checkPauseRadio();
        }

        @Override
        public void radioPlay() throws RemoteException {
            MusicPlusBrainService.this.playRadio();
            checkPauseRadio();
        }

        @Override
        public void radioSeekTo(int progress) throws RemoteException {
            if (playerRadio != null) {
                // progress is in seconds and seekTo takes milliseconds: 90 seeks to 90,000.
                playerRadio.seekTo(progress * 1000);
            }
        }

        @Override
        public void setRadioTimer(int minute) throws RemoteException {
            MusicPlusBrainService.this.setRadioTimer();
        }

        @Override
        public long[] getRadioCurrentTime() throws RemoteException {
            return new long[]{radioTimerSet, currentTimerTime};
        }

        @Override
        public void toggleRadioPlayMode() throws RemoteException {
            MusicPlusBrainService.this.toggleRadioPlayMode();
        }

        @Override
        public int getCurrentRadioPlayMode() throws RemoteException {
            return currentRadioPlayMode;
        }

        @Override
        public int getPlayingMusicType() throws RemoteException {
            // Codes: 1 human voice, 3 radio, 2 coax, 0 none. When several flags are set, human
            // wins over radio and radio over coax.
            return isPlayingHumanVoice ? 1 : (isPlayingRadio ? 3 : (isPlayingCoax ? 2 : 0));
        }

        @Override
        public String getPlayingRadioImgUrl() throws RemoteException {
            return radioImgUrl;
        }

        @Override
        public void brainPlayListNextOrPrevious(boolean next) throws RemoteException {
            // Outside play-list mode next and previous do nothing.
            if (isPlayListMode) {
                if (next) {
                    playListNextPosition();
                } else {
                    playListLastPosition();
                }
            }
        }

        @Override
        public long[] getBrainPlayListTimerProgress() throws RemoteException {
            return new long[]{brainPlayListTimerProgress, brainPlayListTimerDuration};
        }

        @Override
        public int getBrainPlayListSize() throws RemoteException {
            // The size comes from playListId, not brainPlayList; it is 0 when playListId is null
            // or empty.
            return ListUtils.isEmpty(playListId) ? 0 : playListId.size();
        }

        @Override
        public void reloadBrainPlayListTimer(int minute) throws RemoteException {
            if (isPlayListMode) {
                // The minute is stored as the default list timer even when it is 0. The whole call
                // is ignored outside list mode.
                BaseApplicationLike.getInstance().sp.edit().putInt("play.list.default.timer.minute", minute).apply();
                cancelBrainPlayListTimer();
                if (minute > 0) {
                    brainPlayListTimer = new BrainPlayListTimer(minute);
                    brainPlayListTimer.start();
                } else {
                    // Clearing both values tells clients that no list timer is running.
                    brainPlayListTimerDuration = 0;
                    brainPlayListTimerProgress = 0;
                }
                // checkPause runs in both branches, after the timer state has been updated.
                checkPause();
            }
        }
    };

    /**
     * Counts down the coax sleep timer. Constructing it records the minute right away, before
     * start is called.
     */
    private class CoaxPlayerTimer extends CountDownTimer2 {

        CoaxPlayerTimer(int minute) {
            super(minuteUnit * minute, secondUnit);
            coaxSetTimerMinute = minute;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are kept for getCoaxTimerState.
            coaxCurrentTimerTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            // Both values are cleared before pausing, so a client polling after the finish sees no
            // timer.
            coaxCurrentTimerTime = 0;
            coaxSetTimerMinute = 0;
            pauseCoax();
        }
    }
}
