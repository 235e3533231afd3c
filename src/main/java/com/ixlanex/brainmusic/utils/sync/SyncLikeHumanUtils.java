package com.ixlanex.brainmusic.utils.sync;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * Whether some liked voice (likeIndex above 0) still lacks musicdesc or musicurl
     * (processAllRawData fills them in).
     */
    public static boolean hasRawData(Realm realm) {
        return rawLiked(realm).count() > 0;
    }

    /**
     * Fills in liked voices that lack musicdesc or musicurl from the voice detail, one request at
     * a time. onSuccess fires only once a scan finds none left.
     */
    public static void processAllRawData(Context context, Realm realm, OnSyncListener listener) {
        HumanListModel first = rawLiked(realm).findFirst();
        if (first == null) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        loadData(context, realm, first.getId(), listener);
    }

    private static RealmQuery<HumanListModel> rawLiked(Realm realm) {
        return realm.where(HumanListModel.class)
                .greaterThan("likeIndex", 0f)
                .beginGroup()
                .isNull("musicdesc")
                .or().isNull("musicurl")
                .endGroup();
    }

    private static void loadData(final Context context, final Realm realm, final int voiceId, final OnSyncListener listener) {
        String url = FenroRenConfig.getReleaseServer(context) + "music/voice/detail";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        params.put("voice_id", String.valueOf(voiceId));
        header.put("ver", "1");
        HttpUtils.getByMap(context, url, params, header, new JsonResultSubscriber(context) {
            // A failed request ends the chain and reports onError.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                // Only status 1 with a voice of the same id is accepted; anything else would
                // leave the row incomplete and rescan it for ever, so the chain stops.
                if (jsonResult == null || 1 != jsonResult.getStatus() || jsonResult.getData() == null) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                HumanListModel detail = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HumanListModel.class);
                if (detail == null || detail.getId() != voiceId || detail.getMusicdesc() == null || detail.getMusicurl() == null) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return;
                }
                // The detail's fields are written over the row; the like order is not in the
                // detail and stays as it is.
                realm.beginTransaction();
                realm.createOrUpdateObjectFromJson(HumanListModel.class, JSON.toJSONString(jsonResult.getData()));
                realm.commitTransaction();
                processAllRawData(context, realm, listener);
            }
        });
    }
}
