package com.ixlanex.brainmusic.utils.sync;

import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmResults;

public class SyncLikeHumanUtils {
    /**
     * Resets the like state on every HumanListModel instead of deleting rows. likeIndex goes to 0
     * and needSyncLike to false in one background transaction, and the listener may be null.
     */
    public static void resetLocalHuman(final OnSyncListener onHumanSyncListener, Realm realm) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<HumanListModel> list = realm.where(HumanListModel.class).findAll();
                for (HumanListModel temp : list) {
                    temp.setLikeIndex(0f);
                    temp.setNeedSyncLike(false);
                    realm.copyToRealmOrUpdate(temp);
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
