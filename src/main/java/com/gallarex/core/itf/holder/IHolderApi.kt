/*
 * Exposes a read-only api object whose type the implementer picks.
 */
package com.gallarex.core.itf.holder

/**
 * 当前对象持有Api
 *
 */
interface IHolderApi<T> {
    val api: T
}
