/*
 * Holds the recently played list as a set that is wiped and rewritten as a whole. It also supplies
 * the static mappers that HistoryListStorage, PlayListStorage and RecentWhiteNoisesStorage call to
 * move between CoMediaItem and any CurrentPlayList-based entity. The entity form flattens an
 * item's CellMediaItem children into CellItem records, and the reverse rebuilds them through
 * builders in the same order. Reads and writes are Rx types that run only when subscribed.
 */
package com.zentador.libcomusic.data;

import android.content.Context;

import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.data.dao.LatelyPlayListDao;
import com.zentador.libcomusic.data.db.CoMediaDatabase;
import com.zentador.libcomusic.data.entity.CellItem;
import com.zentador.libcomusic.data.entity.CurrentPlayList;
import com.zentador.libcomusic.data.entity.LatelyPlayList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LatelyListStorage {
    private final LatelyPlayListDao mDao;

    public LatelyListStorage(Context context) {
        CoMediaDatabase mediaDb = CoMediaDatabase.getInstance(context);
        mDao = mediaDb.latelyPlayListDao();
    }

    /**
     * The entities are built when replaceAll is called. concatWith makes the insert wait until
     * deleteAll completes, so old rows are cleared before the new list goes in.
     */
    public Completable replaceAll(List<CoMediaItem> list) {
        return mDao.deleteAll().concatWith(insertCurrentList(list));
    }

    /**
     * Rows are converted in the DAO's order, and an empty table yields an empty list.
     */
    public Single<List<CoMediaItem>> queryAll() {
        return mDao.queryAll().map(new Function<List<LatelyPlayList>, List<CoMediaItem>>() {
            @Override
            public List<CoMediaItem> apply(List<LatelyPlayList> playLists) throws Throwable {
                List<CoMediaItem> items = new ArrayList<>(playLists.size());
                for (LatelyPlayList playList : playLists) {
                    items.add(transfromToMedia(playList));
                }

                return items;
            }
        });
    }

    /**
     * Each item gets its own fresh entity. The list must be non-null because its size is read
     * first.
     */
    private Completable insertCurrentList(List<CoMediaItem> list) {
        List<LatelyPlayList> entities = new ArrayList<>(list.size());
        for (CoMediaItem item : list) {
            final LatelyPlayList entity = new LatelyPlayList();
            entities.add(transfromToEntity(entity, item));
        }
        return mDao.insertPlayList(entities);
    }

    /**
     * Copies the scalar fields and every cell onto the passed entity and returns that same object.
     * It is typed as T so callers keep their subclass, such as HistoryPlayList or
     * RecentWhiteNoises. Fields not listed here are left as the caller set them, which is why
     * HistoryListStorage fills user and time afterwards. The item's cell list must be non-null; an
     * empty one gives an empty cellItems list.
     */
    public static <T extends CurrentPlayList> T transfromToEntity(T entity, CoMediaItem item) {
        entity.mediaId = item.getMediaId();
        entity.funcType = item.getFuncType();
        entity.title = item.getTitle();
        entity.subtitle = item.getSubTitle();
        entity.cover = item.getCover();
        entity.duration = item.getDuration();
        entity.author = item.getAuthor();
        List<CellMediaItem> items = item.getCellMediaItems();

        List<CellItem> cellItems = new ArrayList<>(items.size());
        for (CellMediaItem cellMediaItem : items) {
            CellItem cellItem = new CellItem();
            cellItem.id = cellMediaItem.getId();
            cellItem.type = cellMediaItem.getType();
            cellItem.title = cellMediaItem.getTitle();
            cellItem.color = cellMediaItem.getColor();
            cellItem.img = cellMediaItem.getImg();
            cellItem.volume = cellMediaItem.getVolume();
            cellItem.speed = cellMediaItem.getSpeed();
            cellItem.pitch = cellMediaItem.getPitch();
            cellItem.isActive = cellMediaItem.isActive();
            cellItem.isVip = cellMediaItem.isVip();
            cellItems.add(cellItem);
        }
        entity.cellItems = cellItems;
        return entity;
    }

    /**
     * Builds a CoMediaItem from the entity's fields and adds one CellMediaItem per stored
     * CellItem, in list order. It copies the same ten cell fields that transfromToEntity writes,
     * so a round trip keeps cell order and settings. Subclass-only fields such as a history
     * timestamp are not carried over. cellItems must be non-null.
     */
    public static <T extends CurrentPlayList> CoMediaItem transfromToMedia(T latelyPlayList) {
        CoMediaItem.Builder builder = new CoMediaItem.Builder()
                .mediaId(latelyPlayList.mediaId)
                .funcType(latelyPlayList.funcType)
                .title(latelyPlayList.title)
                .subTitle(latelyPlayList.subtitle)
                .cover(latelyPlayList.cover)
                .duration(latelyPlayList.duration)
                .author(latelyPlayList.author);

        List<CellItem> cellItems = latelyPlayList.cellItems;
        for (CellItem cellItem : cellItems) {
            CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
            cellBuilder.setId(cellItem.id);
            cellBuilder.setType(cellItem.type);
            cellBuilder.setTitle(cellItem.title);
            cellBuilder.setColor(cellItem.color);
            cellBuilder.setImg(cellItem.img);
            cellBuilder.setVolume(cellItem.volume);
            cellBuilder.setSpeed(cellItem.speed);
            cellBuilder.setPitch(cellItem.pitch);
            cellBuilder.setActive(cellItem.isActive);
            cellBuilder.setVip(cellItem.isVip);

            builder.addItem(cellBuilder.build());
        }

        return builder.build();
    }
}
