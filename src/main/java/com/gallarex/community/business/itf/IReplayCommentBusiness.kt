/*
 * Adds to IBusiness one click handler that sends a reply to a comment.
 */
package com.gallarex.community.business.itf

import android.view.View

import com.gallarex.core.itf.IBusiness

interface IReplayCommentBusiness:IBusiness {
    fun sendReplayCommentClick(v: View?)
}
