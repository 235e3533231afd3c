/*
 * Root callback type: a single onSuccess receiving the typed result.
 */
package com.huawei.android.hms.agent.core;

public interface SuccessfulCallback<T> {
    /**
     * 当对应的接口请求成功返回时的回调
     * 
     */
    void onSuccess(T result);
}
