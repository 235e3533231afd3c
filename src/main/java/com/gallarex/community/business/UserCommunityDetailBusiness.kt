/*
 * Sets up a user's community detail screen. Action codes from the view model either pick a tab
 * target or trigger a reload. Pull-to-refresh runs a supplied task and closes the header after a
 * delay. While the heart header is dragged, its progress drives the scale of an image and the
 * offset of a view. A two-tab pager of post lists is built that keeps the view model's page index
 * current. Follow and unfollow requests go through a login check, then show a toast and post a
 * FollowOperateOtto on the bus whether they succeed or fail.
 */
package com.gallarex.community.business

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.bean.otto.FollowOperateOtto
import com.fenroren.commonlib.service.UserInfoRepository
import com.google.android.material.tabs.TabLayout
import com.gallarex.community.R
import com.gallarex.community.JumpByCommunitySupport.agreeToast
import com.gallarex.community.JumpByCommunitySupport.onLoginRun
import com.gallarex.community.JumpByCommunitySupport.simpleToast
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.NotifycationBean
import com.gallarex.community.fragment.PostsListFragment
import com.gallarex.community.view.HeartMaterialHeader
import com.gallarex.community.viewmodel.itf.IUserCommunityDetailViewModel
import com.gallarex.core.ExtensionCoreMethod.api
import com.gallarex.core.ExtensionCoreMethod.buildTabAndViewpageBusiness
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.StringChooseBean
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.util.UiUtil
import com.priteza.fenroren.library.base.OttoBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UserCommunityDetailBusiness : BaseMapBusiness<IUserCommunityDetailViewModel>() {
    companion object {
        /**
         * Observes action codes on the given lifecycle and handles each one inside UiUtil.post.
         * Codes 1, 2 and 3 set a target tab id with scrolling enabled, 4 reloads the whole detail,
         * and any other code is ignored.
         */
        fun handlerActionRecycleNotify(
            lifeCycle: LifecycleOwner,
            viewModel: IUserCommunityDetailViewModel
        ) {
            viewModel.observerUpdateByAction(lifeCycle) {
                UiUtil.post {
                    when (it) {
                        1 -> {
                            // These ids are the same strings that buildMyCommunityPage assigns as
                            // id_ to its tabs.
                            viewModel.targetNotifycationBean = (
                                NotifycationBean(
                                    "USER_POSTS_TRAGET",
                                    isNeedScroll = true
                                )
                            )
                        }
                        2 -> {
                            viewModel.targetNotifycationBean = (
                                NotifycationBean(
                                    "USER_COLLECT_TRAGET",
                                    isNeedScroll = true
                                )
                            )
                        }
                        3 -> {
                            viewModel.targetNotifycationBean = (
                                NotifycationBean(
                                    "USER_LIEKS_TRAGET",
                                    isNeedScroll = true
                                )
                            )
                        }
                        4 -> {
                            viewModel.loadUserCommunityDetail()
                        }
                    }
                }
            }
        }

        /**
         * Enables refresh but not load-more, and installs a HeartMaterialHeader. Each refresh runs
         * r synchronously, then schedules finishRefresh on ensureHandler 300 ms later, so the
         * header closes even when r does not end the refresh itself.
         */
        fun handlerAllRefreshBusiness(
            smartRefreshLayout: SmartRefreshLayout,
            ensureHandler: Handler,
            r: Runnable
        ) {
            // Created once and reused, so every refresh posts the same Runnable instance.
            val runnable = Runnable {
                smartRefreshLayout.finishRefresh()
            }
            smartRefreshLayout.setEnableRefresh(true)
            smartRefreshLayout.setEnableLoadMore(false)
            smartRefreshLayout.setRefreshHeader(
                HeartMaterialHeader(
                    smartRefreshLayout.context
                )
            )
            smartRefreshLayout.setOnRefreshListener {
                r.run()
                ensureHandler.postDelayed(runnable, 300);
            }
        }

        /**
         * 粉他/取消粉他
         * @param id 目标用户
         */
        fun followUser(
            id: Long,
            lastFollow: Boolean,
            state: Int = 1,
            coLifeCycle: CoLifeCycle,
            call: ((result: Boolean) -> Unit)? = null
        ) {
            // Runs only behind the login check. State 1 takes the follow toast and any other value
            // takes the cancel toast; the Otto event's first flag is state == 1.
            onLoginRun {
                // Following oneself is refused with a toast, and no request is sent.
                if (UserInfoRepository.instance().userId == id) {
                    simpleToast("关注自己并不能涨粉哦")
                    return@onLoginRun
                }
                // On error a FollowOperateOtto is still posted, with the error status or -1 when
                // there is none, and call receives true. On success call receives false, so the
                // flag reports a failure, not the new follow state.
                api<CommunityApi>().followUser(id, state).sub(coLifeCycle, onError = {
                    simpleToast(it?.comsg)
                    OttoBus.getInstance()
                        .post(FollowOperateOtto(state == 1, lastFollow, it?.status ?: -1, id))
                    call?.invoke(true)
                }) {
                    if (state == 1) {
                        agreeToast("已关注")
                    } else {
                        agreeToast("已取消")
                    }
                    // On success the status falls back to 0, which keeps it distinct from the -1
                    // used for errors that carry no status.
                    OttoBus.getInstance()
                        .post(FollowOperateOtto(state == 1, lastFollow, it?.status ?: 0, id))
                    call?.invoke(false)
                }
            }
        }


        fun handlerRefreshViewAnim(
            mSmartRefreshLayout: SmartRefreshLayout,
            mImageView: ImageView,
            view: View
        ) {
            // After release, this animates the image scale from its current value back to 1 over
            // 300 ms with deceleration. The start value is filled in by setFloatValues at release
            // time.
            val valueAnimator =
                ValueAnimator.ofFloat().setDuration(300).apply {
                    addUpdateListener {
                        mImageView.scaleX = (it.animatedValue as Float)
                        mImageView.scaleY = (it.animatedValue as Float)
                    }
                    interpolator = android.view.animation.DecelerateInterpolator()
                }
            // Its 0f to 0f values are replaced through setValues before each start, so it moves
            // view from its current offset back to 0.
            val valueAnimator1 = ObjectAnimator.ofFloat(view, "translationY", 0f, 0f).setDuration(
                300
            )
            (mSmartRefreshLayout.refreshHeader as? HeartMaterialHeader)?.apply {
                // Because of the as? cast, no listener is added when the refresh header is not a
                // HeartMaterialHeader; handlerAllRefreshBusiness installs that type.
                setColorSchemeResources(R.color.agree_color)
                addMoveListeners(object : HeartMaterialHeader.OnMoveListener {
                    override fun onMoving(
                        isDragging: Boolean,
                        percent: Float,
                        offset: Int,
                        height: Int,
                        maxDragHeight: Int
                    ) {
                        // Dragging scales the image linearly up to 1.33 at full percent and shifts
                        // view by 0.18 × height × percent. For example, percent 0.5 with height
                        // 200 gives scale 1.165 and translationY 18.
                        if (isDragging) {
                            mImageView.scaleX = 1 + 0.33f * percent
                            mImageView.scaleY = 1 + 0.33f * percent
                            view.translationY = height * percent * 0.18f
                        } else {
                            // The isRunning checks stop later non-drag move callbacks from
                            // restarting the animations while they are still playing.
                            if (!valueAnimator.isRunning && !valueAnimator1.isRunning) {
                                valueAnimator.setFloatValues(mImageView.scaleX, 1f)
                                valueAnimator.start()
                                valueAnimator1.setValues(
                                    PropertyValuesHolder.ofFloat(
                                        "translationY",
                                        view.translationY,
                                        0f
                                    )
                                )
                                valueAnimator1.start()
                            }
                        }
                    }
                })
            }
        }

        /**
         * 构建我的社区标签页
         */
        fun buildMyCommunityPage(
            tabLayout: TabLayout,
            viewpage: ViewPager2,
            fragment: Fragment,
            vm: IUserCommunityDetailViewModel,
            isSelf: Boolean = false,
            userId: Long = UserInfoRepository.instance().userId
        ): MutableList<StringChooseBean> {
            // The string array needs at least two entries, because indexes 0 and 1 label the two
            // tabs.
            val tit = fragment.resources.getStringArray(R.array.my_communitys)
            val tits = mutableListOf<StringChooseBean>().apply {
                add(StringChooseBean().apply {
                    title = tit[0]
                    id_ = "USER_POSTS_TRAGET"
                })
                add(StringChooseBean().apply {
                    title = tit[1]
                    id_ = "USER_COLLECT_TRAGET"
                })
            }
            // Each page is a PostsListFragment keyed by its tab's id_, with padding arguments 0,
            // 0, 22, 0. The user id is written into the fragment's arguments only when they are
            // non-null.
            tits.buildTabAndViewpageBusiness(tabLayout, viewpage, fragment, {
                title!!
            }, frags = {
                val f = PostsListFragment.createInstancePadding(tits[it].id_, 0, 0, 22, 0)
                f.arguments?.putLong("arg.user.id", userId)
                f
            })
            viewpage.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps vm.pageIndex equal to the selected page, so other code can read the
                    // current tab from the view model.
                    vm.pageIndex = position
                }
            })
            // This is the same list that backs the tabs, so its order matches the page positions.
            return tits
        }
    }
}
