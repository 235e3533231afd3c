/*
 * Adds a recurring-subscription entry point, goSubscribe, beside the one-off goPay from PayLoader.
 */
package com.priteza.fenroren.library.pay;

import android.app.Activity;

import com.priteza.fenroren.library.model.VipPrice;

abstract public class PayAndSubscribeLoader extends PayLoader {
    public abstract void goSubscribe(Activity activity, VipPrice vip, PayLoader.XinChaoPayResult result);
}
