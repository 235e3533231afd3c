// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served): whether the login page opened (1000 = opened).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
