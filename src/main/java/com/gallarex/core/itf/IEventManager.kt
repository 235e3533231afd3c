/*
 * Keyed by Class: put registers a factory, remove drops a callback, asInterface returns a T, and
 * holderMap returns a Set.
 */
package com.gallarex.core.itf

interface IEventManager : ISingleManager {

    fun <T> put(name: Class<T>, factory: () -> T)

    fun <T> remove(name: Class<T>, callBack: T)

    fun <T : Any> asInterface(clazz: Class<T>): T


    fun holderMap(name: Class<*>): Set<Any>
}
