/*
 * Keeps the state of a posts-page head for a view model. Each property reads and writes one key in
 * the local saved-state handle, which is taken from the wrapped viewModel. Reads fall back to a
 * default when nothing is stored. The observer methods attach a LifecycleOwner's Observer to the
 * same key strings that the setters write. An action bit mask and a refresh counter are kept in
 * plain fields instead.
 */
package com.gallarex.community.bean

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.community.bean.responed.CommunitiesModuleInfo
import com.gallarex.community.bean.responed.CommunitiesRecommendsFeaturedResponed
import com.gallarex.community.bean.responed.PlaylistsRecommendsResponed
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.liveSaveStateObserver
import com.gallarex.core.saveStateChange
import com.gallarex.core.itf.ISaveStateHandle
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler
import com.gallarex.core.itf.page.IPageEngine
import java.util.ArrayList

/**
 * Delegates both handles to viewModel, so this helper and the view model work on one shared store.
 */
class PostsHeadViewModelHelp(val viewModel: IHolderAnySaveStateHandler)
    : IHolderAnySaveStateHandler {
    /**
     * A property and its observer method must use the same string, or the observer watches a
     * different entry.
     */
    companion object {
       const val CommunitiesModuleInfo_key_L="CommunitiesModuleInfo_key_L"
        const val anyTabs_key_L="anyTabs_key_L"
        const val CommunitiesPosts_CRF_key_L="F_key_L"
        const val PlaylistsRecommends_key_L="PlaylistsRecommends_key_L"
        const val PlaylistsRecommends_pageload_key_L="PlaylistsRecommends_pageload_key_L"
    }
    /**
     * Both the getter and the setter go to viewModel, so writing here replaces the wrapped view
     * model's handle.
     */
    override var holderSavedStateHandle: ISaveStateHandle
        get() = viewModel.holderSavedStateHandle
        @Deprecated("过期")
        set(savedStateHandle) {
            viewModel.holderSavedStateHandle = savedStateHandle
        }

    /**
     * Every property below reads localSavedStateHandle, which resolves to the wrapped viewModel's
     * local handle.
     */
    override fun getLocalSavedStateHandle(): ISaveStateHandle = viewModel.localSavedStateHandle

    /**
     * Kept in this object only, outside any saved-state handle.
     */
    var isNeed_4_Refresh = 0
    /**
     * A bit mask: each flag passed in may be one bit or several bits combined with OR.
     */
    private var actionStateFlag = 0

    fun plusActionStateFlag(flag: Int) {
        // OR adds bits without clearing others: flags 1 then 4 give 5, and adding 1 again leaves
        // 5.
        actionStateFlag = actionStateFlag or flag

    }

    fun removeActionStateFlag(flag: Int) {
        // AND with the inverted flag clears only its bits: taking flag 4 from 5 gives 1, and
        // clearing a bit that is not set changes nothing.
        actionStateFlag = actionStateFlag and flag.inv()

    }

    fun isHadActionFlag(flag: Int): Boolean {
        // True only when every bit of flag is set: with mask 5, flags 5 and 1 are true and 6 is
        // false; flag 0 is always true.
        return (actionStateFlag and flag) == flag
    }
    fun observerAnyTabs(lifecycleOwner: LifecycleOwner,
                        observer: Observer<List<AnyListenInfo>?>){
        // Observes anyTabs_key_L, which no property in this class writes; anyTabsPair uses a
        // different key.
        anyTabs_key_L.liveSaveStateObserver(lifecycleOwner, localSavedStateHandle, observer)
    }
    var tabsIndex: Int
        get() {
            // Stored under a literal key and reads 0 until a value is saved.
            return "tabsIndex_key_L".getSaveStateValue<Int>(localSavedStateHandle)?:0
        }
        set(li) {
            "tabsIndex_key_L".saveStateChange(localSavedStateHandle, li)
        }
    var cardIndex: Int
        get() {
            return "cardIndex_key_L".getSaveStateValue<Int>(localSavedStateHandle)?:0
        }
        set(li) {
            "cardIndex_key_L".saveStateChange(localSavedStateHandle, li)
        }
    var lastTabsIndex: Int
        get() {
            // Defaults to -1 rather than 0, so before any write it differs from tabsIndex's
            // default.
            return "lastTabsIndex_key_L".getSaveStateValue<Int>(localSavedStateHandle)?:-1
        }
        set(li) {
            "lastTabsIndex_key_L".saveStateChange(localSavedStateHandle, li)
        }
    var anyTabsPair: MutableList<AnyListenInfo>?
        get() {
          // Has no default, so it is null until a list is stored.
          return  "anyTabsPair_key_L".getSaveStateValue<MutableList<AnyListenInfo>?>(localSavedStateHandle)
        }
        set(anyTabs) {
            "anyTabsPair_key_L".saveStateChange(localSavedStateHandle, anyTabs)
        }
    var refreShAnyTabsFlag: Int
        get() {
            return "refreShAnyTabsFlag_key_L".getSaveStateValue<Int>(localSavedStateHandle)?:0
        }
        set(Flag) {
            "refreShAnyTabsFlag_key_L".saveStateChange(localSavedStateHandle, Flag)
        }

    var mCommunitiesRecommendsFeatured: CommunitiesRecommendsFeaturedResponed?
        get() {
            // Shares its key with observerCommunitiesRecommendsFeatured.
            return CommunitiesPosts_CRF_key_L.getSaveStateValue<CommunitiesRecommendsFeaturedResponed?>(localSavedStateHandle)
        }
        set(CommunitiesRecommendsF) {
            CommunitiesPosts_CRF_key_L.saveStateChange(localSavedStateHandle, CommunitiesRecommendsF)
        }

    fun observerCommunitiesRecommendsFeatured(lifecycleOwner: LifecycleOwner,
                               observer: Observer<CommunitiesRecommendsFeaturedResponed?>){
        CommunitiesPosts_CRF_key_L.liveSaveStateObserver(lifecycleOwner, localSavedStateHandle, observer)
    }

    var mCommunitiesModuleInfos: List<CommunitiesModuleInfo>
        get() {
            // Returns a new empty list when nothing is stored, so callers never get null.
            return CommunitiesModuleInfo_key_L.getSaveStateValue<List<CommunitiesModuleInfo>>(localSavedStateHandle)?:ArrayList()
        }
        set(CommunitiesModule) {
            CommunitiesModuleInfo_key_L.saveStateChange(localSavedStateHandle, CommunitiesModule)
        }

    var refreshCommunitiesModuleFlag: Int
        get() {
            // The key is spelled with a capital K; any other spelling reads a separate entry that
            // defaults to 0.
            return "refreshCommunitiesModuleFlag_Key_L".getSaveStateValue<Int>(localSavedStateHandle)?:0
        }
        set(Flag) {
            "refreshCommunitiesModuleFlag_Key_L".saveStateChange(localSavedStateHandle, Flag)
        }

    fun observerCommunitiesModuleInfo(lifecycleOwner: LifecycleOwner,
                               observer: Observer<List<CommunitiesModuleInfo?>?>){
        // Uses the same key as mCommunitiesModuleInfos.
        CommunitiesModuleInfo_key_L.liveSaveStateObserver(lifecycleOwner, localSavedStateHandle, observer)
    }
    var mPlaylistsRecommendsResponed: PlaylistsRecommendsResponed?
        get() {
            return PlaylistsRecommends_key_L.getSaveStateValue<PlaylistsRecommendsResponed?>(localSavedStateHandle)
        }
        set(Playlists) {
            PlaylistsRecommends_key_L.saveStateChange(localSavedStateHandle, Playlists)
        }


    fun observerPlaylistsRecommends(lifecycleOwner: LifecycleOwner,
                                              observer: Observer<PlaylistsRecommendsResponed?>){
        PlaylistsRecommends_key_L.liveSaveStateObserver(lifecycleOwner, localSavedStateHandle, observer)
    }

    var playlistsRecommendsPageLoad: IPageEngine<PlaylistsRecommendsResponed.PlaysBean>?
        get() {
            // The page engine object itself is stored in the handle; it is null until set.
            return PlaylistsRecommends_pageload_key_L.getSaveStateValue<IPageEngine<PlaylistsRecommendsResponed.PlaysBean>?>(localSavedStateHandle)
        }
        set(page) {
            PlaylistsRecommends_pageload_key_L.saveStateChange(localSavedStateHandle, page)
        }


}
