/*
 * Stores play-history rows per user through PlayHistoryDao. Rate updates, saves and clearing a
 * user run on RxJava's io scheduler and return at once. The query methods call the DAO directly on
 * the caller's thread, so a read just after a write may not see it yet. save keeps one row per
 * unique key and user by deleting any match before inserting the new model.
 */
package com.fenroren.commonlib.service;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.PlayHistoryDao;
import com.fenroren.commonlib.utils.CommonUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class HistoryRepository {

    /**
     * Lazily created singleton whose constructor fetches the DAO from the CoDataBase singleton.
     */
    private static HistoryRepository sHistoryRepository;
    private PlayHistoryDao dao;

    private HistoryRepository() {
        dao = CoDataBase.getInstance().playHistoryDao();
    }

    public static HistoryRepository instance() {
        if (sHistoryRepository == null) {
            synchronized (HistoryRepository.class) {
                if (sHistoryRepository == null) {
                    sHistoryRepository = new HistoryRepository();
                }
            }
        }
        return sHistoryRepository;
    }

    /**
     * Copies only rate1 from the given model onto the stored row with the same func_id and
     * func_type, and writes nothing if no such row exists. The lookup is not filtered by user.
     */
    public void updateNotBrains(PlayHistoryModel historyModel) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                int type = historyModel.getFunc_type();
                String unique = null;
                if (4 == type || 29 == type || 25 == type|| 19 == type) {
                    unique = historyModel.getFunc_id() + "_" + historyModel.getFunc_type();
                }
                int localId = historyModel.getFunc_id();
                int local_type = historyModel.getFunc_type();
                PlayHistoryModel localModel = dao.queryMustById(localId, local_type);
                if (localModel != null) {
                    localModel.setRate1(historyModel.getRate1());
                    dao.update(localModel);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public void save(PlayHistoryModel historyModel, long user_id) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                int type = historyModel.getFunc_type();
                String unique = null;
                // For types 4, 29, 25 and 19 the key is func id and type joined by an underscore,
                // so func_id 12 with type 4 gives "12_4".
                if (4 == type || 29 == type || 25 == type || 19 == type) {
                    unique = historyModel.getFunc_id() + "_" + historyModel.getFunc_type();
                } else {
                    // Other types are keyed on their three sound slots. Only each slot's id fills
                    // bIds, while volumes, pitchs, rates and plays stay all zeros, so only the ids
                    // differ between calls.
                    int[] bIds = new int[3];

                    float[] volumes = new float[3];
                    float[] pitchs = new float[3];
                    float[] rates = new float[3];
                    int[] plays = new int[3];
                    for (int i = 0; i < 3; i++) {
                        FavouriteBean.Item item = null;
                        if (0 == i) {
                            item = new FavouriteBean.Item(historyModel.getBid1(), historyModel.getBname1()
                                    , historyModel.isBvip1() ? 1 : 0, historyModel.getPrice1(), historyModel.getPrice_orgin1(),
                                    historyModel.getImg1(), historyModel.getBcolor1(),
                                    historyModel.getVolume1(), historyModel.getPitch1(), historyModel.getRate1(), historyModel.getIsPlay1());
                        } else if (1 == i) {
                            item = new FavouriteBean.Item(historyModel.getBid2(), historyModel.getBname2()
                                    , historyModel.isBvip2() ? 1 : 0, historyModel.getPrice2(), historyModel.getPrice_orgin2(),
                                    historyModel.getImg2(), historyModel.getBcolor2(),
                                    historyModel.getVolume2(), historyModel.getPitch2(), historyModel.getRate2(), historyModel.getIsPlay2());
                        } else {
                            item = new FavouriteBean.Item(historyModel.getBid3(), historyModel.getBname3()
                                    , historyModel.isBvip3() ? 1 : 0, historyModel.getPrice3(), historyModel.getPrice_orgin3(),
                                    historyModel.getImg3(), historyModel.getBcolor3(),
                                    historyModel.getVolume3(), historyModel.getPitch3(), historyModel.getRate3(), historyModel.getIsPlay3());
                        }
                        // Each Item is built from the slot's fields, but only its id is read here.
                        bIds[i] = item.getId();
                    }
                    unique = CommonUtils.generateUniqueNoiseInfos(bIds, volumes, pitchs, rates, plays);
                }
                // Deletes and then inserts rather than updating, so a repeat save replaces the old
                // row with a new one instead of keeping its id.
                PlayHistoryModel localModel = dao.queryUnique(unique, user_id);
                if (localModel != null) {
                    dao.deleteModel(localModel.getId());
                }
                // These setters change the caller's object, and they run later on the io thread.
                historyModel.setUnique(unique);
                historyModel.setUserId(user_id);
                dao.insert(historyModel);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Removes every history row of that user, asynchronously like save.
     */
    public void cleanAllByUserId(long user_id) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                dao.deleteAllByUserId(user_id);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }


    /**
     * A synchronous DAO call on the calling thread, unlike the write methods above.
     */
    public List<PlayHistoryModel> queryAllByUserId(long user_id) {
        return dao.queryAllByUserId(user_id);
    }

    public PlayHistoryModel queryLastBrainByUserId(long user_id) {
        return dao.queryLastBrainByUserid(user_id);
    }

    /**
     * music_id is narrowed to int to match queryMustById.
     */
    public PlayHistoryModel queryByMusicId(long music_id,int func_type) {
        return dao.queryMustById((int) music_id,func_type);
    }

    public PlayHistoryModel queryLastByUserId(long user_id) {
        return dao.queryLastByUserId(user_id);
    }
    
}
