package com.ixlanex.brainmusic.utils.sync;

import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainMusicCollectTemp;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Replaces the whole collect table with the contents of the BrainMusicCollectTemp table.
 */
public class SyncCollectUtils {
    /**
     * 根据temp表同步本地收藏配置表
     */
    public static void resetLocalCollect(final OnSyncListener onCollectSyncListener, Realm mBaseRealm) {
        // All of this runs in one async transaction, so a failure leaves the old collect rows in
        // place.
        mBaseRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<BrainMusicCollectTemp> collectTemps = realm.where(BrainMusicCollectTemp.class).findAll();
                // Everything is deleted before copying, so collects missing from the temp table
                // are removed. An empty temp table leaves no collects at all.
                realm.where(BrainMusicCollect.class).findAll().deleteAllFromRealm();
                for (BrainMusicCollectTemp modelTemp : collectTemps) {
                    // Each collect is rebuilt field by field from its temp row and keeps the temp
                    // row's id.
                    realm.copyToRealmOrUpdate(new BrainMusicCollect(modelTemp.getId(), modelTemp.getModels(), modelTemp.getVolume1(), modelTemp.getVolume2(),
                            modelTemp.getVolume3(), modelTemp.isPlay1(), modelTemp.isPlay2(), modelTemp.isPlay3(), modelTemp.getTime(),
                            modelTemp.getCollectDesc(), modelTemp.getIndexFloat(), modelTemp.getState(), modelTemp.getPlayListindex(),
                            modelTemp.getPlayListMinute(), modelTemp.isRealCheck()));
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // A null listener is allowed.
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
}
