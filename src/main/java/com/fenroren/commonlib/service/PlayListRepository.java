package com.fenroren.commonlib.service;

import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.PlayListDao;
import com.fenroren.commonlib.service.dao.PlayListItemDao;
import com.fenroren.commonlib.utils.CommonUtils;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The user's own playlists and their items in CoDataBase. Items point at favourites through
 * fav_id_server. The Observables read or write when subscribed (callers subscribe on io); a
 * query that finds no row ends with an error, as RxJava takes no null.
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

    public Observable<List<PlayListModel>> queryAll() {
        return Observable.fromCallable(mPlayListDao::queryAllNoDelete);
    }

    public Observable<PlayListModel> getPlayListModelByID(int playListId) {
        return Observable.fromCallable(() -> mPlayListDao.queryPlayListModelByID(playListId));
    }

    public Observable<List<PlayListModel>> queryNeedSync() {
        return Observable.fromCallable(mPlayListDao::queryNeedSync);
    }

    public Observable<List<PlayListItemModel>> queryAllNoDeleteByID(int playListId) {
        return Observable.fromCallable(() -> mItemDao.queryAllNoDeleteForPlayListID(playListId));
    }

    public Observable<List<PlayListItemModel>> queryAllByID(int playListId) {
        return Observable.fromCallable(() -> mItemDao.queryAllForPlayListID(playListId));
    }

    public Observable<List<PlayListItemModel>> queryAllNeedSyncAndHasItemID() {
        return Observable.fromCallable(mItemDao::queryAllNeedSyncAndHasItemID);
    }

    public Observable<List<PlayListItemModel>> queryAllNeedSyncAndHaveNotItemID() {
        return Observable.fromCallable(mItemDao::queryAllNeedSyncAndHaveNotItemID);
    }

    /**
     * A new playlist (no row with its playlist_id yet) is inserted, a known one overwritten.
     */
    public Observable<Boolean> savePlayListModel(PlayListModel model) {
        return Observable.fromCallable(() -> {
            if (mPlayListDao.queryPlayListModelByID(model.getPlaylist_id()) == null) {
                mPlayListDao.insert(model);
            } else {
                updatePlayListModel(model);
            }
            return true;
        });
    }

    /**
     * A playlist the server just created is stored under its server id.
     */
    public Observable<Boolean> isSave(PlayListModel model) {
        return savePlayListModel(model);
    }

    public Observable<Boolean> update(PlayListModel model) {
        return Observable.fromCallable(() -> {
            updatePlayListModel(model);
            return true;
        });
    }

    private void updatePlayListModel(PlayListModel model) {
        mPlayListDao.update(model.getPlaylist_id(), model.getIndex(), model.getName(), model.getStatus(),
                model.getNeed_sync(), model.getCreated_at(), model.getUpdated_at());
    }

    /**
     * An item with no local id yet (0) is inserted, a stored one overwritten by its id.
     */
    public Observable<Boolean> save(PlayListItemModel item) {
        return Observable.fromCallable(() -> {
            if (item.id == 0) {
                mItemDao.insert(item);
            } else {
                writePlayListItem(item);
            }
            return true;
        });
    }

    /**
     * An item downloaded from the server: the stored item of that playlist with the same server
     * item_id is overwritten, else the item uploaded from here without an item_id (item_id -1) at
     * that index, else the item is inserted.
     */
    public Observable<Boolean> insertOrUpdatePlayListItemModel(PlayListItemModel item) {
        return Observable.fromCallable(() -> {
            PlayListItemModel stored = mItemDao.queryPlayListItemModelByItemID(item.getPlaylist_id(), item.getItem_id());
            if (stored == null) {
                stored = mItemDao.queryPlayListItemModelByIndex(item.getPlaylist_id(), item.getIndex());
                stored = stored != null && stored.getItem_id() == -1 ? stored : null;
            }
            if (stored == null) {
                mItemDao.insert(item);
            } else {
                item.id = stored.id;
                writePlayListItem(item);
            }
            return true;
        });
    }

    /**
     * Writes the item's values to its row (by id) on an io thread; the caller does not wait.
     */
    public void updatePlayListItem(PlayListItemModel item) {
        CommonUtils.warpRxsub(emitter -> {
            writePlayListItem(item);
            emitter.onComplete();
        });
    }

    /**
     * A screen's copy of an item read before a sync gave the item its server item_id takes it
     * from the row, so that the item is not uploaded again as a new one.
     */
    private void writePlayListItem(PlayListItemModel item) {
        PlayListItemModel stored = item.getItem_id() == -1 ? mItemDao.queryPlayListItemModelByID(item.getPlaylist_id(), item.id) : null;
        if (stored != null) {
            item.setItem_id(stored.getItem_id());
        }
        mItemDao.update(item.id, item.getItem_id(), item.getPlaylist_id(), item.getFav_id_server(), item.getIs_old(),
                item.getIndex(), item.getTiming(), item.getStatus(), item.getNeed_sync(), item.getCreated_at(),
                item.getUpdated_at());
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
