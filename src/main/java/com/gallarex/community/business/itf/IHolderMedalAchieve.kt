package com.gallarex.community.business.itf

interface IHolderMedalAchieve {

    /**
     * The medal achieve count.
     */
    var medalAchieveCount: Int

}
