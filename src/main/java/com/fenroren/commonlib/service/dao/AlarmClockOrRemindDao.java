/*
 * Declares the storage operations for AlarmClockOrRemindModel records: a varargs batch insert, a
 * single insert that returns a long, delete, update, and lookups keyed by a database id, by an int
 * type, or by a start_time and end_time pair.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;

import java.util.List;

public interface AlarmClockOrRemindDao {
    void batchInsert(AlarmClockOrRemindModel... aModel);

    long insert(AlarmClockOrRemindModel aModel);

    void delete(AlarmClockOrRemindModel aModel);

    void update(AlarmClockOrRemindModel aModel);

    List<AlarmClockOrRemindModel> queryAll();

    AlarmClockOrRemindModel queryByDbId(long aid);

    List<AlarmClockOrRemindModel> queryListByType(int type);

    AlarmClockOrRemindModel queryOneByType(int type);

    List<AlarmClockOrRemindModel> queryOpenByType(int type);

    List<AlarmClockOrRemindModel> queryAllOpen();

    List<AlarmClockOrRemindModel> queryAllOpenByType(int type);

    List<AlarmClockOrRemindModel> queryByTime(int start_time,int end_time);
}
