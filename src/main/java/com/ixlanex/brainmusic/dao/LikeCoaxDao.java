/*
 * Reads LikeCoaxRealmModel rows from the default Realm, showing only rows whose itemState is 0.
 * Each method opens and closes its own Realm instance and copies results out with copyFromRealm,
 * so returned objects stay usable after the close.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.ixlanex.brainmusic.model.LikeCoaxRealmModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class LikeCoaxDao extends BaseDao<LikeCoaxRealmModel> {

    public LikeCoaxDao(Context context) {
        super(context);
    }

    @Override
    public RealmList<LikeCoaxRealmModel> queryAll() {
        Realm realm = Realm.getDefaultInstance();
        // Rows with any other itemState are left out, and the rest are ordered by index ascending.
        RealmResults<LikeCoaxRealmModel> results = realm.where(LikeCoaxRealmModel.class).equalTo("itemState", 0).findAllSorted("index", Sort.ASCENDING);
        RealmList<LikeCoaxRealmModel> models = new RealmList<>();
        models.addAll(realm.copyFromRealm(results));
        realm.close();
        return models;
    }

    @Override
    public RealmList<LikeCoaxRealmModel> queryAllDeleted() {
        return null;
    }

    @Override
    public LikeCoaxRealmModel queryById(int id) {
        // isIdExist opens and closes its own Realm. Once it returns true, a second Realm is opened
        // here for the fetch, so the id is queried twice. Unlike queryAll, this lookup applies no
        // itemState filter.
        if (!isIdExist(id)) {
            return null;
        }
        Realm realm = Realm.getDefaultInstance();
        LikeCoaxRealmModel model = realm.where(LikeCoaxRealmModel.class).equalTo("id", id).findFirst();
        // model is non-null at this point only because the existence check just passed; copying it
        // detaches it before the close.
        LikeCoaxRealmModel copyModel = realm.copyFromRealm(model);
        realm.close();
        return copyModel;
    }

    @Override
    public boolean isIdExist(int id) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<LikeCoaxRealmModel> result = realm.where(LikeCoaxRealmModel.class).equalTo("id", id).findAll();
        // The Realm is closed on both branches before the result is returned.
        if (result.size() == 0) {
            realm.close();
            return false;
        } else {
            realm.close();
            return true;
        }
    }
}
