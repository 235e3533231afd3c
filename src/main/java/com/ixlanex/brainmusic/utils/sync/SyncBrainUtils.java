/*
 * Applies per-music settings from the BrainMusicTemp table to matching MusicPlusBrainListModel
 * rows in one asynchronous Realm transaction, then reports to the optional listener. Each temp
 * row's music_id is matched against id; unmatched rows are skipped, and only the first match is
 * changed.
 */
package com.ixlanex.brainmusic.utils.sync;

import com.ixlanex.brainmusic.model.BrainMusicTemp;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmResults;

public class SyncBrainUtils {

    /**
     * 根据temp表重置本地音乐配置
     */
    public static void resetLocalBrainConfig(final OnSyncListener onBrainSyncListener, Realm mBaseRealm) {
        // execute runs off the calling thread. A throw inside it rolls back all rows and leads to
        // onError instead of onSuccess.
        mBaseRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<BrainMusicTemp> brainTemps = realm.where(BrainMusicTemp.class).findAll();
                for (BrainMusicTemp modelTemp : brainTemps) {
                    RealmResults<MusicPlusBrainListModel> models = realm.where(MusicPlusBrainListModel.class).equalTo("id", modelTemp.getMusic_id()).findAll();
                    if (models.size() == 0) {
                        continue;
                    }
                    // Delete state, float index, rate and tone are copied over, and needSync is
                    // set to false before the row is written back.
                    models.get(0).setItemState(modelTemp.getMusic_delete());
                    models.get(0).setIndexFloat(modelTemp.getMusic_index_float());
                    models.get(0).setSpeed(modelTemp.getMusic_rate());
                    models.get(0).setPitch(modelTemp.getMusic_tone());
                    models.get(0).setNeedSync(false);
                    realm.copyToRealmOrUpdate(models);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (onBrainSyncListener != null) {
                    onBrainSyncListener.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (onBrainSyncListener != null) {
                    onBrainSyncListener.onError();
                }
            }
        });

    }
}
