// Stand-in for the OPPO game-center SDK (com.nearme.game.sdk, not served): nothing is ever paid. Each
// payment answers on the main thread with onFailure(code 1004, user cancelled), unless a test has called
// setPaidForTest(true), in which case it answers onSuccess.
package com.nearme.game.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
    private static final int CODE_CANCELLED = 1004;
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    private static volatile boolean paidForTest;

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    /** Test hook only: makes the following payments answer paid (or, with false, cancelled again). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        answer(callback);
    }

    public void doRenewPay(Activity activity, PayInfo payInfo, ApiCallback callback) {
        answer(callback);
    }

    private static void answer(final ApiCallback callback) {
        if (callback == null) {
            return;
        }
        final boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess("paid");
                } else {
                    callback.onFailure("cancelled", CODE_CANCELLED);
                }
            }
        });
    }
}
