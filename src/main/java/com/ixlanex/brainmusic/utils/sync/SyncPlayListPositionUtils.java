/*
 * Keeps the order, timing and state of collected tracks inside each local playlist in step with
 * the server. A sync first fetches the server items changed since a given timestamp. Depending on
 * whether that timestamp is zero, whether this is a login sync and whether the server returned
 * anything, it then merges the items into Realm, uploads local positions, or does both. Server
 * items are matched to local rows through online ids: a playlist's onlineId and a collect's
 * idOnline. Positions flagged needSync are the local changes still to upload, and a successful
 * upload clears the flag and stamps the server's updated_at. Results reach the caller through the
 * listener's onSuccess or onError, except for statuses 3 and 4, which post a bus event instead.
 */
package com.ixlanex.brainmusic.utils.sync;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.model.user.UserLikeSyncResult;
import com.ixlanex.brainmusic.model.user.UserSyncLike;
import com.ixlanex.brainmusic.model.user.UserSyncPlayListMusic;
import com.ixlanex.brainmusic.ui.activity.LikeBrainActivity;
import com.ixlanex.brainmusic.utils.OnSyncListener;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every method is static and synchronized, so they all share the class lock. That lock covers only
 * each method's own body, not the Realm async transactions and their callbacks that run after the
 * method returns.
 */
public class SyncPlayListPositionUtils {
    //登录成功后的同步
    public synchronized static void loginSync(final Context context, final OnSyncListener onPlayListMusicSyncListener, Realm realm) {
        // Passing 0 as updated_at asks for every server item, and the four-argument overload sets
        // isLogin to true. A non-empty server list then replaces local values without uploading,
        // while an empty one triggers a full upload.
        syncPlayListMusic(context, 0, onPlayListMusicSyncListener, realm);
    }

    /**
     * 同步音乐
     *
     * @param context
     * @param updated_at
     * @param onPlayListMusicSyncListener
     */
    public synchronized static void syncPlayListMusic(final Context context, final long updated_at, final OnSyncListener onPlayListMusicSyncListener, final Realm realm, final boolean isLogin) {
        String url = FenroRenConfig.getReleaseServer(context) + "playlist/item";
        final Map<String, String> content = new HashMap<>();
        final Map<String, String> header = new HashMap<>();
        // updated_at is the last server timestamp the caller knows; 0 means no earlier sync and
        // selects the full-download branches below.
        content.put("updated_at", String.valueOf(updated_at));
        header.put("ver", "1");
        try {
            // A failure here is only printed, so the request is still sent, just without a token
            // header.
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getByMap(context, url, content, header, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Transport failures reach the listener as onError; the null checks throughout let
                // callers pass no listener.
                if (onPlayListMusicSyncListener != null)
                    onPlayListMusicSyncListener.onError();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                if (jsonResult == null) {
                    if (onPlayListMusicSyncListener != null)
                        onPlayListMusicSyncListener.onError();
                } else {
                    // Status 1 is success, 3 and 4 are token errors, and anything else goes to
                    // onError.
                    switch (jsonResult.getStatus()) {
                        case 1:
                            // The untyped payload is re-serialised and parsed to get a
                            // UserSyncLike, then its item_list is parsed the same way into typed
                            // items.
                            UserSyncLike likeModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), UserSyncLike.class);
                            List<UserSyncPlayListMusic> list = JSON.parseArray(JSON.toJSONString(likeModel.getItem_list()), UserSyncPlayListMusic.class);
                            // Branch choice, traced: updated_at 0 with an empty list uploads every
                            // local position, and updated_at 0 with items and isLogin overwrites
                            // local data and uploads nothing. Otherwise, an empty list with
                            // isLogin uploads only needSync positions, and any other case merges
                            // the items and then uploads needSync positions. For example,
                            // updated_at 0, isLogin false and three items falls through to the
                            // merge-and-upload path.
                            if (ListUtils.isEmpty(list) && updated_at == 0) {
                                uploadAllPlayListMusic(true, context, onPlayListMusicSyncListener, realm);
                            } else if (updated_at == 0 && isLogin) {
                                overrideAllCloudDataAndNotUpload(list, onPlayListMusicSyncListener, realm);
                            } else {
                                if (ListUtils.isEmpty(list) && isLogin) {
                                    uploadAllPlayListMusic(false, context, onPlayListMusicSyncListener, realm);
                                } else {
                                    overrideCloudByOnlineIdAndDoUpload(list, onPlayListMusicSyncListener, context, realm);
                                }
                            }
                            break;
                        case 3:
                        case 4:
                            // Statuses 3 and 4 do not call the listener; a different event is
                            // posted when LikeBrainActivity is the current activity.
                            if (MyActivityManager.getInstance().getCurrentActivity() instanceof LikeBrainActivity) {
                                OttoBus.getInstance().post("tokenErrorInCollectActivity");
                            } else {
                                OttoBus.getInstance().post("tokenError");
                            }
                            break;
                        default:
                            if (onPlayListMusicSyncListener != null)
                                onPlayListMusicSyncListener.onError();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 同步音乐
     *
     * @param context
     * @param updated_at
     * @param onPlayListMusicSyncListener
     */
    public synchronized static void syncPlayListMusic(final Context context, final long updated_at, final OnSyncListener onPlayListMusicSyncListener, final Realm realm) {
        // This overload always sets isLogin to true; only the five-argument form can take the
        // merge-and-upload path when updated_at is 0 and items came back.
        syncPlayListMusic(context, updated_at, onPlayListMusicSyncListener, realm, true);
    }

    /**
     * 使用在线ID覆盖本地ID
     *
     * @param list
     * @param onPlayListMusicSyncListener
     * @param context
     */
    private static void overrideCloudByOnlineIdAndDoUpload(final List<UserSyncPlayListMusic> list, final OnSyncListener onPlayListMusicSyncListener, final Context context, Realm realm) {
        // The merge runs in a background Realm transaction, and the upload starts only after it
        // commits. The upload therefore sees merged rows with needSync cleared and does not resend
        // values that came from the server.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                for (UserSyncPlayListMusic radio : list) {
                    // A server item is ignored when either its playlist or its collect has no
                    // local row with the matching online id.
                    if (bgRealm.where(BrainPlayListRealmModel.class).equalTo("onlineId", radio.getPlaylist_id()).findAll().size() == 0) {
                        continue;
                    }
                    if (bgRealm.where(BrainMusicCollect.class).equalTo("idOnline", radio.getFav_id_server()).findAll().size() == 0) {
                        continue;
                    }
                    final BrainMusicCollect collect = bgRealm.where(BrainMusicCollect.class).equalTo("idOnline", radio.getFav_id_server()).findFirst();
                    // The position is looked up by the local collect id, not the server fav id; at
                    // most one position per collect is expected in a playlist.
                    RealmResults<BrainPlayListPosition> results = bgRealm.where(BrainPlayListRealmModel.class).equalTo("onlineId", radio.getPlaylist_id()).findFirst().getPlayListPositions().where().equalTo("collectId", collect.getId()).findAll();
                    if (results.size() == 0) {
                        BrainPlayListPosition insertObject = bgRealm.createObject(BrainPlayListPosition.class);
                        insertObject.setCollectId(collect.getId());
                        insertObject.setMinute(radio.getTiming());
                        insertObject.setIndex(radio.getIndex());
                        insertObject.setUpdateTime(radio.getUpdated_at());
                        // Server status and local itemState use opposite encodings: status 0
                        // becomes itemState 1 and any other status becomes itemState 0.
                        // createOnLinePlayListMusic flips it back on upload.
                        insertObject.setItemState(radio.getStatus() == 0 ? 1 : 0);
                        // needSync false marks the row as matching the server, so the following
                        // needSync-only upload leaves it out.
                        insertObject.setNeedSync(false);
                        // New positions are appended at the end of the playlist and put in place
                        // by the index sort below.
                        bgRealm.where(BrainPlayListRealmModel.class).equalTo("onlineId", radio.getPlaylist_id()).findFirst().getPlayListPositions().add(insertObject);
                    } else {
                        results.get(0).setMinute(radio.getTiming());
                        results.get(0).setItemState(radio.getStatus() == 0 ? 1 : 0);
                        results.get(0).setUpdateTime(radio.getUpdated_at());
                        results.get(0).setIndex(radio.getIndex());
                        results.get(0).setNeedSync(false);
                        // Duplicate positions for the same collect are trimmed, keeping the one
                        // just updated.
                        if (results.size() > 1) {
                            deleteOtherRealm(results);
                        }
                    }

                }
                // Each playlist with itemState 0 gets its positions list rebuilt in ascending
                // index order, because appended or re-indexed items may be out of order. The rows
                // themselves stay the same; only the list order changes.
                RealmResults<BrainPlayListRealmModel> realmPlayList = bgRealm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAll();
                for (BrainPlayListRealmModel model : realmPlayList) {
                    RealmList<BrainPlayListPosition> updatePositions = new RealmList<>();
                    RealmResults<BrainPlayListPosition> positions = model.getPlayListPositions().where().findAllSorted("index");
                    updatePositions.addAll(positions);
                    model.setPlayListPositions(updatePositions);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

                // realm is the caller's instance captured by this callback, so it must still be
                // open when the transaction finishes.
                uploadAllPlayListMusic(false, context, onPlayListMusicSyncListener, realm);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (onPlayListMusicSyncListener != null)
                    onPlayListMusicSyncListener.onError();
            }
        });
    }

    /**
     * 使用服务器端覆盖本地
     *
     * @param list
     * @param onPlayListMusicSyncListener
     */

    private static void overrideAllCloudDataAndNotUpload(final List<UserSyncPlayListMusic> list, final OnSyncListener onPlayListMusicSyncListener, final Realm realm) {
        // Same merge as overrideCloudByOnlineIdAndDoUpload, with the two existence checks in the
        // other order. On success it reports directly instead of uploading, so local positions
        // still flagged needSync stay flagged.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                for (UserSyncPlayListMusic radio : list) {
                    if (bgRealm.where(BrainMusicCollect.class).equalTo("idOnline", radio.getFav_id_server()).findAll().size() == 0) {
                        continue;
                    }
                    if (bgRealm.where(BrainPlayListRealmModel.class).equalTo("onlineId", radio.getPlaylist_id()).findAll().size() == 0) {
                        continue;
                    }
                    final BrainMusicCollect collect = bgRealm.where(BrainMusicCollect.class).equalTo("idOnline", radio.getFav_id_server()).findFirst();
                    BrainPlayListRealmModel model = bgRealm.where(BrainPlayListRealmModel.class).equalTo("onlineId", radio.getPlaylist_id()).findFirst();
                    // The same position query runs twice: once to test for a match and again to
                    // get the results that are updated.
                    if (model.getPlayListPositions().where().equalTo("collectId", collect.getId()).findAll().size() > 0) {
                        RealmResults<BrainPlayListPosition> results = bgRealm.where(BrainPlayListRealmModel.class).equalTo("onlineId", radio.getPlaylist_id()).findFirst().getPlayListPositions().where().equalTo("collectId", collect.getId()).findAll();
                        results.get(0).setMinute(radio.getTiming());
                        results.get(0).setIndex(radio.getIndex());
                        results.get(0).setUpdateTime(radio.getUpdated_at());
                        results.get(0).setItemState(radio.getStatus() == 0 ? 1 : 0);
                        results.get(0).setNeedSync(false);
                        if (results.size() > 1) {
                            deleteOtherRealm(results);
                        }
                    } else {
                        BrainPlayListPosition insertObject = bgRealm.createObject(BrainPlayListPosition.class);
                        insertObject.setCollectId(collect.getId());
                        insertObject.setMinute(radio.getTiming());
                        insertObject.setIndex(radio.getIndex());
                        insertObject.setUpdateTime(radio.getUpdated_at());
                        insertObject.setItemState(radio.getStatus() == 0 ? 1 : 0);
                        insertObject.setNeedSync(false);
                        bgRealm.where(BrainPlayListRealmModel.class).equalTo("onlineId", radio.getPlaylist_id()).findFirst().getPlayListPositions().add(insertObject);
                    }
                }
                // Same index-ordered rebuild of every active playlist as in the other merge.
                RealmResults<BrainPlayListRealmModel> realmPlayList = bgRealm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAll();
                for (BrainPlayListRealmModel model : realmPlayList) {
                    RealmList<BrainPlayListPosition> updatePositions = new RealmList<>();
                    RealmResults<BrainPlayListPosition> positions = model.getPlayListPositions().where().findAllSorted("index");
                    updatePositions.addAll(positions);
                    model.setPlayListPositions(updatePositions);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (onPlayListMusicSyncListener != null)
                    onPlayListMusicSyncListener.onSuccess();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (onPlayListMusicSyncListener != null)
                    onPlayListMusicSyncListener.onError();
            }
        });
    }

    /**
     * Keeps results.get(0), deletes the entry at index 1 and recurses, stopping only once size()
     * reports at most 1. With three matches, two calls delete and the third returns.
     */
    private static void deleteOtherRealm(RealmResults<BrainPlayListPosition> results) {
        if (results.size() > 1) {
            results.get(1).deleteFromRealm();
            deleteOtherRealm(results);
        }
    }

    /**
     * 将本地数据上传至服务端
     *
     * @param isUserEmptyData             云端无数据时上传全部位置
     * @param context
     * @param onPlayListMusicSyncListener
     */
    public synchronized static void uploadAllPlayListMusic(final boolean isUserEmptyData, final Context context, final OnSyncListener onPlayListMusicSyncListener, Realm realm) {
        RealmList<BrainPlayListRealmModel> playlist = new RealmList<>();
        // Queries run synchronously on the caller's Realm, and only playlists with itemState 0
        // take part in uploads.
        playlist.addAll(realm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAll());
        List<UserSyncPlayListMusic> userBrainPlayListMusics = new ArrayList<>();
        // isUserEmptyData sends every position of each playlist; otherwise only positions with
        // needSync true are sent.
        if (isUserEmptyData) {
            for (BrainPlayListRealmModel playlistItem :
                    playlist) {
                userBrainPlayListMusics.addAll(createOnLinePlayListMusic(playlistItem.getOnlineId(), playlistItem.getPlayListPositions(), realm));
            }
        } else {
            for (BrainPlayListRealmModel playlistItem :
                    playlist) {
                RealmList<BrainPlayListPosition> list = new RealmList<>();
                list.addAll(playlistItem.getPlayListPositions().where().equalTo("needSync", true).findAll());
                userBrainPlayListMusics.addAll(createOnLinePlayListMusic(playlistItem.getOnlineId(), list, realm));
            }
        }

        // An empty batch skips the request and reports success at once. This includes the case
        // where no candidate position's collect has an online id.
        if (!ListUtils.isEmpty(userBrainPlayListMusics)) {
            String url = FenroRenConfig.getReleaseServer(context) + "playlist/item/sync";
            final Map<String, String> content = new HashMap<>();
            final Map<String, String> header = new HashMap<>();
            // The filter limits each item to five fields, both in the request body and in
            // uploadedItems. Re-serialising an unchanged position later with the same filter
            // therefore yields an identical string.
            final SimplePropertyPreFilter filter = new SimplePropertyPreFilter(UserSyncPlayListMusic.class, "playlist_id", "fav_id_server", "status", "timing", "index");
            content.put("item_list", JSON.toJSONString(userBrainPlayListMusics, filter));
            // uploadedItems records exactly what was sent. After the response, a needSync position
            // is cleared only if it still serialises to one of these strings, so a position edited
            // while the request was in flight stays flagged for the next sync.
            final Set<String> uploadedItems = new HashSet<>();
            for (UserSyncPlayListMusic item : userBrainPlayListMusics) {
                uploadedItems.add(JSON.toJSONString(item, filter));
            }
            header.put("ver", "1");
            try {
                header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpUtils.postFormDataAndSig(context, url, content, header, new JsonResultSubscriber(context) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (onPlayListMusicSyncListener != null)
                        onPlayListMusicSyncListener.onError();
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    if (jsonResult == null) {
                        if (onPlayListMusicSyncListener != null)
                            onPlayListMusicSyncListener.onError();
                    } else {
                        switch (jsonResult.getStatus()) {
                            case 1:
                                // UserLikeSyncResult supplies updated_at, which becomes each
                                // cleared position's updateTime. A null result reports onError and
                                // leaves every flag untouched.
                                final UserLikeSyncResult syncResult = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), UserLikeSyncResult.class);
                                if (syncResult == null) {
                                    if (onPlayListMusicSyncListener != null)
                                        onPlayListMusicSyncListener.onError();
                                    return;
                                }
                                // Flags are changed in a new async transaction that queries the
                                // playlists again, because the objects read before the request
                                // belong to the caller's Realm and may have changed since.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        RealmList<BrainPlayListRealmModel> playlist = new RealmList<>();
                                        playlist.addAll(realm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAll());
                                        if (isUserEmptyData) {
                                            for (BrainPlayListRealmModel playlistItem :
                                                    playlist) {
                                                for (BrainPlayListPosition position:playlistItem.getPlayListPositions()){
                                                    // In the full-upload case there is no comparison
                                                    // with uploadedItems. Every position whose collect
                                                    // has an online id is marked synced, the same filter
                                                    // createOnLinePlayListMusic applied when building
                                                    // the batch.
                                                    if(realm.where(BrainMusicCollect.class).equalTo("id",position.getCollectId()).greaterThan("idOnline",0).findAll().size() > 0) {
                                                        position.setNeedSync(false);
                                                        position.setUpdateTime(syncResult.getUpdated_at());
                                                    }
                                                }
                                            }
                                        } else {
                                            for (BrainPlayListRealmModel playlistItem :
                                                    playlist) {
                                                RealmResults<BrainPlayListPosition> list = playlistItem.getPlayListPositions().where().equalTo("needSync", true).findAll();
                                                for (BrainPlayListPosition position:list){
                                                    // Marked synced only as the item that was uploaded; createOnLinePlayListMusic
                                                    // leaves out a position whose collect has no online id.
                                                    RealmList<BrainPlayListPosition> one = new RealmList<>();
                                                    one.add(position);
                                                    List<UserSyncPlayListMusic> sent = createOnLinePlayListMusic(playlistItem.getOnlineId(), one, realm);
                                                    // For example, a position uploaded with index 2 but
                                                    // moved to index 3 before the reply builds a
                                                    // different string, so it keeps needSync true.
                                                    if(!sent.isEmpty() && uploadedItems.contains(JSON.toJSONString(sent.get(0), filter))) {
                                                        position.setNeedSync(false);
                                                        position.setUpdateTime(syncResult.getUpdated_at());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        if (onPlayListMusicSyncListener != null)
                                            onPlayListMusicSyncListener.onSuccess();
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        if (onPlayListMusicSyncListener != null)
                                            onPlayListMusicSyncListener.onError();
                                    }
                                });
                                break;
                            case 3:
                            case 4:
                                if (MyActivityManager.getInstance().getCurrentActivity() instanceof LikeBrainActivity) {
                                    OttoBus.getInstance().post("tokenErrorInCollectActivity");
                                } else {
                                    OttoBus.getInstance().post("tokenError");
                                }
                                break;
                            default:
                                if (onPlayListMusicSyncListener != null)
                                    onPlayListMusicSyncListener.onError();
                                break;
                        }
                    }
                }
            });
        } else {
            if (onPlayListMusicSyncListener != null)
                onPlayListMusicSyncListener.onSuccess();
        }
    }

    /**
     * 创建在线列表位置数组
     *
     * @param radioList
     * @return
     */
    private static synchronized List<UserSyncPlayListMusic> createOnLinePlayListMusic(final int playListId, RealmList<BrainPlayListPosition> radioList, Realm realm) {
        // Builds one upload item per position whose collect has a local row with idOnline above 0,
        // and drops other positions silently. Empty input yields an empty list, and the result is
        // never null.
        List<UserSyncPlayListMusic> favList = new ArrayList<>();
        if (!ListUtils.isEmpty(radioList)) {
            for (BrainPlayListPosition radio : radioList) {
                if (realm.where(BrainMusicCollect.class).equalTo("id", radio.getCollectId()).greaterThan("idOnline", 0).findAll().size() == 0) {
                    continue;
                }
                // The arguments are the playlist's online id, the collect's online id, the minute,
                // the flipped state and the index. itemState 0 is sent as 1 and any other
                // itemState as 0, the reverse of the mapping used when merging server items.
                favList.add(new UserSyncPlayListMusic(playListId, realm.where(BrainMusicCollect.class).equalTo("id", radio.getCollectId()).greaterThan("idOnline", 0).findFirst().getIdOnline(), radio.getMinute(), radio.getItemState() == 0 ? 1 : 0, radio.getIndex()));
            }
        }
        return favList;
    }
}
