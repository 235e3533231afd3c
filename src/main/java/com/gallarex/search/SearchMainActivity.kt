/*
 * Hosts the search screen. It picks a dark or day theme before super.onCreate, then adds a
 * SearchEditStateFragment under a fixed tag, or finds the restored one after the activity is
 * recreated. Fragments are hosted through FragmentBusinessControlClientImpl, which uses the
 * container id and fragment managers this activity supplies as a FragmentClient. Back presses go
 * first to the fragment's SearchMainViewModel business, which receives the runnable that performs
 * the real back navigation.
 */
package com.gallarex.search

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.fenroren.commonlib.base.BaseActivity
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.client.FragmentClient
import com.gallarex.core.base.client.FragmentControlClient
import com.gallarex.core.base.client.imp.FragmentBusinessControlClientImpl
import com.gallarex.core.itf.holder.IHolderViewModelProvider
import com.gallarex.search.business.UiModelBusiness
import com.gallarex.search.fragment.SearchEditStateFragment
import com.gallarex.search.viewmodel.SearchMainViewModel
import com.priteza.fenroren.library.utils.Utils

class SearchMainActivity : BaseActivity(), FragmentClient {
    private lateinit var fragmentClient: FragmentControlClient
    private var mSearchEditStateFragment: Fragment? = null

    companion object {
        const val FRAGMENT_SEARCH_TAG = "mSearchNormalStateFragment"
    }

    val TAG = "SearchMainActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must be called before super.onCreate so the views inflated there use the chosen
        // style.
        val darkMode = ExtensionCoreMethod.isHeatDarkMode()
        if (darkMode) {
            setTheme(R.style.SearchThemeDark)
        } else {
            setTheme(R.style.SearchThemeDay)
        }
        super.onCreate(savedInstanceState)
        // The theme is read after super.onCreate so the business sees the style that was actually
        // applied.
        UiModelBusiness.updateTheme(theme)
        if (darkMode) {
            Utils.setStatusBarColor(this, ActivityCompat.getColor(this, R.color.BD1))
        } else {
            //展开功能页面 白色 主题适配
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            Utils.setStatusBarColor(this, Color.WHITE)
        }


        fragmentClient = FragmentBusinessControlClientImpl(this)
        checkOrder(savedInstanceState = savedInstanceState)
    }

    private fun checkOrder(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would create a second copy; the tag lookup only recovers the reference.
        if (savedInstanceState == null) {
            mSearchEditStateFragment = SearchEditStateFragment()
            fragmentClient.addFragment(mSearchEditStateFragment as Fragment, FRAGMENT_SEARCH_TAG)
        } else {
            mSearchEditStateFragment = fragmentClient.getHolderFragmentManager().findFragmentByTag(FRAGMENT_SEARCH_TAG)
        }
    }

    //返回键监听
    override fun onBackPressed() {
        // Only a resumed fragment takes the back event, and it is cast to
        // IHolderViewModelProvider. Once that branch is entered the method returns, even when the
        // view model chain gives null, so the default back is then left to the business.
        mSearchEditStateFragment?.takeIf {
            it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }?.apply {
            (this as IHolderViewModelProvider).topViewModelProvider()?.get(SearchMainViewModel::class.java)?.holderBusiness?.onBackPressed(runnable)
            return@onBackPressed
        }
        // Without a resumed fragment, the default back runs through the same runnable.
        runOnUiThread(runnable)
    }

    override fun finish() {
        super.finish()
    }

    override fun contentFragmentLayoutId(): Int {
        return R.id.id_content_layout
    }

    override fun initLayoutResId(): Int {
        return R.layout.activity_seartch_empty
    }

    override fun customTheme(): Boolean {
        return false
    }

    override fun getHolderFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun getHolderParentFragmentManager(): FragmentManager? {
        return supportFragmentManager
    }

    override fun disimissDialog() {

    }

    override fun showDialog(msg: String?) {

    }

    /**
     * super here is the BaseActivity back handler, so code that is handed this runnable can finish
     * the default back navigation later.
     */
    private val runnable = Runnable {
        super.onBackPressed()
    }
}
