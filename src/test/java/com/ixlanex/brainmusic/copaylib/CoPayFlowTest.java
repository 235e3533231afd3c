/*
 * Runs the pay screen for purchases against StubServer. setUp resets the server data, points
 * ApiHost at it and builds a plain host activity. pay starts the screen through CoPayManager as
 * the app would, checks the recorded request code and builds CoPayActivity from the recorded
 * intent. finishedWith waits for the screen to finish and returns the message of its result
 * intent. Platforms 1 and 2 are expected to end canceled with a message to install the app first.
 * Platform 3 opens a purchase intent and treats an empty answer as a cancel. Shell payments are
 * expected to succeed only once the member's balance has been raised.
 */
package com.ixlanex.brainmusic.copaylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.FuncTypeUtils;
import com.google.gson.JsonObject;
import com.huawei.hms.iap.IapClient;
import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** A purchase through each pay way: the server creates an unpaid order, the pay SDK stand-ins don't pay it. */
@RunWith(RobolectricTestRunner.class)
public class CoPayFlowTest {

    /**
     * The activity CoPayManager starts from; its shadow records the pay screen's intent and
     * request code.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        host = Robolectric.buildActivity(Activity.class).setup().get();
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

    /** Starts the pay screen as the app does (CoPayManager) and runs it. */
    private CoPayActivity pay(CoPayInfo info) {
        // startCoPay starts the screen for a result; Robolectric records it rather than launching
        // it.
        CoPayManager.startCoPay(host, info);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(GlobalConst.REQUEST_PAY_CODE, started.requestCode);
        ActivityController<CoPayActivity> controller = Robolectric.buildActivity(CoPayActivity.class, started.intent);
        return controller.setup().get();
    }

    /**
     * -99 is the default for a missing result extra, so a result without a code fails the equality
     * check.
     */
    private static String finishedWith(CoPayActivity activity, int payResult) throws InterruptedException {
        waitFor(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(payResult, result.getIntExtra(GlobalConst.PAY_RESULT, -99));
        return result.getStringExtra(GlobalConst.PAY_MSG);
    }

    /**
     * A paid-function purchase of function 1; only the pay platform varies between calls.
     */
    private static CoPayInfo vipMonth(int platform) {
        return new CoPayInfo.Builder().setFunc_type(FuncTypeUtils.FUNC_TYPE_PAY).setFunc_id(1).setPay_platform(platform).build();
    }

    @Test
    public void weChatAndAlipayPurchasesEndUnpaidWithoutTheirApps() throws Exception {
        assertEquals("请先安装微信", finishedWith(pay(vipMonth(1)), Activity.RESULT_CANCELED));
        assertEquals("请先安装支付宝", finishedWith(pay(vipMonth(2)), Activity.RESULT_CANCELED));
        // both orders were created and stay unpaid
        for (com.google.gson.JsonElement o : StubServer.data("account").getAsJsonObject().getAsJsonArray("orders")) {
            assertEquals(0, o.getAsJsonObject().get("order_status").getAsInt());
        }
    }

    @Test
    public void huaweiPurchaseScreenOpensAndItsEmptyAnswerIsACancel() throws Exception {
        CoPayActivity activity = pay(vipMonth(3));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the entry it returns, so the lambda caches the
        // first hit in a one-element array. A later round then keeps it instead of polling again
        // and getting null.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult screen = started[0];
        assertEquals(IapClient.ACTION_PURCHASE, screen.intent.getAction());
        // The product id "vip_month" is expected for function 1 of the pay type.
        assertEquals("vip_month", screen.intent.getStringExtra("productId"));

        // Sending RESULT_CANCELED with an empty intent back to the screen simulates the user
        // dismissing the purchase UI.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("取消支付", finishedWith(activity, Activity.RESULT_CANCELED));
    }

    @Test
    public void contentIsPaidWithShellsOnlyWhenTheBalanceCoversIt() throws Exception {
        // Content 101 of function type 2, with shell use allowed and Alipay (platform 2) as the
        // fallback.
        CoPayInfo rain = new CoPayInfo.Builder().setFunc_type(2).setFunc_id(101).setUse_shell(1).setPay_platform(2).build();
        // no shells: the order goes to the pay platform, whose app is missing
        assertEquals("请先安装支付宝", finishedWith(pay(rain), Activity.RESULT_CANCELED));

        JsonObject member = StubServer.data("account").getAsJsonObject().getAsJsonObject("member");
        // The balance is stored as a string; setting "10.00" lets the same purchase be paid
        // entirely in shells.
        member.addProperty("shell_count", "10.00");
        assertEquals("支付成功", finishedWith(pay(rain), GlobalConst.PAY_SUCCESS));
        // 10.00 minus the content's price leaves 4.00, so the purchase cost 6.00 shells and the
        // server's stored member was debited.
        assertEquals("4.00", member.get("shell_count").getAsString());
    }
}
