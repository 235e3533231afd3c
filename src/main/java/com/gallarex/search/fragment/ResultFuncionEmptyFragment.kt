/*
 * Shows the empty-result tip with a tappable feedback span, and a "you may want" area below it.
 * The fragment registers itself with ResultFunctionsViewModel as the client, so the view model's
 * holder business can reach its tab layout, view pager and page layout. refresh calls the
 * scenarios endpoint. On success it passes the data to handleWhatYouWantDatas and on error it
 * calls handleResultHolderDataEmpty. The request runs from onHiddenChanged the first time the
 * fragment becomes visible while SearchMainViewModel.showFragment is 8.
 */
package com.gallarex.search.fragment

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.service.http.CoHttp
import com.google.android.material.tabs.TabLayout
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.startWebView
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.itf.page.IRead
import com.gallarex.core.util.TextUtil
import com.gallarex.search.R
import com.gallarex.search.SearchApi
import com.gallarex.search.business.ResultFunctionsBusiness
import com.gallarex.search.client.IResultFunctionsClient
import com.gallarex.search.databinding.FragmentEmptyResultTipBinding
import com.gallarex.search.viewmodel.ResultFunctionsViewModel
import com.gallarex.search.viewmodel.SearchMainViewModel

class ResultFuncionEmptyFragment : DataBindingFragment<FragmentEmptyResultTipBinding>(),
    IResultFunctionsClient, IRead {
    /**
     * A null key makes the delegate return the unkeyed instance from this fragment's
     * thisViewModelProvider, looked up again on every read.
     */
    private val mViewModel: ResultFunctionsViewModel by ResultFunctionsViewModelDelegate(null)
    /**
     * Set before refresh runs, so a later unhide never triggers another request, even if the first
     * one failed.
     */
    private var refreshEnd = false
    override fun initView() {
        dataBinding.idTitle.text = getString(R.string.u_may_be_want)
        // The trailing comma and two spaces separate this text from the feedback link that follows
        // it.
        dataBinding.idEmptyTv.text = (getString(R.string.result_empty) + ",  ")
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        dataBinding.idFeedbackTv.movementMethod = LinkMovementMethod.getInstance()
        // The span range 0 to 4 covers the whole four-character string.
        dataBinding.idFeedbackTv.text = TextUtil.setSpanClick(SpannableString("点击反馈"), 0, 4, object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.i(TAG, "onClick: span click")
                context.startWebView("https://support.qq.com/products/<PRODUCT_ID>")
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && topViewModelProvider()
                ?.get(SearchMainViewModel::class.java)?.showFragment == 8 && !refreshEnd
        ) {
            Log.i(TAG, "ResultFuncionEmptyFragment: onHiddenChanged refresh ")
            refreshEnd = true
            refresh()
        }
    }

    override fun initEvent() {
        // This must run before the holder business calls back into getTabLayout, getViewpage or
        // pageParentView.
        mViewModel.setHolderClient(this)
    }

    override fun getTabLayout(): TabLayout {
        return dataBinding.idTabLayout
    }

    override fun getViewpage(): ViewGroup {
        return dataBinding.idViewpage
    }

    override fun getSearchText(): String? {
        // This returns null when the top provider, the view model or searchText is missing, and it
        // logs the value before returning it.
        topViewModelProvider()
            ?.get(SearchMainViewModel::class.java)?.searchText?.toString().apply {
                Log.i(TAG, "getSearchText: s = ${this}")
                return this
            }
    }

    override fun pageParentView(): ViewGroup {
        return dataBinding.idPageLayout
    }

    override fun isEnd(): Boolean {
        return false
    }

    override fun next() {

    }

    override fun refresh() {
        // The request is skipped entirely if the lifecycle is still INITIALIZED or already
        // DESTROYED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            CoHttp.api(SearchApi::class.java).scenarios().sub(life = this, onError = {
                mViewModel.getHolderBusiness().handleResultHolderDataEmpty()
            }, onSuccess = {
                mViewModel.getHolderBusiness().handleWhatYouWantDatas(
                    it?.toMutableList()
                )
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getEmptyShowView(): View? {
        return null
    }

    /**
     * The getter picks the theme from dark mode on every read.
     */
    override var themeId: Int?
        get() = if (isHeatDarkMode()) R.style.SearchThemeDark else R.style.SearchThemeDay
        set(value) {
        }

    override fun getResualtRecycle(): RecyclerView? {
        return null
    }

}
