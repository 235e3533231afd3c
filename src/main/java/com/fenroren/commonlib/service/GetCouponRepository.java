/*
 * Stores and queries records of coupons a user has claimed, using the GetCouponRecord DAO from
 * CoDataBase behind a shared instance. Most methods run the DAO call inside CommonUtils.warpRxsub
 * and pass index 1 of the emitted array to a CouponActivityRepository.ObjectCallBack. Inserting
 * first looks for an existing record with the same user and activity, and writes only when none is
 * found. deleteNext chains single-row deletions through the callback of delete.
 */
package com.fenroren.commonlib.service;

import android.util.Log;

import com.fenroren.commonlib.bean.db.GetCouponRecord;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.GetCouponRecordDao;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.JsonUtils;
import com.fenroren.commonlib.utils.ListUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

public class GetCouponRepository {

    private static GetCouponRepository sInstance;

    private GetCouponRecordDao mDao;

    public GetCouponRepository() {
        mDao = CoDataBase.getInstance().getCouponRecordDao();
    }

    public static GetCouponRepository getInstance() {
        synchronized (GetCouponRepository.class) {
            if (sInstance == null) {
                sInstance = new GetCouponRepository();
            }
        }

        return sInstance;
    }

    /**
     * 数据入库
     */
    public void insertCouponRecord(GetCouponRecord getCouponRecord) {
        if (getCouponRecord == null) {
            return;
        }

        // The insert runs only after the lookup's callback sees null, so this method does not
        // write a second record for the same user and activity.
        queryGetCouponRecordByUIDAndAID(getCouponRecord.getUser_id(), getCouponRecord.getActivity_id(), o -> {
            if (o == null) {
                CommonUtils.warpRxsub(emitter -> {
                    mDao.insert(getCouponRecord);
                    emitter.onNext(new Object[]{0, true});
                }, o2 -> {
                    //DO NOTHING
                });
            }
        });
    }

    /**
     * 查询指定活动下，用户是否领取过优惠券
     */
    public void queryGetCouponRecordByUIDAndAID(int uid, int aid, CouponActivityRepository.ObjectCallBack callBack) {
        CommonUtils.warpRxsub(emitter -> {
            emitter.onNext(new Object[]{0, mDao.queryGetCouponRecordByUIDAndAID(uid, aid)});
        }, (Object[] o) -> {
            if (callBack != null) {
                callBack.callBack(o[1]);
            }
        });
    }

    public void deleteGetCouponRecordsByUIDAndAID(int uid, int aid) {
        final List<GetCouponRecord> getCouponRecords = mDao.queryAllGetCouponRecordsByUIDAndAid(uid, aid);


    }

    public void queryAllNoUsedGetCouponRecordsByUID(final int uid, CouponActivityRepository.ObjectCallBack callBack) {
        CommonUtils.warpRxsub(emitter -> {
            final List<GetCouponRecord> result = mDao.queryAllNoUsedGetCouponRecordsByUID(uid);
            emitter.onNext(new Object[]{0, result});
        }, (Object[] o) -> {
            if (callBack != null) {
                callBack.callBack(o[1]);
            }
        });
    }

    /**
     * Logs each of the user's claim records as JSON under the tag "TAG"; nothing is returned to
     * the caller.
     */
    public void showAllGetCouponRecord(final int uid) {
        CommonUtils.warpRxsub(emitter -> {
            final List<GetCouponRecord> data = mDao.queryGetCouponRecordsByUID(uid);

            for (GetCouponRecord g : data) {
                Log.d("TAG", "showAllGetCouponRecord: " + JsonUtils.toJsonStr(g));
            }

            emitter.onNext(new Object[]{0, true});
        }, (Object[] o) -> {
            //DO NOTHING
        });
    }

    /**
     * 查询用户是否获取指定优惠券的未使用数据
     *
     * @param uid      用户ID
     * @param ticketId 优惠券ID
     * @param callBack 回调结构
     */
    public void queryGetCouponRecordByUIDAndTID(int uid, int ticketId, CouponActivityRepository.ObjectCallBack callBack) {
        // Looks up the user's unused record for one ticket id and forwards the DAO result
        // unchanged.
        CommonUtils.warpRxsub(emitter -> {
            emitter.onNext(new Object[]{0, mDao.queryGetNoUsedCouponRecordByUIDAndTID(uid, ticketId)});
        }, (Object[] o) -> {
            if (callBack != null) {
                callBack.callBack(o[1]);
            }
        });
    }

    /**
     * Deletes records one at a time: each delete callback starts the next index, and once index
     * reaches the size, true is emitted. With three records, the ids at 0, 1 and 2 are deleted in
     * order and index 3 emits. A null or empty list returns without emitting anything.
     */
    private void deleteNext(List<GetCouponRecord> getCouponRecords, int index, ObservableEmitter<Object[]> emitter) {
        if (ListUtils.isEmpty(getCouponRecords)) {
            return;
        }

        if (index >= getCouponRecords.size()) {
            emitter.onNext(new Object[]{0, true});
            return;
        }

        delete(getCouponRecords.get(index).getId(), o -> {
            deleteNext(getCouponRecords, index + 1, emitter);
        });
    }

    /**
     * The callback always receives true rather than the emitted value, and it runs only after the
     * DAO delete has run.
     */
    public void delete(int id, CouponActivityRepository.ObjectCallBack callBack) {
        CommonUtils.warpRxsub(emitter -> {
            mDao.delete(id);
            emitter.onNext(new Object[]{0, true});
        }, (Object[] o) -> {
            if (callBack != null) {
                callBack.callBack(true);
            }
        });
    }

    /**
     * Writes only the used flag, matched by user id and ticket id. A null record returns early,
     * and the callback is never called.
     */
    public void updateTicket(GetCouponRecord getCouponRecord, CouponActivityRepository.ObjectCallBack callBack) {
        if (getCouponRecord == null) {
            return;
        }

        CommonUtils.warpRxsub(emitter -> {

            mDao.update(getCouponRecord.getUser_id(), getCouponRecord.getTicket_id(), getCouponRecord.getIs_used());

            emitter.onNext(new Object[]{0, true});
        }, (Object[] o) -> {
            if (callBack != null) {
                callBack.callBack(o[1]);
            }
        });
    }
}
