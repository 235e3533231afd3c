// Stand-in for the Huawei HMS SDK (not served): builds sign-in request parameters.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private boolean idToken;

    public AccountAuthParamsHelper(AccountAuthParams base) {
        this.idToken = base.isIdTokenRequested();
    }

    public AccountAuthParamsHelper setIdToken() {
        idToken = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(idToken);
    }
}
