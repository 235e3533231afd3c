/*
 * Looks up single AlarmMusicRealm rows by id in the default Realm. Each lookup opens its own Realm
 * instance and closes it before returning, so results are detached copies.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.ixlanex.brainmusic.model.AlarmMusicRealm;

import io.realm.Realm;
import io.realm.RealmList;

public class AlarmMusicDao extends BaseDao<AlarmMusicRealm> {

    public AlarmMusicDao(Context context) {
        super(context);
    }

    @Override
    public AlarmMusicRealm queryById(int id) {
        Realm realm = Realm.getDefaultInstance();
        // An empty result returns null straight away, so findFirst below is only reached when a
        // matching row exists.
        if (realm.where(AlarmMusicRealm.class).equalTo("id", id).findAll().size() == 0) {
            realm.close();
            return null;
        }
        // copyFromRealm detaches the object, so it stays readable after realm.close(). A managed
        // object would become invalid once the Realm is closed.
        AlarmMusicRealm results = realm.copyFromRealm(realm.where(AlarmMusicRealm.class).equalTo("id", id).findFirst());
        realm.close();
        return results;
    }

    @Override
    public boolean isIdExist(int id) {
        // The existence check reuses the full lookup, including the copy, and is true whenever a
        // row with this id is stored.
        return queryById(id)!=null;
    }

    @Override
    public RealmList<AlarmMusicRealm> queryAll() {
        return null;
    }

    @Override
    public RealmList<AlarmMusicRealm> queryAllDeleted() {
        return null;
    }


}
