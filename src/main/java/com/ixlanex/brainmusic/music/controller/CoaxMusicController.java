/*
 * Plays star audio from one of three sources: a list of star info records, a single set of loose
 * fields, or one star's details fetched over HTTP. Records with audio become AudioBeans at volume
 * 1.0 and are sent to the controller together with the queue position of the requested id. The
 * playOrPause overloads first ask the controller to toggle with argument 29 and build a new queue
 * only when that returns false. A four-step loop-mode cycle is kept in the application's shared
 * preferences under "coaxLoopMode".
 */
package com.ixlanex.brainmusic.music.controller;

import android.content.Context;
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
import com.ixlanex.brainmusic.model.CoaxStarInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoaxMusicController {
    /**
     * Loop-mode values stored in preferences; togglePlayMode cycles them 2 → 1 → 3 → 4 → 2.
     */
    public static final int LOOP_STATE_SINGLE_LOOP = 1;
    public static final int LOOP_STATE_SINGLE_PLAY = 2;
    public static final int LOOP_STATE_LIST_LOOP = 3;
    public static final int LOOP_STATE_LIST_RANDOM = 4;


    public static void playCoaxMusicBeanById(int id, List<CoaxStarInfo.StarInfoBean> starInfoBeans) {
        if (XinChaoMusicHelper.musicController == null) return;
        // A list that ListUtils.isEmpty rejects returns before anything is queued.
        if (ListUtils.isEmpty(starInfoBeans)) return;
        List<AudioBean> audioBeans = new ArrayList<>();
        int index = 0;
        // Example: with records A (no audio), B and C and the id of C, C lands at queue index 1,
        // not 2. If no queued record matches, index stays 0, and if several match, the last one
        // wins.
        for (int i = 0; i < starInfoBeans.size(); i++) {
            // Records with an empty star_audio are left out of the queue entirely.
            if (!TextUtils.isEmpty(starInfoBeans.get(i).getStar_audio())) {
                audioBeans.add(new AudioBean(starInfoBeans.get(i).getStar_id(), 1.0F,
                        starInfoBeans.get(i).getStar_audio(),
                        starInfoBeans.get(i).getRealPath(),
                        starInfoBeans.get(i).getDecryptionPath(),
                        starInfoBeans.get(i).getStar_name(),
                        starInfoBeans.get(i).getStar_avatar(),
                        starInfoBeans.get(i).getFunc_type(),
                        starInfoBeans.get(i).getStar_audio_secret()));
                // 位置按实际加入播放列表的条目计算
                if (starInfoBeans.get(i).getStar_id() == id) index = audioBeans.size() - 1;
            }
        }
        try {
            // If every record was skipped, the controller still receives an empty list with index
            // 0.
            XinChaoMusicHelper.musicController.playMusicByPosition(audioBeans, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetPlayMode();
    }

    /**
     * Builds a one-item queue from loose fields, with the function type fixed at 29, the same
     * value the playOrPause overloads pass.
     */
    public static void playCoaxMusicBeanById(int id, String starAudio, String realPath, String decryptionPath, String starName, String starAvatar, String starAudioSecret) {
        if (XinChaoMusicHelper.musicController == null) return;
        List<AudioBean> audioBeans = new ArrayList<>();
        audioBeans.add(new AudioBean(id, 1.0F, starAudio, realPath, decryptionPath, starName, starAvatar,
                29, starAudioSecret));

        try {
            XinChaoMusicHelper.musicController.playMusicByPosition(audioBeans, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetPlayMode();
    }

    private static void resetPlayMode() {
    }

    /**
     * Reads the stored mode (2 when unset), moves to the next mode in the cycle and writes it
     * back. Example: stored 3 becomes 4, and an unknown stored value skips every case and becomes
     * 2. Only preferences change; setLoopPlayModel is not called here.
     */
    public static void togglePlayMode() {
        int newLoopMode = LOOP_STATE_SINGLE_PLAY;
        switch (BaseApplicationLike.getInstance().sp.getInt("coaxLoopMode", 2)) {
            case LOOP_STATE_SINGLE_LOOP:
                newLoopMode = LOOP_STATE_LIST_LOOP;
                break;
            case LOOP_STATE_SINGLE_PLAY:
                newLoopMode = LOOP_STATE_SINGLE_LOOP;
                break;
            case LOOP_STATE_LIST_LOOP:
                newLoopMode = LOOP_STATE_LIST_RANDOM;
                break;
            case LOOP_STATE_LIST_RANDOM:
                newLoopMode = LOOP_STATE_SINGLE_PLAY;
                break;
        }

        // apply() persists asynchronously, but later reads of the same preferences see the new
        // value at once.
        BaseApplicationLike.getInstance().sp.edit().putInt("coaxLoopMode", newLoopMode).apply();
        resetPlayMode();
    }

    /**
     * When the toggle with argument 29 returns false, the whole list is queued again through
     * playCoaxMusicBeanById, starting at id.
     */
    public static void playOrPause(int id, List<CoaxStarInfo.StarInfoBean> starInfoBeans) {
        try {
            resetPlayMode();
            if (!XinChaoMusicHelper.musicController.playOrPause(29)) {
                playCoaxMusicBeanById(id, starInfoBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same toggle-then-rebuild flow as the list overload, but with a one-item queue built from the
     * given fields.
     */
    public static void playOrPause(int id, String starAudio, String realPath, String decryptionPath, String starName, String starAvatar, String starAudioSecret) {
        try {
            resetPlayMode();
            if (!XinChaoMusicHelper.musicController.playOrPause(29)) {
                playCoaxMusicBeanById(id, starAudio, realPath, decryptionPath, starName, starAvatar, starAudioSecret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载星球详情并播放
     */
    public static void loadStartInfo(Context context, int starId) {
        // Requests the "sleep/star/detail" url resolved by FenroRenConfig, with star_id as a
        // parameter and a "ver" header of 1.
        String urlGetRecomment = FenroRenConfig.getUrl(context, "sleep/star/detail");
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        params.put("star_id", String.valueOf(starId));
        header.put("ver", String.valueOf(1));
        HttpUtils.getByMap(
                context,
                urlGetRecomment,
                params,
                header,
                new JsonResultSubscriber(context) {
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
                        // Only status 1 proceeds. Any other status, like onError, ends without
                        // playback.
                        if (jsonResult.getStatus() != 1) {
                            return;
                        }
                        // The untyped data is round-tripped through a JSON string to parse it into
                        // CoaxStarInfo; a null result stops here.
                        CoaxStarInfo coaxStarInfo = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CoaxStarInfo.class);

                        if (coaxStarInfo == null) {
                            return;
                        }
                        List<CoaxStarInfo.StarInfoBean> starInfoBeans = new ArrayList<>();
                        // The single star is wrapped in a one-element list so the list overload
                        // can queue it. If its star_audio is empty, that overload sends an empty
                        // queue.
                        starInfoBeans.add(coaxStarInfo.getStar_info());

                        playCoaxMusicBeanById(starId, starInfoBeans);


                    }
                }
        );
    }
}
