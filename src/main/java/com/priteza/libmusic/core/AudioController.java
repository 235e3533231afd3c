/*
 * Process-wide controller that keeps an AudioBean playback queue and a current index, and drives
 * an AudioPlayer that exposes three separately controllable players. Navigation calls and
 * completion events move the index according to the play mode, load the chosen item into the
 * player, and push a PlayStateCurrent snapshot to one listener. The play mode is persisted in
 * SharedPreferences and announced on the OttoChildProcess bus. The constructor registers on that
 * bus so completion, pause and start events reach this object, and release unregisters it. Media
 * button presses are grouped by timing into play/pause, next or previous actions that run on the
 * main looper.
 */
package com.priteza.libmusic.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.priteza.OttoChildProcess;
import com.priteza.audition.AuditionManager;
import com.priteza.exception.AudioQueueEmptyException;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.component.AudioPlayer;
import com.priteza.libmusic.events.AudioCompleteEvent;
import com.priteza.libmusic.events.AudioPauseEvent;
import com.priteza.libmusic.events.AudioPlayModeEvent;
import com.priteza.libmusic.events.AudioStartEvent;
import com.priteza.libmusic.events.BrainPlayListTimeCompleteEvent;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.priteza.libmusic.utils.ListUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Random;

public class AudioController {
    /**
     * Records that progress updates are wanted and forwards the request to the player;
     * isEnableProgressRunnable reports the last choice.
     */
    public void postProgressRunnable() {
        enableProgressRunnable = true;
          mAudioPlayer.postProgressRunnable();
    }

    public void stopProgressRunnable() {
        enableProgressRunnable = false ;
        mAudioPlayer.stopProgressRunnable();
    }

    /**
     * Only mirrors the last post/stop call; setting it alone does not start or stop anything in
     * the player.
     */
    private boolean enableProgressRunnable = true;

    public boolean isEnableProgressRunnable() {
        return enableProgressRunnable;
    }

    public interface PlayStateChangeListener {
        void hasChange(PlayStateCurrent state);
    }

    /**
     * The listener is handed straight to the player in setPlayProgressListener; the controller
     * keeps no reference to it.
     */
    public interface PlayProgressListener {
        void hasChange(MusicPlayProgress state);
    }

    /**
     * Single slot, so each set call replaces the previous listener.
     */
    private PlayStateChangeListener playStateChangeListener;
    private AudioPlayer mAudioPlayer;

    public void setPlayStateChangeListener(PlayStateChangeListener playStateChangeListener) {
        this.playStateChangeListener = playStateChangeListener;
    }

    public void setPlayProgressListener(PlayProgressListener listener) {
        mAudioPlayer.setPlayProgressListener(listener);
    }

    public void forceCheckChange() {
        callStateChange();
    }

    /**
     * Builds a snapshot from the current queue item plus live player values: volumes, position,
     * duration, the three playing flags, per-player speed and pitch, and the raw mode code. Does
     * nothing when no listener is set.
     */
    private void callStateChange() {
        if (playStateChangeListener != null) {
            if(mQueueIndex< mQueue.size()){
                playStateChangeListener.hasChange(new PlayStateCurrent(
                        mQueue.get(mQueueIndex).id
                        ,mQueue.get(mQueueIndex).id2
                        ,mQueue.get(mQueueIndex).id3
                        ,mQueue.get(mQueueIndex).funcType
                        ,mQueue.get(mQueueIndex).name
                        ,mQueue.get(mQueueIndex).albumPic
                        ,getVolume1()
                        ,getVolume2()
                        ,getVolume3()
                        ,mAudioPlayer.getCurrentPosition()
                        ,mAudioPlayer.getDuration()
                        ,mAudioPlayer.isPlayerPlaying1()
                        ,mAudioPlayer.isPlayerPlaying2()
                        ,mAudioPlayer.isPlayerPlaying3()
                        ,mQueueIndex
                        ,mQueue.get(mQueueIndex).collectId
                        ,mQueue.get(mQueueIndex).brainIcon1
                        ,mQueue.get(mQueueIndex).brainIcon2
                        ,mQueue.get(mQueueIndex).brainIcon3
                        ,mQueue.get(mQueueIndex).brainColor1
                        ,mQueue.get(mQueueIndex).brainColor2
                        ,mQueue.get(mQueueIndex).brainColor3
                        ,mQueue.get(mQueueIndex).brainName1
                        ,mQueue.get(mQueueIndex).brainName2
                        ,mQueue.get(mQueueIndex).brainName3
                        ,mQueue.get(mQueueIndex).downloading
                        ,mQueue.get(mQueueIndex).moduleType
                        ,mQueue.get(mQueueIndex).moduleId
                        ,mQueue.get(mQueueIndex).isVip1
                        ,mQueue.get(mQueueIndex).isVip2
                        ,mQueue.get(mQueueIndex).isVip3
                        ,mQueue.get(mQueueIndex).description
                        ,mQueue.get(mQueueIndex).mUrl
                        ,mQueue.get(mQueueIndex).mUrl2
                        ,mQueue.get(mQueueIndex).mUrl3
                        , getMusicSpeed(1)
                        , getMusicSpeed(2)
                        , getMusicSpeed(3)
                        , getMusicPitch(1)
                        , getMusicPitch(2)
                        , getMusicPitch(3)
                        ,mQueue.get(mQueueIndex).playerPic
                        ,mQueue.get(mQueueIndex).isAuthing
                        ,mQueue.get(mQueueIndex).brainPlayListPosition
                        ,mQueue.get(mQueueIndex).price
                        ,mQueue.get(mQueueIndex).price2
                        ,mQueue.get(mQueueIndex).price3
                        ,getRawPlayMode()

                ));
            }else{
                // Reached when the index is at or past the end of the queue, e.g. after setQueue
                // with an empty list leaves size 0 and index 0.
                playStateChangeListener.hasChange(null);
            }
        }
    }

    public void update3DOrientation(float f) {
        mAudioPlayer.update3DOrientation(f);
    }

    public void updatePresetReverbLevel(int i) {
        mAudioPlayer.updatePresetReverbLevel(i);
    }

    /**
     * getRawPlayMode maps these to stored codes REPEAT=1, ONCE=2, LOOP=3, RANDOM=4.
     */
    public enum PlayMode {
        /**
         * 循环
         */
        REPEAT,
        /**
         * 顺序
         */
        LOOP,
        /**
         * 单曲
         */
        ONCE,
        /**
         * 随机
         */
        RANDOM
    }

    /**
     * Runs the action chosen by mediaButtonPlay from playType: 1 toggles play/pause, 2 goes next,
     * 3 goes previous, and any other value does nothing.
     */
    private Runnable runnableToggle = new Runnable() {
        @Override
        public void run() {
            switch (playType) {
                case 1:
                    AudioController.getInstance().playOrPause();
                    break;
                case 2:
                    AudioController.getInstance().next();
                    break;
                case 3:
                    AudioController.getInstance().previous();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Written just before runnableToggle is posted and read when it runs, so the last press in a
     * burst decides the action.
     */
    private int playType;
    /**
     * Bound to the main looper, so media button actions run on the main thread whatever thread
     * delivered the press.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 添加但不播放
     *
     * @param index
     * @param music
     */
    private void addCustomAudio(int index, AudioBean music) {
        // Inserts without touching mQueueIndex, so inserting at or before the current index makes
        // the index point at a different item; an index outside 0..size makes ArrayList.add throw.
        if (mQueue == null) {
            throw new AudioQueueEmptyException("当前播放队列为空,请先设置播放队列.");
        }
        mQueue.add(index, music);
    }

    /**
     * Relies on AudioBean.equals and returns -1 when the item is absent.
     */
    private int queryAudio(AudioBean music) {
        return mQueue.indexOf(music);
    }

    private void load(AudioBean music) {
        load(music, false);
    }

    private void load(AudioBean music, boolean isAuto) {
        // The player is loaded before the listener is notified, so the snapshot already reflects
        // the new item.
        mAudioPlayer.load(music);
        callStateChange();
    }

    public void onHeadPhoneChange() {
        mAudioPlayer.onHeadPhoneChange();
    }

    public int getmQueueIndex(){
        return mQueueIndex;
    }

    public void seekTo(long mesc) {
        mAudioPlayer.seekTo(mesc);
    }

    /**
     * Never reassigned in this class; setQueue clears and refills this same list, and getQueue
     * hands it out directly.
     */
    private ArrayList<AudioBean> mQueue = new ArrayList<>();
    /**
     * Not range-checked when set; getPlaying returns null for out-of-range values, and
     * callStateChange sends null at or past the end.
     */
    private int mQueueIndex = 0;
    /**
     * The constructor replaces this default with the stored mode.
     */
    private PlayMode mPlayMode = PlayMode.ONCE;

    /**
     * Manual next: every mode except RANDOM advances with wrap-around, including ONCE and REPEAT;
     * e.g. size 3, index 2 gives 0. RANDOM picks any index in 0..size-1, possibly the current one.
     * An empty queue returns null and leaves the index as it was.
     */
    private AudioBean getNextPlaying() {
        if (ListUtils.isEmpty(mQueue)) {
            return null;
        }
        if (mPlayMode == PlayMode.RANDOM) {
            mQueueIndex = new Random().nextInt(mQueue.size()) % mQueue.size();
        } else {
            mQueueIndex = (mQueueIndex + 1) % mQueue.size();
        }
        return getPlaying(mQueueIndex);
    }

    /**
     * Auto-advance after completion: LOOP steps forward with wrap-around, RANDOM picks at random,
     * REPEAT keeps the index so the same item reloads, and ONCE returns null without moving.
     */
    private AudioBean getLoopNextPlaying() {
        if (ListUtils.isEmpty(mQueue)) {
            return null;
        }
        switch (mPlayMode) {
            case LOOP:
                mQueueIndex = (mQueueIndex + 1) % mQueue.size();
                break;
            case RANDOM:
                mQueueIndex = new Random().nextInt(mQueue.size()) % mQueue.size();
                break;
            case REPEAT:
                break;
            default:
                return null;

        }
        return getPlaying(mQueueIndex);
    }

    /**
     * Adding size before subtracting keeps the result non-negative; e.g. size 3, index 0 gives
     * (0+3-1)%3 = 2.
     */
    private AudioBean getPreviousPlaying() {
        if (ListUtils.isEmpty(mQueue)) {
            return null;
        }
        if (mPlayMode == PlayMode.RANDOM) {
            mQueueIndex = new Random().nextInt(mQueue.size()) % mQueue.size();
        }else {
            mQueueIndex = (mQueueIndex + mQueue.size() - 1) % mQueue.size();
        }
        return getPlaying(mQueueIndex);
    }

    /**
     * Backward counterpart of getLoopNextPlaying, with the same per-mode rules and null for ONCE.
     */
    private AudioBean getLoopPreviousPlaying() {
        if (ListUtils.isEmpty(mQueue)) {
            return null;
        }
        switch (mPlayMode) {
            case LOOP:
                mQueueIndex = (mQueueIndex + mQueue.size() - 1) % mQueue.size();
                break;
            case RANDOM:
                mQueueIndex = new Random().nextInt(mQueue.size()) % mQueue.size();
                break;
            case REPEAT:
                break;
            default:
                return null;
        }
        return getPlaying(mQueueIndex);
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing.
     */
    private AudioBean getPlaying(int index) {
        if (mQueue == null || mQueue.isEmpty() || index < 0 || index >= mQueue.size()) {
            return null;
        }
        return mQueue.get(index);
    }

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static AudioController instance = new AudioController();
    }

    // for brainmodel
    public void setSleepMode(boolean isSleep) {
        mAudioPlayer.setSleepMode(isSleep);
    }

    public String getSleepMusicList() {
        return mAudioPlayer.getSleepMusicList();
    }

    public void clearSleepModeMusicList() {
        mAudioPlayer.clearSleepModeMusicList();
    }

    public float getMusicSpeed(int code) {
        return mAudioPlayer.getMusicSpeed(code);
    }

    public float getMusicPitch(int code) {
        return mAudioPlayer.getMusicPitch(code);
    }

    public int getFreePlayer() {
        return mAudioPlayer.getFreePlayer();
    }

    public void setBrainTimer(int minute) {
        mAudioPlayer.setBrainTimer(minute);
    }

    public void setMusicSpeedAndPitch(int code, float speed, float pitch) {
        mAudioPlayer.setMusicSpeedAndPitch(code, speed, pitch);
    }

    // 处理暂停和播放功能，只能用于脑波的控制
    public void playOrPauseBrainOnly(int playerId) {
        switch (playerId) {
            case 1:
                if (mAudioPlayer.isPlayerPlaying1()) {
                    mAudioPlayer.pause1();
                } else {
                    mAudioPlayer.resume1();
                }
                break;
            case 2:
                if (mAudioPlayer.isPlayerPlaying2()) {
                    mAudioPlayer.pause2();
                } else {
                    mAudioPlayer.resume2();
                }
                break;
            case 3:
                if (mAudioPlayer.isPlayerPlaying3()) {
                    mAudioPlayer.pause3();
                } else {
                    mAudioPlayer.resume3();
                }
                break;
        }
    }

    /**
     * Only resumes, never pauses; ids other than 1 to 3 are ignored.
     */
    public void playByPlayerId(int playerId) {
        switch (playerId) {
            case 1:
                mAudioPlayer.resume1();
                break;
            case 2:
                mAudioPlayer.resume2();
                break;
            case 3:
                mAudioPlayer.resume3();
                break;
        }
    }

    public boolean isStartState() {
        return mAudioPlayer.isPlayerPlaying1() ||
                mAudioPlayer.isPlayerPlaying2() ||
                mAudioPlayer.isPlayerPlaying3();
    }

    /**
     * Always the exact negation of isStartState: paused means none of the three players is
     * playing.
     */
    public boolean isPauseState() {
        return !(mAudioPlayer.isPlayerPlaying1() ||
                mAudioPlayer.isPlayerPlaying2() ||
                mAudioPlayer.isPlayerPlaying3());
    }

    /**
     * Returns the live internal list, so callers that modify it change the queue itself.
     */
    public ArrayList<AudioBean> getQueue() {
        if (mQueue == null) {
            return new ArrayList<>();
        }
        return mQueue;
    }

    public boolean isPlayerPlaying1() {
        return mAudioPlayer.isPlayerPlaying1();
    }

    public boolean isPlayerPlaying2() {
        return mAudioPlayer.isPlayerPlaying2();
    }

    public boolean isPlayerPlaying3() {
        return mAudioPlayer.isPlayerPlaying3();
    }

    public void setQueue(ArrayList<AudioBean> queue) {
        setQueue(queue, 0);
    }

    /**
     * Copies the elements into the existing list and sets the index without checking it. Nothing
     * is loaded or reported until play, setPlayIndex, next or previous runs.
     */
    public void setQueue(ArrayList<AudioBean> queue, int index) {
        mQueue.clear();
        mQueue.addAll(queue);
        mQueueIndex = index;
    }

    /**
     * With changeStatus false only the level changes. With it true, a level of 0 or less pauses a
     * playing player 1 and a positive level resumes a stopped one. The listener hears only about
     * such a flip.
     */
    public void setVolume1(float volume, boolean changeStatus) {
        mAudioPlayer.setVolume1(volume);
        // 当音量为0 的时候 设置状态为暂停
        if (changeStatus) {
            if (volume <= 0 && mAudioPlayer.isPlayerPlaying1()) {
                mAudioPlayer.pause1();
                callStateChange();
            }
            if (volume > 0 && !mAudioPlayer.isPlayerPlaying1()) {
                mAudioPlayer.resume1();
                callStateChange();
            }
        }
    }

    /**
     * Same rules as setVolume1, applied to player 2.
     */
    public void setVolume2(float volume, boolean changeStatus) {
        mAudioPlayer.setVolume2(volume);
        if (changeStatus) {
            if (volume <= 0 && mAudioPlayer.isPlayerPlaying2()) {
                mAudioPlayer.pause2();
                callStateChange();
            }
            if (volume > 0 && !mAudioPlayer.isPlayerPlaying2()) {
                mAudioPlayer.resume2();
                callStateChange();
            }
        }
    }

    /**
     * Same rules as setVolume1, applied to player 3.
     */
    public void setVolume3(float volume, boolean changeStatus) {
        mAudioPlayer.setVolume3(volume);
        if (changeStatus) {
            if (volume <= 0 && mAudioPlayer.isPlayerPlaying3()) {
                mAudioPlayer.pause3();
                callStateChange();
            }
            if (volume > 0 && !mAudioPlayer.isPlayerPlaying3()) {
                mAudioPlayer.resume3();
                callStateChange();
            }
        }
    }

    /**
     * The index is stored unchecked, so an out-of-range value makes play load a null item.
     */
    public void setPlayIndex(int index) {
        if (mQueue == null) {
            throw new AudioQueueEmptyException("当前播放队列为空,请先设置播放队列.");
        }
        mQueueIndex = index;
        play();
    }

    public PlayMode getPlayMode() {
        return mPlayMode;
    }


    /**
     * Inverse of setPlayModeRaw; e.g. LOOP gives 3.
     */
    public int getRawPlayMode(){
        int playMode1 = 1;
        switch (mPlayMode) {
            case LOOP:
                playMode1 = 3;
                break;
            case RANDOM:
                playMode1 = 4;  // 随机模式
                break;
            case ONCE:
                playMode1 = 2; // 单曲模式
                break;
            case REPEAT:
                playMode1 = 1;
                break;
        }
        return playMode1 ;
    }

    /**
     * Codes outside 1 to 4 fall back to ONCE, e.g. 7 gives ONCE. The mode is always saved and
     * posted through setPlayMode.
     */
    public void setPlayModeRaw(int raw){
        PlayMode playMode = PlayMode.ONCE ;
        switch (raw) {
            case 1:
                playMode = PlayMode.REPEAT;
                break;
            case 2:
                playMode = PlayMode.ONCE ;
                break;
            case 3:
                playMode = PlayMode.LOOP ;
                break;
            case 4:
                playMode = PlayMode.RANDOM ;
                break;
        }
        setPlayMode(playMode);
    }

    /**
     * Writes the raw code under PLAY_PLAY_MODE with a synchronous commit, then posts
     * AudioPlayModeEvent. It also runs from the constructor, so startup re-saves and re-posts the
     * loaded mode.
     */
    public void setPlayMode(PlayMode playMode) {
        mPlayMode = playMode;


        SharedPreferences.Editor sharedata = XinChaoMusicHelper.getContext().getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE).edit();
        sharedata.putInt("PLAY_PLAY_MODE", getRawPlayMode());
        sharedata.commit();
        OttoChildProcess.getInstance().post(new AudioPlayModeEvent(mPlayMode));
    }
////////////////////////////////////////////////////////////////////////下面是实际业务方面逻辑



    public int getQueueIndex() {
        return mQueueIndex;
    }

    public void playOrPause() {
        mAudioPlayer.playOrPause();
    }

    public void play() {
        // Loads whatever sits at the current index, or null when the index is out of range.
        load(getPlaying(mQueueIndex));
    }

    /**
     * Completion handling: REPEAT and ONCE are left to the player, while LOOP and RANDOM load the
     * next item through getLoopNextPlaying.
     */
    public void nextAfterComplete() {
        if (mPlayMode == PlayMode.REPEAT) {
            mAudioPlayer.loopModeComplete();
        } else if (mPlayMode == PlayMode.ONCE) {
            mAudioPlayer.onceModeComplete();
        } else {
            load(getLoopNextPlaying(), true);
        }
    }

    /**
     * The duration in ms becomes whole minutes by integer division, e.g. 150000 gives 2. REPEAT
     * only restarts the brain timer, ONCE restarts it and pauses all players, and other modes
     * advance the queue.
     */
    public void nextAfterCompleteByBrainPlayList(long brainPlayDuration) {
        if (mPlayMode == PlayMode.REPEAT) {
            mAudioPlayer.setBrainTimer((int)(brainPlayDuration/60000));
        } else if (mPlayMode == PlayMode.ONCE) {
            mAudioPlayer.setBrainTimer((int)(brainPlayDuration/60000));
            mAudioPlayer.pauseAll();
        } else {
            load(getLoopNextPlaying(), true);
        }
    }

    public void next() {
        // Uses getNextPlaying, so a manual next moves on even in ONCE and REPEAT.
        load(getNextPlaying(), true);
    }

    public void previous() {
        load(getPreviousPlaying(), true);
    }

    public long getNowPlayTime() {
        return mAudioPlayer.getCurrentPosition();
    }

    public float getVolume1() {
        return mAudioPlayer.getVolume1();
    }

    public float getVolume2() {
        return mAudioPlayer.getVolume2();
    }

    public float getVolume3() {
        return mAudioPlayer.getVolume3();
    }

    public long getTotalPlayTime() {
        return mAudioPlayer.getDuration();
    }

    public AudioBean getNowPlaying() {
        return getPlaying(mQueueIndex);
    }

    public void resume() {
        // All players resume first so the snapshot sent next shows them playing.
        mAudioPlayer.resumeAll();
        callStateChange();
    }

    public void pause() {
        mAudioPlayer.pauseAll();
        callStateChange();
    }

    public void release() {
        // Releases the players and leaves the bus, so completion, pause and start events stop
        // reaching this controller.
        mAudioPlayer.releaseAll();
        OttoChildProcess.getInstance().unregister(this);
    }

    public void setTimer(int minute) {
        mAudioPlayer.setTimer(minute);
    }

    public void setTimer(int minute, boolean start) {
        mAudioPlayer.setTimer(minute, start);
    }

    public void setTimerForSecond(int second, boolean start) {
        mAudioPlayer.setTimerForSecond(second, start);
    }

    private AudioController() {
        // Registers on the bus before mAudioPlayer exists. Reading preferences needs
        // XinChaoMusicHelper's context, so it must be available before the first getInstance call;
        // with nothing stored, code 2 selects ONCE.
        OttoChildProcess.getInstance().register(this);
        mAudioPlayer = new AudioPlayer();
        SharedPreferences sharedata = XinChaoMusicHelper.getContext().getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);
        int i = sharedata.getInt("PLAY_PLAY_MODE", 2);
        setPlayModeRaw(i);
    }

    public static AudioController getInstance() {
        return SingletonHolder.instance;
    }

    // 监听brain播放列表的完成事件
    public void onBrainPlayListCompleteEvent(BrainPlayListTimeCompleteEvent event) {
        // Converts the event's duration through nextAfterCompleteByBrainPlayList.
        nextAfterCompleteByBrainPlayList(event.getDuration());
    }

    @Subscribe
    public void onAudioCompleteEvent(AudioCompleteEvent event) {
        // Each completion event runs the mode-dependent advance in nextAfterComplete.
        nextAfterComplete();
    }

    @Subscribe
    public void onAudioPauseEvent(AudioPauseEvent event) {
        // Refreshes the snapshot so listeners see the new playing flags.
        callStateChange();
    }

    @Subscribe
    public void onAudioStartEvent(AudioStartEvent event) {
        callStateChange();
    }

    /**
     * Uptime timestamps in ms of the last three multi-click presses, oldest first; they start at
     * zero.
     */
    long[] mHits = new long[3];

    /**
     * If an audition player exists, the press toggles that player instead. In multi-click mode
     * each press shifts the window and appends the current time. Three presses within 800 ms pick
     * previous, two pick next, and otherwise play/pause is chosen. E.g. presses at 1000, 1300 and
     * 1500 give 1500-1000=500<800, so previous. Each press cancels the pending action and reposts
     * it 800 ms later, so only a burst's final choice runs.
     */
    public void mediaButtonPlay(boolean multiClick) {
        if (AuditionManager.getInstance().hasPlayer()) {
            AuditionManager.getInstance().change2PauseOrPlay();
        } else {
            if (multiClick) {
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[mHits.length - 1] - mHits[0] < 800) {

                    playType = 3;
                } else if (mHits[mHits.length - 1] - mHits[1] < 800) {
                    playType = 2;
                } else {
                    playType = 1;
                }
                handler.removeCallbacks(runnableToggle);
                handler.postDelayed(runnableToggle, 800);
            } else {
                // A single-click press still cancels any pending multi-click action and runs
                // play/pause on the main handler without delay.
                playType = 1;
                handler.removeCallbacks(runnableToggle);
                handler.postDelayed(runnableToggle, 0);
            }
        }
    }
}
