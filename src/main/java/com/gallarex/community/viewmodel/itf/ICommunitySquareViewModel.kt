/*
 * Provides default implementations that keep community square screen state (tab page indices,
 * scroller mode and pushed post data) under string keys through saveStateChange and
 * getSaveStateValue, and expose the same keys for observation through liveSaveStateObserver. Page
 * indices, scroller mode and userContext are stored against this, while the two post payloads go
 * through getLocalSavedStateHandle(). Writing newPosts also writes the delayed key, so one
 * assignment feeds both observerNewPosts and observerNewPostDalay. Page writes are range-checked
 * per index type and rejected otherwise.
 */
package com.gallarex.community.viewmodel.itf

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.itf.IAgent
import com.gallarex.core.liveSaveStateObserver
import com.gallarex.core.saveStateChange

interface ICommunitySquareViewModel : IAgent , IMessageUnReadViewModel {
    companion object {
        /**
         * The two index types accepted by the page getters and setters; any other value falls to
         * their else branches.
         */
        const val TOP_INDEX_TYPE = 5
        const val CHOSEN_INDEX_TYPE = 4

        const val FOLLO_TOP_INDEX = 0
        const val CHOSEN_TOP_INDEX = 1
        const val NEWS_TOP_INDEX = 2

        /**
         * Private keys, so the post payloads are only reachable through newPosts, newPostDalay and
         * their observer methods.
         */
        private const val ADD_SUCCED_KEY_L = "ADD_SUCCED_KEY_L"
        private const val ADD_TOP_BYREFRESH_SUCCED_KEY_L = "ADD_TOP_BYREFRESH_SUCCED_KEY_L"
        const val isRequestLogin_KEY_L = "isRequestLogin_KEY_L"

        const val ALL_CHOSEN_INDEX = 0
        const val WHITE_CHOSEN_INDEX = 1
        const val DREAM_CHOSEN_INDEX = 2
        const val MUSIC_LIST_CHOSEN_INDEX = 3

        const val TOP_PAGE_KEY = "TOP_PAGE_KEY"
        const val CHOSEN_PAGE_KEY = "CHOSEN_PAGE_KEY"
        const val SCROLLER_MODE_KEY = "SCROLLER_MODE_KEY"
        const val IS_LOADER_CACHE_INDEX_KEY = "IS_LOADER_CACHE_INDEX_KEY"

    }

    @Deprecated("暂时这样处理")
    @JvmDefault
    var userContext: Int
        set(value) {
            saveStateChange("userContext",this , value)
        }
        get() = getSaveStateValue("userContext",this ) ?: 0

    /**
     * 下发新贴子
     * 更新时同时写入延迟插入的数据
     */
    @JvmDefault
    var newPosts: HeartCommunityPostsInfo?
        set(value) {
            // Both keys get the same value in this order; assigning newPostDalay afterwards
            // changes only the second key, so newPosts keeps the value set here.
            saveStateChange(ADD_SUCCED_KEY_L, getLocalSavedStateHandle(), value)
            saveStateChange(ADD_TOP_BYREFRESH_SUCCED_KEY_L, getLocalSavedStateHandle(), value)
        }
        get() = getSaveStateValue(ADD_SUCCED_KEY_L, getLocalSavedStateHandle())

    @JvmDefault
     fun observerNewPosts(lifecycleOwner:LifecycleOwner,observer:Observer<HeartCommunityPostsInfo>){
        liveSaveStateObserver(ADD_SUCCED_KEY_L,lifecycleOwner,getLocalSavedStateHandle(),observer)
    }

    /**
     * Unset pages fall back by type: chosen gives 0 and top gives 1, so
     * getCommunitPageByIndexType(5) with nothing stored returns 1; an unknown type returns 0.
     */
    fun getCommunitPageByIndexType(indexType: Int): Int {
        return when (indexType) {
            CHOSEN_INDEX_TYPE -> getSaveStateValue(CHOSEN_PAGE_KEY, this ) ?: 0
            TOP_INDEX_TYPE -> getSaveStateValue(TOP_PAGE_KEY, this ) ?: 1
            else -> return 0
        }
    }

    //无差别返回
    fun getCommunitPageByIndexTypeReal(indexType: Int): Int? {
        // Unlike the method above, an unset page comes back as null and an unknown type as -1, so
        // callers can tell "never set" apart from a stored 0.
        return when (indexType) {
            CHOSEN_INDEX_TYPE -> getSaveStateValue(CHOSEN_PAGE_KEY, this )
            TOP_INDEX_TYPE -> getSaveStateValue(TOP_PAGE_KEY,  this )
            else -> return -1
        }
    }

    /**
     * Valid ranges match the constants: chosen takes 0..3 (ALL_CHOSEN_INDEX to
     * MUSIC_LIST_CHOSEN_INDEX) and top takes 0..2 (FOLLO_TOP_INDEX to NEWS_TOP_INDEX); for
     * example, setCommunitPageByIndexType(5, 3) stores nothing and returns false.
     */
    fun setCommunitPageByIndexType(indexType: Int, index: Int): Boolean {
        Log.d("checkOrder" ,"setCommunitPageByIndexType: indexType = $indexType , index = $index")
        return when (indexType) {
            CHOSEN_INDEX_TYPE ->
                if (index in 0..3) {
                    saveStateChange(CHOSEN_PAGE_KEY, this , index)
                    true
                } else {
                    false
                }
            TOP_INDEX_TYPE -> if (index in 0..2) {
                saveStateChange(TOP_PAGE_KEY, this , index)
                true
            } else {
                false
            }
            else -> false
        }
    }

    //追加一层刷新的数据
    /**
     * 更新贴子
     * 延迟插入
     */
    var newPostDalay: HeartCommunityPostsInfo?
        get() {
        return getSaveStateValue(ADD_TOP_BYREFRESH_SUCCED_KEY_L, getLocalSavedStateHandle())
     }
        set(value) {
        saveStateChange(ADD_TOP_BYREFRESH_SUCCED_KEY_L, getLocalSavedStateHandle(), value)
    }

    fun observerNewPostDalay(lifecycleOwner:LifecycleOwner,observer:Observer<HeartCommunityPostsInfo>){
        liveSaveStateObserver(ADD_TOP_BYREFRESH_SUCCED_KEY_L,lifecycleOwner,getLocalSavedStateHandle(),observer)
    }

    /**
     * Reads 0 when nothing has been stored; observerScrollerMode watches this key.
     */
    var scrollerMode: Int
        set(value) {
            saveStateChange(SCROLLER_MODE_KEY, this , value)
        }
        get() = getSaveStateValue(SCROLLER_MODE_KEY, this ) ?: 0

    /**
     * Receives the values written by setCommunitPageByIndexType for TOP_INDEX_TYPE; rejected
     * writes never reach it.
     */
    fun observerTopTabPage(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        liveSaveStateObserver(TOP_PAGE_KEY, lifecycleOwner, this , observer)
    }

    fun observerChosenTabPage(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        liveSaveStateObserver(CHOSEN_PAGE_KEY, lifecycleOwner, this, observer)
    }


    fun observerScrollerMode(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        liveSaveStateObserver(SCROLLER_MODE_KEY, lifecycleOwner, this, observer)
    }
}
