// Stand-in for the Huawei HMS SDK (not served): receives a request result.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
