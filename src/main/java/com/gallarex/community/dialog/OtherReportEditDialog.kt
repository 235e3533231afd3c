/*
 * Collects a free-text report reason and submits it for a user, comment or post. `createInstance`
 * stores the target kind and id in the arguments and shows the dialog. `initView` reads them,
 * styles the panels, keeps a live character counter and binds the click handler. On confirm with
 * non-empty text, the handler chooses which id parameter of `usersReport` receives `operateId`
 * based on `object_type`. On success it shows a confirmation and closes through `cancelClick`.
 * `initEvent` focuses the input and opens the keyboard on the first resume only.
 */
package com.gallarex.community.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.dreamtobe.kpswitch.util.KeyboardUtil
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
import com.gallarex.community.databinding.DialogOtherReportEditBinding
import com.gallarex.core.ExtensionCoreMethod.addObserver
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.fragment.DataBindingDialogFragment

class OtherReportEditDialog : DataBindingDialogFragment<DialogOtherReportEditBinding>() {

    /**
     * Filled at the start of `initView`. `getInt` and `getLong` return 0 for missing keys, so
     * neither value is null afterwards.
     */
    var object_type: Int? = null
    var operateId: Long? = null

    companion object {

        const val TAG = "OtherReportEditDialog"
        /**
         * Shown through `JumpByCommunitySupport.simpleToast` after a report succeeds.
         */
        const val REPORT_SIMPLE_STR = "举报已经提交"

        /**
         * Returns nothing, so callers cannot keep a reference to the dialog.
         */
        fun createInstance(activity: FragmentActivity, object_type: Int, operateId: Long) {
            val reportDialog = OtherReportEditDialog()
            val bundle = Bundle()
            bundle.putLong("operateId", operateId)
            bundle.putInt("object_type", object_type)
            reportDialog.arguments = bundle
            reportDialog.show(activity.supportFragmentManager, TAG)
        }
    }

    override fun initView() {

        val isDarkModel = isHeatDarkMode()

        // Arguments are read here rather than in `handlerArguments`. Code that uses `object_type`
        // or `operateId` must therefore run after `initView`.
        val bundle = requireArguments()
        object_type = bundle.getInt("object_type")
        operateId = bundle.getLong("operateId")

        // Tapping anywhere in the input panel raises the keyboard for the edit field.
        dataBinding.clContent.setOnClickListener {
            KeyboardUtil.showKeyboard(dataBinding.idEditContent)
        }

        dataBinding.llBg.background = DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(16f), Color.parseColor(if (isDarkModel) "#262527" else "#FFFFFF"), 1f)
        // The last argument of `getRadiusDrawable` is 0.4 in dark mode and 1 otherwise.
        dataBinding.clContent.background = DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(8f), Color.parseColor(if (isDarkModel) "#302F33" else "#F6F7FC"), if (isDarkModel) 0.4f else 1f)

        //编辑框数字监听
        dataBinding.idEditContent.addObserver {
            // This updates the counter on each change; for example, 12 characters shows "12/35".
            // The `!!` throws if the observer ever passes null.
            dataBinding.idTextNumberTv.text = "${it!!.length}/35"
        }

        dataBinding.bean = DialogTipBean(title = "其他原因", lColor = androidColorGet(if (isDarkModel) R.color.BL1_a66 else R.color.BL5_a66),
            left = "取消", right = "提交", rColor = androidColorGet(if (isDarkModel) R.color.green_dark_color else R.color.agree_color))
        dataBinding.business = object : IMoreClick {
            override fun getOnClickByIndex(v: View, index: Int) {
                val replyContent = dataBinding.idEditContent.text.toString()

                // `isNotEmpty` does not trim, so a single space passes this check. A missing
                // `object_type` or empty text shows the hint toast.
                if (index == 0 && object_type != null && replyContent.isNotEmpty()) {
                    // The kind selects the named parameter: for example, `object_type` 2 sends
                    // `operateId` as `comment_id`. The second argument is always 7.
                    val call = when (object_type) {
                        3 -> {
                            Log.i(TAG, "getOnClickByIndex: USER_REPORT_KEY object_type = $object_type , operateId = $operateId")
                            // `!!` is required because Kotlin cannot smart-cast a mutable
                            // property, even after the null check above.
                            CoHttp.api(CommunityApi::class.java).usersReport(object_type!!, 7, user_id = operateId, content = replyContent)
                        }

                        2 -> {
                            Log.i(TAG, "getOnClickByIndex: COMMENT_REPORT_KEY object_type = $object_type , operateId = $operateId")
                            CoHttp.api(CommunityApi::class.java).usersReport(object_type!!, 7, comment_id = operateId, content = replyContent)
                        }

                        1 -> {
                            Log.i(TAG, "getOnClickByIndex: POST_REPORT_TYPE object_type = $object_type , operateId = $operateId")
                            CoHttp.api(CommunityApi::class.java).usersReport(object_type!!, 7, article_id = operateId, content = replyContent)
                        }
                        else -> {
                            // An unrecognised kind leaves `call` null, so `call?.sub` sends
                            // nothing and no toast appears.
                            null
                        }
                    }

                    // A successful submit reuses `cancelClick` to close the dialog.
                    call?.sub(requireActivity() as? CoLifeCycle, failFun = {
                        toast(it?.comsg)
                    }, succFun = {
                        JumpByCommunitySupport.simpleToast(REPORT_SIMPLE_STR)
                        cancelClick(null)
                    })
                } else {
                    toast("请输入正确内容~")
                }
            }

            override fun cancelClick(v: View?) {
                // The cancel button and a successful submit both end here.
                disconnect()
            }

        }
    }

    override fun initEvent() {
        // This observer opens the keyboard once the dialog is visible.
        lifecycle.addObserver(object : DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                dataBinding.idEditContent.requestFocus()
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The 200 ms delay gives the window time to take focus. `isAdded` skips the call
                // if the fragment was removed in the meantime.
                dataBinding.idEditContent.postDelayed({
                    if(isAdded){
                        inputMethodManager.showSoftInput(dataBinding.idEditContent , InputMethodManager.SHOW_IMPLICIT)
                    }
                } ,200)
                // Removing the observer keeps the keyboard from popping up again on later resumes.
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}
