/*
 * Defines the search view model contract by merging the saved-state, client holder, search,
 * history business, history view model and view instance contracts, and adds the search text,
 * type, config, result list and several Int state values. Two members have default bodies.
 * changeEditSelection is read from and written to the saved-state handle under
 * changeEditSelection_KEY. myLocalSavedStateHandle forwards localSavedStateHandle from the local
 * holder contract. Implementers therefore supply both handles, and these defaults build on them.
 */
package com.gallarex.search.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.saveStateChange
import com.gallarex.core.itf.IHolderLocaSavedStateHandler
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.ISaveStateHandle
import com.gallarex.core.itf.ISearch
import com.gallarex.core.itf.IViewInstance
import com.gallarex.core.itf.holder.IHolderClient
import com.gallarex.search.bean.responed.SearchInfo
import com.gallarex.search.business.itf.ISearchHistoryBusiness
import com.gallarex.search.client.ISearchClient
import com.priteza.fenroren.library.model.SearchConfig

interface ISearchlViewModel: IHolderSavedStateHandler, IHolderClient<ISearchClient>, ISearch, IViewInstance, ISearchHistoryBusiness, ISearchHistoryViewModel, IHolderLocaSavedStateHandler{
    companion object{
        /**
         * Saved-state key for changeEditSelection; the getter casts the stored value to Int? and
         * falls back to 0 when nothing is stored under it.
         */
        const val changeEditSelection_KEY = "changeEditSelection_KEY"
    }

    val searchType: Int?
    /**input text*/
    var edittextString: String
    /**
     * search text
     * 储存用户输入的内容
     * */
    var searchText: CharSequence

    var oldSearchConfig: SearchConfig?

    /**
     * 加载数据并回调结果
     */
    fun <T>loaderNormalData(key: Int, success: (List<T>)->Unit)

    /**
     * 监听搜索的内容
     */
    fun observerSearchText(lifecycle: LifecycleOwner, observer: Observer<CharSequence>)

    /**
     * 监听fragment的显示
     */
    fun observerShowFragment(lifecycle: LifecycleOwner, observer: Observer<Int>)

    /**
     * 需要显示的fragment
     */
    var showFragment: Int?

    /**
     * 保存在状态句柄中，默认为0
     */
    var changeEditSelection: Int
        get() = getSaveStateValue(changeEditSelection_KEY, this) as Int? ?: 0
        set(value) = saveStateChange(changeEditSelection_KEY, this, value)

    /**
     * 存储数据
     */
    var searchResultList: List<SearchInfo>?

    var finishLocalFlag : Int

    var operateState : Int

    var cancelState: Int

    /**
     * 返回本地化的储存
     */
    val myLocalSavedStateHandle: ISaveStateHandle
        get() = localSavedStateHandle
}
