/*
 * Stores nap types as RestTalkNapType rows in the default Realm and seeds a fixed set of five the
 * first time the table is read while empty. queryAll and getCustomNapType share the same seeding
 * code. If no rows exist, they build five objects in a synchronous write transaction, insert them
 * and return those in-memory objects; otherwise they return detached copies of every stored row.
 * queryById finds one type by its rid field, and every method closes its Realm instance before
 * returning.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.ixlanex.brainmusic.model.resttalk.RestTalkNapType;

import io.realm.Realm;
import io.realm.RealmList;

public class NapDao extends BaseDao<RestTalkNapType> {
    public NapDao(Context context) {
        super(context);
    }

    @Override
    public RealmList<RestTalkNapType> queryAll() {
        Realm realm = Realm.getDefaultInstance();
        RealmList<RestTalkNapType> types = new RealmList<>();
        // The emptiness check chooses between seeding and reading; once a seeding transaction has
        // committed the table has rows, so later calls take the else branch.
        if (realm.where(RestTalkNapType.class).findAll().size() == 0) {
            // executeTransaction runs synchronously on this thread, so types is filled before
            // realm.close() and the return below.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // For each i from 0 to 4, rid and index are both set to i, and the switch
                    // gives that entry its title, napTime and napType; for example i = 2 yields
                    // rid 2, index 2, napTime 24 and napType 3.
                    for (int i = 0; i < 5; i++) {
                        RestTalkNapType napType = new RestTalkNapType();
                        napType.setRid(i);
                        napType.setIndex(i);
                        switch (i) {
                            case 0:
                                napType.setTitle("自定义小憩");
                                napType.setNapTime(15);
                                napType.setNapType(1);
                                break;
                            case 1:
                                napType.setTitle("科学小盹");
                                napType.setNapTime(10);
                                napType.setNapType(2);
                                break;
                            case 2:
                                napType.setTitle("高效午休");
                                napType.setNapTime(24);
                                napType.setNapType(3);
                                break;
                            case 3:
                                napType.setTitle("差旅模式");
                                napType.setNapTime(40);
                                napType.setNapType(4);
                                break;
                            case 4:
                                napType.setTitle("完整午休");
                                napType.setNapTime(90);
                                napType.setNapType(5);
                                break;
                        }
                        types.add(napType);
                    }
                    // insertOrUpdate writes the five objects into Realm, while types keeps the
                    // unmanaged instances, and those are what the caller receives.
                    realm.insertOrUpdate(types);
                }
            });
        } else {
            // The copies are detached from the Realm so they can be returned after close; no sort
            // is applied, so the order is the query's own.
            types.addAll(realm.copyFromRealm(realm.where(RestTalkNapType.class).findAll()));
        }
        realm.close();
        return types;
    }

    @Override
    public RealmList<RestTalkNapType> queryAllDeleted() {
        return null;
    }

    @Override
    public RestTalkNapType queryById(int id) {
        Realm realm = Realm.getDefaultInstance();
        RestTalkNapType found = realm.where(RestTalkNapType.class).equalTo("rid", id).findFirst();
        // findFirst gives null when no row has this rid; the ternary then returns null instead of
        // calling copyFromRealm.
        RestTalkNapType napType = found == null ? null : realm.copyFromRealm(found);
        realm.close();
        return napType;
    }

    /**
     * Runs the same seed-or-read logic as queryAll and returns the first entry: on a fresh table
     * that is the seeded object with rid 0, otherwise the first row of the unsorted findAll
     * result.
     */
    public RestTalkNapType getCustomNapType() {
        Realm realm = Realm.getDefaultInstance();
        RealmList<RestTalkNapType> types = new RealmList<>();
        if (realm.where(RestTalkNapType.class).findAll().size() == 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < 5; i++) {
                        RestTalkNapType napType = new RestTalkNapType();
                        napType.setRid(i);
                        napType.setIndex(i);
                        switch (i) {
                            case 0:
                                napType.setTitle("自定义小憩");
                                napType.setNapTime(15);
                                napType.setNapType(1);
                                break;
                            case 1:
                                napType.setTitle("科学小盹");
                                napType.setNapTime(10);
                                napType.setNapType(2);
                                break;
                            case 2:
                                napType.setTitle("高效午休");
                                napType.setNapTime(24);
                                napType.setNapType(3);
                                break;
                            case 3:
                                napType.setTitle("差旅模式");
                                napType.setNapTime(40);
                                napType.setNapType(4);
                                break;
                            case 4:
                                napType.setTitle("完整午休");
                                napType.setNapTime(90);
                                napType.setNapType(5);
                                break;
                        }
                        types.add(napType);
                    }
                    realm.insertOrUpdate(types);
                }
            });
        } else {
            types.addAll(realm.copyFromRealm(realm.where(RestTalkNapType.class).findAll()));
        }
        realm.close();
        // The list cannot be empty here, because an empty table is seeded with five entries first.
        return types.get(0);
    }

    @Override
    public boolean isIdExist(int id) {
        return false;
    }
}
