/*
 * Fetches remote data for a page number and page size as an RxJava Observable.
 */
package com.gallarex.core.itf.page

import io.reactivex.rxjava3.core.Observable

/**
 * 框架下使用的（pageEngine[非fitPageEngine],简化使用,其中包含分页逻辑）
 */
interface IDataObservable2<D> {
    fun getRemoteData(page: Int, pageSize: Int): Observable<D>
}
