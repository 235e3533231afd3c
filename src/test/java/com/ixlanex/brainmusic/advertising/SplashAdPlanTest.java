/*
 * Checks how AdvertisingManager handles splash and banner slots when no ad network fills them.
 * setUp sets the app context and the official channel and points the API host at the stub server.
 * The splash tests fetch the ad plan with SplashApi, store it under SERVER_AD_CONFIG, initialise
 * the SDK and request splash ads into an AdContainer, recording what the listener hears. Two
 * starts in a row each report one failure, each naming a different network. A plan with a blank
 * first entry still reaches the same first network, and a banner reports a single failure. No
 * container ends up with a child view.
 */
package com.ixlanex.brainmusic.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.request.SplashApi;
import com.priteza.fenroren.library.base.ServerAdConfig;
import com.zenvitor.xinchao.libad.ADBannerListener;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.libad.wiget.AdContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Robolectric supplies activities, views and a main looper without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdPlanTest {

    /**
     * The application that the context helper and the SDK set-up calls receive.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Context and channel are set before the stub server starts, so every later request and
        // SDK call sees the same app and the official channel.
        ContextUtils.setApp(app);
        ChannelHelper.setChannel(ChannelHelper.OFFICIAL);
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Unlike the round-counted waits elsewhere, this one is bounded by the clock: ten seconds
        // from now, idling the main looper about every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    /** Records the splash callbacks as the splash screens read them. */
    private static class Splash implements ADListener {
        /**
         * Events in arrival order; the assertions compare the list's toString, for example [failed
         * GDT].
         */
        final List<String> events = new ArrayList<>();

        @Override public void onLoadSuccess() { events.add("shown"); }
        @Override public void onAdDismissed() { events.add("dismissed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onLoadAdFailed(String error) { events.add("failed " + error); }
        /**
         * Ticks are not recorded, so a countdown cannot make the list non-empty before the real
         * outcome arrives.
         */
        @Override public void onADTick(long millisUntilFinished) { }
        @Override public void onHideAD() { events.add("hide"); }
    }

    /**
     * The server's ad plan serves the splash slot from its networks in turn (GDT, then Pangle); each
     * start asks the next one, none fills, so the splash reports the failure and the app goes on.
     */
    @Test
    public void theSplashAsksTheNetworksOfThePlanInTurnAndGoesOnWhenNoneFills() throws Exception {
        // the main screen loads the plan and keeps it for the next starts
        AtomicReference<List<ServerAdConfig>> plan = new AtomicReference<>();
        // The plan is fetched the way the main screen does it, then stored under SERVER_AD_CONFIG
        // before initADSDK runs.
        CoHttp.api(SplashApi.class).getADConfig("a").call(new SimpleCallBack<List<ServerAdConfig>>() {
            @Override
            public void onSuccess(List<ServerAdConfig> data) {
                plan.set(data);
            }
        });
        waitFor(() -> plan.get() != null);
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("SERVER_AD_CONFIG", plan.get());
        // Called only after the plan is saved, the same order used in the other splash test.
        AdvertisingManager.initADSDK(app, "jd-union");

        Activity splashScreen = Robolectric.buildActivity(Activity.class).setup().get();
        AdContainer container = new AdContainer(splashScreen);
        // MATCH_PARENT margin params give the container full-size layout parameters.
        container.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Splash first = new Splash();
        // The false and 3000 arguments are the same in every splash call here; only the listener
        // changes between starts.
        AdvertisingManager.onLoadThirdSplashAD(false, 3000, splashScreen, container, first);
        // The first start is waited out completely, so the second request only follows a finished
        // first one.
        waitFor(() -> !first.events.isEmpty());
        Splash second = new Splash();
        AdvertisingManager.onLoadThirdSplashAD(false, 3000, splashScreen, container, second);
        waitFor(() -> !second.events.isEmpty());

        // The first start fails at GDT and the second at CSJ, so successive starts move on through
        // the plan's networks.
        assertEquals("[failed GDT]", first.events.toString());
        assertEquals("[failed CSJ]", second.events.toString());
        // Neither failure left a view in the shared container.
        assertEquals(0, container.getChildCount());
    }

    /** A banner slot that no network fills reports the failure and gets no ad view. */
    @Test
    public void aBannerThatNoNetworkFillsReportsTheFailureAndStaysEmpty() throws Exception {
        // No plan is saved in this test; the banner names AD_TOUTIAO directly.
        AdvertisingManager.initADSDK(app, "jd-union");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AdContainer slot = new AdContainer(screen);
        List<String> events = new ArrayList<>();

        // Every callback except the tick is recorded, so an unexpected show, dialog, click or
        // dismiss would appear in the asserted list.
        AdvertisingManager.showBannerAD(AdvertisingManager.AD_TOUTIAO, screen, slot, new HashMap<>(), new ADBannerListener() {
            @Override public void onBannerLoadSuccess() { events.add("shown"); }
            @Override public void onLoadBannerAdFailed() { events.add("failed"); }
            @Override public void onShowDialog() { events.add("dialog"); }
            @Override public void onADBannerTick(long millisUntilFinished) { }
            @Override public void onAdBannerDismissed() { events.add("dismissed"); }
            @Override public void onAdBannerClicked() { events.add("clicked"); }
            @Override public void onHideADBanner() { events.add("hide"); }
        });
        waitFor(() -> !events.isEmpty());

        // Exactly one failure and nothing else.
        assertEquals("[failed]", events.toString());
        assertEquals(0, slot.getChildCount());
    }

    /** A plan entry that carries no slot description is passed over; the splash still asks the plan's first network. */
    @Test
    public void aPlanEntryWithoutASlotIsPassedOver() throws Exception {
        AtomicReference<List<ServerAdConfig>> plan = new AtomicReference<>();
        CoHttp.api(SplashApi.class).getADConfig("a").call(new SimpleCallBack<List<ServerAdConfig>>() {
            @Override
            public void onSuccess(List<ServerAdConfig> data) {
                plan.set(data);
            }
        });
        waitFor(() -> plan.get() != null);
        // A default ServerAdConfig is placed ahead of the fetched entries, so the first entry
        // carries no slot description.
        List<ServerAdConfig> withBlank = new ArrayList<>();
        withBlank.add(new ServerAdConfig());
        withBlank.addAll(plan.get());
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("SERVER_AD_CONFIG", withBlank);
        AdvertisingManager.initADSDK(app, "jd-union");

        Activity splashScreen = Robolectric.buildActivity(Activity.class).setup().get();
        AdContainer container = new AdContainer(splashScreen);
        container.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Splash splash = new Splash();
        AdvertisingManager.onLoadThirdSplashAD(false, 3000, splashScreen, container, splash);
        waitFor(() -> !splash.events.isEmpty());

        // Fails at GDT, the same network the unaltered plan's first start reached, so the blank
        // entry did not shift the turn.
        assertEquals("[failed GDT]", splash.events.toString());
    }
}
