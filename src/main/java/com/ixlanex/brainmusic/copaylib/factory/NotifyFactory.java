/*
 * Chooses the notifier from the same map keys InquireFactory reads: coin payments and every
 * PAY_WAY other than 3 get CoPayNotify, and PAY_WAY 3 gets HuaweiNotify.
 */
package com.ixlanex.brainmusic.copaylib.factory;

import com.ixlanex.brainmusic.copaylib.imp.notify.CoPayNotify;
import com.ixlanex.brainmusic.copaylib.imp.notify.HuaweiNotify;
import com.ixlanex.brainmusic.copaylib.itf.INotify;

import java.util.Map;

public class NotifyFactory {
    public static INotify createNotifier(Map<String, Object> params) {
        INotify notify;
        boolean isPayByCoin = false;
        try {
            isPayByCoin = (boolean) params.get("IS_PAY_BY_COIN");
        } catch (Exception e) {
            e.printStackTrace();
        }
        int payWayType = 0;
        try {
            // Read even for coin payments, where it is ignored; a missing or non-Integer value
            // stays 0 and falls through to CoPayNotify.
            payWayType = (int) params.get("PAY_WAY");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isPayByCoin) {
            notify = new CoPayNotify(params);
        } else {
            switch (payWayType) {
                // 3: 华为支付
                case 3:
                    notify = new HuaweiNotify(params);
                    break;
                default:
                    notify = new CoPayNotify(params);
                    break;
            }
        }

        return notify;
    }
}
