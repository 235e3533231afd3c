/*
 * The rightMoreClick type takes POSTS_DETAIL_TYPE (1) or USER_DETAIL_TYPE (2) from the companion.
 */
package com.gallarex.community.business.itf

import android.view.View

interface IPostTitleOperateBusiness {

    fun rightMoreClick(view: View,type:Int)

    companion object{
        const val  POSTS_DETAIL_TYPE = 0x01

        const val USER_DETAIL_TYPE   = 0x02
    }

}
