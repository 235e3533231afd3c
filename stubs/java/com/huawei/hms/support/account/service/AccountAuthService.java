// Stand-in for the Huawei HMS SDK (not served): the account service. There is no HUAWEI ID on this host: sign-in is refused, sign-out
// has nothing to do, and there is no authorization to cancel.
package com.huawei.hms.support.account.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;

public class AccountAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    private final Context context;

    public AccountAuthService(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        return Task.success(null);
    }

    public Task<Void> cancelAuthorization() {
        return Task.failure(new ApiException(AccountAuthManager.STATUS_NOT_SIGNED_IN, "no account signed in"));
    }
}
