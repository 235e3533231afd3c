/*
 * Keeps the locally liked radio broadcasts (LikeRadioRealmModel rows) in step with the server.
 * resetLocalRadio deletes them asynchronously. hasRawData and processAllRawData find rows whose
 * name, vol or musicUrl is null, and loadData fills each from the broadcast detail request. After
 * a successful write, loadData calls processAllRawData again, so rows are filled one at a time
 * until none remain (onSuccess) or a step fails (onError). The listener may be null.
 */
package com.ixlanex.brainmusic.utils.sync;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.model.LikeRadioRealmModel;
import com.ixlanex.brainmusic.model.RadioListModel;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;

public class SyncLikeRadioUtils {
    /**
     * Deletes every row in one asynchronous Realm transaction, then reports onSuccess after the
     * commit or onError if it throws; the error itself is dropped.
     */
    public static void resetLocalRadio(final OnSyncListener onRadioSyncListener, Realm realm) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(LikeRadioRealmModel.class).findAll().deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (onRadioSyncListener != null) {
                    onRadioSyncListener.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (onRadioSyncListener != null) {
                    onRadioSyncListener.onError();
                }
            }
        });
    }

    /**
     * Whether some liked entry still lacks name, vol or musicUrl (processAllRawData fills them in).
     */
    public static boolean hasRawData(Realm realm) {
        return realm.where(LikeRadioRealmModel.class)
                .isNull("name")
                .or().isNull("vol")
                .or().isNull("musicUrl")
                .count() > 0;
    }

    /**
     * Collects incomplete rows with the same condition as hasRawData and starts a request for the
     * first one's id only. An empty result means onSuccess, or nothing at all when the listener is
     * null.
     */
    public static void processAllRawData(Context context, Realm realm, OnSyncListener listener) {
        RealmList<LikeRadioRealmModel> models = new RealmList<>();
        models.addAll(realm.where(LikeRadioRealmModel.class)
                .isNull("name")
                .or().isNull("vol")
                .or().isNull("musicUrl")
                .findAll());
        if (models.size() == 0 && listener != null) {
            listener.onSuccess();
        }
        // Load only the first incomplete entry; the callback recurses for the rest
        for (LikeRadioRealmModel item : models) {
            loadData(context, realm, item.getId(), listener);
            break;
        }
    }

    private static void loadData(final Context context, final Realm realm, final int broadcastId, final OnSyncListener listener) {
        // The URL is built from the release server base plus a fixed path, rather than through
        // FenroRenConfig.getUrl.
        String url = FenroRenConfig.getReleaseServer(context) + "broadcast/detail";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // broadcast_id goes in the query and ver=1 in the header; the response is handled entirely
        // in the subscriber below.
        params.put("broadcast_id", String.valueOf(broadcastId));
        header.put("ver", "1");
        HttpUtils.getByMap(context, url, params, header, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                if (jsonResult == null) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                // Any status other than 1 is a failure, for example status 0 stops the chain with
                // onError and the row stays incomplete.
                if (1 != jsonResult.getStatus()) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }

                // The payload is serialized to JSON and parsed back to map it onto RadioListModel;
                // a null result is treated as failure.
                RadioListModel model = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), RadioListModel.class);
                if (model == null) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                // The lookup and all setters run inside one write transaction, so the row changes
                // in a single commit.
                realm.beginTransaction();
                // The row is found by the broadcast id in the reply rather than by broadcastId, so
                // a reply for another id updates that other row.
                LikeRadioRealmModel likeRadioRealmModel = realm.where(LikeRadioRealmModel.class)
                        .equalTo("id", model.getBroadcast_id())
                        .findFirst();
                if (likeRadioRealmModel == null) {
                    // Cancelling the open transaction is required, since a later beginTransaction
                    // on this Realm would fail while a write is still open.
                    realm.cancelTransaction();
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                // The decryption path, secret and local path are refreshed too, besides the name,
                // vol and musicUrl checked by the queries.
                likeRadioRealmModel.setDecryptionPath(model.getDecryptionPath());
                likeRadioRealmModel.setSecret(model.getMusic_secret());
                likeRadioRealmModel.setPath(model.getRealPath());
                likeRadioRealmModel.setName(model.getBroadcast_title());
                likeRadioRealmModel.setVol(model.getBroadcast_period());
                likeRadioRealmModel.setMusicUrl(model.getBroadcast_audio_link());
                realm.commitTransaction();
                // Checks the requested id, not the id from the reply. Example: asking for 12 and
                // getting broadcast 15 leaves row 12 with a null name, so the chain ends in
                // onError instead of asking for 12 again.
                if (realm.where(LikeRadioRealmModel.class)
                        .equalTo("id", broadcastId)
                        .beginGroup()
                        .isNull("name")
                        .or().isNull("vol")
                        .or().isNull("musicUrl")
                        .endGroup()
                        .count() > 0) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }

                // Recursing here picks the next incomplete row, so requests are strictly
                // sequential, and the chain ends in onSuccess only once a scan finds no incomplete
                // row.
                processAllRawData(context,realm,listener);
            }
        });
    }
}
