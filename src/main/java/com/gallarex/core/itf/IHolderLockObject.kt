/*
 * Returns an object of type Any for use as a lock; the type allows no null.
 */
package com.gallarex.core.itf

interface IHolderLockObject {
    fun getHolderLockObject(): Any
}
