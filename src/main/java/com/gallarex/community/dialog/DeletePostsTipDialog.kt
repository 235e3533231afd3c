/*
 * Confirms and performs deletion of a post in a small centered dialog. `createInstance` packs the
 * post and user ids into the fragment arguments and shows the dialog at once. `handlerArguments`
 * reads them back, and `initView` colours the background, text and buttons for dark or light mode.
 * The click handler bound in `initEvent` sends the delete request on confirm. On success it closes
 * the dialog and posts a `PostsOperateOtto` event on `OttoBus` carrying both ids, so other screens
 * can refresh.
 */
package com.gallarex.community.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.kt.ext.toast
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.DialogTipBean
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.business.itf.IMoreClick
import com.gallarex.community.databinding.DialogSimpleCenterTipBinding
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.androidStringGet
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.fragment.DataBindingDialogFragment
import com.priteza.fenroren.library.base.OttoBus

class DeletePostsTipDialog : DataBindingDialogFragment<DialogSimpleCenterTipBinding>() {

    /**
     * Both ids stay null until `handlerArguments` runs. While `postsId` is null the confirm click
     * does nothing.
     */
    var postsId: Long? = null
    var userId : Long? = null

    companion object {
        /**
         * The bundle keys must match the ones read in `handlerArguments`. The dialog is already
         * showing when the instance is returned.
         */
        fun createInstance(fragmentManager: FragmentManager, postsId: Long, userId: Long): DeletePostsTipDialog {
            val deletePostsTipDialog = DeletePostsTipDialog()
            val bundle = Bundle()
            bundle.putLong("id", postsId)
            bundle.putLong("arg.user.id", userId)
            deletePostsTipDialog.arguments = bundle
            deletePostsTipDialog.show(fragmentManager ,"DeletePostsTipDialog")
            return deletePostsTipDialog
        }
    }

    override fun handlerArguments() {
        val bundle = requireArguments()
        // `Bundle.getLong` returns 0 for a missing key, so after this both ids are non-null even
        // without arguments.
        postsId = bundle.getLong("id")
        userId = bundle.getLong("arg.user.id")
    }

    override fun initView() {

        val dark_mode = isHeatDarkMode()
        // The background is a 12dp rounded shape whose fill follows dark mode.
        dataBinding.llBg.background = DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(12f),  Color.parseColor(if(dark_mode) "#262527" else "#ffffff"), 1f)

        dataBinding.tvContent.setTextColor(Color.parseColor(if(dark_mode) "#99FFFFFF" else "#B3161731"))

        // The layout reads its text and button colours from this bean through data binding.
        dataBinding.bean = DialogTipBean(content = androidStringGet(R.string.delete_posts_tip_str)).apply {
            this.lColor = androidColorGet(if(dark_mode) R.color.BL1_a66 else R.color.BL5_a66)
            this.rColor = Color.parseColor(if(dark_mode) "#2D9262" else "#35CF85")
        }
    }

    override fun initEvent() {

        dataBinding.business = object : IMoreClick{

            // Only index 0 (confirm) triggers work here.
            override fun getOnClickByIndex(v: View, index: Int) {
                if(index == 0){
                    postsId?.let {
                        // `as?` passes null to `sub` when the host activity is not a
                        // `CoLifeCycle`. On success, the dialog is dismissed before the refresh
                        // event is posted.
                        CoHttp.api(CommunityApi::class.java)
                                .detalePosts(it)
                                .sub(requireActivity() as? CoLifeCycle, failFun = {
                                    toast(it?.comsg)
                                }, succFun = {
                                    toast(it?.msg)
                                    cancelClick(v)

                                    //发一个消息，告知刷新
                                    OttoBus.getInstance().post(PostsOperateOtto(postsId, userId, 6, ""))
                                })
                    }
                }
            }

            // `dismissAllowingStateLoss` lets the dialog close even after the host's state has
            // been saved, as can happen when a network callback arrives late.
            override fun cancelClick(v: View?) {
                dismissAllowingStateLoss()
            }
        }
    }

}
