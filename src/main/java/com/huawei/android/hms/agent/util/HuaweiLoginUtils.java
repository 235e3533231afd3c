/*
 * Wraps the HMS account sign-in and sign-out calls in static helpers, turning the sign-in
 * callback's three outcomes into a two-method listener. doHuaweiLogin passes AccountApi.INST an
 * anonymous CommonCallback: on success it copies the account's display name, OpenID and avatar URI
 * into a map, and both error and failure become onLoginFail. signOut hands its callback to
 * AccountApi.INST unchanged.
 */
package com.huawei.android.hms.agent.util;

import android.app.Activity;

import com.huawei.android.hms.agent.account.api.AccountApi;
import com.huawei.android.hms.agent.core.CommonCallback;
import com.huawei.android.hms.agent.core.SuccessfulCallback;
import com.huawei.hms.support.account.result.AuthAccount;

import java.util.HashMap;
import java.util.Map;

public class HuaweiLoginUtils {

    /**
     * 启动华为账号登录。<br>
     * 登录成功时把昵称（name）、OpenID（huawei）和头像地址（avatar）放入 Map 回调给监听；
     * 失败或出错时回调 onLoginFail。
     * @param mActivity 启动登录界面的Activity
     * @param listener 登录结果监听，可为 null
     */
    public static void doHuaweiLogin(Activity mActivity, final LoginListener listener) {
        AccountApi.INST.signIn(mActivity, new CommonCallback<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                // A new map is built for each sign-in, and listeners must read it by these fixed
                // keys; HashMap accepts null values, so a missing account field is stored as null.
                Map<String, String> map = new HashMap<>();
                map.put("name", authAccount.getDisplayName());
                map.put("huawei", authAccount.getOpenId());
                map.put("avatar", authAccount.getAvatarUriString());
                if (null != listener) {
                    listener.onLoginSuccess(map);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (null != listener) {
                    listener.onLoginFail();
                }
            }

            // The numeric failure code is dropped, so a listener cannot tell a failure from an
            // error.
            @Override
            public void onFail(int i) {
                if (null != listener) {
                    listener.onLoginFail();
                }
            }
        });
    }

    public interface LoginListener {
        void onLoginSuccess(Map<String, String> info);  //登录成功
        void onLoginFail(); // 登录失败
    }


    /**
     * 退出当前华为账号登录。
     * @param activity 当前Activity
     * @param signOutCallback 退出结果回调
     */
    public static void signOut(Activity activity, SuccessfulCallback<Void> signOutCallback) {
        AccountApi.INST.signOut(activity, signOutCallback);


    }
}
