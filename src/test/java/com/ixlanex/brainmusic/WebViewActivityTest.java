/*
 * Builds WebViewActivity under Robolectric with a page address and talks to its JavaScript bridge
 * the way page script would. The bridge object is fetched from ShadowWebView, and its
 * callRouter(data, callbackName) is invoked by reflection with a JSON command. Answers come back
 * as javascript: URLs loaded into the WebView, so each check waits until the last loaded URL
 * becomes a script and then reads it. The tests cover a Redirect that opens another screen, getEnv
 * gated on the stored privacy consent, and closeWindow obeyed only while the current page's host
 * is the app's own.
 */
package com.ixlanex.brainmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.fenroren.goodnightradio.ui.GoodNightRadioActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** An in-app web page opens its address, and the page's script asks the app to open a screen. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Polls up to 200 rounds of a main-looper pass plus 20 ms, about 4 s in all, and returns early
     * once the condition holds. The final assert turns a timeout into a failure with a readable
     * message.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Nothing counts this latch down, so await always times out and acts as a 20 ms sleep.
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 200 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void pageLoadsAndItsRedirectCallOpensTheScreenAndAnswersThePage() throws Exception {
        ScreenTestSupport.routeFromThisApplication();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("webViewUrl", "https://www.sleepsite.example/activity/night.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_stress_buluo);
        ShadowWebView shadowWeb = shadowOf(web);
        // The page address from the webViewUrl extra is what gets loaded, and the load carries a
        // devid header; only its presence is checked.
        assertEquals("https://www.sleepsite.example/activity/night.html", shadowWeb.getLastLoadedUrl());
        assertNotNull(shadowWeb.getLastAdditionalHttpHeaders().get("devid"));

        // the page's script calls XinchaoApp.callRouter(data, callbackName)
        Object bridge = shadowWeb.getJavascriptInterface("XinchaoApp");
        // setAccessible lets the reflective call go through even if the bridge class is not
        // public.
        Method callRouter = bridge.getClass().getMethod("callRouter", String.class, String.class);
        callRouter.setAccessible(true);
        // A Redirect command with code 10012 and broadcast_id 9; the second argument names the
        // page function that gets the answer.
        callRouter.invoke(bridge, "{\"method\":\"Redirect\",\"data\":{\"code\":10012,\"broadcast_id\":9}}", "onRedirect");

        // The answer arrives after main-looper work, so the started activity is read only once the
        // last loaded URL has turned from the page address into a javascript: call.
        waitFor(() -> shadowWeb.getLastLoadedUrl().startsWith("javascript:"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        // 10012 with a broadcast id opens that good-night radio programme
        assertEquals(GoodNightRadioActivity.class.getName(), next.getComponent().getClassName());
        // The JSON number 9 reaches the intent as a long extra.
        assertEquals(9L, next.getLongExtra("broadcast_id", 0));
        String answer = shadowWeb.getLastLoadedUrl();
        // The answer calls Xinchao.Web.onRedirect with null as its first argument and carries the
        // text checked on the next line.
        assertTrue(answer, answer.startsWith("javascript:Xinchao.Web.onRedirect(null,"));
        assertTrue(answer, answer.contains("成功"));
    }

    /** The page learns about the app (getEnv) only after the user has accepted the privacy terms. */
    @Test
    public void thePageGetsTheAppsEnvironmentOnlyAfterThePrivacyConsent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webViewUrl", "https://www.sleepsite.example/activity/night.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_stress_buluo));
        // Same bridge call, looked up under the name xinchao_app.
        Object bridge = web.getJavascriptInterface("xinchao_app");
        Method callRouter = bridge.getClass().getMethod("callRouter", String.class, String.class);
        callRouter.setAccessible(true);

        // No consent is stored yet in this test, so this first getEnv must be answered with the
        // failure text.
        callRouter.invoke(bridge, "{\"method\":\"getEnv\"}", "onEnv");
        waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("调用失败"));

        // Writing the consent flag is enough; nothing is rebuilt before the second call.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("HAS_SHOW_PRIVACY_DIALOG", true).commit();
        callRouter.invoke(bridge, "{\"method\":\"getEnv\"}", "onEnv2");
        // The wait matches the new callback name exactly, because the first answer left a
        // javascript: URL loaded and a bare prefix check would pass at once.
        waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:Xinchao.Web.onEnv2("));
        String answer = web.getLastLoadedUrl();
        // The second answer carries the text checked for and platform android in its JSON.
        assertTrue(answer, answer.contains("成功") && answer.contains("\"platform\":\"android\""));
    }

    /** A page of another host, reached by a link, gets no answer from the bridge; the app's own page does. */
    @Test
    public void aPageOfAnotherHostCannotUseTheBridge() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webViewUrl", "https://www.sleepsite.example/activity/night.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_stress_buluo);
        Object bridge = shadowOf(web).getJavascriptInterface("XinchaoApp");
        Method callRouter = bridge.getClass().getMethod("callRouter", String.class, String.class);
        callRouter.setAccessible(true);

        // Calling onPageStarted directly reports a navigation to another host. The bridge's answer
        // then follows the host last reported here, not the address first loaded.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.othersite.example/news.html", null);
        callRouter.invoke(bridge, "{\"method\":\"closeWindow\"}", "onClose");
        // This is checked straight after the call: a closeWindow from the other host leaves the
        // screen running.
        assertFalse(activity.isFinishing());

        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.sleepsite.example/activity/night.html", null);
        callRouter.invoke(bridge, "{\"method\":\"closeWindow\"}", "onClose");
        // Once the app's own host is reported again, the same command finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
