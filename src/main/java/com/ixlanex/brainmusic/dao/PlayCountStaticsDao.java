/*
 * Keeps play counters in Realm, one PlayCountStatics row per music_id and func_type pair, and
 * uploads the pending counts to the server. addPlayCount creates or increments a counter in an
 * async transaction. updatePlayCount reads every row with a positive music_count and posts them as
 * JSON. After a response it calls resetAllState, which subtracts the sent amounts from the stored
 * counters. The code here never deletes rows; a counter back at 0 is left out of the next upload.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.model.PlayCountStatics;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class PlayCountStaticsDao extends BaseDao<PlayCountStatics> {
    public PlayCountStaticsDao(Context context) {
        super(context);
    }

    @Override
    public boolean isIdExist(int id) {
        return false;
    }

    @Override
    public RealmList<PlayCountStatics> queryAll() {
        return null;
    }

    @Override
    public RealmList<PlayCountStatics> queryAllDeleted() {
        return null;
    }

    @Override
    public PlayCountStatics queryById(int id) {
        return null;
    }

    public RealmList<PlayCountStatics> queryAllNeedUpdate() {
        // The greaterThan filter selects counters that still hold unsent plays; rows brought back
        // to 0 by resetAllState are skipped.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<PlayCountStatics> results = realm.where(PlayCountStatics.class)
                .greaterThan("music_count", 0)
                .findAll();
        RealmList<PlayCountStatics> list = new RealmList<>();
        // The rows are detached copies, so they can later be read inside resetAllState's
        // background transaction, where managed objects from this thread could not be used.
        if (results.size() > 0)
            list.addAll(realm.copyFromRealm(results));
        realm.close();
        return list;
    }

    /**
     * Takes the uploaded counts off their counters, so plays made while the upload was under way
     * stay pending; the rows are kept rather than deleted.
     */
    public void resetAllState(final RealmList<PlayCountStatics> uploaded) {
        // This instance stays open until the async transaction finishes and is closed in whichever
        // callback runs.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (PlayCountStatics sent : uploaded) {
                    // Rows are matched by music_id and func_type because uploaded holds unmanaged
                    // copies. Example: a counter sent as 3 that reached 5 through two plays during
                    // the upload ends at 2.
                    PlayCountStatics statics = realm.where(PlayCountStatics.class).equalTo("music_id", sent.getMusic_id()).equalTo("func_type", sent.getFunc_type()).findFirst();
                    // A pair with no row in Realm is skipped rather than recreated.
                    if (statics != null)
                        statics.setMusic_count(statics.getMusic_count() - sent.getMusic_count());
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        });
    }

    /**
     * Records one play of music id under func_type without blocking the caller.
     */
    public void addPlayCount(final int id, final int func_type) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The first play of a pair creates its row with count 1; for example music 7 under
                // func_type 2 starts at 1, and the next call raises it to 2.
                if (realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findAll().size() == 0) {
                    PlayCountStatics statics = realm.createObject(PlayCountStatics.class);
                    statics.setFunc_type(func_type);
                    statics.setMusic_id(id);
                    statics.setMusic_count(1);
                } else {
                    PlayCountStatics statics = realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findFirst();
                    statics.setMusic_count(statics.getMusic_count() + 1);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        });
    }

    /**
     * Does nothing when no counter is pending. Otherwise it serializes the whole list with
     * fastjson into the statics_data form field and posts it, with ver set to 1, to the release
     * server's statics path.
     */
    public void updatePlayCount() {
        // list is final so the onNext callback can pass the exact uploaded amounts to
        // resetAllState.
        final RealmList<PlayCountStatics> list = queryAllNeedUpdate();
        if (list.isEmpty()) return;
        String url = FenroRenConfig.getReleaseServer(context) + "statics";
        Map<String, String> params = new HashMap<>();
        Map<String, String> paramsONext = new HashMap<>();
        params.put("statics_data", JSON.toJSONString(list));
        paramsONext.put("ver", "1");
        HttpUtils.postFormDataAndSig(context, url, params, paramsONext, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                // Uploaded counts are cleared only after a response arrives through onNext; on error they
                // stay and are sent again on the next call.
                resetAllState(list);
            }
        });
    }
}
