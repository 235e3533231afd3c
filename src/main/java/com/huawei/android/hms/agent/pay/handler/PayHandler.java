package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

/**
 * 支付结果回调：retCode 为 0 时 payResultInfo 带签名的支付结果，否则为 null
 */
public interface PayHandler {
    void onResult(int retCode, PayResultInfo payResultInfo);
}
