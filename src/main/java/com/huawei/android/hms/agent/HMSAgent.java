/*
 * Keeps the application context from init and offers a pay call. Pay builds a one-off HMS client
 * with the pay API, connects it without an activity, sends the pay request once connected, and
 * reports a single int code to a PayHandler on the main thread. A pay before init reports
 * RESULT_NO_INIT without connecting. Each outcome arrives through callback with a null
 * payResultInfo: the pay result's status code, a suspension cause or a connection error code.
 */
package com.huawei.android.hms.agent;

import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.android.hms.agent.util.ThreadUtil;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResult;

/**
 * HMSAgent 入口：init 后可用各个子模块
 */
public final class HMSAgent {
    /**
     * 未调用 init 就发起请求时的结果码
     */
    public static final int RESULT_NO_INIT = -1000;

    /**
     * Null until init; pay checks it to decide on RESULT_NO_INIT.
     */
    private static Context sAppContext;

    private HMSAgent() {
    }

    /**
     * 在 Application.onCreate 中调用
     */
    public static boolean init(Application application) {
        if (application == null) {
            return false;
        }
        sAppContext = application.getApplicationContext();
        return true;
    }

    /**
     * 支付模块
     */
    public static final class Pay {
        private Pay() {
        }

        /**
         * 连接 HMS 支付服务并发起支付，结果在主线程回调 handler。
         * 没有承载支付页面的 Activity，支付结果只带状态码，不带签名结果（payResultInfo 为 null）。
         */
        public static void pay(final PayReq payReq, final PayHandler handler) {
            if (sAppContext == null) {
                callback(handler, RESULT_NO_INIT);
                return;
            }
            // A one-element array lets the anonymous callbacks, written before build returns,
            // reach the client. It is filled before connect is called, so onConnected sees it set.
            final HuaweiApiClient[] client = new HuaweiApiClient[1];
            client[0] = new HuaweiApiClient.Builder(sAppContext)
                    .addApi(HuaweiPay.PAY_API)
                    .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected() {
                            HuaweiPay.HuaweiPayApi.pay(client[0], payReq).setResultCallback(new ResultCallback<PayResult>() {
                                @Override
                                public void onResult(PayResult result) {
                                    // The client is disconnected before the code is reported. On
                                    // suspension or connection failure the client is left as it
                                    // is.
                                    client[0].disconnect();
                                    callback(handler, result.getStatus().getStatusCode());
                                }
                            });
                        }

                        @Override
                        public void onConnectionSuspended(int cause) {
                            // The suspension cause goes to the handler in the same retCode slot as
                            // pay status codes.
                            callback(handler, cause);
                        }
                    })
                    .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult result) {
                            callback(handler, result.getErrorCode());
                        }
                    })
                    .build();
            client[0].connect(null);
        }

        private static void callback(final PayHandler handler, final int retCode) {
            // Without a handler the outcome is dropped, though the pay itself still runs.
            if (handler == null) {
                return;
            }
            ThreadUtil.INST.executeInMainThread(new Runnable() {
                @Override
                public void run() {
                    // ThreadUtil runs this inline when already on the main thread, else posts it
                    // there.
                    handler.onResult(retCode, null);
                }
            });
        }
    }
}
