// Stand-in for the Meizu cycle-pay (pay-and-sign) SDK (not served): outcome of a pay-and-sign request.
package com.meizu.cycle_pay.interfaces;

public interface IListener {
    void onFailed(int errorCode, String errorMsg);

    void onAlipaySuccess(boolean isSuccess);

    void onBeforeReq();
}
