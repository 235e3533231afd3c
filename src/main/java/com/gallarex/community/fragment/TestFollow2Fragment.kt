/*
 * Shows a vertical list of community post cards for the current user, refreshed by pulling down.
 * initView builds an anonymous IQuickPageLoaderClient that gives the page loader this fragment's
 * views, view-model providers, inflater and lifecycles. It then passes that client, together with
 * a SimplePageCall, to PageBridge to get ipage. The page call fetches each page from
 * publishesList, and initEvent starts the first refresh through ipage, so initView must run before
 * initEvent.
 */
package com.gallarex.community.fragment

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.databinding.ItemPostsDreamCardBinding
import com.gallarex.community.refresh.EarthRefreshHeader
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.asListResponeObservable
import com.gallarex.core.base.client.IQuickPageLoaderClient
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.page2.PageBridge
import com.gallarex.core.base.page2.SimplePageCall
import com.gallarex.core.databinding.FragmentRecycleHeartListBinding
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding
import com.gallarex.core.itf.holder.IHolderLifecycle
import com.gallarex.core.itf.page.IPageBridge
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import io.reactivex.rxjava3.core.Observable

@Deprecated("")
class TestFollow2Fragment : DataBindingFragment<FragmentRecycleHeartListBinding>() {

    /**
     * Set only in initView; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ipage: IPageBridge<HeartCommunityPostsInfo>
    private var client: IQuickPageLoaderClient?=null
    override fun initView() {
        client = object :IQuickPageLoaderClient{
            override fun topViewModelProvider(): ViewModelProvider? {
                return this@TestFollow2Fragment.topViewModelProvider()
            }
            override fun thisViewModelProvider(): ViewModelProvider? {
                return this@TestFollow2Fragment.thisViewModelProvider()
            }
            override fun runOnUiThread(runnable: Runnable) {
                this@TestFollow2Fragment.runOnUiThread(runnable)
            }
            override fun recycleView(): RecyclerView {
                // The list sits inside the included refresh layout, so it is reached through the
                // nested idRecyclerView binding.
                return dataBinding.idRecyclerView.idRecyclerView2
            }
            override fun refreshView(): SmartRefreshLayout? {
                return dataBinding.idRecyclerView.idSmartRefreshLayout
            }
            override fun getDefualtDataBinding(): LayoutEmptyDataNormalBinding {
                // The empty-state layout comes from this fragment's own binding.
                return dataBinding.idEmptyLayout
            }
            override fun getHolderLayoutInflater(): LayoutInflater {
                return this@TestFollow2Fragment.layoutInflater
            }
            override fun getMainLifecycle(): IHolderLifecycle {
                // The fragment serves as all three lifecycle handles, so anything the loader binds
                // to them is tied to this fragment.
                return this@TestFollow2Fragment
            }

            override fun getThisLifecycle(): LifecycleOwner {
                return this@TestFollow2Fragment
            }

            override fun getHolderCoLifeCycle(): CoLifeCycle {
                return this@TestFollow2Fragment
            }
            override fun isRefresh(): Boolean {
                // Refresh is reported as on and load-more as off.
                return true
            }

            override fun isLoadMore(): Boolean {
                return false
            }

            override fun getHolderRefreshHeader(): RefreshHeader {
                // A new header is built on every call, and requireContext throws
                // IllegalStateException if the fragment is not attached at that moment.
                return EarthRefreshHeader(requireContext())
            }
        }
        // client was assigned just above, so the let block runs and its PageBridge result becomes
        // ipage.
        ipage = client?.let {
            PageBridge.createPageLoaderByLinearLayoutManager(
                    it,object :SimplePageCall<HeartCommunityPostsInfo>(this){
                override fun getRemoteData(page: Int, pageSize: Int): Observable<ListRespone<HeartCommunityPostsInfo>> {
                    // Uses the page number and size the loader passes in, and reads the user id
                    // from UserInfoRepository on every call rather than once at setup.
                    val call = CoHttp.api<CommunityApi>(CommunityApi::class.java).publishesList(
                            page,
                            UserInfoRepository.instance().userId,
                            pageSize
                    ).cache("TestFollow2Fragment")
                    // Turns the cached call into an Observable of ListRespone tied to this
                    // fragment.
                    return call.asListResponeObservable(this@TestFollow2Fragment)
                }
            }) {
                // Each post is drawn with the ItemPostsDreamCardBinding item layout.
                adapter(ItemPostsDreamCardBinding::class.java)
            }
        }!!

    }

    override fun initEvent() {
        // Starts the first load with the refresh animation shown; this needs ipage to have been
        // set in initView.
        ipage.refreshShowAnim()
    }

}
