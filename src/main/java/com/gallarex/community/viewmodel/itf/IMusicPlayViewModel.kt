/*
 * Holds a view model's music-playback state (current play info, playback state, progress and media
 * metadata) in saved-state entries under the companion's string keys. Each entry can be read and
 * written through a property and observed through a matching observer method. All entries except
 * createPlayerModel live in localSavedStateHandle, and createPlayerModel is stored on the holder
 * itself. HelpPlayByDreamOnScrollListener sends a RecyclerView's visible item positions to
 * onScrolledByNeedRecycleViewDreamPause on every scroll. That method stops the dream audio player
 * once the playing item has left the visible range.
 */
package com.gallarex.community.viewmodel.itf

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.community.bean.SimplePlayInfo
import com.gallarex.community.business.MusicPlayBusiness
import com.gallarex.community.business.PostsItemOperateBusiness
import com.gallarex.community.utils.DreamPlayState
import com.gallarex.community.viewmodel.CommunitySquareViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IHolderClears
import com.gallarex.core.itf.IHolderLocaSavedStateHandler
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.holder.IHolderNeed
import com.zentador.libcomusic.media.MediaMetadata
import com.zentador.libcomusic.media.PlaybackState
import com.priteza.fenroren.library.base.OttoBus

interface IMusicPlayViewModel : IAgent, IHolderLocaSavedStateHandler, IHolderSavedStateHandler, CoLifeCycle, IHolderNeed, IHolderClears,
    IHolderPlayTarget {

    companion object {
        const val PLAY_KEY_L = "PLAY_KEY_L"
        const val CREATE_PLAY_MODEL_KEY = "CREATE_PLAY_MODEL_KEY"
        const val PLAY_STATE_KEY_L = "PLAY_STATE_KEY_L"
        const val PROGRESS_PERCENTAGE_KEY_L = "PROGRESS_PERCENTAGE_KEY_L"
        const val PLAY_MediaMetadata_L = "PLAY_MediaMetadata_L"
        const val PLAY_OLD_LATS_KEY_L = "PLAY_OLD_LATS_KEY_L"

        /**
         * Posts a MusicOperateOtto with action -1 on the shared OttoBus instance, so its meaning
         * is left to whoever subscribes to that event type.
         */
        fun postsNeedPauseDreamEven(){
            OttoBus.getInstance().post(MusicOperateOtto(-1))
        }

        private const val SCOLL_TAG = "SCOLL_TAG"
    }

    /**
     * Writes playInfo only when both operate.info and its holderSimplePlayInfo are non-null, and
     * otherwise leaves the current value untouched. The stored value wraps the simple info
     * together with the operate business.
     */
    @JvmDefault
    fun playMusicByOperateBusiness(operate: PostsItemOperateBusiness){
        operate.info?.holderSimplePlayInfo?.let {
            playInfo = CommunitySquareViewModel.CommunityPlayMusicInfo(it, operate)
        }
    }

    /**
     * Binds the observer, scoped to lifecycleOwner, to the same key that the playInfo property
     * writes, so the two must keep using the same key and value type.
     */
    fun observerPlayInfo(lifecycleOwner: LifecycleOwner,observer: Observer<SimplePlayInfo?>) {
        ExtensionCoreMethod.liveSaveStateObserver(PLAY_KEY_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    /**
     * Watches the entry that the playState property writes under PLAY_STATE_KEY_L.
     */
    fun observerPlayState(lifecycleOwner: LifecycleOwner,observer: Observer<PlaybackState?>) {
        ExtensionCoreMethod.liveSaveStateObserver(PLAY_STATE_KEY_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    /**
     * Watches the entry that the musicProgress property writes under PROGRESS_PERCENTAGE_KEY_L.
     */
    fun observerMusicProgress(lifecycleOwner: LifecycleOwner,observer: Observer<Long?>) {
        ExtensionCoreMethod.liveSaveStateObserver(PROGRESS_PERCENTAGE_KEY_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    /**
     * Watches the entry that the mediaMetadata property writes under PLAY_MediaMetadata_L.
     */
    fun observerMediaMetadata(lifecycleOwner: LifecycleOwner,observer: Observer<MediaMetadata?>) {
        ExtensionCoreMethod.liveSaveStateObserver(PLAY_MediaMetadata_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    var mediaMetadata:MediaMetadata?
        get() = ExtensionCoreMethod.getSaveStateValue(PLAY_MediaMetadata_L, localSavedStateHandle)
        set(value) {
            ExtensionCoreMethod.saveStateChange(PLAY_MediaMetadata_L, localSavedStateHandle, value)
        }

    var musicProgress:Long?
        get() = ExtensionCoreMethod.getSaveStateValue(PROGRESS_PERCENTAGE_KEY_L, localSavedStateHandle)
        set(value) {
            ExtensionCoreMethod.saveStateChange(PROGRESS_PERCENTAGE_KEY_L, localSavedStateHandle, value)
        }

    /**
     * Unlike the other properties, this one is stored through this rather than
     * localSavedStateHandle, and it reads as 0 when nothing has been saved yet.
     */
    var createPlayerModel:Int
        get() = ExtensionCoreMethod.getSaveStateValue(CREATE_PLAY_MODEL_KEY, this)?:0
        set(value) {
            ExtensionCoreMethod.saveStateChange(CREATE_PLAY_MODEL_KEY, this, value)
        }
    var playInfo: SimplePlayInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(PLAY_KEY_L, localSavedStateHandle)
        set(value) {
            ExtensionCoreMethod.saveStateChange(PLAY_KEY_L, localSavedStateHandle, value)
        }

    var playState: PlaybackState?
        get() = ExtensionCoreMethod.getSaveStateValue(PLAY_STATE_KEY_L, localSavedStateHandle)
        set(value) {
            ExtensionCoreMethod.saveStateChange(PLAY_STATE_KEY_L,localSavedStateHandle,value)
        }


    /**
     * Register this on the RecyclerView whose LinearLayoutManager is passed in, because the
     * positions it reports come from that layout manager.
     */
    class HelpPlayByDreamOnScrollListener(
        private val musicViewModel: IMusicPlayViewModel,
        private val layoutManager: LinearLayoutManager):RecyclerView.OnScrollListener(){
        /**
         * Only logs the scroll state and changes no playback state.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                Log.i(SCOLL_TAG,"handlerMoveRecycle onScrollStateChanged: SCROLL_STATE_IDLE newState = "+newState)
            }else if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                Log.i(SCOLL_TAG,"handlerMoveRecycle onScrollStateChanged: SCROLL_STATE_DRAGGING newState = "+newState)
            }else if(newState == RecyclerView.SCROLL_STATE_SETTLING){
                Log.i(SCOLL_TAG,"handlerMoveRecycle onScrollStateChanged: SCROLL_STATE_SETTLING newState = "+newState)
            }
        }

        /**
         * Runs on every scroll step. The positions can be RecyclerView.NO_POSITION (-1) when no
         * item qualifies, which puts every real index outside the visible range.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val fCompletelyIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
            val fVisibleIndex = layoutManager.findFirstVisibleItemPosition()
            val lCompletelyIndex =  layoutManager.findLastCompletelyVisibleItemPosition()
            val lVisibleIndex = layoutManager.findLastVisibleItemPosition()

            musicViewModel.onScrolledByNeedRecycleViewDreamPause(fCompletelyIndex,
                fVisibleIndex,
                lCompletelyIndex,
                lVisibleIndex)
        }
    }
    /**
     * Event sent over OttoBus, and action is the only data it carries.
     */
    class MusicOperateOtto(
        var action: Int
    )
    /**
     * Keeps a playing item alive while it is even partly visible. For example, with visible
     * positions 3 to 6, a dreamPlayIndex of 5 keeps playing and a dreamPlayIndex of 7 stops the
     * player.
     */
    fun onScrolledByNeedRecycleViewDreamPause(
        fCompletelyIndex: Int,
        fVisibleIndex: Int,
        lCompletelyIndex: Int,
        lVisibleIndex: Int
    ) {
        /**
         * When holderNeed is null or has no MusicPlayBusiness, the method does nothing.
         */
        val business = holderNeed?.getNext(MusicPlayBusiness::class.java)
        business?.let {
            // state 1: a dream audio is currently playing
            if (it.mdreamPlayState?.state == DreamPlayState.STATE_PLAYING) {
                val dreamPlayIndex = it.dreamPlayIndex
                if (fVisibleIndex <= dreamPlayIndex && dreamPlayIndex <= lVisibleIndex) {
                    // playing item is still visible, keep playing
                } else {
                    it.mDreamAudioPlayer?.stop()
                }
            }
        }
    }
}
