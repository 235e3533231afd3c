package com.gallarex.community.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.utils.ImgUtils
import com.gallarex.community.R
import com.gallarex.community.bean.Follower
import com.gallarex.community.business.SelectFollowerBusiness
import com.gallarex.community.databinding.ItemSelectFollowerBinding
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.community.viewmodel.itf.INotifyDataSetChangedViewModel
import com.gallarex.community.viewmodel.itf.ITopiceMainViewModel
import com.gallarex.core.adapter
import com.gallarex.core.asListResponeObservable
import com.gallarex.core.base.client.FragmentClient
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.client.asRefreshViewClient
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.saveStateChange
import io.reactivex.rxjava3.core.Observable

class SelectFollowerViewModel :
    ClientViewModel<FragmentClient, SelectFollowerBusiness>(),
    ITopiceMainViewModel, IMusicPlayViewModel,
    INotifyDataSetChangedViewModel {

    override val notifycationViewModel: SelectFollowerViewModel get() {
        return this
    }

    override val playInfoTarget: String get() {
        return SELECT_FOLLOWER_TARGET
    }

    fun initSelectFollowerRecyclerView(
        selectFollowerRecyclerView: RecyclerView,
        topics: List<Follower>?,
        followerClickListener: FollowerClickListener?
    ) {
        // Read once when the list is set up, so a theme switch afterwards does not change rows
        // until this is called again.
        val isDark = isHeatDarkMode()
        // The page engine is stored under SELECT_FOLLOWER_PAGE; getPageEngine reads the same key,
        // so the two must stay in step.
        saveStateChange(
            SELECT_FOLLOWER_PAGE, localSavedStateHandle, RefreshUtil.initPageAndRecycleView(
                object : RefreshUtil.EasyCall<Follower> {

                    override fun hodlerAdapter(): (source: ISource<Follower>) -> RecyclerView.Adapter<*> {
                        return {
                            it.adapter(
                                ItemSelectFollowerBinding::class.java, { d, i ->

                                }, { d, i, p ->

                                    d.root.setOnClickListener { v ->
                                        followerClickListener?.onItemClick(i)
                                    }

                                    ImgUtils.loadCircle(
                                        d.root.context,
                                        d.ivAvatar,
                                        i.avatar,
                                        R.mipmap.default_avatar,
                                        R.mipmap.default_avatar
                                    )
                                    // Avatars are drawn at 80% opacity in dark mode.
                                    d.ivAvatar.alpha = if (isDark) 0.8f else 1f
                                    d.tvName.text = i.name
                                })
                        }
                    }

                    override fun holderObservable(): (page: Int) -> Observable<ListRespone<Follower>>? {
                        return {
                            // The page number is ignored, so every page request yields the same
                            // given list. When topics is null, this returns null instead of an
                            // observable.
                            topics?.asListResponeObservable()
                        }
                    }

                    override fun holderRefreshViewClient(): IRefreshViewClient {
                        return selectFollowerRecyclerView.asRefreshViewClient()
                    }
                }
            )
        )
    }

    fun getPageEngine(): IPageEngine<*>? {
        // The cast throws if anything other than a page engine was stored under this key.
        return getSaveStateValue(SELECT_FOLLOWER_PAGE, localSavedStateHandle) as IPageEngine<*>?
    }

    interface FollowerClickListener {
        fun onItemClick(follower: Follower)
    }

    companion object {
        const val SELECT_FOLLOWER_TARGET = "select.follower.target"
        const val SELECT_FOLLOWER_PAGE = "select.follower.page"
    }
}
