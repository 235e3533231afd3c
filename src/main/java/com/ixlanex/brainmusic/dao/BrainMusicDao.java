/*
 * Queries the brain-music tables in the default Realm: list items, collected items and default
 * models. Each method opens a Realm, sorts and optionally filters, copies the matches into an
 * unmanaged RealmList or object with copyFromRealm, and closes the Realm before returning. Lists
 * are therefore never null and stay usable after the close, while queryById returns null on no
 * match.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class BrainMusicDao extends BaseDao<MusicPlusBrainListModel> {


    public BrainMusicDao(Context context) {
        super(context);
    }

    @Override
    public RealmList<MusicPlusBrainListModel> queryAll() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<MusicPlusBrainListModel> results = realm.where(MusicPlusBrainListModel.class)
                .findAllSorted("indexFloat");
        RealmList<MusicPlusBrainListModel> models = new RealmList<>();
        models.addAll(realm.copyFromRealm(results));
        realm.close();
        return models;
    }

    /**
     * Returns playable items in ascending indexFloat order. An item counts when itemState is 0 and
     * either musicurl is non-empty or musicurlRaw is non-null. A tagId of -1 means any tag; any
     * other value must equal music_tag_smallsleep.
     */
    public RealmList<MusicPlusBrainListModel> queryAllExistByTagId(int tagId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<MusicPlusBrainListModel> results;
        if (tagId == -1) {
            // The begin/end group keeps the OR between the two URL conditions from absorbing the
            // itemState filter.
            results = realm.where(MusicPlusBrainListModel.class)
                    .equalTo("itemState", 0)
                    .beginGroup()
                    .isNotEmpty("musicurl")
                    .or()
                    .isNotNull("musicurlRaw")
                    .endGroup()
                    .findAll()
                    .sort("indexFloat", Sort.ASCENDING);
        } else {
            // Same filter as the branch above, with the tag match added.
            results = realm.where(MusicPlusBrainListModel.class)
                    .equalTo("itemState", 0)
                    .equalTo("music_tag_smallsleep", tagId)
                    .beginGroup()
                    .isNotEmpty("musicurl")
                    .or()
                    .isNotNull("musicurlRaw")
                    .endGroup()
                    .findAll()
                    .sort("indexFloat", Sort.ASCENDING);
        }
        RealmList<MusicPlusBrainListModel> models = new RealmList<>();
        models.addAll(realm.copyFromRealm(results));
        realm.close();
        return models;
    }

    @Override
    public RealmList<MusicPlusBrainListModel> queryAllDeleted() {
        return null;
    }

    /**
     * Returns collected items whose state is 0. The final order is index ascending, set by the
     * last sort call.
     */
    public RealmList<BrainMusicCollect> queryAllCollect() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAllSorted("id", Sort.DESCENDING).sort("index", Sort.ASCENDING);
        RealmList<BrainMusicCollect> models = new RealmList<>();
        models.addAll(realm.copyFromRealm(results));
        realm.close();
        return models;
    }


    @Override
    public MusicPlusBrainListModel queryById(int id) {
        Realm realm = Realm.getDefaultInstance();
        // An empty result returns null, so findFirst below always finds a row before it is copied.
        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findAll().size() == 0) {
            realm.close();
            return null;
        }
        MusicPlusBrainListModel results = realm.copyFromRealm(realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst());
        realm.close();
        return results;
    }

    @Override
    public boolean isIdExist(int id) {
        // True exactly when queryById finds a row, which copies that row as a side effect.
        return queryById(id)!=null;
    }

    /**
     * Returns every default model, ascending by index_music_plus, with no state filter.
     * BrainDBProvider relies on this method for both the count and the content.
     */
    public RealmList<MusicPlusBrainDefaultModel> queryAllDefaultModel() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<MusicPlusBrainDefaultModel> results = realm.where(MusicPlusBrainDefaultModel.class).findAllSorted("index_music_plus");
        RealmList<MusicPlusBrainDefaultModel> realmList = new RealmList<>();
        realmList.addAll(realm.copyFromRealm(results));
        realm.close();
        return realmList;
    }
}
