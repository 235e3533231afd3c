/*
 * Drives UnSubscribeV2Dialog against the stub server, which setUp starts, resets and sets as the
 * API host, using a bare Activity as the dialog's owner. showVipDialog records whichever listener
 * callback fires as a string in the shared outcome field. waitFor pumps the main looper until that
 * string appears. The test first confirms with renewal off and expects the server's refusal and a
 * dismissed dialog. It then turns renewal on in the stub's account data, clears outcome and shows
 * a new dialog, expecting success and the flag reset to 0.
 */
package com.ixlanex.brainmusic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.fenroren.commonlib.api.ApiHost;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The user turns off auto-renewal from the confirmation dialog. */
@RunWith(RobolectricTestRunner.class)
public class UnSubscribeV2DialogTest {

    private Activity activity;
    /**
     * Written by the listener, which can run after the click returns. It must be cleared before
     * each new dialog, or waitFor returns at once with the old answer.
     */
    private final AtomicReference<String> outcome = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        // APIHOST is static, so every request the dialog makes in this test goes to the stub
        // server.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Gives up after at most 500 rounds of about 20 ms (roughly ten seconds of real time), then
     * fails with the assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // counted rounds of real waits: inside the test the clock and Thread.sleep may be Robolectric's
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private UnSubscribeV2Dialog showVipDialog() {
        // Each callback writes a distinct prefix, so an assertion can tell onFail from onFailOppo
        // and from a cancel.
        UnSubscribeV2Dialog dialog = new UnSubscribeV2Dialog(activity, new UnSubscribeV2Dialog.UnSubscribeListener() {
            @Override
            public void onSuccess() {
                outcome.set("success");
            }

            @Override
            public void onFail(String errorMsg) {
                outcome.set("fail: " + errorMsg);
            }

            @Override
            public void onFailOppo(String errorMsg, int debugCode) {
                outcome.set("fail oppo: " + errorMsg);
            }

            @Override
            public void onCancel() {
                outcome.set("cancel");
            }
        }, 1, UnSubscribeV2Dialog.TYPE_VIP);
        dialog.show();
        return dialog;
    }

    @Test
    public void renewalIsTurnedOffOnlyWhenItIsOn() throws Exception {
        UnSubscribeV2Dialog dialog = showVipDialog();
        assertEquals("取消包月", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // a member without renewal: the server refuses and the dialog passes its message on
        dialog.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> outcome.get() != null);
        assertEquals("fail: 你没有开通自动续费", outcome.get());
        assertFalse(dialog.isShowing());

        // This is the stub's own JsonObject. Changing it changes what the server answers, and the
        // later check reads the server's write through the same object.
        JsonObject member = StubServer.data("account").getAsJsonObject().getAsJsonObject("member");
        member.addProperty("vip_auto_renew", 1);
        outcome.set(null);
        dialog = showVipDialog();
        dialog.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> outcome.get() != null);
        assertEquals("success", outcome.get());
        assertEquals(0, member.get("vip_auto_renew").getAsInt());
    }
}
