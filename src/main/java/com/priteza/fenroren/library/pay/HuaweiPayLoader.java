/*
 * Runs one-off payments and recurring withholding subscriptions through the HMS pay APIs for a VIP
 * or recharge purchase. goPay posts the goods to the app server, turns the returned order into a
 * PayReq, hands it to HMSAgent.Pay, and reports success to the caller only after the returned
 * result's signature checks out against the embedded public key. goSubscribe stores the callback
 * in currentResult and connects a HuaweiApiClient. Once connected, it requests a toSign order, and
 * addWithholdingPlan starts the resolution page under REQUEST_SUBSCRIBE. That page's outcome
 * arrives in onActivityResult, which must be handed the activity's result; it rebuilds the signed
 * string with getNoSign and checks it with doCheck.
 */
package com.priteza.fenroren.library.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.HMSAgentLog;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.PayOrder;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.HttpUtils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the subscription flow keeps instance state: each goSubscribe call overwrites client and
 * currentResult, so one loader tracks one subscription at a time, while goPay keeps everything in
 * its closures.
 */
public class HuaweiPayLoader extends PayAndSubscribeLoader {
    /**
     * Passed to Signature.getInstance in doCheck, so verification uses RSA over a SHA-256 digest.
     */
    private static final String SIGN_ALGORITHMS = "SHA256WithRSA";
    /**
     * oriReq is encoded with this charset before verifying, so the bytes checked must match the
     * bytes that were signed.
     */
    private static final String CHARSET = "UTF-8";
    /**
     * Base64 text of an X.509-encoded RSA public key, used both by PaySignUtil.checkSign in goPay
     * and by doCheck in onActivityResult.
     */
    private static final String PUBLIC_KEY="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxQaN8nSf4ade0AExtWPr6r32nOOEYZ5xYprEv4toXZSHmn9hPgRMo0rnQyRAG4b2eroiAd6UBFBecls60YP8/0K1UWLXbraNGLSGiUW9bSkPw89kLKDzlAXKe0koY+PGGOOBz+177RtYyEj82ylmH++an6jXHx+FFTiw6XlIy/DxF6EQUBTWHUjR7K0dk2YFtoBdaeTfIpbDrGanCos7vtLf10TjA+b17OJMSIXm6f5a02GdzhjHfVB0xhKNpQFTShlPXWd87j/G8pENIxDUAjNAJbJ9RNRnTzvOrP5IKlXwdB/CYsKXFJZRGYe0YWmiDB8i3fQflHJ3DcxTR6t1LwIDAQAB";


    /**
     * Set by goSubscribe and read in onActivityResult, because the subscription result arrives
     * through the activity rather than inside the closures that captured the callback.
     */
    private PayLoader.XinChaoPayResult currentResult;
    /**
     * Built anew on every goSubscribe; addWithholdingPlan reads it and gives up if it is not
     * connected.
     */
    private HuaweiApiClient client;
    /**
     * Passed to startResolutionForResult, and onActivityResult only processes results that carry
     * this code.
     */
    private final static int REQUEST_SUBSCRIBE = 447;


    /**
     * payType 1 posts to shell/recharge, while 0 and any other value post to vip/order. A failed
     * request calls result.onFail, but a status other than 1 or an order that parses to null
     * returns without any callback. Every callback is null-guarded, so result may be null.
     */
    @Override
    public void goPay(Activity activity, VipPrice vipPrice, final PayLoader.XinChaoPayResult result, String payContext, int payType) {
        String path;
        switch (payType){
            case 0:
                path=FenroRenConfig.getReleaseServer(activity)+ "vip/order";
                break;
            case 1:
                path=FenroRenConfig.getReleaseServer(activity)+ "shell/recharge";
                break;
            default:
                path=FenroRenConfig.getReleaseServer(activity)+ "vip/order";
                break;
        }
        final Activity fActivity= activity;
        Map<String, String> map = new HashMap<>();
        Map<String, String> mapSign = new HashMap<>();
        map.put("goods_id", String.valueOf(vipPrice.getGoods_id()));
        // Sent as a bracketed array literal in a string, the same value goSubscribe sends.
        map.put("order_vendor_ids", "[3]");

        // Goes in the separate mapSign map that postFormDataAndSig receives apart from the form
        // fields.
        mapSign.put("ver", "1");
        HttpUtils.postFormDataAndSig(fActivity, path, map,mapSign, new JsonResultSubscriber(activity) {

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
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // Serializing the untyped data and parsing it back with fastjson binds it into a
                // PayOrder.
                PayOrder payOrder = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PayOrder.class);
                if (payOrder == null) {
                    return;
                }
                if (result != null) {
                    // The order number is reported before the pay page opens, so the caller has it
                    // even when the payment later fails or waits.
                    result.onBackOrderId(payOrder.getOrder_number());
                }
                // createPayReq reads getPay_platforms().getHuaweipay() with no null checks, so the
                // response must carry both.
                HMSAgent.Pay.pay(createPayReq(payOrder), new PayHandler() {
                    @Override
                    public void onResult(int retCode, PayResultInfo payResultInfo) {
                        // Only retCode 0 with a non-null info can succeed, and even then onSuccess
                        // needs the signature check to pass. The requestId handed back comes from
                        // the server's order, not from payResultInfo.
                        if (retCode == 0 && payResultInfo != null) {
                            //验证支付签名数据
                            boolean success = PaySignUtil.checkSign(payResultInfo, PUBLIC_KEY);
                            if (success) {
                                if (result != null) {
                                    result.onSuccess(payOrder.getPay_platforms().getHuaweipay().getRequestId());
                                }
                            } else {
                                if (result != null) {
                                    result.onFail();
                                }
                            }
                        } else if (retCode == -1005 || retCode == 30005 ||retCode == 30002) {
                            if (result != null) {
                                result.onWait();
                            }
                        } else {
                            if (result != null) {
                                result.onFail();
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Returns false on every path. A requestCode other than REQUEST_SUBSCRIBE reaches only the
     * final log, and a matching code whose resultCode is not RESULT_OK does nothing.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SUBSCRIBE) {
            if (resultCode == Activity.RESULT_OK) {
                PayResultInfo payResultInfo = HuaweiPay.HuaweiPayApi.getPayResultInfoFromIntent(data);
                if (payResultInfo != null) {
                    // Gathers the fields that form the signed content. getNoSign sorts these keys
                    // and drops empty values, so the key set here decides exactly what string is
                    // verified.
                    Map<String, Object> params = new HashMap<>();
                    // A nonzero return code skips verification and goes straight to onFail.
                    if (payResultInfo.getReturnCode() == 0) {
                        params.put("returnCode", payResultInfo.getReturnCode());
                        params.put("userName", payResultInfo.getUserName());
                        params.put("orderID", payResultInfo.getOrderID());
                        params.put("amount", payResultInfo.getAmount());
                        params.put("errMsg", payResultInfo.getErrMsg());
                        params.put("time", payResultInfo.getTime());
                        params.put("requestId", payResultInfo.getRequestId());
                        params.put("withholdID", payResultInfo.getWithholdID());
                        // encode false leaves out null and empty fields. For example,
                        // returnCode=0, orderID="A1", amount="0.01" and errMsg=null give
                        // "amount=0.01&orderID=A1&returnCode=0".
                        String noSign = getNoSign(params, false);
                        // The sign field itself is not in params, so it never takes part in the
                        // string being verified.
                        if (doCheck(noSign, payResultInfo.getSign(), PUBLIC_KEY)) {
                            if (currentResult != null) {
                                currentResult.onSuccess(payResultInfo.getRequestId());
                            }
                        } else {
                            Log.i("XinChaoHuaweiPay", "订阅成功,但是签名验证失败");
                            if (currentResult != null) {
                                currentResult.onFail();
                            }
                        }
                    } else {
                        Log.i("XinChaoHuaweiPay", "订阅成功,但是签名验证失败");
                        if (currentResult != null) {
                            currentResult.onFail();
                        }
                    }
                    Log.i("XinChaoHuaweiPay", "商户名称：" + payResultInfo.getUserName());
                    Log.i("XinChaoHuaweiPay", "华为支付平台订单号：" + payResultInfo.getOrderID());
                    Log.i("XinChaoHuaweiPay", "支付金额：" + payResultInfo.getAmount());
                    // time is read as epoch milliseconds; Long.valueOf parses it, and a
                    // non-numeric value is only logged.
                    SimpleDateFormat textFormat = new SimpleDateFormat("yyyy年MM月dd日HH：mm：ss");
                    String time = payResultInfo.getTime();
                    if (time != null) {

                        try {
                            Long time1 = Long.valueOf(time);
                            Date date = new Date(time1);
                            Log.i("XinChaoHuaweiPay", "交易时间：" + textFormat.format(date));
                        } catch (NumberFormatException e) {
                            Log.i("XinChaoHuaweiPay", "交易时间解析出错时间：" + time);

                        }
                        if (currentResult != null) {
                            currentResult.onFail();
                        }
                    }
                    Log.i("XinChaoHuaweiPay", "商户订单号：" + payResultInfo.getRequestId());
                } else {
                    //为空，说明订阅失败
                    if (currentResult != null) {
                        currentResult.onFail();
                    }
                    Log.i("XinChaoHuaweiPay", "订阅失败");
                }
            }
        } else {
            Log.i("XinChaoHuaweiPay", "resultCode为0,用户未登录CP可以处理用户不登录事件");
        }
        return false;
    }

    /**
     * 获取待签名数据
     */
    private static String getNoSign(Map<String, Object> params, boolean encode) {
        // Builds key=value pairs joined by '&' in ascending key order, which gives the same string
        // for the same map contents whatever order the HashMap iterates in.
        StringBuilder oriReq = new StringBuilder();
        List<String> keys = new ArrayList<String>(params.keySet());
        // Sorting is by natural String order, so upper-case keys come before lower-case ones.
        Collections.sort((List) keys);
        boolean isFirst = true;
        for (int i = 0; i < keys.size(); ++i) {
            String key = (String) keys.get(i);
            Object obj = params.get(key);
            String value = "";
            // Values that are not Strings, such as the boxed returnCode, go through
            // String.valueOf; null becomes an empty value.
            if (obj == null) {
                value = "";
            } else if (obj instanceof String) {
                value = (String) obj;
            } else {
                value = String.valueOf(obj);
            }
            // With encode true every key is emitted, even with an empty value; with encode false
            // empty values are skipped. Either way, no escaping is applied to keys or values.
            if (encode || !TextUtils.isEmpty(value)) {
                // isFirst, rather than i == 0, decides the separator, so a skipped first key does
                // not leave a leading '&'.
                oriReq.append((isFirst) ? "" : "&").append(key).append("=").append(value);
                isFirst = false;
            }
        }
        return oriReq.toString();
    }

    /**
     * 验证签名
     *
     * @param sign      签名数据
     * @param oriReq    待签名的数据
     * @param publicKey base64的公钥
     * @return true校验成功
     */
    public static boolean doCheck(String oriReq, String sign, String publicKey) {
        // A null input fails without touching the crypto APIs.
        if (sign == null || oriReq == null || publicKey == null) {
            return false;
        }
        boolean result = false;
        PublicKey pubKey = null;
        // Decodes the key as X.509, then verifies the UTF-8 bytes of oriReq against the
        // Base64-decoded sign. Any decode, key or algorithm exception is logged and returns false,
        // so a bad key and a bad signature look the same to callers.
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] pubKeyStr = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec data = new X509EncodedKeySpec(pubKeyStr);
            pubKey = keyFactory.generatePublic(data);
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initVerify(pubKey);
            signature.update(oriReq.getBytes(CHARSET));
            result = signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            HMSAgentLog.e("doCheck error");
            return false;
        }
        return result;
    }

    /**
     * Copies the server's pay fields as they are, sign included; this method does no signing of
     * its own.
     */
    private PayReq createPayReq(PayOrder payOrder) {
        PayReq payReq = new PayReq();
        payReq.productName = payOrder.getPay_platforms().getHuaweipay().getProductName();
        payReq.productDesc = payOrder.getPay_platforms().getHuaweipay().getProductDesc();
        payReq.merchantId = payOrder.getPay_platforms().getHuaweipay().getMerchantId();
        payReq.applicationID = payOrder.getPay_platforms().getHuaweipay().getApplicationID();
        payReq.amount = payOrder.getPay_platforms().getHuaweipay().getAmount();
        payReq.requestId = payOrder.getPay_platforms().getHuaweipay().getRequestId();
        payReq.country = payOrder.getPay_platforms().getHuaweipay().getCountry();
        payReq.url = payOrder.getPay_platforms().getHuaweipay().getUrl();
        payReq.currency = payOrder.getPay_platforms().getHuaweipay().getCurrency();
        payReq.sdkChannel = payOrder.getPay_platforms().getHuaweipay().getSdkChannel();
        payReq.urlVer = payOrder.getPay_platforms().getHuaweipay().getUrlver();
        // These three fields are fixed literals rather than values taken from the order.
        payReq.merchantName = "示例商户";
        payReq.serviceCatalog = "X5";
        payReq.extReserved = "小睡眠";
        payReq.sign = payOrder.getPay_platforms().getHuaweipay().getSign();
        return payReq;
    }

    /**
     * Builds the toSign withholding request for the recurring plan from the same server pay entry
     * that goPay uses; as in createPayReq, the sign is copied from the server.
     */
    private WithholdRequest createWithholdReq(PayOrder payOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantId", payOrder.getPay_platforms().getHuaweipay().getMerchantId());
        params.put("applicationID", payOrder.getPay_platforms().getHuaweipay().getApplicationID());
        params.put("productName", payOrder.getPay_platforms().getHuaweipay().getProductName());
        params.put("productDesc", payOrder.getPay_platforms().getHuaweipay().getProductDesc());
        params.put("requestId", payOrder.getPay_platforms().getHuaweipay().getRequestId());
        params.put("amount", payOrder.getPay_platforms().getHuaweipay().getAmount());
        params.put("currency", "CNY");
        params.put("country", "CN");
        params.put("urlver", "2");
        WithholdRequest withholdRequest = new WithholdRequest();
        withholdRequest.merchantId = (String) params.get("merchantId");
        withholdRequest.productName = (String) params.get("productName");
        withholdRequest.applicationID = (String) params.get("applicationID");
        withholdRequest.productDesc = (String) params.get("productDesc");
        // String.valueOf turns the amount into text whatever type getAmount returns; a null amount
        // becomes the text "null".
        withholdRequest.amount = String.valueOf(params.get("amount"));
        withholdRequest.requestId = (String) params.get("requestId");
        withholdRequest.country = payOrder.getPay_platforms().getHuaweipay().getCountry();
        withholdRequest.currency = payOrder.getPay_platforms().getHuaweipay().getCurrency();
        withholdRequest.sdkChannel = payOrder.getPay_platforms().getHuaweipay().getSdkChannel();
        withholdRequest.urlVer = payOrder.getPay_platforms().getHuaweipay().getUrlver();
        // Marks this as a signing request, matching the tradeType=toSign field that goSubscribe
        // posts to the server.
        withholdRequest.tradeType = "toSign";
        withholdRequest.url = payOrder.getPay_platforms().getHuaweipay().getUrl();
        withholdRequest.sign = payOrder.getPay_platforms().getHuaweipay().getSign();
        withholdRequest.merchantName = "示例商户";
        withholdRequest.serviceCatalog = "X5";
        withholdRequest.extReserved = "小睡眠";

        return withholdRequest;
    }


    /**
     * The order request is sent only after the client connects, inside onConnected. A connection
     * failure reports onFail, while a suspension does nothing.
     */
    @Override
    public void goSubscribe(final Activity activity, final VipPrice vipPrice, PayLoader.XinChaoPayResult result) {
        currentResult = result;
        final PayLoader.XinChaoPayResult fResult= result;
        client = new HuaweiApiClient.Builder(activity)
                .addApi(HuaweiPay.PAY_API)
                .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected() {
                        String path = FenroRenConfig.getReleaseServer(activity) + "vip/order";
                        Map<String, String> map = new HashMap<>();
                        Map<String, String> mapSign = new HashMap<>();
                        map.put("goods_id", String.valueOf(vipPrice.getGoods_id()));
                        map.put("order_vendor_ids", "[3]");
                        // This field is the only body difference from goPay's vip/order request,
                        // and asks for an order meant for the withholding plan.
                        map.put("tradeType", "toSign");
                        mapSign.put("ver", "1");
                        HttpUtils.postFormDataAndSig(activity, path, map,mapSign, new JsonResultSubscriber(activity) {

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (fResult != null) {
                                    fResult.onFail();
                                }
                            }

                            @Override
                            public void onNext(JsonResult jsonResult) {
                                super.onNext(jsonResult);
                                if (jsonResult.getStatus() != 1) {
                                    return;
                                }
                                PayOrder payOrder = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PayOrder.class);
                                if (payOrder == null) {
                                    return;
                                }
                                if (fResult != null) {
                                    fResult.onBackOrderId(payOrder.getOrder_number());
                                }
                                // addWithholdingPlan uses the client field, not the client that
                                // connected, so a second goSubscribe in between would replace it.
                                addWithholdingPlan(payOrder, activity);
                            }
                        });
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        if (fResult != null) {
                            fResult.onFail();
                        }
                    }
                })
                .build();
        //建立和支付服务的连接
        client.connect(activity);
    }

    private void addWithholdingPlan(PayOrder payOrder, Activity activity) {
        // When the client is not connected, the method only logs and no result callback fires.
        if (!client.isConnected()) {
            Log.e("XinChaoHuaweiPay", "支付失败,原因：HuaweiApiClient未连");
            return;
        }
        PendingResult<PayResult> addWithholding = HuaweiPay.HuaweiPayApi.addWithholdingPlan(client, createWithholdReq(payOrder));
        // The page opened by this callback reports back through onActivityResult under
        // REQUEST_SUBSCRIBE.
        addWithholding.setResultCallback(new PayResultCallback(REQUEST_SUBSCRIBE, activity));
    }

    //包月请求结果回调
    private class PayResultCallback implements ResultCallback<PayResult> {
        private int requestCode;
        private Activity activity;
        public PayResultCallback(int requestCode, Activity activity) {
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onResult(PayResult payResult) {
            Status status = payResult.getStatus();
            if (status.getStatusCode() == 0) {
                //拉起支付页面
                try {
                    status.startResolutionForResult(activity, requestCode);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("XinChaoHuaweiPay", "启动支付失败" + e.getMessage());
                }
            } else {
                //连续包月申请失败
                Log.i("XinChaoHuaweiPay", "支付失败, 原因：" + status.getStatusCode());
            }
        }
    }
}
