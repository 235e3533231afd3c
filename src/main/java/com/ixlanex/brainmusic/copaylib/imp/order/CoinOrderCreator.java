/*
 * Copies function fields from CoPayInfo onto the PayOrder and returns that same order object
 * synchronously, with no network call.
 */
package com.ixlanex.brainmusic.copaylib.imp.order;

import android.app.Activity;
import android.text.TextUtils;

import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.itf.IOrderCreator;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;

public class CoinOrderCreator implements IOrderCreator {
    @Override
    public void buildOrder(Activity activity, PayOrder payOrder, CoPayInfo coPayInfo, ResultListener<PayOrder> orderCallBack) {
        payOrder.setFunc_id(coPayInfo.getFunc_id());
        payOrder.setFunc_type(coPayInfo.getFunc_type());
        payOrder.setFunc_count(coPayInfo.getFunc_count());
        // Optional text fields are copied only when non-empty, so an empty or null value in
        // CoPayInfo keeps whatever the order already holds.
        if(!TextUtils.isEmpty(coPayInfo.getTicket_id())){
            payOrder.setTicket_id(coPayInfo.getTicket_id());
        }
        if(!TextUtils.isEmpty(coPayInfo.getTo_user_id())){
            payOrder.setTo_user_id(coPayInfo.getTo_user_id());
        }
        if(!TextUtils.isEmpty(coPayInfo.getTo_user_mobile())){
            payOrder.setTo_user_mobile(coPayInfo.getTo_user_mobile());
        }
        // A cover id of 0 is treated as not set and leaves the order's value unchanged.
        if (coPayInfo.getVipcard_cover_id() != 0) {
            payOrder.setVipcard_cover_id(coPayInfo.getVipcard_cover_id());
        }
        // The order is modified even when no callback is given.
        if (orderCallBack != null) {
            orderCallBack.onSuccess(payOrder);
        }
    }
}
