/*
 * Declares the operations over FavouriteModel records: insert and update, deleteById, deleteAll
 * and deleteByStatus0, a count, lookups that each return one model, and list queries.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.FavouriteModel;

import java.util.List;

public interface FavouriteDao {

    void insert(FavouriteModel favouriteModel);

    void update(FavouriteModel model);

    void deleteById(long id);

    void deleteAll();

    void deleteByStatus0();

    int count();

    /**
     * Takes the record id with new status and needSync values as plain ints, so a caller can
     * change them without loading the model.
     */
    void updateStatus(int id,int status,int needSync);

    FavouriteModel queryByFuncIdActive(int id,int favouriteType);

    FavouriteModel queryByUniqueInfosAtActive(String infos);

    FavouriteModel queryByFavouriteId(int favouriteId);

    FavouriteModel queryById(int id,int type);

    FavouriteModel queryNoisesByFavouriteId(long favouriteId);

    FavouriteModel queryByDbId(long dbId);

    FavouriteModel queryByWhiteNoseInfos(String whiteNose);

    List<FavouriteModel> querySyncList();

    List<FavouriteModel> queryNoises();

    FavouriteModel maxIndex();

    List<FavouriteModel> queryAllByIndex();
}
