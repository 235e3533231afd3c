/*
 * Reaches the ad module service through its ARouter path, as other modules would, and tests two
 * things. The first is a rewarded-video request that ends with no reward when nothing fills. The
 * second is the feed-ad slot settings the config center derives from an ad plan stored in shared
 * preferences. setUp points the static API host at the local StubServer and signs a user in.
 * tearDown signs out and removes the stored plan. waitFor pumps the main looper until its
 * condition holds or the polling budget runs out.
 */
package com.ixlanex.brainmusic.moduleservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ad.flowad.AdRenderType;
import com.fenroren.commonlib.ad.flowad.FlowAdConfig;
import com.fenroren.commonlib.ad.flowad.FlowAdConfigCenter;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.muduleservice.AdModuleService;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.rewardvideo.ui.RewardVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The ad module (/ad/module) as the other modules reach it: rewarded videos and the feed-ad slots. */
@RunWith(RobolectricTestRunner.class)
public class AdModuleServiceTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        ScreenTestSupport.routeFromThisApplication();
        StubServer.start();
        StubServer.reset();
        // APIHOST is a static field, so every request made during the test goes to the stub
        // server's app/ path.
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
        // A signed-in user with token "token-ads" and id 1. tearDown reverses this because the
        // user state is process-wide.
        UserInfoRepository.processUpdate("token-ads", 1L, false, false, false);
    }

    @After
    public void tearDown() {
        UserInfoRepository.processUpdate(null, 0L, false, false, false);
        BaseApplicationLike.getInstance().sp.edit().remove("SERVER_AD_CONFIG").commit();
    }

    /**
     * The latch is never counted down, so await acts as a 20 ms pause that lets background threads
     * make progress between looper drains. 500 rounds bounds the wait at roughly ten seconds
     * before the final assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        CountDownLatch never = new CountDownLatch(1);
        for (int round = 0; round < 500 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            never.await(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** A module asks for a rewarded video to unlock; the user agrees, no ad network fills, and gives up. */
    @Test
    public void aRewardedVideoAskedByAModuleReportsNoRewardWhenNoAdFills() throws Exception {
        AdModuleService ads = (AdModuleService) ARouter.getInstance().build("/ad/module").navigation();
        AtomicReference<boolean[]> heard = new AtomicReference<>();
        // The listener stores both callback values in one array, so the test can wait until the
        // pair arrives and then check each value.
        ads.goRewardVideoByCodeJump("", true, (isSuccess, reward) -> heard.set(new boolean[]{isSuccess, reward}));

        // The request does not show an ad itself: it starts RewardVideoActivity with the ad id as
        // an extra, and the test takes that recorded intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("949450127", started.getStringExtra("key_reward_video_ad_id"));
        // The activity is built from the recorded intent, as the system would launch it, and its
        // setup shows the confirm dialog.
        Robolectric.buildActivity(RewardVideoActivity.class, started).setup();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Agreeing starts the ad load. With no network filling, the same dialog is shown again,
        // which is why the next wait polls isShowing.
        confirm.findViewById(R.id.tv_sure).performClick();
        // no ad loads: the confirm dialog comes back, and the user gives up
        waitFor(confirm::isShowing);
        // Cancelling the reshown dialog gives up, and the listener receives false for both values.
        confirm.findViewById(R.id.tv_cancel).performClick();

        waitFor(() -> heard.get() != null);
        assertFalse(heard.get()[0]);
        assertFalse(heard.get()[1]);
    }

    /**
     * Each feed slot takes its network from its plan in the server's ad plan, by weight (and that network's id for
     * the slot); a slot whose networks all weigh 0, or that has no plan, shows no ads.
     */
    @Test
    public void aFeedSlotTakesTheNetworkItsPlanWeighsAndIsOffWithoutWeight() {
        // Two type-1 plans, written with commit so they are stored before the config center reads
        // them. In plan 7, platform 1 weighs 0 and platform 2 weighs 100, so platform 2 is picked
        // every time. In plan 5, the only platform weighs 0, so the slot is off.
        BaseApplicationLike.getInstance().sp.edit().putString("SERVER_AD_CONFIG", "["
                + "{\"plan_type\":1,\"plan_ad_desc\":{\"ad_id\":7},\"plan_config\":{\"config_detail\":["
                + "{\"ad_platform_id\":1,\"ad_weight\":0},{\"ad_platform_id\":2,\"ad_weight\":100}]}},"
                + "{\"plan_type\":1,\"plan_ad_desc\":{\"ad_id\":5},\"plan_config\":{\"config_detail\":["
                + "{\"ad_platform_id\":1,\"ad_weight\":0}]}}]").commit();

        FlowAdConfig<?> articleList = FlowAdConfigCenter.getArticleListFlowAdConfig();
        assertTrue(articleList.isFlowAdSlotEnable());
        // Ad type 2 matches the platform that carries all of plan 7's weight.
        assertEquals(2, articleList.getFlowAdParams().getAdType());
        assertEquals(AdRenderType.DEV_RENDER, articleList.getFlowAdParams().getAdRenderType());
        assertEquals("YOUR_TENCENT_ARTICLE_LIST_SLOT_ID", articleList.getFlowAdParams().getAdId());

        // The comment-list slot is off with its all-zero plan. The mine slot has no plan in this
        // preference, so it is off as well.
        assertFalse(FlowAdConfigCenter.getArticleCommentListFlowAdConfig().isFlowAdSlotEnable());
        assertFalse(FlowAdConfigCenter.getMineFlowAdConfig().isFlowAdSlotEnable());
    }
}
