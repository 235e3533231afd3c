/*
 * Applies voice settings from the HumanVoiceConfigTemp table to matching HumanListModel rows in
 * one asynchronous Realm transaction, then reports to the optional listener. Each temp row's
 * voice_id is matched against id; unmatched rows are skipped, and only the first match is changed.
 */
package com.ixlanex.brainmusic.utils.sync;

import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanVoiceConfigTemp;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmResults;

public class SyncHumanUtils {


    /**
     * 重置本地人声配置表
     */
    public static void resetLocalHumanConfig(final OnSyncListener onHumanSyncListener, Realm mBaseRealm) {
        // execute runs on a background Realm instance. If it throws, all changes are rolled back
        // and onError is called on the calling thread instead of onSuccess.
        mBaseRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<HumanVoiceConfigTemp> humanConfigTemps = realm.where(HumanVoiceConfigTemp.class).findAll();
                for (HumanVoiceConfigTemp modelTemp : humanConfigTemps) {
                    RealmResults<HumanListModel> models = realm.where(HumanListModel.class).equalTo("id", modelTemp.getVoice_id()).findAll();
                    if (models.size() == 0) {
                        continue;
                    }
                    // The delete state and float index are copied, and needSync is set to false
                    // before copyToRealmOrUpdate writes the row back.
                    models.get(0).setState(modelTemp.getVoice_delete());
                    models.get(0).setIndexFloat(modelTemp.getVoice_index_float());
                    models.get(0).setNeedSync(false);
                    realm.copyToRealmOrUpdate(models);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (onHumanSyncListener != null) {
                    onHumanSyncListener.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (onHumanSyncListener != null) {
                    onHumanSyncListener.onError();
                }
            }
        });
    }
}
