/*
 * Shows a rounded, translucent panel with a progress bar that follows the progress of the
 * CoverShowViewModel returned by topInstance. If no instance is returned, no observer is
 * registered. The dialog closes itself 250 ms after progress reaches 100.
 */
package com.fenroren.guidegoodsleep.ui

import android.graphics.Color
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.guidegoodsleep.databinding.DialogCoverDownloadBinding
import com.fenroren.guidegoodsleep.presenter.CoverShowViewModel
import com.gallarex.core.ExtensionCoreMethod.topInstance
import com.gallarex.core.base.fragment.DataBindingDialogFragment

class CoverLoadDialog : DataBindingDialogFragment<DialogCoverDownloadBinding>() {
    override fun initView() {
        dataBinding.idParentLayout.background = DrawableUtil.getRadiusDrawable(
            10f,
            Color.parseColor("#66B9B9B9"),
            1f
        )
        CoverShowViewModel::class.java.topInstance(this)?.observerProcess(this,{
            // The integer percent is scaled to a fraction, so 50 becomes 0.5f.
            dataBinding.idProgressAudioTimer.progress = it.div(100f)
            if (it == 100) {
                // Dismissal runs 250 ms after being posted to the view, and the state-loss variant
                // lets it run even after state has been saved.
                dataBinding.idParentLayout.postDelayed({
                    dismissAllowingStateLoss()
                }, 250)

            }
        })
    }

    override fun initEvent() {
    }
}
