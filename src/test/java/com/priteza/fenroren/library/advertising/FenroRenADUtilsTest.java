/*
 * Loads a splash ad through FenroRenADUtils on a bare activity and records every listener
 * callback. The test for which ad networks are picked reads only static checks and needs no
 * activity.
 */
package com.priteza.fenroren.library.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FenroRenADUtilsTest {

    @Test
    public void aVivoSplashWithoutFillReportsNoAdWithTheNetworksErrorAndNeverShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each callback appends a fixed marker, except onNoAD, which appends the error text
        // itself.
        List<String> events = new ArrayList<>();

        FenroRenADUtils.loadVivoSplash(activity, "pos-1", new FenroRenADUtils.FenroRenSplashListener() {
            @Override public void onADDismissed() { events.add("dismissed"); }
            @Override public void onNoAD(String adError) { events.add(adError); }
            @Override public void onADPresent() { events.add("present"); }
            @Override public void onADClicked() { events.add("clicked"); }
            @Override public void onADTick(long arg0) { events.add("tick"); }
            @Override public void onADExposure() { events.add("exposure"); }
            @Override public void onADLoaded(long expireTimestamp) { events.add("loaded"); }
        });
        // Callbacks are expected only after queued main-thread work runs.
        shadowOf(Looper.getMainLooper()).idle();

        // A size of one proves that no other callback, such as loaded or present, fired before or
        // after the no-ad report.
        assertEquals(1, events.size());
        // The error text is JSON, read with fastjson to get its numeric errorCode.
        JSONObject error = JSON.parseObject(events.get(0));
        assertEquals(204, error.getIntValue("errorCode"));
    }

    @Test
    public void theNetworksOnTheClassPathAreTheOnesPicked() {
        // Tencent's and Toutiao's SDK stand-ins are on the class path; vivo's key class is not.
        assertTrue(FenroRenADUtils.isTencentAd());
        assertTrue(FenroRenADUtils.isToutiaoAd());
        assertFalse(FenroRenADUtils.isVivoAd());
    }
}
