/*
 * Declares the storage operations for AlarmInfoModel rows: insert, delete, update, a full listing,
 * and delete or lookup by a tag and nid pair.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.AlarmInfoModel;

import java.util.List;

public interface AlarmInfoDao {
    void insert(AlarmInfoModel aModel);

    void delete(AlarmInfoModel aModel);

    void update(AlarmInfoModel alarmInfoModel);

    int deleteByTagAndId(String tag,long nid);

    List<AlarmInfoModel> queryAll();

    AlarmInfoModel queryByTagAndID(String tag,long nid);
}
