/*
 * Watches playback of white-noise combinations and clears the locked-noise data held by
 * NoiseRepository when a different combination starts. The playback callback keeps the cell IDs of
 * the current combination in currentIDs and, for three-cell combinations, saves them to shared
 * preferences as one underscore-joined string. When the IDs change, it posts a message to a
 * handler. Unless a one-time skip was set, the handler asks the repository whether lock data
 * exists and, if so, shows a toast and clears it. init registers the callback and compares the
 * saved string with the latest stored recent combination, and release undoes the registration.
 */
package com.fenroren.commonlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenroren.commonlib.service.NoiseRepository;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.data.RecentWhiteNoisesStorage;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听组合白噪音的播放，判断是否需要取消锁定音频
 */
public class NoisesLockStateManager {

    //当前播放的组合音频ID
    private final List<Long> currentIDs;
    //为true时跳过下一次锁定检查
    private boolean isIgnoreOnce;

    /**
     * Private, so the single instance comes from the holder class, which is created the first time
     * getInstance runs.
     */
    private NoisesLockStateManager() {
        currentIDs = new ArrayList<>();
        isIgnoreOnce = false;
    }

    public static NoisesLockStateManager getInstance() {
        return NoisesLockStateManagerHolder.NOISES_LOCK_STATE_MANAGER;
    }

    /**
     * The comparison below runs the storage query on an IO thread and handles the result on the
     * main thread, so any clearing happens after init has already returned.
     */
    public void init() {
        CoMusicServiceConnection.getInstance().addListener(playbackCallback);
        //如果本地有存储的白噪音播放数据，则需要检查
        SPHelper helper = new SPHelper("noise.lock.file");
        // The string is written only by the playback callback, and only for three-cell
        // combinations, for example IDs 5, 9 and 12 give "5_9_12".
        String lastPlayIds = helper.getString("noise.last.ids");
        if(!TextUtils.isEmpty(lastPlayIds)) {
            new RecentWhiteNoisesStorage(ContextUtils.getApp())
                    .queryLastest()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(coMediaItem -> {
                        if(ListUtils.isNotEmpty(coMediaItem.getCellMediaItems())) {
                            // Only three-cell results are compared, matching the only format that
                            // is ever saved, so other sizes leave the lock data as it is.
                            if(coMediaItem.getCellMediaItems().size() == 3) {
                                long id1 = coMediaItem.getCellMediaItems().get(0).getId();
                                long id2 = coMediaItem.getCellMediaItems().get(1).getId();
                                long id3 = coMediaItem.getCellMediaItems().get(2).getId();
                                if(lastPlayIds != null && !lastPlayIds.equals(getIDStr(id1, id2, id3))) {
                                    NoiseRepository.getInstance().clear();
                                }
                            }
                        }
                    }, throwable -> {
                        //查询出错时直接清除锁定
                        NoiseRepository.getInstance().clear();
                    });
        }
    }

    /**
     * The flag is consumed by the next check message the handler processes, so it skips exactly
     * one check.
     */
    public void setIgnoreOnce(boolean ignoreOnce) {
        isIgnoreOnce = ignoreOnce;
    }

    public void release() {
        // Pending checks are dropped before the listener is detached, so no check runs after
        // release.
        mCheckLockStateHandler.removeCallbacksAndMessages(null);
        CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
    }

    private String getIDStr(long id1, long id2, long id3) {
        return id1 + "_" + id2 + "_" + id3;
    }

    //播放状态回调
    private final PlaybackCallback playbackCallback = new PlaybackCallback() {
        @Override
        public void onMetadataChanged(final MediaMetadata metadata) {
            //只处理白噪音的播放
            if(metadata == null ||
                    !metadata.isWhiteNoise()) {
                return;
            }
            // The first white-noise metadata only records the IDs and posts no check, so a
            // combination that is already playing does not clear the locks.
            if(ListUtils.isEmpty(currentIDs)) {
                //第一次直接缓存音频ID
                if(ListUtils.isEmpty(metadata.getCellMetadataList())) {
                    //如果是空的，不进行检查处理
                    return;
                }
                for (CellMetadata item : metadata.getCellMetadataList()) {
                    currentIDs.add(item.getId());
                }
                if(currentIDs.size() == 3) {
                    SPHelper helper = new SPHelper("noise.lock.file");
                    helper.putStringCommit("noise.last.ids", getIDStr(currentIDs.get(0), currentIDs.get(1), currentIDs.get(2)));
                }
            } else {
                if(ListUtils.isEmpty(metadata.getCellMetadataList())) {
                    //如果是空的，不进行检查处理
                    return;
                }
                //这里首先判断是不是包含所有信息
                boolean isContains = true;
                // This is a positional prefix match: each stored ID must equal the new cell at the
                // same index. For example, stored [1,2,3] with new [1,2,3,4] still counts as
                // contained, but new [1,3,2] or [1,2] does not.
                for (int i = 0; i < currentIDs.size(); ++i) {
                    if(metadata.getCellMetadataList().size() > i) {
                        CellMetadata cellMetadata = metadata.getCellMetadataList().get(i);
                        if(currentIDs.get(i) != cellMetadata.getId()) {
                            isContains = false;
                            break;
                        }
                    } else {
                        isContains = false;
                        break;
                    }
                }
                //如果不是包含所有的，说明是新播放的组合音频，进行更新操作
                if(!isContains) {
                    currentIDs.clear();
                    for (CellMetadata item : metadata.getCellMetadataList()) {
                        currentIDs.add(item.getId());
                    }
                    if(currentIDs.size() == 3) {
                        SPHelper helper = new SPHelper("noise.lock.file");
                        helper.putStringCommit("noise.last.ids", getIDStr(currentIDs.get(0), currentIDs.get(1), currentIDs.get(2)));
                    }
                    // Removing pending messages first means rapid changes result in one check.
                    mCheckLockStateHandler.removeCallbacksAndMessages(null);
                    mCheckLockStateHandler.sendEmptyMessage(1);
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState mStatus) {}
    };

    //尝试发起检查逻辑
    private final Handler mCheckLockStateHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(!isIgnoreOnce) {
                // The answer arrives through a callback, so the toast and the clearing happen
                // whenever the repository responds.
                NoiseRepository.getInstance().hasLockData((errno, hasLockData) -> {
                    if(hasLockData) {
                        ToastManager.show(new TopTextToast("已取消全部锁定音频"));
                        NoiseRepository.getInstance().clear();
                    }
                });
            } else {
                setIgnoreOnce(false);
            }
        }
    };

    //单例模型
    private static class NoisesLockStateManagerHolder {
        public static final NoisesLockStateManager NOISES_LOCK_STATE_MANAGER = new NoisesLockStateManager();
    }
}
