/*
 * Pushes locally changed playlist items and playlists to the server through PlayListApi, then
 * pulls playlists and items back into PlayListRepository. startSync begins a chain of asynchronous
 * stages: upload items without an item ID, then items with one, then changed playlists, then
 * download playlists, then download items. Each stage starts the next from a completion callback.
 * Every repository query runs on the RxJava IO scheduler and is observed on the Android main
 * thread. Each upload stage keeps a one-element boolean array that tells its onComplete whether an
 * HTTP call was started, because that call's own onComplete will then advance the chain.
 */
package com.ixlanex.brainmusic.utils.sync;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ListUtils;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.model.user.UserBrainPlayList;
import com.ixlanex.brainmusic.model.user.UserLikeSyncResult;
import com.ixlanex.brainmusic.model.user.UserSyncLike;
import com.ixlanex.brainmusic.model.user.UserSyncPlayListMusic;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields; stages pass data only through the repository, the server and locals captured by
 * the callbacks.
 */
public class SynPlayListUtils {
    /**
     * 主动上传
     */
    public static synchronized void startSync() {
        // synchronized guards only the call that subscribes to the first query. subscribeOn moves
        // the work to the IO scheduler, so the method returns before any stage runs, and two calls
        // close together can run two chains at once.
        updatePlayListItem();
    }

    public static void clearData() {
        // Delegates straight to the repository's clearAll and contacts no server; it is not part
        // of the sync chain.
        PlayListRepository.instance().clearAll();
    }

    private static void updatePlayListItem() {
        // Stage one uploads items that need sync and have no item ID; stage two then uploads those
        // that have one, and only after that does updatePlayList run. Stage two is written out
        // twice: once for when stage one uploaded something, and once for when it found nothing. A
        // change to one copy must be made in the other.
        Log.e("SynPlayListUtils", "updatePlayListItem: ");
        // A one-element array is used because locals captured by anonymous observers must be
        // effectively final, while the flag is written in onNext and read in onComplete; both run
        // on the main thread.
        boolean[] needUpdate = new boolean[1];
        PlayListRepository.instance().queryAllNeedSyncAndHaveNotItemID()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<PlayListItemModel>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final List<PlayListItemModel> playListItemModels) {
                // An empty result leaves the flag false, so this observer's onComplete starts
                // stage two itself; a non-empty result hands that job to the HTTP callback's
                // onComplete.
                if (playListItemModels.size() == 0) {
                    needUpdate[0] = false;
                } else {
                    needUpdate[0] = true;
                    // fastjson's SimplePropertyPreFilter(Class, String...) adds these names to its
                    // include set, so each PlayListItemModel is written with only the listed
                    // properties; item_id is not among them here, unlike in stage two.
                    String[] excludeProperty = new String[]{"playlist_id", "fav_id_server", "status", "timing", "index"};
                    SimplePropertyPreFilter filter = new SimplePropertyPreFilter(PlayListItemModel.class, excludeProperty);
                    // Sends all pending items in one request as a JSON array string; on success,
                    // the response's single updated_at is applied to every item.
                    CoHttp.api(PlayListApi.class).syncPlayListItem(JSON.toJSONString(playListItemModels, filter)).call(new CoCallBack<UserLikeSyncResult>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(CoApiError error) {
                        }

                        @Override
                        public void onComplete() {
                            // Stage two starts from here, after the upload completes, so items
                            // with an ID are sent only after items without one.
                            PlayListRepository.instance().queryAllNeedSyncAndHasItemID()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((new Observer<List<PlayListItemModel>>() {
                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(final List<PlayListItemModel> playListItemModels) {
                                            if (playListItemModels.size() == 0) {
                                                needUpdate[0] = false;
                                            } else {
                                                needUpdate[0] = true;
                                                // Same include list as stage one plus item_id, so
                                                // items in this stage carry their ID.
                                                String[] excludeProperty = new String[]{"item_id", "playlist_id", "fav_id_server", "status", "timing", "index"};
                                                SimplePropertyPreFilter filter = new SimplePropertyPreFilter(PlayListItemModel.class, excludeProperty);
                                                CoHttp.api(PlayListApi.class).syncPlayListItem(JSON.toJSONString(playListItemModels, filter)).call(new CoCallBack<UserLikeSyncResult>() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onError(CoApiError error) {
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                        // Advances to the playlist stage once the stage-two
                                                        // upload completes.
                                                        updatePlayList();
                                                    }

                                                    @Override
                                                    public void onCache(UserLikeSyncResult cacheObj) {
                                                    }

                                                    @Override
                                                    public void onSuccess(UserLikeSyncResult result) {
                                                        // Each uploaded item gets need_sync 0 and the
                                                        // server's updated_at. For a batch of three items,
                                                        // three saves are subscribed on the IO scheduler and
                                                        // none of them is awaited.
                                                        for (int i = 0; i < playListItemModels.size(); i++) {
                                                            playListItemModels.get(i).setUpdated_at(result.getUpdated_at());
                                                            playListItemModels.get(i).setNeed_sync(0);
                                                            PlayListRepository.instance().save(playListItemModels.get(i)).subscribeOn(Schedulers.io())
                                                                    .subscribe();
                                                        }
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            // Advances only when the query was empty. When an
                                            // upload was started, its callback's onComplete calls
                                            // updatePlayList, and calling it here as well would
                                            // run that stage twice.
                                            if (needUpdate[0]) {
                                            } else {
                                                updatePlayList();
                                            }
                                        }
                                    }));
                        }

                        @Override
                        public void onCache(UserLikeSyncResult cacheObj) {
                        }

                        @Override
                        public void onSuccess(UserLikeSyncResult result) {
                            // Marks stage-one items with need_sync 0 and the server's updated_at;
                            // each is saved in the background without being awaited.
                            for (int i = 0; i < playListItemModels.size(); i++) {
                                playListItemModels.get(i).setUpdated_at(result.getUpdated_at());
                                playListItemModels.get(i).setNeed_sync(0);
                                PlayListRepository.instance().save(playListItemModels.get(i)).subscribeOn(Schedulers.io())
                                        .subscribe();
                            }
                        }
                    });
                }
            }

            @Override
            public void onComplete() {
                // Runs after onNext; when stage one had nothing to upload, stage two is started
                // from here instead of from the HTTP callback.
                if (needUpdate[0]) {
                } else {
                    // Copy of stage two above; keep both in step.
                    PlayListRepository.instance().queryAllNeedSyncAndHasItemID()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((new Observer<List<PlayListItemModel>>() {
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(final List<PlayListItemModel> playListItemModels) {
                                    if (playListItemModels.size() == 0) {
                                        needUpdate[0] = false;
                                    } else {
                                        needUpdate[0] = true;
                                        String[] excludeProperty = new String[]{"item_id", "playlist_id", "fav_id_server", "status", "timing", "index"};
                                        SimplePropertyPreFilter filter = new SimplePropertyPreFilter(PlayListItemModel.class, excludeProperty);
                                        CoHttp.api(PlayListApi.class).syncPlayListItem(JSON.toJSONString(playListItemModels, filter)).call(new CoCallBack<UserLikeSyncResult>() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onError(CoApiError error) {
                                            }

                                            @Override
                                            public void onComplete() {
                                                updatePlayList();
                                            }

                                            @Override
                                            public void onCache(UserLikeSyncResult cacheObj) {
                                            }

                                            @Override
                                            public void onSuccess(UserLikeSyncResult result) {
                                                for (int i = 0; i < playListItemModels.size(); i++) {
                                                    playListItemModels.get(i).setUpdated_at(result.getUpdated_at());
                                                    playListItemModels.get(i).setNeed_sync(0);
                                                    PlayListRepository.instance().save(playListItemModels.get(i)).subscribeOn(Schedulers.io())
                                                            .subscribe();
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    if (needUpdate[0]) {
                                    } else {
                                        // As in the other copy, the chain advances here only when
                                        // stage two had nothing to upload.
                                        updatePlayList();
                                    }
                                }
                            }));
                }
            }
        });
    }

    private static void updatePlayList() {
        // Uploads every playlist the repository reports as needing sync. It then calls
        // syncPlayList, either from the upload's onComplete or, when nothing was pending, from the
        // query's onComplete.
        Log.e("SynPlayListUtils", "updatePlayList: ");
        boolean[] needUpdate = new boolean[1];
        PlayListRepository.instance().queryNeedSync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PlayListModel>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final List<PlayListModel> playListModels) {
                        if (playListModels.size() == 0) {
                            needUpdate[0] = false;
                        } else {
                            needUpdate[0] = true;
                            // Each playlist is reduced to its ID, index, name and status before
                            // serialization.
                            List<SyncUploadPlayListChange> arr = createOnLinePlayListConfig(playListModels);
                            CoHttp.api(PlayListApi.class).updatePlayList(JSON.toJSONString(arr)).call(new CoCallBack<UserBrainPlayList>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onError(CoApiError error) {
                                }

                                @Override
                                public void onComplete() {
                                    syncPlayList();
                                }

                                @Override
                                public void onCache(UserBrainPlayList cacheObj) {
                                }

                                @Override
                                public void onSuccess(UserBrainPlayList localPlayList) {
                                    // Every uploaded playlist gets need_sync 0 and the server's
                                    // updated_at and is written with update rather than save; each
                                    // write is left running on the IO scheduler.
                                    for (int i = 0; i < playListModels.size(); i++) {
                                        playListModels.get(i).setNeed_sync(0);
                                        playListModels.get(i).setUpdated_at(localPlayList.getUpdated_at());
                                        PlayListRepository.instance().update(playListModels.get(i)).subscribeOn(Schedulers.io())
                                                .subscribe();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Advances only when nothing was uploaded; otherwise the HTTP callback's
                        // onComplete does.
                        if (needUpdate[0]) {
                        } else {
                            syncPlayList();
                        }
                    }
                });
    }

    /**
     * 被动同步
     */
    private static void syncPlayList() {
        // Requests playlists from the server using a timestamp taken from local data and saves
        // what comes back; its completion starts the item download, which ends the chain.
        Log.e("SynPlayListUtils", "syncPlayList: ");
        PlayListRepository.instance().queryAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PlayListModel>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PlayListModel> playListModels) {
                        // lastTime is the created_at of the first playlist in the order queryAll
                        // returns, or 0 when no local playlists exist. For example, with an empty
                        // table the request is getPlayList(0).
                        long lastTime = 0;
                        if (playListModels.size() > 0) {
                            lastTime = playListModels.get(0).getCreated_at();
                        }
                        CoHttp.api(PlayListApi.class).getPlayList(lastTime).call(new CoCallBack<UserBrainPlayList>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onError(CoApiError error) {
                            }

                            @Override
                            public void onComplete() {
                                // The item download starts from onComplete, not onSuccess, so
                                // savePlayListModel's one-by-one writes may still be running when
                                // it begins.
                                syncPlayListItem();
                            }

                            @Override
                            public void onCache(UserBrainPlayList cacheObj) {

                            }

                            @Override
                            public void onSuccess(final UserBrainPlayList userBrainPlayListResult) {
                                // Saves the returned playlists one after another, starting at
                                // index 0.
                                savePlayListModel(userBrainPlayListResult.getItem_list(), 0);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void syncPlayListItem() {
        // Downloads playlist items using the same timestamp rule as syncPlayList, which takes the
        // value from local playlists rather than from items. Nothing follows this stage in the
        // chain.
        Log.e("SynPlayListUtils", "syncPlayListItem: ");
        PlayListRepository.instance().queryAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PlayListModel>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PlayListModel> playListModels) {
                        long lastTime = 0;
                        if (playListModels.size() > 0) {
                            lastTime = playListModels.get(0).getCreated_at();
                        }
                        CoHttp.api(PlayListApi.class).getPlayListItem(lastTime).call(new CoCallBack<UserSyncLike>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onError(CoApiError error) {
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onCache(UserSyncLike cacheObj) {
                            }

                            @Override
                            public void onSuccess(UserSyncLike userSyncLike) {
                                // Serializes item_list back to JSON and parses it as
                                // UserSyncPlayListMusic, turning whatever element type it holds
                                // into typed objects.
                                List<UserSyncPlayListMusic> modelList = JSON.parseArray(JSON.toJSONString(userSyncLike.getItem_list()), UserSyncPlayListMusic.class);
                                // Needed because savePlayListItem reads the element at completeNum
                                // without checking the size.
                                if (!ListUtils.isEmpty(modelList)) {
                                    savePlayListItem(modelList, 0);
                                }
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static List<SyncUploadPlayListChange> createOnLinePlayListConfig(List<PlayListModel> localPlayLists) {
        // Builds the updatePlayList payload: one SyncUploadPlayListChange per playlist, in input
        // order. Input that the library ListUtils judges empty yields an empty list.
        List<SyncUploadPlayListChange> onlinePlayListChangeList = new ArrayList<>();
        if (com.priteza.fenroren.library.utils.ListUtils.isEmpty(localPlayLists)) {
            return onlinePlayListChangeList;
        }
        for (PlayListModel playListModel : localPlayLists) {
            onlinePlayListChangeList.add(new SyncUploadPlayListChange(playListModel.getPlaylist_id(), playListModel.getIndex(), playListModel.getName(), playListModel.getStatus()));
        }
        return onlinePlayListChangeList;
    }


    private static void savePlayListItem(final List<UserSyncPlayListMusic> userSyncPlayListMusics, final int completeNum) {
        // Copies the record at completeNum into a new PlayListItemModel and inserts or updates it,
        // then recurses from onComplete until completeNum + 1 equals the list size. There is no
        // bounds check, so the list must be non-empty and completeNum below its size. For three
        // records it writes indexes 0, 1 and 2, then stops because 2 + 1 equals 3. An error from
        // the write skips onComplete, so the remaining records are not saved.
        PlayListItemModel playListItemModel = new PlayListItemModel();
        playListItemModel.setFav_id_server(userSyncPlayListMusics.get(completeNum).getFav_id_server());
        playListItemModel.setCreated_at(userSyncPlayListMusics.get(completeNum).getCreated_at());
        // The cast narrows the server's index to int.
        playListItemModel.setIndex((int) userSyncPlayListMusics.get(completeNum).getIndex());
        playListItemModel.setIs_old(userSyncPlayListMusics.get(completeNum).getIs_old());
        playListItemModel.setUpdated_at(userSyncPlayListMusics.get(completeNum).getUpdated_at());
        playListItemModel.setStatus(userSyncPlayListMusics.get(completeNum).getStatus());
        playListItemModel.setTiming(userSyncPlayListMusics.get(completeNum).getTiming());
        playListItemModel.setItem_id(userSyncPlayListMusics.get(completeNum).getItem_id());
        playListItemModel.setPlaylist_id(userSyncPlayListMusics.get(completeNum).getPlaylist_id());
        PlayListRepository.instance().insertOrUpdatePlayListItemModel(playListItemModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onComplete() {
                        if (completeNum + 1 != userSyncPlayListMusics.size()) {
                            savePlayListItem(userSyncPlayListMusics, completeNum + 1);
                        }
                    }
                });
    }

    private synchronized static void savePlayListModel(final List<UserBrainPlayList.ItemListBean> userSyncPlayListMusics, final int completeNum) {
        // Writes downloaded playlists one at a time from completeNum, recursing from onComplete.
        // The bounds check ends the recursion and makes an empty list a no-op: with two playlists
        // it is called with 0, 1 and then 2, which does nothing. synchronized covers only building
        // the model and subscribing. There is no observeOn here, so unlike the other callbacks in
        // this class, these are not moved to the main thread.
        if (completeNum < userSyncPlayListMusics.size()) {
            PlayListModel playListModel = new PlayListModel();
            playListModel.setIndex(userSyncPlayListMusics.get(completeNum).getIndex());
            playListModel.setCreated_at(userSyncPlayListMusics.get(completeNum).getCreated_at());
            playListModel.setName(userSyncPlayListMusics.get(completeNum).getName());
            playListModel.setStatus(userSyncPlayListMusics.get(completeNum).getStatus());
            // The server's id becomes the local playlist_id.
            playListModel.setPlaylist_id(userSyncPlayListMusics.get(completeNum).getId());
            // Downloaded playlists are stored with need_sync 0.
            playListModel.setNeed_sync(0);
            PlayListRepository.instance().savePlayListModel(playListModel)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }

                        @Override
                        public void onComplete() {
                            savePlayListModel(userSyncPlayListMusics, completeNum + 1);
                        }
                    });
        }
    }
}
