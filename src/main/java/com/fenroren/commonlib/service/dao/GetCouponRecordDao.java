/*
 * Declares data-access operations on GetCouponRecord rows: one insert, a delete by iid, a status
 * update keyed by user_id and aid, and six lookups by user id, alone or with tid or aid, returning
 * a single record or a list.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.GetCouponRecord;

import java.util.List;

public interface GetCouponRecordDao {

    public void insert(GetCouponRecord record);

    public void delete(int iid);

    public void update(int user_id, int aid, int status);

    public GetCouponRecord queryGetCouponRecordByUIDAndTID(int uid, int tid);

    public GetCouponRecord queryGetNoUsedCouponRecordByUIDAndTID(int uid, int tid);

    public GetCouponRecord queryGetCouponRecordByUIDAndAID(int uid, int aid);

    public List<GetCouponRecord> queryAllGetCouponRecordsByUIDAndAid(int uid, int aid);

    public List<GetCouponRecord> queryGetCouponRecordsByUID(int uid);

    public List<GetCouponRecord> queryAllNoUsedGetCouponRecordsByUID(int uid);

}
