/*
 * Runs the background music playback service. Clients bind to it and drive a shared
 * AudioController singleton through the IMusicController binder stub. The service keeps its own
 * copy of the play list and remembers the list's paging context in static fields. Controller state
 * and progress changes are fanned out to registered remote callbacks on the main thread. Brain
 * mixes, which have up to three player slots, are built from cached play lists loaded on an IO
 * thread and applied on the main handler. onCreate restores the last cached queue in a paused
 * state, and onDestroy undoes the registrations and releases the controller.
 */
package com.priteza.libmusic.core;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.priteza.OttoChildProcess;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.db.PlayListCacheRepository;
import com.priteza.libmusic.events.AudioPauseEvent;
import com.priteza.libmusic.events.AudioReleaseEvent;
import com.priteza.libmusic.events.AudioStartEvent;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.FpInfo;
import com.priteza.libmusic.model.IMusicController;
import com.priteza.libmusic.model.IMusicProgressCallback;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayProgressCallBack;
import com.priteza.libmusic.model.PlayStateCallBack;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.priteza.libmusic.model.db.PlayListCache;
import com.priteza.libmusic.utils.ListUtils;
import com.priteza.libmusic.view.NotificationHelper;
import com.squareup.otto.Subscribe;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 音乐播放的后台服务
 */
public class MusicService extends Service implements NotificationHelper.NotificationHelperListener {

    /**
     * Created once by registerBroadcastReceiver and used as the guard that keeps the receiver from
     * being registered twice.
     */
    private NotificationReceiver mReceiver;
    /**
     * The service's copy of the play list. setMusicAndPlay and updateMusicList clear and refill it
     * and then hand it to AudioController.setQueue. justChangeBrainAndPlay reads the current brain
     * item from it by the controller's queue index.
     */
    private ArrayList<AudioBean> mMusicBeans = new ArrayList<>();
    // 播放列表的数据

    private static String DATA_AUDIO = "AUDIOS";
    /**
     * Action set on the intent built by startMusicService.
     */
    private static String ACTION_START = "ACTION_START";

    /**
     * Cleared when onCreate restores a cached play list.
     */
    public static boolean defaultPlay = true;

    /**
     * Paging context of the list now playing, read by getFpInfo. The plain play calls reset it to
     * -1, an empty title and no more pages. playMusicByPositionInFunction and the cache restore
     * set it.
     */
    public static int currentFpId = -1;
    public static int currentFpTagId = -1;
    public static String currentFpTitle = "";
    public static int currentFpPage = -1;
    public static boolean currentCanLoadMore = true;

    /**
     * Default brain timer value passed to setBrainTimer. It starts at 30 and is replaced by the
     * stored "brainDefaultPlayTime" preference at onCreate and by setBrainDefaultTime.
     */
    public static int brainDefaultTime = 30;

    /**
     * 启动当前播放服务
     */
    public static void startMusicService(ArrayList<AudioBean> musicList) {
        // Starts the service rather than binding it, through the helper's context, so it can be
        // called without any client holding a binding.
        Intent intent = new Intent(XinChaoMusicHelper.getContext(), MusicService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(DATA_AUDIO, musicList);
        XinChaoMusicHelper.getContext().startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the framework default. In this class, playback commands arrive through the
        // binder stub and the notification receiver rather than through start intents.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same stub instance, so all clients share one queue and one callback
        // registry.
        return stub;
    }

    /**
     * Activity交互的接口
     */
    private IMusicController.Stub stub = new IMusicController.Stub() {
        @Override
        public void playMusic(List<AudioBean> audios) throws RemoteException {
            // Plays the given list from its first item. The paging context is cleared afterwards,
            // so getFpInfo reports a list with no source page and no further pages.
            setMusicAndPlay(audios, 0);
            currentFpId = -1;
            currentFpPage = -1;
            currentFpTagId = -1;
            currentFpTitle = "";
            currentCanLoadMore = false;
        }

        @Override
        public void updateMusicList(List<AudioBean> audios) throws RemoteException {
            //update list
            int realIndex = -1;
            // Finds the first position in the new list whose item equals the one now playing. For
            // example, if B is playing and the new list is [A, B, C], realIndex becomes 1.
            for (int i = 0; i < audios.size(); i++) {
                if (audios.get(i).equals(getCurrentAudioBean())) {
                    realIndex = i;
                    break;
                }
            }
            if (realIndex >= 0) {
                mMusicBeans.clear();
                mMusicBeans.addAll(audios);
                // The controller is positioned at the matched item, so the current track keeps its
                // place at its new index instead of restarting from the top.
                AudioController.getInstance().setQueue(mMusicBeans, realIndex);
                // The brain timer is taken from the matched item of the incoming list, not from
                // the old queue entry.
                AudioController.getInstance().setBrainTimer(audios.get(realIndex).getBrainPlayListTimerMinute());
                requestIMusicPlayState();
            } else {
                // When the playing item is absent from the new list, the queue shrinks to that
                // single item. With an empty queue nothing changes.
                AudioBean currentAudioBean = getCurrentAudioBean();
                if (currentAudioBean == null) return;
                // Marks the kept item with module type 2999 and a zero timer minute.
                // setBrainDefaultTime applies the stored default only when the current brain
                // item's minute is 0, so the default can take effect for a brain item here.
                currentAudioBean.setModuleType(2999);
                currentAudioBean.setBrainPlayListTimerMinute(0);
                setBrainDefaultTime(brainDefaultTime);
                // The outer method is named explicitly because the stub has its own
                // setLoopPlayModel(int), which takes a raw mode. Here code 2 maps to
                // PlayMode.ONCE.
                MusicService.this.setLoopPlayModel(2);
                mMusicBeans.clear();
                mMusicBeans.add(currentAudioBean);
                AudioController.getInstance().setQueue(mMusicBeans, 0);
                requestIMusicPlayState();
            }
        }

        @Override
        public void updateCurrentBrainName(String name) throws RemoteException {
            try {
                // Renames the queue's current entry. Any failure, such as an empty queue or a
                // stale index, is swallowed, and the call then does nothing.
                AudioBean currentAudio = AudioController
                        .getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex());
                currentAudio.setName(name);
                // Listeners see the new name only after the delayed forceCheckChange that
                // requestIMusicPlayState schedules.
                requestIMusicPlayState();
            } catch (Exception e) {

            }
        }

        @Override
        public void playMusicByPosition(List<AudioBean> audios, int position) throws RemoteException {
            // Same as playMusic but starts from a chosen index, which setMusicAndPlay may move if
            // null entries are dropped.
            setMusicAndPlay(audios, position);
            currentFpId = -1;
            currentFpPage = -1;
            currentFpTagId = -1;
            currentFpTitle = "";
            currentCanLoadMore = false;
        }

        @Override
        public void playMusicByPositionInFunction(List<AudioBean> audios, int position, int currentFpId, int currentFpPage, int currentFpTagId, String currentFpTitle, boolean currentCanLoadMore) throws RemoteException {
            // Unlike the other play calls, this one stores the caller's paging context before
            // starting playback. getFpInfo can then tell a client which page and tag the list came
            // from and whether more pages exist.
            MusicService.currentFpId = currentFpId;
            MusicService.currentFpPage = currentFpPage;
            MusicService.currentFpTitle = currentFpTitle;
            MusicService.currentFpTagId = currentFpTagId;
            MusicService.currentCanLoadMore = currentCanLoadMore;
            setMusicAndPlay(audios, position);
        }

        @Override
        public FpInfo getFpInfo() throws RemoteException {
            // The boolean load-more flag is sent as 1 or 0.
            FpInfo fpInfo = new FpInfo(MusicService.currentFpId, MusicService.currentFpPage,
                    MusicService.currentFpTagId, MusicService.currentFpTitle, MusicService.currentCanLoadMore ? 1 : 0);
            return fpInfo;
        }

        @Override
        public int getCurrentListPosition() throws RemoteException {
            return AudioController.getInstance().getmQueueIndex();
        }

        @Override
        public void justChangeBrain(AudioBean audio, int playerIndex) throws RemoteException {
            // Clears the paging context at once. The slot change itself happens later, after a
            // cache lookup on an IO thread, so the queue is not yet updated when this call
            // returns.
            MusicService.currentFpId = -1;
            MusicService.currentFpPage = -1;
            MusicService.currentFpTagId = -1;
            MusicService.currentFpTitle = "";
            MusicService.currentCanLoadMore = false;
            justChangeBrainAndPlay(audio, playerIndex);
        }

        @Override
        public void addIMusicPlayState(IMusicStateCallback callback, String tag) throws RemoteException {
            // The registry list is created on first registration. Removing an equal entry first
            // means a client that registers the same callback and tag twice keeps one entry, not
            // two.
            if (playStateCallback == null) {
                playStateCallback = new CopyOnWriteArrayList<>();
            }
            removeIMusicPlayState(callback, tag);
            playStateCallback.add(new PlayStateCallBack(callback, tag));
        }

        @Override
        public void removeIMusicPlayState(IMusicStateCallback callback, String tag) throws RemoteException {
            if (playStateCallback == null) return;
            int size = playStateCallback.size();
            if (size > 0) {
                // Walks from the end so that removing by index does not shift entries still to be
                // checked. Every entry equal to a wrapper built from the given callback and tag is
                // removed.
                for (int i = playStateCallback.size() - 1; i >= 0; i--) {
                    if (playStateCallback.get(i).equals(new PlayStateCallBack(callback, tag))) {
                        playStateCallback.remove(i);
                    }
                }
            }
        }

        @Override
        public PlayStateCurrent getCurrentPlayState() throws RemoteException {
            // Last state recorded by the controller's state listener in onCreate; null until the
            // first change arrives.
            return current;
        }

        @Override
        public MusicPlayProgress getCurrentPlayProgress() throws RemoteException {
            // Last progress pushed by the progress listener; null before any progress event.
            return currentProgress;
        }

        @Override
        public void addIMusicPlayProgress(IMusicProgressCallback callback, String tag) throws RemoteException {
            // Same registry rules as addIMusicPlayState, applied to progress callbacks.
            if (playProgressCallback == null) {
                playProgressCallback = new CopyOnWriteArrayList<>();
            }
            removeIMusicPlayProgress(callback, tag);
            playProgressCallback.add(new PlayProgressCallBack(callback, tag));
        }

        @Override
        public void removeIMusicPlayProgress(IMusicProgressCallback callback, String tag) throws RemoteException {
            if (playProgressCallback == null) return;
            int size = playProgressCallback.size();
            if (size > 0) {
                for (int i = playProgressCallback.size() - 1; i >= 0; i--) {
                    if (playProgressCallback.get(i).equals(new PlayProgressCallBack(callback, tag))) {
                        playProgressCallback.remove(i);
                    }
                }
            }
        }

        @Override
        public int getFreePlayer() throws RemoteException {
            return AudioController.getInstance().getFreePlayer();
        }

        @Override
        public void requestIMusicPlayState() throws RemoteException {
            // Debounced: only the last request within 500 ms leads to a forceCheckChange.
            requestCallbackPlayState();
        }

        @Override
        public void seekTo(long position) throws RemoteException {
            AudioController.getInstance().seekTo(position);
        }

        @Override
        public void setLoopPlayModel(int type) throws RemoteException {
            // Passes the raw integer mode straight to the controller. The private setLoopPlayModel
            // instead maps codes 1 to 4 onto PlayMode values.
            AudioController.getInstance().setPlayModeRaw(type);
        }

        @Override
        public int getLoopPlayMode() throws RemoteException {
            return AudioController.getInstance().getRawPlayMode();
        }

        @Override
        public void play() throws RemoteException {
            AudioController.getInstance().play();
        }

        @Override
        public void postProgressRunnable() throws RemoteException {
            AudioController.getInstance().postProgressRunnable();
        }

        @Override
        public void stopProgressRunnable() throws RemoteException {
            AudioController.getInstance().stopProgressRunnable();
        }

        @Override
        public void pause() throws RemoteException {
            AudioController.getInstance().pause();
        }

        @Override
        public void next() throws RemoteException {
            AudioController.getInstance().next();
        }

        @Override
        public void previous() throws RemoteException {
            AudioController.getInstance().previous();
        }

        @Override
        public void playByPlayerId(int playerId) throws RemoteException {
            AudioController.getInstance().playByPlayerId(playerId);
        }

        @Override
        public void setPresetReverbEnable(boolean enable) throws RemoteException {
        }

        @Override
        public void setMusicSpeedAndPitch(int playerId, float speed, float pitch) throws RemoteException {
            AudioController.getInstance().setMusicSpeedAndPitch(playerId, speed, pitch);
        }

        @Override
        public float getMusicPitch(int playerId) throws RemoteException {
            return AudioController.getInstance().getMusicPitch(playerId);
        }

        @Override
        public float getMusicSpeed(int playerId) throws RemoteException {
            return AudioController.getInstance().getMusicSpeed(playerId);
        }

        @Override
        public void setVolumeAndControlPlay(int playerId, float volume) throws RemoteException {
            // Routes a volume change to one of the three brain players, passing true as the second
            // argument to each setter. Ids other than 1, 2 and 3 are ignored.
            switch (playerId) {
                case 1:
                    AudioController.getInstance().setVolume1(volume, true);
                    break;
                case 2:
                    AudioController.getInstance().setVolume2(volume, true);
                    break;
                case 3:
                    AudioController.getInstance().setVolume3(volume, true);
                    break;
            }
        }

        @Override
        public void set3DOrientation(float angle) throws RemoteException {
            update3DOrientation(angle);
        }

        @Override
        public void setPresetReverbLevel(int level) throws RemoteException {
            updatePresetReverbLevel(level);
        }

        @Override
        public void setSleepMode(boolean isSleepModel) throws RemoteException {
            AudioController.getInstance().setSleepMode(isSleepModel);
        }

        @Override
        public String getSleepMusicList() throws RemoteException {
            return AudioController.getInstance().getSleepMusicList();
        }

        @Override
        public void clearSleepModeMusicList() throws RemoteException {
            AudioController.getInstance().clearSleepModeMusicList();
        }

        @Override
        public void setBrainDefaultTime(int time) throws RemoteException {
            brainDefaultTime = time;
            // Always stores the new default. The running timer changes only when the queue is
            // non-empty, its current item is a brain mix and that item has no timer of its own
            // (minute 0). For example, time 45 with a current brain item whose minute is 0 calls
            // setBrainTimer(45). With a minute of 20, only the stored default changes.
            if (!ListUtils.isEmpty(AudioController.getInstance().getQueue()) &&
                    AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).isBrain() &&
                    AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).getBrainPlayListTimerMinute() == 0) {
                AudioController.getInstance().setBrainTimer(time);
            }
        }

        @Override
        public List<AudioBean> getPlayList() throws RemoteException {
            return AudioController.getInstance().getQueue();
        }

        @Override
        public AudioBean getCurrentAudioBean() throws RemoteException {
            // Returns null for an empty queue; otherwise returns the item at the controller's
            // queue index.
            if (ListUtils.isEmpty(AudioController.getInstance().getQueue())) return null;
            // For a brain item, copies the live speed, pitch, volume and playing flag of players
            // 1, 2 and 3 into the queue entry before returning it. The returned bean therefore
            // reflects the mixer as it is now rather than as it was queued.
            if (AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).isBrain()) {
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setSpeed1(
                        AudioController.getInstance().getMusicSpeed(1));
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setSpeed2(
                        AudioController.getInstance().getMusicSpeed(2));
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setSpeed3(
                        AudioController.getInstance().getMusicSpeed(3));
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setPitch1(
                        AudioController.getInstance().getMusicPitch(1));
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setPitch2(
                        AudioController.getInstance().getMusicPitch(2));
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setPitch3(
                        AudioController.getInstance().getMusicPitch(3));

                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setVolume1(
                        AudioController.getInstance().getVolume1());
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setVolume2(
                        AudioController.getInstance().getVolume2());
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setVolume3(
                        AudioController.getInstance().getVolume3());
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setPlay1(
                        AudioController.getInstance().isPlayerPlaying1());
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setPlay2(
                        AudioController.getInstance().isPlayerPlaying2());
                AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex()).setPlay3(
                        AudioController.getInstance().isPlayerPlaying3());
            }
            return AudioController.getInstance().getQueue().get(AudioController.getInstance().getQueueIndex());
        }

        @Override
        public boolean playOrPause(int playerId) throws RemoteException {
            // Toggles the whole controller whatever the player id, and always reports true.
            return doPlayOrPause();
        }

        @Override
        public void playOrPauseBrainOnly(int playerId) throws RemoteException {
            // Toggles one brain player if a brain mix is playing; otherwise it first loads a brain
            // mix from the cache.
            queryLastBrainByPlayOrPause(playerId);
        }

        @Override
        public void setTimer(int time) throws RemoteException {
            // These three timer calls differ only in which controller method and force flag they
            // pass. What the flag and the seconds variant do is decided inside AudioController.
            AudioController.getInstance().setTimer(time);
        }

        @Override
        public void setTimerForce(int time) throws RemoteException {
            AudioController.getInstance().setTimer(time, true);
        }

        @Override
        public void setTimerForceForSecond(int time) throws RemoteException {
            AudioController.getInstance().setTimerForSecond(time, true);
        }
    };

    private void update3DOrientation(float angle) {
        AudioController.getInstance().update3DOrientation(angle);
    }

    private void updatePresetReverbLevel(int level) {
        AudioController.getInstance().updatePresetReverbLevel(level);
    }


    /**
     * Asks the controller to re-evaluate and publish its state. It runs only when scheduled
     * through requestCallbackPlayState.
     */
    private Runnable runnableCallbackPlayState = new Runnable() {
        @Override
        public void run() {
            AudioController.getInstance().forceCheckChange();
        }
    };

    private void requestCallbackPlayState() {
        // Removing the pending post before reposting debounces bursts. For example, requests at 0,
        // 200 and 400 ms produce a single forceCheckChange at about 900 ms.
        handler.removeCallbacks(runnableCallbackPlayState);
        handler.postDelayed(runnableCallbackPlayState, 500L);
    }

    private void setLoopPlayModel(int startPlayMode) throws RemoteException {
        // Codes map as 1 to REPEAT, 2 to ONCE, 3 to LOOP and 4 to RANDOM. Any other code falls
        // back to LOOP.
        AudioController.PlayMode playMode = AudioController.PlayMode.LOOP;
        switch (startPlayMode) {
            case 2:
                playMode = AudioController.PlayMode.ONCE;
                break;
            case 1:
                playMode = AudioController.PlayMode.REPEAT;
                break;
            case 3:
                playMode = AudioController.PlayMode.LOOP;
                break;
            case 4:
                playMode = AudioController.PlayMode.RANDOM;
                break;
        }
        AudioController.getInstance().setPlayMode(playMode);
    }

    private boolean doPlayOrPause() { // 播放或者暂停
        AudioController.getInstance().playOrPause();
        return true;
    }

    private void setMusicAndPlay(List<AudioBean> newMusicList, int startPos) {
        // Remembers the requested item before nulls are stripped, so its new position can be found
        // afterwards. startPos must be inside the list, or get throws IndexOutOfBoundsException.
        // The caller's list is edited in place.
        AudioBean startBean = newMusicList.get(startPos);
        boolean nullRemove = false;
        // Iterates backwards so that removing by index does not skip the next element.
        for (int i = newMusicList.size() - 1; i >= 0; i--) {
            if (newMusicList.get(i) == null) {
                newMusicList.remove(i);
                nullRemove = true;
            }
        }
        // The start index can be stale only when something was removed. Example: [A, null, B] with
        // startPos 2 gives startBean B; after removal the list is [A, B] and the search moves
        // startPos to 1. If the requested item was itself null, playback starts at 0. If nothing
        // is left, the method returns and leaves the current queue untouched.
        if (nullRemove) {
            if (newMusicList.size() <= 0) {
                return;
            }
            if (startBean != null) {
                // Because the search runs from the end, the last of several equal items becomes
                // the start.
                for (int i = newMusicList.size() - 1; i >= 0; i--) {
                    if (startBean.equals(newMusicList.get(i))) {
                        startPos = i;
                        break;
                    }
                }
            } else {
                startPos = 0;
            }
        }
        // mMusicBeans is replaced only after the list is known to be non-empty.
        mMusicBeans.clear();
        mMusicBeans.addAll(newMusicList);
        playMusic(startPos);
    }

    private void queryLastBrainByPlayOrPause(int playerId) {
        // When the current queue item is already a brain mix, only the requested player is toggled
        // and no cache lookup happens.
        if (!ListUtils.isEmpty(mMusicBeans) && AudioController.getInstance().getQueue().get(AudioController.getInstance().getmQueueIndex()).isBrain()) {
            AudioController.getInstance().playOrPauseBrainOnly(playerId);
            return;
        }
        // The cache lookups run on an IO scheduler, and their results are applied through the main
        // handler, so queue changes happen on the main thread. The observable never emits; it
        // serves only to move the lookup off the caller's thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                // Prefers the last used brain mix. The default brain mix is looked up only when
                // there is none.
                PlayListCache operateById = PlayListCacheRepository.instance().getLastBrain();
                if (operateById != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (operateById != null) {
                                MusicService.currentFpId = -1;
                                MusicService.currentFpPage = -1;
                                MusicService.currentFpTagId = -1;
                                MusicService.currentFpTitle = "";
                                MusicService.currentCanLoadMore = false;
                                try {
                                    // The cached entry holds one AudioBean as JSON. All three play
                                    // flags are cleared and only the requested player is marked
                                    // playing, so the mix starts with a single slot audible. A
                                    // parse failure leaves playback unchanged.
                                    AudioBean obj = JSON.parseObject(operateById.getAudioBeanList(), AudioBean.class);
                                    obj.setPlay1(false);
                                    obj.setPlay2(false);
                                    obj.setPlay3(false);
                                    switch (playerId) {
                                        case 1:
                                            obj.setPlay1(true);
                                            break;
                                        case 2:
                                            obj.setPlay2(true);
                                            break;
                                        case 3:
                                            obj.setPlay3(true);
                                            break;
                                    }
                                    List<AudioBean> dumpList = new ArrayList<>();
                                    dumpList.add(obj);
                                    setMusicAndPlay(dumpList, 0);
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                } else {
                    PlayListCache defaultBrainOne = PlayListCacheRepository.instance().getDefaultBrain();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (defaultBrainOne != null) {
                                MusicService.currentFpId = -1;
                                MusicService.currentFpPage = -1;
                                MusicService.currentFpTagId = -1;
                                MusicService.currentFpTitle = "";
                                MusicService.currentCanLoadMore = false;
                                try {
                                    // Unlike the last-brain path, the default mix keeps the play
                                    // flags stored with it and only adds the requested player. If
                                    // there is no entry, nothing happens.
                                    AudioBean obj = JSON.parseObject(defaultBrainOne.getAudioBeanList(), AudioBean.class);
                                    switch (playerId) {
                                        case 1:
                                            obj.setPlay1(true);
                                            break;
                                        case 2:
                                            obj.setPlay2(true);
                                            break;
                                        case 3:
                                            obj.setPlay3(true);
                                            break;
                                    }
                                    List<AudioBean> dumpList = new ArrayList<>();
                                    dumpList.add(obj);
                                    setMusicAndPlay(dumpList, 0);
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private void queryLastBrainByJustChangeBrain(AudioBean audio, int playerIndex) {
        // Loads a base brain mix the same way as queryLastBrainByPlayOrPause, but always ends in
        // justChangeBrainAndPlay. It passes the parsed mix with its play flags cleared, or null
        // when the cache is empty or the JSON cannot be parsed.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                PlayListCache operateById = PlayListCacheRepository.instance().getLastBrain();
                if (operateById != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (operateById != null) {
                                try {
                                    AudioBean audioBean = JSON.parseObject(operateById.getAudioBeanList(), AudioBean.class);
                                    audioBean.setPlay1(false);
                                    audioBean.setPlay2(false);
                                    audioBean.setPlay3(false);
                                    justChangeBrainAndPlay(audio, playerIndex, audioBean);
                                } catch (Exception e) {
                                    justChangeBrainAndPlay(audio, playerIndex, null);
                                }
                            } else {
                                justChangeBrainAndPlay(audio, playerIndex, null);
                            }
                        }
                    });
                } else {
                    PlayListCache defaultBrainOne = PlayListCacheRepository.instance().getDefaultBrain();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (defaultBrainOne != null) {
                                try {
                                    AudioBean audioBean = JSON.parseObject(defaultBrainOne.getAudioBeanList(), AudioBean.class);
                                    audioBean.setPlay1(false);
                                    audioBean.setPlay2(false);
                                    audioBean.setPlay3(false);
                                    justChangeBrainAndPlay(audio, playerIndex, audioBean);
                                } catch (Exception e) {
                                    justChangeBrainAndPlay(audio, playerIndex, null);
                                }
                            } else {
                                justChangeBrainAndPlay(audio, playerIndex, null);
                            }
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private void justChangeBrainAndPlay(AudioBean audio, int playerIndex) {
        // Entry point used by the binder; the base mix is fetched asynchronously before the slot
        // is changed.
        queryLastBrainByJustChangeBrain(audio, playerIndex);
    }

    private void justChangeBrainAndPlay(AudioBean audio, int playerIndex, AudioBean defaultTargetAudio) {
        AudioBean targetAudio;
        // A brain item at the controller's index in mMusicBeans becomes the base and is
        // deep-copied through a JSON round trip, so the queued bean is not edited. Otherwise the
        // cached mix is used. Failing both, a fresh bean is made carrying only the incoming
        // audio's function type.
        if (mMusicBeans != null && mMusicBeans.size() > 0 &&
                mMusicBeans.get(AudioController.getInstance().getQueueIndex()).isBrain()) {
            targetAudio = JSON.parseObject(
                    JSON.toJSONString(mMusicBeans.get(AudioController.getInstance().getQueueIndex())), AudioBean.class);
        } else {
            if (defaultTargetAudio != null) {
                targetAudio = defaultTargetAudio;
            } else {
                targetAudio = new AudioBean();
                targetAudio.setFuncType(audio.funcType);
            }
        }
        targetAudio.setName(audio.getName());
        // Player ids 1 to 3 are kept as given; any other value picks the slot by matching ids.
        // Example: a base with id 5, id2 7 and id3 9 and an incoming audio id of 9 selects slot 3.
        // An id found nowhere, or equal to id, selects slot 1 and replaces that sound.
        switch (playerIndex) { // 1 2 3
            case 1:
            case 2:
            case 3:
                break;
            default:
                if (targetAudio.getId() != audio.getId()) {
                    if (targetAudio.getId2() == audio.getId()) {
                        //2
                        playerIndex = 2;
                    } else if (targetAudio.getId3() == audio.getId()) {
                        //3
                        playerIndex = 3;
                    } else {
                        //1
                        playerIndex = 1;
                    }
                } else {
                    //1
                    playerIndex = 1;
                }
                break;
        }
        // Copies the incoming audio's first-slot fields (id, url, path, etag, secret, color, icon,
        // name, vip) into the chosen slot and marks that slot playing at volume 0.5. The other
        // slots keep what the base had.
        switch (playerIndex) {
            case 1:
                targetAudio.setId(audio.getId());
                targetAudio.setmUrl(audio.getmUrl());
                targetAudio.setmPath(audio.getmPath());
                targetAudio.setEtag(audio.getEtag());
                targetAudio.setSecret1(audio.getSecret1());
                targetAudio.setPlay1(true);

                targetAudio.setBrainColor1(audio.getBrainColor1());
                targetAudio.setBrainIcon1(audio.getBrainIcon1());
                targetAudio.setBrainName1(audio.getBrainName1());
                targetAudio.setVip1(audio.isVip1());
                targetAudio.setVolume1(0.5f);
                break;
            case 2:
                targetAudio.setId2(audio.getId());
                targetAudio.setmUrl2(audio.getmUrl());
                targetAudio.setmPath2(audio.getmPath());
                targetAudio.setEtag2(audio.getEtag());
                targetAudio.setSecret2(audio.getSecret1());
                targetAudio.setPlay2(true);

                targetAudio.setBrainColor2(audio.getBrainColor1());
                targetAudio.setBrainIcon2(audio.getBrainIcon1());
                targetAudio.setBrainName2(audio.getBrainName1());
                targetAudio.setVip2(audio.isVip1());
                targetAudio.setVolume2(0.5f);
                break;
            case 3:
                targetAudio.setId3(audio.getId());
                targetAudio.setmUrl3(audio.getmUrl());
                targetAudio.setmPath3(audio.getmPath());
                targetAudio.setEtag3(audio.getEtag());
                targetAudio.setSecret3(audio.getSecret1());
                targetAudio.setPlay3(true);

                targetAudio.setBrainColor3(audio.getBrainColor1());
                targetAudio.setBrainIcon3(audio.getBrainIcon1());
                targetAudio.setBrainName3(audio.getBrainName1());
                targetAudio.setVip3(audio.isVip1());
                targetAudio.setVolume3(0.5f);
                break;
        }
        // This fixed name replaces the name taken from the incoming audio above, and the artwork
        // fields are emptied.
        targetAudio.setName("白噪音");
        targetAudio.setAlbumPic("");
        targetAudio.setPlayerPic("");
        targetAudio.setModuleType(audio.getModuleType());
        targetAudio.setModuleId(audio.getModuleId());
        // A zero timer minute lets setBrainDefaultTime apply the stored default to this mix later.
        // The one-item list is then played from index 0.
        targetAudio.setBrainPlayListTimerMinute(0);
        List<AudioBean> audios = new ArrayList<>();
        audios.add(targetAudio);
        setMusicAndPlay(audios, 0);
    }

    /**
     * Remote listener registries, null until the first add call. They are copy-on-write so that
     * fan-out loops can run while binder threads add or remove entries.
     */
    private CopyOnWriteArrayList<PlayStateCallBack> playStateCallback;
    private CopyOnWriteArrayList<PlayProgressCallBack> playProgressCallback;
    /**
     * Latest controller state, written by the state listener and also read by the history
     * runnable.
     */
    private PlayStateCurrent current;
    private MusicPlayProgress currentProgress;
    /**
     * Time of the last forwarded state, used by the 300 ms throttle in onCreate.
     */
    private long lastCallback;
    /**
     * Bound to the main looper, so posted fan-out, cache restores, preference loading and history
     * saves all run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 注册广播
         */
        OttoChildProcess.getInstance().register(this);
        // The event-bus registration just above delivers the @Subscribe handlers further down.
        AudioController.getInstance().setPlayStateChangeListener(new AudioController.PlayStateChangeListener() {
            @Override
            public void hasChange(PlayStateCurrent c) {
                // Throttles state fan-out. Within 300 ms of the last forwarded state, a state is
                // forwarded only if it differs from current; null versus non-null counts as a
                // change. After 300 ms every state is forwarded. For example, with a forward at
                // t=0, an equal state at t=100 is dropped, a different one at t=100 is sent, and
                // an equal one at t=400 is sent.
                if (System.currentTimeMillis() - lastCallback < 300) {
                    if ((c == null) != (current == null) || c != null && !c.equals(current)) {
                        current = c;
                        lastCallback = System.currentTimeMillis();
                        callbackPlayState();
                    }
                } else {
                    current = c;
                    lastCallback = System.currentTimeMillis();
                    callbackPlayState();
                }
            }
        });
        AudioController.getInstance().setPlayProgressListener(new AudioController.PlayProgressListener() {
            @Override
            public void hasChange(MusicPlayProgress p) {
                // Progress is not throttled; each update is stored and fanned out.
                currentProgress = p;
                callbackPlayProgress(p);
            }
        });
        registerBroadcastReceiver();
        NotificationHelper.getInstance().init(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Read on the main handler. Until this runs, brainDefaultTime keeps its earlier
                // value.
                MusicService.brainDefaultTime = XinChaoMusicHelper.getContext()
                        .getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE).getInt("brainDefaultPlayTime", 30);
            }
        });
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                // Restores the last saved play list. The lookup runs on an IO thread; parsing and
                // queue setup run on the main handler.
                PlayListCache operateById = PlayListCacheRepository.instance().getCurrentCache();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (operateById != null) {
                            try {
                                List<AudioBean> audios = JSON.parseArray(operateById.getAudioBeanList(), AudioBean.class);
                                boolean nullRemove = false;
                                for (int i = audios.size() - 1; i >= 0; i--) {
                                    if (audios.get(i) == null) {
                                        audios.remove(i);
                                        nullRemove = true;
                                    }
                                }
                                // The saved position is used as is unless null entries were
                                // dropped. In that case playback starts at 0, because positions
                                // after a removed entry no longer match.
                                int startPosition = operateById.position;
                                if (nullRemove) {
                                    if (audios.size() < 0) {
                                        return;
                                    }
                                    startPosition = 0;
                                }
                                if (!ListUtils.isEmpty(audios)) {
                                    // Clearing the start item's play flags and pausing right after
                                    // setMusicAndPlay rebuilds the queue without leaving sound
                                    // running. Only the id, tag id and title of the paging context
                                    // are restored here. Any parsing or index error is printed,
                                    // and the restore is skipped.
                                    defaultPlay = false;
                                    MusicService.currentFpId = operateById.fpId;
                                    MusicService.currentFpTagId = operateById.fpTagId;
                                    MusicService.currentFpTitle = operateById.fpTitle;
                                    audios.get(startPosition).setPlay1(false);
                                    audios.get(startPosition).setPlay2(false);
                                    audios.get(startPosition).setPlay3(false);
                                    setMusicAndPlay(audios, startPosition);
                                    AudioController.getInstance().pause();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).subscribe();
        // Progress polling starts at once, before the cached list has been restored.
        AudioController.getInstance().postProgressRunnable();
    }

    private void callbackPlayState() {
        // The notification is refreshed on every forwarded state, even when no client is
        // registered.
        NotificationHelper.getInstance().showLoadStatus(AudioController.getInstance().getNowPlaying());
        // Captures the list reference before posting. The callbacks receive the current field as
        // it is when the posted task runs, which may be newer than the state that triggered it.
        CopyOnWriteArrayList<PlayStateCallBack> callbacks = playStateCallback;
        if (!ListUtils.isEmpty(callbacks)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("CoSlepPlayer", "listeners count:" + callbacks.size());
                    for (PlayStateCallBack back : callbacks) {
                        // A failing callback, for example one from a client process that has died,
                        // is swallowed so the remaining listeners still get the state.
                        try {
                            back.getCallback().callback(current);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    private void callbackPlayProgress(MusicPlayProgress progress) {
        // Same fan-out as callbackPlayState, except that it delivers the progress object captured
        // at call time.
        CopyOnWriteArrayList<PlayProgressCallBack> callbacks = playProgressCallback;
        if (!ListUtils.isEmpty(callbacks)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PlayProgressCallBack back : callbacks) {
                        try {
                            back.getCallback().callback(progress);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 解注册广播
         */
        OttoChildProcess.getInstance().unregister(this);
        unRegisterBroadcastReceiver();
        // The controller is released last, after the bus and receiver registrations are removed.
        AudioController.getInstance().release();
    }

    private void playMusic(int startPos) {
        // setQueue must come before play so that play starts at startPos of the new list.
        AudioController.getInstance().setQueue(mMusicBeans, startPos); // 设置播放队列
        AudioController.getInstance().play(); // 播放当前position的音乐
    }

    @Override
    public void onNotificationInit() {
        // Puts the service in the foreground with the helper's notification, using 273 as the
        // notification id.
        startForeground(273, NotificationHelper.getInstance().getNotification());
    }

    private Runnable runnableSaveHistory = new Runnable() {
        @Override
        public void run() {
            // Saves the current state as play history under the current user id. It is skipped
            // when no state has arrived yet.
            if (current != null) {
                HistoryRepository.instance().save(audioBean2HistoryModel(current), UserInfoRepository.instance().getUserId());
            }
        }
    };

    @Subscribe
    public void onAudioPauseEvent(AudioPauseEvent audioPauseEvent) {
        // A pause cancels a history save that was posted but has not run yet.
        handler.removeCallbacks(runnableSaveHistory);
        NotificationHelper.getInstance().showPauseStatus();
    }

    @Subscribe
    public void onAudioStartEvent(AudioStartEvent audioStartEvent) {
        // Removing before posting keeps at most one save pending, so start events that arrive
        // before it runs produce a single history write.
        handler.removeCallbacks(runnableSaveHistory);
        handler.post(runnableSaveHistory);
        NotificationHelper.getInstance().showPlayStatus();
    }

    @Subscribe
    public void onAudioReleaseEvent(AudioReleaseEvent audioReleaseEvent) {
    }

    /**
     * Maps a state snapshot to a history record; c must be non-null. Non-brain items keep only the
     * first id, pitch and speed. Brain items store all three slots, with play flags written as 1
     * or 0. Both kinds get the title, function type, description, cover and first vip flag.
     */
    public static PlayHistoryModel audioBean2HistoryModel(PlayStateCurrent c) {
        PlayHistoryModel model = new PlayHistoryModel();
        model.setTitle(c.getName());
        model.setFunc_type(c.getFuncType());
        if (!c.isBrain()) {
            model.setFunc_id(c.getId1());
            model.setPitch1(c.getPitch1());
            model.setRate1(c.getSpeed1());
        } else {
            model.setBid1(c.getId1());
            model.setBid2(c.getId2());
            model.setBid3(c.getId3());
            model.setImg1(c.getBrainIcon1());
            model.setImg2(c.getBrainIcon2());
            model.setImg3(c.getBrainIcon3());
            model.setBname1(c.getBrainName1());
            model.setBname2(c.getBrainName2());
            model.setBname3(c.getBrainName3());
            model.setBvip1(c.isVip1);
            model.setBvip2(c.isVip2);
            model.setBvip3(c.isVip3);
            model.setBcolor1(c.brainColor1);
            model.setBcolor2(c.brainColor2);
            model.setBcolor3(c.brainColor3);

            model.setIsPlay1(c.isPlay1() ? 1 : 0);
            model.setIsPlay2(c.isPlay2() ? 1 : 0);
            model.setIsPlay3(c.isPlay3() ? 1 : 0);
            model.setVolume1(c.getVolume1());
            model.setVolume2(c.getVolume2());
            model.setVolume3(c.getVolume3());
            model.setPitch1(c.getPitch1());
            model.setPitch2(c.getPitch2());
            model.setPitch3(c.getPitch3());
            model.setRate1(c.getSpeed1());
            model.setRate2(c.getSpeed2());
            model.setRate3(c.getSpeed3());
        }
        model.setSec_tltle(c.description);
        model.setBvip1(c.isVip1);
        model.setCover(c.getAlbumPic());
        return model;
    }

    /**
     * @see NotificationReceiver#onReceive(Context, Intent)
     */
    private void registerBroadcastReceiver() {
        // Registers only while no receiver exists yet, listening for the app-specific notification
        // action.
        if (mReceiver == null) {
            mReceiver = new NotificationReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(NotificationReceiver.ACTION_STATUS_BAR);
            registerReceiver(mReceiver, filter);
        }
    }

    private void unRegisterBroadcastReceiver() {
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
    }

    public static class NotificationReceiver extends BroadcastReceiver {
        /**
         * Key of the extra that names the notification button that was pressed.
         */
        public static final String EXTRA = ("extra");
        public static final String EXTRA_PLAY = ("play_pause"); // Notification -> play
        public static final String EXTRA_PRE = ("play_previous"); // Notification -> previous
        public static final String EXTRA_NEXT = ("play_next"); // Notification -> next
        public static final String EXTRA_FAV = ("play_favourite");
        /**
         * Built from the package name so the action is specific to this app. Computing it needs
         * the helper's context when the class loads.
         */
        public static final String ACTION_STATUS_BAR = XinChaoMusicHelper.getContext().getPackageName() + ".NOTIFICATION_ACTIONS"; // 广播Action


        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are dropped. The button is then read from the EXTRA
            // string and mapped to play/pause, previous or next on the controller; other values do
            // nothing.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
            final String action = intent.getStringExtra(EXTRA);
            switch (action) {
                case EXTRA_PLAY:
                    AudioController.getInstance().playOrPause();
                    break;
                case EXTRA_PRE:
                    AudioController.getInstance().previous();
                    break;
                case EXTRA_NEXT:
                    AudioController.getInstance().next();
                    break;
            }
        }
    }

}
