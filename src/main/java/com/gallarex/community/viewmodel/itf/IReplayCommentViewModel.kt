/*
 * Carries reply-comment state in localSavedStateHandle via ExtensionCoreMethod. successComment has
 * its own key and observer; replayCommentInfo reuses IPostsItemViewModel.REPLAY_READY_SHOW_KEY_L,
 * so on a shared local handle it is the same entry as replyReadyShow.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IColifecyleViewModel
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

interface IReplayCommentViewModel : IColifecyleViewModel, IHolderAnySaveStateHandler,IAgent {
    /**
     * 发送评论成功的回调信息
     */
    var successComment: ReplyOperateCommentInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(SEND_COMMENT_SUCCESS_KEY_L, localSavedStateHandle)
        set(info) {
            ExtensionCoreMethod.saveStateChange(SEND_COMMENT_SUCCESS_KEY_L, localSavedStateHandle, info)
        }

    fun observerSuccessComment(lifecycleOwner: LifecycleOwner,observer: Observer<ReplyOperateCommentInfo?>){
        ExtensionCoreMethod.liveSaveStateObserver(SEND_COMMENT_SUCCESS_KEY_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    /**
     *  Comment
     */
    var replayCommentInfo: ReplyOperateCommentInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(IPostsItemViewModel.REPLAY_READY_SHOW_KEY_L, localSavedStateHandle)
        set(followInfo) {
            ExtensionCoreMethod.saveStateChange(IPostsItemViewModel.REPLAY_READY_SHOW_KEY_L, localSavedStateHandle, followInfo)
        }

    companion object {
        const val SEND_COMMENT_SUCCESS_KEY_L = "SEND_COMMENT_SUCCESS_KEY_L"
    }
}
