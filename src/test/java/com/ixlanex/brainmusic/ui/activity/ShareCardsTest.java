package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScreenTestSupport;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.model.CoaxListShareModel;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayListItemClickMenu;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import io.realm.RealmList;
import stubs.server.StubServer;

/** The older screens' share pictures: a playlist's mix (music/share) and a coax star's card (its fans' share link). */
@RunWith(RobolectricTestRunner.class)
public class ShareCardsTest {

    private String release;
    private String develop;

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        ScreenTestSupport.clicksReady();
        BaseApplicationLike.getInstance().saveMember(JSON.parseObject("{\"id\":7,\"token\":\"t7\",\"name\":\"晚安\"}", Member.class));
        // the legacy screens ask the older config's host
        release = FenroRenConfig.SERVER_RELEASE;
        develop = FenroRenConfig.SERVER_DEVELOP;
        FenroRenConfig.SERVER_RELEASE = FenroRenConfig.SERVER_DEVELOP = StubServer.baseUrl() + "app/";
    }

    @After
    public void tearDown() {
        FenroRenConfig.SERVER_RELEASE = release;
        FenroRenConfig.SERVER_DEVELOP = develop;
    }

    /**
     * A playlist's mix shared from its item menu: the picture is the card with the mix's sounds. (The display is the
     * size the screen is laid out at, 1080x1920: the share blurs the whole page, which fits the display's drawing
     * cache as a window does.)
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPlaylistsMixIsSharedAsItsCard() throws Exception {
        RealmList<MusicPlusBrainListModel> sounds = new RealmList<>();
        for (String name : new String[]{"雨声", "壁炉", "风声"}) {
            MusicPlusBrainListModel sound = new MusicPlusBrainListModel();
            sound.setId(11 + sounds.size());
            sound.setMusicdesc(name);
            sound.setColor_music_plus("#5A6FC0");
            sounds.add(sound);
        }
        BrainMusicCollect mix = new BrainMusicCollect();
        mix.setId(5);
        mix.setModels(sounds);
        mix.setVolume1(0.5f);
        BrainPlayListRealmModel list = new BrainPlayListRealmModel(1, "我的播单", 0, 0);
        list.setPlayList(new RealmList<>());
        list.getPlayList().add(mix);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(list);
        realm.commitTransaction();
        realm.close();
        BrainPlayListActivity screen = Robolectric.buildActivity(BrainPlayListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrainPlayListActivity.class).putExtra("id", 1)).setup().get();

        // as the item menu posts its share
        OttoBus.getInstance().post(new PlayListItemClickMenu(mix));
        ListsTestSupport.waitFor(screen, () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu) != null);
        ScreenTestSupport.sharedCard(screen.getWindow().getDecorView(), R.id.layout_share_view, R.id.layout_shareWechat,
                R.id.tv_share_music_1, R.id.tv_share_music_3, R.id.img_share_qrcode);
        assertEquals("风声", ((TextView) screen.findViewById(R.id.tv_share_music_3)).getText().toString());
    }

    /** A coax star shared from the stars' list: the picture is the card that asks to light the star, by the user. */
    @Test
    public void aCoaxStarIsSharedAsItsCard() throws Exception {
        CoaxStarListActivity screen = Robolectric.buildActivity(CoaxStarListActivity.class).setup().get();
        CoaxStarInfo.StarInfoBean star = JSON.parseObject("{\"star_id\":1,\"star_name\":\"林夏\",\"star_sex\":2}",
                CoaxStarInfo.StarInfoBean.class);
        // as a star's row posts its share; the card shows once the star's fans (and share link) are read
        OttoBus.getInstance().post(new CoaxListShareModel(star));
        TextView text = screen.findViewById(R.id.tv_share_text);
        for (int i = 0; i < 500 && text.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ScreenTestSupport.sharedCard(screen.getWindow().getDecorView(), R.id.layout_share_view, R.id.layout_shareWeibo,
                R.id.tv_share_text, R.id.tv_user_name_share, R.id.img_share_qrcode);
        assertEquals("快来帮林夏点亮星光\n一起听爱豆哄睡故事吧", text.getText().toString());
        assertEquals("晚安", ((TextView) screen.findViewById(R.id.tv_user_name_share)).getText().toString());
    }
}
