/*
 * Shows one user's follow list or fan list, for the signed-in user or for another user, as the
 * subclass picks through getRequestType. initView sets up pull-to-refresh and load-more, shows a
 * no-network panel when offline, then requests page 0. Every list request reports to the shared
 * callBack: onSuccess appends the page to mData, and onComplete runs doInComplete. doInComplete
 * reads the actionType that requestData stored. It then shows the empty panel, builds a new page
 * engine, or re-renders the existing one. followOrNot is a separate follow or unfollow request
 * that announces its result on OttoBus.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.otto.FollowOperateOtto
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.CoInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.ListUtils
import com.fenroren.commonlib.utils.NetUtils
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.SimpleToast
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.FollowOrFansDetail
import com.gallarex.community.bean.Follower
import com.gallarex.community.business.itf.OnRequestResultListener
import com.gallarex.community.databinding.FragmentUserMessageBinding
import com.gallarex.community.JumpByCommunitySupport.onLoginRun
import com.gallarex.community.refresh.EarthRefreshHeader
import com.gallarex.core.asListResponeObservable
import com.gallarex.core.base.adapter.TypeSupportAdaper
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.client.asRefreshViewClient
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.priteza.fenroren.library.base.OttoBus
import com.priteza.fenroren.library.view.XinChaoRefreshHandler
import com.scwang.smart.refresh.layout.api.RefreshLayout

import io.reactivex.rxjava3.core.Observable

/**
 * 个人关注与被关注
 */
abstract class BaseCommunityFollowFragment : DataBindingFragment<FragmentUserMessageBinding>() {
    companion object {
        const val REQUEST_OTHER_FOLLOWERS = 1
        const val REQUEST_OTHER_FANS = 2
        const val REQUEST_MY_FOLLOWERS = 3
        const val REQUEST_MY_FANS = 4
        const val REFRESH_ACTION = 101
        const val LOAD_MORE_ACTION = 102
        const val USER_ID = "arg.user.id"
    }

    /**
     * Page number sent to the server. It only advances after a non-empty page arrives, so a
     * load-more that returns nothing asks for the same page again next time. Pull-to-refresh
     * resets it to 0.
     */
    var mCurrentIndex = 0
    var recyclerViewAdapter: IPageEngine<Follower>? = null
    /**
     * The page engine built in showData reads this same list object. Keep it to clear and addAll
     * and never reassign it, or the engine keeps showing a stale list.
     */
    var mData: MutableList<Follower> = ArrayList()
    /**
     * The action of the most recent requestData call. doInComplete reads it to choose between
     * rebuilding the engine and refreshing it.
     */
    var actionType: Int = REFRESH_ACTION
    /**
     * Stays -1 when no USER_ID argument is given. It is sent with other-user requests and compared
     * in isUserSelf.
     */
    var userID: Int = -1

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            userID = it.getInt(USER_ID, -1)
        }
    }

    /**
     * One callback shared by all four list requests, so they all feed the same mData and
     * doInComplete.
     */
    var callBack: CoCallBack<FollowOrFansDetail> = object : CoCallBack<FollowOrFansDetail> {
        override fun onCache(cacheData: FollowOrFansDetail?) {
        }

        override fun onError(error: CoApiError?) {
            ToastManager.show(SimpleToast("加载失败，请稍后重试"))
        }

        // A null response, a null list or an empty list adds nothing and leaves mCurrentIndex
        // unchanged. For example, non-empty pages 0 and 1 leave mData holding both pages and
        // mCurrentIndex at 2.
        override fun onSuccess(data: FollowOrFansDetail?) {
            data?.let {
                val list = it.list
                list?.let { c ->
                    if (ListUtils.isNotEmpty(c)) {
                        mData.addAll(c)
                        resetData(mData)
                        mCurrentIndex++
                    }
                }
            }
        }

        override fun onComplete() {
            doInComplete()
        }

        override fun onStart() {

        }
    }

    /**
     * The refresh listeners are attached before the first request. checkNetWork only changes the
     * panel, and the request is still sent when offline.
     */
    override fun initView() {
        initStressRefreshLayoutConfig()
        checkNetWork()
        requestData(mCurrentIndex, REFRESH_ACTION)
    }

    private fun initStressRefreshLayoutConfig() {
        dataBinding.srl.setOnRefreshListener(object : XinChaoRefreshHandler() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The index is reset and the list cleared before requesting, so the page-0 result
                // replaces the old rows instead of being appended after them.
                mCurrentIndex = 0
                mData.clear()
                requestData(mCurrentIndex, REFRESH_ACTION)
            }
        })
        dataBinding.srl.setEnableRefresh(true)
        dataBinding.srl.setRefreshHeader(EarthRefreshHeader(context))
        dataBinding.srl.setEnableLoadMore(true)
        // Load-more asks for mCurrentIndex, which already points at the next unloaded page.
        dataBinding.srl.setOnLoadMoreListener { requestData(mCurrentIndex, LOAD_MORE_ACTION) }
    }

    private fun finishRefreshAndLoadMore() {
        dataBinding.srl.finishRefresh()
        dataBinding.srl.finishLoadMore()
    }

    private fun checkNetWork() {
        if (NetUtils.isConnected()) {
            dataBinding.llEmpty.visibility = View.GONE
            dataBinding.tvRefresh.visibility = View.GONE
        } else {
            dataBinding.llEmpty.visibility = View.VISIBLE
            dataBinding.tvRefresh.visibility = View.VISIBLE
            dataBinding.ivEmpty.setImageResource(if (isDark()) R.mipmap.ic_network_error_dark else R.mipmap.ic_network_error)
            dataBinding.tvEmpty.text = "没有网络，请检查网络设置"
            dataBinding.tvEmpty.setTextColor(Color.parseColor(if (isDark()) "#99FFFFFF" else "#161731"))
            dataBinding.tvRefresh.background = DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(8F), Color.parseColor(if (isDark()) "#2D9262" else "#7CE4B2"), if (isDark()) 0.24f else 0.3f)
            dataBinding.tvRefresh.setOnClickListener {
                ToastManager.show(SimpleToast("刷新"))
            }
        }
    }

    /**
     * actionType is stored before dispatch. Any request type other than REQUEST_OTHER_FANS,
     * REQUEST_OTHER_FOLLOWERS or REQUEST_MY_FANS, unknown values included, loads the signed-in
     * user's follow list.
     */
    private fun requestData(page: Int, type: Int) {
        actionType = type
        when (getRequestType()) {
            REQUEST_OTHER_FANS -> {
                requestOtherFans(page)
            }
            REQUEST_OTHER_FOLLOWERS -> {
                requestOtherFollowers(page)
            }
            REQUEST_MY_FANS -> {
                requestMyFans(page)
            }
            else -> {
                requestMyFollowers(page)
            }
        }
    }

    //别人的关注
    private fun requestOtherFollowers(page: Int) {
        // Other-user requests pass userID. The signed-in user's requests pass only the page.
        CoHttp.api(CommunityApi::class.java).getOtherFollowers(page, userID)
                .call(this, callBack)
    }

    //别人的粉丝
    private fun requestOtherFans(page: Int) {
        CoHttp.api(CommunityApi::class.java).getOtherFans(page, userID)
                .call(this, callBack)
    }

    //自己关注
    private fun requestMyFollowers(page: Int) {
        CoHttp.api(CommunityApi::class.java).getMyFollowers(page = page)
                .call(this, callBack)
    }

    //自己粉丝
    private fun requestMyFans(page: Int) {
        CoHttp.api(CommunityApi::class.java).getMyFans(page = page)
                .call(this, callBack)
    }

    //关注与取消关注
    fun followOrNot(userID: Long, state: Int, onRequestResultListener: OnRequestResultListener?) {
        // The follow request is issued inside onLoginRun's block. The userID parameter here
        // shadows the field.
        onLoginRun {
            CoHttp.api(CommunityApi::class.java).followUser(userID, state)
                    .call(this, object : CoCallBack<CoInfo> {
                        override fun onSuccess(data: CoInfo?) {
                            // Only state 1 counts as follow; any other state is unfollow. The
                            // event carries both flags, the server status (0 when data is null)
                            // and the target id.
                            val isFollow = state == 1
                            OttoBus.getInstance().post(FollowOperateOtto(isFollow, !isFollow, data?.status ?: 0, userID))
                            onRequestResultListener?.requestSuccess()
                        }

                        override fun onCache(cacheData: CoInfo?) {
                        }

                        override fun onError(error: CoApiError?) {
                            onRequestResultListener?.requestError()
                        }

                        override fun onComplete() {
                        }

                        override fun onStart() {
                        }
                    })
        }
    }

    /**
     * When mData is empty, the empty panel is shown and any existing engine is refreshed so it
     * drops old rows. A refresh builds a new engine through showData. A load-more refreshes the
     * existing engine, which re-emits the grown mData. Both refresh animations are finished either
     * way.
     */
    private fun doInComplete() {
        if (ListUtils.isEmpty(mData)) {
            showEmptyTipLayout()
            recyclerViewAdapter?.refresh()
        } else {
            hideEmptyTipLayout()
            if (actionType == REFRESH_ACTION) {
                showData(mData)
            } else {
                recyclerViewAdapter?.refresh()
            }
        }
        finishRefreshAndLoadMore()
    }

    /**
     * Only the signed-in user's follow list marks every item as followed. This runs over the whole
     * of mData each time, previously added items included, and returns the same list object.
     */
    private fun resetData(data: MutableList<Follower>): MutableList<Follower> {
        getRequestType().apply {
            when (this) {
                REQUEST_OTHER_FOLLOWERS, REQUEST_OTHER_FANS, REQUEST_MY_FANS -> {
                }
                else -> {
                    for (i in data) {
                        i.is_follower = true
                    }
                }
            }
        }
        return data
    }

    /**
     * Builds the row adapter for the page engine that showData creates.
     */
    abstract fun getAdapter(source: ISource<Follower>): TypeSupportAdaper<Follower>
    abstract fun getEmptyTipText(): String
    /**
     * Expected to return one of the REQUEST_ constants. Other values fall through to the signed-in
     * user's follow list in requestData and resetData.
     */
    abstract fun getRequestType(): Int

    private fun showEmptyTipLayout() {
        dataBinding.llEmpty.visibility = View.VISIBLE
        dataBinding.ivEmpty.setImageResource(if (isDark()) R.mipmap.ic_empty_earth_dark else R.mipmap.ic_empty_earth)
        dataBinding.tvEmpty.text = getEmptyTipText()
        // Load-more stays off while the empty panel shows. hideEmptyTipLayout turns it back on.
        dataBinding.srl.setEnableLoadMore(false)
    }

    private fun hideEmptyTipLayout() {
        dataBinding.llEmpty.visibility = View.GONE
        dataBinding.srl.setEnableLoadMore(true)
    }

    /**
     * Compares with the repository's user id converted to Int.
     */
    fun isUserSelf() = userID == UserInfoRepository.instance().userId.toInt()

    /**
     * A new engine is created on every refresh. Its observable ignores the page argument and
     * always emits the whole data list, so paging is done by this fragment, not by the engine.
     */
    private fun showData(data: MutableList<Follower>) {
        recyclerViewAdapter = RefreshUtil.initPageAndRecycleView(object : RefreshUtil.EasyCall<Follower> {
            override fun holderRefreshViewClient(): IRefreshViewClient {
                return dataBinding.rv.asRefreshViewClient()
            }

            override fun hodlerAdapter(): ISource<Follower>.() -> TypeSupportAdaper<Follower> {
                return { getAdapter(this) }
            }

            override fun holderObservable(): (Int) -> Observable<ListRespone<Follower>> {
                return {
                    data.asListResponeObservable()
                }
            }
        })
        // Makes the new engine emit the data list once.
        recyclerViewAdapter?.refresh()
    }
}
