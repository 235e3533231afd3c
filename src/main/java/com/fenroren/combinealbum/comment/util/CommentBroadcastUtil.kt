/*
 * Carries comment-count updates between components as app broadcasts. The sender wraps the count
 * in an UpdateCommentCountEvent, stores it as a Serializable extra under a fixed key and
 * broadcasts it on a fixed action. Receivers register for that action and unpack the event with
 * the parse method. The private constructor leaves the companion functions as the only entry
 * points.
 */
package com.fenroren.combinealbum.comment.util

import android.content.BroadcastReceiver
import android.content.Intent

import com.fenroren.combinealbum.comment.event.UpdateCommentCountEvent
import com.fenroren.commonlib.utils.AppBroadcastManager

import java.io.Serializable

class CommentBroadcastUtil private constructor() {
    companion object {
        private const val ACTION_UPDATE_COMMENT_COUNT = "action_update_comment_count"
        private const val KEY_EVENT_OBJ = "key_event_obj"

        @JvmStatic
        fun sendUpdateCommentCountEvent(comment_count: Int) {
            val intent = Intent()
            // The cast picks the Serializable overload of putExtra, and the event type must
            // implement Serializable or this cast throws. The parse method reads back from this
            // same key.
            intent.putExtra(KEY_EVENT_OBJ, UpdateCommentCountEvent(comment_count) as Serializable)
            AppBroadcastManager.sendBroadcast(ACTION_UPDATE_COMMENT_COUNT, intent)
        }

        @JvmStatic
        fun registerUpdateCommentCountEvent(receiver: BroadcastReceiver) {
            AppBroadcastManager.register(receiver, ACTION_UPDATE_COMMENT_COUNT)
        }

        fun unRegisterUpdateCommentCountEvent(receiver: BroadcastReceiver) {
            AppBroadcastManager.unregister(receiver)
        }

        @JvmStatic
        fun parseUpdateCommentCountEvent(data: Intent?): UpdateCommentCountEvent? {
            // The result is null when the intent is null, the key is absent, or the extra is
            // another type, so receivers must check for null.
            val obj = data?.getSerializableExtra(KEY_EVENT_OBJ)
            return if (obj is UpdateCommentCountEvent) {
                obj
            } else {
                null
            }
        }
    }
}
