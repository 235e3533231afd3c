package com.gallarex.community.business.itf

/**
 * Loading indicator hooks passed into playMusic and post submission.
 */
interface OnLoadingListener {
    fun showLoading()
    fun hideLoading()
}
