package com.gallarex.core.base.business

import com.gallarex.core.base.client.IRecycleViewClient
import com.gallarex.core.base.page.PageSupport
import com.gallarex.core.itf.holder.IHolderActivity
import com.gallarex.core.itf.page.IAdMessage
import com.gallarex.core.itf.page.IHolderPageEngine
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.util.SourceImpl
import io.reactivex.rxjava3.core.Observer

/*局部刷新实现器*/
abstract class SimpleHolderPageEngine<D, I>(
    var client: IRecycleViewClient<I>,
    var activity: IHolderActivity,
    var isRefresh: Boolean
) : IHolderPageEngine<I>, PageSupport.CallBack<I, IAdMessage<D>, Observer<I>, D> {
    private val s= SourceImpl<I>()
    override fun enableMoreLoadLimit(z: Boolean) {
        super<IHolderPageEngine>.enableMoreLoadLimit(z)
    }
    override fun enableRefreshLimit(z: Boolean) {
        super<IHolderPageEngine>.enableRefreshLimit(z)
    }
    override fun getSource(): ISource<I> = s

    override fun runOnUiThread(runnable: Runnable) {
        activity.runOnUiThread(runnable)
    }
    /**
     * Created on first access, so PageSupport receives this engine as its callback only once
     * construction has finished.
     */
    private val p : PageSupport<I, D> by lazy { PageSupport<I, D>(this) }
    override fun handlerState(integer: Int?) {

    }

    /**
     * Defaults: no post event, ad message or observer, and code 0; subclasses override what they
     * need.
     */
    override fun createPostEvent(): Any? = null

    override fun getAdMessage(): IAdMessage<D>?  = null


    override fun getCode(): Int = 0

    override fun getObserver(): Observer<I>?  =null



    override fun getHolderPageEngine(): IPageEngine<I> = p

    /**
     * Does nothing; the constructor arguments stay in use, and values passed here are not stored.
     */
    override fun initAll(
        client: IRecycleViewClient<I>,
        coLifeCycle: IHolderActivity,
        isRefresh: Boolean,
        injection: (String) -> Any?
    ) {

    }

    /**
     * Pages hold 20 items, numbered from 0.
     */
    override fun pageSize(): Int = 20
    override fun thisStartPage(): Int = 0
}
