package com.fenroren.commonlib.service;

/**
 * CoCallBack with empty methods; override only what is needed.
 */
public class SimpleCallBack<T> implements CoCallBack<T> {

    @Override
    public void onSuccess(T data) {
    }

    @Override
    public void onError(CoApiError er) {
    }

    @Override
    public void onCache(T data) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
