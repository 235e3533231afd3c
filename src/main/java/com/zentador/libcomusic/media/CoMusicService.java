/*
 * Runs a media browser service that wraps a CompoundPlayer in a MediaSessionCompat, so that
 * clients drive playback through session callbacks, custom actions and commands and are told of
 * changes through session events. onCreate builds the player, the session and its connector with a
 * preparer, a metadata provider and a command receiver, then the notification manager, the
 * storages and a connectivity receiver. Lists reach the service through prepareList or onPrepare,
 * which persist them asynchronously and then fill mQueue and start the player. Player callbacks
 * update mCurrentMediaItemIndex, save recent state and post messages to mHandler, which sends the
 * session events on the main thread. Network changes re-derive audio quality through
 * mQualitystrategy, and foreground state follows the notification listener and stopForground.
 */
package com.zentador.libcomusic.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.bean.ReverbEffect;
import com.zentador.libcomusic.common.CoMediaSessionConnector;
import com.zentador.libcomusic.common.CompoundPlayer;
import com.zentador.libcomusic.common.DataSourceUtils;
import com.zentador.libcomusic.common.ProcessDataGetter;
import com.zentador.libcomusic.common.ProductUtils;
import com.zentador.libcomusic.common.QualityAndAiMapper;
import com.zentador.libcomusic.data.AnchorRecordStorage;
import com.zentador.libcomusic.data.HistoryListStorage;
import com.zentador.libcomusic.data.LatelyListStorage;
import com.zentador.libcomusic.data.PlayListStorage;
import com.zentador.libcomusic.data.QualitySettingStorage;
import com.zentador.libcomusic.data.QueueInfoStorage;
import com.zentador.libcomusic.data.RecentSongStorage;
import com.zentador.libcomusic.data.RecentWhiteNoisesStorage;
import com.zentador.libcomusic.utils.NetWorkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Browsing offers only one fixed root with no children, so clients work through the session
 * callbacks, custom action names, commands and events declared below.
 */
public class CoMusicService extends MediaBrowserServiceCompat {

    /**
     * Registered in onCreate and unregistered in onDestroy; it compares the cached network type
     * with a fresh query on every connectivity broadcast.
     */
    private final BroadcastReceiver mNetWorkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The cached value is read before it is overwritten. If the cache is still 0,
            // getCurrentNetworkType queries at this point, so both values normally match and
            // quality is left alone.
            int preNetworkType = getCurrentNetworkType();
            int curNetworkType = NetWorkUtils.queryNetWorkType(mConnectivityManager);
            updateCurrentNetworkType(curNetworkType);
            // Quality is re-derived only on a real change. For example, going from type 1 to type
            // 2 makes the strategy return mMobileExpectQuality, which is then pushed to the
            // player.
            if (preNetworkType != curNetworkType) { //网络变化导致的品质变化
                mPlayer.changeQuality(mQualitystrategy.queryQuality());
            }
        }
    };

    /**
     * Passed to CompoundPlayer in onCreate so the player can ask which quality to use. Each call
     * also writes the chosen value into mUnconnectedExpectQuality, so that field ends up holding
     * the last result returned.
     */
    private final CompoundPlayer.Qualitystrategy mQualitystrategy = new CompoundPlayer.Qualitystrategy() {
        @Override
        public int queryQuality() {
            int networkType = getCurrentNetworkType();
            // Example: with type 1 and mWifiExpectQuality 2, the call returns 2 and also leaves 2
            // in mUnconnectedExpectQuality.
            if (1 == networkType) {
                mUnconnectedExpectQuality = mWifiExpectQuality;
            } else if (2 == networkType) {
                mUnconnectedExpectQuality = mMobileExpectQuality;
            } else if (3 == networkType) {
                mUnconnectedExpectQuality = mUnconnectedExpectQuality;
            } else {
                // Any type outside 1 to 3, including 0 from a failed query, yields quality 0.
                mUnconnectedExpectQuality = 0;
            }
            return mUnconnectedExpectQuality;
        }
    };

    /**
     * Cached network type. A value of 0 means not yet known, which makes getCurrentNetworkType
     * query lazily.
     */
    private int mCurrentNetWorkType;

    /**
     * If the query itself returns 0, the cache stays empty and every later call queries again.
     */
    private int getCurrentNetworkType() {
        if (mCurrentNetWorkType == 0) {
            mCurrentNetWorkType = NetWorkUtils.queryNetWorkType(mConnectivityManager);
        }
        return mCurrentNetWorkType;
    }

    /**
     * Written only by the connectivity receiver after each broadcast.
     */
    private void updateCurrentNetworkType(int newNetWorkType) {
        mCurrentNetWorkType = newNetWorkType;
    }

    /**
     * Created in onCreate and released in onDestroy; the callbacks below reach it as shared state.
     */
    private CompoundPlayer mPlayer;
    private MediaSessionCompat mMediaSession;
    private CoNotificationManager mNotificationManager;
    private Gson mGson;
    private CoMediaSessionConnector mMediaSessionConnector;
    private RecentSongStorage recentSongStorage;
    private PlayListStorage playListStorage;
    private QueueInfoStorage queueInfoStorage;
    private HistoryListStorage historyListStorage;
    private LatelyListStorage latelyListStorage;
    private RecentWhiteNoisesStorage recentWhiteNoisesStorage;
    private AnchorRecordStorage anchorRecordStorage;
    /**
     * Stays null if loading it by reflection in onCreate fails. It is then passed to the player as
     * null, and saveRecentSongToStorage uses user id 0.
     */
    private ProcessDataGetter processedData;
    /**
     * Shared with the player, and read by the metadata provider for per-cell quality and AI ids.
     */
    private QualityAndAiMapper qualityAndAiMapper;
    private PlayerEventListener mPlayerListener;
    /**
     * Descriptor of the list now held in mQueue. prepareList compares it with the incoming
     * descriptor to choose between a full storage replace and a content-only update.
     */
    private QueueInfo mQueueInfo;
    /**
     * Counts skips requested by onPlaySearchAuthPass; onIsPlayingChanged resets it to 0 when
     * playback starts.
     */
    private int mErrorToNextCount = 0;
    private ConnectivityManager mConnectivityManager;

    /**
     * Bundle keys shared with clients. Senders and this service must use the same constant values.
     */
    public static final String EXTRA_POSITION = "co_media_position";
    public static final String EXTRA_ITEM = "co_media_item";
    public static final String EXTRA_ITEMS = "co_media_item_list";
    public static final String EXTRA_CELL_ITEM = "co_cell_media_item";
    public static final String EXTRA_PAGESIZE = "EXTRA_PAGESIZE";
    public static final String EXTRA_PAGEINDEX = "EXTRA_PAGEINDEX";
    public static final String EXTRA_INDEX = "EXTRA_INDEX";
    public static final String EXTRA_TIMER_DURATION = "EXTRA_TIMER_DURATION";
    public static final String EXTRA_QUEUEINFO = "co_queue_info";
    public static final String EXTRA_START_TIME = "EXTRA_START_TIME";
    public static final String EXTRA_EFFECT_ID = "EXTRA_EFFECT_ID";
    public static final String EXTRA_AI_ID = "EXTRA_AI_ID";
    public static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
    public static final String EXTRA_CELL_ITEM_ID = "EXTRA_CELL_ITEM_ID";
    public static final String EXTRA_CELL_ITEM_ID2 = "EXTRA_CELL_ITEM_ID2";
    public static final String EXTRA_REVERB_ID = "EXTRA_REVERB_ID";
    public static final String EXTRA_PLAY_MODE = "EXTRA_PLAY_MODE";
    public static final String EXTRA_NETWORK_TYPE = "EXTRA_NETWORK_TYPE";
    public static final String EXTRA_QUALITY = "EXTRA_QUALITY"; //音质
    public static final String EXTRA_CALLBACK_ENABLE = "EXTRA_CALLBACK_ENABLE";
    public static final String EXTRA_PLAY_WHEN_READY = "EXTRA_PLAY_WHEN_READY";
    //用于处理播放相关操作行为
    public static final String EVENT_PLAYBACK_ACTION = "EVENT_PLAYBACK_ACTION";
    //用于处理倒计时广播
    public static final String EVENT_COUNTDOWN_CHANGED = "EVENT_COUNTDOWN_CHANGED";
    //用于处理播放列表发生了变化
    public static final String EVENT_QUEUE_CHANGED = "EVENT_QUEUE_CHANGED";
    //用于处理播放列表信息发生了变化
    public static final String EVENT_QUEUEINFO_CHANGED = "EVENT_QUEUEINFO_CHANGED";
    //用于处理播放列表索引发生了变化
    public static final String EVENT_CURRENT_INDEX_CHANGED = "EVENT_CURRENT_INDEX_CHANGED";
    //用于处理音频特效变化
    public static final String EVENT_AUDIOEFFECT_CHANGED = "EVENT_AUDIOEFFECT_CHANGED";
    //用于处理环绕音变化
    public static final String EVENT_REVERBEFFECT_CHANGED = "EVENT_REVERBEFFECT_CHANGED";
    //用于处理播放模式变化
    public static final String EVENT_PLAYMODE_CHANGED = "EVENT_PLAYMODE_CHANGED";

    /**
     * Some custom action names hold values that differ from their constant names, for example
     * ACTION_PLAY_FROM_ID, so clients must use these constants rather than literal names.
     */
    public static final String ACTION_CHANGE_PITCH = "ACTION_CHANGE_PITCH";
    public static final String ACTION_CHANGE_SPEED = "ACTION_CHANGE_SPEED";
    public static final String ACTION_CHANGE_VOLUME = "ACTION_CHANGE_VOLUME";
    public static final String ACTION_PAUSE_FROM_ID = "ACTION_CO_PAUSE_FROM_ID";
    public static final String ACTION_PLAY_FROM_ID = "ACTION_CO_PLAY_FROM_ID";
    public static final String ACTION_PLAY_FROM_INDEX = "ACTION_PLAY_FROM_INDEX";
    public static final String ACTION_PLAY_MEDIAITEMS = "ACTION_CO_PLAY_ITEMS";
    public static final String ACTION_AUDIO_EFFECT = "ACTION_AUDIO_EFFECT";
    public static final String ACTION_REVERB_EFFECT = "ACTION_REVERB_EFFECT";
    public static final String ACTION_CALLBACK_ONOFF = "ACTION_CALLBACK_ONOFF";
    public static final String ACTION_PLAY_MODE = "ACTION_PLAY_MODE";
    public static final String ACTION_TIMER_DURATION = "ACTION_TIMER_DURATION";
    public static final String ACTION_QUALITY_ONETIME = "ACTION_QUALITY_ONETIME";
    public static final String ACTION_QUALITY_SETTING = "ACTION_QUALITY_SETTING";
    public static final String ACTION_AI_CHANGE = "ACTION_AI_CHANGE";
    public static final String ACTION_PLAY_SINGLE_WHITE_NOISE = "ACTION_PLAY_SINGLE_WHITE_NOISE";
    public static final String ACTION_PLAY_SINGLE_WHITE_NOISE2 = "ACTION_PLAY_SINGLE_WHITE_NOISE2";
    public static final String ACTION_TOGGLE_WHITENOISE = "ACTION_TOGGLE_WHITENOISE";
    public static final String ACTION_MODIFY_DURATION = "ACTION_MODIFY_DURATION";

    /**
     * Command names dispatched in CoCommandReceiver.onCommand.
     */
    public static final String COMMAND_ADD_ITEMS = "COMMAND_ADD_ITEMS";
    public static final String COMMAND_FLUSH_ITEM_PLAYPARAMS = "COMMAND_FLUSH_ITEM_PLAYPARAMS";
    public static final String COMMAND_DEFAULT_WHITENOISES_DURATION = "COMMAND_DEFAULT_WHITENOISES_DURATION";
    public static final String EXTRA_WHITENOISES_DURATION = "EXTRA_WHITENOISES_DURATION";

    /**
     * EXTRA_ACTION_CODE carries the integer code chosen in PlaybackActionListener for
     * EVENT_PLAYBACK_ACTION.
     */
    public static final String EXTRA_ACTION_CODE = "EXTRA_ACTION_CODE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_VOLUME = "co_item_volume";
    public static final String EXTRA_PITCH = "co_item_pitch";
    public static final String EXTRA_SPEED = "co_item_speed";
    public static final String EXTRA_PLAY_DURATION = "EXTRA_PLAY_DURATION";

    /**
     * Message ids handled by mHandler; they only need to be distinct within that handler.
     */
    static final int MSG_QUEUE_CHANGED = 2;
    static final int MSG_QUEUEINFO_CHANGED = 3;
    static final int MSG_COUN_TDOWN_CLOSE = 5;
    static final int MSG_CURRENT_INDEX_CHANGED = 6;
    static final int MSG_NO_PERMISSION_NEXT = 7;
    static final int MSG_INVALI_META = 8;


    /**
     * Snapshot filled by one background pass over storage in onPrepare and applied on the main
     * thread in one step.
     */
    static class PrepareInfo {
        ArrayList<CoMediaItem> coMediaItemList;
        QueueInfo queueInfo;
        int index;
        /**
         * True when the default one-item list was substituted, which means it must be written back
         * to storage.
         */
        boolean isRefreshStorage;
        int wifiQuality;
        int mobileQuality;
        long defaultWhiteNoisesDuration;
        int playMode;
        int audioEffect;
        ReverbEffect reverb;
    }

    /**
     * Service-side mirror of the player's list, filled by updateAndPlay and extended by
     * addQueueItems. Index lookups, metadata and recent-song saving read it, so it must stay in
     * the same order as the player's list.
     */
    private final ArrayList<CoMediaItem> mQueue = new ArrayList<>();
    /**
     * Refreshed from the player on each song change; it indexes mQueue.
     */
    private int mCurrentMediaItemIndex;  //当前播放索引
    /**
     * Keeps promotion and demotion to one transition each; the notification listener sets it and
     * stopForground clears it.
     */
    private boolean isForegroundService = false;
    private int mWifiExpectQuality;

    /**
     * Holds the quality for network type 3 and also the last result of queryQuality. onPrepare
     * seeds it with the mobile quality.
     */
    private int mUnconnectedExpectQuality;

    private int mMobileExpectQuality;

    /**
     * Compared with each incoming timer duration so that a repeated request is ignored. Starting
     * at -1 means a first request of 0 is still applied.
     */
    private long mCountDownDuration = -1;//避免0秒开始倒计时

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every caller gets the same fixed root id, whatever its package or uid.
        return new BrowserRoot("@empty@", new Bundle());
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // A null result reports no browsable children; content reaches clients through session
        // events instead.
        result.sendResult(null);
    }

    /**
     * Registered on mPlayer in onCreate and removed in onDestroy.
     */
    private class PlayerEventListener implements CompoundPlayer.Listener {
        @Override
        public void onEvents(CompoundPlayer player, Player.Events events) {
        }

        @Override
        public void onIsPlayingChanged(boolean playWhenReady) {
            // Starting playback clears the skip counter, so onPlaySearchAuthPass counts again from
            // zero.
            if (playWhenReady == true) {
                mErrorToNextCount = 0;
            }
        }

        /**
         * In white-noise mode all three slots of the state arrays are checked; for other content
         * only slot 0 is checked.
         */
        @Override
        public void onCustomPlayStateChanged(int[] playbackState, boolean[] playWhenReady, boolean isHasPlayableMeidaItem) {
            // 处理自定义播放状态的逻辑
            if (mPlayer.isWhiteNoise()) {
                // The notification is shown if any slot is buffering or ready, and foreground is
                // kept only if some slot is ready and playing. Example: slot 0 ready but paused
                // and slot 1 buffering shows the notification but demotes the service.
                boolean showNotification = false;
                boolean stopForeground = true;
                for (int i = 0; i < 3; i++) {
                    if (playbackState[i] == Player.STATE_BUFFERING || playbackState[i] == Player.STATE_READY) {
                        showNotification = true;
                        if (playbackState[i] == Player.STATE_READY && playWhenReady[i] == true) {
                            stopForeground = false;
                        }
                    }
                }
                if (showNotification) {
                    mNotificationManager.showNotificationForPlayer(mPlayer);
                    if (stopForeground) {
                        stopForground();
                    }
                } else {
                    stopForground();
                }
            } else if (playbackState[0] == Player.STATE_BUFFERING || playbackState[0] == Player.STATE_READY) {
                mNotificationManager.showNotificationForPlayer(mPlayer);
                if (playbackState[0] == Player.STATE_READY && playWhenReady[0] == false) {
                    stopForground();
                }
            } else if (playbackState[0] == Player.STATE_ENDED) {
                // After the end of playback, foreground is kept only while the player still
                // reports a playable item.
                if (!isHasPlayableMeidaItem) {
                    stopForground();
                }
            } else {
                // Idle and any other state demote the service.
                stopForground();
            }
        }

        @Override
        public void onPlayModeChanged(int playMode) {
            // Each setting change is persisted so that onPrepare can restore it on the next cold
            // start.
            recentSongStorage.savePlayMode(playMode);
        }

        @Override
        public void onAudioEffectChanged(int effectId) {
            recentSongStorage.saveAudioEffect(effectId);
        }

        @Override
        public void onReverbChanged(ReverbEffect reverbEffect) {
            recentSongStorage.saveReverb(reverbEffect);
        }

        @Override
        public void onSongChanged() {
            // The index is refreshed first so that saveRecentSongToStorage and the posted index
            // event both use the new position.
            updateCurrentPlayIndex();
            saveRecentSongToStorage();
            mHandler.sendEmptyMessage(MSG_CURRENT_INDEX_CHANGED);//发送播放索引变化，方便列表更新
        }
    }


    /**
     * 在主线程处理服务内部消息
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so session events and player calls happen on the main thread
        // even when messages are posted from Rx completion callbacks or delayed timers.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_QUEUE_CHANGED: //处理队列表内容发生变化
                    mMediaSession.sendSessionEvent(EVENT_QUEUE_CHANGED, null);
                    break;
                case MSG_QUEUEINFO_CHANGED:
                    mMediaSession.sendSessionEvent(EVENT_QUEUEINFO_CHANGED, null);
                    break;
                case MSG_COUN_TDOWN_CLOSE: //处理倒计时关闭
                    // Resetting to -1 lets onCountDownTimer accept a later request with any
                    // duration, including the one that just expired.
                    mCountDownDuration = -1;
                    // A start time of 0 and a duration of -1 tell the player that no timer is
                    // running.
                    mPlayer.setCountDownInfo(0, -1);
                    mPlayer.pause();
                    break;
                case MSG_CURRENT_INDEX_CHANGED: //处理当前处于第Index首
                    Bundle bundle = new Bundle();
                    // The index is read when the message is handled, not when it is posted, so it
                    // reflects the latest song change.
                    bundle.putInt(EXTRA_INDEX, mCurrentMediaItemIndex);
                    mMediaSession.sendSessionEvent(EVENT_CURRENT_INDEX_CHANGED, bundle);
                    break;
                case MSG_NO_PERMISSION_NEXT:
                    mPlayer.next(true);
                    break;
                case MSG_INVALI_META:
                    // Rebuilds metadata through CoMetadataProvider after the data source reports
                    // an update.
                    if (mMediaSessionConnector != null) {
                        mMediaSessionConnector.invalidateMediaSessionMetadata();
                    }
                default:
                    break;
            }
        }
    };


    /**
     * 替换播放列表，并把旧列表存入最近列表
     *
     * @param oldItems :修改前的列表
     * @param newItems ：替换后的列表
     */
    private void replaceQueue(List<CoMediaItem> oldItems, List<CoMediaItem> newItems) {
        //更新数据
        playListStorage.replaceAll(newItems).concatWith(latelyListStorage.replaceAll(oldItems))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    // Runs on the main thread only after both writes complete; concatWith starts
                    // the lately-list write after the play-list write.
                    @Override
                    public void run() throws Throwable {
                        mHandler.sendEmptyMessage(MSG_QUEUEINFO_CHANGED);
                    }
                });
    }

    //队列定位信息存储
    private void updateQueueInfo(QueueInfo oldQueueInfo, QueueInfo newQueueInfo) {
        // Written on the io thread with nothing waiting for it; callers go on right away.
        queueInfoStorage.replace(oldQueueInfo, newQueueInfo).subscribeOn(Schedulers.io()).subscribe();
    }


    /**
     * A null or empty list is ignored. An out-of-range index falls back to 0, so index 5 with 3
     * items plays item 0.
     */
    private void updateAndPlay(ArrayList<CoMediaItem> mediaItems, QueueInfo queueInfo, int index, boolean playWhenReady) {
        if (mediaItems == null || mediaItems.size() == 0) {
            return;
        }
        if (index < 0 || index >= mediaItems.size()) {
            index = 0;
        }
        // mQueueInfo is set before playing so that the next prepareList compares against this
        // queue.
        mQueueInfo = queueInfo;
        // The items are copied into mQueue rather than keeping the caller's list.
        mQueue.clear();
        mQueue.addAll(mediaItems);
        mPlayer.play(mediaItems, index, playWhenReady);
    }

    /**
     * Rewrites only the play list, not the lately list, and sends MSG_QUEUE_CHANGED rather than
     * the queue-info event.
     */
    private void updateQueue(List<CoMediaItem> coMediaItems) {
        playListStorage.replaceAll(coMediaItems).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Throwable {
                        mHandler.sendEmptyMessage(MSG_QUEUE_CHANGED);
                    }
                });
    }

    /**
     * 替换列表并开始播放
     */
    private void prepareList(ArrayList<CoMediaItem> coMediaItems, QueueInfo queueInfo, int index, boolean playImmediately) {
        // A null on either side counts as a change. For example, the first call, with mQueueInfo
        // still null, takes the full replace path.
        boolean queueChanged = mQueueInfo != null && queueInfo != null ? !mQueueInfo.equals(queueInfo) : true;
        //如果列表改变（数量/类型）,需要更新Storage，不然就只更新列表内容和重新播放
        if (queueChanged) {
            updateQueueInfo(mQueueInfo, queueInfo);
            // The old queue is copied first, so the items archived into the lately list survive
            // even after updateAndPlay clears mQueue below.
            replaceQueue(new ArrayList<>(mQueue), coMediaItems);
        } else {
            updateQueue(coMediaItems);// updateQueue并不能代替replaceQueue
        }
        // Playback starts at once without waiting for the asynchronous storage writes above.
        updateAndPlay(coMediaItems, queueInfo, index, playImmediately);
    }

    /**
     * Builds session metadata for the item at mCurrentMediaItemIndex in mQueue.
     */
    private class CoMetadataProvider implements CoMediaSessionConnector.MediaMetadataProvider {
        @Override
        public MediaMetadataCompat getMetadata(CompoundPlayer player) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            // Requires mQueue to hold an item at mCurrentMediaItemIndex whenever the connector
            // asks for metadata; otherwise get throws.
            CoMediaItem item = mQueue.get(mCurrentMediaItemIndex);
            //先写入品质和AI，再序列化
            if (item.isWhiteNoises()) {
                for (CellMediaItem cellMediaItem : item.getCellMediaItems()) {
                    cellMediaItem.setQuality(qualityAndAiMapper.get((int) cellMediaItem.getId()));
                }
            } else {
                CellMediaItem cellMediaItem = item.getCellMediaItems().get(0);
                cellMediaItem.setAiId(qualityAndAiMapper.getAi((int) cellMediaItem.getId(), cellMediaItem.getType()));
            }
            // The whole item is stored as JSON under a custom key so that clients can rebuild the
            // full CoMediaItem from metadata.
            String itemJson = mGson.toJson(item);
            builder.putString("metadata_key_coitems", itemJson);
            builder.putString("METADATA_KEY_EXTRAID", item.getExtraId());
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.getMediaId());
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.getTitle());
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.getTitle());
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, item.getSubTitle());
            builder.putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, item.getAuthor());
            String cover = item.getCover();
            // A bundled asset URI is used when the item has no cover.
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                    cover == null ? "file:///android_asset/defaultwhitenoises.png" : cover);
            // The duration is read live from the player, so metadata has to be invalidated when it
            // changes.
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.getDuration());
            return builder.build();
        }
    }

    private class CoPlaybackPreparer implements CoMediaSessionConnector.PlaybackPreparer {
        @Override
        public void onPrepare() {
            // When the player already holds an item, the current state is pushed to clients again
            // instead of reloading from storage.
            if (mPlayer.getCurrentMediaItem() != null) {
                //值可能有所改变。
                try {
                    // A failure part-way through is swallowed, so this refresh never propagates an
                    // exception to the caller.
                    mMediaSessionConnector.invalidateMediaSessionPlaybackState();
                    mMediaSessionConnector.invalidateMediaSessionMetadata();
                    mHandler.sendEmptyMessage(MSG_QUEUE_CHANGED);
                    Bundle bundle = new Bundle();

                    bundle.putInt(EXTRA_PLAY_MODE, mPlayer.getPlayMode());
                    mMediaSession.sendSessionEvent(EVENT_PLAYMODE_CHANGED, bundle);
                } catch (Exception ignored) {
                }
            } else {
                // Cold start: all storage is read on a new thread, then applied on the main thread
                // in onSuccess.
                Single.create(new SingleOnSubscribe<PrepareInfo>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<PrepareInfo> emitter) throws Throwable {
                        int playMode = recentSongStorage.getPlayMode();
                        // A negative stored play mode is replaced with 3.
                        if (playMode < 0) {
                            playMode = 3;
                        }
                        int audioEffect = recentSongStorage.getAudioEffect();
                        ReverbEffect reverbEffect = recentSongStorage.getReverb();
                        //进行本地数据获取操作
                        ArrayList<CoMediaItem> coMediaItemList = playListStorage.queryAllSync();
                        QueueInfo queueInfo = queueInfoStorage.currentSync();
                        PrepareInfo prepareInfo;
                        // The stored list is used only when it is non-empty and a queue descriptor
                        // exists. Otherwise a one-item default list with a fixed queue descriptor
                        // is used and flagged for writing back.
                        if (coMediaItemList != null && coMediaItemList.size() > 0 && queueInfo != null) {
                            int index = recentSongStorage.getIndex();
                            prepareInfo = new PrepareInfo();
                            prepareInfo.queueInfo = queueInfo;
                            prepareInfo.coMediaItemList = coMediaItemList;
                            prepareInfo.index = index;
                            prepareInfo.isRefreshStorage = false;
                        } else {
                            prepareInfo = new PrepareInfo();
                            ArrayList<CoMediaItem> defaultList = new ArrayList<>();
                            defaultList.add(ProductUtils.createDefault());
                            prepareInfo.coMediaItemList = defaultList;
                            prepareInfo.queueInfo = new QueueInfo("queue.auto.noise", 0L, 0L);
                            prepareInfo.index = 0;
                            prepareInfo.isRefreshStorage = true;
                        }
                        QualitySettingStorage qualitySettingStorage = new QualitySettingStorage(getApplicationContext());
                        prepareInfo.wifiQuality = qualitySettingStorage.getWifiQuality();
                        prepareInfo.mobileQuality = qualitySettingStorage.getMobileQuality();

                        prepareInfo.defaultWhiteNoisesDuration = recentSongStorage.getDefaultWhiteNoisesDuration();
                        prepareInfo.playMode = playMode;
                        prepareInfo.audioEffect = audioEffect;
                        prepareInfo.reverb = reverbEffect;
                        //取值结束
                        emitter.onSuccess(prepareInfo);
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<PrepareInfo>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onSuccess(@NonNull PrepareInfo prepareInfo) {
                                mWifiExpectQuality = prepareInfo.wifiQuality;
                                mMobileExpectQuality = prepareInfo.mobileQuality;
                                // The unconnected expectation starts out equal to the mobile
                                // quality.
                                mUnconnectedExpectQuality = prepareInfo.mobileQuality;
                                // Effects, reverb, play mode and default duration are applied
                                // before updateAndPlay so that the first preparation uses them.
                                mPlayer.setAudioEffect(prepareInfo.audioEffect);
                                mPlayer.setReverbAudio(prepareInfo.reverb);
                                mPlayer.setPlayMode(prepareInfo.playMode);
                                mPlayer.setDefaultWhiteNoisesDuration(prepareInfo.defaultWhiteNoisesDuration);
                                // A stored list is already persisted and only needs the event; the
                                // default list must be written first.
                                if (prepareInfo.isRefreshStorage) {
                                    updateQueueInfo(mQueueInfo, prepareInfo.queueInfo);
                                    replaceQueue(new ArrayList<>(mQueue), prepareInfo.coMediaItemList);
                                } else {
                                    mHandler.sendEmptyMessage(MSG_QUEUE_CHANGED);
                                }
                                // playWhenReady is false, so restoring prepares the queue without
                                // starting sound.
                                updateAndPlay(prepareInfo.coMediaItemList, prepareInfo.queueInfo, prepareInfo.index, false);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }
                        });
            }
        }

        @Override
        public void onCountDownTimer(@Nullable Bundle bundleExtras) {
            // bundleExtras must be non-null; a missing key reads as 0.
            long timerDuration = bundleExtras.getLong(EXTRA_TIMER_DURATION);
            long startTime = bundleExtras.getLong(EXTRA_START_TIME);
            Bundle bundleBack = new Bundle();
            bundleBack.putLong(EXTRA_TIMER_DURATION, timerDuration);
            bundleBack.putLong(EXTRA_START_TIME, startTime);
            // A request equal to the active duration returns early and sends no event. For
            // example, a second request of 60000 right after the first is ignored.
            if (mCountDownDuration == timerDuration) {
                return;
            }
            mPlayer.setCountDownInfo(startTime, timerDuration);
            // Any pending close is removed before rescheduling, so at most one close message is
            // queued.
            mHandler.removeMessages(MSG_COUN_TDOWN_CLOSE);
            mCountDownDuration = timerDuration;
            if (timerDuration > 0) {//开启定时
                // sendEmptyMessageDelayed takes milliseconds, so timerDuration is in milliseconds.
                // A value of zero or less schedules nothing, which leaves the timer cancelled.
                mHandler.sendEmptyMessageDelayed(MSG_COUN_TDOWN_CLOSE, timerDuration);
            } //小于0说明是关闭定时
            mMediaSession.sendSessionEvent(EVENT_COUNTDOWN_CHANGED, bundleBack);
        }

        @Override
        public void onQualitySettingChange(int networkType, int quality) {
            // Each network type keeps its own expectation. A change is applied at once only for
            // the current type; for example, setting type 1 while on type 2 only stores the value.
            if (1 == networkType) {
                mWifiExpectQuality = quality;
            } else if (2 == networkType) {
                mMobileExpectQuality = quality;
            } else if (3 == networkType) {
                mUnconnectedExpectQuality = quality;
            }
            if (getCurrentNetworkType() == networkType) {
                mPlayer.changeQuality(quality);
            }
        }

        @Override
        public void onQualityOnetime(int quality) {
            //并不改变其他
            mPlayer.changeQuality(quality);
        }

        /**
         * Applies only when the current item is not white noise and its first cell matches both
         * the id and the media type; the AI choice is then recorded asynchronously.
         */
        @Override
        public void onAiChange(int typeId, int mediaType, int ai) {
            CoMediaItem item = mPlayer.getCurrentMediaItem();
            if (item == null || item.isWhiteNoises()) {
                return;
            }
            List<CellMediaItem> cellMediaItems = item.getCellMediaItems();
            if (cellMediaItems == null || cellMediaItems.size() <= 0) {
                return;
            }
            CellMediaItem cellMediaItem = cellMediaItems.get(0);
            if (typeId == cellMediaItem.getId() && mediaType == cellMediaItem.getType()) {
                mPlayer.changeAi(ai);
                anchorRecordStorage.recordAsync(typeId, mediaType, ai);
            }
        }

        /**
         * Accumulates paged items across onPrepareList calls; every caller of this preparer shares
         * it.
         */
        ArrayList<CoMediaItem> tempItems = new ArrayList<>();

        @Override
        public void onPrepareList(boolean playWhenReady, @Nullable Bundle bundleExtras) {
            int pageSize = bundleExtras.getInt(EXTRA_PAGESIZE);
            int pageIndex = bundleExtras.getInt(EXTRA_PAGEINDEX);
            if (pageIndex == 0) {
                tempItems.clear();
            }
            tempItems.addAll(bundleExtras.getParcelableArrayList(EXTRA_ITEMS));
            if (pageIndex == pageSize - 1) {
                QueueInfo queueInfo = bundleExtras.getParcelable(EXTRA_QUEUEINFO);
                int positon = bundleExtras.getInt(EXTRA_POSITION);
                prepareList(new ArrayList<>(tempItems), queueInfo, positon, playWhenReady);
                tempItems.clear();
            }
        }

        /**
         * Swaps one cell in the current mix. The cell matching cellId is replaced by the first
         * cell of the incoming item, and the other cells keep their place with noChanged true. The
         * result takes the incoming item's other fields and is played at once. Requires a current
         * item; if no cell matches, the incoming cell is not added.
         */
        @Override
        public void onPlaySingleWhiteNoise(@Nullable Bundle extras) {
            long cellId = extras.getLong(EXTRA_CELL_ITEM_ID);
            QueueInfo queueInfo = extras.getParcelable(EXTRA_QUEUEINFO);
            CoMediaItem item = extras.getParcelable(EXTRA_ITEM);
            CoMediaItem curItem = mPlayer.getCurrentMediaItem();
            List<CellMediaItem> cellMediaItems = new ArrayList<>(curItem.getCellMediaItems());
            int size = cellMediaItems.size();
            List<CellMediaItem> newItems = new ArrayList<>(size);
            Iterator<CellMediaItem> iterator = cellMediaItems.iterator();
            while (iterator.hasNext()) {
                CellMediaItem cellMediaItem = iterator.next();
                if (cellMediaItem.getId() == cellId) {
                    cellMediaItem.noChanged = false;
                    iterator.remove();
                    newItems.add(item.getCellMediaItems().get(0));

                } else {
                    cellMediaItem.noChanged = true;
                    newItems.add(cellMediaItem);
                }
            }

            CoMediaItem copy = item.buildUpon().cellItems(newItems).build();
            ArrayList<CoMediaItem> array = new ArrayList<>();
            array.add(copy);
            prepareList(array, queueInfo, 0, true);
        }

        /**
         * Same as onPlaySingleWhiteNoise for two cells. The cell matching cellId takes the
         * incoming item's first cell, and the cell matching cellId2 takes its second cell, so the
         * incoming item must carry at least two cells when both match.
         */
        @Override
        public void onPlaySingleWhiteNoise2(@Nullable Bundle extras) {
            long cellId = extras.getLong(EXTRA_CELL_ITEM_ID);
            long cellId2 = extras.getLong(EXTRA_CELL_ITEM_ID2);
            QueueInfo queueInfo = extras.getParcelable(EXTRA_QUEUEINFO);
            CoMediaItem item = extras.getParcelable(EXTRA_ITEM);
            CoMediaItem curItem = mPlayer.getCurrentMediaItem();
            List<CellMediaItem> cellMediaItems = new ArrayList<>(curItem.getCellMediaItems());
            List<CellMediaItem> newItems = new ArrayList<>(cellMediaItems.size());
            Iterator<CellMediaItem> iterator = cellMediaItems.iterator();
            while (iterator.hasNext()) {
                CellMediaItem cellMediaItem = iterator.next();
                if (cellMediaItem.getId() == cellId) {
                    cellMediaItem.noChanged = false;
                    iterator.remove();
                    //注意，此时已经删除，并引用了
                    newItems.add(item.getCellMediaItems().get(0));

                } else if (cellMediaItem.getId() == cellId2) {
                    cellMediaItem.noChanged = false;
                    iterator.remove();
                    newItems.add(item.getCellMediaItems().get(1));
                } else {
                    cellMediaItem.noChanged = true;
                    newItems.add(cellMediaItem);
                }
            }
            CoMediaItem copy = item.buildUpon().cellItems(newItems).build();
            ArrayList<CoMediaItem> array = new ArrayList<>();
            array.add(copy);
            prepareList(array, queueInfo, 0, true);
        }

        @Override
        public void onPauseFromId(@Nullable Bundle extras) {
            long id = extras.getLong(EXTRA_ITEM_ID);
            // Pausing and playing by id act on a single cell inside the current item.
            mPlayer.pause(id);
        }

        @Override
        public void onPlayFromId(@Nullable Bundle extras) {
            long id = extras.getLong(EXTRA_ITEM_ID);
            mPlayer.play(id);
        }


        @Override
        public void onPlayFromIndex(int index) {
            // Ignored when the index is already current or falls outside mQueue.
            if (mCurrentMediaItemIndex == index) {
                return;
            }
            if (index < 0 || index >= mQueue.size()) {
                return;
            }
            mPlayer.playByIndex(index, true);
        }


        @Override
        public void onPlayFromMediaId(String mediaId, @Nullable Bundle extras) {
            // extras must be non-null. The first queue entry whose media id and function type both
            // match is played; with no match nothing happens.
            int funcType = extras.getInt(EXTRA_TYPE);
            boolean playWhenReady = extras.getBoolean(EXTRA_PLAY_WHEN_READY);
            int size = mQueue.size();
            if (size > 0 && mediaId != null && mediaId.length() > 0) {
                for (int i = 0; i < size; i++) {
                    CoMediaItem temp = mQueue.get(i);
                    if (mediaId.equals(temp.getMediaId()) && funcType == temp.getFuncType()) {
                        mPlayer.playByIndex(i, playWhenReady);
                        break;
                    }
                }
            }
        }

        @Override
        public void onPlaySearchAuthPass() {
            // With more than one item, each failure counts, and a skip is posted one second later
            // unless the count is a multiple of the queue size. Example with 3 items: counts 1 and
            // 2 skip, count 3 stops, counts 4 and 5 skip again. A one-item queue never skips.
            if (mQueue != null && mQueue.size() > 1) {
                int queueSize = mQueue.size();
                mErrorToNextCount++;
                if (mErrorToNextCount % queueSize != 0) {
                    mHandler.sendEmptyMessageDelayed(MSG_NO_PERMISSION_NEXT, 1000);
                }
            }
        }
    }

    //添加媒体项
    private void addQueueItems(ArrayList item) {
        // Appended to mQueue and to the player in the same order so their indices stay aligned.
        // The storage insert runs on the io thread, and the queue event follows its completion.
        mQueue.addAll(item);
        mPlayer.addMediaItems(item);
        playListStorage.insertCurrentList(item).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Throwable {
                        mHandler.sendEmptyMessage(MSG_QUEUE_CHANGED);
                    }
                });
    }


    /**
     * Turns player callbacks into EVENT_PLAYBACK_ACTION events whose EXTRA_ACTION_CODE is 1 for
     * play, 2 for pause, 3 and 4 for a cell, 7 for seek and 5 for a music change.
     */
    private class PlaybackActionListener implements PlaybackActionCallback {
        @Override
        public void onPlay() {
            //标志为播放
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_ACTION_CODE, 1);
            mMediaSession.sendSessionEvent(EVENT_PLAYBACK_ACTION, bundle);
        }

        @Override
        public void onPause() {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_ACTION_CODE, 2);
            mMediaSession.sendSessionEvent(EVENT_PLAYBACK_ACTION, bundle);
        }

        @Override
        public void onPlayCell(long cellId) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_ACTION_CODE, 3);
            bundle.putLong(EXTRA_CELL_ITEM_ID, cellId);
            mMediaSession.sendSessionEvent(EVENT_PLAYBACK_ACTION, bundle);
        }

        @Override
        public void onPauseCell(long cellId) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_ACTION_CODE, 4);
            bundle.putLong(EXTRA_CELL_ITEM_ID, cellId);
            mMediaSession.sendSessionEvent(EVENT_PLAYBACK_ACTION, bundle);
        }

        @Override
        public void seekTo(long position) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_ACTION_CODE, 7);
            bundle.putLong(EXTRA_POSITION, position);
            mMediaSession.sendSessionEvent(EVENT_PLAYBACK_ACTION, bundle);
        }

        @Override
        public void onMusicChanged(CoMediaItem coMediaItem, int index) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_ACTION_CODE, 5);
            bundle.putParcelable(EXTRA_ITEM, coMediaItem);
            bundle.putInt(EXTRA_INDEX, index);
            mMediaSession.sendSessionEvent(EVENT_PLAYBACK_ACTION, bundle);
        }
    }


    /**
     * Commands are matched by name; unknown names are ignored, and the result receiver is not
     * answered.
     */
    private class CoCommandReceiver implements CoMediaSessionConnector.CommandReceiver {
        @Override
        public void onCommand(String command, @Nullable Bundle extras, @Nullable ResultReceiver cb) {
            if (COMMAND_ADD_ITEMS.equals(command)) {
                ArrayList parcelableArrayList = extras.getParcelableArrayList(EXTRA_ITEMS);
                addQueueItems(parcelableArrayList);
            } else if (COMMAND_DEFAULT_WHITENOISES_DURATION.equals(command)) {
                //保存默认背景音时间
                long duration = extras.getLong(EXTRA_WHITENOISES_DURATION, 0);
                // A missing or non-positive duration is ignored.
                if (duration > 0) {
                    mPlayer.setDefaultWhiteNoisesDuration(duration);
                    recentSongStorage.saveDefaultWhiteNoisesDuration(duration);
                }
            } else if (COMMAND_FLUSH_ITEM_PLAYPARAMS.equals(command)) {
                //刷新当前配置列表的内容
                flushItemPlayParams();
            }
        }
    }

    /**
     * 仅在需要更新时才会执行
     */
    private void flushItemPlayParams() {
        // Writes only when the player reports a change, then clears the flag so that repeated
        // flush commands do not rewrite storage. If there is no current item, the flag stays set.
        if (mPlayer.hasItemChanged()) {
            CoMediaItem coMediaItem = mPlayer.getCurrentMediaItem();
            if (coMediaItem != null) {
                playListStorage.updateItem(coMediaItem);
                mPlayer.clearItemChangedTimeStamp();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system will not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessDataGetter processDataGetter;
        // The data getter is loaded by class name through reflection. On any of the caught
        // failures processedData stays null.
        try {
            Class<?> getterClass = Class.forName("com.fenroren.commonlib.utils.MusicServiceProcessedData");
            processDataGetter = (ProcessDataGetter) getterClass.newInstance();
            this.processedData = processDataGetter;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        mConnectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        mPlayerListener = new PlayerEventListener();
        qualityAndAiMapper = new QualityAndAiMapper();
        anchorRecordStorage = new AnchorRecordStorage(getApplicationContext());
        // Data-source updates are posted as MSG_INVALI_META so that metadata is invalidated on the
        // main thread.
        DataSourceUtils.MetaUpdateListener updateListener = new DataSourceUtils.MetaUpdateListener() {
            @Override
            public void update() {
                mHandler.sendEmptyMessage(MSG_INVALI_META);
            }
        };
        mPlayer = new CompoundPlayer(this, processedData, qualityAndAiMapper, mQualitystrategy, anchorRecordStorage, updateListener);
        mPlayer.addListener(mPlayerListener);
        mPlayer.setPlaybackActionCallback(new PlaybackActionListener());
        //为 MediaSession 设置一个新的 PendingIntent 作为 Session Intent，当用户点击锁屏或通知栏上的媒体播放控件时，系统会触发该 Intent 来打开应用程序
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Android 12 and later require PendingIntent to state its mutability, so a flag is given
        // explicitly.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        mMediaSession = new MediaSessionCompat(this, "XSMMusicService");
        mMediaSession.setSessionActivity(pendingIntent);
        mMediaSession.setActive(true);
        // Publishing the session token lets MediaBrowser clients connect to this session.
        setSessionToken(mMediaSession.getSessionToken());
        mMediaSessionConnector = new CoMediaSessionConnector(mMediaSession);
        mMediaSessionConnector.setCommonReceiver(new CoCommandReceiver());
        mMediaSessionConnector.setPlaybackPreparer(new CoPlaybackPreparer());//设置进行任何准备的回调
        mMediaSessionConnector.setMediaMetadataProvider(new CoMetadataProvider());

        // Called after the receiver, preparer and provider are set, so the initial sync goes
        // through them.
        mMediaSessionConnector.setPlayer(mPlayer);//会同步所有的状态
        mNotificationManager = new CoNotificationManager(this, mMediaSession.getSessionToken(), new PlayerNotificationListener());
        // A notification is shown immediately; the listener promotes the service to the foreground
        // when the notification is ongoing.
        mNotificationManager.showNotificationForPlayer(mPlayer);
        mGson = new Gson();
        recentSongStorage = new RecentSongStorage(getApplicationContext(), mGson);
        playListStorage = new PlayListStorage(getApplicationContext());
        queueInfoStorage = new QueueInfoStorage(getApplicationContext());
        latelyListStorage = new LatelyListStorage(getApplicationContext());
        historyListStorage = new HistoryListStorage(getApplicationContext());
        recentWhiteNoisesStorage = new RecentWhiteNoisesStorage(getApplicationContext());
        // Registered last and unregistered first in onDestroy.
        registerNetworkTypeReceiver();
    }



    @Override
    public void onDestroy() {
        unregisterNetworkTypeReceiver();
        // Pending messages, such as a timer close or a delayed skip, are dropped before the player
        // is released, so none of them runs against a released player.
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaSession != null) {
            mMediaSession.setActive(false);
            mMediaSession.release();
        }
        if (mPlayer != null) {
            mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
        }
        //释放资源: 当你的Service被销毁时，释放与之相关的资源，如播放器、线程或其他对象。释放这些资源可以避免内存泄漏和其他资源耗尽的问题。
        super.onDestroy();
    }

    /**
     * Saves the item at the current index with its position, adds it to the white-noise recents
     * when it is white noise, and records history asynchronously under user id 0 when
     * processedData is missing.
     */
    private void saveRecentSongToStorage() {
        if (mQueue.isEmpty()) {
            return;
        }
        CoMediaItem item = mQueue.get(mCurrentMediaItemIndex);
        recentSongStorage.save(item, mCurrentMediaItemIndex);
        if (item.isWhiteNoises()) {
            recentWhiteNoisesStorage.update(item);
        }
        long userId = processedData != null ? processedData.userId() : 0L;
        historyListStorage.insertOrUpdate(item, userId)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void updateCurrentPlayIndex() {
        // An empty queue forces the index to 0 so that later mQueue lookups start in range.
        if (mQueue.isEmpty()) {
            mCurrentMediaItemIndex = 0;
            return;
        }
        mCurrentMediaItemIndex = mPlayer.getCurrentMediaItemIndex();
    }

    //播放通知栏绑定事件
    private class PlayerNotificationListener implements CoNotificationManager.NotificationListener {

        @Override
        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
            // Promotes the service only on the first ongoing notification; the service is started
            // with startForegroundService and then bound to this notification.
            if (ongoing && !isForegroundService) {
                // 如果通知栏为持续播放状态（例如音乐播放器），我们需要将服务提升为前台服务，以防止系统在内存不足时杀死服务。
                ContextCompat.startForegroundService(
                        getApplicationContext(),
                        new Intent(getApplicationContext(), CoMusicService.class));
                startForeground(notificationId, notification);
                isForegroundService = true;
            }
        }

        /*
         * 如果通知栏被取消了，停止当前的前台服务，并通过调用 stopSelf() 方法来停止服务的执行。
         * 前端服务优先级和后台服务不同，前者不容易被系统杀死
         */
        @Override
        public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
            // Cancelling removes the notification, clears the flag and stops the service.
            stopForeground(true);
            isForegroundService = false;
            stopSelf();
        }
    }

    private void stopForground() {
        // Does nothing when the service is not in the foreground, so the repeated calls from
        // onCustomPlayStateChanged cause no harm.
        if (isForegroundService) { //播放存在但非播放状态
            stopForeground(false);//保持通知为显示状态
            isForegroundService = false;
        }
    }

    private void registerNetworkTypeReceiver() {
        IntentFilter networkIntFilter = new IntentFilter();
        // Listens for the system connectivity-change broadcast that drives mNetWorkChangeReceiver.
        networkIntFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkChangeReceiver, networkIntFilter);
    }

    private void unregisterNetworkTypeReceiver() {
        unregisterReceiver(mNetWorkChangeReceiver);
    }


}
