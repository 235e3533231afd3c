/*
 * Adds clicks for viewing one's own medals and starting a medal's task to the wearing and sharing
 * handlers.
 */
package com.gallarex.community.business.itf.medal

import com.fenroren.commonlib.bean.MedalLevelInfo

interface IMedalDoWorkBusiness : IMedalWearBusiness {

    //查看我的勋章点击
    fun onShowMyMedalClick()

    //我也要获得点击
    fun onDoMedalWorkClick(medalInfo: MedalLevelInfo)

}
