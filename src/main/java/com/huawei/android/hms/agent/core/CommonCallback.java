/*
 * Adds onFail, carrying an integer error code, to the success and error callbacks.
 */
package com.huawei.android.hms.agent.core;

public interface CommonCallback<T> extends ApiCallback<T> {
    void onFail(int errCode);
}
