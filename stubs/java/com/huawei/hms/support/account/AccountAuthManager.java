// Stand-in for the Huawei HMS SDK (not served): entry of the account service. Every sign-in result is a refusal.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    /** Status of the stand-in's refusal: no HUAWEI ID can sign in here. */
    public static final int STATUS_NOT_SIGNED_IN = 2001;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(activity);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Task.failure(new ApiException(STATUS_NOT_SIGNED_IN, "sign-in refused"));
    }
}
