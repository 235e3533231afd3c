/*
 * Runs the base server polling with no extra steps, so the outcome rests only on the order status
 * returned by queryOrderStatus.
 */
package com.ixlanex.brainmusic.copaylib.imp.inquire;

import android.app.Activity;

import com.ixlanex.brainmusic.copaylib.itf.ResultListener;

import java.util.Map;

public class SimpleInquire extends BaseInquire {
    public SimpleInquire(Map<String, Object> map, int retryCount) {
        super(map, retryCount);
    }

    @Override
    public void inquire(Activity activity, ResultListener<Integer> inquireResultCallBack) {
        super.inquire(activity, inquireResultCallBack);
    }
}
