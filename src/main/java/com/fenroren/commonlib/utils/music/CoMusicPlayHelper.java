/*
 * Starts and resumes playback through the shared CoMusicServiceConnection instance, and checks
 * audition rights for a list of mix cells. play either resumes the controller or restarts it from
 * the now-playing metadata. authMusic turns each CellMediaItem into a PayProduct and hands the
 * whole array to AudioAuthHelper.authAudition. The result code is then mapped to one of the two
 * Listener callbacks. getCoMediaItem assembles a CoMediaItem from one noise cell built from a
 * MusicInfo and a media id joined from CellMetadata ids.
 */
package com.fenroren.commonlib.utils.music;

import android.content.Context;

import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ListUtils;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;

import java.util.List;

/**
 * 用于播放制定混音
 */
public class CoMusicPlayHelper {

    public static void play() {
        MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
        // A prepared session is just resumed; otherwise playback restarts from the now-playing
        // item's media id and func type, both read before the check.
        if (CoMusicServiceConnection.getInstance().getPlaybackState().isPrepared()) {
            CoMusicServiceConnection.getInstance().getController().play();
        } else {
            CoMusicServiceConnection.getInstance().getController().playFromMediaId(nowPlaying.getMediaId(), nowPlaying.getFuncType());
        }
    }

    /**
     * 批量鉴权音频数据
     *
     * @param cellMediaItems 需要试听的音频集合
     * @param listener       回调
     */
    public static void authMusic(Context context, String BTag, String ATag, List<CellMediaItem> cellMediaItems, Listener listener) {
        // An empty list reports authError at once and never calls the auth helper.
        if (ListUtils.isEmpty(cellMediaItems)) {
            if (listener != null) {
                listener.authError();
            }
            return;
        }
        // Builds one PayProduct per item in list order, with the same two trailing "0" strings for
        // every product.
        PayProduct[] payProducts = new PayProduct[cellMediaItems.size()];
        for (int i = 0; i < cellMediaItems.size(); i++) {
            payProducts[i] = new PayProduct(
                    cellMediaItems.get(i).getTitle(),
                    cellMediaItems.get(i).getColor(),
                    cellMediaItems.get(i).getType(),
                    cellMediaItems.get(i).getId(),
                    "0",
                    "0");
            // The constructor takes no volume, so each item's volume is copied onto its product
            // afterwards.
            payProducts[i].setMusic_volume(cellMediaItems.get(i).getVolume());
        }
        AudioAuthHelper
                .authAudition(context, BTag, ATag, (code, message, notifyAuthorizeResult) -> {
                    if (listener != null) {
                        // Only a positive code counts as success; zero or negative reports an
                        // error, and with a null listener the result is dropped.
                        if (code > 0) {
                            listener.authSuccess();
                        } else {
                            listener.authError();
                        }
                    }
                }, payProducts);
    }

    /**
     * 鉴权回调
     */
    public interface Listener {
        void authSuccess();

        void authError();
    }

    private static CoMediaItem getCoMediaItem(List<CellMetadata> cellMetadataList, MusicInfo cmData) {
        //初始化
        CoMediaItem.Builder builder = new CoMediaItem.Builder();
        builder.subTitle("自由组合");
        builder.funcType(0);
        builder.title("白噪音");
        //杂音
        CellMediaItem.Builder cellItem = new CellMediaItem.Builder();
        cellItem.setId(cmData.getFunc_id());
        cellItem.setType(cmData.getFunc_type());
        cellItem.setTitle(cmData.getMusicdesc());
        cellItem.setImg(cmData.getResurl());
        cellItem.setColor(cmData.getColor_music_plus());
        // Only a needcoin value of exactly 1 marks the cell as VIP.
        cellItem.setVip(cmData.getNeedcoin() == 1);
        // The noise cell always starts at 0.5 volume, whatever cmData holds.
        cellItem.setVolume(0.5f);
        builder.addItem(cellItem.build());
        //普通音频
        StringBuilder mediaId = new StringBuilder();
        if (ListUtils.isNotEmpty(cellMetadataList)) {
            for (CellMetadata cellMetadata : cellMetadataList) {
                mediaId.append(cellMetadata.getId());
                mediaId.append("_");
            }
            // Ids are joined with a trailing "_" that is then cut off, e.g. ids 3 and 7 give
            // "3_7_" and then "3_7"; with a null or empty list no media id is set.
            builder.mediaId(mediaId.substring(0, mediaId.length() - 1));
        }
        CoMediaItem build = builder.build();
        return build;
    }


}
