package com.gallarex.core.itf

/**
 * holder一坨东西的  can  do something
 *
 */
interface IDieMask : IAllowSomething {

    /**
     * 是否处于死亡状态
     */
    var isDie: Boolean
}
