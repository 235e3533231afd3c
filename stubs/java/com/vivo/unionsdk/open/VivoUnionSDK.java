// Stand-in for the vivo union SDK (com.vivo.unionsdk.open, not served): nothing is ever paid. payV2 answers
// on the main thread with code -1 (cancelled), unless a test has called setPaidForTest(true), in which case
// it answers 0 (paid).
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    private static final int CODE_PAID = 0;
    private static final int CODE_CANCELLED = -1;
    private static volatile boolean paidForTest;

    /** Test hook only: makes the following payments answer paid (or, with false, cancelled again). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        if (callback == null) {
            return;
        }
        final int code = paidForTest ? CODE_PAID : CODE_CANCELLED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onVivoPayResult(code, new OrderResultInfo());
            }
        });
    }
}
