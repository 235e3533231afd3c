/*
 * A Sender with one more operation, ping, which takes no arguments and returns nothing.
 */
package com.gallarex.core.itf

interface ISimpleOperateBusiness : Sender {

    /**
     * ping
     */
    fun ping()
}
