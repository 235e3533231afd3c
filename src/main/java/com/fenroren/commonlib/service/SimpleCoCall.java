package com.fenroren.commonlib.service;

import com.fenroren.commonlib.base.CoLifeCycle;

import retrofit2.Response;

/**
 * A CoCall whose result comes from local code (database, several requests) instead of one HTTP
 * call. Subclasses do the work in realCall. There is no cache and no blocking form.
 */
public abstract class SimpleCoCall<T> implements CoCall<T> {

    public abstract void realCall(CoLifeCycle lifeCycle, CoCallBack<T> callBack);

    @Override
    public CoCall<T> asyncCallBack(boolean sync) {
        return this;
    }

    @Override
    public CoCall<T> cache(String key) {
        return this;
    }

    @Override
    public void call(CoLifeCycle lifeCycle, CoCallBack<T> callBack) {
        realCall(lifeCycle, callBack);
    }

    @Override
    public void call(CoCallBack<T> callBack) {
        realCall(null, callBack);
    }

    @Override
    public Response<T> syncCall() {
        throw new UnsupportedOperationException("SimpleCoCall has no blocking form");
    }
}
