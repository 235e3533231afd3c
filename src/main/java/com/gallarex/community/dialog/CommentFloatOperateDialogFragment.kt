/*
 * Floating menu for one comment, placed at given x and y offsets, offering copy, an "unfriendly"
 * report and a general report. createInstance packs the comment info and coordinates into
 * arguments and shows the dialog. initView reads the info back and positions the content layout,
 * and initEvent binds this fragment as the click business, so the three handlers below receive the
 * taps. Every handler does nothing while info is null.
 */
package com.gallarex.community.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.business.itf.ICommentFloatBusiness
import com.gallarex.community.databinding.DialogCommentFloatOperateBinding
import com.gallarex.core.base.fragment.DataBindingDialogFragment
import com.gallarex.core.base.vm.EasyClientViewModel
import com.gallarex.core.getSaveStateValue
import com.priteza.fenroren.library.utils.ClipboardUtils

@Deprecated("")
class CommentFloatOperateDialogFragment : DataBindingDialogFragment<DialogCommentFloatOperateBinding>(),
    ICommentFloatBusiness {

    /**
     * Filled in initView from the "info" argument and stays null until then, which the click
     * handlers check.
     */
    private var info: ReplyOperateCommentInfo? = null

    private val easyClientViewModel: EasyClientViewModel by viewModels()
    override fun initEvent() {
        dataBinding.business = this
    }

    override fun initView() {
        info = arguments?.getParcelable<ReplyOperateCommentInfo>("info")
        (dataBinding.idContentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = getSaveStateValue("y", easyClientViewModel) ?: 0
            it.leftMargin = getSaveStateValue("x", easyClientViewModel) ?: 0
        }
    }

    override fun copyCommentClick(v: View) {
        info?.let {
            // Copying and the disconnect() call after it both sit inside the let, so neither runs
            // without info.
            ClipboardUtils.copy(context, it.replayConmnent)
            disconnect()
        }
    }

    override fun userCommentUnfriendlyClick(v: View) {
        info?.let {
            // Opened on the activity's fragment manager rather than on a child manager, so it is
            // not tied to this dialog, which is dismissed right after.
            ReportTipDialog.Companion.createInstance(
                requireActivity().supportFragmentManager,
                it.commentId!!, 2,
                8, "不友善"
            )
            dismissAllowingStateLoss()
        }
    }

    override fun reportUserCommentClick(v: View) {
        info ?: return
        // Prefer the second-level comment id when present
        val commentId = if (info!!.second_commentId == null) info!!.commentId
        else info!!.second_commentId
        // Unlike the other two handlers, this one leaves the dialog open after calling
        // showReportPosts.
        JumpByCommunitySupport.showReportPosts(
            requireActivity().supportFragmentManager,
            2, commentId, info?.postsId
        )
    }

    companion object {

        /**
         * x and y are stored as ints next to the parcelable info, and no earlier instance under
         * the same tag is removed before showing.
         */
        fun createInstance(fragmentManager: FragmentManager, info: ReplyOperateCommentInfo, x: Int, y: Int): CommentFloatOperateDialogFragment {
            return CommentFloatOperateDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("info", info)
                    putInt("x", x)
                    putInt("y", y)
                }
            }.also {
                it.show(fragmentManager, "CommentFloatOperateDialogFragment")
            }
        }
    }
}
