/*
 * Reads AlarmTimerMusicModel rows from the default Realm. Every query opens a Realm, copies the
 * results out with copyFromRealm, and closes the Realm again, so callers only receive detached
 * objects that stay valid after the close. queryFirst and queryById return null when nothing
 * matches.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

public class AlarmTimerMusicDao extends BaseDao<AlarmTimerMusicModel> {


    public AlarmTimerMusicDao(Context context) {
        super(context);
    }

    @Override
    public RealmList<AlarmTimerMusicModel> queryAll() {
        Realm realm = Realm.getDefaultInstance();
        // No filter or sort is applied, so the list holds every stored row in Realm's default
        // order.
        RealmResults<AlarmTimerMusicModel> results = realm.where(AlarmTimerMusicModel.class).findAll();
        RealmList<AlarmTimerMusicModel> realmList = new RealmList<>();
        // The copies are wrapped in an unmanaged RealmList, which stays usable after the Realm is
        // closed on the next line.
        realmList.addAll(realm.copyFromRealm(results));
        realm.close();
        return realmList;
    }

    @Override
    public RealmList<AlarmTimerMusicModel> queryAllDeleted() {
        return null;
    }


    @Override
    public boolean isIdExist(int id) {
        // True exactly when queryById finds a row, at the cost of copying that row.
        return queryById(id)!=null;
    }


    /**
     * Returns a detached copy of the first row in Realm's default order, or null when the table is
     * empty.
     */
    public AlarmTimerMusicModel queryFirst() {
        Realm realm = Realm.getDefaultInstance();
        // Checking the size first keeps a null from findFirst out of copyFromRealm.
        if (realm.where(AlarmTimerMusicModel.class).findAll().size() == 0) {
            realm.close();
            return null;
        }
        AlarmTimerMusicModel results = realm.copyFromRealm(realm.where(AlarmTimerMusicModel.class).findFirst());
        realm.close();
        return results;
    }
    @Override
    public AlarmTimerMusicModel queryById(int id) {
        Realm realm = Realm.getDefaultInstance();
        // The query runs twice: once to count, once to fetch the first match.
        if (realm.where(AlarmTimerMusicModel.class).equalTo("id", id).findAll().size() == 0) {
            realm.close();
            return null;
        }
        AlarmTimerMusicModel results = realm.copyFromRealm(realm.where(AlarmTimerMusicModel.class).equalTo("id", id).findFirst());
        realm.close();
        return results;
    }
}
