/*
 * Shows a paged list in a RecyclerView inside a SmartRefreshLayout, with an empty-data layout
 * taken from the same binding. Subclasses supply the request lambda and the adapter factory, and
 * may change the paging settings and the layout manager. All four are handed to
 * PageBridge.newPageLoader when the fragment is built. Refresh, next-page, end-state and notify
 * calls are forwarded to that one page bridge, which holders can also reach through
 * getHolderPageBridge.
 */
package com.gallarex.core.base.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.CoCall
import com.gallarex.core.base.client.IQuickPageLoaderClient
import com.gallarex.core.base.page2.PageBridge
import com.gallarex.core.base.page2.SimplePageCall
import com.gallarex.core.databinding.FragmentRecycleHeartListBinding
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding
import com.gallarex.core.itf.IHolerPageBridge
import com.gallarex.core.itf.page.IPageBridge
import com.gallarex.core.itf.page.IRead
import com.gallarex.core.itf.page.ISource
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader

abstract class PageLoaderFragment<I> : DataBindingFragment<FragmentRecycleHeartListBinding>(),
    IQuickPageLoaderClient, IRead, IHolerPageBridge<I> {

    private var mLayoutManager: RecyclerView.LayoutManager? = null

    /**
     * The delegate expression runs during construction, so all four overrides are called before
     * subclass properties are initialised, and overrides must not read subclass state.
     */
    private val pageLoader: IPageBridge<I> by PageBridge.newPageLoader<I>(
        remoteObservable(), newAdapter(),
        layoutManager(),
        onPageLoadInit())

    // 分页初始配置
    protected open fun onPageLoadInit(): (SimplePageCall<I>) -> Unit = {
        it.pageSize = 20
        it.startPage = 0
    }

    // 默认线性布局
    protected open fun layoutManager(): RecyclerView.LayoutManager {
        // The instance is cached so every call returns the same one, and a null context is passed
        // to the constructor.
        if (mLayoutManager == null) mLayoutManager = LinearLayoutManager(null)
        return mLayoutManager!!
    };

    abstract fun newAdapter(): (ISource<I>) -> RecyclerView.Adapter<*>

    // 请求策略
    abstract fun remoteObservable(): (page: Int, pageSize: Int) -> CoCall<ListRespone<I>>

    // ------------------ 空数据布局 ------------------
    override fun getDefualtDataBinding(): LayoutEmptyDataNormalBinding = dataBinding.idEmptyLayout

    // ------------------ 控件 操作 ------------------
    override fun getHolderRefreshHeader(): RefreshHeader? {
        // Both supertypes provide this member, so the interface default is chosen explicitly.
        return super<IQuickPageLoaderClient>.getHolderRefreshHeader()
    }

    override fun getHolderRefreshFooter(): RefreshFooter? {
        return super<IQuickPageLoaderClient>.getHolderRefreshFooter()
    }

    override fun recycleView() = dataBinding.idRecyclerView.idRecyclerView2

    override fun refreshView(): SmartRefreshLayout = dataBinding.idRecyclerView.idSmartRefreshLayout

    override fun normalView(): View = dataBinding.idEmptyLayout.idContentLayout

    // ------------------ 数据 管理 ------------------
    override fun notifyDataSetChanged() {
        (pageLoader as? PageBridge<I>)?.let {
            // This only acts when the bridge is a PageBridge, otherwise the call does nothing, and
            // -1 is forwarded as the action.
            it.notifyDataSetChangedOnly(-1)
        }
    }

    override fun notifyDataSetChangedOnly(action: Int) {
        (pageLoader as? PageBridge<I>)?.let {
            it.notifyDataSetChangedOnly(action)
        }
    }

    override fun refresh() {
        pageLoader?.refresh()
    }

    override fun next() {
        pageLoader?.next()
    }

    fun refreshShowAnim() {
        pageLoader?.refreshShowAnim()
    }

    // 刷新与分页状态
    override fun isRefresh(): Boolean {
        // Pull-to-refresh is reported as always enabled, and isLoadMore does the same for loading
        // more.
        return true;
    }

    override fun isEnd(): Boolean {
        // The end state comes from the bridge, with false as the fallback.
        return pageLoader?.isEnd() ?: false
    }

    override fun isLoadMore(): Boolean {
        return true;
    }

    override fun getHolderPageBridge(): IPageBridge<I> {
        return pageLoader;
    }

}
