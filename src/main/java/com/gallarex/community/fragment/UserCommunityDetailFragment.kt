/*
 * Shows a user's community profile page: the header, the share or more button, the follow, fan and
 * collect actions, and a tab pager of that user's content. initView builds the tabs and binds the
 * header from two view-model user-info streams. initEvent reacts to changes of viewModel.userId,
 * which picks the own-profile or other-user header and loads the detail, then registers the Otto
 * bus. Bus events for posts, login strings, medals and follows then patch the cached info or
 * reload it. Own-profile checks compare viewModel.userId with the logged-in id from
 * UserInfoRepository.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.bean.otto.FollowOperateOtto
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.StatusBarUtils
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.JumpByCommunitySupport.buriedPoint
import com.gallarex.community.JumpByCommunitySupport.showUnFollowDialog
import com.gallarex.community.JumpByCommunitySupport.showUserMoreDialog
import com.gallarex.community.JumpByCommunitySupport.showUserOtherByPostsDialog
import com.gallarex.community.JumpByCommunitySupport.starUserEditInfoActivity
import com.gallarex.community.JumpByCommunitySupport.startFollowAndFavActivity
import com.gallarex.community.R
import com.gallarex.community.activity.UserCommunityDatilActivity
import com.gallarex.community.bean.UserExtraInfo
import com.gallarex.community.bean.UserHeartInfo
import com.gallarex.community.bean.UserHeartInfo.Companion.getMedalId
import com.gallarex.community.bean.UserHeartInfo.Companion.getMedalLevelId
import com.gallarex.community.bean.otto.MedalOperateOtto
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.business.MusicPlayBusiness
import com.gallarex.community.business.UiBusiness
import com.gallarex.community.business.UserCommunityDetailBusiness
import com.gallarex.community.business.itf.IUserHandlerBusiness
import com.gallarex.community.databinding.FragmentMyCommunityDetailBinding
import com.gallarex.community.viewmodel.UserCommunityDetailViewModel
import com.gallarex.core.StringChooseBean
import com.gallarex.core.base.business.BusinessUtil
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.registerOtto
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.viewVisibility
import com.squareup.otto.Subscribe

class UserCommunityDetailFragment :
    ViewModelFragment<UserCommunityDetailViewModel, FragmentMyCommunityDetailBinding>() {

    /**
     * Resolved through BusinessUtil on access; initEvent uses it to tie the top bars to the app
     * bar's scrolling.
     */
    private val uiBusiness: UiBusiness by BusinessUtil.BusinessReadOnlyProperty(UiBusiness::class.java)

    /**
     * Tab page list returned by buildMyCommunityPage in initView; null until then. The login
     * handler appends to it.
     */
    private var pageListBeans: MutableList<StringChooseBean>? = null

    /**
     * Public and set from outside; initView only fades it to alpha 0 when it is non-null.
     */
    var titleAnim: View? = null

    companion object {
        fun newInstance(): UserCommunityDetailFragment   = UserCommunityDetailFragment()
        /**
         * Request code passed to starUserEditInfoActivity from editUserClick.
         */
        const val EDIT_INFO_REQUEST_CODE = 200001
    }

    /**
     * Theme follows isHeatDarkMode on every read; values assigned through the setter are ignored.
     */
    override var themeId: Int?
        get() = if (isHeatDarkMode()) R.style.CommunityThemeDark else R.style.CommunityThemeDay
        set(value) {

        }

    @Subscribe
    fun onMessage(p: PostsOperateOtto) {
        // Only collect events (operateType 4) about the user this page shows are handled, and only
        // when that user is the logged-in one.
        if (p.userId == viewModel.userId && p.operateType == 4) {
            if (UserInfoRepository.instance().isLogin) {
                val userId = UserInfoRepository.instance().userId
                val idTmp = viewModel.userId
                if (idTmp != null && userId == idTmp) {
                    val userInfo = viewModel.userInfo
                    // operateBoolean true adds one to collect_count and false removes one, with
                    // null read as 0. A count of 0 that gets a false event goes to -1 and is
                    // clamped back to 0.
                    if (p.operateBoolean) {
                        viewModel.userInfo?.user_extra?.apply {
                            collect_count = collect_count ?: 0
                            collect_count = collect_count!! + 1
                        }
                    } else {
                        viewModel.userInfo?.user_extra?.apply {
                            collect_count = collect_count ?: 0
                            collect_count = collect_count!! - 1
                            if (collect_count!! < 0) {
                                collect_count = 0
                            }
                        }

                    }
                    dataBinding.bean = userInfo?.user
                }
            }
        }

    }

    @Subscribe
    fun onMessage(loginCheck: String) {
            // Every String posted on the bus arrives here; only "loginSuccess" and "signOut" are
            // acted on, and only when isMainSquare holds for the host activity.
            Log.i(TAG, "checkLoginBySubString:1 subString  = $loginCheck")
            if (JumpByCommunitySupport.isMainSquare(requireActivity())) {
                Log.i(TAG, "checkLoginBySubString:2 ")
                if (loginCheck == "loginSuccess") {
                    val userId = UserInfoRepository.instance().userId
                    Log.i(TAG, "checkLoginBySubString:3 userId = $userId")
                    if (pageListBeans?.isNotEmpty() == true) {
                        // After login, a page list of exactly two entries gets a third tab, titled
                        // from index 2 of my_communitys, and the pager adapter is told to refresh.
                        // Any other size is left alone.
                        if (pageListBeans?.size == 2) {
                            pageListBeans?.apply {
                                this.add(StringChooseBean().apply {
                                    title = resources.getStringArray(R.array.my_communitys)[2]
                                    id_ = "USER_LIEKS_TRAGET"
                                })
                            }
                            dataBinding.idViewpage.adapter?.notifyDataSetChanged()
                        }
                    }
                    // Setting the id fires the observerUserId callback in initEvent, which
                    // switches the header and reloads the detail. Sign-out clears the id instead.
                    viewModel.userId = userId

                } else if (loginCheck == "signOut") {
                    Log.i(TAG, "checkLoginBySubString:4 ")
                    viewModel.userId = null

                }
            }

    }

    /**
     * Runs the runnable only when the page shows the logged-in user; does nothing when
     * viewModel.userId is null.
     */
    fun isMeRunning(runnable: Runnable) {
        if (viewModel.userId != null) {
            val idTmp = viewModel.userId
            val userId = UserInfoRepository.instance().userId
            if (idTmp != null && userId == idTmp) {
                runnable.run()
            }
        }

    }

    /**
     * Runs the runnable only when viewModel.userId is set and differs from the logged-in id; a
     * null page id runs nothing.
     */
    fun isNotMeRunning(runnable: Runnable) {
        if (viewModel.userId != null) {
            val idTmp = viewModel.userId
            val userId = UserInfoRepository.instance().userId
            if (idTmp == null || userId != idTmp) {
                runnable.run()
            }
        }
    }

    /**
     * Returns -1 when the page has no user id, 1 when it matches the logged-in id, else 0. The
     * action bodies use it to choose tracking labels and the target string.
     */
    fun isMeFlag(): Int {
        val idTmp = viewModel.userId
        return if (idTmp == null) {
            -1
        } else {
            val userId = UserInfoRepository.instance().userId
            if (idTmp == userId) 1 else 0
        }
    }

    override fun initView() {
        viewModel.holderClient = this
        // Music playback is set up only when hosted by UserCommunityDatilActivity, through the
        // holder chain's MusicPlayBusiness.
        if (requireActivity() is UserCommunityDatilActivity) {
            val musicPlayBusiness =
                viewModel.holderNeed?.getNext(MusicPlayBusiness::class.java)
            musicPlayBusiness?.initAll(requireActivity())
        }
        // isMe is judged from viewModel.userId at this moment, so the tab set reflects who the
        // page showed when the view was built.
        pageListBeans = UserCommunityDetailBusiness.buildMyCommunityPage(
            dataBinding.idTabLayout,
            dataBinding.idViewpage,
            this,
            viewModel,
            ExtensionCommon.isMe(viewModel.userId)
        )

        onActivityActionCheck()

        // The earlier user info stream only fills the header: it sets the bean, sets up the share
        // button and resizes the background.
        viewModel.observerOldUserInfo(this) {
            if (it != null) {
                dataBinding.bean = it
                //  加载基础信息
                checkUserShare(it)
                checkUserHeight()
                dataBinding.idUserNameTv.isSelected = true
            }
        }

        // Full info stream: it binds user and extra data, builds the click handler object and
        // syncs the medal count.
        viewModel.observerThisUserInfo(this) {
            if (it == null) {
                return@observerThisUserInfo
            }
            // 用户信息
            val user = it.user
            checkUserShare(user)
            if (it.user != null) {
                //  加载基础信息
                dataBinding.bean = it.user
            }
            if (it.user_extra != null) {
                dataBinding.extraBean = it.user_extra
                // A missing or unparsable bg_img_color leaves the mask without a colour filter.
                runCatching { Color.parseColor(it.user_extra?.bg_img_color) }.onSuccess { c -> dataBinding.ivMask.setColorFilter(c) }
            }

            // Without a user id the handler object, the resize and the medal sync below are all
            // skipped for this update.
            val longValue =it.user?.id ?:return@observerThisUserInfo

            //档期和目标用户的关系
            //me/notMe

            dataBinding.business = object : IUserHandlerBusiness {
                // Fixed when the object is built; the medal getters reread the captured user on
                // each access, and their setters ignore writes.
                override val holderUserId: Long = longValue
                override var holderMedalLevelId: Int
                    get() = user.getMedalLevelId()
                    set(value) {}
                override var holderMedalId: Int
                    get() = user.getMedalId()
                    set(value) {}
                override var action: Int = 4
                // Maps isMeFlag to a target string: 1 gives "ME_TARGET_", 0 gives "NOT_ME_TARGET",
                // and -1 gives the no-login value.
                override var target: String?
                    get() {
                        val flag = isMeFlag()
                        return when (flag) {
                            0 -> "NOT_ME_TARGET"
                            1 -> "ME_TARGET_"
                            else -> "NOT_ME_OR_NO_LOGIN_TARGET"
                        }
                    }
                    set(value) {}

                override fun followUserClick(v: View) {
                    buriedPoint("new_community_clicks",
                        "click_others_page",
                        "关注ta")
                    // The follow result comes back as a FollowOperateOtto, which the handler
                    // further down turns into a reload.
                    UserCommunityDetailBusiness.followUser(holderUserId,
                        false,
                        1,
                        this@UserCommunityDetailFragment)
                }

                override fun unFollowUserClick(v: View) {
                    showUnFollowDialog(childFragmentManager, holderUserId)
                }

                override fun editUserClick(v: View?) {
                    buriedPoint("new_community_clicks",
                        "click_mine_page",
                        "编辑资料")
                    // The context comes from the clicked view through safeGetBaseContext; a null
                    // view passes a null context.
                    starUserEditInfoActivity(v?.let { view -> ExtensionCommon.safeGetBaseContext(view) }, EDIT_INFO_REQUEST_CODE)
                }

                override fun userExtraShowClick(v: View?) {
                    when (isMeFlag()) {
                        0 -> {
                            buriedPoint("new_community_clicks",
                                "click_others_page",
                                "查看获赞与收藏")
                        }
                        1 -> {
                            buriedPoint("new_community_clicks",
                                "click_mine_page",
                                "查看获赞与收藏")
                        }
                    }
                    // it is the info captured when this handler object was built, not the latest
                    // emission.
                    if (it.user_extra == null) {
                        return
                    }
                    showUserOtherByPostsDialog(childFragmentManager,
                        it.user_extra as UserExtraInfo)
                }

                override fun fansListsClick(v: View?) {
                    when (isMeFlag()) {
                        0 -> {
                            buriedPoint("new_community_clicks",
                                "click_others_page",
                                "查看粉丝")
                        }
                        1 -> {
                            buriedPoint("new_community_clicks",
                                "click_mine_page",
                                "查看粉丝")
                        }
                    }

                    if (it.user?.title == null) {
                        return
                    }
                    // When the fans point view is visible, the current extra bean is set on the
                    // binding again before the list opens.
                    if (dataBinding.idPointFandsCount.isVisible) {
                        dataBinding.extraBean = dataBinding.extraBean
                    }
                    // startFollowAndFavActivity takes an Int id, so the Long id is narrowed with
                    // toInt. The third argument is 1 here for fans and 0 in followListsClick.
                    val id = holderUserId.toInt()
                    startFollowAndFavActivity(id, it.user?.title!!, 1)
                }

                override fun followListsClick(v: View?) {
                    when (isMeFlag()) {
                        0 -> {
                            buriedPoint("new_community_clicks",
                                "click_others_page",
                                "查看关注")
                        }
                        1 -> {
                            buriedPoint("new_community_clicks",
                                "click_mine_page",
                                "查看关注")
                        }
                    }
                    // A missing title stops the follow list from opening, though the tracking
                    // event above has already been sent.
                    if (it.user?.title == null) {
                        return

                    }
                    val id = holderUserId.toInt()
                    startFollowAndFavActivity(id, it.user?.title!!, 0)
                }

            }

            checkUserHeight()
            dataBinding.idUserNameTv.isSelected = true
            val userExtra = it.user_extra
            // The medal count is pushed to UserInfoRepository only for the logged-in user's own
            // page.
            if (userExtra != null) {
                val medalCount = userExtra.medal_count
                Log.i(TAG, "initView: medal_count = 1 $medalCount")
                val id = viewModel.userId
                val userId = UserInfoRepository.instance().userId
                if ((id != null && id == userId)) {
                    if (UserInfoRepository.instance().isLogin) {
                        Log.i(TAG, "initView: medal_count = 2 $medalCount")
                        UserInfoRepository.instance().updateMedalAchieveCount(medalCount)
                    }
                }
            }
        }
        // Background shape is picked once per initView from the current dark-mode flag.
        dataBinding.flTop.setBackgroundResource(if (isHeatDarkMode()) R.drawable.shape_topic_dark else R.drawable.shape_choose_topic_light)

        titleAnim?.alpha = 0f
        // One-shot observer: the first resume posts a 200 ms delayed focus request on the user
        // name view and then removes itself. The isAdded and isResumed check skips the focus if
        // the page has gone away during the delay.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                dataBinding.idUserNameTv.postDelayed({
                    if (isAdded && isResumed) {
                        dataBinding.idUserNameTv.requestFocus()
                    }
                }, 200)
                owner.lifecycle.removeObserver(this)
            }
        })
    }


    private fun onActivityActionCheck() {
        // On the main square host, the layout's top margin is set to the status bar height; a
        // layout without margin params is left unchanged.
        if (JumpByCommunitySupport.isMainSquare(requireActivity())) {
            val marginLayoutParams =
                dataBinding.idMainLayout.layoutParams as? ViewGroup.MarginLayoutParams
            marginLayoutParams?.apply {
                topMargin = StatusBarUtils.getStatusBarHeight(requireContext())
            }
        }

        UserCommunityDetailBusiness.handlerAllRefreshBusiness(dataBinding.idSmartRefreshLayout,
            ensureHandler()) {
            // Pull-to-refresh reloads the detail and then sets updateByAction to the page index
            // plus one, for example pageIndex 2 gives 3.
            viewModel.loadUserCommunityDetail()
            viewModel.updateByAction = viewModel.pageIndex + 1
        }

        UserCommunityDetailBusiness.handlerActionRecycleNotify(this, viewModel)

    }

    @Subscribe
    fun onMessage(info: MedalOperateOtto) {
        // operateType 1 reloads the detail and 2 clears the cached user's medal; both apply only
        // on the logged-in user's own page, and other types are ignored.
        if (info.operateType == 1 || info.operateType == 2) {
            if (viewModel.userId != null && viewModel.userId == UserInfoRepository.instance().userId) {
                if (info.operateType == 1) {
                    viewModel.loadUserCommunityDetail()
                } else {
                    val userInfo = viewModel.userInfo
                    userInfo?.apply {
                        userInfo.user?.medal = null
                        // The same object, with medal now null, is written back through
                        // viewModel.userInfo.
                        viewModel.userInfo = userInfo
                    }

                }
            }
        }
    }

    private fun checkUserShare(user: UserHeartInfo?) {
        // An active user gets the share icon, whose click logs and opens the share dialog. A null
        // or inactive user gets the more icon, whose click opens the more dialog only if a user
        // exists.
        if ((user != null && user.is_active)) {
            dataBinding.idShareUserCommunity.setOnClickListener {
                buriedPoint("new_community_clicks",
                    "click_mine_page",
                    "分享主页")
                JumpByCommunitySupport.showShareUserDialog(this, user.id)
            }
            dataBinding.idShareUserCommunity.setImageResource(R.mipmap.ic_share_other_w_1)
        } else {
            dataBinding.idShareUserCommunity.setOnClickListener {
                user?.apply {
                    val isMe = this.isMe
                    showUserMoreDialog(childFragmentManager, this.id, isMe)
                }
            }
            dataBinding.idShareUserCommunity.setImageResource(R.mipmap.ic_more_w_1)
        }
    }

    private fun checkUserHeight() {
        // Sizes are read on the UI thread. The needed height is the app bar plus the title layout
        // plus getDp(40). If the background's layout height is 0, 400 dp is used instead.
        runOnUiThread {
            val height =
                dataBinding.idAppbarLayout.height + dataBinding.idTitleMainLayout.height + ExtensionCommon.getDp(40)
            var _400height =
                View.MeasureSpec.getSize(dataBinding.idBgImage.layoutParams.height)
            if (_400height == 0) {
                _400height = ScreenUtil.dp2px(400)
            }
            Log.i(TAG,
                "checkUserHeight: height = $height , _400height = $_400height")
            // The three background views only grow, never shrink. Example: app bar 1000 px, title
            // 200 px and getDp(40) at 120 give 1320; against a 1200 px base, all three become
            // 1320.
            if (height > _400height) {
                dataBinding.idBgImage.layoutParams.height = height
                dataBinding.ivMask.layoutParams.height = height
                dataBinding.idBgImageIv.layoutParams.height = height
                dataBinding.idBgImage.requestLayout()
            }
        }
    }

    @Subscribe
    fun onMessage(followOperateOtto: FollowOperateOtto) {
        if (isAdded && UserInfoRepository.instance().isLogin) {
            // Any non-negative succeedState reloads the detail, so follow counts and buttons
            // refresh; it needs the fragment attached and a logged-in user.
            if (followOperateOtto.succeedState >= 0) {
                viewModel.loadUserCommunityDetail()
            }
        }
    }

    override fun initEvent() {

        // Each user id change shows exactly one top layout: the user layout for the own page,
        // otherwise the right layout. A null id counts as not own.
        viewModel.observerUserId(this) { idTmp ->

            dataBinding.idTopRightUserLayout.viewVisibility(
                idTmp == null || idTmp != (UserInfoRepository.instance().userId)
            )
           dataBinding.idTopUserLayout.viewVisibility(
                idTmp != null && idTmp == (UserInfoRepository.instance().userId))

            if (idTmp != null && idTmp == (UserInfoRepository.instance().userId)) {
                // The own-page top bar starts fully transparent before handlerPostsDetailUIAndSet
                // ties it to the app bar.
                dataBinding.idTopUserLayout.alpha = 0f
                uiBusiness.handlerPostsDetailUIAndSet(dataBinding.idAppbarLayout,
                    dataBinding.idAppbarLayout,
                    dataBinding.idTopUserLayout as View)
            } else {
                uiBusiness.handlerPostsDetailUIAndSet(dataBinding.idAppbarLayout,
                    dataBinding.idAppbarLayout,
                    dataBinding.idTopRightUserLayout as View)
                // On other users' pages, the follow layout's visibility is also driven by the app
                // bar's scroll callback.
                uiBusiness.handlerPostsDetailUI(dataBinding.idAppbarLayout,
                    dataBinding.idAppbarLayout.totalScrollRange) { visible, alpha, offset ->
                  dataBinding.idTopFollowLayout.visibility = visible
                }
            }

            Log.i(TAG, "observerUserId: $idTmp")
            // Only a positive id triggers a load; null, zero or negative ids just update the
            // header layouts.
            if (idTmp != null && idTmp > 0) {
                viewModel.loadUserCommunityDetail()

            }
        }

        viewModel.observerUserPostsListIndex(this) {
            if (it != null) {
                val index = it
                val itemCount = dataBinding.idViewpage.adapter?.itemCount
                // A requested tab is selected only when it is in range. With three pages, index 3
                // or -1 is ignored.
                if (itemCount != null && index >= 0 && index < itemCount) {
                    dataBinding.idViewpage.setCurrentItem(index)
                }
            }
        }

        UserCommunityDetailBusiness.handlerRefreshViewAnim(dataBinding.idSmartRefreshLayout,
            dataBinding.idBgImage,
            dataBinding.idCoordinatorLayout as View)

        // Registered last, so bus events are handled only once the view-model observers above are
        // in place.
        registerOtto(this)
    }
}
