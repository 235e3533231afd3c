/*
 * Synchronizes the current member's sleep records between the local Realm store and the server's
 * "sleep/record" endpoint, first downloading and then uploading. startSync finds the creation time
 * of the newest qualifying local record and passes it to syncSleepConfig, which sends it as
 * created_at in a GET request. When the reply holds records, overrideAllCloudData stores the ones
 * missing locally in an async transaction and then calls uploadUnSyncData; otherwise
 * uploadUnSyncData runs at once. uploadUnSyncData posts pending records and, in a second async
 * transaction, writes back the server's record ids and clears needSync. Local times are kept in
 * milliseconds and server times in seconds, so every crossing multiplies or divides by 1000.
 */
package com.ixlanex.brainmusic.utils.sync;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepGetSyncModel;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import com.ixlanex.brainmusic.model.SleepPostRecordResult;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepStatusItem;
import com.ixlanex.brainmusic.model.SleepSyncTempModel;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.brainmusic.model.sleep.report.VoiceStatisticItem;
import com.ixlanex.brainmusic.utils.OnSyncListener;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields; all state lives in the Realm and listener passed along
 * the chain. The same Realm instance is used again from network and transaction callbacks, so it
 * has to stay open until the listener is called.
 */
public class SyncSleepReportUtils {
    /**
     * The lock only covers this synchronous part, because the request and the transactions run
     * later. Two calls made in quick succession can therefore still have overlapping syncs in
     * flight.
     */
    public static synchronized void startSync(final Context context, final OnSyncListener listener, final Realm realm) {

        try {
            // Only the current member's records longer than 600000 ms (10 minutes) that already
            // carry a server created_at (> 0) count. They are sorted newest first, so first()
            // gives the largest created_at; for example, values 0, 1650 and 1700 yield 1700,
            // because 0 is filtered out.
            RealmResults<SleepRecordRealm> realmResults = realm.where(SleepRecordRealm.class)
                    .equalTo("userId", BaseApplicationLike.getInstance().getMember().getId())
                    .greaterThan("duration", 600000l)
                    .greaterThan("created_at", 0l)
                    .findAllSorted("created_at", Sort.DESCENDING);

            // 以本地最新记录的创建时间作为增量同步的起点
            if (realmResults.size() > 0) {
                syncSleepConfig(context, realmResults.first().getCreated_at(), listener, realm);
            } else {
                // With no qualifying local record the request starts from created_at 0.
                syncSleepConfig(context, 0l, listener, realm);
            }
        } catch (Exception e) {
            // Any failure here, including the member lookup, ends the run with onError, and no
            // request is sent.
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Public entry point that starts at a caller-chosen created_at. The reply decides whether the
     * chain goes through overrideAllCloudData or straight to uploadUnSyncData.
     */
    public static synchronized void syncSleepConfig(final Context context, long createdAt, final OnSyncListener onSleepSyncListener, final Realm realm) {
        String url = FenroRenConfig.getReleaseServer(context) + "sleep/record";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        params.put("created_at", String.valueOf(createdAt));
        // The same "ver" header value is sent by the upload request too.
        header.put("ver", "1");
        // If the token lookup throws, the failure is only logged and the request still goes out
        // without a token header; the server's status then decides the outcome.
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getByMap(context, url, params, header, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (onSleepSyncListener != null) {
                    onSleepSyncListener.onError();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                // A null result is treated like a network error so the listener still gets a final
                // callback.
                if (jsonResult == null) {
                    if (onSleepSyncListener != null) {
                        onSleepSyncListener.onError();
                    }
                    return;
                }

                if (jsonResult.getStatus() == 1) {
                    // Converting to a JSON string and back turns the untyped data payload into the
                    // typed model.
                    SleepGetSyncModel sleepGetSyncModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), SleepGetSyncModel.class);
                    if (null == sleepGetSyncModel || ListUtils.isEmpty(sleepGetSyncModel.getRecord_list())) {//没有数据就直接上传了
                        uploadUnSyncData(context, onSleepSyncListener, realm);
                    } else {
                        //先保存本地没有的云端记录
                        overrideAllCloudData(context, sleepGetSyncModel.getRecord_list(), onSleepSyncListener, realm);
                    }
                } else if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                    // Status 3 or 4 is reported only on the bus; the listener gets neither
                    // onSuccess nor onError on this path.
                    OttoBus.getInstance().post("tokenError");
                } else {
                    if (onSleepSyncListener != null) {
                        onSleepSyncListener.onError();
                    }
                }
            }
        });
    }

    /**
     * 上传未上传的数据
     */
    public static void uploadUnSyncData(final Context context, final OnSyncListener onSleepSyncListener, final Realm realm) {
        // Reads records through the managed results and sends them in a single POST. On success it
        // returns the listener callback only after the returned ids are stored.
        try {
            // Selects the current member's records that are either over 10 minutes with record_id 0
            // (never uploaded), or flagged needSync. Because of the grouping, needSync records
            // match whatever their duration.
            RealmResults<SleepRecordRealm> realmResults = realm.where(SleepRecordRealm.class)
                    .equalTo("userId", BaseApplicationLike.getInstance().getMember().getId())
                    .beginGroup()
                    .beginGroup()
                    .greaterThan("duration", 600000l)
                    .equalTo("record_id", 0)
                    .endGroup()
                    .or()
                    .equalTo("needSync", true)
                    .endGroup()
                    .findAll();

            // Nothing pending counts as success and sends no request.
            if (realmResults.size() == 0) {
                if (onSleepSyncListener != null) {
                    onSleepSyncListener.onSuccess();
                }
                return;
            }

            // Copying into a plain list lets the serializer below walk the records as an ordinary
            // collection.
            RealmList<SleepRecordRealm> list = new RealmList<>();
            list.addAll(realmResults);

            // Each record's JSON-string columns are parsed back into object fields so that
            // serializing the record emits structured lists rather than strings. A parse failure
            // is swallowed and leaves that field as it was, without stopping the other fields or
            // records.
            for (SleepRecordRealm sleepRecordRealm : list) {
                try {
                    sleepRecordRealm.setActionItems(JSON.parseArray(sleepRecordRealm.getActionItemsJSON(), SleepDetectStopData.class));
                } catch (Exception e) {
                }
                try {
                    sleepRecordRealm.setThingItems(JSON.parseArray(sleepRecordRealm.getThingItemsJSON(), SleepPrepareItem.class));
                } catch (Exception e) {
                }
                try {
                    sleepRecordRealm.setMusicList(JSON.parseArray(sleepRecordRealm.getMusicListJSON(), SleepMusicRecord.class));
                } catch (Exception e) {
                }
                try {
                    sleepRecordRealm.setVoiceAnalyzeItem(JSON.parseObject(sleepRecordRealm.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class));
                } catch (Exception e) {
                }
                try {
                    sleepRecordRealm.setVoiceStatisticItem(JSON.parseObject(sleepRecordRealm.getVoiceStatisticItemJSON(), VoiceStatisticItem.class));
                } catch (Exception e) {
                }
                try {
                    sleepRecordRealm.setVoiceItems(JSON.parseArray(sleepRecordRealm.getVoiceItemsJSON(), VoiceItem.class));
                } catch (Exception e) {
                }
                try {
                    sleepRecordRealm.setStatusItems(JSON.parseArray(sleepRecordRealm.getStatusItemsJSON(), SleepStatusItem.class));
                } catch (Exception e) {
                }
            }

            // Serializing and reparsing into the upload bean keeps only the fields ListBean
            // declares. If this yields nothing, the run ends as a success without posting.
            List<SleepSyncTempModel.ListBean> list1 = JSON.parseArray(JSON.toJSONString(list), SleepSyncTempModel.ListBean.class);
            if (ListUtils.isEmpty(list1)) {
                if (onSleepSyncListener != null) {
                    onSleepSyncListener.onSuccess();
                }
                return;
            }
            // 本地以毫秒存储，上传时换算为秒
            for (SleepSyncTempModel.ListBean listBean : list1) {
                // Integer division truncates: 1234567 ms becomes 1234 s. The nested thing, action
                // and music entries below are scaled the same way, but only when their lists are
                // non-empty.
                listBean.setStartTime(listBean.getStartTime() / 1000l);
                listBean.setEndTime(listBean.getEndTime() / 1000l);
                listBean.setDuration(listBean.getDuration() / 1000l);
                listBean.setPlayMusicStartTime(listBean.getPlayMusicStartTime() / 1000l);
                listBean.setPlayMusicEndTime(listBean.getPlayMusicEndTime() / 1000l);
                if (!ListUtils.isEmpty(listBean.getThingItems())) {
                    for (SleepSyncTempModel.ListBean.ThingItemsBean thingItemsBean : listBean.getThingItems()) {
                        thingItemsBean.setStartTime(thingItemsBean.getStartTime() / 1000l);
                        thingItemsBean.setEndTime(thingItemsBean.getEndTime() / 1000l);
                        thingItemsBean.setDuration(thingItemsBean.getDuration() / 1000l);
                    }
                }
                if (!ListUtils.isEmpty(listBean.getActionItems())) {
                    for (SleepSyncTempModel.ListBean.ActionItemsBean actionItemsBean : listBean.getActionItems()) {
                        actionItemsBean.setStartTime(actionItemsBean.getStartTime() / 1000l);
                        actionItemsBean.setEndTime(actionItemsBean.getEndTime() / 1000l);
                        actionItemsBean.setDuration(actionItemsBean.getDuration() / 1000l);
                    }
                }

                if (!ListUtils.isEmpty(listBean.getMusicList())) {
                    for (SleepMusicRecord sleepMusicRecord : listBean.getMusicList()) {
                        sleepMusicRecord.setPlayMusicEndTime(sleepMusicRecord.getPlayMusicEndTime() / 1000l);
                        sleepMusicRecord.setPlayMusicStartTime(sleepMusicRecord.getPlayMusicStartTime() / 1000l);
                    }
                }
            }
            // All pending records travel together as one JSON string in the "record_data" form
            // field.
            SleepSyncTempModel sleepSyncTempModel = new SleepSyncTempModel();
            sleepSyncTempModel.setList(list1);
            String url = FenroRenConfig.getReleaseServer(context) + "sleep/record";
            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = new HashMap<>();
            params.put("record_data", JSON.toJSONString(sleepSyncTempModel));
            headers.put("ver", "1");
            try {
                headers.put("token", BaseApplicationLike.getInstance().getMember().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Uses the form-post helper instead of the GET helper used for downloading; the
            // callback mirrors the one in syncSleepConfig.
            HttpUtils.postFormDataAndSig(context, url, params, headers, new JsonResultSubscriber(context) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (onSleepSyncListener != null) {
                        onSleepSyncListener.onError();
                    }
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    if (jsonResult == null) {
                        if (onSleepSyncListener != null) {
                            onSleepSyncListener.onError();
                        }
                        return;
                    }

                    if (jsonResult.getStatus() == 1) {
                        final SleepPostRecordResult sleepPostRecordResult = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), SleepPostRecordResult.class);
                        // A success status with no sync_result entries still ends as onError, and
                        // no local record is marked synced.
                        if (null == sleepPostRecordResult || ListUtils.isEmpty(sleepPostRecordResult.getSync_result())) {
                            if (onSleepSyncListener != null) {
                                onSleepSyncListener.onError();
                            }
                            return;
                        }
                        // If the member lookup fails, userId stays 0, so the lookups below can
                        // only match records stored with userId 0.
                        int userId = 0;
                        try {
                            userId = BaseApplicationLike.getInstance().getMember().getId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final int finalUserId = userId;
                        // The body runs on Realm's background thread with its own realm argument.
                        // onSuccess and onError are only called after the commit has finished or
                        // failed.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (SleepPostRecordResult.SyncResultBean syncResultBean : sleepPostRecordResult.getSync_result()) {
                                    // Each result entry is matched to a local record by its
                                    // localID and the user. Entries with no matching record are
                                    // skipped without error.
                                    if (realm.where(SleepRecordRealm.class)
                                            .equalTo("localID", syncResultBean.getLocalID())
                                            .equalTo("userId", finalUserId)
                                            .findAll().size() > 0) {
                                        SleepRecordRealm result = realm.where(SleepRecordRealm.class)
                                                .equalTo("localID", syncResultBean.getLocalID())
                                                .equalTo("userId", finalUserId)
                                                .findFirst();
                                        result.setNeedSync(false);
                                        // Storing the server id matters for later runs: record_id
                                        // is no longer 0, so the upload query skips the record
                                        // unless needSync is set again.
                                        result.setRecord_id(syncResultBean.getRecord_id());
                                        // Every record in this batch gets the single top-level
                                        // created_at from the response, and startSync uses that
                                        // value as the next download start point.
                                        result.setCreated_at(sleepPostRecordResult.getCreated_at());
                                        realm.insertOrUpdate(result);
                                    }
                                }
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if (onSleepSyncListener != null) {
                                    onSleepSyncListener.onSuccess();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if (onSleepSyncListener != null) {
                                    onSleepSyncListener.onError();
                                }
                            }
                        });
                    } else if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                        OttoBus.getInstance().post("tokenError");
                    } else {
                        if (onSleepSyncListener != null) {
                            onSleepSyncListener.onError();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (onSleepSyncListener != null) {
                onSleepSyncListener.onError();
            }
        }
    }

    /**
     * Inserts downloaded records inside one async transaction and, only after it commits,
     * continues with uploadUnSyncData. If the transaction fails, the run ends with onError.
     */
    private static void overrideAllCloudData(final Context context, final List<SleepGetSyncModel.RecordListBean> list, final OnSyncListener onCollectSyncListener, final Realm realm) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (SleepGetSyncModel.RecordListBean recordListBean : list) {
                    // A cloud record is skipped if any local record already has its record_id,
                    // whatever userId that record has.
                    if (realm.where(SleepRecordRealm.class).equalTo("record_id", recordListBean.getRecord_id()).findAll().size() != 0) {
                        continue;
                    }

                    // A new localID is one more than the largest stored across all records, or 1
                    // for an empty table. Queries inside the transaction see the rows inserted
                    // earlier in the loop, so with a max of 7 two new records get 8 and 9.
                    int localId = 0;
                    if (realm.where(SleepRecordRealm.class).findAllSorted("localID", Sort.DESCENDING).size() > 0) {
                        localId = realm.where(SleepRecordRealm.class).findAllSorted("localID", Sort.DESCENDING).first().getLocalID();
                    }
                    localId += 1;
                    recordListBean.setLocalID(localId);

                    // Builds a managed record straight from the bean's JSON. Its time fields are
                    // still in seconds at this point and are scaled to milliseconds just below.
                    SleepRecordRealm sleepRecord = realm.createObjectFromJson(SleepRecordRealm.class, JSON.toJSONString(recordListBean));
                    // The nested lists arrive as JSON strings. Each one that fails to parse stays
                    // null, and its loop below is then skipped because the list counts as empty.
                    List<SleepSyncTempModel.ListBean.ThingItemsBean> thingItems = null;
                    try {
                        thingItems = JSON.parseArray(recordListBean.getThingItems(), SleepSyncTempModel.ListBean.ThingItemsBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<SleepSyncTempModel.ListBean.ActionItemsBean> actionItems = null;
                    try {
                        actionItems = JSON.parseArray(recordListBean.getActionItems(), SleepSyncTempModel.ListBean.ActionItemsBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<SleepMusicRecord> musicList = null;
                    try {
                        musicList = JSON.parseArray(recordListBean.getMusicList(), SleepMusicRecord.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<VoiceItem> voiceItemList = null;
                    try {
                        voiceItemList = JSON.parseArray(recordListBean.getVoiceItems(), VoiceItem.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<SleepStatusItem> statusItemList = null;
                    try {
                        statusItemList = JSON.parseArray(recordListBean.getStatusItems(), SleepStatusItem.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    VoiceAnalyzeItem voiceAnalyzeItem = null;
                    try {
                        voiceAnalyzeItem = JSON.parseObject(recordListBean.getVoiceAnalyzeItem(), VoiceAnalyzeItem.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 云端以秒返回，本地换算为毫秒
                    sleepRecord.setStartTime(sleepRecord.getStartTime() * 1000l);
                    sleepRecord.setEndTime(sleepRecord.getEndTime() * 1000l);
                    sleepRecord.setDuration(sleepRecord.getDuration() * 1000l);
                    sleepRecord.setPlayMusicStartTime(sleepRecord.getPlayMusicStartTime() * 1000l);
                    sleepRecord.setPlayMusicEndTime(sleepRecord.getPlayMusicEndTime() * 1000l);
                    // A thing item takes its name from the local prepare entry with the same
                    // prepare_id when one exists; otherwise it keeps the name it arrived with.
                    if (!ListUtils.isEmpty(thingItems)) {
                        for (SleepSyncTempModel.ListBean.ThingItemsBean thingItemsBean : thingItems) {
                            if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", thingItemsBean.getID()).findAll().size() > 0) {
                                String name = realm.where(SleepPrepareModel.class).equalTo("prepare_id", thingItemsBean.getID()).findFirst().getPrepare_title();
                                thingItemsBean.setName(name);
                            }
                            thingItemsBean.setStartTime(thingItemsBean.getStartTime() * 1000l);
                            thingItemsBean.setEndTime(thingItemsBean.getEndTime() * 1000l);
                            thingItemsBean.setDuration(thingItemsBean.getDuration() * 1000l);
                        }
                    }
                    try {
                        // The scaled list is re-serialized into the string column. "[]" is written
                        // only when serialization throws.
                        sleepRecord.setThingItemsJSON(JSON.toJSONString(thingItems));
                    } catch (Exception e) {
                        e.printStackTrace();
                        sleepRecord.setThingItemsJSON("[]");
                    }
                    if (!ListUtils.isEmpty(actionItems)) {
                        for (SleepSyncTempModel.ListBean.ActionItemsBean actionItemsBean : actionItems) {
                            actionItemsBean.setStartTime(actionItemsBean.getStartTime() * 1000l);
                            actionItemsBean.setEndTime(actionItemsBean.getEndTime() * 1000l);
                            actionItemsBean.setDuration(actionItemsBean.getDuration() * 1000l);
                        }
                    }
                    if (!ListUtils.isEmpty(musicList)) {
                        for (SleepMusicRecord sleepMusicRecord : musicList) {
                            sleepMusicRecord.setPlayMusicStartTime(sleepMusicRecord.getPlayMusicStartTime() * 1000l);
                            sleepMusicRecord.setPlayMusicEndTime(sleepMusicRecord.getPlayMusicEndTime() * 1000l);
                        }
                    }
                    try {
                        sleepRecord.setMusicListJSON(JSON.toJSONString(musicList));
                    } catch (Exception e) {
                        e.printStackTrace();
                        sleepRecord.setMusicListJSON("[]");
                    }

                    try {
                        // The voice, status, analysis and statistic columns store the server
                        // strings exactly as received, so any times inside them are not converted.
                        sleepRecord.setVoiceItemsJSON(recordListBean.getVoiceItems());
                    } catch (Exception e) {
                        e.printStackTrace();
                        sleepRecord.setVoiceItemsJSON("[]");
                    }

                    try {
                        sleepRecord.setStatusItemsJSON(recordListBean.getStatusItems());
                    } catch (Exception e) {
                        e.printStackTrace();
                        sleepRecord.setStatusItemsJSON("[]");
                    }
                    try {
                        sleepRecord.setVoiceAnalyzeItemJSON(recordListBean.getVoiceAnalyzeItem());
                    } catch (Exception e) {
                        e.printStackTrace();
                        sleepRecord.setVoiceAnalyzeItemJSON("{}");
                    }
                    try {
                        sleepRecord.setVoiceStatisticItemJSON(recordListBean.getVoiceStatisticItem());
                    } catch (Exception e) {
                        e.printStackTrace();
                        sleepRecord.setVoiceStatisticItemJSON("{}");
                    }
                    try {
                        sleepRecord.setActionItemsJSON(JSON.toJSONString(actionItems));
                    } catch (Exception e) {
                        e.printStackTrace();
                        sleepRecord.setActionItemsJSON("[]");
                    }
                    try {
                        // The record belongs to the current member. If the lookup throws,
                        // insertOrUpdate is skipped, but the object created from JSON above is
                        // still part of the transaction and keeps the userId it arrived with.
                        sleepRecord.setUserId(BaseApplicationLike.getInstance().getMember().getId());
                        realm.insertOrUpdate(sleepRecord);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                //再上传本地未同步的数据
                uploadUnSyncData(context, onCollectSyncListener, realm);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // Any exception that escapes the transaction body rolls back every insert from
                // this batch and ends the run without uploading.
                if (onCollectSyncListener != null) {
                    onCollectSyncListener.onError();
                }
            }
        });
    }
}
