/*
 * Drives the HMS account kit for sign-in, sign-out and authorization revocation, each building the
 * same ID-token auth parameters and an AccountAuthService for the given activity. Sign-in works in
 * two phases: it registers a one-shot activity-result handler with the inherited registry, then
 * launches the sign-in intent, so the host activity must forward its onActivityResult into
 * handleActivityResult for the callback to fire. Sign-out and revocation instead listen on the
 * Task the service returns. Outcomes map to callbacks the same way throughout: success to
 * onSuccess, an ApiException to onFail with its status code, any other exception to onError.
 */
package com.huawei.android.hms.agent.account.api;

import android.app.Activity;
import android.content.Intent;

import com.huawei.android.hms.agent.core.BaseApiImpl;
import com.huawei.android.hms.agent.core.CommonCallback;
import com.huawei.android.hms.agent.core.SuccessfulCallback;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

/**
 * 华为帐号的实现类<br>
 * 
 */
public class AccountApiImpl extends BaseApiImpl implements AccountApi {
    /**
     * 登录页面的请求码
     */
    private static final int REQUEST_CODE_SIGN_IN = 8888;

    /**
     * The handler is registered before startActivityForResult so it is already in place when the
     * result for REQUEST_CODE_SIGN_IN comes back. Wrapping it in ConsumerOnceActivityResultHandler
     * removes it after its first matching result, so each sign-in call leaves no handler behind
     * once answered.
     */
    @Override
    public void signIn(Activity activity, final CommonCallback<AuthAccount> callback) {
        AccountAuthParams params = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setIdToken().createParams();
        AccountAuthService service = AccountAuthManager.getService(activity, params);
        registerActivityResultHandler(new ConsumerOnceActivityResultHandler(new ActivityResultHandler() {
            @Override
            public void handleActivityResult(int requestCode, int resultCode, Intent data) {
                if (REQUEST_CODE_SIGN_IN == requestCode) {
                    Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
                    // Without a task there is no status code to report, so this case goes to
                    // onError and stops.
                    if (null == authAccountTask) {
                        if (null != callback) {
                            callback.onError(new NullPointerException("authAccountTask为空"));
                        }
                        return;
                    }
                    if (authAccountTask.isSuccessful()) {
                        // 登录成功
                        AuthAccount authAccount = authAccountTask.getResult();
                        if (null != callback) {
                            callback.onSuccess(authAccount);
                        }
                    } else {
                        // 登录失败
                        Exception e = authAccountTask.getException();
                        // Only an ApiException carries an HMS status code for onFail; any other
                        // exception, including a null one, fails the instanceof test and is passed
                        // to onError.
                        if (e instanceof ApiException) {
                            int errorCode = ((ApiException)e).getStatusCode();
                            if (null != callback) {
                                callback.onFail(errorCode);
                            }
                        } else {
                            if (null != callback) {
                                callback.onError(e);
                            }
                        }
                    }
                }
            }

            @Override
            public boolean isHandle(int requestCode, int resultCode, Intent data) {
                // Matches on request code alone, so a result with any resultCode, including a
                // cancelled sign-in, is routed to handleActivityResult and consumes this handler.
                return (REQUEST_CODE_SIGN_IN == requestCode);
            }
        }));
        activity.startActivityForResult(service.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    @Override
    public void signOut(Activity activity, final SuccessfulCallback<Void> callback) {
        AccountAuthParams params = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setIdToken().createParams();
        AccountAuthService service = AccountAuthManager.getService(activity, params);

        Task<Void> signOutTask = service.signOut();
        // The task outcome is not inspected here: any completion reaches the callback as
        // onSuccess(null), matching the success-only callback type.
        signOutTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (null != callback) {
                    callback.onSuccess(null);
                }
            }
        });

    }

    @Override
    public void cancelAuthorization(Activity activity, final CommonCallback<Void> callback) {
        AccountAuthParams params = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setIdToken().createParams();
        AccountAuthService service = AccountAuthManager.getService(activity, params);

        Task<Void> cancelTask = service.cancelAuthorization();
        cancelTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    if (null != callback) {
                        callback.onSuccess(null);
                    }
                } else {
                    Exception e = task.getException();
                    if (e instanceof ApiException) {
                        int errorCode = ((ApiException)e).getStatusCode();
                        if (null != callback) {
                            callback.onFail(errorCode);
                        }
                    } else {
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }
                }
            }
        });

    }

}
