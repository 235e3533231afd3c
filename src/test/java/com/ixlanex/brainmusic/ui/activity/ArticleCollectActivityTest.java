package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;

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

/** The member's collected articles, each with its mix of three sounds stored on the device. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCollectActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private String release;
    private String develop;

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        // the screen asks the older config's host
        release = FenroRenConfig.SERVER_RELEASE;
        develop = FenroRenConfig.SERVER_DEVELOP;
        FenroRenConfig.SERVER_RELEASE = StubServer.baseUrl() + "app/";
        FenroRenConfig.SERVER_DEVELOP = StubServer.baseUrl() + "app/";
        // signed in as user 7 of data/forum.json
        BaseApplicationLike.getInstance().saveMember(JSON.parseObject(
                "{\"id\":7,\"token\":\"t7\",\"name\":\"晚安\"}", Member.class));
        // HttpUtils reads the token from these preferences (it keeps those of its first request's test otherwise)
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
    }

    @After
    public void tearDown() {
        FenroRenConfig.SERVER_RELEASE = release;
        FenroRenConfig.SERVER_DEVELOP = develop;
        HttpUtils.sp = null;
    }

    /** An article whose sounds are not on the device is left out; the other collected one still shows. */
    @Test
    public void aCollectedArticleWithSoundsNotOnTheDeviceLeavesTheOthersListed() throws Exception {
        // article 1's sounds (11 to 13) are stored, article 3's (17 to 19) are not; user 7 collected both
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.where(MusicPlusBrainListModel.class).in("id", new Integer[]{17, 18, 19}).findAll().deleteAllFromRealm();
            r.createOrUpdateAllFromJson(MusicPlusBrainListModel.class,
                    "[{\"id\":11,\"musicdesc\":\"雨声\"},{\"id\":12,\"musicdesc\":\"壁炉\"},{\"id\":13,\"musicdesc\":\"风声\"}]");
        });
        realm.close();
        JsonObject third = StubServer.data("forum").getAsJsonObject().getAsJsonArray("articles").get(2).getAsJsonObject();
        JsonArray collectors = new JsonArray();
        collectors.add(7);
        third.add("collectors", collectors);

        ActivityController<ArticleCollectActivity> controller = Robolectric.buildActivity(ArticleCollectActivity.class,
                new Intent(app, ArticleCollectActivity.class).putExtra("type", 1)).setup();
        ArticleCollectActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rv_article_collect);
        ListsTestSupport.waitFor(screen, () -> list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("雨声入眠", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_recent_target_title)).getText().toString());
        controller.pause().stop().destroy();
    }
}
