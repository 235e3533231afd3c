/*
 * Builds a play list in Realm whose positions refer to stored collects, runs
 * FenroRenUtils.processCollectPositionToRealmModel on it and checks the rebuilt piece list. Set-up
 * points Realm's default configuration at schema version 149 with MyRealmMigration, so the test
 * opens that configuration.
 */
package com.ixlanex.brainmusic.utils;

import static org.junit.Assert.assertEquals;

import com.ixlanex.brainmusic.base.MyRealmMigration;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/** A play list screen shows its pieces in the order of the list's positions. */
@RunWith(RobolectricTestRunner.class)
public class FenroRenUtilsPlayListTest {

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(149).migration(new MyRealmMigration()).build());
    }

    /**
     * A collect carrying only its id, enough for a position to match it.
     */
    private static BrainMusicCollect collect(int id) {
        BrainMusicCollect collect = new BrainMusicCollect();
        collect.setId(id);
        return collect;
    }

    @Test
    public void piecesFollowThePositionsAndPositionsWithoutAPieceAreDropped() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(collect(1));
        realm.copyToRealmOrUpdate(collect(3));
        BrainPlayListRealmModel list = new BrainPlayListRealmModel(42, "night", 0, 0);
        list.getPlayListPositions().add(new BrainPlayListPosition(3, 2f, 10));
        // Position for collect 9, which is never stored, so it has no piece to resolve to.
        list.getPlayListPositions().add(new BrainPlayListPosition(9, 0.5f, 5));
        list.getPlayListPositions().add(new BrainPlayListPosition(1, 1f, 20));
        realm.copyToRealmOrUpdate(list);
        realm.commitTransaction();

        BrainPlayListRealmModel stored = realm.where(BrainPlayListRealmModel.class).equalTo("id", 42).findFirst();
        // Ordering by the float field gives 0.5 (collect 9), 1 (collect 1), 2 (collect 3); collect
        // 9 has no piece and is dropped, leaving pieces 1 then 3 and two positions, the first with
        // minute 20.
        FenroRenUtils.processCollectPositionToRealmModel(realm, stored);

        // Queries again to read the list as stored after the processing.
        stored = realm.where(BrainPlayListRealmModel.class).equalTo("id", 42).findFirst();
        assertEquals(2, stored.getPlayList().size());
        assertEquals(1, stored.getPlayList().get(0).getId());
        assertEquals(3, stored.getPlayList().get(1).getId());
        assertEquals(2, stored.getPlayListPositions().size());
        assertEquals(20, stored.getPlayListPositions().get(0).getMinute());
        realm.close();
    }
}
