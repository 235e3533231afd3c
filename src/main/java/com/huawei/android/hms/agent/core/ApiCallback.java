package com.huawei.android.hms.agent.core;

/**
 * 接口请求的回调基类,用于定义需要接收API返回结果的子接口请求的回调
 * 
 */
public interface ApiCallback<T> extends SuccessfulCallback<T> {
    /**
     * 当接口请求异常中断的回调方法
     * 
     */
    void onError(Throwable throwable);
}
