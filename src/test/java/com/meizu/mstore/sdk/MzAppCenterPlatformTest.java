/*
 * Runs the Meizu platform singleton through a login and then a payment on a bare Robolectric
 * activity. Each callback is appended to one list as a short string, so comparing the list's text
 * checks both the order and the number of callbacks.
 */
package com.meizu.mstore.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meizu.mstore.sdk.account.ILoginResultListener;
import com.meizu.mstore.sdk.pay.IPayResultListener;
import com.meizu.mstore.sdk.pay.PayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MzAppCenterPlatformTest {

    /** A Meizu purchase as the app's pay loader makes it: log in, then pay the order; nothing gets paid. */
    @Test
    public void purchaseWithStandInStoreEndsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance hands out one shared instance, so init and the closing onDestroy frame its
        // use in this test.
        MzAppCenterPlatform platform = MzAppCenterPlatform.getInstance();
        platform.init("test-app-id");
        final List<String> outcome = new ArrayList<>();

        platform.login(1216, activity, new ILoginResultListener() {
            @Override
            public void onLoginSuccess() {
                outcome.add("login ok");
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                outcome.add("login " + errorCode);
            }
        });
        // The login answer is expected only after queued main-thread work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[login -101]", outcome.toString());

        PayInfo payInfo = new PayInfo.Builder(System.currentTimeMillis(), "T20260001", "12", "VIP", "month",
                "份", 1, 18.0, 18.0, "https://api.sleepapp.example/pay/callback/meizu").build();
        platform.payV2(activity, payInfo, new IPayResultListener() {
            @Override
            public void onSuccess() {
                outcome.add("paid");
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                outcome.add("pay " + errorCode);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one payment callback follows the login's, and it is a failure with code -7.
        assertEquals("[login -101, pay -7]", outcome.toString());
        assertFalse(outcome.contains("paid"));
        // Releases what the shared platform holds before the next test uses it.
        platform.onDestroy();
    }
}
