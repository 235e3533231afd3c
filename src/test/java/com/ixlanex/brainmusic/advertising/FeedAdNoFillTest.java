/*
 * Fetches the ad plan through SplashApi from the stub server, stores it under SERVER_AD_CONFIG and
 * switches third-party ads on, so the article-list flow-ad slot is enabled. It then hosts an
 * ArticleSortFragment in a bare AppCompatActivity and waits for the fragment's list to fill. The
 * list must end with exactly as many items as the server's forum has articles, and none of them
 * may have view type 2. tearDown destroys the host and removes the stored plan, so later tests
 * find no plan.
 */
package com.ixlanex.brainmusic.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.ad.flowad.FlowAdConfigCenter;
import com.fenroren.commonlib.ad.flowad.util.ThirdPartyAdEnableUtil;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.request.SplashApi;
import com.ixlanex.brainmusic.ui.fragment.ArticleSortFragment;
import com.priteza.fenroren.library.base.ServerAdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Feed ads: a community list with its flow-ad slot on (the server's plan) and no ad fill lists its rows only. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdNoFillTest {

    /**
     * The application that the third-party-ad switch is saved against.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null until the test builds a host, so tearDown only tears down a host that exists.
     */
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        ScreenTestSupport.routeFromThisApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // commit writes synchronously, so the plan is gone before the next test reads preferences.
        BaseApplicationLike.getInstance().sp.edit().remove("SERVER_AD_CONFIG").commit();
    }

    /**
     * Polls for up to 500 rounds, idling the main looper and then pausing about 20 ms each round,
     * which is roughly ten seconds in all. The latch is never counted down, so its await only
     * serves as the pause.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        // Checked once more after the loop, so a timeout fails with this message.
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void aListWithFlowAdsOnAndNoFillListsItsRows() throws Exception {
        // the main screen loads the ad plan and keeps it; third-party ads are on
        AtomicReference<List<ServerAdConfig>> plan = new AtomicReference<>();
        // Each waitFor round idles the main looper, so a callback posted there runs while the test
        // waits for plan to be set.
        CoHttp.api(SplashApi.class).getADConfig("a").call(new SimpleCallBack<List<ServerAdConfig>>() {
            @Override
            public void onSuccess(List<ServerAdConfig> data) {
                plan.set(data);
            }
        });
        waitFor(() -> plan.get() != null);
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("SERVER_AD_CONFIG", plan.get());
        ThirdPartyAdEnableUtil.saveThirdPartyAdAdEnable(app, true);
        // Guards the premise: if the stored plan did not turn the slot on, a pass below would say
        // nothing about the no-fill case.
        assertTrue(FlowAdConfigCenter.getArticleListFlowAdConfig().isFlowAdSlotEnable());

        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup, that is, before it is created and
        // inflates its views.
        controller.get().setTheme(R.style.AppTheme_Day);
        AppCompatActivity host = controller.setup().get();
        Bundle args = new Bundle();
        args.putInt("article.sort.type", 3);
        ArticleSortFragment latest = new ArticleSortFragment();
        latest.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, latest).commitNow();
        latest.setUserVisibleHint(true);

        // Taken from the stub server's data, so the expected count follows whatever the forum data
        // holds.
        int articles = StubServer.data("forum").getAsJsonObject().getAsJsonArray("articles").size();
        RecyclerView list = host.findViewById(R.id.rv_list);
        // the page's answer is handled in one go: the rows, a slot put in after the second row and asked for, the slot
        // taken out again when no ad came
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(articles, list.getAdapter().getItemCount());
        // The count alone would also pass if one article were swapped for a row of another kind,
        // so every position's view type is checked as well.
        for (int i = 0; i < articles; i++) {
            assertNotEquals(2, list.getAdapter().getItemViewType(i));
        }
    }
}
