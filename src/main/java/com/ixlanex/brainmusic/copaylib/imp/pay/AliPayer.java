/*
 * Pays an order through Alipay, choosing by goods type between a one-off payment run through the
 * Alipay SDK and a subscription sign-up opened in the Alipay app. Both paths first check that the
 * Alipay package is installed and that the order carries an Alipay parameter string, and they
 * report failures to the callback as CoPayError codes. The one-off path calls the SDK on an IO
 * thread and maps the returned status on the main thread. The subscription path only tells the
 * callback to show its inquiry dialog, then hands the signing parameters to the app, and reports
 * no outcome itself.
 */
package com.ixlanex.brainmusic.copaylib.imp.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.bean.alipay.PayResult;
import com.ixlanex.brainmusic.copaylib.itf.CoPayCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AliPayer extends BasePayer {

    /**
     * Package name given to PackageManager to detect whether the Alipay app is installed.
     */
    private static final String ALI_APP_URL = "com.eg.android.AlipayGphone";
    /**
     * 支付宝订阅签约跳转地址前缀
     */
    private static final String ALI_SUBSCRIBE_URL = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=";
    /**
     * Compared with the resultStatus read from the SDK result; any status other than these two is
     * reported as a cancellation.
     */
    private static final String ALIPAY_RESULT_SUCCESS = "9000";
    private static final String ALIPAY_RESULT_WAITING = "8000";

    public AliPayer(PayOrder payOrder) {
        super(payOrder);
    }

    @Override
    public void goPay(Activity activity, CoPayCallBack result) {
        // Goods type 1 takes the subscription path; every other value, including 0, is a one-off
        // payment.
        if (payOrder.getGoods_type() == 1) {
            //订阅功能
            goSubscribe(activity, payOrder, result);
        } else {
            doSimplePay(activity, payOrder, result);
        }
    }

    private void doSimplePay(Activity activity, PayOrder payOrder, CoPayCallBack xinChaoPayResult) {
        // Runs before the order is inspected, so a missing Alipay app is reported with 404014 even
        // when the order is also invalid.
        if (!isAlipayAppExist(activity.getApplicationContext())) {
            //支付宝没有安装返回
            CoPayError error = new CoPayError();
            error.setMsg("请先安装支付宝");
            error.setDetail("请先安装支付宝");
            error.setCode(404014);
            xinChaoPayResult.onFail(error);
            return;
        }
        // An empty Alipay parameter string fails with 404013 before any SDK work starts.
        if (payOrder == null || TextUtils.isEmpty(payOrder.getPay_platforms().getAlipay())) {
            if (xinChaoPayResult != null) {
                CoPayError error = new CoPayError();
                error.setMsg("支付参数错误");
                error.setDetail("支付参数错误");
                error.setCode(404013);
                xinChaoPayResult.onFail(error);
            }
            return;
        }

        // payV2 blocks until the Alipay flow returns, so it runs on an IO thread via subscribeOn,
        // and the result map is delivered on the main thread for the callback.
        Observable.create((Observable.OnSubscribe<Map<String, String>>) subscriber -> {
            PayTask aliPay = new PayTask(activity);
            subscriber.onNext(aliPay.payV2(payOrder.getPay_platforms().getAlipay(), true));
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            PayResult payResult = new PayResult(result);
            // The status decides one of three outcomes: "9000" succeeds, "8000" reports nothing,
            // and anything else fails with 404016.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            if (TextUtils.equals(resultStatus, ALIPAY_RESULT_SUCCESS)) {
                // Success payload keys match the ones the coin and WeChat payers send;
                // IS_PAY_BY_COIN is false for every Alipay payment.
                Map<String, Object> data = new HashMap<>();
                data.put("ORDER_NUMBER_STR", payOrder.getOrder_number());
                data.put("PAY_WAY", payOrder.getPay_platform());
                data.put("IS_PAY_BY_COIN", false);
                data.put("GOOD_TYPE", payOrder.getGoods_type());
                if (xinChaoPayResult != null) {
                    xinChaoPayResult.onSuccess(data);
                }
            } else if (!TextUtils.equals(resultStatus, ALIPAY_RESULT_WAITING)) {
                //错误码为8000的时候为等待确认，不算在失败中。
                if (xinChaoPayResult != null) {
                    // Every status that is neither success nor waiting, whatever its cause, is
                    // reported as a user cancellation with code 404016.
                    CoPayError error = new CoPayError();
                    error.setCode(404016);
                    error.setMsg("用户取消支付");
                    error.setDetail("用户取消支付");
                    xinChaoPayResult.onFail(error);
                }
            }
        }, throwable -> {

        });
    }

    /**
     * 订阅支付，跳转支付宝签约
     *
     * @param activity
     * @param payOrder
     * @param xinChaoPayResult
     */
    private void goSubscribe(Activity activity, PayOrder payOrder, CoPayCallBack xinChaoPayResult) {
        // Same install check as the one-off path, which also returns 404014 before the order is
        // validated.
        if (!isAlipayAppExist(activity.getApplicationContext())) {
            //支付宝没有安装返回
            CoPayError error = new CoPayError();
            error.setMsg("请先安装支付宝");
            error.setDetail("请先安装支付宝");
            error.setCode(404014);
            xinChaoPayResult.onFail(error);
            return;
        }
        // Unlike the one-off path, this also guards against a null pay_platforms object.
        if (payOrder == null || payOrder.getPay_platforms() == null || TextUtils.isEmpty(payOrder.getPay_platforms().getAlipay())) {
            if (xinChaoPayResult != null) {
                CoPayError error = new CoPayError();
                error.setMsg("支付参数错误");
                error.setDetail("支付参数错误");
                error.setCode(404013);
                xinChaoPayResult.onFail(error);
            }
            return;
        }
        if (xinChaoPayResult != null) {
            // The callback gets the order number before the app opens, so it can ask the user
            // about the outcome later; this method never reports a result.
            xinChaoPayResult.onInquireDialog(payOrder.getOrder_number());
        }
        // The Alipay parameter string is appended as given after sign_params=, with no encoding
        // done here.
        String startUrl = ALI_SUBSCRIBE_URL + payOrder.getPay_platforms().getAlipay();
        // ACTION_VIEW on the alipays scheme is resolved by the app that handles that scheme.
        Intent intenttoAli = new Intent(Intent.ACTION_VIEW, Uri.parse(startUrl));
        activity.startActivity(intenttoAli);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * 是否安装了支付宝
     *
     * @param context
     * @return
     */
    private boolean isAlipayAppExist(Context context) {
        // getApplicationInfo throws NameNotFoundException when the package is absent; that case
        // becomes false instead of propagating.
        ApplicationInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getApplicationInfo(ALI_APP_URL, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }
}
