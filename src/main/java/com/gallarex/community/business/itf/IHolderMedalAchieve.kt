package com.gallarex.community.business.itf

interface IHolderMedalAchieve {

    /**
     * Getter and setter pair for the medal achieve count.
     */
    fun getMedalAchieveCount():Int

    fun setMedalAchieveCount(count:Int)

}
