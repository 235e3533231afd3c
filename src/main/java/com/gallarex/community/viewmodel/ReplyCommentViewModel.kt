/*
 * Backs the reply-comment screen: the operate info lives in saved state under one key through
 * showOperateInfo, callers can subscribe to that key, and loadDefualt copies its replayConmnent
 * text into the editable field. ReplyCommentFields derives the send-button background from that
 * text on each edit.
 */
package com.gallarex.community.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.gallarex.community.R
import com.gallarex.community.bean.ReplyOperateCommentInfo
import com.gallarex.community.viewmodel.itf.IReplayCommentViewModel
import com.gallarex.core.addObserver
import com.gallarex.core.base.vm.EasyClientViewModel
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.liveSaveStateObserver
import com.gallarex.core.saveStateChange

/***
 * 回复评论
 */
class ReplyCommentViewModel : EasyClientViewModel, IReplayCommentViewModel {

    companion object {
        /**
         * Single key under which showOperateInfo is both stored and observed.
         */
        private const val REPLAY_READY_SHOW_KEY = "REPLAY_READY_SHOW_KEY_L"
    }

    /**
     * UI 相关属性
     */
    val uiInfo: ReplyCommentFields = ReplyCommentFields()

    /**
     * 预准备界面相关参数
     */
    var showOperateInfo: ReplyOperateCommentInfo?
        get() = getSaveStateValue(REPLAY_READY_SHOW_KEY, this) as ReplyOperateCommentInfo?
        set(value) {
            // Writes under the same key that observerReplayCommentInfo listens on.
            saveStateChange(REPLAY_READY_SHOW_KEY, this, value)
        }

    constructor() : super()

    constructor(saved: SavedStateHandle) : super(saved)

    /**
     * 监听预准备界面参数的变化
     */
    fun observerReplayCommentInfo(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<ReplyOperateCommentInfo>
    ) {
        liveSaveStateObserver(REPLAY_READY_SHOW_KEY, lifecycleOwner, this, observer)
    }

    /**
     * 填充默认数据和显示
     */
    fun loadDefualt() {
        // Does nothing while no info is stored; a null replayConmnent sets the field to an empty
        // string.
        showOperateInfo?.apply {
            uiInfo.edittext.set(this.replayConmnent ?: "")
        }
    }

    /**
     * 评论/回复界面实体
     */
    class ReplyCommentFields {
        val edittext = ObservableField<String>()
        val enableSend = ObservableField<Int>()

        init {
            // 输入内容为空时显示不可发送的背景
            edittext.addObserver {
                // it?.isNullOrEmpty() != false holds for null or empty text, giving shape_un_send;
                // any non-empty text, even a single space, gives shape_send.
                enableSend.set(
                    if (it?.isNullOrEmpty() != false) {
                        R.drawable.shape_un_send
                    } else {
                        R.drawable.shape_send
                    }
                )
            }
        }
    }
}
