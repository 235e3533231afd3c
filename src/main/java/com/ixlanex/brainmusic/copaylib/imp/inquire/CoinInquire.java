/*
 * Reports paid (1) at once without contacting the server; the map and retry count handed to the
 * base class go unused.
 */
package com.ixlanex.brainmusic.copaylib.imp.inquire;

import android.app.Activity;

import com.ixlanex.brainmusic.copaylib.itf.ResultListener;

import java.util.Map;

public class CoinInquire extends BaseInquire {
    public CoinInquire(Map<String, Object> map, int retryCount) {
        super(map, retryCount);
    }

    @Override
    public void inquire(Activity activity, ResultListener<Integer> inquireResultCallBack) {
        if (inquireResultCallBack != null) {
            inquireResultCallBack.onSuccess(1);
        }
    }
}
