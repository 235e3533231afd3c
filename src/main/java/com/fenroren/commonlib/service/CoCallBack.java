/*
 * Receives a CoCall's events: start, cached data, fresh data, error and completion.
 */
package com.fenroren.commonlib.service;

public interface CoCallBack<T> {

    void onSuccess(T data);

    void onError(CoApiError er);

    void onCache(T data);

    void onStart();

    void onComplete();
}
