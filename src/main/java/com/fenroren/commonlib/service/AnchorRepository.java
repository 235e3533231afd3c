/*
 * Wraps the anchor DAO from the shared CoDataBase in a process-wide singleton that reads and
 * writes AnchorModel rows keyed by user id and, optionally, aid. Each operation hands its database
 * work to CommonUtils helpers. Lookups report back through a ResultCallback rather than a return
 * value.
 */
package com.fenroren.commonlib.service;

import android.content.Context;

import com.fenroren.commonlib.bean.db.AnchorModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.AnchorDao;
import com.fenroren.commonlib.utils.CommonUtils;

public class AnchorRepository {


    private Context mCtx;
    private AnchorDao mDao;

    private static AnchorRepository sInstance;

    /**
     * Only the Context from the first getInstance call is kept; contexts passed on later calls are
     * ignored.
     */
    private AnchorRepository(Context ctx) {
        this.mCtx = ctx;
        mDao = CoDataBase.getInstance().anchorDao();
    }

    public static AnchorRepository getInstance(Context ctx) {
        if (sInstance == null) {
            synchronized (AnchorRepository.class) {
                if (sInstance == null) {
                    sInstance = new AnchorRepository(ctx);
                }
            }
        }

        return sInstance;
    }

    public void getAnchorModel(int uid, int aid, ResultCallback<Object> callback) {
        // The emitted array carries the row at index 1, and the handler forwards it. The callback
        // always gets true as the flag, whatever the query returned.
        CommonUtils.warpRxsub(emitter -> emitter.onNext(new Object[]{0, mDao.queryAnchorModel(uid, aid)}), (Object[] objects) -> {
            if (callback != null) {
                callback.onResult(true, objects[1]);
            }
        });
    }

    public void getAnchorModel(int uid, ResultCallback<Object> callback) {
        CommonUtils.warpRxsub(emitter -> emitter.onNext(new Object[]{0, mDao.queryAnchorModel(uid)}), (Object[] objects) -> {
            if (callback != null) {
                callback.onResult(true, objects[1]);
            }
        });
    }

    /**
     * Builds a fresh AnchorModel from the three values on each call; nothing is reported back to
     * the caller.
     */
    public void insert(int uid, int aid, String anchor) {
        CommonUtils.warpRxsubBool(emitter -> {
            final AnchorModel model = new AnchorModel();
            model.setAid(aid);
            model.setUid(uid);
            model.setAnchor(anchor);
            mDao.insert(model);
        });
    }

    public void clear() {
        CommonUtils.warpRxsubBool(emitter -> {
            mDao.clear();
        });
    }
}
