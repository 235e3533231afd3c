package com.zenvitor.xinchao.zenmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinV2Activity;
import com.priteza.libmusic.app.XinChaoMusicHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Zen VIP upsell: a scene for members only (data/scenes.json: scene 11), opened by a user who is not one,
 * shows the lock with the page's floating join button (its text from the server); tapping it opens the membership
 * page on the tab the button names.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenVipUpsellTest {

    // Created, started and shown, not resumed: resuming calls Umeng's MobclickAgent (see BabyZoneHomeTest).
    @Test
    public void aMembersOnlySceneShowsTheJoinButtonThatOpensTheMembershipPage() throws Exception {
        ListsTestSupport.start();
        XinChaoMusicHelper.init(RuntimeEnvironment.getApplication());
        SPHelper saved = new SPHelper(RuntimeEnvironment.getApplication(), "zen_mode");
        saved.putLongCommit("zen_mode_scene_id", 0L);
        // came in today already: no guide, the scene is checked at once
        saved.putLongCommit("zen.mode.last.come.in", System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZenModeActivity.class).putExtra("id", 11);
        ActivityController<ZenModeActivity> controller = Robolectric.buildActivity(ZenModeActivity.class, intent)
                .create().start().visible();
        ZenModeActivity screen = controller.get();
        TextView join = screen.findViewById(R.id.tv_join_title);
        ListsTestSupport.waitFor(screen, () -> screen.findViewById(R.id.rl_lock).getVisibility() == View.VISIBLE
                && "开通会员 解锁全部沉浸场景".contentEquals(join.getText()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        screen.findViewById(R.id.rl_lock_button).performClick();

        Intent started = ListsTestSupport.routed();
        assertNotNull(started);
        assertEquals(NewVipJoinV2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("vip.index.tab", 0));
        controller.stop().destroy();
    }
}
