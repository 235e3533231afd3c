/*
 * Styles a comment input and a send button with light or dark colors from isDark(), binds the view
 * model to the layout and clicks the input once the styling is done.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.databinding.FragmentReplyCommentBinding
import com.gallarex.community.viewmodel.ReplyCommentViewModel
import com.gallarex.core.addObserver
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.send

@Deprecated(message = "")
class ReplyCommentFragment: ViewModelFragment<ReplyCommentViewModel, FragmentReplyCommentBinding>() {

    override fun initView() {

        // Both backgrounds are rounded drawables with a 6 dp radius converted to pixels; the last
        // argument differs by theme, 0.4 or 1 here and 0.2 or 0.3 for the send button.
        dataBinding.rlEt.background = DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(6 * 1f), Color.parseColor(if (isDark()) "#302F33" else "#F6F7FC"), if (isDark()) 0.4f else 1f)
        dataBinding.idSendCommentEt.setHintTextColor(Color.parseColor(if (isDark()) "#4DFFFFFF" else "#4D161731"))
        dataBinding.idSendCommentEt.setTextColor(Color.parseColor(if (isDark()) "#B3FFFFFF" else "#B3161731"))
        dataBinding.idSendCommentEt.send {

        }
        dataBinding.idSendTv.setTextColor(Color.parseColor(if (isDark() ) "#2D9262" else "#29AE73"))
        dataBinding.idSendTv.alpha = 0.4f
        dataBinding.idSendTv.background = DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(6 * 1f), Color.parseColor(if (isDark() ) "#2D9262" else "#7CE4B2"), if (isDark()) 0.2f else 0.3f)
        // If uiInfo or enableSend is null, no observer is added; each non-null value replaces the
        // rounded background set above with that resource.
        viewModel.uiInfo?.enableSend?.addObserver { bg ->
            bg?.let {
                dataBinding.idSendTv.setBackgroundResource(it)
            }
        }
        dataBinding.model = viewModel
        runOnUiThread {
            dataBinding.idSendCommentEt.performClick()
        }
    }

    override fun initEvent() {

    }
}
