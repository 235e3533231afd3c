// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): sign-in options (no sign-in ever
// succeeds here, so they change nothing).
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
