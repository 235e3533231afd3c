package com.gallarex.core.itf

/**
 * 业务
 *
 */
interface IBusiness : INeed {

    /**
     * 处理完毕业务后回调
     */
    fun afterHandlerBusiness() {}
}
