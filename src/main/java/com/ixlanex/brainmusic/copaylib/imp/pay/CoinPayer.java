/*
 * Pays an order with in-app coins by posting a purchase request to the CoPayApi backend and
 * turning the response into calls on the shared callback. goPay stores the callback in a field and
 * builds the request parameters from the order. The single coCallBack instance then reports an API
 * error as a CoPayError, or reports success with the same result map the other payers produce,
 * with IS_PAY_BY_COIN set to true.
 */
package com.ixlanex.brainmusic.copaylib.imp.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.itf.CoPayCallBack;
import com.ixlanex.brainmusic.copaylib.requestapi.CoPayApi;

import java.util.HashMap;
import java.util.Map;

public class CoinPayer extends BasePayer {

    /**
     * Set on each goPay call and read by coCallBack when a response arrives, so if goPay is called
     * again before the first response, both results go to the newer callback.
     */
    private CoPayCallBack mPayResult;

    public CoinPayer(PayOrder payOrder) {
        super(payOrder);
    }

    @Override
    public void goPay(Activity activity, CoPayCallBack result) {
        mPayResult = result;
        HashMap<String, String> stringStringMap = new HashMap<>();
        // Function type, id and count are always sent, as strings; the remaining fields are
        // optional.
        stringStringMap.put("func_type", String.valueOf(payOrder.getFunc_type()));
        stringStringMap.put("func_id", String.valueOf(payOrder.getFunc_id()));
        stringStringMap.put("func_count", String.valueOf(payOrder.getFunc_count()));
        // Recipient mobile, recipient id, ticket and cover id are added only when set: empty
        // strings and a cover id of 0 are left out of the request.
        if (!TextUtils.isEmpty(payOrder.getTo_user_mobile())) {
            stringStringMap.put("to_user_mobile", payOrder.getTo_user_mobile());
        }
        if (!TextUtils.isEmpty(payOrder.getTo_user_id())) {
            stringStringMap.put("to_user_id", payOrder.getTo_user_id());
        }
        if (!TextUtils.isEmpty(payOrder.getTicket_id())) {
            stringStringMap.put("ticket_id", payOrder.getTicket_id());
        }
        if (payOrder.getVipcard_cover_id() != 0) {
            stringStringMap.put("vipcard_cover_id", String.valueOf(payOrder.getVipcard_cover_id()));
        }
        // The response goes to coCallBack, which reads order details from payOrder at that time.
        CoHttp.api(CoPayApi.class).purchase(stringStringMap).call(coCallBack);
    }

    private final CoCallBack<CoInfo> coCallBack = new CoCallBack<CoInfo>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onCache(CoInfo res) {

        }

        @Override
        public void onError(CoApiError error) {
            if (mPayResult != null) {
                CoPayError payResultError = new CoPayError();
                // The server status and comsg are copied straight into the error, so failure codes
                // here come from the backend rather than the 4040xx values the other payers use.
                payResultError.setCode(error.status);
                payResultError.setMsg(error.comsg);
                payResultError.setDetail(error.comsg);
                mPayResult.onFail(payResultError);
            }
        }

        @Override
        public void onSuccess(CoInfo body) {
            // The response body is not read; any successful response counts as a completed coin
            // payment.
            Map<String, Object> data = new HashMap<>();
            data.put("ORDER_NUMBER_STR", payOrder.getOrder_number());
            data.put("PAY_WAY", payOrder.getPay_platform());
            data.put("IS_PAY_BY_COIN", true);
            data.put("GOOD_TYPE", payOrder.getGoods_type());
            if (mPayResult != null) {
                mPayResult.onSuccess(data);
            }
        }
    };

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
