/*
 * ArrayList subclass whose size and removeAt overrides only delegate to ArrayList.
 */
package com.gallarex.core.base.page

class PageArrayList<T> : ArrayList<T>() {

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int):T{
        return super.removeAt(index)
    }



}
