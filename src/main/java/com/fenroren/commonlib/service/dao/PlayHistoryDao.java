/*
 * Declares the operations over PlayHistoryModel records: insert, update, deletes by id or by user
 * id, lookups that return one model, and a list of all records for a user.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.PlayHistoryModel;

import java.util.List;

public interface PlayHistoryDao {

    void insert(PlayHistoryModel model);

    void update(PlayHistoryModel model);

    void deleteModel(int id);

    void deleteAllByUserId(long userId);

    PlayHistoryModel queryLastByUserId(long userId);

    PlayHistoryModel queryLastBrainByUserid(long userId);

    List<PlayHistoryModel> queryAllByUserId(long userId);

    PlayHistoryModel queryUnique(String unique,long userId);

    PlayHistoryModel queryMustById(int id,int type);
}
