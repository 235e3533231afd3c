/*
 * Shows search results as a paged list. The page engine asks holderObservable for each page,
 * transformDataToList drops groups that have no items, and handlerDataChange either redraws the
 * adapter or switches away when nothing is left. Both view models come from the delegates: the
 * fragment-level one holds the business that builds the adapter, and the activity-level one
 * carries the search text, type and type name. initView registers the Otto bus, the client and the
 * empty-state observer, and initEvent then starts the first refresh and the remote load. Follow
 * events from the bus flip follow flags inside results that are already loaded.
 */
package com.gallarex.search.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.otto.FollowOperateOtto
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.kt.ext.isNotNull
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable2
import com.gallarex.core.ExtensionCoreMethod.registerOtto
import com.gallarex.core.ExtensionCoreMethod.toJson
import com.gallarex.core.base.by.page
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.client.asRefreshViewClient
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.page.PageSupport
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.IRead
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.itf.page.ITransformData
import com.gallarex.core.itf.page.OnPageDataChange
import com.gallarex.search.SearchApi
import com.gallarex.search.bean.responed.SearchInfo
import com.gallarex.search.business.ResultFunctionsBusiness
import com.gallarex.search.client.IResultFunctionsClient
import com.gallarex.search.databinding.FragmentResultBinding
import com.gallarex.search.viewmodel.ResultFunctionsViewModel
import com.gallarex.search.viewmodel.SearchMainViewModel
import com.squareup.otto.Subscribe

class ResultFunctionsFragment : DataBindingFragment<FragmentResultBinding>(),
    RefreshUtil.EasyCall<SearchInfo>, IRead,
    OnPageDataChange<SearchInfo>,
    ITransformData<SearchInfo, ListRespone<SearchInfo>>,
    IResultFunctionsClient {

    /**
     * Page engine from the page() delegate. refresh, next, isEnd and realData all go through it.
     */
    private val pageSupport: IPageEngine<SearchInfo> by page()


    /**
     * Read through FragmentViewModelDelegate with a null argument, so the single-argument get on
     * thisViewModelProvider runs on every access.
     */
    private val mResultFunctionsViewModel: ResultFunctionsViewModel by FragmentViewModelDelegate<IHolderViewModelProvider, ResultFunctionsViewModel>(null)
    /**
     * Read through ActivityViewModelDelegate, so it comes from topViewModelProvider rather than
     * from this fragment's own provider.
     */
    private val mSearchMainViewModel: SearchMainViewModel by ActivityViewModelDelegate<IHolderViewModelProvider, SearchMainViewModel>(null)

    override fun initView() {
        //注册广播
        registerOtto()
        mResultFunctionsViewModel.setHolderClient(this)

        // state 994: the page has no data
        (pageSupport as? PageSupport<*, *>)?.state?.observe(this){
            it?.let {
                when(it){
                    994->{
                        emptyOrErrorHandler()
                    }
                    else->{}
                }
            }
        }
    }

    override fun initEvent() {
        refresh()//开始刷新一下，做分页的处理

        // The current edit text from the activity view model goes to the remote load, next to the
        // paging refresh started just above.
        mResultFunctionsViewModel.loadRemoteData(this,mSearchMainViewModel.edittextString)
    }

    /**
     * Returns a factory lambda. The view model's business builds the adapter from the page source,
     * with this fragment as its client.
     */
    override fun hodlerAdapter() = { iSource: ISource<SearchInfo> ->
            mResultFunctionsViewModel.getHolderBusiness()
                .createResultFunctionsAdapter(iSource,this)
        }


    /**
     * Returns the request for each page. When searchType is set, the typed endpoint is asked for
     * showSize + 1 items (a showSize of 3 requests 4). When it is null, the plain search endpoint
     * is used and the page number is not sent.
     */
    override fun holderObservable()= { page: Int ->
        mSearchMainViewModel.searchType?.let {
            val actualSearchType = it
            val searchInfo = SearchInfo().apply {
                type = actualSearchType
                list = ArrayList()
            }

            CoHttp.api(SearchApi::class.java)
                .getSearchByType(mSearchMainViewModel.edittextString, actualSearchType, page, searchInfo.showSize + 1)
                .asListResponeObservable(this).map {
                    //记录搜索的名称
                    if (mSearchMainViewModel.searchTypeName.isNullOrEmpty()){
                        mSearchMainViewModel.searchTypeName = it.name
                    }

                    // All returned items are packed into one SearchInfo group, so each page yields
                    // a list with one element. A response with no items yields an empty list.
                    if (it.isNotNull()&& !it.list.isNullOrEmpty()){
                        ListRespone(mutableListOf<SearchInfo>().apply {
                            this.add(searchInfo)
                            searchInfo.name = it.name
                            if (!it.list.isNullOrEmpty()){
                                (searchInfo.list as? MutableList<com.gallarex.search.bean.responed.FunctionsInfo>)?.addAll(it.list!!)
                            }
                        })
                    }else
                        ListRespone(mutableListOf<SearchInfo>())
                }
        }?:CoHttp.api(SearchApi::class.java).search(mSearchMainViewModel.edittextString)
            .asListResponeObservable2(this)
    }


    override fun holderTransformData(): ITransformData<SearchInfo, ListRespone<SearchInfo>> {
        // The fragment acts as its own transformer, so every page is shaped by
        // transformDataToList.
        return this
    }
    override fun holderRefreshViewClient(): IRefreshViewClient? {
        // The recycler view doubles as the refresh client for the page engine.
        return dataBinding.idRecyclerView.asRefreshViewClient()
    }

    /**
     * The isAdded guard keeps the page engine from running while the fragment is detached.
     */
    override fun refresh() {
        if (isAdded){
            pageSupport.refresh() //开始刷新一下，做分页的处理
        }
    }

    override fun next() {
        if (isAdded){
            pageSupport.next()
        }
    }

    /**
     * Reports the end while detached, so no further pages are requested.
     */
    override fun isEnd(): Boolean {
        return if (isAdded)pageSupport.isEnd() else true
    }

    //处理数据
    override fun handlerDataChange(t: MutableList<SearchInfo>?, action: Int) {
        // A null or empty list hands off to emptyOrErrorHandler. Otherwise the whole adapter is
        // redrawn.
        if (t.isNullOrEmpty()){
            emptyOrErrorHandler()
            return
        }else{
            dataBinding.idRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * requireActivity throws when the fragment is not attached, hence the isAdded check. The
     * switch to fragment 8 through the activity business runs via runOnUiThread.
     */
    private fun emptyOrErrorHandler(){
        if (isAdded){
            requireActivity().runOnUiThread {
                mSearchMainViewModel.holderBusiness.changeFragment(8)
            }
        }
    }

    /**
     * Copies into a new ArrayList only the groups whose item list is non-empty, then logs them as
     * JSON. A null response or null list yields null.
     */
    override fun transformDataToList(listTypeData: ListRespone<SearchInfo>?): MutableList<SearchInfo>? {
      return  listTypeData?.list?.filterTo(ArrayList()) {
            !it.list.isNullOrEmpty()
        }?.apply {
            Log.i(TAG,"transformDataToList: ${this.toJson()}")
        }
    }

    override fun getSearchText(): String {
        return mSearchMainViewModel.searchText.toString()
    }

    override fun getResualtRecycle(): RecyclerView {
        return dataBinding.idRecyclerView
    }


    @Subscribe
    fun onMessage(fllowOtto: FollowOperateOtto) {
        // Scans the loaded groups for one of type 20 and skips every other type.
        pageSupport.realData().forEach { searchInfo ->
            when(searchInfo.type){
                20->{
                    if (!searchInfo.list.isNullOrEmpty()){
                        searchInfo.list?.forEachIndexed { index,visitor->
                            if (visitor.func_id != null){
                                visitor.func_id?.let {
                                    // Flips only items whose func_id equals the operated user id
                                    // and whose flag still matches lastFollow. For example, with
                                    // lastFollow true, an is_follower of true becomes false, and
                                    // an item already flipped is left alone.
                                    if (it.toLong() == fllowOtto.operateUserId&&visitor.is_follower == fllowOtto.lastFollow){
                                        visitor.is_follower = !visitor.is_follower
                                        // Only the changed row is redrawn, through the group's
                                        // weakly held recycler view. Nothing happens if that
                                        // reference has been cleared.
                                        searchInfo.recycleViewWeakReference?.get()?.adapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                    // Leaves onMessage after the first type 20 group, so any later group of that
                    // type stays unchanged.
                    return
                }
                else ->{  }
            }
        }
    }

    /**
     * These hooks return null, so no empty view, tab layout, pager or parent view is supplied.
     */
    override fun getEmptyShowView(): View? {
        return null
    }

    override fun getTabLayout()= null
    override fun getViewpage()= null
    override fun pageParentView(): ViewGroup? {
        return null
    }

    /**
     * Registers this fragment as the page data listener, which routes results to
     * handlerDataChange.
     */
    override fun holderOnPageDataChange() = this

}
