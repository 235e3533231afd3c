package com.huawei.android.hms.agent.account.api;

import android.app.Activity;

import com.huawei.android.hms.agent.core.BaseApi;
import com.huawei.android.hms.agent.core.CommonCallback;
import com.huawei.android.hms.agent.core.SuccessfulCallback;
import com.huawei.hms.support.account.result.AuthAccount;

/**
 * 华为帐号的接口<br>
 * 提供登录、登出、取消授权等<br>
 * 
 */
public interface AccountApi extends BaseApi {
    /**
     * 供外部使用的接口的实例
     */
    AccountApi INST = new AccountApiImpl();

    /**
     * 帐号登录
     * 
     * @param activity 用于启动华为登录页面,不能为null
     * @param callback 回调
     */
    void signIn(Activity activity, final CommonCallback<AuthAccount> callback);

    /**
     * 帐号登出
     * 
     * @param activity 不能为null
     * @param callback 登出回调
     */
    void signOut(Activity activity, SuccessfulCallback<Void> callback);

    /**
     * 取消授权
     * 
     * @param activity 不能为null
     * @param callback 取消回调
     */
    void cancelAuthorization(Activity activity, CommonCallback<Void> callback);

}
