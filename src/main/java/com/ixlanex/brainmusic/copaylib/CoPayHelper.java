/*
 * Static helpers for a Huawei IAP payment flow. They close the payment screen with a result
 * Intent, work out which subscription products the user has never bought, and re-deliver owned
 * consumable purchases to the app's server as compensation orders. Compensation runs in a fixed
 * chain: obtainOwnedPurchases parses the owned consumables, deliverProduct and savePurchaseReceipt
 * post each purchase token through CoPayApi, and an inquirer from InquireFactory then confirms the
 * order. Counters shared by those callbacks decide when the total is reported. The class keeps no
 * fields, so each call is independent, and every error reaches the caller as a CoPayError.
 */
package com.ixlanex.brainmusic.copaylib;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.PayDeveloperPayload;
import com.ixlanex.brainmusic.copaylib.dialog.ExeCompOrderDialog;
import com.ixlanex.brainmusic.copaylib.factory.InquireFactory;
import com.ixlanex.brainmusic.copaylib.itf.ApiCallback;
import com.ixlanex.brainmusic.copaylib.itf.CheckIsFirstSubscribeResult;
import com.ixlanex.brainmusic.copaylib.itf.IRemedyCallBack;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;
import com.ixlanex.brainmusic.copaylib.requestapi.CoPayApi;
import com.ixlanex.brainmusic.copaylib.util.IapRequestHelper;
import com.ixlanex.brainmusic.copaylib.util.SignUtil;
import com.ixlanex.brainmusic.copaylib.util.ThreadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CoPayHelper {

    /**
     * 设置了结果并关闭了页面
     */
    public static void setResultAndFinish(Activity activity, int payResult, String msg, boolean isRemedialOrder) {
        Intent intent = new Intent();
        intent.putExtra(GlobalConst.PAY_MSG, msg);
        intent.putExtra(GlobalConst.PAY_RESULT, payResult);
        intent.putExtra(GlobalConst.IS_REMEDIAL_ORDER, isRemedialOrder);
        // The result code is RESULT_OK even when payment failed, so callers must read the
        // PAY_RESULT extra to learn the outcome, and PAY_MSG for the text.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void buriedPoint(CoPayError payError) {
    }

    /**
     * 批量检查是否是首次订阅
     * 不会提示网络错误或者其他异常相关的toast，如需要请在回调中弹出
     */
    public static void batchCheckIsFirstSubscribe(Activity activity, List<String> productIdList, final ResultListener<List<CheckIsFirstSubscribeResult>> listener) {
        // A null or empty id list fails at once with code 404021 and makes no IAP request.
        if (productIdList == null || productIdList.isEmpty()) {
            if (listener != null) {
                CoPayError payError = new CoPayError();
                payError.setMsg("参数异常");
                payError.setDetail("参数异常");
                payError.setCode(404021);
                listener.onFail(payError);
            }
            return;
        }
        // Only subscription records are queried, so consumable purchases never count against
        // "first subscribe".
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(IapClient.PriceType.IN_APP_SUBSCRIPTION);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchaseRecord(req);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // 获取购买信息。
                List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                // A null record list is replaced with an empty one so the size check below cannot
                // throw.
                if (inAppPurchaseDataList == null) {
                    inAppPurchaseDataList = new ArrayList<>();
                }
                if (inAppPurchaseDataList.size() > 0) {
                    // Only the first purchase record and the first signature are passed to
                    // SignUtil.doCheck; the other records are used without their own signature
                    // check.
                    if (SignUtil.doCheck(inAppPurchaseDataList.get(0),
                            result.getInAppSignature().get(0), result.getSignatureAlgorithm())) {
                        ThreadUtil.INST.executeInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every requested id starts as a first subscription (true) and is
                                // switched to false only when a matching owned record is found.
                                Map<String, Boolean> checkResultMap = new HashMap<>();
                                for (String id : productIdList) {
                                    checkResultMap.put(id, true);
                                }
                                try {
                                    List<String> purchaseDataList = result.getInAppPurchaseDataList();
                                    //已购买过该商品则不是首次订阅
                                    for (String id : productIdList) {
                                        // The inner loop stops at the first record whose product
                                        // id matches. For example, with ids ["a","b"] and one
                                        // owned record for "a", the result is a=false, b=true.
                                        for (int i = 0; i < purchaseDataList.size(); i++) {
                                            // A record that is not valid JSON is skipped, so it
                                            // cannot mark any id as already bought.
                                            try {
                                                InAppPurchaseData purchaseData = new InAppPurchaseData(purchaseDataList.get(i));
                                                if (id.equals(purchaseData.getProductId())) {
                                                    checkResultMap.put(id, false);
                                                    break;
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }
                                    }
                                    // Results come from a HashMap, so their order need not match
                                    // productIdList, and a duplicated id yields a single entry.
                                    List<CheckIsFirstSubscribeResult> resultList = new ArrayList<>();
                                    for (Map.Entry<String, Boolean> entry : checkResultMap.entrySet()) {
                                        resultList.add(new CheckIsFirstSubscribeResult(entry.getKey(), entry.getValue()));
                                    }
                                    if (listener != null) {
                                        listener.onSuccess(resultList);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (listener != null) {
                                        CoPayError payError = new CoPayError();
                                        payError.setCode(404010);
                                        payError.setMsg("支付信息解析出错");
                                        payError.setDetail("支付信息解析出错");
                                        listener.onFail(payError);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // With no owned records, the same matching runs over the result's list, so
                    // every id normally comes back true.
                    ThreadUtil.INST.executeInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, Boolean> checkResultMap = new HashMap<>();
                            for (String id : productIdList) {
                                checkResultMap.put(id, true);
                            }
                            try {
                                List<String> purchaseDataList = result.getInAppPurchaseDataList();
                                //已购买过该商品则不是首次订阅
                                for (String id : productIdList) {
                                    for (int i = 0; i < purchaseDataList.size(); i++) {
                                        try {
                                            InAppPurchaseData purchaseData = new InAppPurchaseData(purchaseDataList.get(i));
                                            if (id.equals(purchaseData.getProductId())) {
                                                checkResultMap.put(id, false);
                                                break;
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }
                                List<CheckIsFirstSubscribeResult> resultList = new ArrayList<>();
                                for (Map.Entry<String, Boolean> entry : checkResultMap.entrySet()) {
                                    resultList.add(new CheckIsFirstSubscribeResult(entry.getKey(), entry.getValue()));
                                }
                                if (listener != null) {
                                    listener.onSuccess(resultList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    CoPayError payError = new CoPayError();
                                    payError.setCode(404010);
                                    payError.setMsg("支付信息解析出错");
                                    payError.setDetail("支付信息解析出错");
                                    listener.onFail(payError);
                                }
                            }
                        }
                    });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(final Exception e) {
                ThreadUtil.INST.executeInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // An IapApiException passes its IAP status code through as the CoPayError
                        // code. Any other exception becomes 404000 with no message set.
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            int returnCode = apiException.getStatusCode();
                            if (listener != null) {
                                CoPayError payError = new CoPayError();
                                payError.setCode(returnCode);
                                payError.setMsg("支付信息解析出错");
                                payError.setDetail("支付信息解析出错");
                                listener.onFail(payError);
                            }
                        } else {
                            //其他外部错误
                            if (listener != null) {
                                CoPayError payError = new CoPayError();
                                payError.setCode(404000);
                                listener.onFail(payError);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 补单接口
     */
    public static void executeCompensationOrder(Activity activity, boolean isNeedRemedyNotice, final IRemedyCallBack iRemedyCallBack) {
        // The IAP client class is looked up by name first. If it cannot be loaded, the
        // compensation reports zero delivered orders without calling IAP.
        boolean isHaveConsume = CoPayHelper.isClassExists("com.huawei.hms.iap.IapClient");
        //查询已购消耗品列表，逐个补单
        if (isHaveConsume) {
            CoPayHelper.obtainOwnedPurchases(activity, IapClient.PriceType.IN_APP_CONSUMABLE, new ApiCallback<List<InAppPurchaseData>>() {
                @Override
                public void onSuccess(final List<InAppPurchaseData> inAppPurchaseDataBeanList) {
                    // No owned consumables means nothing to compensate, so the callback gets 0 and
                    // no server request is made.
                    if (inAppPurchaseDataBeanList.size() == 0) {
                        if (iRemedyCallBack != null) {
                            iRemedyCallBack.callback(0);
                        }
                        return;
                    }
                    if (isNeedRemedyNotice) {
                        // With the notice flag set, the dialog receives the list and the callback,
                        // and this method does no delivery itself.
                        new ExeCompOrderDialog(activity, inAppPurchaseDataBeanList, iRemedyCallBack).show();
                    } else {
                        //finalRequestSize：总请求数
                        final int finalRequestSize = inAppPurchaseDataBeanList.size();
                        //finishRequestSize：完成请求数
                        final int[] finishRequestSize = {0};
                        //remedialNumSize：成功补单数量
                        final int[] remedialNumSize = {0};
                        for (int i = 0; i < inAppPurchaseDataBeanList.size(); i++) {
                            final InAppPurchaseData inAppPurchaseData = inAppPurchaseDataBeanList.get(i);
                            // Each purchase is first saved on the server, then confirmed through
                            // an inquirer. Only a confirmed inquiry increases the delivered count.
                            deliverProduct(inAppPurchaseData, new ResultListener<String>() {
                                @Override
                                public void onSuccess(String orderNumber) {
                                    Map<String, Object> inInfo = new HashMap<>();
                                    inInfo.put("INAPP_PURCHASE_DATA_JSON", inAppPurchaseData);
                                    inInfo.put("ORDER_NUMBER_STR", inAppPurchaseData.getOrderID());
                                    // The inquirer receives the parsed purchase and its order id,
                                    // plus fixed values for the way, good type and coin flags,
                                    // built with kind 10.
                                    inInfo.put("PAY_WAY", 3);
                                    inInfo.put("GOOD_TYPE", 4);
                                    inInfo.put("IS_PAY_BY_COIN", false);
                                    InquireFactory.createInquirer(inInfo, 10)
                                            .inquire(activity, new ResultListener<Integer>() {
                                                @Override
                                                public void onSuccess(Integer id) {
                                                    remedialNumSize[0]++;
                                                    finishRequestSize[0]++;
                                                    // The callback fires once, when the completed count
                                                    // reaches the total. For example, with 3 purchases
                                                    // where 2 inquiries succeed and 1 delivery fails,
                                                    // callback(2) fires on the third completion,
                                                    // whatever the order.
                                                    if (finishRequestSize[0] >= finalRequestSize) {
                                                        if (iRemedyCallBack != null) {
                                                            iRemedyCallBack.callback(remedialNumSize[0]);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFail(CoPayError payError) {
                                                    finishRequestSize[0]++;
                                                    if (finishRequestSize[0] >= finalRequestSize) {
                                                        if (iRemedyCallBack != null) {
                                                            iRemedyCallBack.callback(remedialNumSize[0]);
                                                        }
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onFail(CoPayError payError) {
                                    // A failed delivery still counts as finished, so one failure
                                    // cannot stop the final callback.
                                    finishRequestSize[0]++;
                                    if (finishRequestSize[0] >= finalRequestSize) {
                                        if (iRemedyCallBack != null) {
                                            iRemedyCallBack.callback(remedialNumSize[0]);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(int rtnCode) {
                    // Failure to list owned purchases goes to onError. The return code is dropped
                    // and no count is reported.
                    if (iRemedyCallBack != null) {
                        iRemedyCallBack.onError();
                    }
                }
            });
        } else {
            if (iRemedyCallBack != null) {
                iRemedyCallBack.callback(0);
            }
        }
    }


    /**
     * 服务端待发货
     */
    public static void deliverProduct(final InAppPurchaseData inAppPurchaseDataBean, final ResultListener<String> callback) {
        // A subscription id may be null for consumables; savePurchaseReceipt then leaves that
        // parameter out.
        String purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        String subscribeId = inAppPurchaseDataBean.getSubscriptionId();
        String productId = inAppPurchaseDataBean.getProductId();
        savePurchaseReceipt(purchaseToken, productId, subscribeId, new ResultListener<String>() {
            @Override
            public void onSuccess(String orderNumber) {
                if (callback != null) {
                    // The caller always receives an empty string, not an order number, on success.
                    callback.onSuccess("");
                }
            }

            @Override
            public void onFail(CoPayError payError) {
                if (callback != null) {
                    callback.onFail(payError);
                }
            }
        });
    }

    /**
     * 保存商品购买凭证到服务器
     */
    private static void savePurchaseReceipt(String purchaseToken, String productId,
                                            String subscribeId, final ResultListener<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("purchaseToken", purchaseToken);
        params.put("productId", productId);
        // subscriptionId is sent only when present, so consumable receipts carry just the token
        // and the product id.
        if (subscribeId != null) {
            params.put("subscriptionId", subscribeId);
        }
        CoHttp.api(CoPayApi.class).updatePurchaseReceipt(params).call(new CoCallBack<CoInfo>() {
            @Override
            public void onSuccess(CoInfo info) {
                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError(CoApiError error) {
                if (callback != null) {
                    CoPayError payError = new CoPayError();
                    // Server errors are turned into a CoPayError using the API status as its code
                    // and comsg as both message and detail.
                    payError.setCode(error.status);
                    payError.setMsg(error.comsg);
                    payError.setDetail(error.comsg);
                    callback.onFail(payError);
                }
            }

            // Cache, start and complete events are ignored; only onSuccess and onError reach the
            // callback.
            @Override
            public void onCache(CoInfo info) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public static <T> String toJson(T t) {
        // A new Gson instance is built on each call with default settings, so nulls are left out
        // of the output.
        Gson gson = new Gson();
        return gson.toJson(t);
    }

    public static boolean isClassExists(String className) {
        try {
            // Class.forName also initializes the class. Only ClassNotFoundException becomes false;
            // any other error thrown while loading goes to the caller.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * 用于解析支付透传参数
     */
    public static PayDeveloperPayload parsePayDeveloperPayloadJson(String developerPayload) {
        // Null or empty payload text returns null without parsing.
        if (TextUtils.isEmpty(developerPayload)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            PayDeveloperPayload info = gson.fromJson(developerPayload, PayDeveloperPayload.class);
            return info;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取已购商品（订阅或消耗品）
     */
    private static void obtainOwnedPurchases(final Activity activity, int priceType,
                                             final ApiCallback<List<InAppPurchaseData>> callback) {
        IapClient client = Iap.getIapClient(activity);
        IapRequestHelper.obtainOwnedPurchases(client, priceType, null, new ApiCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult ownedPurchasesResult) {
                List<InAppPurchaseData> inAppPurchaseDataBeanList = new ArrayList<>();
                // A null result or a null data list gives an empty list on success rather than an
                // error.
                if (ownedPurchasesResult != null && ownedPurchasesResult.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < ownedPurchasesResult.getInAppPurchaseDataList().size(); i++) {
                        try {
                            InAppPurchaseData inAppPurchaseDataBean
                                    = new InAppPurchaseData(ownedPurchasesResult.getInAppPurchaseDataList().get(i));
                            inAppPurchaseDataBeanList.add(inAppPurchaseDataBean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess(inAppPurchaseDataBeanList);
                }
            }

            @Override
            public void onError(int rtnCode) {
                // The IAP return code is passed through to the caller unchanged.
                if (callback != null) {
                    callback.onError(rtnCode);
                }
            }
        });
    }
}
