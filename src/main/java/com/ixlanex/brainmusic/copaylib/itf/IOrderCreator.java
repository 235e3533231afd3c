/*
 * Builds a PayOrder from a base order and CoPayInfo within an Activity, and delivers the built
 * order or a failure through ResultListener.
 */
package com.ixlanex.brainmusic.copaylib.itf;

import android.app.Activity;

import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.copaylib.bean.PayOrder;

public interface IOrderCreator {

    void buildOrder(Activity activity, PayOrder basePayOrder, CoPayInfo payInfo, ResultListener<PayOrder> resultListener);

}
