/*
 * Shows a user's extra info, passed in as a parcelable argument, in a dialog with one themed
 * button. The button closes the dialog through cancelClick, since the binding's business object is
 * the dialog itself.
 */
package com.gallarex.community.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.fenroren.commonlib.ExtensionCommon.isFoldDeviceByContext
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.R
import com.gallarex.community.bean.UserExtraInfo
import com.gallarex.community.business.itf.ICancel
import com.gallarex.community.databinding.DialogOtherInfoDetailBinding
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.by.dataByArguments
import com.gallarex.core.base.fragment.DataBindingDialogFragment

class UserOtherInfoDialog: DataBindingDialogFragment<DialogOtherInfoDetailBinding>(), ICancel {

    companion object {

        /**
         * Builds the dialog, stores info under the "info" key, shows it with a fixed tag and
         * returns the instance.
         */
        fun createInstance(fragment: FragmentManager, info: UserExtraInfo) =
            UserOtherInfoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("info", info)
                }
                show(fragment, "UserOtherInfoDialog")
            }
    }

    val info by dataByArguments<UserExtraInfo>()

    override fun initView() {
        // On fold devices the width is fixed to a dimension resource instead of the layout's own
        // width.
        if (requireActivity().isFoldDeviceByContext()) {
            dataBinding.idParentLayout.layoutParams.width = resources.getDimension(R.dimen._300_dialog_width)
                .toInt()
        }
        val darkMode = ExtensionCoreMethod.isHeatDarkMode()
        dataBinding.business = this@UserOtherInfoDialog
        dataBinding.btnSure.background = DrawableUtil.getRadiusDrawable(
            ConverUtils.dp2px(8f),
            Color.parseColor(if (darkMode) "#2D9262" else "#7CE4B2"),
            1f
        )

        // When info is null the bean is never bound, so the layout keeps its defaults.
        info?.run {
            dataBinding.bean = this
        }
    }

    override fun initEvent() {

    }

    override fun cancelClick(v: View?) {
        dismissAllowingStateLoss()
    }
}
