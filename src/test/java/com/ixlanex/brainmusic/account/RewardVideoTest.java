/*
 * Runs the reward-video screen when no ad fills. In one test the user confirms, the load fails,
 * the confirm dialog comes back, and cancelling finishes the screen; a watch-complete broadcast
 * then goes out with no result and complete set to false. In the other test, three audition ads
 * already counted for the day make the screen show the sound-card guide dialog instead of offering
 * an ad. The screen is opened directly with route extras, and outcomes are read from an
 * AppBroadcastManager receiver and from the latest dialog shown.
 */
package com.ixlanex.brainmusic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenroren.commonlib.ad.rewardvideo.RewardVideoSceneType;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.muduleservice.AdModuleService;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.AppBroadcastManager;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;
import com.ixlanex.brainmusic.rewardvideo.ui.RewardVideoActivity;
import com.ixlanex.brainmusic.rewardvideo.util.RewardVideoController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StubServer;

/** The user agrees to watch an ad to unlock; no ad network fills, so nothing is rewarded. Three audition ads a day. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    private final Screens screens = new Screens();

    @After
    public void signOut() throws Exception {
        screens.close();
        SignedIn.nobody();
    }

    @Before
    public void setUp() throws Exception {
        SignedIn.nobody();
        StubServer.start();
        StubServer.reset();
        ApiHost.APIHOST = StubServer.baseUrl() + "app/";
    }

    @Test
    public void noAdFillsSoTheWatchEndsWithoutReward() throws Exception {
        SignedIn.member();
        // Keeps the last broadcast received. An AtomicReference gives the receiver and the wait
        // lambda a shared, effectively final holder.
        AtomicReference<Intent> outcome = new AtomicReference<>();
        // Registered before the screen opens, so the completion broadcast cannot be missed.
        AppBroadcastManager.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                outcome.set(intent);
            }
        }, "action_reward_video_watch_complete");
        // the extras AdModuleServiceImpl.goRewardVideoByCodeJump puts on /video/reward_video
        Intent start = new Intent().putExtra("key_reward_video_ad_id", "949450127")
                .putExtra("key_reward_video_scene_type", RewardVideoSceneType.CODE_JUMP)
                .putExtra("key_reward_material_model", new AdModuleService.RewardMaterialModel("恭喜你，可以免费畅听360分钟！",
                        "", "观看完广告，才可免费畅听360分钟哦", "观看视频过于频繁，请稍后再试",
                        "免费获声音卡", "观看30秒广告，免费畅听360分钟！", "免费观看", "放弃")
                        .setLimitVipOrSoundUserNotWatch(false))
                .putExtra("key_reward_is_can_play_again", false);
        RewardVideoActivity activity = screens.open(RewardVideoActivity.class, start);

        // The screen first asks for confirmation, so the latest dialog is the confirm dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Confirming tries to load an ad, and that load fails here.
        confirm.findViewById(R.id.tv_sure).performClick();
        // the ad fails to load: the confirm dialog comes back for another try
        LoginFlowTest.waitFor(confirm::isShowing);
        // Giving up ends the watch without a reward.
        confirm.findViewById(R.id.tv_cancel).performClick();

        // The broadcast arrives asynchronously, so the test waits for it before checking its
        // extras.
        LoginFlowTest.waitFor(() -> outcome.get() != null);
        // The screen finishes along with the broadcast.
        assertTrue(activity.isFinishing());
        // No result extra means nothing was rewarded.
        assertNull(outcome.get().getSerializableExtra("key_reward_video_watch_result"));
        // The default passed here is true, so this passes only if the extra is present and set to
        // false.
        assertFalse(outcome.get().getBooleanExtra("key_reward_video_watch_complete", true));
    }

    @Test
    public void afterTheDaysThreeAuditionAdsTheSoundCardIsOfferedInstead() throws Exception {
        SignedIn.member();
        // three audition ads watched today, counted as the screen counts a finished one
        RewardVideoController watched = new RewardVideoController();
        // The counts are recorded under the signed-in member's id.
        String user = String.valueOf(UserInfoRepository.instance().getUserId());
        // Three calls reach the daily limit of three audition ads, so the screen's next attempt is
        // refused.
        for (int i = 0; i < 3; i++) {
            watched.consumeRewardVideoCount(RuntimeEnvironment.getApplication(), user, false, RewardVideoSceneType.AUDITION);
        }
        // the extras AdModuleServiceImpl.goRewardVideoByAudition puts on /video/reward_video
        Intent start = new Intent().putExtra("key_reward_video_ad_id", "949450127")
                .putExtra("key_reward_video_scene_type", RewardVideoSceneType.AUDITION)
                .putExtra("key_reward_material_model", new AdModuleService.RewardMaterialModel("恭喜你，可以免费畅听360分钟！",
                        "", "观看完广告，才可免费畅听360分钟哦", "观看视频过于频繁，请稍后再试",
                        "免费获声音卡", "观看30秒广告，免费畅听360分钟！", "免费观看", "放弃")
                        .setLimitVipOrSoundUserNotWatch(false));
        screens.open(RewardVideoActivity.class, start);

        // The limit guide dialog shows at once in place of the confirm dialog.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // The guide's text sends the user to the sound card instead of another ad.
        assertEquals("你今天的观看次数已达上限哦，可前往开通声音卡，畅听海量助眠内容！",
                ((TextView) guide.findViewById(R.id.tv_content)).getText().toString());
    }
}
