/*
 * Reads SleepPrepareNoticeMusicRealm records from the default Realm through the BaseDao interface,
 * with only the id lookups querying the database. Results are detached copies, so callers can use
 * them after the Realm closes.
 */
package com.ixlanex.brainmusic.service;

import android.content.Context;

import com.ixlanex.brainmusic.dao.BaseDao;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

public class SleepPrepareNoticeMusicDao extends BaseDao<SleepPrepareNoticeMusicRealm> {
    public SleepPrepareNoticeMusicDao(Context context) {
        super(context);
    }

    @Override
    public RealmList<SleepPrepareNoticeMusicRealm> queryAll() {
        return null;
    }

    @Override
    public RealmList<SleepPrepareNoticeMusicRealm> queryAllDeleted() {
        return null;
    }

    @Override
    public SleepPrepareNoticeMusicRealm queryById(int id) {
        Realm realm = Realm.getDefaultInstance();
        // Returns null when no record has the id, and in either case the Realm opened here is
        // closed before returning.
        RealmResults<SleepPrepareNoticeMusicRealm> temp = realm.where(SleepPrepareNoticeMusicRealm.class).equalTo("id", id).findAll();
        if(temp.size() == 0){
            realm.close();
            return null;
        }else {
            // copyFromRealm detaches the first match so it stays readable after realm.close().
            SleepPrepareNoticeMusicRealm mTemp = realm.copyFromRealm(realm.where(SleepPrepareNoticeMusicRealm.class).equalTo("id", id).findFirst());
            realm.close();
            return mTemp;
        }
    }

    @Override
    public boolean isIdExist(int id) {
        // Existence is tested by a full lookup and copy of the record.
        return queryById(id) != null;
    }
}
