/*
 * Base activity that acts as its own context, lifecycle, fragment host and ViewModel provider for
 * code written against the holder interfaces. One ViewModelProvider is created on first request
 * and kept, and both the top and this provider calls return that same instance. The default
 * ViewModel factory is ProviderFragment's saved-state factory, given the launch intent's extras.
 */
package com.gallarex.core.base.activity

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fenroren.commonlib.base.BaseActivity
import com.gallarex.core.base.client.FragmentClient
import com.gallarex.core.base.fragment.ProviderFragment
import com.gallarex.core.itf.client.IContextClient
import com.gallarex.core.itf.holder.IHolderLifecycle
import com.gallarex.core.itf.holder.IHolderViewModelProvider

abstract class BaseHeartActivity : BaseActivity(), IContextClient, IHolderViewModelProvider,
    FragmentClient, IHolderLifecycle {

    override fun getHolderContext(): Context = this

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ProviderFragment.AbstractSavedStateFactory(this,this,intent.extras)


    override fun getHolderFragmentManager(): FragmentManager = supportFragmentManager

    /**
     * An activity has no parent fragment manager, so both calls return its supportFragmentManager.
     */
    override fun getHolderParentFragmentManager() = getHolderFragmentManager()

    override fun contentFragmentLayoutId() = -1
    override fun showDialog(msg: String?) {

    }

    override fun disimissDialog() {

    }

    override fun getMainLifecycle() = this

    override fun getThisLifecycle() = this

    private var mViewModelProvider : ViewModelProvider? = null
    override fun topViewModelProvider(): ViewModelProvider {
        // Once set, the provider is reused, so every caller shares the ViewModels stored for this
        // activity.
        if(mViewModelProvider == null)
        mViewModelProvider = ViewModelProvider(this)
        return mViewModelProvider!!
    }
    override fun thisViewModelProvider(): ViewModelProvider = topViewModelProvider()

    /**
     * The View parameter fits the form used by layout click handlers; the view is ignored and the
     * activity finishes.
     */
    open fun goBack(v: View) {
        finish()
    }

}
