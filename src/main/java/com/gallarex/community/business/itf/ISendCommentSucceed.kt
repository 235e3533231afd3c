/*
 * Callback with a single method, onError, which receives a possibly null exception.
 */
package com.gallarex.community.business.itf

/**
 * 评论发送成功
 */
interface ISendCommentSucceed {
    fun onError(e: Exception?)
}
