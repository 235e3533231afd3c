/*
 * Drives the pay dispatcher XinChaoPay for three store channels against StubServer and records
 * each pay loader callback in order. Tests that reach the server wait by pumping the main looper,
 * then ask PayCheckLoader whether the returned order was paid. Channel and API host are static, so
 * setUp and each test set them before goPay is called.
 */
package com.priteza.fenroren.library.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.model.VipPrice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The store channels' pay loaders (vivo, Meizu, Google Play), through the pay dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class StorePayLoadersTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        // reset clears the server's state left by the previous test, so orders and checks start
        // fresh.
        StubServer.start();
        StubServer.reset();
        // A static field: every request made after this line goes to the server's app/ path.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Lets the dispatcher release what it holds for this activity.
        XinChaoPay.onDestory(activity);
    }

    /**
     * Idles the main looper and sleeps 20 ms between checks, letting background work finish and
     * post its answers, for at most 10 s before the final assertion fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /**
     * Only the goods id is set; the loaders are given nothing else about the product.
     */
    private static VipPrice goods(int id) {
        VipPrice price = new VipPrice();
        price.setGoods_id(id);
        return price;
    }

    private static class Recorder implements PayLoader.XinChaoPayResult {
        final List<String> calls = new ArrayList<>();
        /**
         * Kept from onBackOrderId so a test can check that order on the server afterwards.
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

    /**
     * Turns the check's two callbacks into "paid" or "unpaid" and waits until one of them arrives.
     */
    private String checkOrder(String orderId) throws Exception {
        AtomicReference<String> check = new AtomicReference<>();
        PayCheckLoader.checkPay(activity, orderId, new PayCheckLoader.CheckPayListener() {
            @Override public void checkSuccess(OrderDetail orderDetail) { check.set("paid"); }
            @Override public void checkFail() { check.set("unpaid"); }
        });
        waitFor(() -> check.get() != null);
        return check.get();
    }

    @Test
    public void aVivoOrderOfABoundAccountIsCancelledByTheStoreAndStaysUnpaid() throws Exception {
        ChannelHelper.setChannel(ChannelHelper.VIVO);
        Recorder result = new Recorder();

        // The fourth argument carries the account's open id; the test waits for two callbacks, the
        // order and then the cancel.
        XinChaoPay.goPay(activity, goods(1), result, "vivo-open-id");
        waitFor(() -> result.calls.size() >= 2);

        assertEquals("[order, cancel]", result.calls.toString());
        assertEquals("unpaid", checkOrder(result.orderId));
    }

    @Test
    public void aMeizuOrderOnABuildWithoutTheMeizuStoreFailsWithItsMessage() {
        ChannelHelper.setChannel(ChannelHelper.MEIZU);
        Recorder result = new Recorder();

        // No wait follows: the failure and its toast must already have come during goPay.
        XinChaoPay.goPay(activity, goods(1), result, null);

        assertEquals("[fail]", result.calls.toString());
        assertEquals("该版本仅支持魅族机型，需更换安装包", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGooglePlayOrderIsCreatedButNothingIsBoughtSoItStaysUnpaid() throws Exception {
        ChannelHelper.setChannel(XinChaoPay.CHANNEL_GOOGLE);
        Recorder result = new Recorder();

        XinChaoPay.goPay(activity, goods(1), result, null);
        waitFor(() -> result.orderId != null);
        // One more idle lets any callback posted after the order id arrive before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[order]", result.calls.toString());
        assertNotNull(result.orderId);
        assertEquals("unpaid", checkOrder(result.orderId));
    }
}
