// Stand-in for the Huawei HMS SDK (not served): the payment API. Nothing is paid here: every payment request ends cancelled.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;

public class HuaweiPayApi {
    /** Status of a payment the user did not complete. */
    public static final int PAY_STATE_CANCEL = 30000;

    public PendingResult<PayResult> pay(HuaweiApiClient client, PayReq request) {
        PayResult result = new PayResult();
        result.setStatus(new Status(PAY_STATE_CANCEL, "payment cancelled"));
        return new PendingResult<>(result);
    }
}
