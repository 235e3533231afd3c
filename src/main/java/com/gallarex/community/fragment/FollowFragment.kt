/*
 * Builds the rows for a list of followed users, binding each Follower to an item layout and wiring
 * follow and unfollow actions. The request type depends on whether the list belongs to the viewer.
 * The state button's text, click action and colors come from is_follower and is_mutual.
 * Unfollowing asks for confirmation and then calls followOrNot with 0, while following calls
 * followOrNot with 1 at once. On success the bean's is_follower flag is flipped in place and the
 * adapter is refreshed, so the row is bound again in its new state.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.fenroren.commonlib.base.CoBaseDialog
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast
import com.fenroren.commonlib.utils.toast.imp.TopTextToast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.bean.Follower
import com.gallarex.community.business.itf.OnRequestResultListener
import com.gallarex.community.databinding.ItemFollowOrFansBinding
import com.gallarex.community.dialog.CancelFollowUserDialog
import com.gallarex.core.adapter
import com.gallarex.core.base.adapter.TypeSupportAdaper
import com.gallarex.core.itf.page.ISource

/**
 * 关注的人
 */
class FollowFragment : BaseCommunityFollowFragment() {

    /**
     * Returns 3 when isUserSelf() is true, otherwise 1; the base fragment calls this override to
     * choose the request.
     */
    override fun getRequestType(): Int {
        return if (isUserSelf()) {
            3
        } else {
            1
        }
    }


    override fun getAdapter(source: ISource<Follower>): TypeSupportAdaper<Follower> {
        // The second lambda runs on each bind, so every listener and color below is set again for
        // whichever Follower the recycled view now shows.
        return source.adapter(ItemFollowOrFansBinding::class.java, { holder, position ->

        }, { vBinding, bean, position ->

            context?.let {
                // The image loads only while the fragment has a context, showing the placeholder
                // until the avatar arrives and cropping it to a circle.
                Glide.with(it).load(bean.avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .transform(CircleCrop()).into(vBinding.ivAvatar)
            }

            vBinding.ivAvatar.setOnClickListener {
                // A deleted account shows a toast instead of opening its page, and an id of zero
                // or less does nothing.
                if (bean.is_deleted) {
                    ToastManager.show(TopTextToast("用户已注销，无法查看动态"))
                } else if (bean.id > 0) {
                    JumpByCommunitySupport.startUserCommunityDetailActivity(
                        context, bean.id
                    )
                }
            }

            // Repeats the avatar rule so that tapping the name behaves the same way.
            vBinding.tvTitle.setOnClickListener {
                if (bean.is_deleted) {
                    ToastManager.show(TopTextToast("用户已注销，无法查看动态"))
                } else if (bean.id > 0) {
                    JumpByCommunitySupport.startUserCommunityDetailActivity(
                        context, bean.id
                    )
                }
            }

            vBinding.tvTitle.text = bean.name
            vBinding.tvSubtitle.text = bean.intro

            //分割线颜色
            vBinding.vLine.setBackgroundColor(Color.parseColor(if (isDark()) "#514F5F" else "#CBD1E1"))
            // The divider's alpha follows the theme: 0.1 when dark, 0.16 when light.
            vBinding.vLine.alpha = if (isDark()) .1f else .16f;

            // Both branches set the click listener on tvState, so a recycled view never keeps the
            // previous bean's action.
            if (bean.is_follower) {
                //已关注

                if (bean.is_mutual) {
                    vBinding.tvState.text = "互相关注"
                } else {
                    vBinding.tvState.text = "已关注"
                }

                vBinding.tvState.setOnClickListener {
                    val dialog = CancelFollowUserDialog()
                    dialog.setOnSureOrCancelListener(object : CoBaseDialog.OnSureOrCancelListener {
                        override fun onSure() {
                            // The 0 argument asks for the unfollow, and it is sent only after the
                            // dialog's onSure.
                            followOrNot(bean.id, 0, object : OnRequestResultListener {
                                override fun requestSuccess() {
                                    // The bean is changed in place, and refresh() binds this row
                                    // again through the else branch, which shows the follow
                                    // button. requestError leaves the flag and the row as they
                                    // were.
                                    bean.is_follower = false;
                                    recyclerViewAdapter?.refresh()
                                    ToastManager.show(TopTextToast("已取消关注"));
                                }

                                override fun requestError() {
                                }
                            })
                        }

                        override fun onCancel() {
                        }
                    })
                    dialog.show(holderFragmentManager, "cancel.follow")
                }

                //已关注
                vBinding.tvState.setTextColor(
                    Color.parseColor(if (isDark()) "#4DFFFFFF" else "#CECED7")
                )

                // The 5dp radius is converted to pixels, and the last argument changes with the
                // theme.
                vBinding.tvState.background = DrawableUtil.getRadiusDrawable(
                    ConverUtils.dp2px(5f),
                    Color.parseColor(if (isDark()) "#242227" else "#CBD1E1"),
                    if (isDark()) .6f else .1f
                );


            } else {
                //未关注

                if (bean.is_mutual) {
                    vBinding.tvState.text = "回粉"
                } else {
                    vBinding.tvState.text = "关注"
                }

                vBinding.tvState.setOnClickListener {
                    // The checks run in order: deleted, then self, then follow. For example, a
                    // bean whose id equals the current userId gets a toast and no request is sent.
                    if (bean.is_deleted) {
                        ToastManager.show(TopTextToast("用户已注销，无法${if (bean.is_mutual) "回粉" else "关注"}"))
                    } else if (bean.id == UserInfoRepository.instance().userId) {
                        ToastManager.show(CenterTextToast("关注自己并不能涨粉哦"))
                    } else {
                        //未关注
                        followOrNot(bean.id, 1, object : OnRequestResultListener {
                            override fun requestSuccess() {
                                // Unlike unfollowing, a successful follow shows no toast; only the
                                // row changes after the refresh.
                                bean.is_follower = true;
                                recyclerViewAdapter?.refresh()
                            }

                            override fun requestError() {
                            }
                        })
                    }

                }

                //未关注
                vBinding.tvState.setTextColor(
                    Color.parseColor(if (isDark()) "#2D9262" else "#29AE73")
                )

                vBinding.tvState.background = DrawableUtil.getRadiusDrawable(
                    ConverUtils.dp2px(5f),
                    Color.parseColor(if (isDark()) "#2D9262" else "#7CE4B2"),
                    if (isDark()) .14f else .3f
                );
            }


        })
    }

    override fun initEvent() {

    }

    /**
     * Text shown when the followed list is empty.
     */
    override fun getEmptyTipText(): String {
        return "你还没有关注哦"
    }
}
