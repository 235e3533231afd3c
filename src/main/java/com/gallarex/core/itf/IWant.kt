package com.gallarex.core.itf

import com.gallarex.core.itf.holder.IHolderLifecycle

import rx.Observable

interface IWant : IHolderLifecycle {


    /**
     * Returns an RxJava 1 Transformer that binds a stream to this lifecycle.
     */
    fun <T> bindToLifecycle(): Observable.Transformer<T, T>

}
