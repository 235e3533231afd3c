// Stand-in for the Meizu cycle-pay (pay-and-sign) SDK (not served): pays and signs a recurring agreement through the phone's pay service. Nothing is paid or
// signed here: a pay-and-sign ends cancelled, and there is no agreement to cancel.
package com.meizu.cycle_pay;

import android.app.Activity;

import com.meizu.cycle_pay.bean.OptionalParams;
import com.meizu.cycle_pay.constant.PeriodType;
import com.meizu.cycle_pay.constant.SignScene;
import com.meizu.cycle_pay.interfaces.IBoolListener;
import com.meizu.cycle_pay.interfaces.IListener;

import java.math.BigDecimal;

public class CyclePay {
    public static final int ERROR_CANCELLED = 2;
    public static final int ERROR_NOT_SIGNED = 3;

    private static final CyclePay INSTANCE = new CyclePay();

    private String partner;
    private String partnerSignNo;

    public static CyclePay getInstance() {
        return INSTANCE;
    }

    public void init(String partner, String partnerSignNo) {
        this.partner = partner;
        this.partnerSignNo = partnerSignNo;
    }

    public void setPartnerSignNo(String partnerSignNo) {
        this.partnerSignNo = partnerSignNo;
    }

    public void destroy() {
        partner = null;
        partnerSignNo = null;
    }

    public void payAndSign(Activity activity, String outTradeNo, BigDecimal payAmount, SignScene signScene, String subject,
                           PeriodType periodType, int period, String executeTime, BigDecimal singleAmount,
                           String merchantName, String merchantServiceName, String body, String token,
                           String timestamp, String sign, String signType, OptionalParams optionalParams,
                           IListener listener) {
        listener.onBeforeReq();
        listener.onFailed(ERROR_CANCELLED, "payment cancelled");
    }

    public void unSign(String token, String timestamp, String sign, String signType, IBoolListener listener) {
        listener.onBeforeReq();
        listener.onFailed(ERROR_NOT_SIGNED, "no agreement signed");
    }
}
