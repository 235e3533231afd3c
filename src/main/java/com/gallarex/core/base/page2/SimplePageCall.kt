/*
 * A subclass implements only getRemoteData. pageSize and startPage are mutable fields, 20 and 0 by
 * default, which the Book methods return. handlerDataChange is an optional hook that receives each
 * loaded page.
 */
package com.gallarex.core.base.page2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fenroren.commonlib.bean.ListRespone
import com.gallarex.core.itf.page.Book
import com.gallarex.core.itf.page.IDataObservable2
import io.reactivex.rxjava3.core.Observable

/**
 * 一个分页列表的请求：页大小、起始页与按页取数据；结果只交给仍未销毁的 lifecycleOwner。
 */
abstract class SimplePageCall<I>(val lifecycleOwner: LifecycleOwner) : Book,
    IDataObservable2<ListRespone<I>>, OnPageDataChange2<I, RequestObservableBean<ListRespone<I>>> {

    var pageSize: Int = 20

    var startPage: Int = 0

    override fun pageSize(): Int = pageSize

    override fun thisStartPage(): Int = startPage

    /**
     * PageLoader passes the value of pageSize() here on every request, so a changed pageSize
     * applies from the next page on.
     */
    abstract override fun getRemoteData(page: Int, pageSize: Int): Observable<ListRespone<I>>

    /** Each loaded page; nothing by default. */
    override fun handlerDataChange(data: MutableList<I>, request: RequestObservableBean<ListRespone<I>>) {
    }

    /** False once the owner is destroyed: its results are dropped. */
    fun isAlive(): Boolean = lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED
}
