/*
 * Declares the single click handler for claiming a medal reward.
 */
package com.gallarex.community.business.itf.medal

interface IMedalRewardBusiness {

    //点击领取奖励
    fun onGetRewardClick()
}
