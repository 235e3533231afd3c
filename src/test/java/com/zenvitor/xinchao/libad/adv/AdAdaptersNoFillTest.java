/*
 * Checks that a splash ad adapter and a feed-banner ad adapter tell their listener the load failed
 * and add no view when no ad comes back. Each test calls one adapter on a fresh Robolectric
 * activity, then drains the main looper so that callbacks posted there have run before the
 * assertions. The listeners record each callback in a list, so the assertions pin both the order
 * and the count of callbacks.
 */
package com.zenvitor.xinchao.libad.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenroren.commonlib.ad.AdType;
import com.fenroren.commonlib.ad.flowad.SimpleADBannerListener;
import com.fenroren.commonlib.ad.flowad.widget.FlowAdItemView;
import com.fenroren.commonlib.utils.ContextUtils;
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

/**
 * The ad adapters over the stand-in SDKs: every load ends in "no fill", the caller hears it and
 * nothing is put into the ad's place.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAdaptersNoFillTest {

    /**
     * A new activity is built for each test in setUp, so no view or listener carries over between
     * tests.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // what BaseApp does on start
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        // setup() runs the activity through create, start and resume, so the adapters get a host
        // that is already showing.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records the splash callbacks; it reads failures in the one-argument form, like the app's splash screens. */
    static class SplashListener implements ADListener {
        /**
         * Callbacks in the order they arrived; tests compare the whole list's toString, so any
         * extra callback, such as a later "dismissed", fails the assertion.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onLoadSuccess() {
            events.add("success");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onLoadAdFailed(String error) {
            events.add("failed " + error);
        }

        /**
         * Ticks are not recorded, so countdown callbacks cannot change the events list.
         */
        @Override
        public void onADTick(long millisUntilFinished) {
        }

        @Override
        public void onHideAD() {
            events.add("hide");
        }
    }

    /**
     * Builds a new one-entry map for each call, so no test shares argument state with another.
     */
    private static HashMap<String, String> args(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void splashAdWithNoFillReportsFailureAndLeavesTheContainerEmpty() {
        AdContainer container = new AdContainer(activity);
        SplashListener listener = new SplashListener();

        new TenecntAdvertising().showAD(3000, activity, container, args("splashId", "splash-1"), listener);
        // idle() runs every task queued on the main looper, including callbacks the adapter posts
        // instead of calling directly.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one event is expected, the failure with the text "GDT", and no success or hide
        // before or after it.
        assertEquals("[failed GDT]", listener.events.toString());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void feedAdSlotWithNoFillReportsFailureAndShowsNoAdView() {
        FlowAdItemView slotView = new FlowAdItemView(activity);
        final List<Integer> failed = new ArrayList<>();
        final List<Integer> shown = new ArrayList<>();

        // Only the failure and success callbacks are overridden; the other callbacks keep
        // SimpleADBannerListener's own behaviour.
        new KsAdvertising().showBannerAD(activity, slotView, args("adId", "4000"), new SimpleADBannerListener() {
            @Override
            public void onLoadBannerAdFailed(int adType) {
                failed.add(adType);
            }

            @Override
            public void onBannerLoadSuccess(int adType) {
                shown.add(adType);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Built from the AdType.AD_KS constant, so the expected text follows that constant if its
        // value changes.
        assertEquals("[" + AdType.AD_KS + "]", failed.toString());
        assertTrue(shown.isEmpty());
        // The slot view must gain no child even though the load was attempted.
        assertEquals(0, slotView.getChildCount());
    }
}
