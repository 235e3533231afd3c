/*
 * Two-method listener that reports whether a request succeeded or failed, without carrying data.
 */
package com.gallarex.community.business.itf

interface OnRequestResultListener {
    fun requestSuccess()
    fun requestError()
}
