// Stand-in for the Huawei HMS SDK (not served): a request result carrying a status.
package com.huawei.hms.support.api.client;

public abstract class Result {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
