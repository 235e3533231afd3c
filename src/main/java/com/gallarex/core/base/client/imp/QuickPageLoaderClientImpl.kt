/*
 * Adapts any holder that supplies a CoLifeCycle, view-model providers, a layout inflater and
 * lifecycles into an IQuickPageLoaderClient. Those accessors, and runOnUiThread, are forwarded
 * unchanged to the wrapped holder. The base answers false for refresh and load-more and gives no
 * empty-data binding. A subclass supplies the RecyclerView, most simply through the
 * asQuickPageLoaderClient extension.
 */
package com.gallarex.core.base.client.imp

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.base.IHolderCoLifeCycle
import com.gallarex.core.base.client.IQuickPageLoaderClient
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding
import com.gallarex.core.itf.IHolderLayoutInflater
import com.gallarex.core.itf.holder.IHolderLifecycle
import com.gallarex.core.itf.holder.IHolderViewModelProvider

/**
 * Abstract because recycleView() is left to subclasses; T must satisfy all four holder interfaces
 * so that every delegated call type-checks.
 */
abstract class QuickPageLoaderClientImpl<T>(private var viewCLient: T) : IQuickPageLoaderClient
    where T : IHolderCoLifeCycle, T : IHolderViewModelProvider, T : IHolderLayoutInflater, T : IHolderLifecycle {
    override fun getHolderLayoutInflater(): LayoutInflater {
        return viewCLient.getHolderLayoutInflater()
    }

    override fun topViewModelProvider(): ViewModelProvider {
        return viewCLient.topViewModelProvider()
    }

    override fun thisViewModelProvider(): ViewModelProvider {
        return viewCLient.thisViewModelProvider()
    }

    override fun getMainLifecycle(): IHolderLifecycle {
        return viewCLient.getMainLifecycle()
    }

    override fun getThisLifecycle(): LifecycleOwner {
        return viewCLient.getThisLifecycle()
    }

    override fun runOnUiThread(runnable: Runnable) {
        viewCLient.runOnUiThread(runnable)
    }

    override fun getHolderCoLifeCycle(): CoLifeCycle {
        return viewCLient.getHolderCoLifeCycle()
    }

    // Returns null by default; a subclass overrides this to supply its own empty-data binding.
    override fun getDefualtDataBinding(): LayoutEmptyDataNormalBinding? {
        return null
    }

    // Both flags default to false; a subclass overrides either one to turn on load-more or
    // refresh.
    override fun isLoadMore(): Boolean {
        return false
    }

    override fun isRefresh(): Boolean {
        return false
    }

    companion object {
        /** Wraps this RecyclerView as a page loader client that delegates everything else to [t]. */
        @JvmStatic
        fun <T> RecyclerView.asQuickPageLoaderClient(t: T): IQuickPageLoaderClient
                where T : IHolderCoLifeCycle, T : IHolderViewModelProvider, T : IHolderLayoutInflater, T : IHolderLifecycle {
            // The anonymous subclass captures t for delegation and the receiver RecyclerView for
            // recycleView(), and each call creates a new client.
            return object : QuickPageLoaderClientImpl<T>(t) {
                override fun recycleView(): RecyclerView {
                    return this@asQuickPageLoaderClient
                }
            }
        }
    }
}
