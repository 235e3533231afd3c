/*
 * Keeps comment-screen state in saved state and lets views observe it. The values under
 * SHOW_REPLAY_KEY_L, REFRESH_KEY_L and CLICK_INFO_KEY_L go through localSavedStateHandle.
 * MAX_COUNT_KEY and the comment id go through the implementer cast to IHolderSavedStateHandler.
 * Property setters write through saveStateChange, and the observer functions subscribe through
 * liveSaveStateObserver using the same key and handler, so a writer and its observer meet only
 * when both sides match.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.bean.responed.CommentResponed
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IColifecyleViewModel
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

interface ICommentViewModel : ICommentChooseViewModel, IHolderAnySaveStateHandler, IColifecyleViewModel,
    IAgent {

    var replayComment: ReplyOperateCommentInfo?
        get() {
            return ExtensionCoreMethod.getSaveStateValue(SHOW_REPLAY_KEY_L, localSavedStateHandle)
        }
        set(value) {
            ExtensionCoreMethod.saveStateChange(SHOW_REPLAY_KEY_L, localSavedStateHandle, value)
        }

    fun observerReplayComment(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<ReplyOperateCommentInfo>
    ) {

        ExtensionCoreMethod.liveSaveStateObserver(
            SHOW_REPLAY_KEY_L,
            lifecycleOwner,
            localSavedStateHandle,
            observer
        )
    }

    var notifyValues: Int
        get() {
            // Reads as 0 when nothing is stored under REFRESH_KEY_L.
            return ExtensionCoreMethod.getSaveStateValue(REFRESH_KEY_L, localSavedStateHandle) ?: 0
        }
        set(value) {
            ExtensionCoreMethod.saveStateChange(REFRESH_KEY_L, localSavedStateHandle, value)
        }

    fun observerNotifValues(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        ExtensionCoreMethod.liveSaveStateObserver(REFRESH_KEY_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    /**
     * The getter can return null when the key is unset, but the setter writes 0 in place of null.
     * For example, after maxCount = null the stored value is 0, not null.
     */
    var maxCount: Int?
        get() {
            return ExtensionCoreMethod.getSaveStateValue(MAX_COUNT_KEY, this as IHolderSavedStateHandler)
        }
        set(value) {
            ExtensionCoreMethod.saveStateChange(MAX_COUNT_KEY, this as IHolderSavedStateHandler, value ?: 0)
        }

    val commentId: Long
        get() {
            // Read-only and 0L when nothing is stored; this interface never writes this key, and
            // it reads it through the literal string rather than a constant.
            return ExtensionCoreMethod.getSaveStateValue("COMMENT_ID_KEY", this as IHolderSavedStateHandler) ?: 0L
        }

    fun observerMaxCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        ExtensionCoreMethod.liveSaveStateObserver(MAX_COUNT_KEY, lifecycleOwner, this as IHolderSavedStateHandler, observer)
    }

    fun observerClickInfo(lifecycleOwner: LifecycleOwner, observer: Observer<CommentResponed>) {

        ExtensionCoreMethod.liveSaveStateObserver(
            CLICK_INFO_KEY_L,
            lifecycleOwner,
            localSavedStateHandle,
            observer
        )
    }

    companion object {

        const val NORMAL_REPLAY_TIP = "\u53d1\u4e00\u6761\u6709\u7231\u8bc4\u8bba~"
        const val NORMAL_REPLAY_TIP2 = "\u7559\u53e5\u8bdd\u6367\u4e2a\u573a~"
        const val CLICK_INFO_KEY_L = "CLICK_INFO_KEY_L"
        const val MAX_COUNT_KEY = "MAX_COUNT_KEY"
        const val REPLAY_COMMEND_KEY = "REPLAY_COMMEND_KEY"
        const val REPLAY_USER_OTHER_COMMEND_KEY = "REPLAY_USER_OTHER_COMMEND_KEY"
        /**
         * The constant's name and its stored string differ. The actual key is
         * SHOW_RECOMMEND_TOP_KEY, and any code using the raw string must use that value.
         */
        const val SHOW_REPLAY_KEY_L = "SHOW_RECOMMEND_TOP_KEY"
        const val REFRESH_KEY_L = "REFRESH_KEY"
        const val NEED_ADD_COMMENT_ID_KEY = "needAddCommentId"

        const val NORMAL_ID = -1L
    }
}
