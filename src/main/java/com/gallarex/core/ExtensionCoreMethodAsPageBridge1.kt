package com.gallarex.core

import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.IHolderCoLifeCycle
import com.gallarex.core.base.client.imp.QuickPageLoaderClientImpl

/**把指定的 RecyclerView 作为分页加载的列表
 *
 */
class ExtensionCoreMethodAsPageBridge1(
    t: IHolderCoLifeCycle, val thisAsPageBridge:RecyclerView
) : QuickPageLoaderClientImpl(t) {
    /**
     * Always returns the list given at construction, so paging runs on that RecyclerView.
     */
    override fun recycleView(): RecyclerView {
        return thisAsPageBridge
    }
}
