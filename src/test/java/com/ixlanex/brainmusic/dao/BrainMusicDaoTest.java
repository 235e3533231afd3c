/*
 * Writes rows straight into the default Realm and checks what is read back. The first test checks
 * BrainMusicDao's list of collected mixes: ordered by their index, without rows marked deleted.
 * The second checks the default mix that the "/service/braindb" route hands to the music service.
 */
package com.ixlanex.brainmusic.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.priteza.libmusic.connect.XinChaoDBProvider;
import com.priteza.libmusic.model.AudioBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

/** The mixes kept in Realm: collected mixes listed in their order, removed ones gone; the default mix for the music service. */
@RunWith(RobolectricTestRunner.class)
public class BrainMusicDaoTest {

    @Test
    public void collectedMixesAreListedInTheirOrderAndRemovedOnesLeaveTheList() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Ids and indexes run in opposite orders (id 1 has index 2, id 3 has index 0), so an
        // index-ordered list starts with id 3 and ends with id 1.
        realm.createOrUpdateAllFromJson(BrainMusicCollect.class,
                "[{\"id\":1,\"index\":2},{\"id\":2,\"index\":1},"
                        + "{\"id\":3,\"index\":0}]");
        realm.commitTransaction();

        BrainMusicDao dao = new BrainMusicDao(RuntimeEnvironment.getApplication());
        RealmList<BrainMusicCollect> listed = dao.queryAllCollect();
        assertEquals(3, listed.size());
        assertEquals(3, listed.get(0).getId());
        assertEquals(1, listed.get(2).getId());

        // removing a mix marks it deleted (state 1) until the next sync
        realm.beginTransaction();
        // Setting state 1 marks mix 2 as removed without deleting the row.
        realm.where(BrainMusicCollect.class).equalTo("id", 2).findFirst().setState(1);
        realm.commitTransaction();
        // The instance is closed before the dao reads, which opens its own.
        realm.close();
        // Queried again: the earlier result is not relied on to reflect the change.
        listed = dao.queryAllCollect();
        assertEquals(2, listed.size());
        for (BrainMusicCollect collect : listed) {
            assertFalse(collect.getId() == 2);
        }
    }

    @Test
    public void theMusicServiceGetsTheDefaultMixThroughItsRoute() {
        // The route resolves to the provider the music service uses, so the test reads the default
        // mix the same way the service would.
        XinChaoDBProvider provider = (XinChaoDBProvider) ARouter.getInstance().build("/service/braindb").navigation();
        // No default rows exist yet, so the provider reports empty.
        assertTrue(provider.isEmptyDefaultModel());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Ids 12, 10 and 11 have indexes 2, 0 and 1. Ordering by index_music_plus gives 10, 11,
        // 12, which end up as id, id2 and id3 of a single AudioBean.
        realm.createOrUpdateAllFromJson(MusicPlusBrainDefaultModel.class,
                "[{\"id\":12,\"index_music_plus\":2,\"music_volume\":0.5},{\"id\":10,\"index_music_plus\":0,\"music_volume\":1},"
                        + "{\"id\":11,\"index_music_plus\":1,\"music_volume\":0.8}]");
        realm.commitTransaction();
        realm.close();

        assertFalse(provider.isEmptyDefaultModel());
        List<AudioBean> mix = provider.getDefaultModel2AudioBeans();
        assertEquals(1, mix.size());
        assertEquals(10, mix.get(0).getId());
        assertEquals(11, mix.get(0).getId2());
        assertEquals(12, mix.get(0).getId3());
    }
}
