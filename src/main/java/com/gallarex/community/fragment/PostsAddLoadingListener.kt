/*
 * Shows the loading overlay in PostsAddFragment when loading starts and hides it when loading
 * ends.
 */
package com.gallarex.community.fragment

import android.view.View
import com.gallarex.community.business.itf.OnLoadingListener

class PostsAddLoadingListener(private val fragment: PostsAddFragment) : OnLoadingListener {
    override fun showLoading() {
        fragment.dataBinding.rlLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        fragment.dataBinding.rlLoading.visibility = View.GONE
    }

}
