/*
 * When loading ends, hides and pauses the music loading animation in PostsAddFragment and shows
 * the play icon; showing loading does nothing.
 */
package com.gallarex.community.fragment

import android.view.View
import com.gallarex.community.business.itf.OnLoadingListener

class PlayMusicLoadingListener(private val fragment: PostsAddFragment) : OnLoadingListener {
    override fun showLoading() {
    }

    override fun hideLoading() {
        fragment.dataBinding.idMusicLayout.lav.visibility = View.GONE
        fragment.dataBinding.idMusicLayout.lav.pauseAnimation()
        fragment.dataBinding.idMusicLayout.idPlayIv.visibility = View.VISIBLE
    }

}
