/*
 * Gives user avatar and name views a default click that opens the community detail page of
 * holderUserId, or does nothing when that id is null.
 */
package com.gallarex.community.business.itf

import android.view.View

import com.gallarex.community.JumpByCommunitySupport

/**
 * 用户name/Icon
 */
interface IUserHeadBusiness : IUserBusiness {
    @JvmDefault
    fun userIvClick(v: View?){
        holderUserId?.apply {
            JumpByCommunitySupport.startUserCommunityDetailActivity(
                    userId = this@apply
            )

        }
    }
}
