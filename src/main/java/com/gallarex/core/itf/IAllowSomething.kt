package com.gallarex.core.itf

/**
 * holder一坨东西的  can  do something
 *
 */
interface IAllowSomething {

    /**
     * Read-only here; IDieMask extends this interface with a writable isDie flag.
     */
    fun getAllowSomething(): Boolean
}
