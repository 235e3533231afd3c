package com.gallarex.core.base.fragment

import androidx.databinding.ViewDataBinding
import com.gallarex.core.base.client.IRefreshClient
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.OnPageDataChange

/**
 * 带分页列表的 ViewModelFragment：它是自己 view model 的客户端；initView2 之后把 getPageEngine 的
 * 引擎接到刷新布局上（下拉刷新、上拉加载），数据变化时刷新列表并收起动画。
 */
abstract class RefreshFrament<V : ClientViewModel<*, *>, D : ViewDataBinding, I> : ViewModelFragment<V, D>(),
    IRefreshClient<I>, IRefreshViewClient {

    /** The engine of the list, or null when there is none (yet). */
    abstract fun getPageEngine(): IPageEngine<I>?

    /** The screen's own view set-up, before the engine is joined. */
    open fun initView2() {
    }

    private val onDataChange = OnPageDataChange<I> { t, _ ->
        if (t != null) onVisibilityDataJoin(t)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun initView() {
        (viewModel as ClientViewModel<IClient, *>).setHolderClient(this)
        initView2()
        val engine = getPageEngine() ?: return
        refreshView()?.let { RefreshUtil.joinRefreshLayout(it, engine) }
        engine.holderDataChangeListeners.addOnPageDataChange(onDataChange)
    }

    /** New data is shown: the list redraws and the refresh layout stops. */
    override fun onVisibilityDataJoin(datas: List<I>) {
        recycleView().adapter?.notifyDataSetChanged()
        val engine = getPageEngine() ?: return
        refreshView()?.let { RefreshUtil.finishLoading(it, engine) }
    }

    /** The list rebinds every row (a changed item list, as a new comment put first). */
    override fun notifyDataSetChanged() {
        if (view != null) recycleView().adapter?.notifyDataSetChanged()
    }

    /** The list rebinds the row at the position. */
    override fun notifyDataSetChangedItem(postiont: Int) {
        if (view != null) recycleView().adapter?.notifyItemChanged(postiont)
    }

    override fun setRefresh(isRefresh: Boolean) {
        val refreshView = refreshView() ?: return
        if (isRefresh) refreshView.autoRefresh() else refreshView.finishRefresh()
    }

    /** A failed load: the refresh layout stops. */
    open fun onError(error: Exception?) {
        refreshView()?.let {
            it.finishRefresh(false)
            it.finishLoadMore(false)
        }
    }
}
