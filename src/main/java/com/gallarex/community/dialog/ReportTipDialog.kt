/*
 * Shows a centered confirmation dialog that asks the user whether to report a post, comment or
 * user for a given behaviour, and sends the report if they confirm. createInstance packs the
 * values into the fragment arguments and shows the dialog at once, and handlerArguments copies
 * them back into the fields. initView uses those fields to build the themed prompt text, so the
 * arguments must already be read when it runs. initEvent wires the buttons: confirm calls
 * usersReport through CoHttp, and on success the dialog closes and a toast appears.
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
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.DialogTipBean
import com.gallarex.community.business.itf.IMoreClick
import com.gallarex.community.databinding.DialogSimpleCenterTipBinding
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.fragment.DataBindingDialogFragment

class ReportTipDialog : DataBindingDialogFragment<DialogSimpleCenterTipBinding>() {
    /**
     * Null until handlerArguments runs; Bundle.getLong and getInt return 0 for a missing key, so
     * afterwards these hold 0 rather than null.
     */
    var operateId: Long? = null
    var object_type: Int? = null
    var text: String? = null

    var content_type: Int = 0
    companion object {
        /**
         *
         * @param fragmentManager FragmentManager
         * @param operateId Long
         * @param object_type Int 1:帖子 2:评论 3:用户
         * @param content_type Int
         * @param text String
         * @return ReportTipDialog
         */
        fun createInstance(
            fragmentManager: FragmentManager,
            operateId: Long,
            object_type: Int,
            content_type: Int,
            text: String
        ): ReportTipDialog {
            val dialog = ReportTipDialog()
            val bundle = Bundle()
            bundle.putLong("operateId", operateId)
            bundle.putInt("object_type", object_type)
            bundle.putInt("content_type", content_type)
            bundle.putString("text", text)
            dialog.arguments = bundle
            // Arguments are attached before show so handlerArguments can read them when the
            // fragment is created; the caller gets back a dialog that is already being shown.
            dialog.show(fragmentManager, "DeletePostsTipDialog")
            return dialog
        }
    }

    override fun handlerArguments() {
        val bundle = requireArguments()
        operateId = bundle.getLong("operateId")
        object_type = bundle.getInt("object_type")
        content_type = bundle.getInt("content_type")
        text = bundle.getString("text")
    }

    override fun initView() {
        val darkMode = ExtensionCoreMethod.isHeatDarkMode()
        //bg
        dataBinding.llBg.background=DrawableUtil.getRadiusDrawable(
            ConverUtils.dp2px(12f),
            Color.parseColor(if (darkMode) "#262527" else "#ffffff"),
            1f
        )
        dataBinding.tvContent.setTextColor(Color.parseColor(
            if (darkMode) "#99FFFFFF" else "#B3161731"
        ))

        dataBinding.bean = DialogTipBean(
            content = "确定以" + (text ?: "") + "行为举报该" + getTypeText() + "?"
        )

        dataBinding.bean?.apply {
            this.lColor = ExtensionCoreMethod.androidColorGet(
                if (darkMode) R.color.BL1_a66 else R.color.BL5_a66
            )
            this.rColor = Color.parseColor(if (darkMode) "#2D9262" else "#35CF85")
        }
    }

    /**
     * Maps object types 1, 2 and 3 to post, comment and user; any other value, including the 0
     * default, gives an empty word in the prompt.
     */
    private fun getTypeText(): String = when {
        object_type != null && object_type == 3 -> "用户"
        object_type != null && object_type == 2 -> "评论"
        object_type != null && object_type == 1 -> "帖子"
        else -> ""
    }


    override fun initEvent() {
        dataBinding.business = object : IMoreClick {
            override fun getOnClickByIndex(v: View, index: Int) {
                // Index 0 is the confirm action; any other index does nothing here.
                if (index == 0) {
                    if (operateId != null) {
                        // the reported id goes into the slot matching the object type
                        val call = when {
                            // The id goes in the third parameter for posts, the fourth for
                            // comments and the sixth for users, with null in the positions before
                            // it.
                            object_type?.let { it == 1 } == true -> CoHttp.api(CommunityApi::class.java).usersReport(
                                object_type!!, content_type, operateId
                            )
                            object_type?.let { it == 2 } == true -> CoHttp.api(CommunityApi::class.java).usersReport(
                                object_type!!, content_type, null, operateId
                            )
                            object_type?.let { it == 3 } == true -> CoHttp.api(CommunityApi::class.java).usersReport(
                                object_type!!, content_type, null, null, null, operateId
                            )
                            else -> null
                        }
                        // The call is null for an unknown object type, so no request is sent and
                        // the dialog stays open.
                        call?.apply {
                            // The cast throws ClassCastException if the host activity does not
                            // implement CoLifeCycle; on failure the server message is toasted and
                            // the dialog stays open for another try.
                            sub(
                                requireActivity() as CoLifeCycle,
                                failFun = {
                                    toast(it?.comsg)
                                },
                            ) {
                                // Allowing state loss lets the dialog close even if the response
                                // arrives after the activity has saved its state.
                                dismissAllowingStateLoss()
                                JumpByCommunitySupport.simpleToast("举报已经提交")
                            }
                        }
                    }
                }
            }

            override fun cancelClick(v: View) {
                // Cancelling closes the dialog without sending any request.
                dismissAllowingStateLoss()
            }
        }

    }
}
