/*
 * Holds a function that subscribes a given Observer to an Observable of type A.
 */
package com.gallarex.core.itf.page

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * 首次订阅的方法注册器
 *
 */
interface IHolderSubFunction<A : Observable<D>, D> {
    val subFunction: (A, Observer<D>) -> Unit
}
