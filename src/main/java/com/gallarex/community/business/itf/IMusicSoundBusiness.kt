/*
 * Adds music cover and music layout clicks, plus access to the post's PostSoundInfo, to the layout
 * click contract.
 */
package com.gallarex.community.business.itf

import android.view.View
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.bean.PostSoundInfo
import com.gallarex.core.itf.IBusiness

interface IMusicSoundBusiness : IBusiness, ILayoutClickBusiness {

    fun musicCoverClick(view: View?)

    fun musicLayoutClick(view: View) {
        // getPostsSoud() is passed straight through, so a null result reaches
        // startPlayMusicDetailActivity as null.
        JumpByCommunitySupport.startPlayMusicDetailActivity(getPostsSoud())
    }

    fun getPostsSoud():PostSoundInfo?

}
