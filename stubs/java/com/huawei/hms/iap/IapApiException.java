// Stand-in for the Huawei HMS IAP SDK (not served): a failed IAP call with its status.
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class IapApiException extends ApiException {
    private final Status status;

    public IapApiException(Status status) {
        super(status.getStatusCode(), status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
