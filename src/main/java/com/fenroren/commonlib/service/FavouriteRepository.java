/*
 * Keeps the user's favourites in the local database and reconciles them with the server. Each row
 * stores the displayed FavouriteBean as JSON, plus columns used for lookup: func_type and func_id
 * for single items, a layer string for noise groups, an index for ordering, a status (1 active, 0
 * removed) and a needSync flag. Local adds get a negative id and needSync 1. uploadToService sends
 * the rows the DAO lists for sync, and handlerSync then clears the flag, swaps local ids for
 * server ids and purges removed rows. Most writes run inside Rx subscriptions and end with
 * notifyChanged, which tells the single Listener on the main thread.
 */
package com.fenroren.commonlib.service;

import com.fenroren.commonlib.api.MineApi;
import com.fenroren.commonlib.bean.AddLikeInfoNoId;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.FavouriteInfo;
import com.fenroren.commonlib.bean.db.FavouriteModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.FavouriteDao;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.CommonUtils;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public class FavouriteRepository {
    /**
     * Created lazily by getInstance; every later call returns this same object, so the DAO, Gson
     * and listener below are shared by all callers.
     */
    private static FavouriteRepository sInstance;

    /**
     * Every read and write in this class goes through this DAO; its queries decide which rows
     * count as active, noise groups or pending sync.
     */
    private FavouriteDao mDao;
    /**
     * Converts between FavouriteBean objects and the item_json_txt column, and builds the upload
     * payload.
     */
    private Gson mGson;

    private FavouriteRepository() {
        mDao = CoDataBase.getInstance().favouriteDao();
        mGson = new Gson();
    }


    /**
     * Checks and creates the instance under a class lock, so two first calls racing on different
     * threads still create only one repository.
     */
    public static FavouriteRepository getInstance() {
        synchronized (HistoryRepository.class) {
            if (sInstance == null) {
                sInstance = new FavouriteRepository();
            }
        }
        return sInstance;
    }

    /**
     * The favourites page's watcher: onStart when a reload from the server begins, onChanged when
     * the stored favourites changed.
     */
    public interface Listener {
        void onChanged();

        void onStart();
    }

    /**
     * Each notifier copies this field into a local before the null check, so a concurrent
     * setListener(null) cannot clear it between the check and the call.
     */
    private Listener mListener;

    /**
     * One listener at a time; null removes it.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Tells the listener, if any, that a reload of the favourites from the server has begun.
     */
    public void notifyStart() {
        Listener listener = mListener;
        if (listener != null) {
            // Runs on the caller's thread, unlike notifyChanged, which always posts to the main
            // thread.
            listener.onStart();
        }
    }

    /**
     * Tells the listener, if any, on the main thread that the stored favourites changed; the
     * writes that call it run on a worker.
     */
    private void notifyChanged() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            Listener listener = mListener;
            if (listener != null) {
                listener.onChanged();
            }
        });
    }


    /**
     * Reads all rows in the DAO's index order and turns each one's JSON back into a bean. Returns
     * null, not an empty list, when there are no rows. Each bean gets the row's database id, which
     * stickyTopic, updateIndexByDbId, reName and removeToFavouriteByDbId take as their dbId.
     */
    public List<FavouriteBean> queryAllByIndex() {
        List<FavouriteModel> favouriteModels = mDao.queryAllByIndex();
        List<FavouriteBean> beans = null;
        if (CommonUtils.isNotEmpty(favouriteModels)) {
            beans = new ArrayList<>(favouriteModels.size());
            for (FavouriteModel favouriteModel : favouriteModels) {
                FavouriteBean bean = mGson.fromJson(favouriteModel.getItem_json_txt(), FavouriteBean.class);
                // The JSON does not carry the database id, so it is copied from the row here;
                // without it the UI could not address the row later.
                bean.setDbId(favouriteModel.getId());
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * Receives 1 when a sync pass ends, either because there was nothing to upload or after
     * handlerSync has applied the server's reply.
     */
    public interface SyncListener {
        void result(int code);
    }

    /**
     * Starts a sync. The first stage builds a JSON array from the rows awaiting sync, the consumer
     * uploads it with uploadToApi, and the server's answer then flows into handlerSync. When
     * nothing is pending, an empty string is emitted and the listener gets 1 with no network call.
     * On an error the message is only logged, and the listener is not called.
     */
    public void uploadToService(SyncListener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                List<AddLikeInfoNoId> likeInfoNoIds = new ArrayList<>();
                List<FavouriteModel> favouriteModels = mDao.querySyncList();
                if (!CommonUtils.isNotEmpty(favouriteModels)) {
                    // An empty string is the signal for nothing to upload; the consumer checks for
                    // it and skips the request.
                    emitter.onNext("");
                    emitter.onComplete();
                    return;
                }

                for (FavouriteModel favouriteModel : favouriteModels) {
                    try {
                        FavouriteBean bean = mGson.fromJson(favouriteModel.getItem_json_txt(), FavouriteBean.class);
                        AddLikeInfoNoId likeInfo;
                        // A negative favourite_id means the row has never reached the server, so
                        // it goes up without an id. Other rows are sent as AddLikeInfo carrying
                        // their server id, so the server updates that entry instead of creating a
                        // new one.
                        if (isLocalFavouriteId(favouriteModel.getFavourite_id())) {
                            likeInfo = new AddLikeInfoNoId();
                        } else {
                            likeInfo = new AddLikeInfoNoId.AddLikeInfo(favouriteModel.getFavourite_id());
                        }
                        likeInfo.setFunc_type(favouriteModel.getFunc_type());
                        likeInfo.setFav_name(bean.getFav_name());
                        // Noise groups are sent as a JSON list of their layers (id, playing,
                        // volume, pitch, rate). Single items are sent by func_id alone.
                        if (isWhiteNoiseType(favouriteModel.getFunc_type())) {
                            List<AddLikeInfoNoId.AddFavMusic> favMusics = new ArrayList<>(3);
                            for (FavouriteBean.Item item : bean.getItems()) {
                                AddLikeInfoNoId.AddFavMusic music = new AddLikeInfoNoId.AddFavMusic(item.getId(), item.getPlaying(), item.getVolume(), item.getPitch(), item.getRate());
                                favMusics.add(music);
                            }
                            likeInfo.setFav_music(mGson.toJson(favMusics));
                        } else {
                            likeInfo.setFunc_id(favouriteModel.getFunc_id());
                        }
                        likeInfo.setIndex(favouriteModel.getIndex());
                        // Status goes up as well, so a server row removed locally (status 0) is
                        // reported as removed.
                        likeInfo.setStatus(favouriteModel.getStatus());
                        likeInfoNoIds.add(likeInfo);
                    } catch (Exception e) {
                        //ignore
                    }
                }
                emitter.onNext(mGson.toJson(likeInfoNoIds));
                emitter.onComplete();
            }
        }, new Consumer<String>() {
            @Override
            public void accept(String json) throws Throwable {
                if (CommonUtils.isNotEmpty(json)) {
                    uploadToApi(json, listener);
                } else {
                    listener.result(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                CoLogger.d(throwable.getMessage());
            }
        });
    }

    /**
     * Applies the server's reply to an upload. First it purges rows with status 0, since their
     * removal has just been sent. Then it matches each returned entry to a local row and clears
     * that row's needSync. Entries with no matching row are skipped. Always ends by notifying the
     * listener and reporting 1.
     */
    private void handlerSync(FavouriteInfo data, SyncListener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                List<FavouriteInfo.ItemListBean> item_list = data.getItem_list();
                FavouriteModel favouriteModel;
                //删除 status 为 0 的数据
                mDao.deleteByStatus0();
                for (FavouriteInfo.ItemListBean itemListBean : item_list) {
                    if (itemListBean == null) continue;
                    // Entries carrying fav_music are noise groups and are matched by their layer
                    // string. Only exactly three layers are accepted, because the key is built
                    // from three-element arrays.
                    if (CommonUtils.isNotEmpty(itemListBean.getFav_music())) {
                        if (itemListBean.getFav_music().size() != 3) {
                            continue;
                        }
                        int[] ids = new int[3];
                        float[] volumes = new float[3];
                        float[] pitchs = new float[3];
                        float[] rates = new float[3];
                        int[] isPlays = new int[3];

                        for (int i = 0; i < 3; i++) {
                            FavouriteInfo.ItemListBean.FavMusicBean musicBean = itemListBean.getFav_music().get(i);
                            ids[i] = musicBean.getId();
                            volumes[i] = musicBean.getMusic_volume();
                            pitchs[i] = musicBean.getPitch();
                            rates[i] = musicBean.getRate();
                            isPlays[i] = musicBean.getPlaying();
                        }
                        String uniqueInfos = CommonUtils.generateUniqueNoiseInfos(ids, volumes, pitchs, rates, isPlays);
                        // Only an active group with the same ids, volumes, pitches, rates and
                        // playing flags matches, so a group whose settings were changed on the
                        // server is skipped.
                        favouriteModel = mDao.queryByUniqueInfosAtActive(uniqueInfos);
                    } else {
                        // Single items are matched by func_id and func_type from the entry's meta.
                        favouriteModel = mDao.queryById(itemListBean.getMeta().getFunc_id(), itemListBean.getMeta().getFunc_type());
                    }
                    if (favouriteModel == null) continue;
                    // Clearing the flag keeps the row out of the next querySyncList upload.
                    favouriteModel.setNeedSync(0);
                    if (favouriteModel.getFavourite_id() < 0) {
                        //如果是本地的favourite ,需要更新play_list里面的favourite_id
                        long oldFavouriteId = favouriteModel.getFavourite_id();
                        // Play-list entries still point at the negative local id. They are moved
                        // to the server id first, so they stay linked once the row changes.
                        PlayListRepository.instance().updatePlayListItemByFavID(oldFavouriteId, itemListBean.getId());
                        favouriteModel.setFavourite_id(itemListBean.getId());
                        // The id also lives inside the stored JSON, so the bean is re-read, given
                        // the server id and written back. This keeps both copies in step.
                        FavouriteBean favouriteBean = mGson.fromJson(favouriteModel.getItem_json_txt(), FavouriteBean.class);
                        favouriteBean.setFavouriteId(itemListBean.getId());
                        favouriteModel.setItem_json_txt(mGson.toJson(favouriteBean));
                    }
                    mDao.update(favouriteModel);
                }
                notifyChanged();
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                listener.result(1);
            }
        });
    }

    /**
     * Posts the built JSON to the like-sync endpoint. A null reply, or any path SimpleCallBack
     * does not pass to onSuccess, leaves the listener uncalled.
     */
    private void uploadToApi(String json, SyncListener listener) {
        CoHttp.api(MineApi.class).likeSync(json).call(new SimpleCallBack<FavouriteInfo>() {
            @Override
            public void onSuccess(FavouriteInfo data) {
                if (data != null) {
                    handlerSync(data, listener);
                }
            }
        });
    }

    /**
     * Looks up one bean per entry of favIds, using isUnPlayings at the same position, so
     * isUnPlayings must be at least as long as favIds. A positive flag treats the id as the
     * func_id of a type-26 row; otherwise it is a favourite_id. Missing rows are skipped, so the
     * list can be shorter than the input, and the beans carry no database id.
     */
    public List<FavouriteBean> queryNoisesByFavouriteId(long[] favIds, int[] isUnPlayings) {
        List<FavouriteBean> list = new ArrayList<>();

        FavouriteModel favouriteModel;
        int len = favIds.length;
        for (int i = 0; i < len; i++) {
            if (isUnPlayings[i] > 0) {
                favouriteModel = mDao.queryByFuncIdActive((int) favIds[i], 26);
            } else {
                favouriteModel = mDao.queryNoisesByFavouriteId(favIds[i]);
            }
            if (favouriteModel != null) {
                list.add(mGson.fromJson(favouriteModel.getItem_json_txt(), FavouriteBean.class));
            }
        }
        return list;
    }

    /**
     * Returns the DAO's noise rows as beans, or null when there are none, matching
     * queryAllByIndex's convention.
     */
    public List<FavouriteBean> queryNoises() {
        List<FavouriteBean> beans;
        List<FavouriteModel> favouriteModels = mDao.queryNoises();
        if (CommonUtils.isNotEmpty(favouriteModels)) {
            beans = new ArrayList<>(favouriteModels.size());
            for (FavouriteModel favouriteModel : favouriteModels) {
                beans.add(mGson.fromJson(favouriteModel.getItem_json_txt(), FavouriteBean.class));
            }
        } else {
            beans = null;
        }
        return beans;
    }

    /**
     * Moves a row to the top by giving it the current maximum index plus one (highest 12 gives
     * 13), and marks it for upload so the server learns the new order.
     */
    public void stickyTopic(long dbId) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                FavouriteModel favouriteModel = mDao.queryByDbId(dbId);
                favouriteModel.setIndex(generateMaxIndex());
                favouriteModel.setNeedSync(1);
                mDao.update(favouriteModel);
                notifyChanged();
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {

            }
        });
    }

    /**
     * Stores a caller-chosen index, for example a value between two neighbours after a drag, and
     * queues the row for sync. Nothing here checks that the index is unique.
     */
    public void updateIndexByDbId(long dbId, float index) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                FavouriteModel favouriteModel = mDao.queryByDbId(dbId);
                favouriteModel.setIndex(index);
                favouriteModel.setNeedSync(1);
                mDao.update(favouriteModel);
                notifyChanged();
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {

            }
        });
    }

    /**
     * Rewrites the name inside the stored JSON, because the row has no separate name column, and
     * marks the row for sync. Runs on the calling thread, so it is only called from inside the Rx
     * stages that follow.
     */
    private void reNameReal(long dbId, String name){
        FavouriteModel favouriteModel = mDao.queryByDbId(dbId);
        FavouriteBean favouriteBean = mGson.fromJson(favouriteModel.getItem_json_txt(), FavouriteBean.class);
        favouriteBean.setFav_name(name);
        favouriteModel.setItem_json_txt(mGson.toJson(favouriteBean));
        favouriteModel.setNeedSync(1);
        mDao.update(favouriteModel);
    }

    /**
     * Renames a row by database id on the Rx stage, then notifies the listener of the change.
     */
    public void reName(long dbId, String name){
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                reNameReal(dbId, name);
                notifyChanged();
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {

            }
        });
    }

    /**
     * Converts one server noise layer into the Item stored in a group's JSON. Prices arrive as
     * strings and are parsed with string2Float. The playback settings are copied as they are,
     * because the layer string depends on them.
     */
    private FavouriteBean.Item favMusic2Item(FavouriteInfo.ItemListBean.FavMusicBean bean) {
        FavouriteBean.Item item = new FavouriteBean.Item();
        item.setId(bean.getId());
        item.setName(bean.getMusicdesc());
        item.setNeedVip(bean.getNeedcoin());
        item.setPrice(CommonUtils.string2Float(bean.getPrice()));
        item.setPrice_origin(CommonUtils.string2Float(bean.getPrice_origin()));
        item.setImg(bean.getResurl());
        item.setColor_music_plus(bean.getColor_music_plus());

        item.setVolume(bean.getMusic_volume());
        item.setPitch(bean.getPitch());
        item.setRate(bean.getRate());
        item.setPlaying(bean.getPlaying());
        return item;
    }

    /**
     * Builds the JSON bean for a server entry. The four single-item func_types each read their own
     * sub-object into one Item with a fixed secondary title. Any other type is treated as a noise
     * group and reads the first three fav_music entries, so it needs at least three. Only noise
     * groups get a fav_name.
     */
    private FavouriteBean createFavouriteBean(FavouriteInfo.ItemListBean itemListBean) {
        FavouriteBean bean = new FavouriteBean();
        bean.setFavouriteId(itemListBean.getId());
        // oldId is set to the func_id only when is_old is above 1; otherwise it is 0.
        bean.setOldId(itemListBean.getMeta().getIs_old() > 1 ? itemListBean.getMeta().getFunc_id() : 0);
        bean.setFunc_id(itemListBean.getMeta().getFunc_id());
        bean.setFunc_type(itemListBean.getMeta().getFunc_type());

        final int funcType = itemListBean.getMeta().getFunc_type();
        if (25 == funcType) {
            //电台
            FavouriteInfo.ItemListBean.BroadcastBean broad = itemListBean.getBroadcast();
            FavouriteBean.Item item = new FavouriteBean.Item();
            item.setId(broad.getBroadcast_id());
            item.setName(broad.getBroadcast_title());
            item.setSec_title("晚安电台");
            item.setImg(broad.getBroadcast_cover());
            bean.setItem(item);
        } else if (29 == funcType) {
            //人物
            FavouriteInfo.ItemListBean.StarBean star = itemListBean.getStar();
            FavouriteBean.Item item = new FavouriteBean.Item();
            item.setId(star.getStar_id());
            item.setName(star.getStar_name());
            item.setSec_title("爱豆哄睡");
            item.setImg(star.getCover_bigcard());
            bean.setItem(item);
        } else if (4 == funcType) {
            //助眠
            FavouriteInfo.ItemListBean.GuideBean guide = itemListBean.getGuide();
            FavouriteBean.Item item = new FavouriteBean.Item();
            item.setId(guide.getId());
            item.setName(guide.getMusicdesc());
            item.setSec_title(guide.getCategory_info().getCategory_name());
            item.setImg(guide.getCover_bigcard());
            item.setNeedVip(guide.getNeedvip());
            item.setPrice(CommonUtils.string2Float(guide.getPrice()));
            item.setPrice_origin(CommonUtils.string2Float(guide.getPrice_origin()));
            bean.setItem(item);
        }else if (19 == funcType) {
            // 冥想
            FavouriteInfo.ItemListBean.MeditationBean meditation = itemListBean.getMeditation();
            FavouriteBean.Item item = new FavouriteBean.Item();
            item.setId(meditation.getCategory_id());
            item.setName(meditation.getCategory_name());
            item.setSec_title("专题冥想");
            item.setImg(meditation.getCategory_cover());
            bean.setItem(item);
        } else {
            List<FavouriteBean.Item> items = new ArrayList<>(3);
            List<FavouriteInfo.ItemListBean.FavMusicBean> favMusicBeans = itemListBean.getFav_music();
            items.add(favMusic2Item(favMusicBeans.get(0)));
            items.add(favMusic2Item(favMusicBeans.get(1)));
            items.add(favMusic2Item(favMusicBeans.get(2)));

            bean.setFav_name(itemListBean.getMeta().getFav_name());
            bean.setItems(items);
        }
        return bean;
    }

    /**
     * Replaces nothing, only inserts: writes each server entry as a new row for the user. It runs
     * on the calling thread and notifies even when items is empty. The list, and each group's
     * fav_music, are sorted in place, so the caller's lists come back reordered.
     */
    public void insertFavourListFromServer(List<FavouriteInfo.ItemListBean> items, long user_id) {
        if (CommonUtils.isNotEmpty(items)) {
            //按 index 从大到小排序
            Collections.sort(items, new Comparator<FavouriteInfo.ItemListBean>() {
                @Override
                public int compare(FavouriteInfo.ItemListBean o1, FavouriteInfo.ItemListBean o2) {
                    if (o1.getIndex() == o2.getIndex()) {
                        return 0;
                    }
                    // Sorts by descending index. Returning 0 for equal indices keeps the
                    // comparator consistent.
                    return o2.getIndex() > o1.getIndex() ? 1 : -1;
                }
            });

            // Indices are reassigned from the top entry's value, decreasing by one per row. Server
            // indices 9.5, 7 and 3 are stored as 9.5, 8.5 and 7.5, which keeps the order but makes
            // the gaps even.
            float index = items.get(0).getIndex();

            for (FavouriteInfo.ItemListBean itemListBean : items) {
                FavouriteModel favouriteModel = new FavouriteModel();
                if (CommonUtils.isEmpty(itemListBean.getMeta().getFav_name()) && CommonUtils.isNotEmpty(itemListBean.getFav_music())) {
                    // A group with no name but with layers gets this default name before its JSON
                    // is built.
                    itemListBean.getMeta().setFav_name("白噪音");
                }
                favouriteModel.setFavourite_id(itemListBean.getId());
                favouriteModel.setFunc_type(itemListBean.getMeta().getFunc_type());
                favouriteModel.setFunc_id(itemListBean.getMeta().getFunc_id());
                favouriteModel.setStatus(itemListBean.getStatus());
                favouriteModel.setIndex(index--);
                favouriteModel.setUser_id(user_id);
                favouriteModel.setItem_json_txt(mGson.toJson(createFavouriteBean(itemListBean)));
                if (isWhiteNoiseType(itemListBean.getMeta().getFunc_type())) {
                    List<FavouriteInfo.ItemListBean.FavMusicBean> favMusicBeans = itemListBean.getFav_music();
                    // Layers are sorted by id before they are concatenated, so the same three
                    // layers give the same w_noise_infos string whatever order the server sent
                    // them in.
                    Collections.sort(favMusicBeans, new Comparator<FavouriteInfo.ItemListBean.FavMusicBean>() {
                        @Override
                        public int compare(FavouriteInfo.ItemListBean.FavMusicBean o1, FavouriteInfo.ItemListBean.FavMusicBean o2) {
                            return o1.getId() - o2.getId();
                        }
                    });
                    StringBuilder sb = new StringBuilder();
                    for (FavouriteInfo.ItemListBean.FavMusicBean favMusicBean : favMusicBeans) {
                        sb.append(CommonUtils.gernerateNoiseInfo(favMusicBean.getId(), favMusicBean.getMusic_volume(), favMusicBean.getPitch(), favMusicBean.getRate(), favMusicBean.getPlaying()));
                    }
                    favouriteModel.setW_noise_infos(sb.toString());
                }
                mDao.insert(favouriteModel);
            }
        }
        notifyChanged();
    }

    /**
     * One above the highest stored index, or 1 on an empty table. Each new or reactivated row
     * therefore lands at the top.
     */
    private float generateMaxIndex() {
        FavouriteModel favouriteModel = mDao.maxIndex();
        return (favouriteModel != null ? favouriteModel.getIndex() : 0) + 1;
    }

    /**
     * Clears every row for every user on the calling thread; nothing is queued for upload.
     */
    public void deleteAll() {
        mDao.deleteAll();
        notifyChanged();
    }

    /**
     * Reactivates a found row: status 1, moved to the top and queued for sync. Returns whether a
     * row was found; null does nothing and returns false.
     */
    private boolean existAndActive(FavouriteModel favouriteModel) {
        if (favouriteModel != null) {
            favouriteModel.setStatus(1);
            favouriteModel.setIndex(generateMaxIndex());
            favouriteModel.setNeedSync(1);
            mDao.update(favouriteModel);
            return true;
        }
        return false;
    }

    /**
     * Finds a group by layer string (queryByWhiteNoseInfos, not the active-only query), so a
     * removed group with the same layers is revived instead of duplicated. Returns the row, or
     * null when there is none.
     */
    private FavouriteModel existAndActive(String uniqueInfos) {
        FavouriteModel favouriteModel = mDao.queryByWhiteNoseInfos(uniqueInfos);
        existAndActive(favouriteModel);
        return favouriteModel;
    }

    /**
     * Same revival for single items, matched by func_id and func_type.
     */
    private boolean existAndActive(int funcId, int funcType) {
        FavouriteModel favouriteModel = mDao.queryById(funcId, funcType);
        return existAndActive(favouriteModel);
    }

    /**
     * Local ids are the negated current time in seconds (5000 ms gives -5). They are always
     * negative, which is what isLocalFavouriteId tests.
     */
    private long createLocalFavouriteId() {
        return -(System.currentTimeMillis() / 1000);
    }

    public interface RListener {
        /**
         * added is true when the item is now a favourite. favouriteId is the row's database id
         * from isFavourite, and 0 from the add and remove methods.
         */
        void result(boolean added, int favouriteId);
    }

    /**
     * Saves a three-layer noise group. The parallel arrays are read at indices 0 to 2, so each
     * needs at least three entries. An existing group with the same layer string is reactivated
     * and takes the new name. Otherwise a type-26 row is inserted with a local id and queued for
     * upload. The listener always hears true and 0.
     */
    public void addGroup2Favourite(String favName,
                                   int[] ids, String[] names, String[] colors, int[] needcoins, float[] prices, float[] price_origins, String[] images,
                                   float[] volumes, float[] pitchs, float[] rates, int[] isPlays,
                                   RListener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                //已存在则重新激活
                String uniqueInfos = CommonUtils.generateUniqueNoiseInfos(ids, volumes, pitchs, rates, isPlays);
                FavouriteModel favouriteModel = existAndActive(uniqueInfos);
                if (favouriteModel == null) {
                    //不存在
                    long localId = createLocalFavouriteId();
                    FavouriteBean bean = new FavouriteBean();
                    bean.setFavouriteId(localId);
                    bean.setFunc_type(26);
                    bean.setFav_name(favName);

                    List<FavouriteBean.Item> items = new ArrayList<>(3);
                    for (int i = 0; i < 3; i++) {
                        items.add(new FavouriteBean.Item(ids[i], names[i], needcoins[i], prices[i], price_origins[i], images[i], colors[i], volumes[i], pitchs[i], rates[i], isPlays[i]));
                    }
                    bean.setItems(items);

                    FavouriteModel model = new FavouriteModel();
                    model.setFavourite_id(localId);
                    model.setFunc_type(26);
                    model.setStatus(1);
                    model.setNeedSync(1);
                    model.setIndex(generateMaxIndex());
                    model.setItem_json_txt(mGson.toJson(bean));
                    // The layer string is stored as well, so later lookups by layers
                    // (existAndActive, isFavourite) can find this row.
                    model.setW_noise_infos(uniqueInfos);
                    mDao.insert(model);
                } else {
                    // existAndActive has already saved the row, and reNameReal reads it again by
                    // database id, so the revival is kept alongside the new name.
                    reNameReal(favouriteModel.getId(), favName);
                }
                notifyChanged();
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                if (listener != null) {
                    listener.result(aBoolean, 0);
                }
            }
        });
    }

    /**
     * Saves a single item by func_id and func_type. An existing row is only reactivated and keeps
     * its stored title, price and image; a new one gets a local id. The listener always hears true
     * and 0.
     */
    public void addSingleItem2Favourite(int func_id, int func_type, String title, String sec_title, int needcoin, String price, String price_origin, String img, RListener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                if (!existAndActive(func_id, func_type)) {
                    long localId = createLocalFavouriteId();
                    FavouriteBean bean = new FavouriteBean();
                    bean.setFavouriteId(localId);
                    bean.setFunc_id(func_id);
                    bean.setFunc_type(func_type);
                    bean.setItem(new FavouriteBean.Item(func_id, title, sec_title, needcoin, CommonUtils.string2Float(price), CommonUtils.string2Float(price_origin), img));

                    FavouriteModel model = new FavouriteModel();
                    model.setFavourite_id(localId);
                    model.setFunc_type(func_type);
                    model.setFunc_id(func_id);
                    model.setStatus(1);
                    model.setNeedSync(1);
                    model.setIndex(generateMaxIndex());
                    model.setItem_json_txt(mGson.toJson(bean));
                    mDao.insert(model);
                }
                notifyChanged();
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                if (listener != null) {
                    listener.result(aBoolean, 0);
                }
            }
        });
    }

    /**
     * Rows never uploaded (negative id) are deleted outright, because the server has nothing to
     * remove. Server rows are set to status 0 and queued for sync, so the next upload reports the
     * removal and handlerSync then purges them. Always returns true, even for null.
     */
    private boolean deleteFavouriteModel(FavouriteModel favouriteModel) {
        if (favouriteModel == null) {
            return true;
        }
        if (isLocalFavouriteId(favouriteModel.getFavourite_id())) {
            mDao.deleteById(favouriteModel.getId());
        } else {
            favouriteModel.setStatus(0);
            favouriteModel.setNeedSync(1);
            mDao.update(favouriteModel);
        }
        return true;
    }

    private boolean isLocalFavouriteId(long id){
        return id < 0;
    }

    /**
     * Removes by database id on io and reports on the main thread. Play-list entries for the
     * favourite are handled before the row is deleted or marked removed. Because
     * deleteFavouriteModel returns true, the listener gets false, meaning no longer a favourite.
     * The error path reports false too, so the caller sees the same answer either way.
     */
    public void removeToFavouriteByDbId(long dbId, RListener listener) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                        FavouriteModel favouriteModel = mDao.queryByDbId(dbId);
                        PlayListRepository.instance().movePlayListModelItemsByFavID(favouriteModel.getFavourite_id());
                        boolean is = deleteFavouriteModel(favouriteModel);
                        notifyChanged();
                        emitter.onNext(!is);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Throwable {
                        if (listener != null) {
                            listener.result(b, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (listener != null) {
                            listener.result(false, 0);
                        }
                    }
                });
    }

    /**
     * The same removal looked up by func_id and func_type. It has no play-list step, and the
     * listener receives false from the negated result.
     */
    public void removeToFavourite(int func_type, int func_id, RListener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                FavouriteModel favouriteModel = mDao.queryById(func_id, func_type);
                boolean is = deleteFavouriteModel(favouriteModel);
                notifyChanged();
                emitter.onNext(!is);
                emitter.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                if (listener != null) {
                    listener.result(aBoolean, 0);
                }
            }
        });
    }

    /**
     * Emits the active row's database id, or -1 when logged out or not found. The listener gets id
     * > 0 and the id cast to int. Note that the arguments reach the DAO as (func_id, func_type).
     */
    public void isFavourite(int func_type, int func_id, RListener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Throwable {
                if (!UserInfoRepository.instance().isLogin()) {
                    emitter.onNext(-1L);
                } else {
                    FavouriteModel model = mDao.queryByFuncIdActive(func_id, func_type);
                    if (model != null) {
                        emitter.onNext(model.getId());
                    } else {
                        emitter.onNext(-1L);
                    }
                }
                emitter.onComplete();
            }
        }, new Consumer<Long>() {
            @Override
            public void accept(Long is) throws Throwable {
                if (listener != null) {
                    listener.result(is > 0, is.intValue());
                }
            }
        });
    }


    /**
     * Layer-based version for noise groups: the five arrays form the same string used when the
     * group was stored, and only an active row counts.
     */
    public void isFavourite(int[] ids, float[] volums, float[] pitchs, float[] rates, int[] isPlays, RListener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Throwable {
                if (!UserInfoRepository.instance().isLogin()) {
                    emitter.onNext(-1L);
                } else {
                    String uniqueInfos = CommonUtils.generateUniqueNoiseInfos(ids, volums, pitchs, rates, isPlays);
                    FavouriteModel favouriteModel = mDao.queryByUniqueInfosAtActive(uniqueInfos);
                    emitter.onNext(favouriteModel != null ? favouriteModel.getId() : -1L);
                }
                emitter.onComplete();
            }
        }, new Consumer<Long>() {
            @Override
            public void accept(Long is) throws Throwable {
                if (listener != null) {
                    listener.result(is > 0, is.intValue());
                }
            }
        });
    }

    /**
     * isFavourite on the calling thread (a worker): a noise group by its layers, anything else
     * by func_type and func_id; false while logged out.
     */
    public boolean isFavoriteSync(FavouriteBean bean) {
        if (bean == null || !UserInfoRepository.instance().isLogin()) {
            return false;
        }
        // A noise type with no items falls through to the func_id lookup below.
        if (isWhiteNoiseType(bean.getFunc_type()) && CommonUtils.isNotEmpty(bean.getItems())) {
            return mDao.queryByUniqueInfosAtActive(uniqueNoiseInfos(bean.getItems())) != null;
        }
        return mDao.queryByFuncIdActive(bean.getFunc_id(), bean.getFunc_type()) != null;
    }

    /**
     * Single-bean form of queryNoisesByFavouriteId, with the same meaning of isUnPlaying. Returns
     * null when no row matches; the bean carries no database id.
     */
    public FavouriteBean queryFavouriteBeanByFavouriteId(long favouriteId, int isUnPlaying) {
        FavouriteModel favouriteModel;
        if (isUnPlaying > 0) {
            favouriteModel = mDao.queryByFuncIdActive((int) favouriteId, 26);
        } else {
            favouriteModel = mDao.queryNoisesByFavouriteId(favouriteId);
        }
        if (favouriteModel == null) {
            return null;
        }
        FavouriteBean bean = mGson.fromJson(favouriteModel.getItem_json_txt(), FavouriteBean.class);
        return bean;
    }

    /**
     * Any func_type other than the four single-item types counts as a noise group, including 26
     * and any unknown type.
     */
    public static boolean isWhiteNoiseType(int type) {
        return 25 != type && 29 != type && 4 != type && 19 != type;
    }

    /**
     * isFavoriteSync on a worker, answered on the main thread (the heart toggle paints from it).
     */
    public Single<Boolean> isFavourite(FavouriteBean bean) {
        return Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return isFavoriteSync(bean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the bean as a favourite on the calling scheduler: a noise group by its layers (an
     * existing group is reactivated and takes the bean's name), anything else by func_type and
     * func_id. Like the other adds, the row gets a local id and is queued for upload.
     */
    public Completable addFavourite(FavouriteBean bean) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // A noise bean with layers is keyed by its layer string; otherwise uniqueInfos
                // stays null, and that selects the func_id path and a null w_noise_infos column.
                String uniqueInfos = isWhiteNoiseType(bean.getFunc_type()) && CommonUtils.isNotEmpty(bean.getItems())
                        ? uniqueNoiseInfos(bean.getItems()) : null;
                FavouriteModel favouriteModel = uniqueInfos != null
                        ? existAndActive(uniqueInfos) : mDao.queryById(bean.getFunc_id(), bean.getFunc_type());
                if (favouriteModel != null) {
                    // For groups, existAndActive has already revived the row, so only the name is
                    // applied. For single items the row is revived here.
                    if (uniqueInfos != null) {
                        reNameReal(favouriteModel.getId(), bean.getFav_name());
                    } else {
                        existAndActive(favouriteModel);
                    }
                    notifyChanged();
                    return;
                }
                long localId = createLocalFavouriteId();
                // The caller's bean is changed here: it keeps the new local id, which also goes
                // into the stored JSON.
                bean.setFavouriteId(localId);
                FavouriteModel model = new FavouriteModel();
                model.setFavourite_id(localId);
                model.setFunc_type(bean.getFunc_type());
                model.setFunc_id(bean.getFunc_id());
                model.setStatus(1);
                model.setNeedSync(1);
                model.setIndex(generateMaxIndex());
                model.setItem_json_txt(mGson.toJson(bean));
                model.setW_noise_infos(uniqueInfos);
                mDao.insert(model);
                notifyChanged();
            }
        });
    }

    /**
     * Removes the bean's active favourite on the calling scheduler (deleteFavouriteModel's rules);
     * nothing stored completes too.
     */
    public Completable remove(FavouriteBean bean) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // Only an active row is looked up. A null result passes through
                // deleteFavouriteModel unchanged, and the listener is still notified.
                FavouriteModel favouriteModel = isWhiteNoiseType(bean.getFunc_type()) && CommonUtils.isNotEmpty(bean.getItems())
                        ? mDao.queryByUniqueInfosAtActive(uniqueNoiseInfos(bean.getItems()))
                        : mDao.queryByFuncIdActive(bean.getFunc_id(), bean.getFunc_type());
                deleteFavouriteModel(favouriteModel);
                notifyChanged();
            }
        });
    }

    /**
     * Builds the layer string from at most the first three items. Missing slots stay zero (id 0,
     * volume 0) and extra items are ignored, so a two-item list still yields a key, just one that
     * matches no three-layer group.
     */
    private String uniqueNoiseInfos(List<FavouriteBean.Item> items) {
        int[] ids = new int[3];
        float[] volumes = new float[3];
        float[] pitchs = new float[3];
        float[] rates = new float[3];
        int[] isPlays = new int[3];
        for (int i = 0; i < 3 && i < items.size(); i++) {
            ids[i] = items.get(i).getId();
            volumes[i] = items.get(i).getVolume();
            pitchs[i] = items.get(i).getPitch();
            rates[i] = items.get(i).getRate();
            isPlays[i] = items.get(i).getPlaying();
        }
        return CommonUtils.generateUniqueNoiseInfos(ids, volumes, pitchs, rates, isPlays);
    }
}
