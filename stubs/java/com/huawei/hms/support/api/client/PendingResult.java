// Stand-in for the Huawei HMS SDK (not served): a request whose result is already known; the callback gets it at once.
package com.huawei.hms.support.api.client;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
