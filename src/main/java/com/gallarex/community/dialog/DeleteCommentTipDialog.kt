/*
 * Confirmation dialog for deleting a single comment. createInstance packs the comment id, post id
 * and target into arguments and shows the dialog, handlerArguments reads them back, and initView
 * themes the card and sets the tip text and button colors. Confirming sends the delete request. On
 * success it toasts the server message and posts a PostsOperateOtto on the OttoBus carrying the
 * same ids and target, so other listeners can react.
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
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.fragment.DataBindingDialogFragment
import com.priteza.fenroren.library.base.OttoBus

class DeleteCommentTipDialog:DataBindingDialogFragment<DialogSimpleCenterTipBinding>() {

    var commentId: Long?=null
    var postsId: Long?=null
    var target: String?=""

    override fun handlerArguments() {
        requireArguments().apply {
            // Bundle.getLong returns 0 for a missing key, so once this has run commentId and
            // postsId are never null, and an absent id becomes 0.
            commentId=this.getLong("id")
            postsId=this.getLong("postsId")
            target=this.getString("target")
        }

    }

    companion object {
        fun createInstance(
            fragmentManager: FragmentManager,
            commentId:Long,
            postsId: Long,
            target: String
        ): DeleteCommentTipDialog {
            val  dialog= DeleteCommentTipDialog()
            dialog.arguments=Bundle().apply {
                putLong("postsId",postsId)
                putString("target",target)
                putLong("id",commentId)
            }
            // Calls show() itself, so callers get back a dialog that is already being shown under
            // this tag.
            dialog.show(fragmentManager,"DeleteCommentTipDialog")
            return dialog
        }
    }

    override fun initView() {
        val isDarkMode = isHeatDarkMode()
        // Draws a rounded card whose fill follows dark mode; the same flag picks the content text
        // color on the next line.
        dataBinding.llBg.background=DrawableUtil.getRadiusDrawable(
            ConverUtils.dp2px(12.0f),
            Color.parseColor(if (isDarkMode) "#262527" else "#ffffff"),
            1f
        )
        dataBinding.tvContent.setTextColor(Color.parseColor(if (isDarkMode) "#99FFFFFF" else "#B3161731"))
        dataBinding.bean= DialogTipBean(
            content = ExtensionCoreMethod.androidStringGet(R.string.delete_comment_tip_str)
        )
        // The colors are set after the bean is assigned, with lColor taken from a color resource
        // and rColor parsed from a literal.
        dataBinding.bean?.apply {
            lColor = ExtensionCoreMethod.androidColorGet(if (isDarkMode) R.color.BL1_a66 else R.color.BL5_a66)
            rColor = Color.parseColor(if (isDarkMode) "#2D9262" else "#35CF85")
        }
    }

    override fun initEvent() {
        dataBinding.business=object : IMoreClick {
            override fun cancelClick(view: View?) {
                dismissAllowingStateLoss()
            }

            override fun getOnClickByIndex(view: View, opt: Int) {
                // Only index 0 starts the delete; any other index does nothing here and leaves the
                // dialog open.
                if(opt == 0&&commentId != null){
                    // No failFun is passed, so this handler adds no toast or event on failure, and
                    // the lifecycle argument is null if the activity is not a CoLifeCycle.
                    CoHttp.api(CommunityApi::class.java).detaleComment(commentId)
                        .sub(requireActivity() as? CoLifeCycle,succFun = {
                            it?.msg.toast()
                        OttoBus.getInstance().post(PostsOperateOtto(postsId = postsId
                            , operateType = 5,
                            target = target?:"", commentId = commentId))
                            disconnect()
                        })
                }
            }
        }
    }
}
