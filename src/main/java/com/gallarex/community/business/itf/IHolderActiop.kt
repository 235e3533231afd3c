package com.gallarex.community.business.itf

/**
 * 持有action信息
 */
interface IHolderActiop {

    /**
     * The held action code.
     */
    var action: Int

}
