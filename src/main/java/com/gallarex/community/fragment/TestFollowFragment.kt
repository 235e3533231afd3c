/*
 * Lists recommended community posts by giving PageLoaderFragment three lambdas: one for page
 * setup, one for the remote request for each page, and one for the adapter that draws each post.
 * initView starts the first refresh, and initEvent does nothing.
 */
package com.gallarex.community.fragment

import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.databinding.ItemPostsDreamCardBinding
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.base.fragment.PageLoaderFragment
import com.gallarex.core.base.page2.SimplePageCall
import com.gallarex.core.itf.page.ISource

@Deprecated("")
class TestFollowFragment : PageLoaderFragment<HeartCommunityPostsInfo>() {

    override fun onPageLoadInit(): (SimplePageCall<HeartCommunityPostsInfo>.() -> Unit) {
        return {
            // Page numbering for this list begins at zero.
            startPage = 0
        }
    }

    override fun remoteObservable(): (Int, Int) -> CoCall<ListRespone<HeartCommunityPostsInfo>> {
        // Each page is requested with the page and size the loader passes in, and is tagged for
        // caching under the class name.
        return { page, pageSize ->
            //排序方式：1=时间，2=推荐，3=热度 默认：2 只有置为推荐的数据才有热度可排
            CoHttp.api<CommunityApi>(CommunityApi::class.java).chosenRecommendList(
                page,
                2,
                pageSize
            ).cache("TestFollowFragment")
        }
    }

    override fun newAdapter(): (ISource<HeartCommunityPostsInfo>.() -> RecyclerView.Adapter<*>) {
        return {
            // The bind callback is empty, so items show only what the binding itself sets.
            adapter(ItemPostsDreamCardBinding::class.java) { d, i, _ ->
            }
        }
    }

    override fun initView() {
        // The first load, with its refresh animation, starts as soon as the view is set up.
        refreshShowAnim()
    }

    override fun initEvent() {

    }

}
