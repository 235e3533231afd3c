/*
 * Plays music for a screen through two players: the shared music service connection handles single
 * tracks, meditation items and playlists, and a local DreamAudioPlayer handles music_type 47.
 * After initAll wires view-model observers to a lifecycle owner, each incoming SimplePlayInfo does
 * one of two things: it toggles play and pause when the service already holds that item, or it
 * starts a new queue after an HTTP fetch, a CoMusicPlayHelper authorization or a paged playlist
 * load. Playlists (types 35 and 45) load through a PageLoader cached per func_id, and its state
 * field decides whether a request refreshes, waits or plays. Starting one player pauses or stops
 * the other. Lifecycle callbacks attach and detach the service listener, stop the local player on
 * pause and release it on destroy, and every state change goes out as a NotifycationBean refresh
 * request.
 */
package com.gallarex.community.business

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenroren.commonlib.ExtensionCommon.asHeatMusicGroupInfo
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.itf.IHeartMusicGroupInfo
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.HiResAuthenticationManager
import com.fenroren.commonlib.utils.music.CoMusicPlayHelper
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListItem
import com.fenroren.commonlib.utils.playlist.PlaylistDetailBean
import com.fenroren.kt.ext.toast
import com.google.android.exoplayer2.MediaItem
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.api.MusicListApi
import com.gallarex.community.bean.NotifycationBean
import com.gallarex.community.bean.SimplePlayInfo
import com.gallarex.community.bean.SimplePlayInfo.Companion.asMediaItems
import com.gallarex.community.bean.SimplePlayInfo.Companion.asMediaItemsByCreateMusicList
import com.gallarex.community.bean.SimplePlayInfo.Companion.asMediaItemsByOfficialMusicList
import com.gallarex.community.bean.SimplePlayInfo.Companion.asSimplePlayInfo
import com.gallarex.community.business.itf.IHandlderMusicPostionBusiness
import com.gallarex.community.utils.DreamAudioPlayer
import com.gallarex.community.utils.DreamMetadata
import com.gallarex.community.utils.DreamPlayState
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.isMusicListType
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.page2.PageFactory
import com.gallarex.core.base.page2.PageLoader
import com.gallarex.core.base.page2.RequestObservableBean
import com.gallarex.core.base.page2.SimplePageCall
import com.gallarex.core.itf.IClear
import com.gallarex.core.itf.holder.IHolderContext
import com.gallarex.core.itf.page.IPageEngine
import com.zentador.libcomusic.CoMediaItem
import com.zentador.libcomusic.QueueInfo
import com.zentador.libcomusic.common.CoMusicServiceConnection
import com.zentador.libcomusic.media.MediaMetadata
import com.zentador.libcomusic.media.PlaybackCallback
import com.zentador.libcomusic.media.PlaybackState
import com.squareup.otto.Subscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

/**
 * Works as the business layer for an IMusicPlayViewModel agent; as a PlaybackCallback it mirrors
 * service metadata and playback state into that agent while registered between onResume and
 * onStop.
 */
class MusicPlayBusiness : BaseMapBusiness<IMusicPlayViewModel>(), DefaultLifecycleObserver, PlaybackCallback {

    companion object {

        @JvmStatic
        fun SimplePlayInfo.checkIsPlayMusicBySimpleInfo(): Boolean {
            var info =
                CoMusicServiceConnection.getInstance().getNowPlaying()?.asHeatMusicGroupInfo()
            if (info == null) {
                val queue = CoMusicServiceConnection.getInstance().getQueue()
                if (queue != null) {
                    val index = CoMusicServiceConnection.getInstance()
                        .getCurrentMediaItemIndex()
                    // Fall back to the queue entry at the current index only when the index is
                    // not negative and inside the queue; otherwise info stays null and every branch
                    // below compares against null.
                    info = if (queue.size > index && index >= 0) {
                        queue.get(index)?.asHeatMusicGroupInfo()

                    } else {
                        null
                    }
                }
            }

            val they: IHeartMusicGroupInfo? = info
            return when (music_type) {
                19 ->
                    they?.extraId == mediaId;
                //歌单
                35, 45 ->
                    they?.extraId?.split("_").let {
                        // A null extraId makes the split result null and the answer false; ids
                        // with two or four parts also give false.
                        if (!(it == null || it.isEmpty()) && it.size == 3) {
                            "${it[0]}_${it[2]}" == ("${functionType?.func_id}_${functionType?.func_type}")
                        } else {
                            false
                        }
                    };
                48 ->
                    "${they?.mediaId}_${they?.funcType}" == (mediaId)
                else -> {
                    // Only the first cell item is compared, and a null or empty list never
                    // matches.
                    if (mCellMediaItems.isNullOrEmpty()) {
                        false
                    } else {
                        they?.mediaId == mCellMediaItems!![0].id.toString()
                                && they?.cellfuncType == mCellMediaItems!![0].type;
                    }
                }

            }
        }


        /**
         * Pairs one playlist's page loader with the SimplePlayInfo that first requested it.
         * readyPlayMusic builds the queue from this targetInfo, and later requests for the same id
         * reuse it unchanged.
         */
        class CachePageLoaderMark(
            //记录的播放的原始数据
            var targetInfo: SimplePlayInfo,
            val pageLoader: IPageEngine<Serializable>
        ) {
            var state = 0 //0 未加载  1 加载完成  -1 请求出错
        }
    }

    //记录上次的context
    private var context: Context? = null

    /**
     * Keyed by func_id; user-created lists (music_type 45) are kept in a separate array.
     */
    private val cacheMusicList = SparseArray<CachePageLoaderMark>();

    private val cacheCreatedMusicList = SparseArray<CachePageLoaderMark>();

    /**
     * Every read and write of the playlist caches goes through here, and any type other than 45,
     * including 35, selects cacheMusicList.
     */
    private fun cacheOf(musicType: Int): SparseArray<CachePageLoaderMark> =
        if (musicType == 45) cacheCreatedMusicList else cacheMusicList

    //如果 不注入具体的处理逻辑 那么就为 null
    private val handlerBusiness: IHandlderMusicPostionBusiness? by lazy {
        // Resolved once on first use; while it is null, the delayed-refresh calls in the player
        // listener are skipped.
        getNext(HandlderMusicPostionBusinessImple::class.java)
    }

    /**
     * Posted 250 ms after the local player reports state 1 and cleared on states 2 and 0. It
     * re-checks for playing before it refreshes the view addressed by playInfo's target, so a
     * pause inside that window sends nothing.
     */
    private val exoPostionRun by lazy {
        Runnable {
            if (mdreamPlayState?.state == DreamPlayState.STATE_PLAYING) {
                notifycationRecycle(playInfo?.target);
            }
        }
    }

    private var mediaMetadata: MediaMetadata? = null

    /**
     * Holds the last request from observerPlayInfo, or a copy rebuilt from service metadata that
     * keeps the previous target.
     */
    var playInfo: SimplePlayInfo? = null

    /**
     * 创建queue
     * [iSoundInfo] true 是 custom类型的 有音频信息
     */
    fun creatQueueInfo(iSoundInfo: Boolean): QueueInfo {
        // The queue id ends in the current time in milliseconds, so each call gives a new id. The
        // four-argument form adds "casual.type", and authSuccess asks for it only for music_type
        // 48.
        return if (iSoundInfo) {
            QueueInfo("queue.community" + System.currentTimeMillis(), 0, 0, "casual.type");
        } else {
            QueueInfo("queue.community" + System.currentTimeMillis(), 0, 0);
        }
    }

    //会需要每次来做校验
    fun initAll(lifecycleOwner: LifecycleOwner) {
        // A repeated call from the same Activity returns here, so observers are not added twice. A
        // Fragment owner is not a Context, so it never matches and each call adds its observers
        // again.
        if (lifecycleOwner == context) {
            return;
        }
        if (lifecycleOwner is Context) {
            context = lifecycleOwner;
        }
        var thisInstance: WeakReference<IMusicPlayViewModel> = WeakReference(getIAgent());
        // Rebuilds playInfo from each metadata change but copies the old target back, so refreshes
        // keep addressing the same view.
        thisInstance.get()?.observerMediaMetadata(lifecycleOwner, Observer {
            val keep = playInfo?.target
            playInfo = it?.let { it1 -> it1.asSimplePlayInfo() };
            playInfo?.target = keep;
        });
        // Any play-state change from the view model refreshes every target.
        thisInstance.get()?.observerPlayState(lifecycleOwner, Observer {
            notifycationRecycle("all");
        })
        //注册当前业务 到状态机中
        lifecycleOwner?.lifecycle?.addObserver(this)

        // Progress seeks the local player only while it is playing, and a null value seeks to 0.
        thisInstance.get()?.observerMusicProgress(lifecycleOwner, Observer {
            if (mDreamAudioPlayer != null && mdreamPlayState?.state == DreamPlayState.STATE_PLAYING) {
                mDreamAudioPlayer?.seekTo(it ?: 0L)
            }
        })

        // Handles play requests. Each one is stamped with operateTime and stored as playInfo
        // before dispatch: type 47 goes to the local player, and every other type first stops the
        // local player and then takes the playlist, meditation or authorized-track path.
        thisInstance.get()?.observerPlayInfo(lifecycleOwner, Observer {
            it?.let {
                it.operateTime = System.currentTimeMillis();
                playInfo = it;
                val mCellMediaItems = it.mCellMediaItems;
                val mCoMediaItems = it.mCoMediaItems
                val title = it.title;
                val cover = it.cover;
                if (it.music_type == 47) {
                    // With a uri the local player is driven by uri and extra; without one,
                    // functionType must be non-null, because func_type and func_id are forced with
                    // !!.
                    if (it.uri != null) {
                        exoPlayNow(it);
                    } else {
                        exoPlayNow(it.functionType!!.func_type.toInt(), it.functionType!!.func_id.toInt())
                    }
                } else {
                    onMusicServicePlay();//停止其他播放
                    // This returns true for every 35 or 45 request, even one without func_id, so
                    // playlists never reach the branches below.
                    if(checkHandlerMusicListBusiness(lifecycleOwner,it)){
                        return@Observer
                    }
                    if (19 == it.music_type) {
                        val playbackState = CoMusicServiceConnection.getInstance().getPlaybackState()
                        // If the service is prepared and already holds this item, the request only
                        // toggles play and pause; otherwise the meditation items for func_id (0
                        // when absent) are fetched and played as a new queue from index 0.
                        if (playbackState.isPrepared() && it!!.checkIsPlayMusicBySimpleInfo()) {
                            if (playbackState!!.isPlaying()) {
                                CoMusicServiceConnection.getInstance().getController().pause();
                            } else {
                                CoMusicServiceConnection.getInstance().getController().play();
                            }
                        } else {
                            // The response is delivered through sub, tied to the owner only when
                            // the owner is a CoLifeCycle.
                            CoHttp.api(CommunityApi::class.java).getMeditationItems(it.functionType?.func_id?.toInt() ?: 0)
                                .sub(lifecycleOwner as? CoLifeCycle) { medi ->
                                    CoMusicServiceConnection.getInstance().getController().play(
                                        creatQueueInfo(false),
                                        it.asMediaItems(medi),
                                        0);
                                }
                        }

                    } else {
                        val playbackState = CoMusicServiceConnection.getInstance().getPlaybackState()
                        // Uses the same toggle test as type 19; a mismatch goes through
                        // authorization before a new queue starts.
                        if (playbackState.isPrepared() && it!!.checkIsPlayMusicBySimpleInfo()) {
                            if (playbackState!!.isPlaying()) {
                                CoMusicServiceConnection.getInstance().getController().pause();
                            } else {
                                CoMusicServiceConnection.getInstance().getController().play();
                            }
                        } else {
                            // The context is the Fragment's requireContext, else the owner cast to
                            // Activity, else null.
                            CoMusicPlayHelper.authMusic(
                                (lifecycleOwner as? Fragment)?.requireContext() ?: (lifecycleOwner as? Activity),
                                title,
                                cover,
                                mCellMediaItems,
                                object : CoMusicPlayHelper.Listener {
                                    override fun authSuccess() {
                                        //记录CoMediaItem
                                        if (mCoMediaItems != null && mCoMediaItems[0] != null) {
                                            // Only a white-noise first item is registered with
                                            // HiResAuthenticationManager before the queue starts.
                                            if(mCoMediaItems[0].isWhiteNoises()){
                                                HiResAuthenticationManager.getInstance()
                                                    .setRequestIDs(mCoMediaItems[0])
                                            }
                                        }
                                        // Plays mCoMediaItems captured from the request, starting
                                        // at index 0.
                                        CoMusicServiceConnection.getInstance().getController()
                                            .play(
                                                creatQueueInfo(if (it.music_type == 48) true else false),
                                                mCoMediaItems, 0
                                            )
                                    }

                                    // Nothing happens on failure, and no playback starts.
                                    override fun authError() {
                                    }
                                });
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns false only for non-playlist types, which tells the caller to go on. For a cached
     * playlist, state -1 resets to 0 and reloads, state 1 plays or toggles, and state 0 does
     * nothing because the pending load plays when it lands. Example: the first tap on list 12
     * caches it at 0 and refreshes; the first data sets it to 1 and re-enters here to play; a
     * second tap hits state 1 and toggles.
     */
    private fun checkHandlerMusicListBusiness(owner: LifecycleOwner,info: SimplePlayInfo):Boolean {
        if (info.music_type != 35 && info.music_type != 45) {
            return false;//只有歌单 才进行缓存
        }
        val funcId: Long = info.functionType?.func_id ?: return true;//防止 为空后 后面覆盖播放
        val id = funcId!!.toInt()
        // Looks up the entry in the cache for this type, so ids of types 35 and 45 never collide.
        val infoCache = cacheOf(info.music_type).get(id);
        if (infoCache != null) {
            when (infoCache.state) {
                -1 -> {
                    infoCache.state = 0
                    infoCache.pageLoader.refresh();
                }
                1 -> {
                    //查看是否需要播放当前音乐
                    readyPlayMusic(infoCache);
                }
            }
        } else {
            val infoCachePageLoader = PageLoader.createInstance(
                object : SimplePageCall<Serializable>(getIAgent().thisLifecycle) {
                    // Each page request is delegated to nextByMusicListType, which feeds the
                    // emitter.
                    override fun getRemoteData(
                        page: Int,
                        pageSize: Int
                    ): Observable<ListRespone<Serializable>> = Observable.create {
                        nextByMusicListType(owner, info.music_type, id, page, it)
                    }
                    override fun handlerDataChange(data: MutableList<Serializable>, request: RequestObservableBean<ListRespone<Serializable>>) {
                        //首次数据返回后 标记为加载完成并尝试播放
                        cacheOf(info.music_type).get(id)!!.let {
                            if (it.state == 0) {
                                it.state = 1;
                                // Re-entering now takes the state 1 branch and calls
                                // readyPlayMusic.
                                checkHandlerMusicListBusiness(owner,info);
                            }
                        }
                    }
                },
                object : PageFactory {
                }
            )
            // Paging ends when a page returns no items.
            infoCachePageLoader.setCheckDataEnd { t ->
                t.size == 0
            };
            val infoCache = CachePageLoaderMark(info, infoCachePageLoader);
            // The entry must be stored before refresh, because handlerDataChange and the error
            // handler look it up with !!.
            cacheOf(info.music_type).put(id, infoCache);
            infoCachePageLoader.refresh();
        }
        return true
    }

    /**
     * Fetches one page of an official (35) or user-created (45) playlist and emits it with its
     * count, then completes. Other types emit nothing. On error only the cache entry is marked -1,
     * so the next request for this list reloads it.
     */
    private fun nextByMusicListType(
        lifecycleOwner: LifecycleOwner,
        musicType: Int,
        id: Int,
        page: Int,
        emitter: ObservableEmitter<ListRespone<Serializable>>?
    ) {
        when (musicType) {
            //官方歌单
            35 -> {
                CoHttp.api(MusicListApi::class.java).getPlayListItemDetail(id, page)
                    .sub(lifecycleOwner as? CoLifeCycle, null, {
                        //请求出错 标记状态
                        cacheOf(musicType).get(id)!!.apply {
                            state = -1
                        }
                    }, null) {
                        // A null list is passed through as-is, and a missing count becomes 0.
                        val backData = ListRespone<Serializable>(it?.list, false);
                        backData.count = it?.count ?: 0
                        emitter?.onNext(backData);
                        emitter?.onComplete()
                    }
            }
            //用户创建的歌单
            45 -> {
                CoHttp.api(MusicListApi::class.java).getMyCreatedPlayListDetail(id, page)
                    .sub(lifecycleOwner as? CoLifeCycle, null, {
                        //请求出错 标记状态
                        cacheOf(musicType).get(id)!!.apply {
                            state = -1
                        }
                    }, null) {
                        val backData = ListRespone<Serializable>(it?.list, false);
                        backData.count = it?.count ?: 0
                        emitter?.onNext(backData);
                        emitter?.onComplete()
                    }
            }
        }
    }

    /**
     * Plays only if the current playInfo is still a list type with the same func_id and func_type
     * as the cached target, so a load that finishes after the user picked something else starts
     * nothing. It then toggles the service if that playlist is already loaded there, or builds a
     * queue from the pager's realData cast to the bean type for that list.
     */
    private fun readyPlayMusic(cacheInfo: CachePageLoaderMark) {
        if (playInfo?.music_type?.isMusicListType() != true || playInfo?.functionType?.func_id != cacheInfo.targetInfo.functionType?.func_id
            || playInfo?.functionType?.func_type != cacheInfo.targetInfo.functionType?.func_type
        ) {
            return;//非同一个歌单的
        } else {
            val playbackState = CoMusicServiceConnection.getInstance().getPlaybackState()
            if (playbackState.isPrepared() && cacheInfo!!.targetInfo.checkIsPlayMusicBySimpleInfo()) {
                if (playbackState!!.isPlaying()) {
                    CoMusicServiceConnection.getInstance().getController().pause();
                } else {
                    CoMusicServiceConnection.getInstance().getController().play();
                }
            } else {
                val listItem = when (cacheInfo!!.targetInfo.music_type) {
                    //官方歌单
                    35 -> {
                        cacheInfo.targetInfo.asMediaItemsByOfficialMusicList(cacheInfo.pageLoader.realData() as MutableList<PlaylistDetailBean>)
                    }
                    //用户创建的歌单
                    45 -> {
                        cacheInfo.targetInfo.asMediaItemsByCreateMusicList(
                            cacheInfo.pageLoader.realData() as MutableList<MyCreatedPlayListItem>
                        )
                    }
                    else -> {
                        arrayListOf<CoMediaItem>()
                    }
                }
                // An empty result shows no_play_str instead of starting an empty queue.
                if (listItem.isEmpty()) {
                    R.string.no_play_str.toast()
                } else {
                    CoMusicServiceConnection.getInstance().getController().play(
                        creatQueueInfo(false),
                        listItem,
                        0
                    )
                }
            }
        }
    }

    /*--------------------------------------
    ---------------DreamPlay-----------------
    --------------------------------------*/
    var mdreamPlayState: DreamPlayState? = null
    /**
     * The last metadata reported by the local player; both exoPlayNow overloads compare against it
     * to choose between a new play and a toggle.
     */
    var mdreamMetadata: DreamMetadata? = null
    private var mediaItem: MediaItem? = null

    /**
     * Created on first access to dreamPlayer, and set back to null in onDestroy so the next access
     * builds a new one.
     */
    var mDreamAudioPlayer: DreamAudioPlayer? = null

    var dreamPlayIndex = 0;


    /**
     * Runs when the local player reports state 1 and pauses the service player.
     */
    private fun onDreamPlay() {
        CoMusicServiceConnection.getInstance().getController().pause()
    }

    /**
     * Returns without touching dreamPlayer when no local player exists, because that getter would
     * create one.
     */
    private fun onMusicServicePlay() {
        if (mDreamAudioPlayer == null) {
            return;
        }
        dreamPlayer.stop();
    }

    private fun exoPlayNow(info: SimplePlayInfo) {
        // Starts new content when there is no metadata, the extra differs or the type is not 47.
        // Otherwise pause resumes, playing pauses, and any other state restarts, so tapping the
        // same extra while paused resumes it.
        if (mdreamMetadata == null || mdreamMetadata!!.extra != info.extra || mdreamMetadata!!.type != 47) {
            //播放内容不同
            dreamPlayer.play(47, info.uri, info.extra);
        } else {
            //操作
            when (mdreamPlayState?.state) {
                DreamPlayState.STATE_PAUSE -> dreamPlayer.play();
                DreamPlayState.STATE_PLAYING -> dreamPlayer.pause();
                else -> dreamPlayer.play(
                    47,
                    info.uri,
                    info.extra
                );
            }
        }
    }

    private fun exoPlayNow(funTye: Int, funId: Int) {
        // Uses the same decision keyed on id and type, with state 2 resuming, state 1 pausing and
        // any other state replaying.
        if (mdreamMetadata == null || mdreamMetadata!!.id != funId || mdreamMetadata!!.type != funTye) {
            //播放内容不同
            dreamPlayer.play(funTye, funId);
        } else {
            //操作
            when (mdreamPlayState?.state) {
                2 -> dreamPlayer.play();
                1 -> dreamPlayer.pause();
                else -> dreamPlayer.play(funTye, funId);
            }
        }
    }

    val dreamPlayer: DreamAudioPlayer
        get() {
            // The player is built only when holderClient is an IHolderContext; without one, the !!
            // below throws on first access.
            if (mDreamAudioPlayer == null && getIAgent().holderClient is IHolderContext) {
                mDreamAudioPlayer = DreamAudioPlayer(
                    getIAgent().createPlayerModel,
                    (getIAgent().holderClient as IHolderContext).holderContext,
                    object : DreamAudioPlayer.Listener {
                        // Stores the new metadata for the exoPlayNow comparisons and refreshes
                        // every target.
                        override fun onDreamMetadataChanged(dreamMetadata: DreamMetadata?) {
                            mdreamMetadata = dreamMetadata;
                            notifycationRecycle("all");
                        }

                        override fun onPlayStateChanged(dreamPlayState: DreamPlayState?) {
                            mdreamPlayState = dreamPlayState;
                            // State 1 pauses the service and reschedules the 250 ms position
                            // refresh; states 2 and 0 drop any pending refresh; every state change
                            // then refreshes all targets.
                            when (mdreamPlayState?.state) {
                                1 -> {
                                    onDreamPlay();
                                    handlerBusiness?.removeCallBackAll();
                                    handlerBusiness?.runDelay(250, exoPostionRun);
                                }

                                2, 0 -> {
                                    handlerBusiness?.removeCallBackAll();
                                }
                            }
                            notifycationRecycle("all");
                        }
                    });
            }
            return mDreamAudioPlayer!!;
        }


    //---------------------------控制------------------------------//

    override fun afterHandlerBusiness() {
        // Registers this object on the Otto bus for onMessage and unregisters it when the agent
        // clears.
        super.afterHandlerBusiness()
        ExtensionCoreMethod.safeRegisterOtto(this);
        // The reference is captured because inside the object expression `this` would be the
        // IClear.
        var self = this;
        getIAgent().addOnClearCall(null, object : IClear {
            override fun clearNow() {
                ExtensionCoreMethod.safeUnRegisterOtto(self);
            }
        })
    }

    @Subscribe
    fun onMessage(otto: IMusicPlayViewModel.MusicOperateOtto) {
        // Action -1 from the bus stops the local player.
        if (otto.action == -1) {
            stopDreamPlaying();
        }
    }

    /**
     * Publishes a refresh request to the agent's notification view model. The default null target
     * is used when stopping, "all" after any state change, and playInfo's target for the delayed
     * position refresh.
     */
    private fun notifycationRecycle(target: String? = null) {
        getIAgent().notifycationViewModel.targetNotifycationBean = (
            NotifycationBean(
                target,
                -1,
                false,
                1
            )
        );
    }

    //---------------------------------------------------------------------//
    override fun onResume(owner: LifecycleOwner) {
        // Reads the service's current metadata and state before listening, since callbacks after
        // onStop were not received.
        getIAgent().mediaMetadata = CoMusicServiceConnection.getInstance().getNowPlaying();
        getIAgent().playState = CoMusicServiceConnection.getInstance().getPlaybackState();
        CoMusicServiceConnection.getInstance().addListener(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        //当前主页面为 推出 需要自动停止
        stopDreamPlaying();
    }


    override fun onStop(owner: LifecycleOwner) {
        //反注册 可以减少 一些不必要的 场景
        CoMusicServiceConnection.getInstance().removeListener(this)
    }

    /**
     * Releases the local player; a later dreamPlayer access creates a new one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mDreamAudioPlayer?.release();
        mDreamAudioPlayer = null;
    }


    /**
     * Mirrors service state into the agent while registered.
     */
    override fun onPlaybackStateChanged(playbackState: PlaybackState?) {
        getIAgent().playState = playbackState;
    }

    /**
     * Mirrors service metadata into the agent, where initAll's metadata observer rebuilds
     * playInfo.
     */
    override fun onMetadataChanged(mediaMetadata: MediaMetadata?) {
        getIAgent().mediaMetadata = mediaMetadata
    }

    /*-------------------------------------
    ----------------MusicPlayFragment----------------
    -------------------------------------*/


    fun stopDreamPlaying() {
        // Stops the local player only if one exists, but always sends a refresh with a null
        // target.
        mDreamAudioPlayer?.stop();
        notifycationRecycle();
    }


}
