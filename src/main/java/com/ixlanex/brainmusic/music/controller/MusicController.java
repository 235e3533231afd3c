/*
 * A facade over the shared playback controller and the music service. Pause requests are intents
 * with an action, started through ContextCompat.startForegroundService, while play, mode and timer
 * calls go straight to XinChaoMusicHelper.musicController with exceptions printed and swallowed.
 * Star and radio loading is delegated to CoaxMusicController and RadioMusicController. Reverb
 * getters and setters delegate to BrainMusicConfigHelper.
 */
package com.ixlanex.brainmusic.music.controller;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;

import java.util.List;

public class MusicController {

    public static final int LOOP_STATE_SINGLE_LOOP = 1;
    public static final int LOOP_STATE_SINGLE_PLAY = 2;
    public static final int LOOP_STATE_LIST_LOOP = 3;
    public static final int LOOP_STATE_LIST_RANDOM = 4;

    private static Intent getIntent(Context context) {
        return new Intent(context, MusicService.class);
    }

    /**
     * The intent targets MusicService explicitly, and the action string selects what the service
     * does with it.
     */
    private static Intent getIntent(Context context, String action) {
        return new Intent(context, MusicService.class).setAction(action);
    }

    /**
     * 暂停所有
     *
     * @param context 上下文
     */
    public static void pauseAll(Context context) {
        //暂停
        ContextCompat.startForegroundService(context, getIntent(context, "ACTION.BRIAN.PAUSE.ALL"));
    }

    /**
     * 暂停所有,用于闹钟选择音乐
     *
     * @param context 上下文
     */
    public static void pauseAllForMoment(Context context) {
        //暂停
        ContextCompat.startForegroundService(context, getIntent(context, "ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT"));
    }

    /**
     * 传入歌单并播放指定位置
     */
    public static void playMusicByPosition(List<AudioBean> audioBeanList, int position) {
        // List and position are forwarded unchanged, with no range check in this class.
        try {
            XinChaoMusicHelper.musicController.playMusicByPosition(audioBeanList, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置播放模式
     */
    public static void setPlayMode(int playMode) {
        try {
            // Passes playMode straight through, for example LOOP_STATE_LIST_LOOP (3) as the
            // play-list controller uses.
            XinChaoMusicHelper.musicController.setLoopPlayModel(playMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放或暂停
     */
    public static void playOrPause() {
        try {
            // Passes 0, where the brain, star and human controllers pass 2, 29 and 4. The boolean
            // result is not used, so nothing is rebuilt when the toggle returns false.
            XinChaoMusicHelper.musicController.playOrPause(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放指定ID的星球，异步加载详情
     */
    public static void loadStartInfo(int id) {
        // Uses XinChaoMusicHelper's context. Playback starts only later, when the HTTP response
        // has status 1.
        CoaxMusicController.loadStartInfo(XinChaoMusicHelper.getContext(), id);
    }





    /**
     * 播放指定ID电台，异步加载详情
     */
    public static void loadRadioById(int radioId) {
        // Loading and playback happen in RadioMusicController.
        RadioMusicController.loadRadioById(radioId);
    }

    public static void setTimer(int minute) {
        try {
            // Unlike BrainMusicController.setTimer, there is no null check first; any exception is
            // printed.
            XinChaoMusicHelper.musicController.setTimer(minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverb reads and writes go through BrainMusicConfigHelper. The stored level is read back
     * when BrainMusicController.playMusicBeanSet or BrainPlayListController.playListPosition
     * starts playback.
     */
    public static boolean isPresetReverbEnable() {
        return BrainMusicConfigHelper.isPresetReverbEnable();
    }

    public static void setPresetReverbLevel(int reverbLevel) {
        BrainMusicConfigHelper.setPresetReverbLevel(reverbLevel);
    }

    public static int getPresetReverbLevel() {
        return BrainMusicConfigHelper.getPresetReverbLevel();
    }

}
