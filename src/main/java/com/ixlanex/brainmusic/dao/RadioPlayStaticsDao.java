/*
 * Tracks radio play records in Realm with a hadSync flag and uploads the unsynced ones.
 * uploadRadioPlayStatics reads rows whose hadSync is false and posts a filtered JSON view of them.
 * On a response with status 1 it calls resetAllState to flag unsynced rows as synced. Until that
 * happens the rows stay unsynced and are sent again on the next upload.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.model.RadioPlayStatics;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class RadioPlayStaticsDao extends BaseDao<RadioPlayStatics> {
    public RadioPlayStaticsDao(Context context) {
        super(context);
    }

    @Override
    public boolean isIdExist(int id) {
        return false;
    }

    @Override
    public RealmList<RadioPlayStatics> queryAll() {
        return null;
    }

    @Override
    public RealmList<RadioPlayStatics> queryAllDeleted() {
        return null;
    }

    @Override
    public RadioPlayStatics queryById(int id) {
        return null;
    }

    /**
     * 获取所有未同步的数据
     */
    public RealmList<RadioPlayStatics> queryAllNeedUpdate() {
        // The rows are copied out of Realm so the list survives realm.close().
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RadioPlayStatics> results = realm.where(RadioPlayStatics.class)
                .equalTo("hadSync", false)
                .findAll();
        RealmList<RadioPlayStatics> list = new RealmList<>();
        if (results.size() > 0)
            list.addAll(realm.copyFromRealm(results));
        realm.close();
        return list;
    }

    /**
     * 将所有广播记录置为“已同步”状态
     */
    public void resetAllState() {
        // Kept open until the async transaction ends; both callbacks close it.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The transaction queries hadSync false rows again on its own background instance
                // instead of receiving the uploaded list, and sets the flag on each row it finds.
                RealmResults<RadioPlayStatics> results = realm.where(RadioPlayStatics.class)
                        .equalTo("hadSync", false)
                        .findAll();
                for (RadioPlayStatics statics : results) {
                    statics.setHadSync(true);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable e) {
                realm.close();
            }
        });
    }

    /**
     * 将播放数据POST到后台，并刷新数据状态为已同步
     */
    public void uploadRadioPlayStatics() {
        RealmList<RadioPlayStatics> list = queryAllNeedUpdate();
        if (list.isEmpty()) return;
        String url = FenroRenConfig.getReleaseServer(context) + "broadcast/statics";
        Map<String, String> params = new HashMap<>();
        Map<String, String> paramsONext = new HashMap<>();
        // The pre-filter limits the JSON to these five properties of RadioPlayStatics, so hadSync
        // and the other fields are not sent.
        SimplePropertyPreFilter simplePropertyPreFilter = new SimplePropertyPreFilter(RadioPlayStatics.class, "statics_broadcast_id", "statics_music_start", "statics_start_time", "statics_end_time", "statics_play_complete");
        params.put("statics_data", JSON.toJSONString(list, simplePropertyPreFilter));
        paramsONext.put("ver", "1");
        // Posts to the release server's broadcast/statics path with statics_data as the form field
        // and ver set to 1.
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
                // A null result, or any status other than 1, leaves every row unsynced, so the
                // same records are retried on the next call.
                if (jsonResult != null && jsonResult.getStatus() == 1)
                    resetAllState();
            }
        });
    }

}
