/*
 * Static entry points that forward playback requests to XinChaoMusicHelper.musicController, the
 * service's binder interface. preparePlayList stores an adapter in sPlayAudioAdapter. A later
 * play(id, adapter) with a non-playlist adapter of the same function type reuses it, so a single
 * item plays inside the stored list. These methods dereference musicController directly, so the
 * service must be bound first. A RemoteException is printed and the request dropped.
 */
package com.priteza.libmusic;

import android.os.RemoteException;

import com.fenroren.commonlib.utils.CommonUtils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

/**
 * 播放音频操作管理类
 */
public class PlayAudioHelper {
    /**
     * Holds the last adapter given to preparePlayList; it is never cleared here.
     */
    private static PlayAudioAdapter sPlayAudioAdapter;

    public static void pause() {
        try {
            XinChaoMusicHelper.musicController.pause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void chagenNoise(PlayAudioAdapter playAudioAdapter, int tyep){
        try {
            // Only the first audio of the adapter's list is sent, so that list needs at least one
            // entry or get(0) throws.
            XinChaoMusicHelper.musicController.justChangeBrain(playAudioAdapter.getAudioList().get(0), tyep);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void toggleNoise(int type){
        try {
            XinChaoMusicHelper.musicController.playOrPauseBrainOnly(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果是播放列表，在当前Adapter进行播放
     * <p>
     * 否则，若存储的播放列表Adapter功能类型相同且包含该id，使用存储的Adapter进行播放
     */
    public static void play(final long id, final PlayAudioAdapter adapter) {
        // The adapter and position are resolved in the subscribe callback, and only the controller
        // call is posted to the main thread.
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Throwable {
                PlayAudioAdapter playAudioAdapter;
                int position;
                // Example: the stored list has ids [7, 9, 12] and the same function type; play(9,
                // singleAdapter) plays the stored list from position 1. play(5, singleAdapter)
                // misses, so the single adapter plays with position -1. A playlist adapter uses
                // its own index for id, or 0 when id is 0 or less.
                if (adapter.isPlayList()) {
                    playAudioAdapter = adapter;
                    position = id > 0 ? playAudioAdapter.getPositionById(id) : 0;
                } else if (sPlayAudioAdapter != null && sPlayAudioAdapter.getFuncType() == adapter.getFuncType()) {
                    position = sPlayAudioAdapter.getPositionById(id);
                    if (position < 0) {
                        playAudioAdapter = adapter;
                    } else {
                        playAudioAdapter = sPlayAudioAdapter;
                    }
                } else {
                    playAudioAdapter = adapter;
                    position = -1;
                }
                if (playAudioAdapter == null) return;
                // the service drives its player on the main thread (the player refuses calls from this worker)
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                try {
                    // A negative position plays the chosen adapter's whole list from index 0
                    // without function details. Otherwise the call also carries list type, the tag
                    // id narrowed to int, the title and the load-more flag.
                    if (position < 0) {
                        XinChaoMusicHelper.musicController.playMusicByPosition(playAudioAdapter.getAudioList(), 0);
                    } else {
                        XinChaoMusicHelper.musicController.playMusicByPositionInFunction(playAudioAdapter.getAudioList(), position, playAudioAdapter.getPlayListType(),0, (int) playAudioAdapter.getTagId(), playAudioAdapter.getTitle(),playAudioAdapter.canLoadMore());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                });
            }
        });

    }

    /**
     * Synchronous variant: the caller gives the index directly, no stored adapter is consulted,
     * and the call runs on the calling thread.
     */
    public static void play(PlayAudioAdapter adapter, final int position) {
        try {
            List<AudioBean> audios = adapter.getAudioList();
            XinChaoMusicHelper.musicController.playMusicByPosition(audios, position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void preparePlayList(PlayAudioAdapter adapter) {
        // Replaces any previously stored adapter.
        sPlayAudioAdapter = adapter;
    }
}
