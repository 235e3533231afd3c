// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served): the outcome of pre-fetching the number (1022 = ready).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
