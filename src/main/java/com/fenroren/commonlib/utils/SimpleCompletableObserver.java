/*
 * Lets a subclass implement only onComplete. Subscribe and error callbacks do nothing, so the
 * Disposable is not kept and errors are ignored unless onError is overridden.
 */
package com.fenroren.commonlib.utils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class SimpleCompletableObserver implements CompletableObserver {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }
}
