/*
 * Keeps the locally liked coax entries (LikeCoaxRealmModel rows) in step with the server.
 * resetLocalCoax wipes the table asynchronously. hasRawData and processAllRawData find rows whose
 * star, desc or musicUrl is null, and loadStartInfo fills them from the star detail request. A
 * successful write calls processAllRawData again, so one row is handled at a time until none is
 * left (onSuccess) or a step fails (onError). The listener may be null.
 */
package com.ixlanex.brainmusic.utils.sync;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.LikeCoaxRealmModel;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;

public class SyncLikeCoaxUtils {
    /**
     * All rows are deleted in one asynchronous Realm transaction. The listener gets onSuccess
     * after the commit or onError if the transaction throws; the Throwable is not passed on.
     */
    public static void resetLocalCoax(final OnSyncListener onCoaxSyncListener, Realm realm) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(LikeCoaxRealmModel.class).findAll().deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (onCoaxSyncListener != null) {
                    onCoaxSyncListener.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (onCoaxSyncListener != null) {
                    onCoaxSyncListener.onError();
                }
            }
        });

    }

    /**
     * Whether some liked entry still lacks star, desc or musicUrl (processAllRawData fills them in).
     */
    public static boolean hasRawData(Realm realm) {
        return realm.where(LikeCoaxRealmModel.class)
                .isNull("star")
                .or().isNull("desc")
                .or().isNull("musicUrl")
                .count() > 0;
    }

    /**
     * Uses the same null-field condition as hasRawData and starts a request only for the first
     * match. With no match it reports onSuccess, or returns silently when the listener is null.
     */
    public static void processAllRawData(Context context, Realm realm, OnSyncListener listener) {
        RealmList<LikeCoaxRealmModel> models = new RealmList<>();
        models.addAll(realm.where(LikeCoaxRealmModel.class)
                .isNull("star")
                .or().isNull("desc")
                .or().isNull("musicUrl")
                .findAll());
        if (models.size() == 0 && listener != null) {
            listener.onSuccess();
        }
        // Load only the first incomplete entry; the callback recurses for the rest
        for (LikeCoaxRealmModel item : models) {
            loadStartInfo(context, realm, item.getId(), listener);
            break;
        }
    }

    private static void loadStartInfo(final Context context, final Realm realm, final int starId, final OnSyncListener listener) {
        // Sends one GET for a single star id, with star_id as a parameter and a ver header of 1.
        // The outcome reaches the caller only through the listener.
        String url = FenroRenConfig.getUrl(context, "sleep/star/detail");
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        params.put("star_id", String.valueOf(starId));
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
                super.onNext(jsonResult);
                if (jsonResult == null) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                // Only status 1 counts as success. For example, status 0 ends the chain with
                // onError and leaves the row incomplete for a later processAllRawData call.
                if (1 != jsonResult.getStatus()) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }

                // The payload is written out as a JSON string and parsed again to map it onto
                // CoaxStarInfo; a null parse result ends the chain.
                CoaxStarInfo starInfo = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CoaxStarInfo.class);
                if (starInfo == null) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                realm.beginTransaction();
                // The row is looked up by the star id in the reply, not by starId. So if the
                // server answers with a different id, that other row is the one updated.
                LikeCoaxRealmModel likeCoaxRealmModel = realm.where(LikeCoaxRealmModel.class)
                        .equalTo("id", starInfo.getStar_info().getStar_id())
                        .findFirst();
                if (likeCoaxRealmModel == null) {
                    // The open write transaction has to be cancelled before returning, because
                    // Realm refuses a new beginTransaction while one is still in progress.
                    realm.cancelTransaction();
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                // The decryption path, secret, local path and image URL are copied along with the
                // three checked fields.
                likeCoaxRealmModel.setDecryptionPath(starInfo.getStar_info().getDecryptionPath());
                likeCoaxRealmModel.setSecret(starInfo.getStar_info().getStar_audio_secret());
                likeCoaxRealmModel.setPath(starInfo.getStar_info().getRealPath());
                likeCoaxRealmModel.setStar(starInfo.getStar_info().getStar_name());
                likeCoaxRealmModel.setDesc(starInfo.getStar_info().getStar_subtitle());
                likeCoaxRealmModel.setMusicUrl(starInfo.getStar_info().getStar_audio());
                likeCoaxRealmModel.setImgUrl(starInfo.getStar_info().getStar_avatar());
                realm.commitTransaction();
                // A requested row that is still incomplete would be requested again; stop the chain.
                if (realm.where(LikeCoaxRealmModel.class)
                        .equalTo("id", starId)
                        .beginGroup()
                        .isNull("star")
                        .or().isNull("desc")
                        .or().isNull("musicUrl")
                        .endGroup()
                        .count() > 0) {
                    // For example, a request for id 7 answered with star_id 9 updates row 9 while
                    // row 7 still has a null star, so this reports onError.
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }

                // Recursing through processAllRawData runs the requests one after another, never
                // in parallel.
                processAllRawData(context, realm, listener);
            }
        });
    }
}
