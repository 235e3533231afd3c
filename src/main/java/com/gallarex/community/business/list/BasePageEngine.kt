/*
 * Builds paging engines that feed a refresh view. Each engine serves as its own Book and returns
 * its client as the refresh view client. create rebuilds an engine from a class name and target
 * saved in state, then attaches the business.
 */
package com.gallarex.community.business.list

import com.gallarex.community.business.BaseEngineBusiness
import com.gallarex.community.viewmodel.itf.IPostsEngineViewModel
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.client.IRecycleViewClient
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.holder.IHolderActivity
import com.gallarex.core.itf.page.Book

@Deprecated("已过期")
abstract class BasePageEngine<B : BaseMapBusiness<*>, T>(
    var client: IRefreshViewClient,
    var coLifeCycle: IHolderActivity,
    var target: String
) : RefreshUtil.EasyCall<T>, Book {
    /**
     * This is not a constructor argument, so it must be assigned before any read, as create does,
     * or the read throws.
     */
    lateinit var business: B
    /**
     * Paging is fixed at 20 items per page, with the first page numbered 0.
     */
    override fun pageSize(): Int = 20
    override fun thisStartPage(): Int = 0
    override fun holderRefreshViewClient(): IRefreshViewClient = client
    override fun holderBook(): Book = this

    companion object {
        /**
         * Instantiates the engine class saved under "engine" by reflection,
         * or returns null when none is saved or it is not a [BasePageEngine].
         */
        fun <I : IPostsEngineViewModel, T> create(
            business: BaseEngineBusiness<I, T>,
            client: IRecycleViewClient<T>,
            coLifeCycle: IHolderActivity
        ): BasePageEngine<BaseEngineBusiness<I, T>, T>? {
            val saveStateHandle = business.holderSavedStateHandle
            val clazz: String? = saveStateHandle.get("engine")
            if (clazz != null) {
                // Class.forName and getConstructor throw if the class cannot be loaded or lacks a
                // public constructor with exactly these three parameter types, and the exception
                // leaves create.
                val createClazz = Class.forName(clazz)
                val instance = createClazz.getConstructor(
                    IRefreshViewClient::class.java,
                    IHolderActivity::class.java,
                    String::class.java
                )
                // Type arguments are erased, so as? checks only the raw BasePageEngine type, and
                // any other class yields null.
                @Suppress("UNCHECKED_CAST")
                return (instance.newInstance(
                    client,
                    coLifeCycle,
                    saveStateHandle.get<String>("target") ?: ""
                ) as? BasePageEngine<BaseEngineBusiness<I, T>, T>)?.also {
                    it.business = business
                }
            }
            return null
        }
    }
}
