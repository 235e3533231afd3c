/*
 * Wraps HMS push for token retrieval, token deletion, auto-init control and notification toggling.
 * The appId set by config is state shared by both token calls, so config should run first; until
 * then they pass null. Token calls run the synchronous HmsInstanceId request on a ThreadUtil
 * worker and post every callback back to the main thread, mapping an ApiException to onFail with
 * its status code and any other exception to onError. Notification toggling instead listens on the
 * Task HmsMessaging returns.
 */
package com.huawei.android.hms.agent.push.api;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.android.hms.agent.core.ApiCallback;
import com.huawei.android.hms.agent.core.BaseApiImpl;
import com.huawei.android.hms.agent.core.CommonCallback;
import com.huawei.android.hms.agent.util.ThreadUtil;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

/**
 * 华为推送的实现类
 * 
 */
public class PushApiImpl extends BaseApiImpl implements PushApi {
    /**
     * Null until config is called; passed as the app id to both getToken and deleteToken.
     */
    private String mAppId;

    @Override
    public void config(String appId) {
        mAppId = appId;
    }

    @Override
    public void setAutoInitEnabled(Context context, boolean enable) {
        HmsMessaging.getInstance(context).setAutoInitEnabled(enable);
    }

    @Override
    public void getToken(final Context context, final CommonCallback<String> callback) {
        ThreadUtil.INST.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The second argument is the fixed token scope string used by both getToken
                    // and deleteToken.
                    final String token = HmsInstanceId.getInstance(context).getToken(mAppId, "HCM");
                    ThreadUtil.INST.executeInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty token is not treated as success: it is reported
                            // through onError with a NullPointerException.
                            if (TextUtils.isEmpty(token)) {
                                if (null != callback) {
                                    callback.onError(new NullPointerException("get token is null"));
                                }
                            } else {
                                if (null != callback) {
                                    callback.onSuccess(token);
                                }
                            }
                        }
                    });
                } catch (final Exception e) {
                    // The caught exception is final so this main-thread runnable can classify it:
                    // an ApiException yields onFail with its status code, anything else onError.
                    ThreadUtil.INST.executeInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (e instanceof ApiException) {
                                ApiException apie = (ApiException)e;
                                if (null != callback) {
                                    callback.onFail(apie.getStatusCode());
                                }
                            } else {
                                if (null != callback) {
                                    callback.onError(e);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void deleteToken(final Context context, final CommonCallback<Void> callback) {
        ThreadUtil.INST.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HmsInstanceId.getInstance(context).deleteToken(mAppId, "HCM");
                    // Reached only when deleteToken returned without throwing, so onSuccess(null)
                    // means deletion completed.
                    ThreadUtil.INST.executeInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callback) {
                                callback.onSuccess(null);
                            }
                        }
                    });
                } catch (final Exception e) {
                    ThreadUtil.INST.executeInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (e instanceof ApiException) {
                                ApiException apie = (ApiException)e;
                                if (null != callback) {
                                    callback.onFail(apie.getStatusCode());
                                }
                            } else {
                                if (null != callback) {
                                    callback.onError(e);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The callback must be non-null here: unlike the token calls, it is invoked without a null
     * check when the task completes.
     */
    @Override
    public void enableReceiveNotifyMsg(Context context, boolean enable, final ApiCallback<Void> callback) {
        Task<Void> task;
        if (enable) {
            task = HmsMessaging.getInstance(context).turnOnPush();
        } else {
            task = HmsMessaging.getInstance(context).turnOffPush();
        }
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    callback.onSuccess(null);
                } else {
                    // The task's own exception is not passed on; the callback receives a fixed
                    // RuntimeException, so no status code reaches the caller.
                    callback.onError(new RuntimeException("not success"));
                }
            }
        });
    }

}
