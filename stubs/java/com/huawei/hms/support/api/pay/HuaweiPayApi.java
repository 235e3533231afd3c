// Stand-in for the Huawei HMS SDK (not served): the payment API. Nothing is paid here: every payment and
// withholding request ends cancelled, and no payment screen ever answers with a result.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import android.content.Intent;

import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;

public class HuaweiPayApi {
    /** Status of a payment the user did not complete. */
    public static final int PAY_STATE_CANCEL = 30000;

    public PendingResult<PayResult> pay(HuaweiApiClient client, PayReq request) {
        PayResult result = new PayResult();
        result.setStatus(new Status(PAY_STATE_CANCEL, "payment cancelled"));
        return new PendingResult<>(result);
    }

    public PendingResult<PayResult> addWithholdingPlan(HuaweiApiClient client, WithholdRequest request) {
        PayResult result = new PayResult();
        result.setStatus(new Status(PAY_STATE_CANCEL, "withholding cancelled"));
        return new PendingResult<>(result);
    }

    /** The payment screen's result in its answer intent; none here, as no payment screen runs. */
    public PayResultInfo getPayResultInfoFromIntent(Intent data) {
        return null;
    }
}
