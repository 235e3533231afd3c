/*
 * Combines follow, VIP and medal handlers with clicks for fan and follow lists, profile editing
 * and extra user info.
 */
package com.gallarex.community.business.itf

import android.view.View

/**
 * SimpleHandlerwrapper
 */
interface IUserHandlerBusiness : IFollowBusiness, IVipBusiness, IUserMedalBusiness {
    fun fansListsClick(v: View?)
    fun followListsClick(v: View?)
    fun editUserClick(v: View?)
    fun userExtraShowClick(v: View?)
}
