/*
 * Creates a payment order in two stages. It first sends the purchase description to the server
 * through CoHttp's createCoOrder call. It then hands the returned PayOrder to a platform-specific
 * IOrderCreator, which finishes the order and reports to the caller's listener. The creator is
 * chosen by the server's coin flag first and the requested pay platform second, so coin orders
 * ignore the platform. Server errors skip the second stage and reach the same listener as a
 * CoPayError.
 */
package com.ixlanex.brainmusic.copaylib.factory;

import android.app.Activity;
import android.text.TextUtils;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.imp.order.CoinOrderCreator;
import com.ixlanex.brainmusic.copaylib.imp.order.HuaweiOrderCreator;
import com.ixlanex.brainmusic.copaylib.imp.order.SimpleOrderCreator;
import com.ixlanex.brainmusic.copaylib.itf.IOrderCreator;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;
import com.ixlanex.brainmusic.copaylib.requestapi.CoPayApi;

import java.util.HashMap;
import java.util.Map;

public class OrderCreatorFactory {

    /**
     * orderCallBack gets either the creator's result or a CoPayError; it is passed to the creator
     * even when null, while only the error path checks for null.
     */
    public static void buildOrder(Activity activity, CoPayInfo coPayInfo, ResultListener<PayOrder> orderCallBack) {
        CoHttp.api(CoPayApi.class)
                .createCoOrder(buildHttpMap(coPayInfo))
                .call(new CoCallBack<PayOrder>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(PayOrder order) {
                        // The request's pay_platform replaces whatever the server returned, so the
                        // switch follows what the caller asked for; for example, a non-coin order
                        // with platform 3 yields HuaweiOrderCreator.
                        order.setPay_platform(coPayInfo.getPay_platform());

                        IOrderCreator creator;
                        if (order.isPayByCoin()) {
                            creator = new CoinOrderCreator();
                        } else {
                            switch (order.getPay_platform()) {
                                // 3: 华为支付
                                case 3:
                                    creator = new HuaweiOrderCreator();
                                    break;
                                default:
                                    creator = new SimpleOrderCreator();
                                    break;
                            }
                        }
                        creator.buildOrder(activity, order, coPayInfo, orderCallBack);
                    }

                    @Override
                    public void onCache(PayOrder order) {

                    }

                    @Override
                    public void onError(CoApiError coApiError) {
                        if (null != orderCallBack) {
                            CoPayError payError = new CoPayError();
                            // The server message fills both msg and detail, and CoApiError.status
                            // becomes the code.
                            payError.setMsg(coApiError.comsg);
                            payError.setDetail(coApiError.comsg);
                            payError.setCode(coApiError.status);
                            orderCallBack.onFail(payError);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns CoPayInfo into string form fields. pay_platform, func_type, func_id and func_count are
     * always sent; the rest are sent only when set, with empty strings and zero numbers treated as
     * unset. Example: an empty ticket_id and use_shell 0 give a four-entry map, and a non-empty
     * to_user_id adds a fifth.
     */
    private static Map<String, String> buildHttpMap(CoPayInfo coPayInfo) {
        Map<String, String> map = new HashMap<>();

        map.put("pay_platform", String.valueOf(coPayInfo.getPay_platform()));
        map.put("func_type", String.valueOf(coPayInfo.getFunc_type()));
        map.put("func_id", String.valueOf(coPayInfo.getFunc_id()));
        map.put("func_count", String.valueOf(coPayInfo.getFunc_count()));
        if (!TextUtils.isEmpty(coPayInfo.getTicket_id())) {
            map.put("ticket_id", String.valueOf(coPayInfo.getTicket_id()));
        }
        if (coPayInfo.getUse_shell() != 0) {
            map.put("use_shell", String.valueOf(coPayInfo.getUse_shell()));
        }
        if (!TextUtils.isEmpty(coPayInfo.getTo_user_id())) {
            map.put("to_user_id", String.valueOf(coPayInfo.getTo_user_id()));
        }
        if (!TextUtils.isEmpty(coPayInfo.getTo_user_mobile())) {
            map.put("to_user_mobile", String.valueOf(coPayInfo.getTo_user_mobile()));
        }
        if (0 != coPayInfo.getVipcard_cover_id()) {
            map.put("vipcard_cover_id", String.valueOf(coPayInfo.getVipcard_cover_id()));
        }

        return map;
    }
}
