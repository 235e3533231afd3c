/*
 * Keeps lock state for noise items keyed by nid in the NoiseModel table of CoDataBase, behind a
 * lazily created singleton. Reads run through CommonUtils.warpRxsub and pass index 1 of the
 * emitted array to a ResultCallback, while writes run through warpRxsubBool. The lock flag is
 * stored as the integer 1 for locked and 0 for unlocked. queryLockNoisesNum and queryLockNoises
 * build their answers on getNoiseModels for a fixed set of three ids.
 */
package com.fenroren.commonlib.service;

import com.fenroren.commonlib.bean.db.NoiseModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.NoiseDao;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoiseRepository {


    private NoiseDao mDao;

    private static NoiseRepository sInstance;

    private NoiseRepository() {
        mDao = CoDataBase.getInstance().noiseDao();
    }

    public static NoiseRepository getInstance() {
        if (sInstance == null) {
            synchronized (NoiseRepository.class) {
                if (sInstance == null) {
                    sInstance = new NoiseRepository();
                }
            }
        }

        return sInstance;
    }

    /**
     * 批量获取锁定数小屋
     *
     * @param callback 回调结果
     */
    public void getNoiseModels(int nid0, int nid1, int nid2, ResultCallback<List<NoiseModel>> callback) {
        // The DAO result is cast unchecked to a list of NoiseModel before it reaches the callback,
        // whose success flag is always true.
        CommonUtils.warpRxsub(emitter -> emitter.onNext(new Object[]{0,
                mDao.queryLockNoiseModels(nid0, nid1, nid2)}), (Object[] objects) -> {
            if (callback != null) {
                callback.onResult(true, (List<NoiseModel>) objects[1]);
            }
        });
    }

    public void getNoiseModel(int nid, ResultCallback<NoiseModel> callback) {
        CommonUtils.warpRxsub(emitter -> emitter.onNext(new Object[]{0, mDao.queryNoiseModel(nid)}), (Object[] objects) -> {
            if (callback != null) {
                callback.onResult(true, (NoiseModel) objects[1]);
            }
        });
    }

    /**
     * The boolean lock argument becomes islock 1 or 0; the callback fires with true once the
     * insert has run.
     */
    public void insert(int nid, boolean isLock, ResultCallback<Boolean> callback) {
        CoLogger.d("insert nid: " + nid);
        CommonUtils.warpRxsubBool(emitter -> {
            final NoiseModel model = new NoiseModel();
            model.setNid(nid);
            model.setIslock(isLock ? 1 : 0);
            mDao.insert(model);

            emitter.onNext(true);
        }, aBoolean -> {
            if (callback != null) {
                callback.onResult(true, true);
            }
        });
    }


    public void update(NoiseModel model, ResultCallback<Boolean> callback) {
        CoLogger.d("update: " + model.nid);
        CommonUtils.warpRxsubBool(emitter -> {
            mDao.update(model);
            emitter.onNext(true);
        }, aBoolean -> {
            if (callback != null) {
                callback.onResult(true, true);
            }
        });
    }

    /**
     * The flag is true only when the DAO returns at least one model; a null or empty list gives
     * false.
     */
    public void hasLockData(ResultCallback<Boolean> callback) {
        CommonUtils.warpRxsub(emitter -> {
            final List<NoiseModel> queryLockNoiseModel = mDao.queryLockNoiseModel();
            emitter.onNext(new Object[]{0, !ListUtils.isEmpty(queryLockNoiseModel)});
        }, (Object[] objects) -> {
            if (callback != null) {
                callback.onResult(true, (Boolean) objects[1]);
            }
        });
    }

    public void queryLockNoisesNum(int nid0, int nid1, int nid2, ResultCallback<Integer> callback) {
        getNoiseModels(nid0, nid1, nid2, (aBoolean, noiseModels) -> {
            int num = 0;
            // Counts only models whose islock equals 1; for three models with islock 1, 0 and 1,
            // num becomes 2. Ids with no stored row add nothing.
            for (NoiseModel model : noiseModels) {
                if (model.getIslock() == 1) {
                    num++;
                }
            }

            if (callback != null) {
                callback.onResult(true, num);
            }
        });
    }


    public void queryLockNoises(int nid0, int nid1, int nid2, ResultCallback<Map<Integer, Boolean>> callback) {
        // Every id starts as false, so ids with no stored row still appear in the result. If two
        // ids are equal, the map holds fewer than three entries.
        final Map<Integer, Boolean> map = new HashMap<>();
        //3个id对应的状态都设置为false
        map.put(nid0, false);
        map.put(nid1, false);
        map.put(nid2, false);
        //然后遍历查询到的noise model，按其锁状态更新
        getNoiseModels(nid0, nid1, nid2, (aBoolean, noiseModels) -> {
            // Stored rows overwrite the defaults: for ids 5, 6 and 7 with only 6 stored as locked,
            // the map ends as 5 false, 6 true, 7 false.
            for (NoiseModel model : noiseModels) {
                map.put(model.getNid(), model.getIslock() == 1);
            }

            if (callback != null) {
                callback.onResult(true, map);
            }
        });
    }

    public void clear() {
        CommonUtils.warpRxsub(emitter -> {
            mDao.clear();
            emitter.onNext(new Object[]{0, true});
        }, aBoolean -> {
            CoLogger.d("清理锁状态");
        });
    }
}
