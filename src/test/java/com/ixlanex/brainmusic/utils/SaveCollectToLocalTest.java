/*
 * Saves noise-page mixes as favourites through FenroRenUtils.saveCollectToLocal and reads them
 * back from Realm. Each call gets the current favourites, three tracks with their item states,
 * three volumes, three play flags and a description. A favourite counts as the same when its
 * tracks carry the same volume and play flag, in whatever slot order. The test listens on the Otto
 * bus for the string events the save posts.
 */
package com.ixlanex.brainmusic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.priteza.fenroren.library.base.OttoBus;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** A mix heard on the noise page is kept as a favourite once; a track the user had deleted comes back with it. */
@RunWith(RobolectricTestRunner.class)
public class SaveCollectToLocalTest {
    /**
     * String events received from the Otto bus while this test is registered.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onString(String event) {
        posted.add(event);
    }

    private static MusicPlusBrainListModel track(int id, int itemState) {
        MusicPlusBrainListModel model = new MusicPlusBrainListModel();
        model.setId(id);
        model.setItemState(itemState);
        return model;
    }

    private static List<BrainMusicCollect> collects() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the rows, so the list stays readable after the instance closes.
        List<BrainMusicCollect> all = realm.copyFromRealm(realm.where(BrainMusicCollect.class).findAll());
        realm.close();
        return all;
    }

    @Test
    public void aMixIsSavedOnceAndItsDeletedTrackRestored() {
        OttoBus.getInstance().register(this);
        try {
            FenroRenUtils.saveCollectToLocal(collects(), track(1, 0), track(2, 1), track(3, 0),
                    0.5f, 0.8f, 1f, true, true, false, "Rain");
            List<BrainMusicCollect> saved = collects();
            assertEquals(1, saved.size());
            assertEquals("Rain", saved.get(0).getCollectDesc());
            assertEquals(0.8f, saved.get(0).getVolume2(), 0.001f);
            assertFalse(saved.get(0).isPlay3());
            Realm realm = Realm.getDefaultInstance();
            // Track 2 was passed with item state 1; the save writes it back with state 0.
            assertEquals(0, realm.where(MusicPlusBrainListModel.class).equalTo("id", 2).findFirst().getItemState());
            realm.close();
            assertTrue(posted.contains("reloadBrainList"));

            // the same three tracks in other slots, each with its volume and play flag: already kept
            FenroRenUtils.saveCollectToLocal(saved, track(3, 0), track(1, 0), track(2, 0),
                    1f, 0.5f, 0.8f, false, true, true, "Rain again");
            assertEquals(1, collects().size());

            // one volume changed: another favourite, sorted after the first
            FenroRenUtils.saveCollectToLocal(collects(), track(1, 0), track(2, 0), track(3, 0),
                    0.5f, 0.3f, 1f, true, true, false, "Soft rain");
            saved = collects();
            assertEquals(2, saved.size());
            // The favourite with id 1 is the new one; its indexFloat of 2 is the sort key placing
            // it after the first.
            BrainMusicCollect second = saved.get(0).getId() == 1 ? saved.get(0) : saved.get(1);
            assertEquals(1, second.getId());
            assertEquals(2f, second.getIndexFloat(), 0.001f);
        } finally {
            // Unregistering in finally keeps this instance off the shared bus even when an
            // assertion fails.
            OttoBus.getInstance().unregister(this);
        }
    }
}
