/*
 * Downloads collections changed after a given time into the BrainMusicCollectTemp table, then
 * rebuilds the local BrainMusicCollect table from it. syncCollect performs the HTTP request and
 * the synchronous temp write, then hands over to resetLocalCollect, whose asynchronous transaction
 * reports the final result to the listener. The temp table must be filled before resetLocalCollect
 * runs, because it copies whatever the temp table holds at that moment.
 */
package com.ixlanex.brainmusic.utils.sync;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainMusicCollectTemp;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class SyncCollectUtils {
    /**
     * 根据temp表同步本地收藏配置表
     */
    public static void resetLocalCollect(final OnSyncListener onCollectSyncListener, Realm mBaseRealm) {
        // Replaces rather than merges: every BrainMusicCollect row is deleted and one is created
        // per temp row, so an empty temp table leaves the local table empty. Everything happens in
        // one asynchronous transaction, so a failure also rolls back the deletion and reports
        // onError.
        mBaseRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<BrainMusicCollectTemp> collectTemps = realm.where(BrainMusicCollectTemp.class).findAll();
                // The temp rows were queried first, and this deletion touches only
                // BrainMusicCollect, so those results are left intact.
                realm.where(BrainMusicCollect.class).findAll().deleteAllFromRealm();
                for (BrainMusicCollectTemp modelTemp : collectTemps) {
                    realm.copyToRealmOrUpdate(new BrainMusicCollect(modelTemp.getId(), modelTemp.getModels(), modelTemp.getVolume1(), modelTemp.getVolume2(),
                            modelTemp.getVolume3(), modelTemp.isPlay1(), modelTemp.isPlay2(), modelTemp.isPlay3(), modelTemp.getTime(),
                            modelTemp.getCollectDesc(), modelTemp.getIndexFloat(), modelTemp.getState(), modelTemp.getPlayListindex(),
                            modelTemp.getPlayListMinute(), modelTemp.isRealCheck()));
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (onCollectSyncListener != null) {
                    onCollectSyncListener.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (onCollectSyncListener != null) {
                    onCollectSyncListener.onError();
                }
            }
        });
    }

    /**
     * 从云端拉取收藏（updated_at 之后的）到temp表，再据temp表同步本地收藏配置表。Status 3 or 4 posts
     * "tokenError" on the bus; other failures report onError. With keepLocal the local table is not
     * reset when the cloud sends nothing.
     */
    public static void syncCollect(final Context context, long updateTime, final OnSyncListener listener, final Realm realm, final boolean keepLocal) {
        String url = FenroRenConfig.getReleaseServer(context) + "music/collect/sync";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // updated_at goes out as a request parameter, alongside a fixed ver header of 1.
        params.put("updated_at", String.valueOf(updateTime));
        header.put("ver", "1");
        try {
            // Any exception while reading the member's token is printed, and the request still
            // goes out without a token header.
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getByMap(context, url, params, header, new JsonResultSubscriber(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                // Status 1 is the only success case. For example, status 2 with a listener set
                // reaches the last branch and calls onError.
                if (jsonResult != null && jsonResult.getStatus() == 1) {
                    // The data is re-serialized so it can be compared with "[]" and also fed to
                    // Realm as JSON.
                    final String list = JSON.toJSONString(jsonResult.getData());
                    // With keepLocal, a null or empty-array payload counts as success and both
                    // tables stay as they are. Without keepLocal, the same payload empties the
                    // temp table and therefore the local table too.
                    if (keepLocal && (jsonResult.getData() == null || "[]".equals(list))) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        return;
                    }
                    // executeTransaction runs synchronously on this callback's thread, so the temp
                    // table is committed before resetLocalCollect starts its asynchronous
                    // transaction.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.where(BrainMusicCollectTemp.class).findAll().deleteAllFromRealm();
                            if (jsonResult.getData() != null) {
                                realm.createOrUpdateAllFromJson(BrainMusicCollectTemp.class, list);
                            }
                        }
                    });
                    // The listener receives its result from resetLocalCollect, not from here.
                    resetLocalCollect(listener, realm);
                } else if (jsonResult != null && (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4)) {
                    OttoBus.getInstance().post("tokenError");
                } else if (listener != null) {
                    listener.onError();
                }
            }
        });
    }
}
