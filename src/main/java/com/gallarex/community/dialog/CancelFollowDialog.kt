/*
 * Shows a confirmation dialog with a single option for one user id. Choosing that option calls
 * UserCommunityDetailBusiness.followUser and closes the dialog from its callback, while the cancel
 * view just dismisses. createInstance is the entry point: it removes any dialog already under the
 * same tag, stores the id in the arguments and shows a new instance. handlerArguments copies that
 * id into userId, which the click handler reads later.
 */
package com.gallarex.community.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.R
import com.gallarex.community.bean.DialogCellBean
import com.gallarex.community.bean.DialogTipBean
import com.gallarex.community.business.UserCommunityDetailBusiness
import com.gallarex.community.business.itf.IMoreClick
import com.gallarex.community.databinding.DialogCancelFollowBinding
import com.gallarex.core.androidColorGet
import com.gallarex.core.base.fragment.DataBindingDialogFragment
import com.gallarex.core.isHeatDarkMode

class CancelFollowDialog : DataBindingDialogFragment<DialogCancelFollowBinding>() {
    override fun initEvent() {
    }

    override fun initView() {
        val darkMode = isHeatDarkMode()
        // Both the panel and the cancel view get the same 12dp rounded fill, dark or white
        // depending on isHeatDarkMode, so the two blocks match in either theme.
        dataBinding.llBg.background = DrawableUtil.getRadiusDrawable(
            ConverUtils.dp2px(12f), if (darkMode) Color.parseColor("#262527") else Color.parseColor(
                "#FFFFFF"
            ), 1f
        )
        dataBinding.idCancleTv.background = DrawableUtil.getRadiusDrawable(
            ConverUtils.dp2px(12f), if (darkMode) Color.parseColor("#262527") else Color.parseColor(
                "#FFFFFF"
            ), 1f
        )
        // The list holds exactly one cell, so index 0 in getOnClickByIndex is the only option that
        // acts; any other index does nothing.
        dataBinding.bean = DialogTipBean(
            array = mutableListOf(
                DialogCellBean(
                    color = androidColorGet(R.color.S1),
                    title = "不再关注"
                )
            )
        )
        // cColor is set on the bean after it is bound rather than in the constructor call, and it
        // also follows dark mode.
        dataBinding.bean?.cColor = androidColorGet(if (darkMode) R.color.BL1_aCC else R.color.BL5)
        dataBinding.business = object : IMoreClick {
            override fun cancelClick(v: View) {
                dismissAllowingStateLoss()
            }

            override fun getOnClickByIndex(v: View, index: Int) {
                if (index==0){
                    userId?.let {
                        // Unfollow the user, then close the dialog
                        UserCommunityDetailBusiness.followUser(
                            it, true, 0, this@CancelFollowDialog,
                        ) {
                            // Dismissal happens only inside the callback passed to followUser, not
                            // right after the call returns.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }

        }
    }

    /**
     * Starts as 0L and is replaced in handlerArguments; Bundle.getLong returns 0L when the key is
     * missing, so the value is not null once the arguments are read.
     */
    var userId: Long? = 0L

    override fun handlerArguments() {
        userId = requireArguments().getLong("arg.user.id")
    }

    companion object {
        fun createInstance(fragmentManager: FragmentManager, user: Long): CancelFollowDialog {
            // An earlier instance under the same tag is removed first, using
            // commitAllowingStateLoss so the removal does not throw after state has been saved.
            val byTag = fragmentManager.findFragmentByTag("CancelFollowDialog")
            byTag?.let {
                fragmentManager.beginTransaction().remove(byTag).commitAllowingStateLoss()
            }
            return CancelFollowDialog().apply {
                arguments = Bundle().apply {
                    putLong("arg.user.id", user)
                }
            }.also {
                it.show(fragmentManager, "CancelFollowDialog")
            }
        }

    }
}
