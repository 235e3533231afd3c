/*
 * Sends a reply comment. The reply data sits in replayCommentInfo, which is set by the factory or
 * the secondary constructor. A send click passes it, with iAgent and this instance as the
 * ISendCommentSucceed callback, to CommentBusiness.sendCommentNow.
 */
package com.gallarex.community.business

import android.view.View
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.business.itf.IReplayCommentBusiness
import com.gallarex.community.business.itf.ISendCommentSucceed
import com.gallarex.community.viewmodel.itf.IReplayCommentViewModel
import com.gallarex.core.ExtensionCoreMethod.doubleLimiterRun
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.itf.INeed
import com.gallarex.core.itf.IViewInstance
import com.gallarex.core.util.InjectionHelp

class ReplayCommentBusinessImpl() :
    BaseMapBusiness<IReplayCommentViewModel>(),
    IReplayCommentBusiness,
    ISendCommentSucceed {

    companion object {
        /**
         * The view model must also be an IViewInstance or the cast throws. A null from injection
         * fails at the !! checks rather than being returned.
         */
        fun createInstance(
            viewModel: IReplayCommentViewModel,
            replayCommentInfo: ReplyOperateCommentInfo
        ): ReplayCommentBusinessImpl {
            return InjectionHelp.injectBusiness(
                ReplayCommentBusinessImpl::class.java,
                viewModel as IViewInstance
            ).apply {
                this!!.replayCommentInfo = replayCommentInfo
            }!!
        }

    }

    var replayCommentInfo: ReplyOperateCommentInfo? = null

    constructor(replayCommentInfo: ReplyOperateCommentInfo) : this() {
        this.replayCommentInfo = replayCommentInfo
    }

    /**
     * The send is wrapped in doubleLimiterRun under key 123 with 1500; a null v passes a null
     * context.
     */
    override fun sendReplayCommentClick(v: View?) {

        (this@ReplayCommentBusinessImpl as INeed).doubleLimiterRun("123", 1500) {
            CommentBusiness.sendCommentNow(replayCommentInfo, iAgent, this, v?.context)
        }

    }

    override fun onError(error: Exception?) {}
}
