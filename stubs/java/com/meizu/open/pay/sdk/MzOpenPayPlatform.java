// Stand-in for the Meizu open pay SDK (not served): hands an order to the phone's pay service. Nothing is paid here: every payment ends
// cancelled by the user.
package com.meizu.open.pay.sdk;

import android.app.Activity;

import com.meizu.account.pay.ExtPayListener;
import com.meizu.account.pay.IPayController;

public class MzOpenPayPlatform {
    public static final int RESULT_CANCEL = 2;

    public static IPayController extOpenPay(Activity activity, String orderInfo, String token, final ExtPayListener listener) {
        final boolean[] released = new boolean[1];
        if (listener != null) {
            listener.onPayResult(RESULT_CANCEL, null, "payment cancelled");
        }
        return new IPayController() {
            @Override
            public void releasePay() {
                released[0] = true;
            }
        };
    }
}
