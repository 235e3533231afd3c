/*
 * Checks that PlayListRepository merges playlist items in local storage. It saves an item with
 * item_id -1, then writes item 44 twice through insertOrUpdatePlayListItemModel, and the test
 * expects one row with the last timing for the playlist. Every repository call runs on a worker
 * through onWorker and blocks on the first value its stream emits.
 */
package com.fenroren.commonlib;

import static org.junit.Assert.assertEquals;

import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.commonlib.utils.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayListRepositoryTest {

    @Before
    public void setUp() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
    }

    /** Room refuses the main thread; the screens subscribe on io, the test on a worker. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        // A new single-thread executor is made for each call. get waits up to ten seconds and
        // wraps any failure in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    /**
     * Each row has fav_id_server 5 and status 1. Only the playlist id, item id and timing change
     * between calls.
     */
    private static PlayListItemModel item(int playListId, int itemId, int timing) {
        PlayListItemModel item = new PlayListItemModel();
        item.setPlaylist_id(playListId);
        item.setItem_id(itemId);
        item.setFav_id_server(5);
        item.setTiming(timing);
        item.setStatus(1);
        return item;
    }

    @Test
    public void aDownloadedItemOverwritesTheStoredOneWithItsServerId() throws Exception {
        PlayListRepository repository = PlayListRepository.instance();
        int playListId = 90731;
        onWorker(() -> repository.save(item(playListId, -1, 5)).blockingFirst());
        // Item 44 is written first with timing 5 and then with timing 20. The second write must
        // update the row rather than add another.
        onWorker(() -> repository.insertOrUpdatePlayListItemModel(item(playListId, 44, 5)).blockingFirst());
        onWorker(() -> repository.insertOrUpdatePlayListItemModel(item(playListId, 44, 20)).blockingFirst());

        List<PlayListItemModel> items = onWorker(() -> repository.queryAllByID(playListId).blockingFirst());
        // Only one row remains, so the rows written for this playlist have merged into one.
        assertEquals(1, items.size());
        int timingOfServerItem = -1;
        for (PlayListItemModel stored : items) {
            if (stored.getItem_id() == 44) {
                timingOfServerItem = stored.getTiming();
            }
        }
        // 20 comes from the last write, which shows the later data replaced the earlier data.
        assertEquals(20, timingOfServerItem);
    }
}
