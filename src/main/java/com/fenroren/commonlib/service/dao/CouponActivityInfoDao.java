/*
 * Declares the storage operations for CouponActivityInfo records: insert, three lookups keyed by
 * uid alone, by uid with pos, or by uid with aid, a delete by aid, and an update that takes aid,
 * uid, status, rule and title as ints.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.CouponActivityInfo;

import java.util.List;

public interface CouponActivityInfoDao {
    void insert(CouponActivityInfo couponActivityInfo);

    //根据用户id查询所有优惠券
    List<CouponActivityInfo> queryAllCouponActivityInfoByUID(int uid);

    //根据用户id以及pos查询优惠券
    List<CouponActivityInfo> queryAllCouponActivityInfoByUIDAndPos(int uid, int pos);

    //根据活动id以及uid查询
    CouponActivityInfo queryCouponActivityInfoByUIDAndAID(int uid, int aid);

    void delete(int aid);

    //更新优惠券
    void update(int aid, int uid, int status, int rule, int title);

}
