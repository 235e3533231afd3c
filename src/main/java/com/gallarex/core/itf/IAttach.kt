/*
 * Attaches to a target of type T at once and reports whether it is attached.
 */
package com.gallarex.core.itf

interface IAttach<T> {


    /**
     *
     * 立即附加监控哪个对象
     *
     */
    fun attachNow(target: T)


    val isAttachNow: Boolean

}
