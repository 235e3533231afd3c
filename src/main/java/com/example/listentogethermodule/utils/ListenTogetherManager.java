/*
 * Keeps a two-person listening session in step over a WebSocket, through one lazily created
 * instance. Local player events reach playbackActionCallback, installed only while a partner is in
 * the room, and go out as YQTMusicModel or YQTPlayList JSON through mSender; every send is skipped
 * while mSender is null. Partner commands arrive at SafeGetTogetherReceiver, which parses them
 * back into queue items and drives the local controller. An observer on the SDK's together flag
 * moves between active, waiting and released states, and the song set and start time of a session
 * can be stored as a ReportResult through SPHelper when it ends.
 */
package com.example.listentogethermodule.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.PlayResource;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.utils.music.CoMusicPlayHelper;
import com.example.listentogethermodule.model.ReportResult;
import com.example.listentogethermodule.model.YQTMusicModel;
import com.example.listentogethermodule.model.YQTPlayList;
import com.gallarex.core.HeartWebSocketSdk;
import com.gallarex.core.bean.BaseCmdInfo;
import com.gallarex.core.bean.CmdResponeInfo;
import com.gallarex.core.bean.ComRequestInfo;
import com.gallarex.core.bean.IHumanMusicInfo;
import com.gallarex.core.bean.IMusicSimpleInfo;
import com.gallarex.core.bean.INoiceArrayInfo;
import com.gallarex.core.bean.MusicCmdInfo;
import com.gallarex.core.bean.ResponedInfo;
import com.gallarex.core.bean.http.CreateRoomInfo;
import com.gallarex.core.bean.http.OnlineStatusInfo;
import com.gallarex.core.bean.http.RequstInvitesCreateInfo;
import com.gallarex.core.bean.http.RoomStatueInfo;
import com.gallarex.core.bean.http.StatusInviteInfo;
import com.gallarex.core.itf.IActionOperateBusiness;
import com.gallarex.core.itf.ITogetherConnect;
import com.gallarex.core.itf.ITogetherStateSupport;
import com.gallarex.core.itf.ObserverWebSocketState;
import com.gallarex.core.itf.RoomApi;
import com.gallarex.core.itf.TogetherReceiverImpl;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackActionCallback;
import com.zentador.libcomusic.media.PlaybackState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The JVM builds the single instance through ListenTogetherManagerHolder on the first getInstance
 * call. None of the state below is synchronized, and the Handler field binds to the looper of
 * whichever thread makes that first call.
 */
public class ListenTogetherManager {

    private static final String TAG = "SafeGetTogetherReceiver";

    /**
     * The observer ignores the flag value it is handed and re-reads the state through
     * isListenTogethering and isWaiting, so the branches follow the holder state, not the
     * argument. Field initializers, connect included, run before this body, so connect already
     * exists whenever the observer fires.
     */
    private ListenTogetherManager() {

        HeartWebSocketSdk.observerThisTogetherFlagLiveData(togethering -> {
            if (isListenTogethering()) {
                // A non-null callback on the player connection is taken as the session already
                // being set up, so a repeated active notification returns here without resetting
                // the report counters or the start time; the check looks at any callback, not only
                // playbackActionCallback.
                if (CoMusicServiceConnection.getInstance().getPlaybackActionCallback() != null) {
                    return;
                }
                // The analytics event fires once per room: last_room_id starts non-null so equals
                // is safe to call on it, and the empty check keeps a missing room_id out. Example:
                // active notifications for rooms r1, r1, r2 in a row log two events.
                if (!TextUtils.isEmpty(room_id) && !last_room_id.equals(room_id)) {
                    last_room_id = room_id;
                    UMFactory.staticsEventBuilder(ContextUtils.getApp(), "together_music")
                            .append("bothJoint", "双方连接成功")
                            .commit();
                }
                // Zeroing both lets the next saveReportData take fresh values, since that method
                // only fills a field that is still 0.
                reportBeginTime = 0;
                reportMusicCount = 0;

                // The listener goes in before the start time is stamped;
                // setStartListenTogetherTime only writes while the stored time is 0, which
                // release() restores, so callbacks hear onStartTime once per session.
                addMusicListener();
                setStartListenTogetherTime(System.currentTimeMillis());
            } else if (isWaiting()) {
                // While waiting for the partner only the invite time is stamped, again with the
                // first write winning until release() zeroes it.
                setInviteListenTogetherTime(System.currentTimeMillis());
            } else {
                // Neither active nor waiting: session data is reset, but this branch neither
                // removes the player listener nor closes the socket; otherUserExit and the stop
                // paths do those.
                release();
            }
        });
    }

    /**
     * Local send stamp in milliseconds: 0 means nothing pending, -1 means the last send happened
     * outside play mode 5, any other value is the time of a send made in mode 5.
     */
    private long randModeSendTime = 0;
    /**
     * Decides whether an incoming command is dropped. The partner's time arrives in seconds and is
     * scaled to milliseconds; in play mode 5 with a stamp pending, the result is whether the stamp
     * is older, and the stamp is cleared, so only the first command after a local send is
     * compared. Example: stamp 5,000,000 and send time 5,000.5 s, which is 5,000,500, gives true
     * and the caller ignores the command. Outside mode 5 nothing is dropped and the stamp stays.
     */
    private boolean checkIsRandModeAndIntercept(double sendTime) {
        long clientReceiveTime = randModeSendTime;
        sendTime *= 1000;
        Log.d(TAG, "checkIsRandModeAndCompare: " + clientReceiveTime + "/" + sendTime);
        if (CoMusicServiceConnection.getInstance().getPlayMode() == 5) {
            if (randModeSendTime != 0) {
                boolean result = randModeSendTime < sendTime;
                randModeSendTime = 0;
                return result;
            }
        }
        return false;
    }

    /**
     * Called after each outgoing item change. -1 is nonzero, so it still counts as pending if mode
     * 5 is active by the time the next command arrives.
     */
    private void checkIsRandModeAndSetRandTime() {
        if (CoMusicServiceConnection.getInstance().getPlayMode() == 5) {
            randModeSendTime = System.currentTimeMillis();
        } else {
            randModeSendTime = -1;
        }
        Log.d(TAG, "checkIsRandModeAndSetRandTime: " + randModeSendTime);
    }

    /**
     * reportBeginTime and reportMusicCount are filled lazily by saveReportData and outlive
     * release(), so a report read after the session ended still has them; the flag observer zeroes
     * them when the next session turns active.
     */
    private long reportBeginTime = 0;
    private int reportMusicCount = 0;
    /**
     * Distinct content played in this session, keyed by the cell ids joined with "_" and then the
     * func type: cells 11, 12 and 13 with func type 0 give "11_12_13_0". Replays add nothing
     * because it is a set.
     */
    private Set<String> songs = new HashSet<>();

    /**
     * Builds the key from a model received from the partner; content with no cells is not counted
     * at all.
     */
    private void addSongSet(YQTMusicModel music) {
        if (ListUtils.isEmpty(music.getItems())) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (YQTMusicModel.CellItem c : music.getItems()) {
            sb.append(c.getId()).append("_");
        }
        sb.append(music.getFunc_type());
        songs.add(sb.toString());
    }

    /**
     * Same key format built from a local queue item, so content with the same cell ids and func
     * type counts once whichever side started it.
     */
    private void addSongSet(CoMediaItem music) {
        if (ListUtils.isEmpty(music.getCellMediaItems())) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (CellMediaItem c : music.getCellMediaItems()) {
            sb.append(c.getId()).append("_");
        }
        sb.append(music.getFuncType());
        songs.add(sb.toString());
    }

    // 噪音类内容只要有一个单元在播放即视为播放中
    private boolean getPlayState(MediaMetadata nowPlaying, PlaybackState play) {
        boolean isPlay = false;
        if (nowPlaying.isWhiteNoise() || nowPlaying.getFuncType() == 0) {
            for (CellMetadata c : nowPlaying.getCellMetadataList()) {
                isPlay = isPlay || play.isPlayingById(c.getId());
            }
        } else {
            return play.isPlaying();
        }
        return isPlay;
    }

    /**
     * Last item seen by the frequency check; "-1" together with type -1 is the start value meaning
     * no item recorded yet.
     */
    private String checkFrequentlyLastFuncID = "-1";
    private int checkFrequentlyFuncType = -1;
    /**
     * Set once the warning has been shown; release() clears it along with changeSongNum, so the
     * warning appears at most once per session.
     */
    private boolean isShowOprFrequentlyDialog = false;

    // 一分钟内切歌达到3次时提示操作过于频繁
    private void checkNeedShowOprFrequentlyDialog(CoMediaItem music) {
        if (checkFrequentlyLastFuncID.equals("-1") && checkFrequentlyFuncType == -1) {
            checkFrequentlyLastFuncID = music.getMediaId();
            checkFrequentlyFuncType = music.getFuncType();
            return;
        }
        if (!(checkFrequentlyLastFuncID.equals(music.getMediaId()) && checkFrequentlyFuncType == music.getFuncType())) {
            checkFrequentlyLastFuncID = music.getMediaId();
            checkFrequentlyFuncType = music.getFuncType();
            if (lastChangeTime == 0) {
                lastChangeTime = System.currentTimeMillis();
            }
            if ((System.currentTimeMillis() - lastChangeTime) > 60000) {
                lastChangeTime = System.currentTimeMillis();
                changeSongNum = 0;
            } else {
                changeSongNum++;
                if (changeSongNum >= 3 && !isShowOprFrequentlyDialog) {
                    for (YiQiTingListener yiQiTingListener : yiQiTingListeners) {
                        if (yiQiTingListener != null) {
                            yiQiTingListener.showOprFrequentlyDialog();
                        }
                    }
                    changeSongNum = 0;
                    isShowOprFrequentlyDialog = true;
                }
            }
        }
    }

    private SPHelper spHelper;
    private String otherUserAvatar;    //对方头像
    private String otherUserName;      //对方名字
    /**
     * Room id for which the analytics event was last logged; it is never reset, so rejoining the
     * same room logs nothing new.
     */
    private String last_room_id = "";
    /**
     * Set by onInvitCreate and onReportState and sent with the stop request in stopSocketTogether.
     */
    private String room_id;
    /**
     * Start of the current switch-counting window in milliseconds, 0 until the first change;
     * release() leaves it as it is.
     */
    private long lastChangeTime = 0;
    private int changeSongNum = 0;
    private long startListenTogetherTime = 0;  //开始一起听的时间
    private long mInviteListenTogetherTime = 0;  //发起邀请的时间
    /**
     * Set from outside; sendUserSelectEmoji copies it into agreeEmoji when called with -2, and
     * release() puts both back to -1.
     */
    private int emoji = -1;
    private int agreeEmoji = -1;
    //对方当前的播放列表中,处于付费状态的音乐的数量
    private int otherCannotPlayMusicCount = 0;
    /**
     * Null until onOpen, login or relogin hands one over; nothing shown clears it, and every send
     * method checks it and does nothing while it is null.
     */
    private IActionOperateBusiness mSender;  //回话操作类
    /**
     * Once setOtherUserInfo stores a value, getInvitesStatus answers from it without another
     * request; nothing shown resets it.
     */
    private StatusInviteInfo mStatusInviteInfo;
    /**
     * 已发送的结束请求,等待服务端确认
     */
    private ComRequestInfo stopTogetherSendInfo;
    /**
     * Notified by setStartListenTogetherTime and setInviteListenTogetherTime with null entries
     * skipped. Listeners must not add or remove entries while being notified, since the for-each
     * over an ArrayList would throw ConcurrentModificationException.
     */
    private List<ListenTogetherCallBack> listenTogetherCallBacks = new ArrayList<>();
    /**
     * Must stay declared before connect: instance fields initialize in textual order, and
     * connect's initializer passes this object to the SDK, which would otherwise receive null.
     */
    private SafeGetTogetherReceiver togetherReceiver = new SafeGetTogetherReceiver();
    /**
     * Created once with the instance. onOpen stores the operation object in mSender; close and
     * error events leave mSender as it was.
     */
    private ITogetherConnect connect = HeartWebSocketSdk.getNewConnect(null, new ObserverWebSocketState() {
        @Override
        public void onOpen(IActionOperateBusiness business) {
            mSender = business;
        }

        @Override
        public void onClose(int code, boolean remote) {

        }

        @Override
        public void onError(Exception e) {

        }
    }, togetherReceiver);

    // 本地播放器的操作同步给对方
    private final PlaybackActionCallback playbackActionCallback = new PlaybackActionCallback() {
        @Override
        public void onPlay() {
            Log.d(TAG, "onPlay: ");
            playListenTogetherMusic();
            MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
            for (CoMediaItem music : CoMusicServiceConnection.getInstance().getQueue()) {
                if (!nowPlaying.getMediaId().equals(music.getMediaId())) {
                    continue;
                }
                YQTMusicModel model = mediaItem2yQTMusicModel(music);
                if (music.isWhiteNoises()) {
                    PlaybackState playbackState = CoMusicServiceConnection.getInstance().getPlaybackState();
                    if (playbackState == null) {
                        return;
                    }
                    switch (music.getFuncType()) {
                        case 0:
                        case 26:
                            playByNoiseGroup((int) (playbackState.getCurrentPlayBackPosition() / 1000), model, true);
                            break;
                        case 5:
                            playRecommendNoises((int) (playbackState.getCurrentPlayBackPosition() / 1000), model, true);
                            return;
                        case 13:
                            playCommunityMusic((int) (playbackState.getCurrentPlayBackPosition() / 1000), model, true);
                            return;
                        default:
                            return;
                    }
                } else {
                    playVoiceItem(music.getTitle(), model, true);
                }
                break;
            }
        }

        @Override
        public void onPause() {
            Log.d(TAG, "onPause: ");
            pauseListenTogetherMusic();
        }

        @Override
        public void seekTo(long position) {
            PlaybackActionCallback.super.seekTo(position);
            MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
            if (nowPlaying == null) {
                return;
            }
            sendSyncProgress(position * 1.0f / nowPlaying.getDuration());
        }

        @Override
        public void onPlayCell(long cellId) {
            Log.d(TAG, "onPlayCell: ");
            if (CoMusicServiceConnection.getInstance().getNowPlaying() == null) {
                return;
            }
            CellMediaItem cellMediaItem = getCellMediaItemByCellID((int) cellId);
            if (cellMediaItem == null) {
                return;
            }
            changeSingleNoise(cellMediaItem, true);
        }

        @Override
        public void onPauseCell(long cellId) {
            Log.d(TAG, "onPauseCell: ");
            if (CoMusicServiceConnection.getInstance().getNowPlaying() == null) {
                return;
            }
            CellMediaItem cellMediaItem = getCellMediaItemByCellID((int) cellId);
            if (cellMediaItem == null) {
                return;
            }
            changeSingleNoise(cellMediaItem, false);
        }

        @Override
        public void onMusicChanged(CoMediaItem music, int index) {
            Log.d(TAG, "onMusicChanged: ");
            checkNeedShowOprFrequentlyDialog(music);
            addSongSet(music);
            YQTMusicModel model = mediaItem2yQTMusicModel(music);
            if (music.isWhiteNoises()) {
                PlaybackState playbackState = CoMusicServiceConnection.getInstance().getPlaybackState();
                if (playbackState == null) {
                    return;
                }
                switch (music.getFuncType()) {
                    case 0:
                    case 26:
                        playByNoiseGroup((int) (playbackState.getCurrentPlayBackPosition() / 1000), model, true);
                        break;
                    case 5:
                        playRecommendNoises((int) (playbackState.getCurrentPlayBackPosition() / 1000), model, true);
                        break;
                    case 13:
                        playCommunityMusic((int) (playbackState.getCurrentPlayBackPosition() / 1000), model, true);
                        break;
                }
            } else {
                playVoiceItem(music.getTitle(), model, true);
            }
            List<CoMediaItem> queue = CoMusicServiceConnection.getInstance().getQueue();
            for (int i = 0; i < queue.size(); i++) {
                if (queue.get(i).getMediaId().equals(music.getMediaId())) {
                    updatePlayIndex(queue.size(), i);
                    break;
                }
            }
        }

        @Override
        public void onQueueChanged(boolean queueChanged, ArrayList<CoMediaItem> items, int selectIndex) {
            PlaybackActionCallback.super.onQueueChanged(queueChanged, items, selectIndex);
            Log.d(TAG, "onQueueChanged: ");
            Log.d(TAG, "sendPlayList: " + JsonConvert.toJsonString(coMediaItems2YQTPlayList(items, selectIndex)));
            if (mSender != null) {
                mSender.playList(JsonConvert.toJsonString(coMediaItems2YQTPlayList(items, selectIndex)));
                mSender.canNotPlayCount(getCannotPlayMusicCount(items));
            }
        }

        @Override
        public void onPlayMode(int mode) {
            PlaybackActionCallback.super.onPlayMode(mode);
            ListenTogetherManager.this.updatePlayMode(mode);
        }
    };

    /**
     * The holder class is initialized by the JVM on first access, so the constructor, with the
     * socket setup and the flag observer, runs once, on the first call.
     */
    public static ListenTogetherManager getInstance() {
        return ListenTogetherManagerHolder.LISTEN_TOGETHER_MANAGER;
    }

    private static class ListenTogetherManagerHolder {
        public static final ListenTogetherManager LISTEN_TOGETHER_MANAGER = new ListenTogetherManager();
    }

    /**
     * Created on first use and kept for the life of the instance.
     */
    private SPHelper getSpHelper() {
        if (spHelper == null) {
            spHelper = new SPHelper("listen.together.file");
        }
        return spHelper;
    }

    public String getOtherUserAvatar() {
        return otherUserAvatar;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public void setEmoji(int emoji) {
        this.emoji = emoji;
    }

    public int getEmoji() {
        return emoji;
    }

    public void addListenTogetherCallBack(ListenTogetherCallBack cb) {
        listenTogetherCallBacks.add(cb);
    }

    public void removeListenTogetherCallBack(ListenTogetherCallBack cb) {
        listenTogetherCallBacks.remove(cb);
    }

    /**
     * Replaces any callback already on the player connection.
     */
    private void addMusicListener() {
        Log.d(TAG, "addMusicListener: setPlaybackActionCallback");
        CoMusicServiceConnection.getInstance().setPlaybackActionCallback(playbackActionCallback);
    }

    public int getAgreeEmoji() {
        return agreeEmoji;
    }

    public void setAgreeEmoji(int agreeEmoji) {
        this.agreeEmoji = agreeEmoji;
    }

    /**
     * Clears whatever callback the player connection holds, not only playbackActionCallback.
     */
    private void removeMusicListener() {
        Log.d(TAG, "removeMusicListener: setPlaybackActionCallback null");
        CoMusicServiceConnection.getInstance().setPlaybackActionCallback(null);
    }

    /**
     * Bound to the looper of the thread that built the instance; release() clears all of its
     * pending callbacks and messages.
     */
    private final Handler handler = new Handler(Looper.myLooper());

    /**
     * Resets per-session state. saveReportData must run first: it copies startListenTogetherTime
     * and the song count into the report fields, which would be lost once the time is zeroed and
     * songs cleared below. The socket, the player listener, isInviter, inviteId, room_id and the
     * partner's name and avatar are left as they are.
     */
    private void release() {
        saveReportData();
        emoji = -1;
        changeSongNum=0;
        agreeEmoji = -1;
        isShowOprFrequentlyDialog = false;
        startListenTogetherTime = 0;
        mInviteListenTogetherTime = 0;
        otherCannotPlayMusicCount = 0;
        handler.removeCallbacksAndMessages(null);
        songs.clear();
    }

    /**
     * True once the partner has joined and no stop is recorded; isWaiting needs isPartnerJoinRoom
     * to be false, so for one state at most one of the two holds.
     */
    public boolean isListenTogethering() {
        ITogetherStateSupport support = connect.getClient().getHolderStateSupport();
        Log.i(TAG, "checkCurrentState isWaiting: getStateFlag = " + support.getStateFlag());
        return support.isPartnerJoinRoom(false) && !support.isStopTogether();
    }

    /**
     * True while logged in with no partner yet and no stop recorded.
     */
    public boolean isWaiting() {
        ITogetherStateSupport support = connect.getClient().getHolderStateSupport();
        Log.i(TAG, "checkCurrentState isWaiting: getStateFlag = " + support.getStateFlag());
        return support.isLogin(false) && !support.isPartnerJoinRoom(false) && !support.isStopTogether();
    }

    /**
     * if current listen together by holder
     */
    private boolean isInviter = false;

    /**
     * Set true by createInvites and false by cancelInvites; showInvitedFriendDialog cancels
     * through the SDK directly and leaves it until createInvites runs.
     */
    public boolean isInviter() {
        return isInviter;
    }

    /**
     * Set by onInvitCreate or reportInviteResult and cleared by cancelInvites; getInvitesStatus
     * does nothing while it is empty.
     */
    private String inviteId;

    /**
     * Without an invite id nothing happens and the callback is never called. A cached
     * StatusInviteInfo is handed back at once; otherwise the request runs with the caller's
     * lifecycle and on success setOtherUserInfo stores the result, so later calls use the cache.
     * On error the callback is not called.
     */
    public void getInvitesStatus(ListenTogetherStatusCallBack listenTogetherCallBack, CoLifeCycle lifecycle) {
        if (TextUtils.isEmpty(inviteId)) {
            return;
        }
        if (mStatusInviteInfo != null) {
            if (listenTogetherCallBack != null) {
                listenTogetherCallBack.onStatusInviteInfo(mStatusInviteInfo);
            }
            return;
        }
        CoHttp.api(RoomApi.class).getInvitesStatus(inviteId).call(lifecycle, new CoCallBack<StatusInviteInfo>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(StatusInviteInfo data) {
                setOtherUserInfo(data);
                if (listenTogetherCallBack != null) {
                    listenTogetherCallBack.onStatusInviteInfo(data);
                }
                Log.d(TAG, "enter: " + JsonConvert.toJsonString(data));
            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onCache(StatusInviteInfo data) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Works out who the partner is by comparing ids as strings with the current user id. Example:
     * current user 42 and invitee id "42" make the inviter the partner; any other invitee id makes
     * the invitee the partner. If the invitee id is empty or reading it throws, for instance on a
     * missing user object, the inviter id is checked the same way with the roles reversed.
     */
    public void setOtherUserInfo(StatusInviteInfo data) {
        if (data == null) {
            return;
        }
        // Cached even when no name or avatar can be read, so getInvitesStatus will not fetch
        // again.
        this.mStatusInviteInfo = data;
        try {
            String inviteId = data.getInviteToUser().getId();
            if (!TextUtils.isEmpty(inviteId)) {
                if (inviteId.equals(UserInfoRepository.instance().getUserId() + "")) {
                    otherUserAvatar = data.getInviteUser().getAvatar();
                    otherUserName = data.getInviteUser().getName();
                } else {
                    otherUserAvatar = data.getInviteToUser().getAvatar();
                    otherUserName = data.getInviteToUser().getName();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String inviter = data.getInviteUser().getId();
            if (!TextUtils.isEmpty(inviter)) {
                if (inviter.equals(UserInfoRepository.instance().getUserId() + "")) {
                    otherUserAvatar = data.getInviteToUser().getAvatar();
                    otherUserName = data.getInviteToUser().getName();
                } else {
                    otherUserAvatar = data.getInviteUser().getAvatar();
                    otherUserName = data.getInviteUser().getName();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The receiver in this class answers the same request with synAllData.
     */
    public void requestSync() {
        Log.d(TAG, "requestSync: ");
        if (mSender != null) {
            mSender.requestSyncPlayList();
        }
    }

    /**
     * Pushes the whole state in order: playlist, play mode, play with the current progress or
     * pause, and last the start time in seconds with 0 as the second figure. The play decision
     * goes through getPlayState, so noise counts as playing when any cell plays.
     */
    public void synAllData() {
        Log.d(TAG, "synAllData: ");
        sendPlayList();
        updatePlayMode(CoMusicServiceConnection.getInstance().getPlayMode());
        boolean playState = CoMusicServiceConnection.getInstance().getNowPlaying() != null && getPlayState(CoMusicServiceConnection.getInstance().getNowPlaying(), CoMusicServiceConnection.getInstance().getPlaybackState());
        if (playState) {
            playListenTogetherMusic();
        } else {
            pauseListenTogetherMusic();
        }
        sendCountData((int) (startListenTogetherTime / 1000), 0);
    }

    /**
     * Runs when the partner enters. It sends playlist, unplayable count, mode and start time, then
     * re-sends the entry matching both func type and media id of what is playing, with its real
     * play state, so the partner lands on the same item. An empty queue stops after the counts;
     * noise routing is that of onPlay, and a missing playback state or an unlisted func type sends
     * no item.
     */
    public void enterSynAllData() {
        Log.d(TAG, "enterSynAllData: " + mSender);
        if (mSender != null) {

            String s = JsonConvert.toJsonString(getYQTPlayList());
            Log.d(TAG, "sendplayList: " + s);
            mSender.playList(s);
            int count = getCannotPlayMusicCount(CoMusicServiceConnection.getInstance().getQueue());
            Log.d(TAG, "canNotPlayCount: " + count);
            mSender.canNotPlayCount(count);
        }

        updatePlayMode(CoMusicServiceConnection.getInstance().getPlayMode());
        if (mSender != null) {
            mSender.sendCountData((int) (startListenTogetherTime / 1000), 0);
        }
        // 让对方将自己的歌曲切换到正确的音乐上来
        MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
        List<CoMediaItem> queue = CoMusicServiceConnection.getInstance().getQueue();

        if (ListUtils.isEmpty(queue)) {
            return;
        }

        for (CoMediaItem music : queue) {
            if (nowPlaying.getFuncType() == music.getFuncType() && nowPlaying.getMediaId().equals(music.getMediaId())) {

                YQTMusicModel model = mediaItem2yQTMusicModel(music);
                if (music.isWhiteNoises()) {
                    PlaybackState playbackState = CoMusicServiceConnection.getInstance().getPlaybackState();
                    if (playbackState == null) {
                        break;
                    }
                    int funcType = music.getFuncType();
                    switch (funcType) {
                        case 0:
                        case 26:
                            playByNoiseGroup((int) (playbackState.getCurrentPlayBackPosition() / 1000), model, getPlayState(nowPlaying, CoMusicServiceConnection.getInstance().getPlaybackState()));
                            return;
                        case 13://社群噪音
                            playCommunityMusic((int) (playbackState.getCurrentPlayBackPosition() / 1000), model, getPlayState(nowPlaying, CoMusicServiceConnection.getInstance().getPlaybackState()));
                            return;
                        case 5: //推荐噪音列表
                            playRecommendNoises((int) (playbackState.getCurrentPlayBackPosition() / 1000), model, getPlayState(nowPlaying, CoMusicServiceConnection.getInstance().getPlaybackState()));
                            return;
                    }
                } else {
                    playVoiceItem(music.getTitle(), model, getPlayState(nowPlaying, CoMusicServiceConnection.getInstance().getPlaybackState()));
                }
                break;
            }
        }

    }

    /**
     * Counts queue entries the local user cannot play; a VIP or isSound user gets 0. Baby users
     * count an entry only when its first cell is VIP and not of type 41; others count an entry
     * once if any cell is VIP. Example: cells flagged [no, yes, yes], [no], [yes] give 2 in
     * general, and 1 for baby users since only first cells are checked.
     */
    public int getCannotPlayMusicCount(List<CoMediaItem> music) {
        int count = 0;
        boolean isSound = UserInfoRepository.instance().isVip() || (UserInfoRepository.instance().getIsSound());
        if (isSound) {
            return 0;
        }
        if (UserInfoRepository.instance().getIsBaby()) {
            for (CoMediaItem item : music) {
                if (!ListUtils.isEmpty(item.getCellMediaItems()) && item.getCellMediaItems().get(0).isVip() && item.getCellMediaItems().get(0).getType() != 41) {
                    count++;
                }
            }
        } else {
            for (CoMediaItem item : music) {
                for (CellMediaItem cell : item.getCellMediaItems()) {
                    if (cell.isVip()) {
                        count++;
                        break;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Sends the current queue with the index getYQTPlayList picks, then the local unplayable
     * count.
     */
    public void sendPlayList() {
        Log.d(TAG, "sendPlayList: " + JsonConvert.toJsonString(getYQTPlayList()));
        if (mSender != null) {
            mSender.playList(JsonConvert.toJsonString(getYQTPlayList()));
            mSender.canNotPlayCount(getCannotPlayMusicCount(CoMusicServiceConnection.getInstance().getQueue()));
        }
    }

    /**
     * progress is a fraction of the duration, as seekTo computes it.
     */
    public void sendSyncProgress(float progress) {
        Log.d(TAG, "sendSyncProgress: " + progress);
        if (mSender != null) {
            mSender.moveProgress(progress);
        }
    }

    public void noPowerMusic(String id) {
        Log.d(TAG, "noPowerMusic: " + id);
        if (mSender != null) {
            mSender.noPowerMusic(id);
        }
    }

    /**
     * Takes a local player mode and translates it, for example player mode 3 goes out as type 4.
     */
    public void updatePlayMode(int newMode) {
        Log.d(TAG, "updatePlayMode: " + newMode);
        if (mSender != null) {
            mSender.updatePlayMode(playerMode2type(newMode));
        }
    }

    /**
     * Cell index and value pass through unchanged here and in the speed and volume senders below.
     */
    public void updateNoisePitch(int cellIndex, float pitch) {
        Log.d(TAG, "updateNoisePitch: " + cellIndex);
        if (mSender != null) {
            mSender.updateNoicePitch(cellIndex, pitch);
        }
    }

    public void updateNoiseSpeed(int cellIndex, float speed) {
        Log.d(TAG, "updateNoiseSpeed: " + cellIndex);
        if (mSender != null) {
            mSender.playNoiceRateChange(cellIndex, speed);
        }
    }

    public void updateNoiseVolume(int cellIndex, float volume) {
        Log.d(TAG, "updateNoiseVolume: " + cellIndex);
        if (mSender != null) {
            mSender.playNoiceVolumeChange(cellIndex, volume);
        }
    }

    /**
     * Wraps the single cell in an otherwise empty model whose play flag is forced to
     * currentPlayState.
     */
    private void changeSingleNoise(CellMediaItem item, boolean currentPlayState) {
        Log.d(TAG, "changeSingleNoise: " + JsonConvert.toJsonString(cellMediaItem2yQTMusicModel(item, currentPlayState)));
        if (mSender != null) {
            mSender.pauseSingleNoiceByIndex(currentPlayState, JsonConvert.toJsonString(cellMediaItem2yQTMusicModel(item, currentPlayState)));
        }
    }

    /**
     * Only the pause command is sent; no position goes with it.
     */
    private void pauseListenTogetherMusic() {
        Log.d(TAG, "pauseListenTogetherMusic: ");
        if (mSender != null) {
            mSender.pauseMusic();
        }
    }

    /**
     * Progress is position over duration, for example 45,000 of 180,000 ms gives 0.25; once
     * mSender is set, both the playback state and now-playing must be non-null.
     */
    private void playListenTogetherMusic() {
        Log.d(TAG, "playListenTogetherMusic: ");
        if (mSender != null) {
            float progress = CoMusicServiceConnection.getInstance().getPlaybackState().getCurrentPlayBackPosition() * 1.0f / CoMusicServiceConnection.getInstance().getNowPlaying().getDuration();
            mSender.playMuisc(progress);
        }
    }

    /**
     * The value is forwarded as is; the receiver here treats it as seconds and a negative value as
     * cancel.
     */
    public void setTimer(int timerTime) {
        Log.d(TAG, "setTimer: ");
        if (mSender != null) {
            mSender.timer(timerTime);
        }
    }

    /**
     * The title is passed as the item id. The send time goes out in seconds as a double.
     */
    public void playVoiceItem(String itemId, YQTMusicModel model, boolean currentPlayState) {
        Log.d(TAG, "playVoiceItem: " + currentPlayState + "/" + JsonConvert.toJsonString(model));
        if (mSender != null) {
            mSender.changeMusicItem(-1, itemId, System.currentTimeMillis() / 1000.0, JsonConvert.toJsonString(model), currentPlayState);
        }
        // Unlike the three noise senders, which stamp only after a send, this stamps even when
        // nothing was sent.
        checkIsRandModeAndSetRandTime();
    }

    /**
     * Callers pass the playback position in whole seconds as noiceIndex, and the send time goes
     * out in seconds as a double.
     */
    public void playByNoiseGroup(int noiceIndex, YQTMusicModel model, boolean currentPlayState) {
        Log.d(TAG, "playByNoiseGroup: " + currentPlayState + "/" + JsonConvert.toJsonString(model));
        if (mSender != null) {
            mSender.playByNoice(model.getTitle(), noiceIndex, System.currentTimeMillis() / 1000.0, JsonConvert.toJsonString(model), currentPlayState);
            checkIsRandModeAndSetRandTime();
        }
    }

    /**
     * A value of -2 copies the locally chosen emoji into agreeEmoji before sending; the number is
     * forwarded unchanged.
     */
    public void sendUserSelectEmoji(int emoji, int number) {
        Log.d(TAG, "sendUserSelectEmoji: " + emoji);
        if (emoji == -2) {
            agreeEmoji = this.emoji;
        }
        if (mSender != null) {
            mSender.showEmojiAnim(emoji, number);
        }
    }

    public void sendEndUserEmoji() {
        Log.d(TAG, "sendEndUserEmoji: ");
        if (mSender != null) {
            mSender.endEmojiAnim();
        }
    }

    /**
     * 通知对方修改3d音乐开关的状态
     */
    public void changeMusic3DMode(int mode) {
        Log.d(TAG, "changeMusic3DMode: " + mode);
        if (mSender != null) {
            mSender.update3dMusic(mode);
        }
    }

    /**
     * 主要用在播放索引更新,列表变化的时候
     *
     * @param size  播放列表长度
     * @param index 当前的播放索引
     */
    public void updatePlayIndex(int size, int index) {

        Log.d(TAG, "updatePlayIndex: " + index);
        if (mSender != null) {
            // The first argument is always 0 here; onMusicChanged supplies size and index.
            mSender.syncPlayIndex(0, size, index);
        }
    }

    /**
     * The argument order differs from playByNoiseGroup: model JSON first, then title, position in
     * seconds and send time.
     */
    public void playCommunityMusic(int noiceIndex, YQTMusicModel model, boolean currentPlayState) {

        Log.d(TAG, "playCommunityMusic isReadyToPlay: " + currentPlayState + "/" + JsonConvert.toJsonString(model));
        if (mSender != null) {
            mSender.communitysNoice(JsonConvert.toJsonString(model), model.getTitle(), noiceIndex, System.currentTimeMillis() / 1000.0, currentPlayState);
            checkIsRandModeAndSetRandTime();
        }
    }

    /**
     * Same argument order as playCommunityMusic; the send stamp is taken only after a send.
     */
    public void playRecommendNoises(int noiceIndex, YQTMusicModel model, boolean currentPlayState) {
        Log.d(TAG, "playRecommendNoises isReadyToPlay: " + currentPlayState + "/" + JsonConvert.toJsonString(model));
        if (mSender != null) {
            mSender.playGroupNoice(JsonConvert.toJsonString(model), model.getTitle(), noiceIndex, System.currentTimeMillis() / 1000.0, currentPlayState);
            checkIsRandModeAndSetRandTime();
        }
    }

    /**
     * synAllData calls this with the session start time in seconds and 0.
     */
    public void sendCountData(int inviteDuration, int useDuration) {
        Log.d(TAG, "sendCountData: " + inviteDuration + "/" + useDuration);
        if (mSender != null) {
            mSender.sendCountData(inviteDuration, useDuration);
        }
    }

    /**
     * The receiver here answers the same command with sendPlayList.
     */
    public void needGetPlayList() {
        Log.d(TAG, "needGetPlayList: ");
        if (mSender != null) {
            mSender.needGetPlayList();
        }
    }

    public void changeNoiseTime(int noiceTime) {
        Log.d(TAG, "changeNoiseTime: ");
        if (mSender != null) {
            mSender.changeNoiceOfftime(noiceTime);
        }
    }

    public void sendCanNotPlayCount(int count) {
        Log.d(TAG, "sendCanNotPlayCount: ");
        if (mSender != null) {
            mSender.canNotPlayCount(count);
        }
    }

    public void sendVipGift() {
        Log.d(TAG, "sendVipGift: ");
        if (mSender != null) {
            mSender.sendVipGift();
        }
    }

    /**
     * One object reused by every getReportResult call, so a caller holding an earlier result sees
     * it change.
     */
    private ReportResult reportResult = new ReportResult();

    /**
     * Fills the counters through saveReportData, then derives minutes from now minus the start,
     * rounded up: a session started 61 s ago gives ceil(1.017) = 2. The partner's name and avatar
     * always go into the inviter fields and the local user's into the other pair, whoever sent the
     * invite.
     */
    public ReportResult getReportResult() {
        saveReportData();
        reportResult.setSongNum(reportMusicCount);
        reportResult.setMinute((int) Math.ceil((System.currentTimeMillis() - reportBeginTime) / 60000f));
        reportResult.setInviterAvatar(otherUserAvatar);
        reportResult.setInviterName(otherUserName);
        reportResult.setToInviterAvatar(UserInfoRepository.instance().avatar());
        reportResult.setToInviterName(UserInfoRepository.instance().name());
        return reportResult;
    }

    /**
     * The created room comes back through onInvitCreate, which stores inviteId and room_id.
     */
    public void createInvites(RequstInvitesCreateInfo roomInfo) {
        Log.d(TAG, "createInvites: ");
        isInviter = true;
        HeartWebSocketSdk.invitesCreate(roomInfo);
    }

    /**
     * Cancels at most once: the id is cleared after the request, so a second call only resets the
     * flag.
     */
    public void cancelInvites() {
        isInviter = false;
        if (inviteId != null) {
            HeartWebSocketSdk.cancelInvite(inviteId);
            inviteId = null;
        }
    }

    public String getInviteId() {
        return inviteId;
    }

    public long getStartListenTogetherTime() {
        return startListenTogetherTime;
    }

    /**
     * First write wins: the time and the onStartTime notification happen only while the stored
     * value is 0, and release() sets it back to 0.
     */
    private void setStartListenTogetherTime(long startListenTogetherTime) {
        if (this.startListenTogetherTime == 0) {
            this.startListenTogetherTime = startListenTogetherTime;
            for (ListenTogetherCallBack callBack : listenTogetherCallBacks) {
                if (callBack != null) {
                    callBack.onStartTime(startListenTogetherTime);
                }
            }
        }
    }

    /**
     * Same first-write rule as the start time, notifying onInviteTime.
     */
    private void setInviteListenTogetherTime(long mInviteListenTogetherTime) {
        if (this.mInviteListenTogetherTime == 0) {
            this.mInviteListenTogetherTime = mInviteListenTogetherTime;
            for (ListenTogetherCallBack callBack : listenTogetherCallBacks) {
                if (callBack != null) {
                    callBack.onInviteTime(mInviteListenTogetherTime);
                }
            }
        }
    }

    /**
     * Hands out the report saved by otherUserExit once: after a successful read the stored value
     * is overwritten with an empty string. If parsing throws, the value stays stored and null is
     * returned.
     */
    public ReportResult getLastReport() {
        ReportResult reportResult = null;
        try {
            reportResult = JsonConvert.parseJson(getSpHelper().getString("listen.together.complete.data.by.partner"), ReportResult.class);
            getSpHelper().putStringCommit("listen.together.complete.data.by.partner", "");
        }catch (Exception e){
            e.printStackTrace();
        }

        return reportResult;
    }

    /**
     * Same read-once rule for the report saved by stopSocketTogetherByScene.
     */
    public ReportResult getLastReportByScene() {
        ReportResult reportResult = null;
        try {
            reportResult = JsonConvert.parseJson(getSpHelper().getString("listen.together.complete.data.by.scene"), ReportResult.class);
            getSpHelper().putStringCommit("listen.together.complete.data.by.scene", "");
        }catch (Exception e){
            e.printStackTrace();
        }

        return reportResult;
    }

    /**
     * Each field is filled only while it is 0, so values are taken at the first call after a
     * session turns active and stay fixed until the flag observer zeroes them. Example: start time
     * T with four songs gives begin T and count 4; songs added later leave the count at 4.
     */
    private void saveReportData() {
        if (reportBeginTime == 0 && 0 < startListenTogetherTime) {
            reportBeginTime = startListenTogetherTime;
        }

        if (reportMusicCount == 0 && songs.size() > 0) {
            reportMusicCount = songs.size();
        }
    }

    /**
     * The socket closes and the player listener goes before release(), whose saveReportData keeps
     * the report fields getReportResult reads afterwards. With no YiQiTingListener registered the
     * report is stored for getLastReport; otherwise each listener gets the partner's name and the
     * stored report is cleared.
     */
    private void otherUserExit() {
        closeSocket();
        removeMusicListener();
        release();
        if (yiQiTingListeners.size() == 0) {
            getSpHelper().putStringCommit("listen.together.complete.data.by.partner", JsonConvert.toJsonString(getReportResult()));
        } else {
            for (YiQiTingListener yiQiTingListener : yiQiTingListeners) {
                if (yiQiTingListener != null) {
                    yiQiTingListener.otherUserExit(otherUserName);
                }
            }
            getSpHelper().putStringCommit("listen.together.complete.data.by.partner", "");
        }
    }

    /**
     * The returned request is kept so msgInfo can match its acknowledgement by seq; the socket is
     * closed right after, whether or not anything was sent.
     */
    public void stopSocketTogether() {
        if (mSender != null) {
            Log.d(TAG, "stopSocketTogether: ");
            stopTogetherSendInfo = mSender.stopSocketTogether(room_id);
        }
        closeSocket();
    }

    /**
     * Acts only while a session is active or waiting. When active, the report is stored for
     * getLastReportByScene before release() resets the data, and then the stop request goes out;
     * while only waiting nothing is stopped and just the message is shown.
     */
    public void stopSocketTogetherByScene() {
        if (getInstance().isListenTogethering() || getInstance().isWaiting()) {
            if (getInstance().isListenTogethering()) {
                getSpHelper().putStringCommit("listen.together.complete.data.by.scene", JsonConvert.toJsonString(getReportResult()));
                removeMusicListener();
                release();
                getInstance().stopSocketTogether();
            }
            ToastUtils.showTopMsg("使用该功能，将结束一起听");
        }
    }

    public long getInviteListenTogetherTime() {
        return mInviteListenTogetherTime;
    }

    public void closeSocket() {
        if (connect != null) {
            connect.close(null);
        }
    }

    /**
     * The answer arrives through onInviteState in the receiver.
     */
    public void requestInviteUserInfo(String inviteId) {
        HeartWebSocketSdk.getInviteStateInfo(inviteId);
    }

    /**
     * The id is stored first so later cancel and status calls can use it; the result goes out as
     * its decimal string, for example 1 as "1".
     */
    public void reportInviteResult(String inviteId, int acceptOrDeny) {
        this.inviteId = inviteId;
        HeartWebSocketSdk.reportInviteResult(inviteId, String.valueOf(acceptOrDeny));
    }

    /**
     * Told about emoji, noise off time, partner exit, the frequency warning, room creation and the
     * gift; null entries are skipped, and when the list is empty otherUserExit stores the report
     * instead.
     */
    private List<YiQiTingListener> yiQiTingListeners = new ArrayList<>();

    public void registerYiQiTingListener(YiQiTingListener yiQiTingListener) {
        yiQiTingListeners.add(yiQiTingListener);
    }

    public void unregisterYiQiTingListener(YiQiTingListener yiQiTingListener) {
        yiQiTingListeners.remove(yiQiTingListener);
    }

    /**
     * Notified from onInviteState, even when the info is null.
     */
    private List<InviteListener> inviteListeners = new ArrayList<>();

    public void registerInviteListener(InviteListener inviteListener) {
        inviteListeners.add(inviteListener);
    }

    public void unregisterInviteListener(InviteListener inviteListener) {
        inviteListeners.remove(inviteListener);
    }

    /**
     * Returns null on any parse failure, and every caller here checks for null before use.
     */
    private static YQTMusicModel jsonData2YQTMusicModel(String data) {
        YQTMusicModel result = null;
        try {
            result = JsonConvert.parseJson(data, YQTMusicModel.class);
        } catch (Exception ex) {
            Log.e("TAG", "jsonData2YQTMusicModel: " + ex.getMessage());
        }
        return result;
    }

    public int getOtherCannotPlayMusicCount() {
        return otherCannotPlayMusicCount;
    }

    /**
     * Builds the playlist from the player's queue. Noise durations go out in minutes, falling back
     * to a stored default of 30 unless set otherwise when the item has none, and other items in
     * seconds: 1,800,000 ms of noise gives 30, a 215,000 ms song gives 215. Every entry carries
     * the queue's tag id, and the selected index is that of the entry matching now-playing by
     * media id and func type, the last one if several match.
     */
    private static YQTPlayList getYQTPlayList() {
        YQTPlayList yqtPlayList = new YQTPlayList();
        List<YQTMusicModel> yqtMusicModels = new ArrayList<>();
        List<CoMediaItem> queue = CoMusicServiceConnection.getInstance().getQueue();
        //播放列表空时,直接返回
        if (ListUtils.isEmpty(queue)) {
            return yqtPlayList;
        }
        //将当前播放音乐的索引放在里面
        MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
        for (int i = 0; i < queue.size(); i++) {
            YQTMusicModel yqtMusicModel = new YQTMusicModel();
            yqtMusicModel.setFunc_type(queue.get(i).getFuncType());
            yqtMusicModel.setImg(queue.get(i).getCover());
            yqtMusicModel.setSubTitle(queue.get(i).getSubTitle());
            yqtMusicModel.setTitle(queue.get(i).getTitle());
            yqtMusicModel.setId(queue.get(i).getMediaId());
            long duration = queue.get(i).getDuration();
            yqtMusicModel.setDuration(
                    queue.get(i).isWhiteNoises() ?
                            (duration > 0 ?
                                    (duration / 60000) :
                                    (long) ContextUtils.getApp()
                                            .getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE)
                                            .getInt("brainDefaultPlayTime", 30)) :
                            (duration / 1000));

            YQTMusicModel.ExtraModel extraModel = new YQTMusicModel.ExtraModel();
            extraModel.setAuthorName(queue.get(i).getAuthor());
            extraModel.setTagID((int) CoMusicServiceConnection.getInstance().getQueueInfo().getTagId());
            yqtMusicModel.setExtra(extraModel);
            yqtMusicModel.setItems(cellMediaItems2CellItemList(queue.get(i).getCellMediaItems(), queue.get(i).getCover()));
            yqtMusicModels.add(yqtMusicModel);
            if (nowPlaying.getMediaId().equals(queue.get(i).getMediaId()) && nowPlaying.getFuncType() == queue.get(i).getFuncType()) {
                yqtPlayList.setSelect_index(i);
            }
        }
        yqtPlayList.setItems(yqtMusicModels);
        yqtPlayList.setVip_music_count(getVipMusicCount(yqtMusicModels));
        return yqtPlayList;
    }

    /**
     * Same conversion as getYQTPlayList but over the given items, with the caller's index taken as
     * is instead of a search for now-playing.
     */
    private static YQTPlayList coMediaItems2YQTPlayList(List<CoMediaItem> coMediaItems, int selectIndex) {
        YQTPlayList yqtPlayList = new YQTPlayList();
        List<YQTMusicModel> yqtMusicModels = new ArrayList<>();
        if (ListUtils.isEmpty(coMediaItems)) {
            return yqtPlayList;
        }

        for (int i = 0; i < coMediaItems.size(); i++) {
            YQTMusicModel yqtMusicModel = new YQTMusicModel();
            yqtMusicModel.setFunc_type(coMediaItems.get(i).getFuncType());
            yqtMusicModel.setImg(coMediaItems.get(i).getCover());
            yqtMusicModel.setSubTitle(coMediaItems.get(i).getSubTitle());
            yqtMusicModel.setTitle(coMediaItems.get(i).getTitle());
            yqtMusicModel.setId(coMediaItems.get(i).getMediaId());
            long duration = coMediaItems.get(i).getDuration();
            yqtMusicModel.setDuration(
                    coMediaItems.get(i).isWhiteNoises() ?
                            (duration > 0 ?
                                    (duration / 60000) :
                                    (long) ContextUtils.getApp()
                                            .getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE)
                                            .getInt("brainDefaultPlayTime", 30)) :
                            (duration / 1000));
            YQTMusicModel.ExtraModel extraModel = new YQTMusicModel.ExtraModel();
            extraModel.setTagID((int) CoMusicServiceConnection.getInstance().getQueueInfo().getTagId());
            extraModel.setAuthorName(coMediaItems.get(i).getAuthor());
            yqtMusicModel.setExtra(extraModel);
            yqtMusicModel.setItems(cellMediaItems2CellItemList(coMediaItems.get(i).getCellMediaItems(), coMediaItems.get(i).getCover()));
            yqtMusicModels.add(yqtMusicModel);
        }
        yqtPlayList.setSelect_index(selectIndex);
        yqtPlayList.setItems(yqtMusicModels);
        yqtPlayList.setVip_music_count(getVipMusicCount(yqtMusicModels));
        return yqtPlayList;
    }

    /**
     * A cell without its own image takes the parent item's cover; the play flag copies isActive.
     */
    private static List<YQTMusicModel.CellItem> cellMediaItems2CellItemList(List<CellMediaItem> cellMediaItems, String cover) {
        List<YQTMusicModel.CellItem> cellItems = new ArrayList<>();
        if (ListUtils.isEmpty(cellMediaItems)) {
            return cellItems;
        }
        for (CellMediaItem cellMediaItem : cellMediaItems) {
            YQTMusicModel.CellItem cellItem = new YQTMusicModel.CellItem();
            if (TextUtils.isEmpty(cellMediaItem.getImg())) {
                cellItem.setImg(cover);
            } else {
                cellItem.setImg(cellMediaItem.getImg());
            }
            cellItem.setColor(cellMediaItem.getColor());
            cellItem.setPlay(cellMediaItem.isActive());
            cellItem.setPitch(cellMediaItem.getPitch());
            cellItem.setSpeed(cellMediaItem.getSpeed());
            cellItem.setVip(cellMediaItem.isVip());
            cellItem.setVolume(cellMediaItem.getVolume());
            cellItem.setType(cellMediaItem.getType());
            cellItem.setId((int) cellMediaItem.getId());
            cellItem.setTitle(cellMediaItem.getTitle());
            cellItems.add(cellItem);
        }
        return cellItems;
    }

    /**
     * Like cellMediaItems2CellItemList but with no cover fallback, so a cell image can stay empty.
     */
    public static List<YQTMusicModel.CellItem> cellMediaItem2CellItemList(List<CellMediaItem> cellMediaItems) {
        List<YQTMusicModel.CellItem> cellItems = new ArrayList<>();
        if (ListUtils.isEmpty(cellMediaItems)) {
            return cellItems;
        }
        for (CellMediaItem cellMediaItem : cellMediaItems) {
            YQTMusicModel.CellItem cellItem = new YQTMusicModel.CellItem();
            cellItem.setImg(cellMediaItem.getImg());
            cellItem.setColor(cellMediaItem.getColor());
            cellItem.setPlay(cellMediaItem.isActive());
            cellItem.setPitch(cellMediaItem.getPitch());
            cellItem.setSpeed(cellMediaItem.getSpeed());
            cellItem.setVip(cellMediaItem.isVip());
            cellItem.setVolume(cellMediaItem.getVolume());
            cellItem.setType(cellMediaItem.getType());
            cellItem.setId((int) cellMediaItem.getId());
            cellItem.setTitle(cellMediaItem.getTitle());
            cellItems.add(cellItem);
        }
        return cellItems;
    }

    /**
     * Same fields, but every cell's play flag is set to isPlay instead of isActive.
     */
    public static List<YQTMusicModel.CellItem> cellMediaItem2CellItemList(List<CellMediaItem> cellMediaItems, boolean isPlay) {
        List<YQTMusicModel.CellItem> cellItems = new ArrayList<>();
        if (ListUtils.isEmpty(cellMediaItems)) {
            return cellItems;
        }
        for (CellMediaItem cellMediaItem : cellMediaItems) {
            YQTMusicModel.CellItem cellItem = new YQTMusicModel.CellItem();
            cellItem.setImg(cellMediaItem.getImg());
            cellItem.setColor(cellMediaItem.getColor());
            cellItem.setPlay(isPlay);
            cellItem.setPitch(cellMediaItem.getPitch());
            cellItem.setSpeed(cellMediaItem.getSpeed());
            cellItem.setVip(cellMediaItem.isVip());
            cellItem.setVolume(cellMediaItem.getVolume());
            cellItem.setType(cellMediaItem.getType());
            cellItem.setId((int) cellMediaItem.getId());
            cellItem.setTitle(cellMediaItem.getTitle());
            cellItems.add(cellItem);
        }
        return cellItems;
    }

    /**
     * A null item gives an empty list; there is no cover fallback.
     */
    public static List<YQTMusicModel.CellItem> coMediaItem2CellItemList(CoMediaItem coMediaItem) {
        List<YQTMusicModel.CellItem> cellItems = new ArrayList<>();
        if (coMediaItem == null) {
            return cellItems;
        }
        for (CellMediaItem cellMediaItem : coMediaItem.getCellMediaItems()) {
            YQTMusicModel.CellItem cellItem = new YQTMusicModel.CellItem();
            cellItem.setImg(cellMediaItem.getImg());
            cellItem.setColor(cellMediaItem.getColor());
            cellItem.setPlay(cellMediaItem.isActive());
            cellItem.setPitch(cellMediaItem.getPitch());
            cellItem.setSpeed(cellMediaItem.getSpeed());
            cellItem.setVip(cellMediaItem.isVip());
            cellItem.setImg(cellMediaItem.getImg());
            cellItem.setVolume(cellMediaItem.getVolume());
            cellItem.setType(cellMediaItem.getType());
            cellItem.setId((int) cellMediaItem.getId());
            cellItem.setTitle(cellMediaItem.getTitle());
            cellItems.add(cellItem);
        }
        return cellItems;
    }

    /**
     * Turns the partner's models back into queue items for the local player. Duration is not
     * carried over, the author is set only when present, and the active flag only for cells of
     * type 2.
     */
    private static ArrayList<CoMediaItem> yQTMusicModels2CoMediaItems(List<YQTMusicModel> yqtMusicModels) {
        ArrayList<CoMediaItem> results = new ArrayList<>();
        if (ListUtils.isEmpty(yqtMusicModels)) {
            return results;
        }
        for (YQTMusicModel i : yqtMusicModels) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            builder.mediaId(i.getId());
            builder.title(i.getTitle());
            builder.funcType(i.getFunc_type());
            builder.subTitle(i.getSubTitle());
            builder.cover(i.getImg());
            if (i.getExtra() != null && i.getExtra().getAuthorName() != null) {
                builder.author(i.getExtra().getAuthorName());
            }
            StringBuilder sb = new StringBuilder();
            for (YQTMusicModel.CellItem t : i.getItems()) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(t.getId());
                cellBuilder.setType(t.getType());
                cellBuilder.setTitle(t.getTitle());
                cellBuilder.setImg(t.getImg());
                cellBuilder.setVolume(t.getVolume());
                cellBuilder.setSpeed(t.getSpeed());
                cellBuilder.setPitch(t.getPitch());
                cellBuilder.setVip(t.isVip());
                //色值以0x开头时改成#开头
                if (!TextUtils.isEmpty(t.getColor())) {
                    // Example: "0xFF8800" becomes "#FF8800"; an empty or missing color leaves the
                    // builder's default.
                    if (t.getColor().startsWith("0x")) {
                        cellBuilder.setColor("#" + t.getColor().substring(2));
                    } else {
                        cellBuilder.setColor(t.getColor());
                    }
                }
                if (t.getType() == 2) {
                    cellBuilder.setActive(t.isPlay());
                }
                builder.addItem(cellBuilder.build());
                sb.append(t.getId());
                sb.append("_");
            }

            // 三个单元组成的噪音,mediaId由各单元id拼接而成
            if (i.getItems().size() == 3 && i.getFunc_type() == 0) {
                // The trailing "_" is cut off, so cells 11, 12 and 13 give the media id
                // "11_12_13".
                builder.mediaId(sb.substring(0, sb.length() - 1));
            }
            results.add(builder.build());
        }
        return results;
    }

    /**
     * Null on any parse failure; playList checks for it.
     */
    private static YQTPlayList playListJsonData2YQTPlayList(String data) {
        YQTPlayList result = null;
        try {
            result = JsonConvert.parseJson(data, YQTPlayList.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("TAG", "playListJsonData2YQTPlayList: " + ex.getMessage());
        }
        return result;
    }

    /**
     * A null item gives an empty model. The duration rule matches getYQTPlayList, and setSubClass
     * is true only when the queue id is "queue.meditation".
     */
    private static YQTMusicModel mediaItem2yQTMusicModel(CoMediaItem singleItem) {
        YQTMusicModel model = new YQTMusicModel();
        if (singleItem == null) {
            return model;
        }

        long duration = singleItem.getDuration();
        model.setDuration(
                singleItem.isWhiteNoises() ?
                        (duration > 0 ?
                                (duration / 60000) :
                                (long) ContextUtils.getApp().getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE).getInt("brainDefaultPlayTime", 30)) :
                        (duration / 1000));

        model.setId(singleItem.getMediaId());
        model.setTitle(singleItem.getTitle());
        model.setImg(singleItem.getCover());
        model.setFunc_type(singleItem.getFuncType());
        model.setSubTitle(singleItem.getSubTitle());
        model.setItems(coMediaItem2CellItemList(singleItem));
        YQTMusicModel.ExtraModel extraModel = new YQTMusicModel.ExtraModel();
        extraModel.setAuthorName(singleItem.getAuthor());
        QueueInfo queueInfo = CoMusicServiceConnection.getInstance().getQueueInfo();
        extraModel.setTagID((int) queueInfo.getTagId());
        extraModel.setSubClass("queue.meditation".equals(queueInfo.getQuqueId()));
        model.setExtra(extraModel);
        return model;
    }

    /**
     * 统计所有音乐中vip单元的数量
     */
    private static int getVipMusicCount(List<YQTMusicModel> yqtMusicModels) {

        if (ListUtils.isEmpty(yqtMusicModels)) {
            return 0;
        }
        // Counts cells, not items: two items with two and one VIP cells give 3, whereas
        // getCannotPlayMusicCount would count 2.
        int vipCount = 0;
        for (YQTMusicModel music : yqtMusicModels) {
            for (YQTMusicModel.CellItem cellItem : music.getItems()) {
                if (cellItem.isVip()) {
                    vipCount++;
                }
            }
        }
        return vipCount;
    }

    /**
     * Player mode to wire type: 2 gives 1, 3 gives 4, 4 gives 2, 5 gives 3, anything else 0.
     */
    private static int playerMode2type(int playerMode) {
        int type = 0;

        switch (playerMode) {
            case 2:
                type = 1;
                break;
            case 3:
                type = 4;
                break;
            case 4:
                type = 2;
                break;
            case 5:
                type = 3;
                break;
        }
        return type;
    }

    /**
     * Inverse of playerMode2type, with every unknown type mapped to player mode 1; player mode 1
     * goes out as 0 and comes back as 1.
     */
    private static int change2PlayerMode(int mode) {
        switch (mode) {
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Only the cell list is set; title, id and func type stay at their defaults.
     */
    private static YQTMusicModel cellMediaItem2yQTMusicModel(CellMediaItem cellMediaItem, boolean isPlaying) {
        YQTMusicModel yqtMusicModel = new YQTMusicModel();
        List<CellMediaItem> cellMediaItems = new ArrayList<>();
        cellMediaItems.add(cellMediaItem);
        yqtMusicModel.setItems(cellMediaItem2CellItemList(cellMediaItems, isPlaying));
        return yqtMusicModel;
    }

    /**
     * Receives the session start and invite times, each once per session.
     */
    public interface ListenTogetherCallBack {
        void onStartTime(long time);

        void onInviteTime(long time);
    }

    /**
     * Called from onInviteState with the partner's invite details.
     */
    public interface InviteListener {
        void onInviteUserInfo(StatusInviteInfo data);
    }

    /**
     * Called from getInvitesStatus, from the cache or after a successful request.
     */
    public interface ListenTogetherStatusCallBack {
        void onStatusInviteInfo(StatusInviteInfo data);
    }

    public interface ListenTogetherShareTypeCallBack {
        void onSelectType(int type);
    }

    /**
     * The chosen type reaches the callback first. When already waiting, the old invite is
     * cancelled through the SDK and a new one is created only if that succeeds; otherwise one is
     * created at once. isInviter and inviteId are left for createInvites and onInvitCreate to
     * overwrite.
     */
    public void showInvitedFriendDialog(FragmentManager fragmentManager, ListenTogetherShareTypeCallBack data) {
        ListenTogetherUtils.showInvitedFriendDialog(fragmentManager, type -> {
            if (data != null) {
                data.onSelectType(type);
            }
            if (ListenTogetherManager.getInstance().isWaiting()) {
                HeartWebSocketSdk.cancelInvite(ListenTogetherManager.getInstance().getInviteId(), null, new CoCallBack<CoInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(CoInfo data) {
                        createListenTogether();
                    }

                    @Override
                    public void onError(CoApiError error) {

                    }

                    @Override
                    public void onCache(CoInfo data) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                createListenTogether();
            }
        });

    }

    /**
     * 获取数据,创建一起听
     */
    final void createListenTogether() {
        // Nothing is created while nothing is playing.
        MediaMetadata metadata = CoMusicServiceConnection.getInstance().getNowPlaying();
        if (metadata == null) {
            return;
        }
        RequstInvitesCreateInfo createInfo = new RequstInvitesCreateInfo();
        createInfo.setCover(metadata.getCover());
        createInfo.setTitle(metadata.getTitle());
        // Noise sends one entry per cell with its color and image and a volume of 1.0; other
        // content sends an empty list plus a color fetched from the server.
        if (metadata.isWhiteNoise()) {
            ArrayList<RequstInvitesCreateInfo.Music> musicList = new ArrayList<>();

            for (CellMetadata cellMetadata : metadata.getCellMetadataList()) {
                RequstInvitesCreateInfo.Music music = new RequstInvitesCreateInfo.Music();
                music.setColor(cellMetadata.getColor());
                music.setIcon(cellMetadata.getImg());
                music.setVolume(1.0f);
                musicList.add(music);
            }
            createInfo.setMusicList(musicList);
            ListenTogetherManager.getInstance().createInvites(createInfo);
        } else {
            getMusicColor(metadata.getMediaId(), metadata.getFuncType(), (success, c) -> {
                createInfo.setColor(c);
                createInfo.setMusicList(new ArrayList<>());
                ListenTogetherManager.getInstance().createInvites(createInfo);
            });
        }
    }

    /**
     * Results are cached under "play_resource_" plus id, "-" and func type: id "abc" with func
     * type 3 gives "play_resource_abc-3". Only the first resource's color is used, and data
     * delivered through onCache is ignored.
     */
    private void getMusicColor(String id, int funcType, ResultCallback<String> callback) {
        CoHttp.api(CommonApi.class)
                .playResource(id, funcType)
                .cache("play_resource_" + id + "-" + funcType)
                .call(new SimpleCallBack<List<PlayResource>>() {
                    @Override
                    public void onError(CoApiError e) {
                        if (callback != null) {
                            // A failed color lookup still creates the invite, with the color
                            // "#00000000". A successful but empty result does the same.
                            callback.onResult(false, "#00000000");
                        }
                    }

                    @Override
                    public void onSuccess(List<PlayResource> data) {
                        if (ListUtils.isEmpty(data)) {
                            if (callback != null) {
                                callback.onResult(false, "#00000000");
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.onResult(true, data.get(0).getColor());
                        }
                    }

                    @Override
                    public void onCache(List<PlayResource> data) {

                    }
                });

    }

    /**
     * Searches the cells of every queue item, not only the playing one, and returns the first
     * whose id equals cellID; null when none matches.
     */
    public static CellMediaItem getCellMediaItemByCellID(int cellID) {
        for (CoMediaItem cell : CoMusicServiceConnection.getInstance().getQueue()) {
            for (CellMediaItem cellMediaItem : cell.getCellMediaItems()) {
                if (cellMediaItem.getId() == cellID) {
                    return cellMediaItem;
                }
            }
        }
        return null;
    }

    /**
     * Events forwarded to the session UI by the receiver, checkNeedShowOprFrequentlyDialog and
     * otherUserExit.
     */
    public interface YiQiTingListener {
        void showEmoji(int emoji, int time);

        void onNoiseOffTime(int offTime);

        void otherUserExit(String name);

        void showOprFrequentlyDialog();

        void createRoom(CreateRoomInfo info);

        void onOpenVipGif();

        void otherUserEnter(StatusInviteInfo statusInviteInfo);
    }

    // 接收对方通过socket发来的指令,同步到本地播放器
    public class SafeGetTogetherReceiver extends TogetherReceiverImpl {
        // 收到结束请求的成功回执后再真正结束
        @Override
        public void msgInfo(ResponedInfo<?> info) {
            // Only an acknowledgement whose seq equals that of the pending request from
            // stopSocketTogether and whose code is 200 ends the session; anything else, or any
            // message while no stop is pending, is ignored. Clearing the request first makes a
            // repeated acknowledgement do nothing.
            if (stopTogetherSendInfo == null
                    || info.getResponse() == null
                    || stopTogetherSendInfo.getSeq() == null
                    || !stopTogetherSendInfo.getSeq().equals(info.getSeq())
                    || info.getResponse().getCode() != 200) {
                return;
            }
            stopTogetherSendInfo = null;
            Log.d(TAG, "msgInfo: real stopTogether");
            closeSocket();
            removeMusicListener();
            release();
        }

        @Override
        public void toggleClint(ResponedInfo<?> info) {
            Log.d(TAG, "toggleClint: ");
        }

        /**
         * *  对方退出房间
         */
        @Override
        public void exit(CmdResponeInfo info) {
            // Only logged; the local session is ended by stopTogether.
            Log.d(TAG, "exit: ");
        }

        @Override
        public void enter(CmdResponeInfo info) {
            Log.d(TAG, "enter: ");
            // The partner has just entered, so the full state is pushed to it.
            enterSynAllData();
        }

        @Override
        public void noPowerMusic(String id) {
            Log.d(TAG, "noPowerMusic: ");
        }

        @Override
        public void requestSyncPlayList() {
            Log.d(TAG, "requestSyncPlayList: ");
            synAllData();
        }

        @Override
        public void checkPlayBackAction(MusicCmdInfo info) {
            Log.d(TAG, "checkPlayBackAction: ");
        }

        @Override
        public void emojiAnimEnd() {
            Log.d(TAG, "emojiAnimEnd: ");
        }

        @Override
        public void stopTogether() {
            // otherUserExit removes the player listener before this pause, so the pause is not
            // sent back to the partner.
            Log.d(TAG, "stopTogether: ");
            otherUserExit();
            CoMusicServiceConnection.getInstance().getController().pause();
        }


        /**
         * *  对方设置的定时时长,单位秒,小于0时取消定时
         */
        @Override
        public void timer(long time) {

            Log.d(TAG, "timer: " + time);
            // Example: 900 becomes a 900,000 ms timer. Unlike most handlers here, this one does
            // not switch the playback callback off.
            if (time < 0) {
                CoMusicServiceConnection.getInstance().getController().setTimer(-1L);
            } else {
                CoMusicServiceConnection.getInstance().getController().setTimer(time * 1000);
            }

        }

        @Override
        public void progressChange(float percent) {
            // The fraction becomes milliseconds: 0.25 of 200,000 ms seeks to 50,000. The callback
            // is switched off around the seek so it does not go back out as a local seekTo.
            int progress = (int) (CoMusicServiceConnection.getInstance().getNowPlaying().getDuration() * percent);
            Log.d(TAG, "progressChange: " + percent + "/" + progress);
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            CoMusicServiceConnection.getInstance().getController().seekTo(progress);
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }

        @Override
        public void relogin(ResponedInfo<?> info, IActionOperateBusiness business) {
            Log.d(TAG, "relogin: ");
            // A new login replaces the operation object every send uses.
            mSender = business;
        }

        @Override
        public void login(ResponedInfo<?> info, IActionOperateBusiness business) {
            Log.d(TAG, "login: ");
            mSender = business;
        }

        @Override
        public void pause() {
            Log.d(TAG, "pause: ");
            // Switching the callback off around the pause keeps it from being sent back as a local
            // onPause.
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            CoMusicServiceConnection.getInstance().getController().pause();
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }

        /**
         * Room created: stores invite and room id and the invite time directly, then tells the UI.
         * A null info changes nothing, and the exception is not read.
         */
        public void onInvitCreate(CreateRoomInfo info, Exception ex) {
            Log.d(TAG, "onInvitCreate: " + info);
            if (info != null) {            //房间已经生成了,可以进行一系列的操作
                inviteId = info.getInviteId();
                room_id = info.getRoomId();
                mInviteListenTogetherTime = System.currentTimeMillis();
                for (YiQiTingListener yiQiTingListener : yiQiTingListeners) {
                    if (yiQiTingListener != null) {
                        yiQiTingListener.createRoom(info);
                    }
                }
            }
        }

        public void onReportState(RoomStatueInfo info, Exception ex) {
            Log.d(TAG, "onReportState: ");
            if (info != null) {
                // Keeps room_id current for the stop request.
                room_id = info.getRoomId();
            }
        }

        public void onInviteState(StatusInviteInfo info, Exception ex) {
            Log.d(TAG, "onInviteState: " + JsonConvert.toJsonString(info));
            // setOtherUserInfo ignores null, but the listeners are still called with it.
            setOtherUserInfo(info);
            for (InviteListener inviteListener : inviteListeners) {
                if (inviteListener != null) {
                    inviteListener.onInviteUserInfo(info);
                }
            }
        }

        /**
         * *  播放列表
         *
         * @param data 播放列表
         */
        @Override
        public void playList(String data) {

            Log.d(TAG, "playList: " + data);
            YQTPlayList playList = playListJsonData2YQTPlayList(data);
            if (playList == null || ListUtils.isEmpty(playList.getItems())) {
                return;
            }

            // An index at or past the end falls back to the first item: five items with index 7
            // select 0.
            int selectIndex = playList.getSelect_index() < playList.getItems().size() ? playList.getSelect_index() : 0;
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            // The whole local queue is replaced with a "queue.listen.together" queue whose tag id
            // comes from the first item's extra, or 0 without one.
            CoMusicServiceConnection.getInstance().getController().play(
                    new QueueInfo("queue.listen.together",
                            playList.getItems().get(0).getExtra() != null ?
                                    playList.getItems().get(0).getExtra().getTagID() : 0L,
                            0L),
                    yQTMusicModels2CoMediaItems(
                            playList.getItems()),
                    selectIndex);
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }

        @Override
        public void syncMusicList(String data) {

        }

        @Override
        public void update3dMusic(int mode) {

        }

        @Override
        public void needGetPlayList() {
            Log.d(TAG, "needGetPlayList: ");
            sendPlayList();
        }

        @Override
        public void syncPlayIndex(int type, int size, int index) {

        }

        @Override
        public void sendVipGift() {
            Log.d(TAG, "sendVipGift: ");
            for (YiQiTingListener yiQiTingListener : yiQiTingListeners) {
                if (yiQiTingListener != null) {
                    yiQiTingListener.onOpenVipGif();
                }
            }
        }

        @Override
        public void pauseSingleNoiceByIndex(String data, boolean isPlay) {
            Log.d(TAG, "pauseSingleNoiceByIndex: " + data);
            YQTMusicModel jsonYqtMusicModel = jsonData2YQTMusicModel(data);
            if (jsonYqtMusicModel == null || ListUtils.isEmpty(jsonYqtMusicModel.getItems())) {
                return;
            }
            MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            // Toggles the local cell that has the first item's id, and only when the playing
            // content is noise.
            if (nowPlaying.isWhiteNoise()) {
                CoMusicServiceConnection.getInstance().getController().toggleWhiteNoiseByCellId(jsonYqtMusicModel.getItems().get(0).getId());
            }
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }

        @Override
        public void playNoice(INoiceArrayInfo info) {
            Log.d(TAG, "playNoice: " + info.getItem());
            // A null time skips the check, so the command is applied. After that the item is
            // parsed, added to the song set, and started by media id and func type, playing only
            // when the partner marks it ready.
            if (info.getTime() != null && checkIsRandModeAndIntercept(info.getTime())) {
                return;
            }
            YQTMusicModel yqtMusicModel = jsonData2YQTMusicModel(info.getItem());
            if (yqtMusicModel == null) {
                return;
            }
            addSongSet(yqtMusicModel);
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            CoMusicServiceConnection.getInstance().getController().playFromMediaId(yqtMusicModel.getId(), yqtMusicModel.getFunc_type(),
                    info.isReadyToPlay());
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }

        @Override
        public void changeMusicItem(IHumanMusicInfo info) {
            Log.d(TAG, "changeMusicItem: " + info.getItem());
            // Same order as playNoice: time check, parse, song set, then playFromMediaId with the
            // callback switched off.
            if (info.getTime() != null && checkIsRandModeAndIntercept(info.getTime())) {
                return;
            }
            YQTMusicModel yqtMusicModel = jsonData2YQTMusicModel(info.getItem());
            if (yqtMusicModel == null) {
                return;
            }
            addSongSet(yqtMusicModel);
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            CoMusicServiceConnection.getInstance().getController().playFromMediaId(yqtMusicModel.getId(), yqtMusicModel.getFunc_type(),
                    info.isReadyToPlay());
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }

        @Override
        public void playNoiceItem(IMusicSimpleInfo info) {

        }

        @Override
        public void play(float progress) {
            Log.d(TAG, "play: ");
            // 从暂停到播放,进行播放操作
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            // Resumes through CoMusicPlayHelper with the callback switched off so the resume does
            // not go back out as a local onPlay.
            CoMusicPlayHelper.play();
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }

        /**
         * * 社群噪音
         */
        @Override
        public void communitysNoice(IMusicSimpleInfo info) {
            // Here the time check comes before the log line, so a dropped command leaves no log.
            if (info.getTime() != null && checkIsRandModeAndIntercept(info.getTime())) {
                return;
            }
            Log.d(TAG, "communitysNoice: " + info.getItem());
            YQTMusicModel yqtMusicModel = jsonData2YQTMusicModel(info.getItem());
            if (yqtMusicModel == null) {
                return;
            }
            addSongSet(yqtMusicModel);
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            CoMusicServiceConnection.getInstance().getController().playFromMediaId(yqtMusicModel.getId(), yqtMusicModel.getFunc_type(),
                    info.isReadyToPlay());
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }


        /**
         * *  推荐噪音合组
         */
        @Override
        public void playGroupNoice(IMusicSimpleInfo info) {
            Log.d(TAG, "playGroupNoice: " + info.getItem());
            if (info.getTime() != null && checkIsRandModeAndIntercept(info.getTime())) {
                return;
            }
            YQTMusicModel yqtMusicModel = jsonData2YQTMusicModel(info.getItem());
            if (yqtMusicModel == null) {
                return;
            }
            addSongSet(yqtMusicModel);
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            CoMusicServiceConnection.getInstance().getController().playFromMediaId(yqtMusicModel.getId(), yqtMusicModel.getFunc_type(),
                    info.isReadyToPlay());
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }

        @Override
        public void updatePlayMode(int mode) {
            Log.d(TAG, "updatePlayMode: " + mode);
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(false);
            // The wire type is mapped back to a player mode, for example type 4 gives player mode
            // 3.
            CoMusicServiceConnection.getInstance().getController().setPlayMode(change2PlayerMode(mode));
            CoMusicServiceConnection.getInstance().getController().setPlacbackActionCallbackEnable(true);
        }

        @Override
        public void updateNoicePitch(int cellIndex, float pitch) {
            Log.d(TAG, "updateNoicePitch: ");
            // Applied directly without switching the callback off, as are speed and volume below.
            CoMusicServiceConnection.getInstance().getController().setPitch(cellIndex, pitch);
        }

        /**
         * *   显示表情框
         *
         * @param emoji 表情id
         */
        @Override
        public void emojiAnimShow(int emoji, int number) {
            Log.d(TAG, "emojiAnimShow: " + emoji + "/" + number);
            for (YiQiTingListener yiQiTingListener : yiQiTingListeners) {
                if (yiQiTingListener != null) {
                    yiQiTingListener.showEmoji(emoji, number);
                }
            }
        }

        @Override
        public void unReadMsg(BaseCmdInfo info) {

        }

        @Override
        public void unReadCmd(MusicCmdInfo info) {

        }

        @Override
        public void playNoiceRateChange(int cellIndex, float speed) {
            Log.d(TAG, "playNoiceRateChange: " + speed);
            CoMusicServiceConnection.getInstance().getController().setSpeed(cellIndex, speed);
        }

        @Override
        public void playNoiceVolumeChange(int cellIndex, float volume) {
            Log.d(TAG, "playNoiceVolumeChange: ");
            CoMusicServiceConnection.getInstance().getController().setVolume(cellIndex, volume);
        }

        @Override
        public void sendCountData(int inviteDuration, int useDuration) {
            // Only logged; the partner's figures are not kept.
            Log.d(TAG, "sendCountData: " + inviteDuration);
        }

        @Override
        public void changeNoiceOfftime(int offTime) {
            Log.d(TAG, "changeNoiceOfftime: " + offTime);
            for (YiQiTingListener yiQiTingListener : yiQiTingListeners) {
                if (yiQiTingListener != null) {
                    yiQiTingListener.onNoiseOffTime(offTime);
                }
            }

        }

        @Override
        public void canNotPlayCount(int count) {
            // Stored for getOtherCannotPlayMusicCount and reset to 0 by release().
            otherCannotPlayMusicCount = count;
            Log.d(TAG, "canNotPlayCount: " + count);
        }

        @Override
        public void onOnlineState(OnlineStatusInfo info, Exception exp) {

            // A null info is ignored; nothing else is done with the state.
            if (info == null) {
                return;
            }

            if (TextUtils.isEmpty(info.getRoomId())) {

            }


        }

        @Override
        public void onCancelInvite(Exception exp) {

        }

        @Override
        public void onDisconnectTogether(Exception exp) {

        }
    }
}
