/*
 * Generic one-method callback that hands back a value of type T.
 */
package com.gallarex.community.business.itf

interface ISimpleCallBack<T> {
    fun callBackByType(call:T)
}
