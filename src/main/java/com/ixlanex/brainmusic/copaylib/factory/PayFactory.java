/*
 * Maps a PayOrder to the payer that runs it: coin orders get CoinPayer whatever their platform;
 * otherwise pay_platform 1 gives WXPayer, 3 gives HuaweiPayer, and any other value, including 0,
 * falls back to AliPayer.
 */
package com.ixlanex.brainmusic.copaylib.factory;

import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.imp.pay.AliPayer;
import com.ixlanex.brainmusic.copaylib.imp.pay.BasePayer;
import com.ixlanex.brainmusic.copaylib.imp.pay.CoinPayer;
import com.ixlanex.brainmusic.copaylib.imp.pay.HuaweiPayer;
import com.ixlanex.brainmusic.copaylib.imp.pay.WXPayer;
import com.ixlanex.brainmusic.copaylib.itf.IPayer;

public class PayFactory {
    public static IPayer create(PayOrder payOrder) {
        // Typed as BasePayer so every branch yields one common base, which is returned as IPayer.
        BasePayer payer;
        if (payOrder.isPayByCoin()) {
            payer = new CoinPayer(payOrder);
        } else {
            int payWayType = payOrder.getPay_platform();

            switch (payWayType) {
                // 1: 微信支付
                case 1:
                    payer = new WXPayer(payOrder);
                    break;
                // 3: 华为支付
                case 3:
                    payer = new HuaweiPayer(payOrder);
                    break;
                default:
                    payer = new AliPayer(payOrder);
                    break;
            }
        }

        return payer;
    }
}
