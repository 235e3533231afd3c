package com.ixlanex.brainmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HumanTagModel;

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
        // ARouter refuses getInstance() before init
        assertNotNull(ARouter.getInstance());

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
}
