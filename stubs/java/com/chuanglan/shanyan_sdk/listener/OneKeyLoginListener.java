// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served): the outcome of a one-key login (1000 = token).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
