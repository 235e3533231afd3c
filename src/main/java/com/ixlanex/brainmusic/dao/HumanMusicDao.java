/*
 * Writes and reads HumanListModel rows, plus HumanTagModel categories, in the default Realm.
 * Writes build or update an object from a JSON string inside a transaction and return a detached
 * copy. Reads use the state field, where 0 selects the main list and 1 the deleted list. Every
 * method closes its Realm before returning or rethrowing.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanTagModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class HumanMusicDao extends BaseDao<HumanListModel> {

    public HumanMusicDao(Context context) {
        super(context);
    }

    /**
     * createOrUpdateObjectFromJson updates the row whose primary key matches the JSON, or creates
     * one if none exists.
     */
    public HumanListModel insertOrUpdateObjectByString(String jsonData) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        HumanListModel model;
        try {
            model = realm.createOrUpdateObjectFromJson(HumanListModel.class, jsonData);
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            realm.close();
            throw e;
        }
        realm.commitTransaction();
        // The copy is taken after commit and before close, so the returned object stays readable
        // once the Realm is closed.
        HumanListModel copyModel = realm.copyFromRealm(model);
        realm.close();
        return copyModel;
    }

    /**
     * Works the same way as insertOrUpdateObjectByString, but for HumanTagModel.
     */
    public HumanTagModel insertOrUpdateCategoryByString(String jsonData) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        HumanTagModel model;
        try {
            model = realm.createOrUpdateObjectFromJson(HumanTagModel.class, jsonData);
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            realm.close();
            throw e;
        }
        realm.commitTransaction();
        HumanTagModel copyModel = realm.copyFromRealm(model);
        realm.close();
        return copyModel;
    }

    @Override
    public RealmList<HumanListModel> queryAll() {
        Realm realm = Realm.getDefaultInstance();
        // state 0 selects the main list, ordered by index ascending.
        RealmResults<HumanListModel> results = realm.where(HumanListModel.class).equalTo("state", 0).findAllSorted("index", Sort.ASCENDING);
        RealmList<HumanListModel> models = new RealmList<>();
        models.addAll(realm.copyFromRealm(results));
        realm.close();
        return models;
    }

    @Override
    public RealmList<HumanListModel> queryAllDeleted() {
        Realm realm = Realm.getDefaultInstance();
        // state 1 selects the deleted list, in the same index order as queryAll.
        RealmResults<HumanListModel> results = realm.where(HumanListModel.class).equalTo("state", 1).findAllSorted("index", Sort.ASCENDING);
        RealmList<HumanListModel> models = new RealmList<>();
        models.addAll(realm.copyFromRealm(results));
        realm.close();
        return models;
    }

    @Override
    public HumanListModel queryById(int id) {
        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when no row matches, so one query serves both the check and the
        // fetch.
        HumanListModel model = realm.where(HumanListModel.class).equalTo("id", id).findFirst();
        // No row with this id
        if (model == null) {
            realm.close();
            return null;
        }
        HumanListModel results = realm.copyFromRealm(model);
        realm.close();
        return results;
    }


    @Override
    public boolean isIdExist(int id) {
        Realm realm = Realm.getDefaultInstance();
        // Counts matches without copying anything, which makes it cheaper than calling queryById.
        boolean isExist = realm.where(HumanListModel.class).equalTo("id", id).findAll().size() > 0;
        realm.close();
        return isExist;
    }
}
