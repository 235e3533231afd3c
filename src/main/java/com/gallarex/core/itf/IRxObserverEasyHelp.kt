/*
 * Returns a Class object for an API, or null; the wildcard type accepts any class.
 */
package com.gallarex.core.itf

interface IRxObserverEasyHelp {

    fun getRetrofitApiInstance(): Class<*>?

}
