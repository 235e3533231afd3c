/*
 * Reads playlist rows from the default Realm, showing only rows whose itemState is 0. Each query
 * copies its matches out with copyFromRealm and closes the Realm before returning.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class BrainPlayListDao extends BaseDao<BrainPlayListRealmModel> {


    public BrainPlayListDao(Context context) {
        super(context);
    }

    @Override
    public RealmList<BrainPlayListRealmModel> queryAll() {
        Realm realm = Realm.getDefaultInstance();
        // Rows with any other itemState are left out, and the rest are ordered by index ascending.
        RealmResults<BrainPlayListRealmModel> results = realm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAllSorted("index", Sort.ASCENDING);
        RealmList<BrainPlayListRealmModel> models = new RealmList<>();
        models.addAll(realm.copyFromRealm(results));
        realm.close();
        return models;
    }

    @Override
    public RealmList<BrainPlayListRealmModel> queryAllDeleted() {
        return null;
    }

    @Override
    public BrainPlayListRealmModel queryById(int id) {
        Realm realm = Realm.getDefaultInstance();
        // Because the itemState filter is part of the query, a row that exists with a non-zero
        // itemState also yields null.
        RealmResults<BrainPlayListRealmModel> result = realm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).equalTo("id", id).findAll();
        if (result.size() == 0) {
            realm.close();
            return null;
        }
        BrainPlayListRealmModel brainPlayListRealmModel = realm.copyFromRealm(result.first());
        realm.close();
        return brainPlayListRealmModel;
    }

    @Override
    public boolean isIdExist(int id) {
        return false;
    }

}
