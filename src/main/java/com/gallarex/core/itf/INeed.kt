package com.gallarex.core.itf

/**
 * getNext returns null when no next business of the requested class exists.
 */
interface INeed {

    /**
     * 获取指定类型的下一个业务
     */
    fun <Next : IBusiness> getNext(businessClass: Class<Next>): Next?
}
