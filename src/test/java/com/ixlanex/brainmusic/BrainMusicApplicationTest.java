package com.ixlanex.brainmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.AppCodeJumpUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.model.HumanTagModel;
import com.priteza.fenroren.library.model.Member;
import com.priteza.libmusic.core.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/** The program starts as Android starts it: the manifest's Application sets the app up. */
@RunWith(RobolectricTestRunner.class)
public class BrainMusicApplicationTest {

    @Test
    public void applicationSetsUpRouterRealmAndCountsStartedActivities() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BrainMusicApplication);
        BaseApplicationLike app = BaseApplicationLike.getInstance();
        assertEquals(RuntimeEnvironment.getApplication(), app.getApplication());
        // the main screen asks for the store channel's id first thing
        assertEquals(1, CommonUtils.getChannelId(app.getApplication()));
        // ARouter refuses getInstance() before init
        assertNotNull(ARouter.getInstance());
        // the older music engine's service is started for the screens that bind its player
        assertEquals(MusicService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // a store of the version before the last migration step opens through the default configuration
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(148).build());
        old.beginTransaction();
        old.createOrUpdateAllFromJson(HumanTagModel.class, "[{\"category_id\":3,\"category_name\":\"Rain\"}]");
        old.commitTransaction();
        old.close();
        Realm realm = Realm.getDefaultInstance();
        try {
            HumanTagModel category = realm.where(HumanTagModel.class).equalTo("category_id", 3).findFirst();
            assertEquals("Rain", category.getCategory_name());
            assertEquals(0, category.getCategory_item_count());
        } finally {
            realm.close();
        }

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, app.getAppCount());
        activity.pause().stop();
        assertEquals(0, app.getAppCount());
    }

    /** The modules' code jumps (search results, compilation blocks...) open their targets through the app's jump table. */
    @Test
    public void aModuleCodeJumpOpensItsTargetFromTheShownScreen() throws Exception {
        ScreenTestSupport.routeFromThisApplication();
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(shown, MyActivityManager.getInstance().getCurrentActivity());
        MessageMetaData discover = new MessageMetaData();
        discover.setCode(2000);
        AppCodeJumpUtils.jump(discover, false);
        assertEquals(DiscoverActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The member saved as the login screens save it is what the request code and the shared parts read. */
    @Test
    public void savedMemberIsReadBackByTheAppAndTheSharedParts() throws Exception {
        BaseApplicationLike app = BaseApplicationLike.getInstance();
        assertNull(app.getMember());
        assertFalse(app.isVip());

        Member member = new Member();
        member.setId(42);
        member.setToken("t-42");
        member.setMobile("13800000000");
        member.setIs_vip(1);
        app.saveSharePreferenceAndCache("member", member);
        app.saveSharePreferenceAndCache("lastLoginWay", 7);

        assertEquals("t-42", app.getMember().getToken());
        assertTrue(app.isVip());
        assertEquals(7, app.sp.getInt("lastLoginWay", -2));
        // HttpUtils reads the member from the same preferences
        assertEquals("t-42", JSON.parseObject(RuntimeEnvironment.getApplication()
                .getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE).getString("member", ""), Member.class).getToken());
        assertEquals("t-42", UserInfoRepository.instance().token());
        assertTrue(UserInfoRepository.instance().isVip());
        assertEquals("13800000000", UserInfoRepository.instance().mobile());
    }
}
