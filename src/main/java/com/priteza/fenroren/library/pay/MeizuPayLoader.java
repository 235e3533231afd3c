/*
 * Runs a payment through the Meizu app-center SDK in two stages. goPay stores the activity, price,
 * buy type and result callback in fields and asks the SDK to log in. The login listener then calls
 * realPay with those stored values. realPay posts an order request to the app server, reads the
 * Meizu trade number and price from the reply and opens the SDK's payV2 screen with them. The host
 * activity must forward onActivityResult so the login result for ACTIVITY_REQUEST_CODE_AUTH
 * reaches the SDK, and onDestory releases the stored state. Nothing reaches the SDK unless the
 * static sInitOK flag is true.
 */
package com.priteza.fenroren.library.pay;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ContextUtils;
import com.meizu.mstore.sdk.MzAppCenterPlatform;
import com.meizu.mstore.sdk.account.ILoginResultListener;
import com.meizu.mstore.sdk.pay.IPayResultListener;
import com.meizu.mstore.sdk.pay.PayInfo;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.PayOrder;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeizuPayLoader extends PayLoader {

    /**
     * Request code passed to the SDK login call and matched again in onActivityResult, so both
     * places must use the same value.
     */
    private static final int ACTIVITY_REQUEST_CODE_AUTH = 1216;
    /**
     * Read by goPay, onActivityResult and onDestory but never set in this class. While it is
     * false, goPay fails at once and the other two skip the SDK.
     */
    public static boolean sInitOK = false;
    /**
     * Held weakly, so this loader does not keep the activity from being collected; get() can
     * return null once that happens.
     */
    private WeakReference<Activity> mActivity;
    private XinChaoPayResult mPayResult;
    private VipPrice mVipPrice;
    private int mBuyType;
    /**
     * One shared login listener that reads mBuyType, mPayResult and mVipPrice when it fires, so it
     * always uses whatever the most recent goPay stored.
     */
    private ILoginResultListener mListener = new ILoginResultListener() {

        @Override
        public void onError(int errorCode, String errorInfo) {
            mPayResult.onFail();
        }

        @Override
        public void onLoginSuccess() {
            realPay(mBuyType, mPayResult, mVipPrice);
        }
    };

    @Override
    public void goPay(Activity activity, VipPrice vip, XinChaoPayResult result,String bindVivoId,int type) {
        // Checked before any field is touched, so a rejected call leaves the previous state
        // unchanged.
        if (!sInitOK) {
            result.onFail();
            Utils.showToast(activity, "该版本仅支持魅族机型，需更换安装包");
            return;
        }
        // Drops the reference from an earlier call before it is replaced.
        if (mActivity != null) {
            mActivity.clear();
        }
        mActivity = new WeakReference<>(activity);
        mBuyType = type;
        mVipPrice = vip;
        mPayResult = result;
        // Payment does not start here; it starts only from the listener's onLoginSuccess.
        invokeSdkToLogin(ACTIVITY_REQUEST_CODE_AUTH, mActivity.get(), mListener);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!sInitOK)
            return false;

        switch (requestCode){
            case ACTIVITY_REQUEST_CODE_AUTH:
                // The SDK reports whether it handled the result. On true, login is started again
                // with the same activity and listener; on false, the pending payment is failed.
                if (MzAppCenterPlatform.getInstance().onActivityResult(requestCode, resultCode, data)) {
                    invokeSdkToLogin(ACTIVITY_REQUEST_CODE_AUTH, mActivity.get(), mListener);
                } else {
                    mPayResult.onFail();
                }
                // Returning true tells the caller this request code was consumed; every other code
                // returns false.
                return true;
        }
        return false;
    }

    @Override
    public void onDestory() {
        if (mActivity != null) {
            mActivity.clear();
        }
        mPayResult = null;
        mVipPrice = null;
        // The SDK is torn down only when sInitOK says it was initialised.
        if (sInitOK) {
            MzAppCenterPlatform.getInstance().onDestroy();
        }
    }

    private void invokeSdkToLogin(int requestCode,Activity activity,ILoginResultListener listener) {
        MzAppCenterPlatform.getInstance().login(requestCode, activity, listener);
    }

    /**
     * type is compared against 1, the value of TYPE_RECHARGE, and v supplies the goods id. The
     * callbacks below capture result rather than reading mPayResult.
     */
    private void realPay(int type,XinChaoPayResult result,VipPrice v) {
        // The request starts on an io-scheduler thread. The create block emits nothing and the
        // final subscribe passes empty handlers, so outcomes arrive only through the HTTP
        // subscriber.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Example: type 1 posts to shell/recharge, while 0 or any other value posts to
                // vip/order.
                String postUrl = type == 1 ? FenroRenConfig.getReleaseServer() +
                        "shell/recharge" :
                        FenroRenConfig.getReleaseServer() + "vip/order";
                Map<String, String> postParam = new HashMap<>();
                Map<String, String> postSign = new HashMap<>();
                postParam.put("goods_id", String.valueOf(v.getGoods_id()));
                postParam.put("order_vendor_ids", "[5]");
                postSign.put("ver", "1");

                // Uses the application context from ContextUtils, not the activity, for the
                // request.
                HttpUtils.postFormDataAndSig(ContextUtils.getApp(), postUrl, postParam, postSign, new JsonResultSubscriber(ContextUtils.getApp()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (result != null) {
                            result.onFail();
                        }
                    }

                    @Override
                    public void onNext(JsonResult jsonResult) {
                        super.onNext(jsonResult);
                        // A status other than 1, or an order that parses to null, ends here
                        // without calling result.
                        if (jsonResult.getStatus() != 1) {
                            return;
                        }
                        // Round-trips the untyped data through a JSON string to bind it to
                        // PayOrder.
                        final PayOrder order = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PayOrder.class);

                        if (order == null) {
                            return;
                        }

                        if (result != null) {
                            // The server order number is reported before the SDK opens, so the
                            // caller has it even if payment then fails.
                            result.onBackOrderId(order.getOrder_number());
                        }

                        //order is acquired from the app server
                        String subject = order.getGoods_info().getGoods_name();
                        String body = order.getGoods_info().getGoods_tips();
                        String buyTradeNo = order.getPay_platforms().getMeizupay().getTradeNo();
                        String productId = String.valueOf(order.getGoods_info().getGoods_id());
                        String price = order.getPay_platforms().getMeizupay().getPrice();
                        // The current time in milliseconds comes first, the quantity is 1, and the
                        // same parsed price fills both amount arguments. A price of "6.00" gives
                        // 6.0 twice, and a non-numeric price throws NumberFormatException.
                        PayInfo.Builder builder = new PayInfo.Builder(System.currentTimeMillis(), buyTradeNo,
                                productId, subject, body, "份", 1,
                                Double.parseDouble(price), Double.parseDouble(price), "https://api.sleepapp.example/pay/callback/meizu");

                        //invoke the sdk api to pay
                        MzAppCenterPlatform.getInstance().payV2(mActivity.get(), builder.build(), new IPayResultListener() {
                            @Override
                            public void onSuccess() {
                                //pay success
                                result.onSuccess(order.getPay_platforms().getMeizupay().getTradeNo());
                            }

                            @Override
                            public void onFailed(int errorCode, String errorInfo) {
                                //pay failed
                                mPayResult.onFail();
                            }
                        });
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }, throwable -> {
                });
    }
}
