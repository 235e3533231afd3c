package com.ixlanex.brainmusic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.priteza.fenroren.library.model.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The phone dialog asks the SMS service for a code; the answer goes to the dialog that is open. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneDialogTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.clicksReady();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // counted rounds of real waits: inside the test the clock and Thread.sleep may be Robolectric's
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private BindPhoneDialog open() {
        BindPhoneDialog dialog = new BindPhoneDialog(activity, new HashMap<String, String>(), new BindPhoneDialog.BindPhoneListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onLoginSuccess(Map<String, String> content, Member member) {
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    // A dialog closed with back no longer takes the SMS service's answers to a code asked in the next one.
    @Test
    public void aClosedDialogNoLongerTakesTheAnswersOfTheNextOne() throws Exception {
        BindPhoneDialog first = open();
        first.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());

        BindPhoneDialog second = open();
        second.etLoginPhone.setText("13800000000");
        second.tvVerification.performClick();
        // the stand-in SMS service cannot send: the open dialog moves to the server's code sending
        waitFor(() -> second.useAliDayu && second.tvVerification.isEnabled());
        assertFalse(first.useAliDayu);
        second.dismiss();
    }
}
