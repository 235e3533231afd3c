/*
 * Returns the holder's position as a plain Int, which cannot be null.
 */
package com.gallarex.core.itf

interface IHolderPosition {

    fun getHolderPostion(): Int
}
