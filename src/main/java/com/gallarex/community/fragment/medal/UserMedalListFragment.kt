/*
 * initView wires the back button and the holder business, then builds a page loader over a
 * three-column vertical grid. Each page request wraps the medalsLevels call in an Observable,
 * updates the medal count from the response and emits that page's medal list. The item adapter
 * binds each level with its position and a MedalItemBusiness for the same user. initEvent then
 * loads the user's head info and asks the loader for its first page, so initView must run first.
 * The interface overrides give the loader its list, its empty view and its load-more switch.
 */
package com.gallarex.community.fragment.medal

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.MedalLevelInfo
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.api.MedalAchieveApi
import com.gallarex.community.business.MedalItemBusiness
import com.gallarex.community.databinding.FragmentMyMedalListBinding
import com.gallarex.community.databinding.ItemMedalBinding
import com.gallarex.community.viewmodel.UserMedalListViewModel
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.client.IQuickPageLoaderClient
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.base.page2.PageBridge
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding
import com.gallarex.core.itf.page.IPageBridge
import io.reactivex.rxjava3.core.Observable

/**
 * A user's medals (the user of the page's arguments): the user's head, the number of medals and
 * every medal level, three to a row, page by page; a level opens its medal; the share button shares
 * the user's medals.
 */
class UserMedalListFragment : ViewModelFragment<UserMedalListViewModel, FragmentMyMedalListBinding>(),
    IQuickPageLoaderClient {

    /**
     * Set in initView and used in initEvent; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageBridge: IPageBridge<MedalLevelInfo>

    override fun initView() {
        dataBinding.idLeftIv.setOnClickListener { requireActivity().finish() }
        dataBinding.business = viewModel.holderBusiness
        // Read once; the page requests and every item's business capture this same value.
        val userId = viewModel.userId
        // The page lambda uses only the page number; its second argument is ignored.
        pageBridge = PageBridge.createPageLoader2<MedalLevelInfo>(
            this,
            GridLayoutManager(null, 3, RecyclerView.VERTICAL, false),
            { page, _ ->
                Observable.create { emmit ->
                    CoHttp.api(MedalAchieveApi::class.java).medalsLevels(userId?.toInt() ?: 0, page)
                        .sub(viewModel, failFun = { emmit.tryOnError(it) }) {
                            // Rewritten on every page from that page's response; a null body shows
                            // 0.
                            dataBinding.idMedalCountTv.text = (it?.medal_count ?: 0).toString()
                            // A null body or null medal list is emitted as an empty page, not an
                            // error; only failFun turns a failure into onError.
                            emmit.onNext(ListRespone(it?.medals ?: ArrayList()))
                            emmit.onComplete()
                        }
                }
            },
            {
                // pos is the item's adapter position and is handed to the item's business
                // alongside the user and level.
                adapter(ItemMedalBinding::class.java, bind = { d, item, pos ->
                    d.bean = item
                    d.business = MedalItemBusiness(userId, item, pos)
                })
            }
        )
    }

    override fun initEvent() {
        // A null result leaves both the head and extra beans null.
        viewModel.loaderUserMedalInfo(this) { data ->
            dataBinding.heartBean = data?.user
            dataBinding.extraBean = data?.user_extra
        }
        // Loads the first page; pageBridge was built in initView.
        pageBridge.refresh()
    }

    override fun getDefualtDataBinding(): LayoutEmptyDataNormalBinding {
        return dataBinding.idEmpty
    }

    override fun isLoadMore(): Boolean {
        // Always true, so the loader may request pages after the first.
        return true
    }

    override fun recycleView(): RecyclerView {
        return dataBinding.idRecyclerView
    }
}
