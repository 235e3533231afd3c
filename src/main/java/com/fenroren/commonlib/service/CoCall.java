package com.fenroren.commonlib.service;

import com.fenroren.commonlib.base.CoLifeCycle;

import java.io.IOException;

import retrofit2.Response;

public interface CoCall<T> {


    /**
     * asyncCallBack and cache return a CoCall, so they chain before call.
     */
    CoCall<T> asyncCallBack(boolean sync);

    CoCall<T> cache(String key);

    void call(CoLifeCycle lifeCycle, CoCallBack<T> callBack);

    void call(CoCallBack<T> callBack);

    Response<T> syncCall() throws IOException;


}
