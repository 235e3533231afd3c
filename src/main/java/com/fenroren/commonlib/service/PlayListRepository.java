package com.fenroren.commonlib.service;

import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.PlayListDao;
import com.fenroren.commonlib.service.dao.PlayListItemDao;

import java.util.List;

/**
 * The user's own playlists and their items in CoDataBase. Items point at favourites through
 * fav_id_server. Callers run these on a worker thread.
 */
public class PlayListRepository {

    private static volatile PlayListRepository sInstance;

    private final PlayListDao mPlayListDao;
    private final PlayListItemDao mItemDao;

    public static PlayListRepository instance() {
        if (sInstance == null) {
            synchronized (PlayListRepository.class) {
                if (sInstance == null) {
                    sInstance = new PlayListRepository();
                }
            }
        }
        return sInstance;
    }

    private PlayListRepository() {
        mPlayListDao = CoDataBase.getInstance().playListDao();
        mItemDao = CoDataBase.getInstance().playListItemDao();
    }

    public List<PlayListModel> queryAll() {
        return mPlayListDao.queryAllNoDelete();
    }

    public PlayListModel getPlayListModelByID(int playListId) {
        return mPlayListDao.queryPlayListModelByID(playListId);
    }

    public List<PlayListModel> queryNeedSync() {
        return mPlayListDao.queryNeedSync();
    }

    public List<PlayListItemModel> queryAllNoDeleteByID(int playListId) {
        return mItemDao.queryAllNoDeleteForPlayListID(playListId);
    }

    public List<PlayListItemModel> queryAllByID(int playListId) {
        return mItemDao.queryAllForPlayListID(playListId);
    }

    public List<PlayListItemModel> queryAllNeedSyncAndHasItemID() {
        return mItemDao.queryAllNeedSyncAndHasItemID();
    }

    public List<PlayListItemModel> queryAllNeedSyncAndHaveNotItemID() {
        return mItemDao.queryAllNeedSyncAndHaveNotItemID();
    }

    /**
     * A favourite saved only locally (negative id) got its server id: the items that point at the
     * local id now point at the server one and wait for sync.
     */
    public void updatePlayListItemByFavID(long oldFavId, long newFavId) {
        List<PlayListItemModel> items = mItemDao.queryAllPlayListItemsByFavId(oldFavId);
        if (items == null) return;
        long now = System.currentTimeMillis() / 1000L;
        for (PlayListItemModel item : items) {
            mItemDao.update(item.id, item.getItem_id(), item.getPlaylist_id(), newFavId, item.getIs_old(),
                    item.getIndex(), item.getTiming(), item.getStatus(), 1, item.getCreated_at(), now);
        }
    }

    /**
     * The favourite is removed: its items leave every playlist (status 0) and wait for sync.
     */
    public void movePlayListModelItemsByFavID(long favId) {
        List<PlayListItemModel> items = mItemDao.queryAllNoDeleteForFavID(favId);
        if (items == null) return;
        long now = System.currentTimeMillis() / 1000L;
        for (PlayListItemModel item : items) {
            mItemDao.update(item.id, item.getItem_id(), item.getPlaylist_id(), item.getFav_id_server(), item.getIs_old(),
                    item.getIndex(), item.getTiming(), 0, 1, item.getCreated_at(), now);
        }
    }

    public void clearAll() {
        mItemDao.deleteAll();
        mPlayListDao.deleteAll();
    }
}
