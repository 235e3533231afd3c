/*
 * Applies tag ordering from the BrainTagTemp table to matching BrainTagModel rows in one
 * asynchronous Realm transaction, then tells the optional listener whether it committed. Tags with
 * no matching row are skipped, and only the first match per tag_id is updated.
 */
package com.ixlanex.brainmusic.utils.sync;

import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.BrainTagTemp;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmResults;

public class SyncBrainTagUtils {
    /**
     * 根据temp表同步本地标签排序
     */
    public static void resetLocalTagConfig(final OnSyncListener onTagSyncListener, Realm mBaseRealm) {
        // execute runs on a background Realm instance, and the callbacks come back on the calling
        // thread. If execute throws, Realm rolls back every change and calls onError instead of
        // onSuccess.
        mBaseRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<BrainTagTemp> tagTemps = realm.where(BrainTagTemp.class).findAll();
                for (BrainTagTemp modelTemp : tagTemps) {
                    RealmResults<BrainTagModel> models = realm.where(BrainTagModel.class).equalTo("tag_id", modelTemp.getTag_id()).findAll();
                    if (models.size() == 0) {
                        continue;
                    }
                    // The float index is copied and needSync is set to false before the row is
                    // written back.
                    models.get(0).setIndexFloat(modelTemp.getTag_index_float());
                    models.get(0).setNeedSync(false);
                    realm.copyToRealmOrUpdate(models);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (onTagSyncListener != null) {
                    onTagSyncListener.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (onTagSyncListener != null) {
                    onTagSyncListener.onError();
                }
            }
        });
    }
}
