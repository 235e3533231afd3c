/*
 * Contract for a request that can be configured and then run, either with callbacks or
 * synchronously as a Retrofit Response. call2 wraps call with a flag so a caller can stop
 * receiving callbacks.
 */
package com.fenroren.commonlib.service;

import com.fenroren.commonlib.base.CoLifeCycle;

import java.io.IOException;

import retrofit2.Response;

public interface CoCall<T> {


    /**
     * Returns a CoCall, so settings can be chained before call or syncCall.
     */
    CoCall<T> asyncCallBack(boolean sync);

    CoCall<T> cache(String key);

    void call(CoLifeCycle lifeCycle, CoCallBack<T> callBack);

    void call(CoCallBack<T> callBack);

    /**
     * Declared to throw IOException and bypasses CoCallBack, so errors reach the caller directly.
     */
    Response<T> syncCall() throws IOException;

    /**
     * Like call, and hands back a Disposable: once it is disposed, no further callback reaches
     * callBack (the request itself still finishes).
     */
    default io.reactivex.rxjava3.disposables.Disposable call2(CoLifeCycle lifeCycle, CoCallBack<T> callBack) {
        // An AtomicBoolean, so a dispose made on one thread is seen by callbacks running on
        // another.
        final java.util.concurrent.atomic.AtomicBoolean disposed = new java.util.concurrent.atomic.AtomicBoolean();
        call(lifeCycle, new CoCallBack<T>() {
            @Override
            public void onStart() {
                // The flag is checked only on entry, so a callback already running when dispose is
                // called still completes.
                if (!disposed.get()) callBack.onStart();
            }

            @Override
            public void onSuccess(T data) {
                if (!disposed.get()) callBack.onSuccess(data);
            }

            @Override
            public void onCache(T data) {
                if (!disposed.get()) callBack.onCache(data);
            }

            @Override
            public void onError(CoApiError error) {
                if (!disposed.get()) callBack.onError(error);
            }

            @Override
            public void onComplete() {
                if (!disposed.get()) callBack.onComplete();
            }
        });
        return new io.reactivex.rxjava3.disposables.Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
    }


}
