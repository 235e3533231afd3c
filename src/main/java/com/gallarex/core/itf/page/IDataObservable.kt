/*
 * Requests one page of remote data as an RxJava Observable of D.
 */
package com.gallarex.core.itf.page

import io.reactivex.rxjava3.core.Observable

/**
 * 作为自定义返回数据请求api的通用方式
 */
interface IDataObservable<D> {
    fun getRemoteData(page: Int): Observable<D>
}
