/*
 * Storage contract for PlayListItemModel rows: insert, wipe all, overwrite one row's fields, and
 * look rows up singly or as lists by playlist, item id, index, row id or fav id, with variants
 * filtered by delete or sync flags.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.PlayListItemModel;

import java.util.List;

public interface PlayListItemDao {

    void insert(PlayListItemModel playListItemModel);

    void deleteAll();

    List<PlayListItemModel> queryAllPlayListItem();

    List<PlayListItemModel> queryAllForPlayListID(int playListId);

    /**
     * Every stored field is passed as its own argument, with the delete, sync and online flags as
     * ints and the two times as longs.
     */
    void update(int playListId, int index, int itemId, long favId, int musicType,
                int volume, int isDelete, int syncState, int isOnline, long createTime, long updateTime);

    PlayListItemModel queryPlayListItemModelByItemID(int playListId, int itemId);

    PlayListItemModel queryPlayListItemModelByIndex(int playListId, int index);

    PlayListItemModel queryPlayListItemModelByID(int playListId, int id);

    List<PlayListItemModel> queryAllNeedSyncAndHaveNotItemID();

    List<PlayListItemModel> queryAllNeedSyncAndHasItemID();

    List<PlayListItemModel> queryAllPlayListItemsByFavId(long favId);

    List<PlayListItemModel> queryAllNoDeleteForFavID(long favId);

    List<PlayListItemModel> queryAllNoDeleteForPlayListID(int playListId);

    List<PlayListItemModel> queryAllNoDeleteForPlayListIDDesc(int playListId);

}
