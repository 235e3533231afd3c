/*
 * Manages coupon activity records stored in CoDataBase, selected by user id and activity id,
 * through a shared instance. Each query runs its DAO call inside CommonUtils.warpRxsub and emits
 * an Object[] whose index 1 holds the value. The handler then forwards that value to an
 * ObjectCallBack. Listing unexpired activities also deletes the user's expired rows as it goes and
 * calls GetCouponRepository for each of them.
 */
package com.fenroren.commonlib.service;

import com.fenroren.commonlib.bean.db.CouponActivityInfo;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.CouponActivityInfoDao;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponActivityRepository {

    private static CouponActivityRepository sInstance;

    private CouponActivityInfoDao mDao;

    public CouponActivityRepository() {
        mDao = CoDataBase.getInstance().couponActivityInfoDao();
    }

    public static CouponActivityRepository getInstance() {
        // The lock is taken on every call, so concurrent first calls made through this method
        // still end up with one shared instance.
        synchronized (CouponActivityRepository.class) {
            if (sInstance == null) {
                sInstance = new CouponActivityRepository();
            }
        }

        return sInstance;
    }

    /**
     * 根据用户ID和活动ID列出对应的活动方案
     */
    public void getCouponActivityInfoByUidAndAId(final int uid, final int aid, final ObjectCallBack callBack) {
        // Forwards the DAO result for the user and activity pair to the callback unchanged.
        CommonUtils.warpRxsub(emitter -> {
            final CouponActivityInfo couponActivityInfo = mDao.queryCouponActivityInfoByUIDAndAID(uid, aid);
            emitter.onNext(new Object[]{0, couponActivityInfo});
        }, (Object[] o) -> {
            if (callBack != null) {
                callBack.callBack(o[1]);
            }
        });
    }

    /**
     * 获取用户未过期且仍在展示期内的优惠方案数据
     */
    public void getNotExpiredCouponActivityInfoListByUid(final int uid, final ObjectCallBack callback) {
        CommonUtils.warpRxsub(emitter -> {
            final List<CouponActivityInfo> couponActivityInfos = mDao.queryAllCouponActivityInfoByUID(uid);

            final List<CouponActivityInfo> result = new ArrayList<>();

            if (!ListUtils.isEmpty(couponActivityInfos)) {
                for (CouponActivityInfo info : couponActivityInfos) {

                    // end_time is scaled by 1000 to compare with the millisecond clock; for
                    // example, 100 becomes 100000 ms. A record whose end equals the current time
                    // is not deleted, because the check is strictly less-than.
                    final long end_time = info.getEnd_time() * 1000L;
                    final long currentTimeMillis = System.currentTimeMillis();

                    //1、删除过期的优惠方案
                    if (end_time < currentTimeMillis) {
                        // Expired rows are removed directly through the DAO inside the emitter, so
                        // the deletion finishes before the filtered list is emitted.
                        deleteCouponActivityInfo(info.getIid());
                        GetCouponRepository.getInstance().deleteGetCouponRecordsByUIDAndAID(info.getUser_id(), info.getId());
                    } else {
                        //2、只显示还在显示中的
                        final long show_end_time = info.getTicket_show_end_time_millis() * 1000L;

                        if (show_end_time > currentTimeMillis) {
                            result.add(info);
                        }
                    }
                }
            }

            // An empty list, not null, is emitted when the user has no records or none of them
            // qualify.
            emitter.onNext(new Object[]{0, result});
        }, (Object[] o) -> {
            if (callback != null) {
                callback.callBack(o[1]);
            }
        });
    }


    /**
     * 获取用户所有优惠方案数据
     */
    public void getAllCouponActivityInfoListByUid(final int uid, final ObjectCallBack callback) {
        CommonUtils.warpRxsub(emitter -> {
            final List<CouponActivityInfo> couponActivityInfos = mDao.queryAllCouponActivityInfoByUID(uid);
            emitter.onNext(new Object[]{0, couponActivityInfos});
        }, (Object[] o) -> {
            if (callback != null) {
                callback.callBack(o[1]);
            }
        });
    }

    /**
     * Null input is ignored. The result handler does nothing, so callers get no signal when the
     * insert finishes.
     */
    public void insertCouponActivityInfo(CouponActivityInfo couponActivityInfo) {
        if (couponActivityInfo == null) {
            return;
        }

        CommonUtils.warpRxsub(emitter -> {
            mDao.insert(couponActivityInfo);
            emitter.onNext(new Object[]{0, true});
        }, (Object[] o) -> {
            //DO NOTHING
        });
    }

    public void updateCouponActivityInfo(CouponActivityInfo info) {
        if (info == null) {
            return;
        }

        CommonUtils.warpRxsub(emitter -> {
            // Only the reject flag, shown count and last-show time are passed, matched by user id
            // and activity id; other fields of info are not written here.
            mDao.update(info.getUser_id(),
                    info.getId(),
                    info.getUser_reject(),
                    info.getHas_show_coupon_total_count(),
                    info.getLast_show_time_millis());
            emitter.onNext(new Object[]{0, true});
        }, (Object[] o) -> {
            //DO NOTHING
        });
    }

    private void deleteCouponActivityInfo(int iid) {
        mDao.delete(iid);
    }

    /**
     * GetCouponRepository uses this as its callback type too; the value arrives as Object and
     * callers must cast it.
     */
    public interface ObjectCallBack {
        void callBack(Object o);
    }
}
