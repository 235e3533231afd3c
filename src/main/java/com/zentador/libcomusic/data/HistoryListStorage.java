/*
 * Stores per-user play history rows in the shared media database and converts them to and from
 * CoMediaItem with LatelyListStorage's static mappers. Most writes return Completables that do
 * nothing until subscribed. insertOrUpdate first runs the DAO delete for the item's identity and
 * then inserts a fresh row stamped with the current time and the user. Identity depends on
 * funcType: above zero it is funcType plus mediaId, otherwise it is a key built from the sorted
 * white-noise cell ids plus the title.
 */
package com.zentador.libcomusic.data;

import android.content.Context;

import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.data.dao.HistoryPlayListDao;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.HistoryPlayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryListStorage {
    private final HistoryPlayListDao mDao;

    public HistoryListStorage(Context context) {
        CoMediaDatabase mediaDb = CoMediaDatabase.getInstance(context);
        mDao = mediaDb.historyPlayListDao();
    }

    /**
     * Returns a new empty list instead of null when the DAO gives null or no rows, so callers can
     * iterate the result directly.
     */
    public List<CoMediaItem> queryByUser(long userid) {
        List<HistoryPlayList> raw_history = mDao.queryByUser(userid);
        if(raw_history != null && raw_history.size() > 0) {
            //如果不为空，转换为CoMediaItem
            List<CoMediaItem> history = new ArrayList<>();
            for(HistoryPlayList h: raw_history) {
                history.add(LatelyListStorage.transfromToMedia(h));
            }

            return history;
        }

        return new ArrayList<>();
    }

    public Completable clearByUserId(long userid) {
        return mDao.clear(userid);
    }

    public void insertList(List<HistoryPlayList> list) {
        mDao.insertList(list);
    }

    public long getEarlyTime() {
        return mDao.early();
    }

    public Completable inserts(List<HistoryPlayList> list) {
        return mDao.inserts(list);
    }

    //数据库配置：
    //当Function大于0时，Function+MediaId为唯一
    //当Function等于0时，WhiteNoises_Unique+Title为唯一
    private String getWhiteNoiseUnique(List<CellMediaItem> cellMediaItems) {
        // Builds an order-independent key by sorting the cell ids numerically and concatenating
        // them with no separator. For example, cells with ids 12 and 3 sort to 3, 12 and give
        // "312". A null or empty cell list gives "".
        String unique = "";
        if (cellMediaItems != null && cellMediaItems.size() > 0) {
            //对白噪音id排序，sb_id
            List<Long> ids = new ArrayList<>(cellMediaItems.size());
            for (CellMediaItem item : cellMediaItems) {
                ids.add(Long.valueOf(item.getId()));
            }
            Collections.sort(ids);

            //获取不区分先后顺序的id
            StringBuilder sb_id = new StringBuilder();
            for (Long id : ids) {
                sb_id.append(id);
            }

            unique = sb_id.toString();
        }

        return unique;
    }

    /**
     * Copies the item into a new entity, then sets the white-noise flag (1 or 0), the timestamp
     * and the user. The white-noise key is filled only when funcType is 0, which matches the key
     * insertOrUpdate deletes by.
     */
    private Completable insert(CoMediaItem item, long time, long userId) {
        HistoryPlayList historyPlayList = LatelyListStorage.transfromToEntity(new HistoryPlayList(), item);
        historyPlayList.isWhiteNoises = item.isWhiteNoises() ? 1 : 0;
        historyPlayList.whenTimeMillis = time;
        historyPlayList.userId = userId;
        if (item.getFuncType() == 0) {
            historyPlayList.whiteNoisesUnique = getWhiteNoiseUnique(item.getCellMediaItems());
        }

        return mDao.insert(historyPlayList);
    }

    public Completable insertOrUpdate(CoMediaItem item, long userId) {
        // The timestamp is read when this method is called, not at subscription. concatWith starts
        // the insert only after the delete completes. A funcType below zero also takes the
        // white-noise branch.
        if (item.getFuncType() > 0)
            return mDao.delete(item.getFuncType(), item.getMediaId()).concatWith(insert(item, System.currentTimeMillis(), userId));
        else
            return mDao.delete(item.getFuncType(),
                    getWhiteNoiseUnique(item.getCellMediaItems()),
                    item.getTitle()).concatWith(insert(item, System.currentTimeMillis(), userId));
    }

    /**
     * Unlike queryByUser, no user filter is passed here. Rows are mapped to media items in the
     * order the DAO returns them.
     */
    public Single<List<CoMediaItem>> query() {
        return mDao.queryAll().map(new Function<List<HistoryPlayList>, List<CoMediaItem>>() {
            @Override
            public List<CoMediaItem> apply(List<HistoryPlayList> historyPlayLists) throws Throwable {

                List<CoMediaItem> items = new ArrayList<>(historyPlayLists.size());
                for (HistoryPlayList list : historyPlayLists) {
                    items.add(LatelyListStorage.transfromToMedia(list));
                }

                return items;
            }
        });
    }
}
