/*
 * Picks the inquirer implementation from a parameter map: coin payments get CoinInquire, PAY_WAY 3
 * gets HuaweiInquire, anything else gets SimpleInquire, each built with the same params and retry
 * count.
 */
package com.ixlanex.brainmusic.copaylib.factory;

import com.ixlanex.brainmusic.copaylib.imp.inquire.CoinInquire;
import com.ixlanex.brainmusic.copaylib.imp.inquire.HuaweiInquire;
import com.ixlanex.brainmusic.copaylib.imp.inquire.SimpleInquire;
import com.ixlanex.brainmusic.copaylib.itf.IInquire;

import java.util.Map;

public class InquireFactory {
    public static IInquire createInquirer(Map<String, Object> params, int retryTime) {
        boolean isPayByCoin = false;
        try {
            // A missing key unboxes null and throws NullPointerException, while a non-Boolean
            // value throws ClassCastException; both are caught and leave the default false, so a
            // map without the flag is treated as non-coin.
            isPayByCoin = (boolean) params.get("IS_PAY_BY_COIN");
        } catch (Exception e) {
            e.printStackTrace();
        }

        IInquire inquire;
        if (isPayByCoin) {
            inquire = new CoinInquire(params, retryTime);
        } else {
            int payWayType = 0;
            try {
                // Same fallback: a missing or non-Integer PAY_WAY leaves 0, which lands in the
                // default branch.
                payWayType = (int) params.get("PAY_WAY");
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (payWayType) {
                // 3: 华为支付
                case 3:
                    inquire = new HuaweiInquire(params, retryTime);
                    break;
                default:
                    inquire = new SimpleInquire(params, retryTime);
                    break;
            }
        }

        return inquire;
    }
}
