/*
 * Adapts QuickPageLoaderClientImpl to a RecyclerView chosen by the caller: the holder t goes to
 * the base class, while recycleView() returns the list passed in at construction.
 */
package com.gallarex.core

import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.IHolderCoLifeCycle
import com.gallarex.core.base.client.imp.QuickPageLoaderClientImpl
import com.gallarex.core.itf.IHolderLayoutInflater
import com.gallarex.core.itf.holder.IHolderLifecycle
import com.gallarex.core.itf.holder.IHolderViewModelProvider

/**把指定的 RecyclerView 作为分页加载的列表
 *
 */
class ExtensionCoreMethodAsPageBridgeClient<T>(
    t: T, val thisAsPageBridge:RecyclerView
) : QuickPageLoaderClientImpl<T>(t)
        where T : IHolderCoLifeCycle, T : IHolderViewModelProvider, T : IHolderLayoutInflater, T : IHolderLifecycle {
    /**
     * Returns the constructor's RecyclerView on every call, so it cannot be swapped later.
     */
    override fun recycleView(): RecyclerView {
        return thisAsPageBridge
    }
}
