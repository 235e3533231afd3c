// Stand-in for the Meizu cycle-pay (pay-and-sign) SDK (not served): outcome of a cancel-sign request.
package com.meizu.cycle_pay.interfaces;

public interface IBoolListener {
    void onFailed(int errorCode, String errorMsg);

    void onSuccess(boolean isSuccess);

    void onBeforeReq();
}
