package com.gallarex.core.base.page

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.itf.page.Book
import com.gallarex.core.itf.page.IAdMessage
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.itf.page.ITransformData
import com.gallarex.core.itf.page.OnPageDataChange
import com.gallarex.core.itf.page.TransformResponeDataImpl
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * 把分页引擎接到列表上：RecyclerView 的布局与适配器，SmartRefreshLayout 的下拉刷新与上拉加载，
 * 数据变化时刷新适配器、收起刷新动画并标出到底；客户端的缺省布局（normalView）只在列表无数据时显示。
 */
object RefreshUtil {

    /**
     * A paged list in one object: the page request, the adapter over the engine's items and the
     * views; the rest has defaults (ListRespone pages of 20 items from page 0, a vertical list).
     */
    interface EasyCall<I> {
        fun holderObservable(): ((Int) -> Observable<ListRespone<I>>?)?

        fun hodlerAdapter(): ((ISource<I>) -> RecyclerView.Adapter<*>?)?

        fun holderRefreshViewClient(): IRefreshViewClient?

        fun holderTransformData(): ITransformData<I, ListRespone<I>>? = TransformResponeDataImpl()

        fun holderOnPageDataChange(): OnPageDataChange<I>? = null

        fun holderBook(): Book? = null

        fun holderLayoutManager(): (() -> RecyclerView.LayoutManager?)? = null
    }

    /**
     * A PageSupport.CallBack made of settable parts: the page request, the transform of a page to
     * items, the data-change listener and the book (20 items from page 0 when null). Results are
     * handed over on the main thread.
     */
    open class CallBackImpl<I, D> : PageSupport.CallBack<D, I> {
        var observable: ((Int) -> Observable<D>?)? = null
        var transformData: ITransformData<I, D>? = null
        var onDataRefresh: OnPageDataChange<I>? = null
        var book: Book? = null
        var onState: ((Int?) -> Unit)? = null

        override fun getRemoteData(page: Int): Observable<D> =
            observable?.invoke(page) ?: Observable.error(IllegalStateException("no request for page $page"))

        override fun transformDataToList(entity: D?): List<I> = transformData?.transformDataToList(entity) ?: arrayListOf()

        override fun handlerDataChange(t: MutableList<I>?, action: Int) {
            onDataRefresh?.handlerDataChange(t, action)
        }

        override fun pageSize(): Int = book?.pageSize() ?: 20

        override fun thisStartPage(): Int = book?.thisStartPage() ?: 0

        override fun runOnUiThread(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) runnable.run()
            else Handler(Looper.getMainLooper()).post(runnable)
        }

        override fun handlerState(state: Int?) {
            onState?.invoke(state)
        }

        override fun createPostEvent(): Any? = null

        override fun getAdMessage(): IAdMessage<D>? = null

        override fun getCode(): Int = 0

        override fun getObserver(): Observer<I>? = null
    }

    /**
     * A CallBackImpl that also names the views, adapter and layout manager of the list.
     */
    class Build<I, D> : CallBackImpl<I, D>() {
        var refreshViewClient: IRefreshViewClient? = null
        var adapter: ((ISource<I>) -> RecyclerView.Adapter<*>?)? = null
        var layoutManager: RecyclerView.LayoutManager? = null
    }

    @JvmStatic
    fun <I> initPageAndRecycleView(easyCall: EasyCall<I>): IPageEngine<I> {
        val callBack = CallBackImpl<I, ListRespone<I>>().apply {
            val remote = easyCall.holderObservable()
            observable = remote
            transformData = easyCall.holderTransformData() ?: TransformResponeDataImpl()
            onDataRefresh = easyCall.holderOnPageDataChange()
            book = easyCall.holderBook()
        }
        return bind(
            callBack, easyCall.holderRefreshViewClient(), easyCall.hodlerAdapter(), easyCall.holderLayoutManager()?.invoke()
        )
    }

    @JvmStatic
    fun <I, D> initPageAndRecycleView(builder: Build<I, D>.() -> Unit): IPageEngine<I> {
        val build = Build<I, D>().apply(builder)
        return bind(build, build.refreshViewClient, build.adapter, build.layoutManager)
    }

    /**
     * Makes the engine and joins it to the views: the adapter gets the engine as its source, a pull
     * refreshes, a push loads the next page, and every change of data redraws the list.
     */
    private fun <I, D> bind(
        callBack: CallBackImpl<I, D>,
        client: IRefreshViewClient?,
        adapterMaker: ((ISource<I>) -> RecyclerView.Adapter<*>?)?,
        layoutManager: RecyclerView.LayoutManager?
    ): IPageEngine<I> {
        val engine = PageSupport(callBack)
        val recyclerView = client?.recycleView()
        val refreshView = client?.refreshView()
        if (recyclerView != null) {
            if (layoutManager != null) recyclerView.layoutManager = layoutManager
            else if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            adapterMaker?.invoke(engine)?.let { recyclerView.adapter = it }
        }
        refreshView?.let { joinRefreshLayout(it, engine) }
        val userState = callBack.onState
        callBack.onState = { state ->
            userState?.invoke(state)
            if (state != PageSupport.STATE_LOADING) {
                refreshView?.let { finishLoading(it, engine) }
                // the client's default look (its empty layout, over the list) shows only while the list has no rows
                client?.normalView()?.visibility = if (engine.realData().isEmpty()) View.VISIBLE else View.GONE
            }
        }
        engine.holderDataChangeListeners.addOnPageDataChange(OnPageDataChange { _, _ ->
            recyclerView?.adapter?.notifyDataSetChanged()
        })
        return engine
    }

    /** The refresh layout refreshes and loads more through the engine. */
    @JvmStatic
    fun joinRefreshLayout(refreshView: SmartRefreshLayout, read: com.gallarex.core.itf.page.IRead) {
        refreshView.setOnRefreshListener { read.refresh() }
        refreshView.setOnLoadMoreListener { read.next() }
    }

    /** Ends the refresh layout's animations and marks the end of the data. */
    @JvmStatic
    fun finishLoading(refreshView: SmartRefreshLayout, read: com.gallarex.core.itf.page.IRead) {
        refreshView.finishRefresh()
        if (read.isEnd()) refreshView.finishLoadMoreWithNoMoreData() else {
            refreshView.finishLoadMore()
            refreshView.setNoMoreData(false)
        }
    }
}
