/*
 * Holder lifecycle plus an RxJava transformer that callers compose onto an Observable to tie it to
 * that lifecycle.
 */
package com.gallarex.core.itf;

import com.gallarex.core.itf.holder.IHolderLifecycle;

import rx.Observable;

public interface IWant extends IHolderLifecycle {
    <T> Observable.Transformer<T, T> bindToLifecycle();
}
