/*
 * Drives the pay dispatcher XinChaoPay and PayCheckLoader against StubServer under different store
 * channels. Each test sets the channel, starts an order, subscription, check or member reload, and
 * then either pumps the main looper until an answer arrives or asserts at once when the failure
 * must be synchronous. Callbacks are recorded as strings in arrival order, and order ids are
 * carried from the pay call into the later check.
 */
package com.priteza.fenroren.library.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class XinChaoPayTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        StubServer.start();
        // reset clears what an earlier test left on the server.
        StubServer.reset();
        // The API host is a static field; every request built after this goes to the server's app/
        // path.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // The app's Application sets the store channel at start; the request headers carry it.
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Lets the dispatcher release what it holds for this activity.
        XinChaoPay.onDestory(activity);
    }

    /** Runs the main looper until the condition holds (answers come back on the main thread). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Sleeping 20 ms between idles gives background request threads time to post their
            // answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /**
     * Only the goods id is set; the loaders receive nothing else about the product.
     */
    private static VipPrice goods(int id) {
        VipPrice price = new VipPrice();
        price.setGoods_id(id);
        return price;
    }

    /** Records the callbacks a pay loader makes, in order. */
    private static class Recorder implements PayLoader.XinChaoPayResult {
        final List<String> calls = new ArrayList<>();
        /**
         * Kept from onBackOrderId so the test can check that order on the server.
         */
        String orderId;

        @Override public void onBackOrderId(String orderId) { this.orderId = orderId; calls.add("order"); }
        @Override public void onSuccess(String orderId) { calls.add("success"); }
        @Override public void onWait() { calls.add("wait"); }
        @Override public void onCancel() { calls.add("cancel"); }
        @Override public void onFail() { calls.add("fail"); }
        @Override public void onNoTipsBack() { calls.add("noTips"); }
        @Override public void onBindFail() { calls.add("bindFail"); }
    }

    @Test
    public void anOppoOrderIsCreatedOnTheServerThenCancelledByTheStoreAndStaysUnpaid() throws Exception {
        ChannelHelper.setChannel(ChannelHelper.OPPO);
        Recorder result = new Recorder();

        // TYPE_VIP picks the kind of order; the wait needs two callbacks, the order and then the
        // cancel.
        XinChaoPay.goPay(activity, goods(1), result, null, PayLoader.TYPE_VIP);
        waitFor(() -> result.calls.size() >= 2);

        assertEquals("[order, cancel]", result.calls.toString());
        AtomicReference<String> check = new AtomicReference<>();
        // checkSuccess maps to "paid" and checkFail to "unpaid"; the wait ends at whichever
        // arrives first.
        PayCheckLoader.checkPay(activity, result.orderId, new PayCheckLoader.CheckPayListener() {
            @Override public void checkSuccess(OrderDetail orderDetail) { check.set("paid"); }
            @Override public void checkFail() { check.set("unpaid"); }
        });
        waitFor(() -> check.get() != null);
        assertEquals("unpaid", check.get());
    }

    @Test
    public void aSubscriptionOnAChannelWhoseLoaderCannotSubscribeFailsAtOnce() {
        ChannelHelper.setChannel(ChannelHelper.VIVO);
        Recorder result = new Recorder();

        // No wait follows: the failure must already be reported during goSubscribe.
        XinChaoPay.goSubscribe(activity, goods(2), result);

        assertEquals("[fail]", result.calls.toString());
    }

    @Test
    public void theXiaomiChannelHasNoPayLoaderSoItsOrdersFail() {
        ChannelHelper.setChannel(ChannelHelper.XIAOMI);
        Recorder result = new Recorder();

        XinChaoPay.goPay(activity, goods(1), result, null);

        assertEquals("[fail]", result.calls.toString());
        // With no loader for this channel, the dispatcher does not take an activity result either.
        assertFalse(XinChaoPay.handleActivityResult(activity, 1, Activity.RESULT_OK, null));
    }

    /**
     * Waits until the reload either hands back a member or sets the failed flag.
     */
    private void reloadMember(AtomicReference<Member> member, AtomicReference<Boolean> failed) throws Exception {
        PayCheckLoader.reloadMemberData(activity, new PayCheckLoader.ReloadMemberListener() {
            @Override public void reloadSuccess(Member m) { member.set(m); }
            @Override public void reloadFail() { failed.set(true); }
        });
        // failed must start as false rather than null, since unboxing a null here would throw
        // inside the wait.
        waitFor(() -> member.get() != null || failed.get());
    }

    @Test
    public void theCachedMembersTokenReadsTheMemberBackFromTheServer() throws Exception {
        // As after sign-in: the member is cached as JSON in the user preferences HttpUtils reads.
        HttpUtils.sp = activity.getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);
        // commit writes synchronously, so the member is stored before the reload reads it.
        HttpUtils.sp.edit().putString("member", "{\"id\":1001,\"token\":\"stand-in-token-1001\"}").commit();
        AtomicReference<Member> member = new AtomicReference<>();
        AtomicReference<Boolean> failed = new AtomicReference<>(false);

        reloadMember(member, failed);

        assertNotNull(member.get());
        // The name and the non-VIP status come back from the server for the cached token, not from
        // the cached JSON, which holds only the id and token.
        assertEquals("Sleeper", member.get().getName());
        assertFalse(member.get().isVip());
    }

    @Test
    public void withoutACachedMemberTheServerRefusesTheMemberReload() throws Exception {
        HttpUtils.sp = activity.getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);
        // Removing the key leaves the reload with no cached member to send.
        HttpUtils.sp.edit().remove("member").commit();
        AtomicReference<Member> member = new AtomicReference<>();
        AtomicReference<Boolean> failed = new AtomicReference<>(false);

        reloadMember(member, failed);

        assertTrue(failed.get());
    }

    @Test
    public void checkingAnOrderTheServerDoesNotKnowReportsAFailedCheck() throws Exception {
        AtomicReference<String> check = new AtomicReference<>();

        // An order id the server has no record of, checked as a recharge order through the
        // four-argument checkPay.
        PayCheckLoader.checkPay(activity, "SO-unknown", new PayCheckLoader.CheckPayListener() {
            @Override public void checkSuccess(OrderDetail orderDetail) { check.set("paid"); }
            @Override public void checkFail() { check.set("fail"); }
        }, PayLoader.TYPE_RECHARGE);
        waitFor(() -> check.get() != null);

        assertEquals("fail", check.get());
    }
}
