/*
 * Robolectric tests of the help and about screens. Before each test the API host is pointed at a
 * local stub server, and the screen's routing and click readiness are set up. The help test waits
 * for the question list to load, lays it out, and checks the intents that a question tap and the
 * feedback row start. The about tests check the version text and the agreement link. A hidden
 * toggle finishes the screen only after a fifth tap followed quickly by a long press.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.shadows.ShadowSystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.fenroren.commonlib.api.ApiHost;
import com.ixlanex.brainmusic.NewAboutActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Help questions from the server open their pages, feedback opens the form; the about page. */
@RunWith(RobolectricTestRunner.class)
public class NewHelpActivityTest {

    /**
     * The application that the help screen's navigation is recorded on, read by the intent checks
     * below.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        // APIHOST is a static field, so every API request made in this test goes to the stub
        // server under its "app/" path.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        app = RuntimeEnvironment.getApplication();
        ScreenTestSupport.routeFromThisApplication();
        ScreenTestSupport.clicksReady();
    }

    /**
     * Like the settings test's helper, but with up to 500 rounds of about 20 ms each, which gives
     * the server answer around 10 seconds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void helpQuestionOpensItsPageAndFeedbackPostsTheGuestToTheForm() throws Exception {
        // the user chose Chinese in the language setting: feedback goes through the web form
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(com.priteza.fenroren.library.R.string.app_language_pref_key), "zh").commit();
        NewHelpActivity activity = Robolectric.buildActivity(NewHelpActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_help_list);
        // The test waits until the adapter holds exactly three items before looking at rows.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing lays the list out in Robolectric, so without this measure and layout at
        // 1080x1920 no rows would be created and getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.getChildAt(0);
        assertEquals("为什么锁屏后声音停了？", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        // The question tap is read from the application's record of started activities. The
        // feedback tap below is read from the activity's own record.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.sleepsite.example/help/1.html", page.getStringExtra("webViewUrl"));

        activity.findViewById(R.id.rcrl_go_feed_back).performClick();
        // The feedback row opens the same WebViewActivity, but with a POST URL and body instead of
        // a plain page URL.
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getStringExtra("webViewUrlPost").startsWith("https://"));
        // The body is also the assertion message, so a failure prints what was actually posted.
        assertTrue(form.getStringExtra("webViewUrlPostData"), form.getStringExtra("webViewUrlPostData").startsWith("nickname=游客&openid="));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() {
        // This builds the about screen directly. Nothing in this test depends on the stub server.
        NewAboutActivity about = Robolectric.buildActivity(NewAboutActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_ver)).getText().toString().startsWith("当前版本"));
        about.findViewById(R.id.tv_service).performClick();
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://www.vendor.example/privacy/app", agreement.getStringExtra("webViewUrl"));
    }

    @Test
    public void hiddenServerToggleNeedsFiveQuickTapsThenALongPress() {
        ActivityController<NewAboutActivity> controller = Robolectric.buildActivity(NewAboutActivity.class).setup();
        NewAboutActivity about = controller.get();
        View text = about.findViewById(R.id.tv_about_content);
        // some time since boot, so that "no fifth tap yet" (0) is long ago
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // (its click listener takes one click a main-loop turn)
        for (int i = 0; i < 4; i++) {
            // Four taps, each followed by an idle, leave the count one short of five.
            text.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With only four taps the long press has no effect and the screen stays open.
        text.performLongClick();
        assertTrue(!about.isFinishing());

        // The fifth tap comes 100 ms before the long press, which is within the window, so the
        // long press now finishes the screen.
        text.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        text.performLongClick();
        assertTrue(about.isFinishing());
        // The activity sets 562 as its result code.
        assertEquals(562, shadowOf(about).getResultCode());
    }
}
