/*
 * Sets the common shape of the store-specific payment loaders: the two order types, a goPay entry
 * point with a VIP default, optional activity-result and teardown hooks, and the result callback
 * interface.
 */
package com.priteza.fenroren.library.pay;

import android.app.Activity;
import android.content.Intent;

import com.priteza.fenroren.library.model.VipPrice;

abstract public class PayLoader {

    public static final int TYPE_VIP = 0;
    public static final int TYPE_RECHARGE = 1;

    public abstract void goPay(Activity activity, VipPrice vip, XinChaoPayResult result,String bindVivoId,int type);

    public void goPay(Activity activity, VipPrice vip, XinChaoPayResult result, String bindVivoId) {
        goPay(activity, vip, result, bindVivoId, TYPE_VIP);
    }

    /**
     * Returns false by default, meaning the request code was not handled; loaders that start SDK
     * activities override it.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data){return false;}

    public void onDestory(){}

    public interface XinChaoPayResult {
        default void onBackOrderId(String orderId) {
        }
        void onSuccess(String orderId);
        void onWait();
        void onCancel();
        void onFail();

        void onNoTipsBack();

        default void onBindFail() {
        }

    }
}
