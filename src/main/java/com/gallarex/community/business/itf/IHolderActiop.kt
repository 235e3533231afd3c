package com.gallarex.community.business.itf

/**
 * 持有action信息
 */
interface IHolderActiop {

    /**
     * Getter and setter pair for the held action code.
     */
    fun getAction():Int

    fun setAction(action:Int)

}
