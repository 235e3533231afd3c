package com.gallarex.community.business.itf

/**
 * 持有action信息
 */
interface IHolderActiop {

    /**
     * The held action code, read and written as a property by its callers and implementers.
     */
    var action: Int

}
