/*
 * Turns radio broadcast records into AudioBean playlists and hands them to the shared
 * musicController held by XinChaoMusicHelper. Playback can start at a chosen entry of a list, from
 * a single track built from loose fields, or from one record fetched by id from the server. The
 * playOrPause variants first ask the controller to toggle the current track, and build and start a
 * new playlist only when that call returns false. loadRadioById fetches "broadcast/detail"
 * asynchronously and, on status 1, plays the parsed record through playRadioMusicBeanByObject. The
 * loop mode lives in the app's preferences under "musicLoopMode", and togglePlayMode advances it.
 */
package com.ixlanex.brainmusic.music.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.RadioListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioMusicController {

    /**
     * Entries with an empty audio link are skipped, so the start index counts only playable
     * entries. For example, with [A (no link), B id 7, C id 9] and broadcast_id 9, data becomes
     * [B, C] and index is 1. If no entry matches, index stays 0 and playback starts at the first
     * playable entry. If several entries match, the last one wins.
     */
    public static void playRadioMusicBeanById(int broadcast_id, List<RadioListModel> list) {
        if(XinChaoMusicHelper.musicController==null){
            return;
        }
        List<AudioBean> data = new ArrayList<>();
        int index = 0;
        // This check comes after the controller check, so an empty list returns without touching
        // the controller.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if(TextUtils.isEmpty(list.get(i).getBroadcast_audio_link())){
                continue;
            }
            data.add(new AudioBean(list.get(i).getBroadcast_id(), 1, list.get(i).getBroadcast_audio_link(),list.get(i).getRealPath(), list.get(i).getDecryptionPath(), list.get(i).getBroadcast_title(), list.get(i).getBroadcast_cover(), 25, list.get(i).getMusic_secret()));
            if(list.get(i).getBroadcast_id() == broadcast_id){
                // position within the playable list, not the source list
                index = data.size() - 1;
            }
        }
        // Exceptions from the controller are printed and swallowed, so callers are never told that
        // playback failed.
        try {
            XinChaoMusicHelper.musicController.playMusicByPosition(data, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetPlayMode();
    }

    /**
     * Builds a one-entry playlist that always starts at position 0. Unlike the list overload, this
     * one does not filter out an empty audio link.
     */
    public static void playRadioMusicBeanById(int broadcast_id, String broadcast_audio_link, String realPath, String decryptionPath, String broadcast_title, String broadcast_cover, String musicSecret) {
        if(XinChaoMusicHelper.musicController==null){
            return;
        }
        List<AudioBean> list = new ArrayList<>();
        list.add(new AudioBean(broadcast_id, 1, broadcast_audio_link,realPath, decryptionPath, broadcast_title, broadcast_cover, 25, musicSecret));
        try {
            XinChaoMusicHelper.musicController.playMusicByPosition(list, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetPlayMode();
    }

    /**
     * Wraps the single model in a list so it goes through the same empty-link filter. A model
     * without a link therefore reaches playMusic as an empty list.
     */
    public static void playRadioMusicBeanByObject(RadioListModel radioListModel) {
        if(XinChaoMusicHelper.musicController==null){
            return;
        }
        List<RadioListModel> list = new ArrayList<>();
        list.add(radioListModel);
        List<AudioBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if(TextUtils.isEmpty(list.get(i).getBroadcast_audio_link())){
                continue;
            }
            data.add(new AudioBean(list.get(i).getBroadcast_id(), 1, list.get(i).getBroadcast_audio_link(),list.get(i).getRealPath(), list.get(i).getDecryptionPath(), list.get(i).getBroadcast_title(), list.get(i).getBroadcast_cover(), 25, list.get(i).getMusic_secret()));
        }
        try {
            XinChaoMusicHelper.musicController.playMusic(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetPlayMode();
    }

    /**
     * These int values are what is stored under "musicLoopMode" and compared in togglePlayMode.
     */
    public static final int LOOP_STATE_SINGLE_LOOP = 1;
    public static final int LOOP_STATE_SINGLE_PLAY =2;
    public static final int LOOP_STATE_LIST_LOOP =3;
    public static final int LOOP_STATE_LIST_RANDOM =4;

    // cycles single play -> single loop -> list loop -> list random -> single play
    public static void togglePlayMode(){
        // When nothing is stored, the mode is treated as SINGLE_PLAY, so the first toggle gives
        // SINGLE_LOOP. Any stored value outside 1–4 falls to the default branch and resets to
        // SINGLE_PLAY.
        int musicLoopMode = BaseApplicationLike.getInstance().sp.getInt("musicLoopMode", LOOP_STATE_SINGLE_PLAY);
        switch (musicLoopMode) {
            case LOOP_STATE_LIST_LOOP:
                musicLoopMode = LOOP_STATE_LIST_RANDOM;
                break;
            case LOOP_STATE_SINGLE_LOOP:
                musicLoopMode = LOOP_STATE_LIST_LOOP;
                break;
            case LOOP_STATE_SINGLE_PLAY:
                musicLoopMode = LOOP_STATE_SINGLE_LOOP;
                break;
            default:
                musicLoopMode = LOOP_STATE_SINGLE_PLAY;
                break;
        }
        BaseApplicationLike.getInstance().sp.edit().putInt("musicLoopMode", musicLoopMode).apply();
        resetPlayMode();
    }

    private static void resetPlayMode() {
    }

    /**
     * A new playlist is built only when the controller's playOrPause returns false. When it
     * returns true, the current track was handled and the list is ignored.
     */
    public static void playOrPause(int broadcast_id, List<RadioListModel> list){
        try {
            resetPlayMode();
            if (!XinChaoMusicHelper.musicController.playOrPause(25)) {
                playRadioMusicBeanById(broadcast_id, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playOrPause(int broadcast_id, String broadcast_audio_link, String realPath, String decryptionPath, String broadcast_title, String broadcast_cover, String musicSecret){
        try {
            resetPlayMode();
            if (!XinChaoMusicHelper.musicController.playOrPause(25)) {
                playRadioMusicBeanById(broadcast_id, broadcast_audio_link, realPath, decryptionPath, broadcast_title, broadcast_cover, musicSecret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Negative ids are ignored, while 0 is still requested.
     */
    public static void loadRadioById(int broadcast_id) {

        if (broadcast_id < 0) {
            return;
        }
        String url = FenroRenConfig.getReleaseServer(XinChaoMusicHelper.getContext()) + "broadcast/detail";
        Map<String, String> param = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        param.put("broadcast_id", String.valueOf(broadcast_id));
        header.put("ver", "1");
        HttpUtils.getByMap(XinChaoMusicHelper.getContext(), url, param, header, new JsonResultSubscriber(XinChaoMusicHelper.getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);

                // Any status other than 1 is dropped without playing or reporting anything.
                if (1 != jsonResult.getStatus()) {
                    return;
                }
                // The payload is serialised back to a JSON string and then parsed, so that
                // whatever type getData returns maps onto RadioListModel's fields.
                RadioListModel item = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), RadioListModel.class);

                if (item != null) {
                    RadioMusicController.playRadioMusicBeanByObject(item);
                }
            }
        });
    }
}
