/*
 * Client-side bridge between app code and the CoMusicService playback service, kept as a single
 * instance built by init and fetched with getInstance. connect binds a MediaBrowserCompat to the
 * service, and on connection the nested controller builds a MediaControllerCompat from the session
 * token. Commands go out as Bundles, sent as custom actions or session commands. Service events
 * come back through MediaControllerCallback, which caches playback state, now-playing metadata,
 * queue, play mode, effects and timer in fields and passes each update to the registered
 * PlaybackCallback listeners. Queue data is re-read from local storage on an RxJava io thread and
 * delivered on the main thread, and an optional PlaybackActionCallback is also told about queue,
 * play-mode and service-reported actions.
 */
package com.zentador.libcomusic.common;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.bean.CountDownInfo;
import com.zentador.libcomusic.bean.ReverbEffect;
import com.zentador.libcomusic.data.PlayListStorage;
import com.zentador.libcomusic.data.QualitySettingStorage;
import com.zentador.libcomusic.data.QueueInfoStorage;
import com.zentador.libcomusic.media.CoMusicService;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackActionCallback;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;
import com.zentador.libcomusic.utils.NetWorkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CoMusicServiceConnection {
    /**
     * Connection status values: mConnectStatus starts at DISCONNECT, connect sets CONNECTIING, a
     * successful bind sets CONNECTED, and a failed or suspended bind sets DISCONNECT again.
     */
    public static final int STATUS_CONNECTIING = 1;
    public static final int STATUS_DISCONNECT = 2;
    public static final int STATUS_CONNECTED = 3;

    /**
     * Null until init runs, so getInstance returns null before that; each init call replaces it.
     */
    private static CoMusicServiceConnection sInstance;
    private final Context mContext;
    private final ConnectCallback mConnectCallback;
    private final PlayListStorage mPlayListStorage;
    private final QueueInfoStorage mQueueInfoStorage;
    private final QualitySettingStorage mQualitySettingStorage;
    /**
     * Volatile so that a status written by the connection callbacks is seen by any thread calling
     * getConnectStatus.
     */
    private volatile int mConnectStatus = STATUS_DISCONNECT;

    /**
     * Seeded in the constructor from EMPTY_PLAYBACK_STATE and replaced on every
     * onPlaybackStateChanged, so the getter never returns null.
     */
    private PlaybackState mPlaybackState;
    private MediaMetadata mNowPlaying;
    /**
     * Changed only by EVENT_CURRENT_INDEX_CHANGED and starts at 0; addMediaItems and the
     * white-noise replace methods use it to pick the current queue item.
     */
    private int mCurrentMediaItemIndex;
    /**
     * Null until the first queryPlayList result arrives; after that it is replaced whole with each
     * storage result and never edited in place.
     */
    private List<CoMediaItem> mQueue;
    /**
     * Starting value, kept until the service posts EVENT_PLAYMODE_CHANGED.
     */
    private int mPlayMode = 1;
    private int mAudioEffect = 0;
    private ReverbEffect mReverb = ReverbEffect.REVERB_NONE;
    private PlaybackActionCallback mPlaybackActionCallback;
    /**
     * Gates the locally raised PlaybackActionCallback notifications; both
     * setPlaybackActionCallback and setPlacbackActionCallbackEnable write it, and the later call
     * wins.
     */
    private boolean mPlackbackActionEnable;
    /**
     * One object kept for the connection's lifetime and changed in place by countdown events, so a
     * reference from getTimer keeps showing current values.
     */
    private CountDownInfo mCountDownInfo = new CountDownInfo(); //倒计时
    /**
     * Placeholder with an empty id and zero counts, replaced only when a storage query in
     * updateQueueInfo succeeds.
     */
    private QueueInfo mQueueInfo = new QueueInfo("", 0, 0);

    /**
     * Placeholder state with STATE_NONE and position 0, used before the service reports any state.
     */
    private static final PlaybackStateCompat EMPTY_PLAYBACK_STATE =
            new PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_NONE, 0, 0)
                    .build();

    /**
     * Placeholder metadata with an empty media id and zero duration, used before the service
     * reports any track.
     */
    private static final MediaMetadataCompat NOTHING_PLAYING =
            new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
                    .build();

    /**
     * Plain ArrayList with no duplicate check: a listener added twice is notified twice, and
     * remove takes out one copy. Every notification loop uses for-each, so listeners must not be
     * added or removed from inside a callback, or the iteration throws
     * ConcurrentModificationException.
     */
    private final List<PlaybackCallback> mPlaybackCallbacks = new ArrayList<>();
    private final CoMediaController coMediaController;


    /**
     * Parses the CoMediaItem JSON that the service puts in track metadata.
     */
    private final Gson mGson;
    /**
     * Replaced on every connect; the connection callback reads this field for the session token,
     * so it always refers to the latest browser.
     */
    private MediaBrowserCompat mediaBrowser;

    /**
     * Called after each successful bind, once the controller exists, so it can issue commands at
     * once.
     */
    public interface ConnectCallback {
        void onConnected();
    }

    /**
     * Helper for clients interested in subscribing to a MediaBrowser.
     */
    private CoMusicServiceConnection(Context context, ConnectCallback connectCallback) {
        mContext = context;
        mConnectCallback = connectCallback;
        // Each storage gets the application context passed by init.
        this.mPlayListStorage = new PlayListStorage(context);
        this.mQueueInfoStorage = new QueueInfoStorage(context);
        this.mQualitySettingStorage = new QualitySettingStorage(context);
        // Seeding these two fields means getPlaybackState and getNowPlaying return non-null values
        // before the service reports anything.
        this.mPlaybackState = new PlaybackState.Builder().setStateFwk(EMPTY_PLAYBACK_STATE).build();
        this.mNowPlaying = new MediaMetadata.Builder().setMetadataCompat(NOTHING_PLAYING).build();
        this.mGson = new Gson();
        this.coMediaController = new CoMediaController();
    }

    public static void init(Application application, ConnectCallback connectCallback) {
        // Uses the application context so the instance does not hold an Activity; listeners and
        // cached state from any earlier instance are not carried over.
        sInstance = new CoMusicServiceConnection(application.getApplicationContext(), connectCallback);
    }

    /**
     * Binding is asynchronous: status stays CONNECTIING until MediaBrowserConnectionCallback
     * reports the result.
     */
    public void connect() {
        mConnectStatus = STATUS_CONNECTIING;
        if (mediaBrowser != null) {
            // Disconnects the earlier browser first so that only one binding to the service is
            // active at a time.
            mediaBrowser.disconnect();
        }
        mediaBrowser = new MediaBrowserCompat(mContext,
                new ComponentName(mContext, CoMusicService.class),
                new MediaBrowserConnectionCallback(mContext, mConnectCallback),
                null);
        mediaBrowser.connect();
    }

    public int getConnectStatus() {
        return mConnectStatus;
    }

    public static CoMusicServiceConnection getInstance() {
        return sInstance;
    }

    public void addListener(PlaybackCallback callback) {
        mPlaybackCallbacks.add(callback);
    }

    public void removeListener(PlaybackCallback callback) {
        mPlaybackCallbacks.remove(callback);
    }

    /**
     * Passing null also clears the enable flag, which turns off all locally raised action
     * notifications.
     */
    public void setPlaybackActionCallback(PlaybackActionCallback playbackActionCallback){
        this.mPlaybackActionCallback = playbackActionCallback;
        this.mPlackbackActionEnable = mPlaybackActionCallback != null;
    }

    public PlaybackActionCallback getPlaybackActionCallback(){
        return this.mPlaybackActionCallback;
    }

    public PlaybackState getPlaybackState() {
        return mPlaybackState;
    }

    public MediaMetadata getNowPlaying() {
        return mNowPlaying;
    }

    public int getCurrentMediaItemIndex(){
        return mCurrentMediaItemIndex;
    }

    public List<CoMediaItem> getQueue() {
        return mQueue;
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    public int getAudioEffect() {
        return mAudioEffect;
    }

    public ReverbEffect getReverbEffect(){
        return mReverb;
    }

    /**
     * Read straight from persisted storage rather than from the service, so it reflects the last
     * value saved by the quality setters.
     */
    public int getGlobalWifiQualitySetting() {
        return mQualitySettingStorage.getWifiQuality();
    }

    public int getGlobalMobileQualitySetting() {
        return mQualitySettingStorage.getMobileQuality();
    }

    public QueueInfo getQueueInfo() {
        return mQueueInfo;
    }

    public CoMediaController getController() {
        return coMediaController;
    }

    public CountDownInfo getTimer() {
        return mCountDownInfo;
    }

    /**
     * 设置白噪默认播放时长
     */
    public void setDefaultWhiteNoisesDuration(long duration){
        Bundle params = new Bundle();
        params.putLong("EXTRA_WHITENOISES_DURATION", duration);
        // Sent as a session command; if no controller exists yet, sendCommand returns false and
        // the value never reaches the service.
        this.coMediaController.sendCommand("COMMAND_DEFAULT_WHITENOISES_DURATION", params, null);
    }

    /**
     * 更新队列中的素材播放参数
     */
    public void flushItemPlaybackParams(){
        // Asks the service to refresh the playback parameters of queued items; dropped in the same
        // way when not connected.
        this.coMediaController.sendCommand("COMMAND_FLUSH_ITEM_PLAYPARAMS", null, null);
    }

    /**
     *追加到列表中
     */
    public void addMediaItems(ArrayList<CoMediaItem> items) {
        // Items go to the service as a parcelable list under co_media_item_list, and mQueue
        // changes later through the queue event rather than here.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("co_media_item_list", items);
        this.coMediaController.sendCommand("COMMAND_ADD_ITEMS", bundle, null);
        if(mPlackbackActionEnable && mPlaybackActionCallback != null){
            // The callback sees a copy of the current queue with the new items appended. mQueue
            // itself is not touched here; it is replaced only when the service's queue event
            // triggers queryPlayList. Before mQueue is loaded, the new items alone are passed.
            ArrayList<CoMediaItem> queue = mQueue != null ? new ArrayList<>(mQueue) : new ArrayList<CoMediaItem>();
            queue.addAll(items);
            mPlaybackActionCallback.onQueueChanged(true, queue, mCurrentMediaItemIndex);
        }
    }

    /**
     * 查询播放列表
     */
    private void queryPlayList() {
        // Runs after queue events from the service: loads the whole stored playlist on an io
        // thread, then on the main thread replaces mQueue and hands the new list to every
        // listener.
        mPlayListStorage.queryAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CoMediaItem>>() {
                    @Override
                    public void accept(List<CoMediaItem> coMediaItems) throws Throwable {
                        mQueue = coMediaItems;
                        for (PlaybackCallback playbackCallback : mPlaybackCallbacks) {
                            playbackCallback.onQueueChanged(mQueue);
                        }
                    }
                });
    }

    /**
     * Loads the current queue info from storage on an io thread, then on the main thread stores it
     * and notifies listeners.
     */
    private void updateQueueInfo() {
        mQueueInfoStorage.current()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QueueInfo>() {
                    @Override
                    public void accept(QueueInfo queueInfo) throws Throwable {
                        mQueueInfo = queueInfo;
                        for (PlaybackCallback playbackCallback : mPlaybackCallbacks) {
                            playbackCallback.onQueueInfoChanged(mQueueInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        //查询失败时保留原队列信息
                    }
                });
    }

    /**
     * Convenience wrapper for {#link android.support.v4.media.session.MediaControllerCompat}
     * for easily sending common commands to listening services.
     *
     */
    public class CoMediaController {
        /**
         * Largest number of items sent in one ACTION_CO_PLAY_ITEMS batch by play.
         */
        public static final int PAGE_SIZE_COUNT = 300;//分批添加是，一次最大条数为300
        /**
         * Effect ids for audoEffect; the service reports the active one back through
         * EVENT_AUDIOEFFECT_CHANGED.
         */
        public static final int AUDIO_EFFECT_NONE = 0;//原始声
        public static final int AUDIO_EFFECT_RANDOM = 1;
        public static final int AUDIO_EFFECT_POINT = 2;
        public static final int AUDIO_EFFECT_LINE = 3;
        public static final int AUDIO_EFFECT_CIRCLE = 4;
        public static final int AUDIO_EFFECT_SPACE = 5;

        /**
         * Null until the browser connects; methods that check it return silently when it is
         * missing.
         */
        private MediaControllerCompat mediaController;

        CoMediaController() {
        }

        /**
         * One callback instance is reused across reconnects so it can be unregistered from the old
         * controller before it is registered on the new one.
         */
        private final MediaControllerCallback mediaControllerCallback = new MediaControllerCallback();

        private void onConnected(Context ctx, MediaBrowserCompat mediaBrowser) {
            if (mediaController != null) {
                // Without this step an earlier controller would keep calling the same callback,
                // and listeners would get each event twice.
                mediaController.unregisterCallback(mediaControllerCallback);
            }
            mediaController = new MediaControllerCompat(ctx, mediaBrowser.getSessionToken());
            mediaController.registerCallback(mediaControllerCallback);
        }

        /**
         * Sends one new cell item to replace the cell with currentCellId in the current track.
         * When action callbacks are enabled and the queue is loaded, it also works out the result
         * locally for that callback.
         */
        public void replaceWhiteNoiseByCellId(long currentCellId, QueueInfo queueInfo, CoMediaItem coMediaItem) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_CELL_ITEM_ID", currentCellId); //cell id
            bundle.putParcelable("co_queue_info", queueInfo);//生成该素材的queueinfo
            bundle.putParcelable("co_media_item", coMediaItem);//素材元数据
            //回调拦截
            if(mPlackbackActionEnable && mPlaybackActionCallback != null && mQueue != null){
                // Predicts the changed track: take the queue item at mCurrentMediaItemIndex,
                // remove the cell with currentCellId, and add the first cell of coMediaItem. For
                // example, with cells A (id 10) and B (id 11), a currentCellId of 10 and a new
                // cell C, the result keeps B and C. That cell list goes on a copy of coMediaItem,
                // which is reported as a one-item queue at index 0. coMediaItem must hold at least
                // one cell.
                CoMediaItem preCoMediaItem = mQueue.get(mCurrentMediaItemIndex);
                CoMediaItem preCoMediaItemMod = preCoMediaItem.buildUpon()
                        .removeCellItemById(currentCellId)
                        .addItem(coMediaItem.getCellMediaItems().get(0))
                        .build();
                CoMediaItem mod = coMediaItem.buildUpon().cellItems(preCoMediaItemMod.getCellMediaItems()).build();
                ArrayList<CoMediaItem> items = new ArrayList<>();
                items.add(mod);
                mPlaybackActionCallback.onQueueChanged(false, items, 0);
            }
            mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_SINGLE_WHITE_NOISE", bundle);
        }

        /**
         * Two-cell version of replaceWhiteNoiseByCellId: both ids are sent, and the local
         * prediction removes both cells and adds the first two cells of coMediaItem, which must
         * therefore hold at least two.
         */
        public void replaceWhiteNoiseByCellIdCouple(long currentCellId, long otherCellId, QueueInfo queueInfo, CoMediaItem coMediaItem) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_CELL_ITEM_ID", currentCellId); //cell id
            bundle.putLong("EXTRA_CELL_ITEM_ID2", otherCellId); //另一个cell id
            bundle.putParcelable("co_queue_info", queueInfo);
            bundle.putParcelable("co_media_item", coMediaItem);//素材元数据
            if(mPlackbackActionEnable && mPlaybackActionCallback != null && mQueue != null){
                CoMediaItem preCoMediaItem = mQueue.get(mCurrentMediaItemIndex);
                CoMediaItem preCoMediaItemMod = preCoMediaItem.buildUpon()
                        .removeCellItemById(currentCellId)
                        .removeCellItemById(otherCellId)
                        .addItem(coMediaItem.getCellMediaItems().get(0))
                        .addItem(coMediaItem.getCellMediaItems().get(1))
                        .build();
                CoMediaItem mod = coMediaItem.buildUpon().cellItems(preCoMediaItemMod.getCellMediaItems()).build();
                ArrayList<CoMediaItem> items = new ArrayList<>();
                items.add(mod);
                mPlaybackActionCallback.onQueueChanged(false, items, 0);
            }
            mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_SINGLE_WHITE_NOISE2", bundle);
        }

        /**
         * These three per-cell actions pass the cell id under EXTRA_ITEM_ID and differ only in the
         * action name.
         */
        public void playWhiteNoiseByCellId(long cellId) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_ITEM_ID", cellId);
            mediaController.getTransportControls().sendCustomAction("ACTION_CO_PLAY_FROM_ID", bundle);
        }

        public void pauseWhiteNoiseByCellId(long cellId) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_ITEM_ID", cellId);
            mediaController.getTransportControls().sendCustomAction("ACTION_CO_PAUSE_FROM_ID", bundle);

        }

        public void toggleWhiteNoiseByCellId(long cellId) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_ITEM_ID", cellId);
            mediaController.getTransportControls().sendCustomAction("ACTION_TOGGLE_WHITENOISE", bundle);

        }

        /**
         *
         * @param queueInfo 播放队列数据来源
         * @param coMediaItems  播放的素材集合
         * @param currentIndex 播放起点序列号
         */
        public void play(QueueInfo queueInfo, ArrayList<CoMediaItem> coMediaItems, int currentIndex) {
            // Starts playback as soon as the service has loaded the items.
            play(queueInfo, coMediaItems, currentIndex, true);
        }

        /**
         * Copies the half-open range [begin, end) into a new list sized end - begin; it uses a raw
         * type so the result can go straight into putParcelableArrayList.
         */
        private ArrayList subList(ArrayList coMediaItems, int begin, int end) {
            ArrayList list = new ArrayList<>(end - begin);
            for (int i = begin; i < end; i++) {
                list.add(coMediaItems.get(i));
            }
            return list;
        }

        /**
         * @param queueInfo      队列数据来源
         * @param coMediaItems   素材集合
         * @param currentIndex   首播位置起点序列号
         * @param beginWhenReady 是否预加载后立即播放
         */
        public void play(QueueInfo queueInfo, ArrayList<CoMediaItem> coMediaItems, int currentIndex, boolean beginWhenReady) {
            // Returns without sending anything, and without notifying the action callback, when
            // there is no controller, the list is empty, or currentIndex is outside the list.
            if (mediaController == null) {
                return;
            }
            if (coMediaItems == null || coMediaItems.size() == 0 || currentIndex < 0 || currentIndex >= coMediaItems.size()) {
                return;
            }
            //分批下发
            int total = coMediaItems.size();
            // Despite its name, this holds the number of batches, which is total divided by
            // PAGE_SIZE_COUNT rounded up. For example, 650 items give 650 / 300 = 2 with remainder
            // 50, so 3 batches: [0,300), [300,600) and [600,650). Exactly 300 items give 1 batch.
            int pageSize;
            if (total % PAGE_SIZE_COUNT == 0) {
                pageSize = total / PAGE_SIZE_COUNT;
            } else {
                pageSize = total / PAGE_SIZE_COUNT + 1;
            }
            int pageIndex = 0;
            for (int i = 0; i < pageSize; i++) {
                Bundle bundle = new Bundle();
                // Each batch carries the batch count and its own index so the service can put the
                // batches back together in order.
                bundle.putInt("EXTRA_PAGESIZE", pageSize);
                bundle.putInt("EXTRA_PAGEINDEX", pageIndex);
                int begin = pageIndex * PAGE_SIZE_COUNT;
                int end = begin + PAGE_SIZE_COUNT;
                if (end > total) {
                    end = total;
                }
                // With a single batch, the caller's list is sent without copying.
                ArrayList list = pageSize == 1 ? coMediaItems : subList(coMediaItems, begin, end);
                bundle.putParcelableArrayList("co_media_item_list", list);
                // currentIndex counts positions in the whole list, not within the batch, and every
                // batch repeats it along with the queue info and play flag.
                bundle.putInt("co_media_position", currentIndex);
                bundle.putParcelable("co_queue_info", queueInfo);
                bundle.putBoolean("EXTRA_PLAY_WHEN_READY", beginWhenReady);
                mediaController.getTransportControls().sendCustomAction("ACTION_CO_PLAY_ITEMS", bundle);
                pageIndex++;
            }
            //回调拦截
            if(mPlackbackActionEnable && mPlaybackActionCallback != null){
                mPlaybackActionCallback.onQueueChanged(false, coMediaItems, currentIndex);
            }
        }

        /**
         * 直接从队列中按位置播放
         */
        public void playFromIndex(int index) {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_INDEX", index);
            // Index into the queue the service already holds.
            mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_FROM_INDEX", bundle);
        }

        /**
         * 直接从队列中按id播放
         *
         * @param beginWhenReady 是否预加载后立即播放
         */
        public void playFromMediaId(String id, int playMode, boolean beginWhenReady) {
            if (mediaController == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The play mode goes to the service under the EXTRA_TYPE key.
            bundle.putInt("EXTRA_TYPE", playMode);
            bundle.putBoolean("EXTRA_PLAY_WHEN_READY", beginWhenReady);
            mediaController.getTransportControls().playFromMediaId(id, bundle);
        }

        /**
         * Starts playback as soon as the item is loaded.
         */
        public void playFromMediaId(String id, int playMode) {
            playFromMediaId(id, playMode, true);
        }

        /**
         * 仅仅是加载，而不是播放
         */
        public void prepare() {
            mediaController.getTransportControls().prepare();
        }

        public void play() {
            if (mediaController == null) {
                return;
            }
            mediaController.getTransportControls().play();
        }

        public void pause() {
            if (mediaController == null) {
                return;
            }
            mediaController.getTransportControls().pause();
        }

        public void previous() {
            if (mediaController == null) {
                return;
            }
            mediaController.getTransportControls().skipToPrevious();
        }

        public void next() {
            if (mediaController == null) {
                return;
            }
            mediaController.getTransportControls().skipToNext();
        }

        /**
         * Volume applies to the single cell item with itemId, not to the whole session.
         */
        public void setVolume(long itemId, float volume) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_CELL_ITEM_ID", itemId);
            bundle.putFloat("co_item_volume", volume);
            mediaController.getTransportControls().sendCustomAction("ACTION_CHANGE_VOLUME", bundle);
        }

        public void seekTo(long position) {
            if (mediaController == null) {
                return;
            }
            mediaController.getTransportControls().seekTo(position);
        }

        public void setSpeed(long itemId, float speed) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_CELL_ITEM_ID", itemId);
            bundle.putFloat("co_item_speed", speed);
            mediaController.getTransportControls().sendCustomAction("ACTION_CHANGE_SPEED", bundle);
        }

        /**
         * 设置播放模式
         */
        public void setPlayMode(int playMode) {
            // Returns silently when not connected, and then the action callback is not told
            // either.
            if (mediaController == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_PLAY_MODE", playMode);
            mediaController.getTransportControls().sendCustomAction("ACTION_PLAY_MODE", bundle);
            //回调拦截
            if(mPlackbackActionEnable && mPlaybackActionCallback != null){
                mPlaybackActionCallback.onPlayMode(playMode);
            }
        }

        public void setPitch(long itemId, float pitch) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_CELL_ITEM_ID", itemId);
            bundle.putFloat("co_item_pitch", pitch);
            mediaController.getTransportControls().sendCustomAction("ACTION_CHANGE_PITCH", bundle);
        }

        /**
         * The start time is taken from the client's wall clock when the call is made;
         * mCountDownInfo changes only when the service sends EVENT_COUNTDOWN_CHANGED.
         */
        public void setTimer(long duration) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_TIMER_DURATION", duration);
            bundle.putLong("EXTRA_START_TIME", System.currentTimeMillis());
            mediaController.getTransportControls().sendCustomAction("ACTION_TIMER_DURATION", bundle);

        }

        /**
         * AI改变
         *
         * @param itemId 素材id
         * @param type   素材类型
         * @param aiId   AI结果id
         */
        public void changeAI(int itemId, int type, int aiId) {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_ITEM_ID", itemId);
            bundle.putInt("EXTRA_TYPE", type);
            bundle.putInt("EXTRA_AI_ID", aiId);
            mediaController.getTransportControls().sendCustomAction("ACTION_AI_CHANGE", bundle);
        }

        /**
         * 修改当前播放素材的时长
         */
        public void modifyCurrentSongDuration(long duration) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_PLAY_DURATION", duration);
            mediaController.getTransportControls().sendCustomAction("ACTION_MODIFY_DURATION", bundle);
        }

        /**
         * 音质修改（该方式为动态查询网络）
         */
        public void changeQualityImmediately(int quality) {
            // Asks NetWorkUtils for the current network type. If it returns something other than 1
            // or 2, realQualitySetting stores nothing but still sends the action with that type.
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            int networkType = NetWorkUtils.queryNetWorkType(connectivityManager);
            realQualitySetting(quality, networkType);
        }

        /**
         * 只音质修改（按传入参数生效）
         */
        public void changeQualityImmediatelyOnetime(int quality) {
            // The quality is sent without the network type and is not written to storage, unlike
            // realQualitySetting.
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_QUALITY", quality);
            mediaController.getTransportControls().sendCustomAction("ACTION_QUALITY_ONETIME", bundle);

        }

        /**
         * 设置全局wifi音质
         */
        public void globalWifiQualitySetting(int quality) {
            // Network type 1 stores the value as the wifi quality before sending it.
            realQualitySetting(quality, 1);
        }

        /**
         * 设置全局移动网络音质
         */
        public void globalMobileQualitySetting(int quality) {
            // Network type 2 stores the value as the mobile quality before sending it.
            realQualitySetting(quality, 2);
        }

        /**
         * Writes the quality to storage first, so getGlobalWifiQualitySetting and
         * getGlobalMobileQualitySetting reflect it, then sends the quality and the network type to
         * the service.
         */
        private void realQualitySetting(int quality, int networkType) {
            switch (networkType) {
                case 1: // wifi
                    mQualitySettingStorage.setWifiQuality(quality);
                    break;
                case 2: // 移动网络
                    mQualitySettingStorage.setMobileQuality(quality);
                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_QUALITY", quality);
            bundle.putInt("EXTRA_NETWORK_TYPE", networkType);
            mediaController.getTransportControls().sendCustomAction("ACTION_QUALITY_SETTING", bundle);

        }

        /**
         * 音效切换
         */
        public void audoEffect(int effectId) {
            // mAudioEffect changes only when the service confirms through
            // EVENT_AUDIOEFFECT_CHANGED.
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_EFFECT_ID", effectId);
            mediaController.getTransportControls().sendCustomAction("ACTION_AUDIO_EFFECT", bundle);

        }

        /**
         * 混响效果
         */
        public void reverbEffect(ReverbEffect reverbParam) {
            // mReverb changes only when the service confirms through EVENT_REVERBEFFECT_CHANGED.
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_REVERB_ID", reverbParam);
            mediaController.getTransportControls().sendCustomAction("ACTION_REVERB_EFFECT", bundle);
        }

        /**
         * 开关回调
         */
        public void setPlacbackActionCallbackEnable(boolean isEnable) {
            // Tells the service and sets the local flag, but keeps the callback reference, so
            // enabling again resumes notifications. The flag gates only the locally raised
            // notifications; service-reported EVENT_PLAYBACK_ACTION calls go to the callback
            // whenever one is set.
            Bundle bundle = new Bundle();
            bundle.putBoolean("EXTRA_CALLBACK_ENABLE", isEnable);
            mediaController.getTransportControls().sendCustomAction("ACTION_CALLBACK_ONOFF", bundle);
            mPlackbackActionEnable = isEnable;
        }

        /**
         * Package-private so the outer class can send session commands; returns false, without
         * sending, when no controller exists.
         */
        boolean sendCommand(String command, Bundle parameters, ResultReceiver cb) {
            if (mediaController == null) {
                return false;
            }
            mediaController.sendCommand(command, parameters, cb);
            return true;
        }
    }

    /**
     * Turns MediaControllerCompat callbacks into this library's types, caches the results in the
     * outer fields, and passes them to the listeners.
     */
    private class MediaControllerCallback extends MediaControllerCompat.Callback {

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            PlaybackState.Builder builder = new PlaybackState.Builder();
            builder.setStateFwk(state);
            // Per-cell ids, on-states, volumes, speeds and pitches arrive as five separate arrays
            // in the state extras and go to the builder as received.
            long[] ids = state.getExtras().getLongArray("extra_playstate_key_id");
            boolean[] c_states = state.getExtras().getBooleanArray("extra_playstate_key_value");
            float[] volumes = state.getExtras().getFloatArray("extra_volume_key_value");
            float[] speeds = state.getExtras().getFloatArray("extra_speed_key_value");
            float[] pitchs = state.getExtras().getFloatArray("extra_pitch_key_value");
            builder.setIds(ids).setC_states(c_states).setVolumes(volumes).setSpeeds(speeds).setPitchs(pitchs);
            mPlaybackState = builder.build();
            for (PlaybackCallback playbackCallback : mPlaybackCallbacks) {
                playbackCallback.onPlaybackStateChanged(mPlaybackState);
            }

        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadataCompat) {
            MediaMetadata.Builder builder = new MediaMetadata.Builder();
            // The full current item is carried as JSON under metadata_key_coitems. If that value
            // is missing, empty or fails to parse, the metadata is built without func type,
            // white-noise flag or cell list.
            String json = metadataCompat.getString("metadata_key_coitems");
            if (!TextUtils.isEmpty(json)) {
                CoMediaItem coMediaItem = null;
                try{
                    coMediaItem = mGson.fromJson(json, CoMediaItem.class);
                }catch (JsonSyntaxException e){
                    //解析失败时不设置素材信息
                }

                if (coMediaItem != null) {
                    builder.setFuncType(coMediaItem.getFuncType());
                    List<CellMediaItem> cellMediaItems = coMediaItem.getCellMediaItems();
                    // More than one cell marks a white-noise mix: 2 cells give true, and 1 cell
                    // gives false.
                    builder.whiteNoise(cellMediaItems.size() > 1);
                    List<CellMetadata> cellMetadataList = new ArrayList<>(cellMediaItems.size());
                    for (CellMediaItem cellMediaItem : cellMediaItems) {
                        cellMetadataList.add(new CellMetadata(cellMediaItem.getId(), cellMediaItem.getType(),
                                cellMediaItem.getTitle(), cellMediaItem.getColor(), cellMediaItem.getImg(),
                                cellMediaItem.isVip(), cellMediaItem.isActive(), cellMediaItem.getQuality(), cellMediaItem.getAiId()));
                    }
                    builder.setCells(cellMetadataList);
                }
            }
            // The compat metadata is set in every case, so basic track fields are present even
            // when the JSON step is skipped.
            builder.setMetadataCompat(metadataCompat);
            mNowPlaying = builder.build();
            for (PlaybackCallback playbackCallback : mPlaybackCallbacks) {
                playbackCallback.onMetadataChanged(mNowPlaying);
            }
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            // Either event reloads both the queue and the queue info. They are two independent
            // async queries, so listeners may get onQueueChanged and onQueueInfoChanged in either
            // order.
            if ("EVENT_QUEUE_CHANGED".equals(event) || "EVENT_QUEUEINFO_CHANGED".equals(event)) {
                queryPlayList();
                updateQueueInfo();
            } else if ("EVENT_PLAYMODE_CHANGED".equals(event)) {
                // Bundle.getInt returns 0 for a missing key, so an event without the extra sets
                // the mode to 0.
                mPlayMode = extras.getInt("EXTRA_PLAY_MODE");
                for (PlaybackCallback playbackCallback : mPlaybackCallbacks) {
                    playbackCallback.onPlayModeChanged(mPlayMode);
                }
            } else if ("EVENT_AUDIOEFFECT_CHANGED".equals(event)) {
                mAudioEffect = extras.getInt("EXTRA_EFFECT_ID");
                for (PlaybackCallback playbackCallback : mPlaybackCallbacks) {
                    playbackCallback.onAudioEffectChanged(mAudioEffect);
                }
            } else if ("EVENT_COUNTDOWN_CHANGED".equals(event)) {
                // Changes the shared CountDownInfo in place instead of replacing it.
                mCountDownInfo.duration = extras.getLong("EXTRA_TIMER_DURATION");
                mCountDownInfo.startTimeMillis = extras.getLong("EXTRA_START_TIME");
                for (PlaybackCallback playbackCallback : mPlaybackCallbacks) {
                    playbackCallback.onCountDownChanged(mCountDownInfo);
                }
            } else if ("EVENT_PLAYBACK_ACTION".equals(event)) {
                // Action codes 1, 2, 3, 4, 5 and 7 map to the callback methods below; any other
                // code, and any action when no callback is set, is ignored.
                if(mPlaybackActionCallback != null){
                    int action = extras.getInt("EXTRA_ACTION_CODE");
                    switch (action){
                        case 1:
                            mPlaybackActionCallback.onPlay();
                            break;
                        case 2:
                            mPlaybackActionCallback.onPause();
                            break;
                        case 3:
                            long flag1 = extras.getLong("EXTRA_CELL_ITEM_ID");
                            mPlaybackActionCallback.onPlayCell(flag1);
                            break;
                        case 4:
                            long flag2 = extras.getLong("EXTRA_CELL_ITEM_ID");
                            mPlaybackActionCallback.onPauseCell(flag2);
                            break;
                        case 5:
                            CoMediaItem coMediaItem = extras.getParcelable("co_media_item");
                            int index = extras.getInt("EXTRA_INDEX");
                            mPlaybackActionCallback.onMusicChanged(coMediaItem, index);
                            break;
                        case 7:
                            long position = extras.getLong("co_media_position");
                            mPlaybackActionCallback.seekTo(position);
                            break;
                    }
                }
            } else if("EVENT_CURRENT_INDEX_CHANGED".equals(event)){
                // Updated without notifying listeners; the queue-editing helpers read it to locate
                // the current item.
                mCurrentMediaItemIndex = extras.getInt("EXTRA_INDEX");
            } else if("EVENT_REVERBEFFECT_CHANGED".equals(event)){
                // getParcelable returns null when the extra is absent, so mReverb can become null
                // here.
                mReverb = extras.getParcelable("EXTRA_REVERB_ID");
                for (PlaybackCallback playbackCallback :mPlaybackCallbacks){
                    playbackCallback.onReverbEffectChanged(mReverb);
                }
            }

        }
    }

    /**
     * Customize the connection to our {@link androidx.media.MediaBrowserServiceCompat}
     * and implement our app specific desires.
     */
    private class MediaBrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        /**
         * Created fresh by each connect call, holding the context and the ConnectCallback given to
         * init.
         */
        private final Context context;
        private final ConnectCallback connectCallback;

        MediaBrowserConnectionCallback(Context context, ConnectCallback connectCallback) {
            this.context = context;
            this.connectCallback = connectCallback;
        }

        @Override
        public void onConnected() {
            // The controller is built before the status changes and before the user callback runs,
            // so code in onConnected can send commands at once.
            coMediaController.onConnected(context, mediaBrowser);
            mConnectStatus = STATUS_CONNECTED;
            if (connectCallback != null) {
                connectCallback.onConnected();
            }
        }

        @Override
        public void onConnectionFailed() {
            // The existing controller is kept; nothing here reconnects, so the app must call
            // connect again.
            mConnectStatus = STATUS_DISCONNECT;
        }

        @Override
        public void onConnectionSuspended() {
            mConnectStatus = STATUS_DISCONNECT;
        }
    }
}
