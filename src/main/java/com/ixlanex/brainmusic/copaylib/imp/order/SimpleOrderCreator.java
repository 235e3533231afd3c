/*
 * Returns the given PayOrder unchanged and synchronously; the activity and CoPayInfo are not used,
 * so the order must already be complete when passed in.
 */
package com.ixlanex.brainmusic.copaylib.imp.order;

import android.app.Activity;

import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.itf.IOrderCreator;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;

public class SimpleOrderCreator implements IOrderCreator {
    @Override
    public void buildOrder(Activity activity, PayOrder payOrder, CoPayInfo coPayInfo, ResultListener<PayOrder> orderCallBack) {
        if (orderCallBack != null) {
            orderCallBack.onSuccess(payOrder);
        }
    }
}
