/*
 * Holds the search screen's state, such as typed text, shown fragment, search type, result list,
 * old config and history, in saved state so it can be read back and observed through LiveData.
 * Searches go to holderBusiness, and history reads, inserts and clears go to the
 * SearchHistoryBusiness found through holderNeed. The companion keeps a keyword history as JSON in
 * shared preferences through SPHelper. It also runs a Realm query that refills caller-owned lists
 * for a history adapter.
 */
package com.gallarex.search.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.itf.IImageWidthTextInfo
import com.fenroren.commonlib.utils.SPHelper
import com.google.gson.GsonBuilder
import com.gallarex.core.asObservable
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.liveSaveStateObserver
import com.gallarex.core.save
import com.gallarex.core.saveStateChange
import com.gallarex.core.sub
import com.gallarex.core.toJson
import com.gallarex.core.base.by.liveDataBySavedState
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.itf.page.IInsert
import com.gallarex.core.itf.page.IRead
import com.gallarex.search.R
import com.gallarex.search.bean.HistotySimpleInfo
import com.gallarex.search.bean.SimpleImageWithTextInfo
import com.gallarex.search.bean.model.SearchMainInfo
import com.gallarex.search.bean.responed.AssociationalInfo
import com.gallarex.search.bean.responed.SearchInfo
import com.gallarex.search.business.SearchBusiness
import com.gallarex.search.business.SearchHistoryBusiness
import com.gallarex.search.client.ISearchClient
import com.gallarex.search.viewmodel.itf.ISearchlViewModel
import com.priteza.fenroren.library.model.SearchConfig
import com.priteza.fenroren.library.model.SearchHistory
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class SearchMainViewModel : ClientViewModel<ISearchClient, SearchBusiness>, ISearchlViewModel {
    companion object {
        const val SEARCH_TYPE_APPOINT_TEXT_KEY = "SEARCH_TYPE_APPOINT_TEXT_KEY"
        const val SEARCH_TYPE_KEY = "SEARCH_TYPE_KEY"

        /**
         * Both action values sit in bits 8 and 9, inside TYPE_MASK_FLAG and clear of
         * INDEX_MASK_FLAG, while NORMAL_ACTION sets no bits at all.
         */
        const val SEARCH_RESULT_LIST_ACTION = 0b0001_0000_0000
        const val SEARCH_INPUT_TIP_ACTION = 0b0010_0000_0000

        const val NORMAL_ACTION = 0b0000_0000_0000


        /**
         * Upper bound on the stored history list, enforced by setSearchHistoryInfo.
         */
        const val HISTORY_TEXT_MAX_SIZE = 8

        private const val SEARCH_HISTORY_REFRESH_KEY = "reresh_history_k"

        /**
         * Gives three outcomes: null when getString yields null, an empty HistotySimpleInfo when
         * the stored text is empty (what clearHistoryInfo writes), otherwise the object parsed by
         * Gson.
         */
        fun getSearchHistoryInfo(): HistotySimpleInfo? {
            //1. 从sp中获得
            val sp = SPHelper(SEARCH_SP_NAME)
            val json = sp.getString(HISTORY_SP_KEY)
            if (null == json) {
                return null
            }
            if (json.isEmpty()) {
                return HistotySimpleInfo()
            }

            return GsonBuilder().create().fromJson(json, HistotySimpleInfo::class.java)
        }


        /**
         * Puts h at the front of the stored list, matching entries by title. For example, with [A,
         * B, C] and an h titled B, the old B is removed and the result is [h, A, C]. Returns false
         * only for a null h, and otherwise always writes the list back.
         */
        fun setSearchHistoryInfo(h: AssociationalInfo?): Boolean {
            if (null == h) {
                return false
            }
            var info = getSearchHistoryInfo()
            if (null == info) {
                info = HistotySimpleInfo()
            }

            // info.list is changed in place and info itself is then serialized, so the edits reach
            // preferences through info.
            var infoList = info.list
            if (infoList.isEmpty()) {
                infoList.add(h)
            } else {
                var isInsert = false
                // The loop breaks right after remove, so the iterator is never advanced over the
                // changed list.
                for (i in infoList) {
                    if (i.title == h.title) {
                        infoList.remove(i)
                        infoList.add(0, h)
                        isInsert = true
                        break
                    }
                }
                if (!isInsert) {
                    infoList.add(0, h)
                }
            }
            // Each call adds at most one entry, so dropping a single tail item keeps the size at
            // eight when it started there. For example, nine entries after insert become eight,
            // and the oldest is lost.
            if (infoList.size > HISTORY_TEXT_MAX_SIZE) {
                infoList.removeLast()
            }
            val sp = SPHelper(SEARCH_SP_NAME)
            sp.putString(HISTORY_SP_KEY, info.toJson())
            return true
        }

        const val SEARCH_SP_NAME = "search_sp_n"
        const val HISTORY_SP_KEY = "HISTORY_SP_KEY"

        fun clearHistoryInfo() {
            SPHelper(SEARCH_SP_NAME).putString(HISTORY_SP_KEY, "")
        }

        /**
         * TYPE_MASK_FLAG covers bits 8 to 15, INDEX_MASK_FLAG bits 0 to 3 and FINISH_MASK_FLAG bit
         * 4. ALL_MASK_FLAG sets bits 0, 4, 8, 12, 16 and 20.
         */
        const val TYPE_MASK_FLAG = 0b1111_1111_0000_0000
        const val ALL_MASK_FLAG = 0b1_0001_0001_0001_0001_0001
        const val INDEX_MASK_FLAG = 0b1111

        const val FINISH_MASK_FLAG = 0b10000

        const val SEARCH_HINT_TEXT = "搜索"

        const val BASE_TIP_DATA_IDNEX = 1

        const val ALL_MUSIC_STRING = "全部声音"
        const val RELAX_STRING = "舒眠放松"
        const val I_LIKE_STRING = "我喜欢的"
        const val HISTORY_PLAYS_STRING = "播放历史"

        /**
         * Fills listKeyWord with up to ten history rows, newest updateTime first, and
         * flowListHistory with their keywords. It then toggles the clear icon and refreshes the
         * adapter. The caller owns the lists, and the realm must stay open for the listener to
         * keep firing.
         */
        fun querySearchHistory(
                realm: Realm,
                iconClearSearchHistory: View,
                listKeyWord: MutableList<SearchHistory>,
                flowListHistory: MutableList<String>,
                adapterHistory: RecyclerView.Adapter<*>
        ) {
            // The async query returns at once. The listener runs when results first load and again
            // on every later change to SearchHistory rows.
            realm.where(SearchHistory::class.java).findAllSortedAsync("updateTime", Sort.DESCENDING)
                .addChangeListener { results : RealmResults<SearchHistory> ->
                        //检索出来的数据变化后，异步会收到回调：addChangeListener
                        if (results.size > 0) {
                            iconClearSearchHistory.visibility = View.VISIBLE
                        } else {
                            iconClearSearchHistory.visibility = View.GONE
                        }
                        //列表中显示
                        val listAdapter: List<SearchHistory> = results.subList(
                                0,
                                if (results.size <= 10) results.size else 10
                        )
                        listKeyWord.clear()
                        listKeyWord.addAll(listAdapter)
                        // flowListHistory and listKeyWord are both rebuilt from scratch each time.
                        flowListHistory.clear()
                        for (history: SearchHistory in listKeyWord) {
                            // Rows that are no longer valid stay in listKeyWord but add no
                            // keyword, so the two lists can differ in length.
                            if (history.isValid) {
                                flowListHistory.add(history.keyword)
                            }
                        }
                        adapterHistory.notifyDataSetChanged()
                    }
        }
    }

    override var finishLocalFlag: Int = 0 //记录一些完成的标订

    val searchMainInfo: SearchMainInfo = SearchMainInfo()

    /**
     * Reads as View.GONE while the observable field holds null.
     */
    override var cancelState: Int
        get() = searchMainInfo.isCancelShow.get() ?: View.GONE
        set(value) {
            searchMainInfo.isCancelShow.set(value)
        }

    /**
     * Both values are delegated to saved state. Their setters call save, so the value survives
     * recreation and observers are notified.
     */
    private val searchTextLiveData: LiveData<CharSequence> by liveDataBySavedState()
    private val showFragmentLiveData by liveDataBySavedState<Int>()

    /**
     * History entries live in myLocalSavedStateHandle under SEARCH_HISTORY_REFRESH_KEY, which the
     * getter, setter and observableHistortData all share.
     */
    private val histotySearchsLiveData by myLocalSavedStateHandle.liveDataBySavedState<List<AssociationalInfo>> { SEARCH_HISTORY_REFRESH_KEY }

    constructor() : super()
    constructor(saved: SavedStateHandle) : super(saved)

    /**
     * The getter, setter and observerOldSearchConfig all use the literal "oldSearchConfig", so
     * renaming one key alone would cut observers off from updates.
     */
    override var oldSearchConfig: SearchConfig?
        get() = getSaveStateValue("oldSearchConfig", myLocalSavedStateHandle)
        set(value) {
            saveStateChange("oldSearchConfig", myLocalSavedStateHandle, value)
        }

    fun observerOldSearchConfig(lifecycle: LifecycleOwner, observer: Observer<SearchConfig>) {
        liveSaveStateObserver("oldSearchConfig", lifecycle, myLocalSavedStateHandle, observer)
    }

    override var searchResultList: List<SearchInfo>?
        get() = getSaveStateValue("searchResultList", myLocalSavedStateHandle)
        set(value) {
            saveStateChange("searchResultList", myLocalSavedStateHandle, value)
        }

    override var showFragment: Int?
        get() = showFragmentLiveData.value
        set(value) {
            showFragmentLiveData.save(value)
        }


    /**
     * Returns an empty string whenever the field holds null or any value that is not a String.
     */
    override var edittextString: String
        get() {
            val temp = searchMainInfo.edittext.get()
            return if (temp is String) {
                temp
            } else {
                ""
            }
        }
        set(value) {
            searchMainInfo.edittext.set(value)
        }

    override var operateState: Int
        get() = searchMainInfo.operateState
        set(value) {
            searchMainInfo.operateState = value
        }

    /**
     * Falls back to an empty CharSequence when no value is saved.
     */
    override var searchText: CharSequence
        get() = searchTextLiveData.value ?: ""
        set(value) {
            searchTextLiveData.save(value)
        }

    override fun observerShowFragment(lifecycle: LifecycleOwner, observer: Observer<Int>) {
        showFragmentLiveData.observe(lifecycle, observer)
    }

    override fun observerSearchText(lifecycle: LifecycleOwner, observer: Observer<CharSequence>) {
        // Wraps the caller's observer so it receives "" in place of null.
        searchTextLiveData.observe(lifecycle, Observer {
            observer.onChanged(it ?: "")
        })
    }

    /**
     * Reads SEARCH_TYPE_KEY through this, while observerSearchAppointType watches the key on
     * holderSavedStateHandle and passes -1 as its default.
     */
    override val searchType: Int?
        get() = getSaveStateValue(SEARCH_TYPE_KEY, this)

    fun observerSearchAppointType(lifecycle: LifecycleOwner, observer: Observer<Int>) {
        liveSaveStateObserver(SEARCH_TYPE_KEY, lifecycle, holderSavedStateHandle, -1, observer)
    }

    /**
     * Only key 0b1 produces data: four fixed entries in a set order, each using the dark icon when
     * isHeatDarkMode is true. Any other key leaves observable null, so success is never invoked.
     */
    override fun <T> loaderNormalData(key: Int, success: (List<T>) -> Unit) {
        var observable: Observable<*>? = null
        when (key) {
            0b1 -> {
                //使用类型装载数据
                val list = ArrayList<IImageWidthTextInfo>()
                SimpleImageWithTextInfo.addImageWidthTextInfo(
                    list, ALL_MUSIC_STRING,
                    if (isHeatDarkMode()) R.mipmap.ic_music_green_dark else R.mipmap.ic_music_green
                )
                SimpleImageWithTextInfo.addImageWidthTextInfo(
                    list, RELAX_STRING,
                    if (isHeatDarkMode()) R.mipmap.ic_relax_blue_dark else R.mipmap.ic_relax_blue
                )
                SimpleImageWithTextInfo.addImageWidthTextInfo(
                    list, I_LIKE_STRING,
                    if (isHeatDarkMode()) R.mipmap.ic_i_like_red_dark else R.mipmap.ic_i_like_red
                )
                SimpleImageWithTextInfo.addImageWidthTextInfo(
                    list, HISTORY_PLAYS_STRING,
                    if (isHeatDarkMode()) R.mipmap.ic_history_plays_dark else R.mipmap.ic_history_plays
                )
                observable = list.asObservable()
            }
        }
        // The list is emitted through the observable and handed to success as List<T>, so T must
        // match IImageWidthTextInfo for callers.
        observable?.sub<List<T>> {
            success.invoke(it)
        }
    }

    override fun searchNow(text: String, action: Int) {
        // Passes text and action straight to holderBusiness, which runs the search.
        holderBusiness.searchNow(text, action)
    }

    override val holderHistoryDataRead: IRead?
            get() = holderNeed?.getNext(SearchHistoryBusiness::class.java)?.holderHistoryDataRead

    @Suppress("UNCHECKED_CAST")
    override val holderHistoryInsert: IInsert<String>? get() = holderNeed?.getNext(SearchHistoryBusiness::class.java)

    override fun clearHistory()  {
        // Does nothing when no SearchHistoryBusiness is reachable.
        holderNeed?.getNext(SearchHistoryBusiness::class.java)?.clearHistory()
    }

    override fun observableHistortData(lifecycle: LifecycleOwner, observer: Observer<List<AssociationalInfo>>) {
        histotySearchsLiveData.observe(lifecycle, observer)
    }

    override var histotySearchs: List<AssociationalInfo>?
        get() = histotySearchsLiveData.value
        set(value) {
            histotySearchsLiveData.save(value)
        }

    /**
     * Stored under SEARCH_TYPE_APPOINT_TEXT_KEY through this, the same key and owner that
     * observerSearchAppointText watches.
     */
    var searchTypeName: String?
        get() = getSaveStateValue(SEARCH_TYPE_APPOINT_TEXT_KEY, this)
        set(value) {
            saveStateChange(SEARCH_TYPE_APPOINT_TEXT_KEY, this, value)
        }

    fun observerSearchAppointText(lifecycle: LifecycleOwner, any: Observer<String>) {
        liveSaveStateObserver(SEARCH_TYPE_APPOINT_TEXT_KEY, lifecycle, this, any)
    }
}
