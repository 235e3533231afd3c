/*
 * Pays an order through Huawei in-app purchase. It launches the purchase screen from the
 * resolution of a Status carried on the order and handles the result when the host activity
 * forwards onActivityResult. goPay registers a single-use handler bound to the purchase request
 * code and then starts the resolution. onActivityResult passes the result to the first registered
 * handler that accepts it, and that wrapper removes itself after one use. The handler parses the
 * purchase data, verifies its signature, and maps the return code to a success map, a CoPayError,
 * or a compensation-order run that finishes the activity directly.
 */
package com.ixlanex.brainmusic.copaylib.imp.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.ixlanex.brainmusic.copaylib.CoPayHelper;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.itf.ActivityResultHandler;
import com.ixlanex.brainmusic.copaylib.itf.CoPayCallBack;
import com.ixlanex.brainmusic.copaylib.itf.IRemedyCallBack;
import com.ixlanex.brainmusic.copaylib.util.IapRequestHelper;
import com.ixlanex.brainmusic.copaylib.util.SignUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public class HuaweiPayer extends BasePayer {
    public HuaweiPayer(PayOrder payOrder) {
        super(payOrder);
    }

    @Override
    public void goPay(Activity activity, CoPayCallBack payResult) {
        //订阅商品为2，其余为0
        int priceType = payOrder.getGoods_type() == 1 ? 2 : 0;

        // The order keeps the status as an untyped object that is cast here; a null status fails
        // with 404010 before anything is registered.
        Status status = (Status) payOrder.getStatus();
        if (status == null) {
            if (payResult != null) {
                CoPayError error = new CoPayError();
                error.setMsg("支付信息解析出错");
                error.setDetail("支付信息解析出错");
                error.setCode(404010);
                payResult.onFail(error);
            }
            return;
        }

        // Without a resolution, nothing is registered or launched and the callback is not called.
        if (status.hasResolution()) {
            // The wrapper removes this handler after its first result, so a later result with the
            // same request code is not handled by it again.
            registerActivityResultHandler(new ConsumerOnceActivityResultHandler(new ActivityResultHandler() {

                @Override
                public boolean isHandle(int requestCode, int resultCode, Intent data) {
                    // Accepts a result by request code alone and ignores the result code, so a
                    // screen closed without paying still reaches handleActivityResult.
                    return requestCode == REQUEST_CODE_BUY;
                }

                @Override
                public void handleActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode == REQUEST_CODE_BUY) {
                        //在data中处理支付的结果
                        if (data == null) {
                            // With no intent there is nothing to parse, so this fails with 404010.
                            if (payResult != null) {
                                CoPayError error = new CoPayError();
                                error.setMsg("支付信息解析出错");
                                error.setDetail("支付信息解析出错");
                                error.setCode(404010);
                                payResult.onFail(error);
                            }
                            return;
                        }
                        // The IAP client extracts the purchase JSON, its signature, the signature
                        // algorithm and the return code from the result intent.
                        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
                        String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                        String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                        String signatureAlgorithm = purchaseResultInfo.getSignatureAlgorithm();
                        int returnCode = purchaseResultInfo.getReturnCode();
                        String errorMsg = purchaseResultInfo.getErrMsg();

                        InAppPurchaseData inAppPurchaseDataBean = null;
                        // Purchase data is parsed only when present; otherwise the bean stays
                        // null.
                        if (!TextUtils.isEmpty(inAppPurchaseData)) {
                            try {
                                inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);

                                // A subscription whose purchase data says it is still valid gets
                                // return code 0, so it is handled as a success whatever code came
                                // back.
                                if (priceType == 2) {
                                    if (inAppPurchaseDataBean.isSubValid()) {
                                        returnCode = 0;
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (payResult != null) {
                                    CoPayError error = new CoPayError();
                                    error.setMsg("支付信息解析出错");
                                    error.setDetail("支付信息解析出错");
                                    error.setCode(404010);
                                    payResult.onFail(error);
                                }
                            }
                        }

                        // Routing: 0 verifies and delivers, 60000 cancels, -1, 1 and 60051 start
                        // compensation, 60001 and 60003 are parameter errors, 2902 is a login
                        // failure, and any other code fails with 404000.
                        switch (returnCode) {
                            // 支付成功，请业务侧在此进行验签并发货
                            case 0:
                                //验签
                                boolean result = SignUtil.doCheck(inAppPurchaseData, inAppPurchaseDataSignature, signatureAlgorithm);
                                if (result) {
                                    //校验公钥通过
                                    if (inAppPurchaseDataBean != null) {
                                        // Only purchase state 0 counts as paid; any other state
                                        // fails with 404011 even when the signature is valid.
                                        if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                                            //购买状态为0才算成功。
                                            if (payResult != null) {
                                                Map<String, Object> data2 = new HashMap<>();
                                                // The parsed bean is passed along so the caller can
                                                // read purchase details, and the order number comes
                                                // from the Huawei order id rather than from
                                                // payOrder.
                                                data2.put("INAPP_PURCHASE_DATA_JSON", inAppPurchaseDataBean);
                                                data2.put("ORDER_NUMBER_STR", inAppPurchaseDataBean.getOrderID());
                                                data2.put("PAY_WAY", payOrder.getPay_platform());
                                                data2.put("IS_PAY_BY_COIN", false);
                                                data2.put("GOOD_TYPE", payOrder.getGoods_type());
                                                payResult.onSuccess(data2);
                                            }
                                        } else {
                                            if (payResult != null) {
                                                CoPayError error = new CoPayError();
                                                error.setCode(404011);
                                                error.setMsg("商品未购买");
                                                error.setDetail("商品未购买");
                                                payResult.onFail(error);
                                            }
                                        }
                                    } else {
                                        // Reached when the purchase data was empty or failed to
                                        // parse, reported as 404010.
                                        if (payResult != null) {
                                            CoPayError error = new CoPayError();
                                            error.setCode(404010);
                                            error.setMsg("支付信息解析出错");
                                            error.setDetail("支付信息解析出错");
                                            payResult.onFail(error);
                                        }
                                    }
                                } else {
                                    if (payResult != null) {
                                        CoPayError error = new CoPayError();
                                        error.setCode(404012);
                                        error.setMsg("验签出错");
                                        error.setDetail("验签出错");
                                        payResult.onFail(error);
                                    }
                                }
                                break;
                            // 用户取消
                            case 60000:
                                // 取消支付
                                if (payResult != null) {
                                    // The cancel code maps to 404016, the same code the Alipay
                                    // payer uses for non-success statuses.
                                    CoPayError error = new CoPayError();
                                    error.setMsg("取消支付");
                                    error.setDetail("取消支付");
                                    error.setCode(404016);
                                    payResult.onFail(error);
                                }
                                break;
                            case -1:
                            case 1:
                            case 60051: {
                                // 执行补单
                                int finalReturnCode = returnCode;
                                // These codes run compensation-order processing instead of calling
                                // payResult; the outcome is shown by finishing the activity
                                // through CoPayHelper.
                                CoPayHelper.executeCompensationOrder(activity, true, new IRemedyCallBack() {
                                    @Override
                                    public void callback(int count) {
                                        // A positive count reports success; with zero, the failure
                                        // message depends on whether the code was 60051.
                                        if (count > 0) {
                                            CoPayHelper.setResultAndFinish(activity, 1, "支付成功", true);
                                        } else {
                                            CoPayHelper.setResultAndFinish(activity, 0, finalReturnCode == 60051 ? "你已拥有该商品" : "支付失败", false);
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        // A failed compensation run finishes the activity as a
                                        // plain payment failure.
                                        CoPayHelper.setResultAndFinish(activity, 0, "支付失败", false);
                                    }
                                });
                            }
                            break;
                            case 60001:
                            case 60003: {
                                // Both codes are reported as parameter errors with 404013.
                                if (payResult != null) {
                                    CoPayError error = new CoPayError();
                                    error.setMsg("支付参数错误");
                                    error.setDetail("支付参数错误");
                                    error.setCode(404013);
                                    payResult.onFail(error);
                                }
                            }
                            break;
                            case 2902: {
                                //用户未登录
                                if (payResult != null) {
                                    // Reported as a cancelled login with 404008.
                                    CoPayError error = new CoPayError();
                                    error.setMsg("用户取消登录");
                                    error.setDetail("用户取消登录");
                                    error.setCode(404008);
                                    payResult.onFail(error);
                                }
                            }
                            break;
                            default: {
                                if (payResult != null) {
                                    // Unlisted codes fail with 404000 and no message or detail
                                    // set.
                                    CoPayError error = new CoPayError();
                                    error.setCode(404000);
                                    payResult.onFail(error);
                                }
                            }
                            break;
                        }
                    }
                }
            }));
            // The handler is registered before this call so that it is already in the list when
            // the purchase screen returns with REQUEST_CODE_BUY.
            IapRequestHelper.startResolutionForResult(activity, status, REQUEST_CODE_BUY);
        }
    }

    // 已注册的 onActivityResult 处理器列表
    private final List<ActivityResultHandler> mActivityResultHandlers = new CopyOnWriteArrayList<ActivityResultHandler>();

    /**
     * Request code shared by the launch, by isHandle and by the handler's own check; results with
     * any other code are left unclaimed.
     */
    private static final int REQUEST_CODE_BUY = 4002;


    protected void unRegisterActivityResultHandler(ActivityResultHandler handler) {
        // Called by the single-use wrapper once it has handled its result.
        mActivityResultHandlers.remove(handler);
    }

    protected void registerActivityResultHandler(ActivityResultHandler handler) {
        // The contains check skips an instance that is already registered; each goPay creates a
        // new wrapper, so repeated calls each add one more handler.
        if (!mActivityResultHandlers.contains(handler))
            mActivityResultHandlers.add(handler);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Iterates a snapshot of the copy-on-write list, so the consumed handler can remove itself
        // mid-loop. Only the first accepting handler runs, and true tells the caller the result
        // was consumed.
        for (ActivityResultHandler handler : mActivityResultHandlers) {
            if (handler.isHandle(requestCode, resultCode, data)) {
                handler.handleActivityResult(requestCode, resultCode, data);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the wrapped handler at most once: after handling, it unregisters itself and drops its
     * delegate, so later isHandle calls return false.
     */
    protected class ConsumerOnceActivityResultHandler implements ActivityResultHandler {
        private ActivityResultHandler mImpl;

        public ConsumerOnceActivityResultHandler(ActivityResultHandler mImpl) {
            this.mImpl = mImpl;
        }

        @Override
        public boolean isHandle(int requestCode, int resultCode, Intent data) {
            if (mImpl == null) {
                return false;
            }
            return mImpl.isHandle(requestCode, resultCode, data);
        }

        @Override
        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
            // A cleared delegate means this wrapper has already run, so it only removes itself
            // from the list.
            if (mImpl == null) {
                unRegisterActivityResultHandler(this);
                return;
            }
            mImpl.handleActivityResult(requestCode, resultCode, data);
            unRegisterActivityResultHandler(this);
            // Clearing mImpl also releases the anonymous handler and the activity and callback it
            // captured.
            mImpl = null;
        }
    }
}
