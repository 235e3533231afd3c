/*
 * Checks that AppJumpUtils with code 1035 routes to RankListActivity, and that the built screen
 * fills its three top slots and list from the stub server joined with local Realm records. Four
 * named mixes are written to the default Realm first. The routed intent is then built into the
 * activity, and the test waits until the first top slot shows its title before checking the other
 * slots, one play count and the list size. setUp points both FenroRenConfig server fields at the
 * stub server and tearDown puts back the saved values, because the fields are static and outlive
 * the test.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.priteza.fenroren.library.base.FenroRenConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;
import stubs.server.StubServer;

/**
 * Jump code 1035 opens the rank list; the week's most played local mixes fill its three top slots, with their
 * play counts, and the rest follow in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RankListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved in setUp so that tearDown can restore the shared static host fields for later tests.
     */
    private String release;
    private String develop;

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        // the legacy screens ask the older config's host
        release = FenroRenConfig.SERVER_RELEASE;
        develop = FenroRenConfig.SERVER_DEVELOP;
        // Both the release and develop fields are redirected, so the stub server is reached
        // whichever of the two the screens read.
        FenroRenConfig.SERVER_RELEASE = StubServer.baseUrl() + "app/";
        FenroRenConfig.SERVER_DEVELOP = StubServer.baseUrl() + "app/";
    }

    @After
    public void tearDown() {
        FenroRenConfig.SERVER_RELEASE = release;
        FenroRenConfig.SERVER_DEVELOP = develop;
    }

    private static String text(RankListActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theWeeksMostPlayedMixesLeadTheChart() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // createOrUpdateAllFromJson matches records by primary key, so a repeated run updates ids
        // 9101 to 9104 instead of adding duplicates; each record carries only an id and a
        // musicdesc.
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(MusicPlusBrainListModel.class,
                "[{\"id\":9101,\"musicdesc\":\"细雨\"},{\"id\":9102,\"musicdesc\":\"溪流\"},"
                        + "{\"id\":9103,\"musicdesc\":\"篝火\"},{\"id\":9104,\"musicdesc\":\"蝉鸣\"}]"));
        // Closes only this test's instance; the screen gets its own from Realm.
        realm.close();

        MessageMetaData jump = new MessageMetaData();
        jump.setCode(1035);
        AppJumpUtils.jump(app, jump, false);
        Intent opened = ListsTestSupport.routed();
        assertEquals(RankListActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<RankListActivity> controller = Robolectric.buildActivity(RankListActivity.class, opened).setup();
        RankListActivity screen = controller.get();
        // The view is checked for null because the top-slot layout may not exist yet when the
        // first polls run.
        ListsTestSupport.waitFor(screen, () -> screen.findViewById(R.id.tv_music_brain_title1) != null
                && "溪流".equals(text(screen, R.id.tv_music_brain_title1)));
        // The play count comes from the server while the title comes from the local Realm record
        // with the same id.
        assertEquals("310", text(screen, R.id.tv_item_listen_rate1));
        assertEquals("细雨", text(screen, R.id.tv_music_brain_title2));
        assertEquals("蝉鸣", text(screen, R.id.tv_music_brain_title3));
        RecyclerView list = screen.findViewById(R.id.rv_music_list);
        // Four items in the list after the three top slots are filled.
        assertEquals(4, list.getAdapter().getItemCount());
        // Ends the activity's lifecycle inside the test.
        controller.pause().stop().destroy();
    }
}
