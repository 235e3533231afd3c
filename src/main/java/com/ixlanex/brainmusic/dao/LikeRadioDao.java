/*
 * Reads liked radio rows from the default Realm and returns detached copies, which stay usable
 * after each method closes its Realm instance. queryAll keeps only rows whose itemState is 0,
 * ordered by index ascending; queryById looks up one row by id after asking isIdExist whether it
 * is there.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.ixlanex.brainmusic.model.LikeRadioRealmModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class LikeRadioDao extends BaseDao<LikeRadioRealmModel> {
    public LikeRadioDao(Context context) {
        super(context);
    }

    @Override
    public RealmList<LikeRadioRealmModel> queryAll() {
        RealmList<LikeRadioRealmModel> likeRadioRealmModels = new RealmList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<LikeRadioRealmModel> likeRadioResults = realm.where(LikeRadioRealmModel.class).
                equalTo("itemState", 0)
                .findAllSorted("index", Sort.ASCENDING);
        // copyFromRealm turns the managed results into unmanaged objects; the live results become
        // invalid once realm.close() runs on the next line.
        likeRadioRealmModels.addAll(realm.copyFromRealm(likeRadioResults));
        realm.close();
        return likeRadioRealmModels;
    }

    @Override
    public RealmList<LikeRadioRealmModel> queryAllDeleted() {
        return null;
    }

    @Override
    public LikeRadioRealmModel queryById(int id) {
        // Returns null for an unknown id before findFirst and copyFromRealm run; unlike queryAll,
        // this lookup ignores itemState.
        if (!isIdExist(id)) return null;
        Realm realm = Realm.getDefaultInstance();
        LikeRadioRealmModel likeRadioRealmModel = realm.copyFromRealm(realm.where(LikeRadioRealmModel.class)
                .equalTo("id", id)
                .findFirst());
        realm.close();
        return likeRadioRealmModel;

    }

    @Override
    public boolean isIdExist(int id) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<LikeRadioRealmModel> likeRadioRealmModels = realm.where(LikeRadioRealmModel.class).equalTo("id", id).findAll();
        if (likeRadioRealmModels.size() == 0) {
            realm.close();
            return false;
        } else {
            realm.close();
            return true;
        }
    }
}
