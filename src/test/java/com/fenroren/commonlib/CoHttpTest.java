/*
 * Drives the common HTTP layer against a local stub server under Robolectric. Each test sends a
 * real call through CoHttp, or through a helper built on it, and then pumps the main looper until
 * the callback fires. setUp must run first: it sets the Application and the channel, then points
 * ApiHost.APIHOST at the stub so requests go there. The tests cover filling missing prices, the
 * error path with its status and message, a cached answer delivered before a server error, and a
 * favourite sync that swaps the local id for the server's id.
 */
package com.fenroren.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.PriceInfo;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.PayHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CoHttpTest {

    @Before
    public void setUp() throws Exception {
        // what the app's start does before any call: the Application and the channel
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        // Reset follows start in every test, so each test begins from the stub's reset state and
        // not from what an earlier test left behind.
        StubServer.reset();
        // The stub's base URL plus "app/" becomes the API root, so calls built from
        // ApiHost.APIHOST after this line go to the stub.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    /** Runs the main looper until the condition holds (the answer comes back on the main thread). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The wait is capped at ten seconds. Each pass idles the main looper so that posted
        // callbacks run, then sleeps 20 ms so the network thread can make progress.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a timeout fails the test with this
        // message instead of passing silently.
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void checkPriceFillsThePricesOfUnpricedSoundsFromTheServer() throws Exception {
        // A price of "0" marks the unpriced sound. The test expects the helper to write the
        // server's figures into this same object and to leave the already priced one at 2.00.
        PayProduct unpriced = new PayProduct("雨声", 4, 101, "0", "0");
        PayProduct priced = new PayProduct("海浪", 4, 103, "2.00", "2.00");
        AtomicBoolean done = new AtomicBoolean();

        PayHelper.chcekPrice(new PayProduct[]{unpriced, priced}, new PayHelper.Listener() {
            @Override
            public void success() {
                done.set(true);
            }

            @Override
            public void error() {
            }
        });
        waitFor(done::get);

        // These are the figures the stub answers for func_id 101. The fields are read from the
        // objects passed in, so the helper fills them in place.
        assertEquals("6.00", unpriced.getPrice());
        assertEquals("12.00", unpriced.getPrice_origin());
        assertEquals("2.00", priced.getPrice());
    }

    @Test
    public void aServerErrorReachesTheCallersErrorPathWithItsStatusAndMessage() throws Exception {
        AtomicReference<CoApiError> error = new AtomicReference<>();
        AtomicReference<List<PriceInfo>> data = new AtomicReference<>();

        // func_id 999 is the id for which the stub answers with an error, so only onError should
        // fire.
        CoHttp.api(CommonApi.class).price("[{\"func_type\":4,\"func_id\":999}]")
                .call(new SimpleCallBack<List<PriceInfo>>() {
                    @Override
                    public void onSuccess(List<PriceInfo> list) {
                        data.set(list);
                    }

                    @Override
                    public void onError(CoApiError er) {
                        error.set(er);
                    }
                });
        // Either callback ends the wait, so a wrong success ends the wait at once and then fails
        // on the assertNull below.
        waitFor(() -> error.get() != null || data.get() != null);

        assertNull(data.get());
        // status and comsg carry the code and message from the server's error body into
        // CoApiError.
        assertEquals(2001, error.get().status);
        assertEquals("商品不存在", error.get().comsg);
    }

    /** A call with a cache key hands over the last stored answer first, even when the server then fails. */
    @Test
    public void aCachedCallGivesTheStoredAnswerBeforeTheServersError() throws Exception {
        AtomicReference<List<PriceInfo>> fresh = new AtomicReference<>();
        // The first call succeeds and stores its list under the key "CoHttpTest.price".
        CoHttp.api(CommonApi.class).price("[{\"func_type\":4,\"func_id\":101}]").cache("CoHttpTest.price")
                .call(new SimpleCallBack<List<PriceInfo>>() {
                    @Override
                    public void onSuccess(List<PriceInfo> list) {
                        fresh.set(list);
                    }
                });
        waitFor(() -> fresh.get() != null);

        AtomicReference<List<PriceInfo>> cached = new AtomicReference<>();
        AtomicReference<CoApiError> error = new AtomicReference<>();
        // This call uses the same key, but func_id 999 fails on the server. onCache must still
        // hand over the list stored by the first call.
        CoHttp.api(CommonApi.class).price("[{\"func_type\":4,\"func_id\":999}]").cache("CoHttpTest.price")
                .call(new SimpleCallBack<List<PriceInfo>>() {
                    @Override
                    public void onCache(List<PriceInfo> list) {
                        cached.set(list);
                    }

                    @Override
                    public void onError(CoApiError er) {
                        error.set(er);
                    }
                });
        // Only the error is awaited. The cached assertion below therefore relies on onCache having
        // run before onError.
        waitFor(() -> error.get() != null);

        assertEquals("6.00", cached.get().get(0).getPrice());
        assertEquals(2001, error.get().status);
    }

    @Test
    public void aFavouriteSavedOfflineGetsItsServerIdWhenSynced() throws Exception {
        FavouriteRepository favourites = FavouriteRepository.getInstance();
        AtomicReference<Boolean> added = new AtomicReference<>();
        // The item is saved locally first. The callback records the success flag, and the wait
        // only needs it to be set, not true.
        favourites.addSingleItem2Favourite(205, 4, "冥想入门", "助眠", 0, "0", "0", "cover.png",
                (success, code) -> added.set(success));
        waitFor(() -> added.get() != null);

        AtomicReference<Integer> synced = new AtomicReference<>();
        // uploadToService reports an Integer through the callback, and the test expects 1 for the
        // one favourite saved above.
        favourites.uploadToService(synced::set);
        waitFor(() -> synced.get() != null);
        assertEquals(Integer.valueOf(1), synced.get());

        long favouriteId = 0;
        // The query runs on a separate single-thread executor, and get blocks for up to ten
        // seconds.
        List<FavouriteBean> all = Executors.newSingleThreadExecutor().submit(favourites::queryAllByIndex)
                .get(10, TimeUnit.SECONDS);
        for (FavouriteBean bean : all) {
            if (bean.getFunc_id() == 205 && bean.getFunc_type() == 4) {
                favouriteId = bean.getFavouriteId();
            }
        }
        // The row is found by func_id and func_type. An id of 1000 or more is taken as the
        // server's id, so a smaller value means the local id was kept.
        assertTrue("the server's id replaces the local one, got " + favouriteId, favouriteId >= 1000);
    }
}
