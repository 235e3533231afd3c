package com.gallarex.community.business.itf

/**
 * Loading indicator hooks passed into playMusic and post submission.
 */
interface OnLoadingListener {
    fun showLoading() = onLoading(true)
    fun hideLoading() = onLoading(false)

    /** The form the post editor's listeners are written in: show and hide as one switch. */
    fun onLoading(loading: Boolean) {}
}
