/*
 * Keeps a post item's state in saved-state stores through ExtensionCoreMethod: each property
 * getter reads a value by string key, each setter writes under the same key, and each observer
 * method binds a lifecycle-scoped Observer to that key. target and guidelikesAction go through
 * this instance cast to IHolderSavedStateHandler, while followInfo and replyReadyShow go through
 * localSavedStateHandle, so the two groups sit in separate stores. An implementer that does not
 * also implement IHolderSavedStateHandler fails with ClassCastException on the first group.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoInfo
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

interface IPostsItemViewModel : IAgent, CoLifeCycle, IHolderAnySaveStateHandler {
    /**
     * 设置帖子当前展示模式
     */
    var target: String?
        get() = ExtensionCoreMethod.getSaveStateValue("target", this as IHolderSavedStateHandler)
        set(targetKey) {
            ExtensionCoreMethod.saveStateChange("target", this as IHolderSavedStateHandler, targetKey)
        }

    /**
     * Watches the same "target" entry that the property above writes, so every set reaches
     * observers of this owner.
     */
    fun observerTarget(lifecycleOwner: LifecycleOwner,observer: Observer<String>){
        ExtensionCoreMethod.liveSaveStateObserver("target", lifecycleOwner, this as IHolderSavedStateHandler, observer)
    }

    /**
     * 引导点赞动作，未设置时为 0
     */
    var guidelikesAction: Int
        get() = ExtensionCoreMethod.getSaveStateValue(GUIDE_LIKES_KEY, this as IHolderSavedStateHandler)?:0
        set(targetKey) {
            ExtensionCoreMethod.saveStateChange(GUIDE_LIKES_KEY, this as IHolderSavedStateHandler, targetKey)
        }
    /**
     * Unlike the other observer methods, this one accepts a null owner and passes it through
     * unchanged.
     */
    fun observerGuidelikesAction(lifecycleOwner: LifecycleOwner?,observer: Observer<Int>){
        ExtensionCoreMethod.liveSaveStateObserver(GUIDE_LIKES_KEY, lifecycleOwner, this as IHolderSavedStateHandler, observer)
    }

    /**
     * Follow info change
     */
    var followInfo: CoInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(FOLLOW_CHANGE_KEY_L, localSavedStateHandle)
        set(followInfo) {
            ExtensionCoreMethod.saveStateChange(FOLLOW_CHANGE_KEY_L, localSavedStateHandle, followInfo)
        }


    /**
     *  localViewModel
     */
    var replyReadyShow : ReplyOperateCommentInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(REPLAY_READY_SHOW_KEY_L, localSavedStateHandle)
        set(followInfo) {
            ExtensionCoreMethod.saveStateChange(REPLAY_READY_SHOW_KEY_L, localSavedStateHandle, followInfo)
        }

    fun observerReplyReadyShow(lifecycleOwner: LifecycleOwner,observer: Observer<ReplyOperateCommentInfo?>){
        ExtensionCoreMethod.liveSaveStateObserver(REPLAY_READY_SHOW_KEY_L, lifecycleOwner, localSavedStateHandle, observer)
    }

    companion object {
        const val GUIDE_LIKES_KEY = "GUIDE_LIKES_KEY"
        /**
         * Stored entries use the string value, not the constant's name, so editing the string
         * orphans values saved under the old key.
         */
        const val FOLLOW_CHANGE_KEY_L = "FOLLO_CHANGE_KEY"
        /**
         * IReplayCommentViewModel reads and writes this same key on its own localSavedStateHandle.
         */
        const val REPLAY_READY_SHOW_KEY_L = "REPLAY_READY_SHOW_KEY_L"  //准备要回复帖子的评论信息
    }
}
