/*
 * One hook, clearNow, whose empty default lets implementers override only when needed.
 */
package com.gallarex.core.itf

/**
 * 随宿主（ViewModel、页面）清理时回调
 */
interface IClear {
    /**
     * Empty by default, so hosts may call it on any implementer.
     */
    fun clearNow() {}
}
