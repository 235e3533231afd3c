/*
 * Shows a user's fans as a list and binds each row's avatar, name, intro, divider and a
 * follow-state button. The button has four forms: two use is_mutual when isUserSelf() is true, and
 * two use is_follower otherwise. Pressing it can open a confirmation dialog before a cancel call,
 * or call followOrNot right away. When a request succeeds, the row's Follower flag is flipped in
 * place and recyclerViewAdapter is refreshed, so the row rebinds into the opposite form. Failed
 * requests change nothing, because every requestError body is empty.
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
import com.gallarex.community.R
import com.gallarex.community.JumpByCommunitySupport.startUserCommunityDetailActivity
import com.gallarex.community.bean.Follower
import com.gallarex.community.business.itf.OnRequestResultListener
import com.gallarex.community.databinding.ItemFollowOrFansBinding
import com.gallarex.community.dialog.CancelFollowUserDialog
import com.gallarex.core.adapter
import com.gallarex.core.base.adapter.TypeSupportAdaper
import com.gallarex.core.itf.page.ISource

class FansFragment : BaseCommunityFollowFragment() {

    /**
     * Returns 4 when isUserSelf() is true and 2 otherwise, so the same fragment asks for a
     * different request type for its own list and for another user's list.
     */
    override fun getRequestType(): Int =if (isUserSelf()) 4 else 2

    /**
     * Text shown when the list is empty; it tells the user they have no fans yet.
     */
    override fun getEmptyTipText(): String = "你还没有粉丝哦"

    /**
     * The first lambda passed to adapter ignores both of its arguments, so all per-row work
     * happens in the second one.
     */
    override fun getAdapter(source: ISource<Follower>): TypeSupportAdaper<Follower> {
        return adapter(source,ItemFollowOrFansBinding::class.java ,{
            _, _ ->
        }, {
                // Runs for every bound row; position is not used. The avatar is loaded only while
                // context is non-null, and falls back to the placeholder until Glide delivers.
                dataBinding, follower, position ->
            context?.also { context ->
                Glide.with(context)
                    .load(follower.avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .transform(CircleCrop())
                    .into(dataBinding.ivAvatar)
            }
            // The avatar and the title share the same guard: a follower whose id is 0 or negative
            // opens no detail page when tapped.
            dataBinding.ivAvatar.setOnClickListener {
                if (follower.id>0) {
                    startUserCommunityDetailActivity(context,follower.id)
                }
            }
            dataBinding.tvTitle.setOnClickListener {
                if (follower.id>0) {
                    startUserCommunityDetailActivity(context,follower.id)
                }
            }
            dataBinding.tvTitle.text=follower.name
            dataBinding.tvSubtitle.text=follower.intro
            // The divider's color and alpha both switch on isDark(), so a theme change takes
            // effect the next time the row is bound.
            dataBinding.vLine.setBackgroundColor(Color.parseColor(if (isDark()) "#514F5F" else "#CBD1E1"))
            dataBinding.vLine.setAlpha(if (isDark()) 0.1f else 0.16f)
            if (isUserSelf()){
                // This is the current user's own list, and the fans here are already followed
                // back, so the button only offers cancelling, through a confirmation dialog.
                if (follower.is_mutual){
                    dataBinding.tvState.text="互相关注"
                    dataBinding.tvState.setOnClickListener {
                        var cancelFollowUserDialog=CancelFollowUserDialog()
                        cancelFollowUserDialog.setOnSureOrCancelListener(object : CoBaseDialog.OnSureOrCancelListener {
                            override fun onSure() {
                                // This path passes 0 to followOrNot, while both follow paths pass
                                // 1.
                                followOrNot(follower.id,0,object : OnRequestResultListener{
                                    override fun requestSuccess() {
                                        // Clearing is_mutual and then refreshing makes this row
                                        // rebind into the follow-back form. This is the only
                                        // success path that shows a toast.
                                        follower.is_mutual = false
                                        recyclerViewAdapter?.refresh()
                                        ToastManager.show(TopTextToast("已取消关注"))
                                    }

                                    // On failure the flag and the button stay as they were, and
                                    // the user sees no message.
                                    override fun requestError() {

                                    }

                                })
                            }

                            override fun onCancel() {

                            }

                        })
                        // A new dialog is created on every tap and shown under the same tag on
                        // holderFragmentManager.
                        var tag="cancel.follow"
                        cancelFollowUserDialog.show(holderFragmentManager,tag)
                    }
                    dataBinding.tvState.setTextColor(Color.parseColor(if (isDark()) "#4DFFFFFF" else "#CECED7"))
                    dataBinding.tvState.background=DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(5f),Color.parseColor(if (isDark()) "#242227" else "#CBD1E1"),if (isDark()) 0.6f else 0.1f)
                }else{
                    // The follow-back action checks is_deleted first, so a deleted account gets a
                    // toast and no request is sent.
                    dataBinding.tvState.text="回粉"
                    dataBinding.tvState.setOnClickListener {
                        if (follower.is_deleted){
                            ToastManager.show(TopTextToast("用户已注销，无法回粉"))
                        }else{
                            followOrNot(follower.id,1,object : OnRequestResultListener{
                                override fun requestSuccess() {
                                    // Setting is_mutual and refreshing switches this row to the
                                    // cancel form without reloading the list.
                                    follower.is_mutual = true
                                    recyclerViewAdapter?.refresh()
                                }

                                override fun requestError() {

                                }

                            })
                        }
                    }
                    dataBinding.tvState.setTextColor(Color.parseColor(if (isDark()) "#2D9262" else "#29AE73"))
                    dataBinding.tvState.background=DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(5f),Color.parseColor(if (isDark()) "#2D9262" else "#7CE4B2"),if (isDark()) 0.14f else 0.3f)
                }
            }else{
                // This is another user's list, so the button state comes from is_follower. A
                // successful follow sets it to true and a confirmed cancel sets it to false.
                if (follower.is_follower){
                    dataBinding.tvState.text="已关注"
                    dataBinding.tvState.setOnClickListener {
                        var cancelFollowUserDialog=CancelFollowUserDialog()
                        cancelFollowUserDialog.setOnSureOrCancelListener(object : CoBaseDialog.OnSureOrCancelListener {
                            override fun onSure() {
                                followOrNot(follower.id,0,object : OnRequestResultListener{
                                    override fun requestSuccess() {
                                        // Unlike the own-list cancel path, success here refreshes
                                        // the row but shows no toast.
                                        follower.is_follower = false
                                        recyclerViewAdapter?.refresh()
                                    }

                                    override fun requestError() {

                                    }

                                })
                            }

                            override fun onCancel() {

                            }

                        })
                        var tag="cancel.follow"
                        cancelFollowUserDialog.show(holderFragmentManager,tag)

                    }
                    dataBinding.tvState.setTextColor(Color.parseColor(if (isDark()) "#4DFFFFFF" else "#CECED7"))
                    dataBinding.tvState.background=DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(5f),Color.parseColor(if (isDark()) "#242227" else "#CBD1E1"),if (isDark()) 0.6f else 0.1f)
                }else{
                    dataBinding.tvState.text="关注"
                    dataBinding.tvState.setOnClickListener {
                        if (follower.is_deleted){
                            ToastManager.show(TopTextToast("用户已注销，无法关注"))
                        }else{
                            // Only this branch compares the fan's id with the logged-in userId,
                            // and it shows a centered toast instead of requesting when they match.
                            if (follower.id==UserInfoRepository.instance().userId){
                                ToastManager.show(CenterTextToast("不能关注自己！"))
                            }else{
                                followOrNot(follower.id,1,object : OnRequestResultListener{
                                    override fun requestSuccess() {
                                        follower.is_follower = true
                                        recyclerViewAdapter?.refresh()
                                    }

                                    override fun requestError() {

                                    }

                                })
                            }
                        }
                    }
                    dataBinding.tvState.setTextColor(Color.parseColor(if (isDark()) "#2D9262" else "#29AE73"))
                    dataBinding.tvState.background=DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(5f),Color.parseColor(if (isDark()) "#2D9262" else "#7CE4B2"),if (isDark()) 0.14f else 0.3f)
                }
            }
        })
    }

    /**
     * Left empty: every listener in this fragment is attached per row during binding.
     */
    override fun initEvent() {

    }

}
