/*
 * Builds playback data for the music player and turns a playback state into a history record.
 * defaultMedia returns a one-item list holding a preset three-track mix: ids 17, 15 and 13,
 * volumes 0.2, 0.4 and 0.75, every play flag false, and a 30-minute timer. audioBean2HistoryModel
 * copies a PlayStateCurrent into a PlayHistoryModel. A non-brain state keeps only track-one id,
 * pitch and speed; a brain state keeps all three slots.
 */
package com.priteza.libmusic.utils;

import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.PlayStateCurrent;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {


    /**
     * A new bean and list are built on every call, so callers can change the result without
     * affecting later calls.
     */
    public static List<AudioBean> defaultMedia() {
        AudioBean audioBean = new AudioBean();

        audioBean.id = 17;
        audioBean.id2 = 15;
        audioBean.id3 = 13;
        audioBean.volume1 = 0.2f;
        audioBean.volume2 = 0.4f;
        audioBean.volume3 = 0.75f;
        audioBean.brainIcon1 = "https://res.media.example/music/app_005-wmYE9z9B266LDM3AJ1pL.png";
        audioBean.brainIcon2 = "https://res.media.example/music-bucket/Breathstudy_img03_BGM.png";
        audioBean.brainIcon3 = "https://res.media.example/music-bucket/Breathstudy_img01_BGM.png";
        audioBean.brainColor1 = "#6E74E0";
        audioBean.brainColor2 = "#FF7C70";
        audioBean.brainColor3 = "#649AFF";
        audioBean.brainName1 = "夜虫啁啾";
        audioBean.brainName2 = "红泥小灶";
        audioBean.brainName3 = "雨打芭蕉";
        audioBean.name = "夜雨促睡";
        audioBean.albumPic = "https://res.media.example/music/recommend/B1-TT4PDv9LFFPig27zVLB6.jpg";
        audioBean.funcType = 2;
        audioBean.isPlay1 = false;
        audioBean.isPlay2 = false;
        audioBean.isPlay3 = false;
        // Both the isPlay fields and the play-list flags are cleared, so the preset starts with
        // all three tracks silent.
        audioBean.setPlayListPlay1(false);
        audioBean.setPlayListPlay2(false);
        audioBean.setPlayListPlay3(false);
        audioBean.setmPath("bgm005-WxfmFiYAlq5rtYJgDVZY.mp3");
        audioBean.setmPath2("bgm003-n2et0NeIWblUKbhda6UX.mp3");
        audioBean.setmPath3("bgm001-OvrFbnzHP5fnCpAhsUKF.mp3");
        // Timer length in minutes for the play list.
        audioBean.brainPlayListTimerMinute = 30;

        // Capacity 1 matches the single preset added below.
        List<AudioBean> list = new ArrayList<>(1);
        list.add(audioBean);
        return list;
    }

    /**
     * A null argument throws NullPointerException at the first getter, and no record is returned.
     */
    public static PlayHistoryModel audioBean2HistoryModel(PlayStateCurrent audioBean) {
        PlayHistoryModel history = new PlayHistoryModel();
        history.setTitle(audioBean.getName());
        history.setFunc_type(audioBean.getFuncType());
        // A non-brain state records track one's id as func_id, not bid1, so the two kinds of
        // record use different id columns.
        if(!audioBean.isBrain()){
            history.setFunc_id(audioBean.getId1());
            history.setPitch1(audioBean.getPitch1());
            history.setRate1(audioBean.getSpeed1());
        }else{
            history.setBid1(audioBean.getId1());
            history.setBid2(audioBean.getId2());
            history.setBid3(audioBean.getId3());
            history.setImg1(audioBean.getBrainIcon1());
            history.setImg2(audioBean.getBrainIcon2());
            history.setImg3(audioBean.getBrainIcon3());
            history.setBname1(audioBean.getBrainName1());
            history.setBname2(audioBean.getBrainName2());
            history.setBname3(audioBean.getBrainName3());
            history.setBvip1(audioBean.isVip1);
            history.setBvip2(audioBean.isVip2);
            history.setBvip3(audioBean.isVip3);
            history.setBcolor1(audioBean.brainColor1);
            history.setBcolor2(audioBean.brainColor2);
            history.setBcolor3(audioBean.brainColor3);
            // Booleans are stored as ints; a state with only track one playing gives isPlay1=1,
            // isPlay2=0, isPlay3=0.
            history.setIsPlay1(audioBean.isPlay1()?1:0);
            history.setIsPlay2(audioBean.isPlay2()?1:0);
            history.setIsPlay3(audioBean.isPlay3()?1:0);
            history.setVolume1(audioBean.getVolume1());
            history.setVolume2(audioBean.getVolume2());
            history.setVolume3(audioBean.getVolume3());
            history.setPitch1(audioBean.getPitch1());
            history.setPitch2(audioBean.getPitch2());
            history.setPitch3(audioBean.getPitch3());
            history.setRate1(audioBean.getSpeed1());
            history.setRate2(audioBean.getSpeed2());
            history.setRate3(audioBean.getSpeed3());
        }
        // These lines run for both branches, so every record gets the description, cover and vip
        // flag.
        history.setSec_tltle(audioBean.description);
        // Track one's vip flag is written even for non-brain states; for brain states it repeats
        // the same value set above.
        history.setBvip1(audioBean.isVip1);
        history.setCover(audioBean.getAlbumPic());
        return history;
    }

}
