/*
 * Helpers for playback start-up: building media ids, loading saved queue and recent-play state in
 * one asynchronous result, and building a built-in default item.
 */
package com.zentador.libcomusic.common;

import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.data.PlayListStorage;
import com.zentador.libcomusic.data.QueueInfoStorage;
import com.zentador.libcomusic.data.RecentSongStorage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ProductUtils {

    /**
     * Joins type and id with an underscore, for example type 3 and id 42 give "3_42".
     */
    public static String generateMediaId(int type, long id) {
        return Integer.toString(type) + "_" + id;
    }

    /**
     * The result array always holds five entries in this order: cached playlist items, queue info,
     * recent media item, recent index, recent play mode.
     */
    public static Single<Object[]> createPrepareSingle(
            RecentSongStorage recentSongStorage,
            QueueInfoStorage queueInfoStorage,
            PlayListStorage playListStorage
    ) {
        // Reads the three recent-play values only when the Single is subscribed, so the reads run
        // on the io scheduler set below.
        Single<Object[]> recentSingle = Single.create(emitter
                -> emitter.onSuccess(new Object[] {
                        recentSongStorage.getMediaItem(),
                        recentSongStorage.getIndex(),
                        recentSongStorage.getPlayMode()
                }));
        // zip waits for both sources, and an error from any source fails the whole Single; note
        // the first pair is stored as cached items then queue info, the reverse of the lambda's
        // argument order.
        return queueInfoStorage.current().zipWith(playListStorage.queryAll(),
            (queueInfo, cachedItems) -> new Object[] { cachedItems, queueInfo }
        ).zipWith(recentSingle, (cacheQueue, rs) ->
                new Object[] {
                        cacheQueue[0],
                        cacheQueue[1],
                        rs[0],
                        rs[1],
                        rs[2]
                }
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The media id "17_15_13" is the ids of the three cells added below, joined by underscores in
     * the same order.
     */
    public static CoMediaItem createDefault() {
        CoMediaItem.Builder builder = new CoMediaItem.Builder()
                .title("夜雨促眠")
                .cover("https://res.media.example/music/recommend/B1-TT4PDv9LFFPig27zVLB6.jpg")
                .funcType(0)
                .mediaId("17_15_13");

        // Each cell has type 2 and its own volume (0.2, 0.4 and 0.75), so the three sounds play
        // mixed at different levels.
        builder.addItem(new CellMediaItem.Builder()
                .setTitle("夜虫啾啾")
                .setType(2)
                .setId(17)
                .setImg("https://res.media.example/music/app_005-wmYE9z9B266LDM3AJ1pL.png")
                .setVolume(0.2f)
                .setColor("#6E74E0")
                .build());

        builder.addItem(new CellMediaItem.Builder()
                .setTitle("红泥小炉")
                .setType(2)
                .setId(15)
                .setImg("https://res.media.example/music-bucket/Breathstudy_img03_BGM.png")
                .setVolume(0.4f)
                .setColor("#FF7C70")
                .build());
        builder.addItem(new CellMediaItem.Builder()
                .setTitle("雨打芭蕉")
                .setType(2)
                .setId(13)
                .setImg("https://res.media.example/music-bucket/Breathstudy_img01_BGM.png")
                .setVolume(0.75f)
                .setColor("#649AFF")
                .build());
        return builder.build();
    }
}
