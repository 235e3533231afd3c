/*
 * Builds a list page for a posts view model: it picks a page engine (an injected one or a default
 * one) and turns it into the page that the recycler view and refresh layout use. It then
 * configures the refresh layout and can trigger a first refresh. `initAll` must run first, because
 * every other member reads `page` or `sourceImpl` and falls back to empty lists or defaults until
 * it has run. Refresh time limits pass through to that page, and the saved-state handle comes from
 * the agent.
 */
package com.gallarex.community.business

import com.gallarex.community.business.list.BasePageEngine
import com.gallarex.community.refresh.EarthRefreshHeader
import com.gallarex.community.viewmodel.itf.IPostsEngineViewModel
import com.gallarex.core.ExtensionCoreMethod.refreshLayoutInit
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.client.IRecycleViewClient
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.ISaveStateHandle
import com.gallarex.core.itf.holder.IHolderActivity
import com.gallarex.core.itf.page.IHolderPageEngine
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Deprecated("")
open class BaseEngineBusiness<I : IPostsEngineViewModel, T> : BaseMapBusiness<I>(),
    IHolderPageEngine<T>, IHolderSavedStateHandler {
    /**
     * Set only by `initAll`, after the engine is built. It is null before that, and the getters
     * below then return their fallbacks.
     */
    private var page: IPageEngine<T>? = null
    var postsEngineSupport: BasePageEngine<*, T>? = null
    private var sourceImpl: ISource<T>? = null
    override fun initAll(
        client: IRecycleViewClient<T>,
        coLifeCycle: IHolderActivity, isRefresh: Boolean,
        injection: ((view: String) -> Any)?
    ) {
        // An injected engine takes precedence over the default one
        this.postsEngineSupport = (injection?.invoke("") as? BasePageEngine<*, T>)?:
              BasePageEngine.create(this,client, coLifeCycle)

        // The source reads `page` on every call rather than capturing it, so it is safe to create
        // before `page` is assigned. It returns an empty list while `page` is still null.
        sourceImpl = object :ISource<T> {
            override fun realData(): List<T> {
                return page?.realData() ?: mutableListOf()
            }

        }
        postsEngineSupport?.apply {
            // The engine must also implement `RefreshUtil.EasyCall`, because this cast is
            // unchecked.
            this@BaseEngineBusiness.page = RefreshUtil.initPageAndRecycleView(this as RefreshUtil.EasyCall<T>)
        }
        // This runs after `page` is set, so `refreshLayoutSet` hands the layout a non-null page
        // instead of null.
        client.refreshView()?.apply {
            refreshLayoutSet(this)
        }
        if (isRefresh){
            page?.refresh()
        }
    }
    protected open fun refreshLayoutSet(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.refreshLayoutInit(
            page,
            enableRefresh = isEnableRefresh(),
            enableLoadMore = isEnableLoadMore(),
            refreshHeaderHeight = 500,
            refreshHeader = EarthRefreshHeader(smartRefreshLayout.context),
            mOnRefresh = mOnRefresh
        )
    }
    protected open fun isEnableLoadMore():Boolean = true
    protected open fun isEnableRefresh():Boolean = true
    /**
     * This wraps `onRefreshCall` in a lambda so that subclasses can change the behaviour through
     * that override. The lambda itself passes to the layout unchanged.
     */
    private var mOnRefresh: (RefreshLayout) -> Boolean = {
        onRefreshCall(it)
    }
    protected open fun onRefreshCall(it: RefreshLayout): Boolean = false
    override fun getSource(): ISource<T>?{
        return sourceImpl
    }

    override fun getHolderPageEngine(): IPageEngine<T>?  {
        return page
    }


    /**
     * With no page yet, the getter reports 1500 ms and the setter silently drops the value.
     */
    override var thisRefreshTimeLimite: Long
        get() = page?.thisRefreshTimeLimite?:1500L
        set(value) {
            page?.thisRefreshTimeLimite  = value
        }
    override var thisNextTimeLimite: Long
        get() =  page?.thisNextTimeLimite?:1500L
        set(value) {
            page?.thisNextTimeLimite = value
        }
    /**
     * The setter ignores assignments, so the handle always comes from the agent.
     */
    override var holderSavedStateHandle: ISaveStateHandle
        get() {
        return getIAgent().holderSavedStateHandle
    }
        set(savedStateHandle) {
    }
}
