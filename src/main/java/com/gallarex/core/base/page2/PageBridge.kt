/*
 * Joins a SimplePageCall to the client's list through a PageSupport engine. The engine's callback
 * asks call for each page at call's page size and takes each ListRespone's list as that page's
 * items. At construction the recycler view gets the layout manager and an adapter made over the
 * engine. Any refresh layout is enabled by the client's isRefresh and isLoadMore and wired to
 * refresh and next. On each data change call gets the items and a RequestObservableBean, the empty
 * layout shows or hides and the adapter redraws, while engine states stop the refresh animations
 * and mark empty or error.
 */
package com.gallarex.core.base.page2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.CoCall
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable
import com.gallarex.core.base.client.IQuickPageLoaderClient
import com.gallarex.core.base.client.imp.QuickPageLoaderClientImpl
import com.fenroren.commonlib.base.IHolderCoLifeCycle
import com.gallarex.core.itf.IHolderLayoutInflater
import com.gallarex.core.itf.holder.IHolderLifecycle
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.core.base.page.PageSupport
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.page.IPageBridge
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import io.reactivex.rxjava3.core.Observable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 把一个分页请求（SimplePageCall）接到客户端的列表上：布局、适配器、下拉刷新与上拉加载（按客户端
 * 的 isRefresh/isLoadMore），空数据时显示缺省布局。
 */
class PageBridge<I>(
    private val client: IQuickPageLoaderClient,
    private val call: SimplePageCall<I>,
    layoutManager: RecyclerView.LayoutManager,
    adapterMaker: ISource<I>.() -> RecyclerView.Adapter<*>?
) : IPageBridge<I> {

    /**
     * Page of the latest request; the engine drops answers of earlier loads, so during a data
     * change this is the page that arrived.
     */
    private var lastPage = 0
    /**
     * The response whose items were last taken, passed on whole in the request bean.
     */
    private var lastData: ListRespone<I>? = null

    /**
     * Its book is call, so page size and start page come from call instead of the defaults of 20
     * and 0.
     */
    private val callBack = object : RefreshUtil.CallBackImpl<I, ListRespone<I>>() {
        override fun getRemoteData(page: Int): Observable<ListRespone<I>> {
            lastPage = page
            return call.getRemoteData(page, call.pageSize())
        }

        override fun transformDataToList(entity: ListRespone<I>?): List<I> {
            lastData = entity
            return entity?.list ?: arrayListOf()
        }

        // Call is told first, then the empty layout and the adapter follow; adapter is assigned in
        // init, before any load can start, so it is set by the time this runs.
        override fun handlerDataChange(t: MutableList<I>?, action: Int) {
            call.handlerDataChange(t ?: arrayListOf(), RequestObservableBean(lastPage, action, lastData))
            showDefualt(t.isNullOrEmpty())
            adapter?.notifyDataSetChanged()
        }

        // The alive check runs when the result is handed over, so an answer arriving after call
        // stops being alive never reaches the engine.
        override fun runOnUiThread(runnable: Runnable) {
            // Results for a destroyed owner are dropped.
            super.runOnUiThread(Runnable { if (call.isAlive()) runnable.run() })
        }
    }.also { it.book = call }

    /**
     * Declared after callBack, which must exist when the engine is made.
     */
    private val engine = PageSupport(callBack)

    private val emptySupport = DefaultSupport()

    private val adapter: RecyclerView.Adapter<*>?

    init {
        val recyclerView = client.recycleView()
        // The layout manager is always replaced, and the adapter reads its items from the engine.
        recyclerView.layoutManager = layoutManager
        adapter = adapterMaker(engine)
        recyclerView.adapter = adapter
        val refreshView = client.refreshView()
        if (refreshView != null) {
            // Pull and push follow the client's flags; header and footer change only when the
            // client gives one.
            refreshView.setEnableRefresh(client.isRefresh())
            refreshView.setEnableLoadMore(client.isLoadMore())
            client.getHolderRefreshHeader()?.let { refreshView.setRefreshHeader(it) }
            client.getHolderRefreshFooter()?.let { refreshView.setRefreshFooter(it) }
            // The bridge itself is the reader, so a pull runs refresh and a push runs next.
            RefreshUtil.joinRefreshLayout(refreshView, this)
        }
        // Any state but loading stops the animations and marks the end. A failed load with no rows
        // comes as empty and shows the empty layout, while a failure with rows kept (say 40) comes
        // as error and is told only to an IChangeDefaulState client.
        callBack.onState = { state ->
            if (state != PageSupport.STATE_LOADING) {
                refreshView?.let { RefreshUtil.finishLoading(it, engine) }
            }
            if (state == PageSupport.STATE_EMPTY) showDefualt(true)
            else if (state == PageSupport.STATE_ERROR) (client as? IChangeDefaulState)?.changeDefaulState(IChangeDefaulState.STATE_ERROR)
        }
    }

    private fun showDefualt(empty: Boolean) {
        // Only the empty case shows and fills the default layout; an IChangeDefaulState client
        // also gets empty or content.
        client.getDefualtDataBinding()?.root?.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) emptySupport.showEmpty(client.getDefualtDataBinding())
        (client as? IChangeDefaulState)?.changeDefaulState(
            if (empty) IChangeDefaulState.STATE_EMPTY else IChangeDefaulState.STATE_CONTENT
        )
    }

    /**
     * The engine applies its time limits and listener checks; next does nothing at the end or
     * while a load runs.
     */
    override fun refresh() {
        engine.refresh()
    }

    override fun next() {
        engine.next()
    }

    override fun isEnd(): Boolean = engine.isEnd()

    override fun getHolderPageEngine(): IPageEngine<I> = engine

    override fun realData(): List<I> = engine.realData()

    override fun getDefaultSupport(): DefaultSupport = emptySupport

    override fun refreshShowAnim() {
        val refreshView = client.refreshView()
        // A started auto-refresh loads through the layout's refresh listener; with no layout,
        // refresh disabled or nothing started, the load runs directly.
        if (refreshView != null && client.isRefresh() && refreshView.autoRefresh()) return
        refresh()
    }

    /** Redraws the list without loading (the action is not checked). */
    fun notifyDataSetChangedOnly(action: Int) {
        adapter?.notifyDataSetChanged()
    }

    companion object {

        /**
         * A loader made on the first read, for the client that reads it: pages from remote (a
         * request per page and page size), rows from the adapter, set up by init.
         */
        @JvmStatic
        fun <I> newPageLoader(
            remote: (Int, Int) -> CoCall<ListRespone<I>>,
            adapterMaker: (ISource<I>) -> RecyclerView.Adapter<*>?,
            layoutManager: RecyclerView.LayoutManager,
            init: (SimplePageCall<I>) -> Unit
        ): ReadOnlyProperty<IQuickPageLoaderClient, IPageBridge<I>> {
            return object : ReadOnlyProperty<IQuickPageLoaderClient, IPageBridge<I>> {
                /**
                 * Holds the first bridge built; every later read returns it.
                 */
                var v: IPageBridge<I>? = null

                override fun getValue(thisRef: IQuickPageLoaderClient, property: KProperty<*>): IPageBridge<I> {
                    // init runs on the call before the bridge is built around it, and each page's
                    // CoCall becomes an Observable with the client's holder co-lifecycle.
                    return v ?: PageBridge(thisRef, object : SimplePageCall<I>(thisRef.getThisLifecycle()) {
                        override fun getRemoteData(page: Int, pageSize: Int): Observable<ListRespone<I>> =
                            remote(page, pageSize).asListResponeObservable(thisRef.getHolderCoLifeCycle())
                    }.also(init), layoutManager, adapterMaker).also { v = it }
                }
            }
        }

        /** A vertical list loaded by call. */
        @JvmStatic
        fun <I> createPageLoaderByLinearLayoutManager(
            client: IQuickPageLoaderClient,
            call: SimplePageCall<I>,
            adapterMaker: ISource<I>.() -> RecyclerView.Adapter<*>?
        ): IPageBridge<I> = PageBridge(client, call, LinearLayoutManager(client.recycleView().context), adapterMaker)

        /** A vertical list of pages from remote (page, page size). */
        @JvmStatic
        fun <I> createPageLoaderByLinearLayoutManager2(
            client: IQuickPageLoaderClient,
            remote: (Int, Int) -> Observable<ListRespone<I>>,
            adapterMaker: ISource<I>.() -> RecyclerView.Adapter<*>?
        ): IPageBridge<I> = createPageLoader2(
            client, LinearLayoutManager(client.recycleView().context), remote, adapterMaker
        )

        /** As createPageLoaderByLinearLayoutManager2 for a client made over a holder (H). */
        @JvmStatic
        fun <I, H> createPageLoaderByLinearLayoutManager2(
            client: QuickPageLoaderClientImpl<H>,
            remote: (Int, Int) -> Observable<ListRespone<I>>,
            adapterMaker: (ISource<I>) -> RecyclerView.Adapter<*>?
        ): IPageBridge<I> where H : IHolderCoLifeCycle, H : IHolderViewModelProvider, H : IHolderLayoutInflater,
                                 H : IHolderLifecycle = createPageLoader2(
            client, LinearLayoutManager(client.recycleView().context), remote
        ) { adapterMaker(this) }

        /** A list with this layout manager, pages from remote (page, page size). */
        @JvmStatic
        fun <I> createPageLoader2(
            client: IQuickPageLoaderClient,
            layoutManager: RecyclerView.LayoutManager,
            remote: (Int, Int) -> Observable<ListRespone<I>>,
            adapterMaker: ISource<I>.() -> RecyclerView.Adapter<*>?
        ): IPageBridge<I> = PageBridge(client, object : SimplePageCall<I>(client.getThisLifecycle()) {
            override fun getRemoteData(page: Int, pageSize: Int): Observable<ListRespone<I>> = remote(page, pageSize)
        }, layoutManager, adapterMaker)
    }
}
