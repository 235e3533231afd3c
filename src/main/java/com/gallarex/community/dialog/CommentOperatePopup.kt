/*
 * Shows a focusable drop-down popup of actions on one comment: copy its text, flag it as
 * unfriendly, and either delete it or report it, depending on whether the current user wrote it.
 * The popup and its binding are built once in init. Each show() stores the comment in operateInfo,
 * relabels the third action, adds a full-size overlay to the activity's decor view and anchors the
 * popup. The actions dismiss it through disconnect(), and that dismissal fires the listener that
 * removes the overlay again.
 */
package com.gallarex.community.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.base.IHolderCoLifeCycle
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.kt.ext.layoutInflater
import com.fenroren.kt.ext.toast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.business.itf.ICommentFloatBusiness
import com.gallarex.community.databinding.DialogCommentFloatOperateBinding
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.ExtensionCoreMethod.toJson
import com.gallarex.core.itf.IDisconnect
import com.gallarex.core.itf.holder.IHolderContext
import com.gallarex.core.itf.holder.IHolderFragmentManager
import com.gallarex.core.util.viewVisibility
import com.priteza.fenroren.library.utils.ClipboardUtils

/**
 * The constructor is private, so callers go through instance(), which demands a non-null
 * coLifeCycle even though the property itself is nullable.
 */
class CommentOperatePopup private constructor(
    private val holderContext: IHolderContext, var holderCoLifeCycle: IHolderCoLifeCycle?
    , var target: String? = ""
) : ICommentFloatBusiness, IDisconnect {

    private val popup: PopupWindow
    lateinit var dataBinding: DialogCommentFloatOperateBinding
    /**
     * This is the comment the popup is acting on, set by show(). Each click handler does nothing
     * with a null value, apart from the login redirect in the two report paths.
     */
    var operateInfo: ReplyOperateCommentInfo? = null

    init {
        this.popup =
            PopupWindow(createView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Focusable, so the popup receives key input such as back, which dismisses it.
        popup.isFocusable = true
        // Every dismissal lands here, whether it comes from disconnect() or from the user, so the
        // overlay added in show() goes away with the popup.
        popup.setOnDismissListener {
            addView(false)
            bgAlpha(1.0f)
        }
    }

    protected fun createView(): View {
        // Runs during init, so holderContext.holderContext must already be non-null when the popup
        // is constructed, or the !! throws.
        dataBinding = DialogCommentFloatOperateBinding.inflate(holderContext.holderContext!!.layoutInflater, null, false)
        onDataBindingCreate(dataBinding!!)
        return dataBinding!!.root
    }


    // Adds or removes a dimming overlay on the activity's decor view
    private fun addView(isAdd: Boolean) {
        val context = holderContext.holderContext
        if (context is Activity) {
            context.window?.decorView?.apply {
                if (isAdd) {
                    // The fixed id lets later calls find this same view, so repeated show() calls
                    // add at most one overlay and the dismiss path can remove it.
                    var childView = findViewById<View>(0x9881)
                    if (childView == null) {
                        childView = View(context)
                        childView.id = 0x9881
                        // MATCH_PARENT in both directions, so the overlay covers the whole decor view.
                        childView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        childView.background = ColorDrawable(Color.parseColor("#88000000"))

                        (this as ViewGroup).addView(childView)
                    }
                } else {
                    val view = findViewById<View>(0x9881)
                    if (view != null) {
                        (this as ViewGroup).removeView(view)
                    }
                }
            }
        }
    }

    private fun bgAlpha(alpha: Float) {
    }


    protected fun onDataBindingCreate(dataBinding: DialogCommentFloatOperateBinding) {
        // Binds this object as the layout's business variable, which is how the layout reaches the
        // ICommentFloatBusiness methods below.
        dataBinding!!.business = this
    }


    fun show(info: ReplyOperateCommentInfo, x: Int, y: Int, contentView: View) {
        Log.i(TAG, "show: ${info.toJson()}")
        this.operateInfo = info
        // Must run after operateInfo is assigned, because it reads the author id from it to choose
        // which actions to offer.
        checkInfo()
        addView(true)
        // x and y are offsets from the anchor's bottom-left corner, as showAsDropDown defines
        // them.
        popup.showAsDropDown(contentView, x, y)
        bgAlpha(0.5f)
    }

    private fun checkInfo() {
        if (!this::dataBinding.isInitialized) {
            return
        }
        // If operateInfo or its author is null, the left side is null, so the comment counts as
        // own only when userId is null too.
        val isOwn = operateInfo?.authorInfo?.id == UserInfoRepository.instance().userId
        val isHeatDarkMode = isHeatDarkMode()
        dataBinding!!.idUnfriendIv.viewVisibility(!isOwn)
        dataBinding!!.idUnfriendTv.viewVisibility(!isOwn)

        // Example: in heat dark mode, someone else's comment gets ic_report_somethings_dark_1 with
        // the report label, while your own gets ic_delete_dark_1 with the delete label, and the
        // unfriendly icon and text are hidden.
        var resId: Int = if (isHeatDarkMode) {
            if (isOwn) {
                 R.mipmap.ic_delete_dark_1
            } else {
                 R.mipmap.ic_report_somethings_dark_1
            }
        } else {
            if (isOwn) {
                R.mipmap.ic_delete_day_1
            } else {
                R.mipmap.ic_report_somethings_day_1
            }
        }
        dataBinding!!.idThreeIv.setImageResource(resId)
        if (isOwn) {
            dataBinding!!.idThreeTv.setText(R.string.str_delete)
        } else {
            dataBinding!!.idThreeTv.setText(R.string.report_some_things_str)
        }
    }

    override fun copyCommentClick(view: View) {
        if (operateInfo != null) {
            JumpByCommunitySupport.simpleToast("已复制到剪切板")
            Log.i(TAG, "copyCommentClick: ${operateInfo!!.replayConmnent}")
            // A null comment text copies an empty string instead of failing.
            ClipboardUtils.copy(view?.context, operateInfo!!.replayConmnent ?: "")
            disconnect()
        }
    }

    /**
     * Returns whether the popup was showing, so a caller can tell if this call closed it;
     * dismissing fires the listener set in init.
     */
    override fun disconnect(): Boolean {
        val isShowing = popup.isShowing
        if (isShowing) {
            popup.dismiss()
        }
        return isShowing
    }

    override fun userCommentUnfriendlyClick(view: View) {
        // A logged-out user is routed to quick login; nothing is sent and the popup stays open.
        if (!UserInfoRepository.instance().isLogin) {
            ARouter.getInstance().build("/activity/QuickLoginActivity").navigation()
            return
        }
        var fragmentActivity = holderContext.holderContext as FragmentActivity
        operateInfo?.also {
            // Both callbacks dismiss the popup, so it stays up only while the request is pending;
            // inside failFun, it refers to the failure value, not the comment.
            CoHttp.api(CommunityApi::class.java).usersReport(
                2,8
                ,null,it.commentId,null,null
            ).sub(holderCoLifeCycle?.holderCoLifeCycle,failFun = {
                it?.comsg.toast()
                disconnect()
            },succFun={
                JumpByCommunitySupport.simpleToast("已举报该评论不友善")
                disconnect()
            })
        }
    }

    override fun reportUserCommentClick(view: View) {
        if (!UserInfoRepository.instance().isLogin) {
            ARouter.getInstance().build("/activity/QuickLoginActivity").navigation()
            return
        }
        operateInfo?.also {
            val isOwn = it.authorInfo?.id == UserInfoRepository.instance().userId

            if (isOwn) {
                Log.i(TAG, "reportUserCommentClick: delete ${operateInfo?.authorInfo?.toJson()}")
                if (holderContext is IHolderFragmentManager) {
                    // Here the popup is dismissed before the delete dialog opens; without a
                    // fragment manager nothing happens and the popup stays open.
                    disconnect()
                    // commentId must be non-null or the !! throws; a missing postsId is sent as
                    // 0L.
                    JumpByCommunitySupport.showDeleteCommentTipDialog(holderContext.holderFragmentManager,operateInfo!!.commentId!!,operateInfo?.postsId?:0L,target)
                }
                return
            }

            val commentId = operateInfo!!.commentId
            val parentPosId = operateInfo!!.postsId
            // In this branch the report dialog is opened first and the popup is dismissed
            // afterwards.
            if(holderContext is IHolderFragmentManager) {
                JumpByCommunitySupport.showReportPosts(holderContext.holderFragmentManager,2,commentId,parentPosId)
                disconnect()
            }
        }
    }

    companion object {
        const val TAG = "CommentOperatePopup"
        /**
         * Each call creates a new instance with its own PopupWindow and binding.
         */
        fun instance(
            context: IHolderContext,
            coLifeCycle: IHolderCoLifeCycle,
            target: String? = null
        ): CommentOperatePopup {
            return CommentOperatePopup(context, coLifeCycle, target)
        }
    }
}
