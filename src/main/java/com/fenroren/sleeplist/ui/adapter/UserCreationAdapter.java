/*
 * Converts a user creation that mixes exactly three tracks into one AudioBean for the shared audio
 * play-list adapter, with a fixed play-list type of 5 and a fixed title.
 */
package com.fenroren.sleeplist.ui.adapter;

import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.sleeplist.bean.CreationInfo;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class UserCreationAdapter extends BasePlayAudioAdapter<CreationInfo> {
    /**
     * Returned as the play-list type. getAudio also writes the literal 5 as the module type, so
     * the two values match.
     */
    public static final  int LIST_TYPE = 5;
    public UserCreationAdapter(CreationInfo creationInfo) {
        super(creationInfo);
    }

    public UserCreationAdapter(List<CreationInfo> creationInfoList) {
        super(creationInfoList);
    }

    @Override
    public AudioBean getAudio(CreationInfo creationInfo) {
        if (creationInfo ==null) return null;
        List<MusicInfo> infos = creationInfo.getArticle_music();
        // Exactly three tracks are required. A null list, or a list of two or four, makes getAudio
        // return null, as a null creation does.
        if (infos ==null || infos.size()!=3) return null;
        MusicInfo info1 = infos.get(0);
        MusicInfo info2 = infos.get(1);
        MusicInfo info3 = infos.get(2);
        AudioBean bean = new AudioBean();
        bean.setModuleType(5);
        int moduleId = creationInfo.getArticle_id();
       bean.setModuleId(moduleId);
        // Creations carry no artwork, so both picture fields are empty strings.
        bean.setAlbumPic("");
        bean.setPlayerPic("");
        bean.setId(info1.getId());
        bean.setId2(info2.getId());
        bean.setId3(info3.getId());
        bean.setVolume1(info1.getMusic_volume());
        bean.setVolume2(info2.getMusic_volume());
        bean.setVolume3(info3.getMusic_volume());
        // Each track's play flag comes from its playing value being positive, so only tracks saved
        // as playing start on.
        bean.setPlay1(info1.getPlaying()>0);
        bean.setPlay2(info2.getPlaying()>0);
        bean.setPlay3(info3.getPlaying()>0);
        bean.setVip1(info1.getNeedcoin()>0);
        bean.setVip2(info2.getNeedcoin()>0);
        bean.setVip3(info3.getNeedcoin()>0);
        bean.setPrice(info1.getPrice());
        bean.setPrice2(info2.getPrice());
        bean.setPrice3(info3.getPrice());
        bean.setOrigin_price(info1.getPrice_origin());
        bean.setOrigin_price2(info2.getPrice_origin());
        bean.setOrigin_price3(info3.getPrice_origin());
        bean.setBrainName1(info1.getMusicdesc());
        bean.setBrainName2(info2.getMusicdesc());
        bean.setBrainName3(info3.getMusicdesc());
        bean.setBrainIcon1(info1.getResurl());
        bean.setBrainIcon2(info2.getResurl());
        bean.setBrainIcon3(info3.getResurl());
        bean.setBrainColor1(info1.getColor_music_plus());
        bean.setBrainColor2(info2.getColor_music_plus());
        bean.setBrainColor3(info3.getColor_music_plus());
        bean.setName(creationInfo.getArticle_title());
        bean.setFuncType(info1.getFunc_type());
        return bean;
    }

    @Override
    protected long getId(CreationInfo creationInfo) {
        // Returns the article id, which is the same value stored as the bean's module id.
        return creationInfo.getArticle_id();
    }



    @Override
    public int getPlayListType() {
        return LIST_TYPE;
    }

    @Override
    public String getTitle() {
        // Every creation list shows the same fixed title, whatever the creations contain.
        return "眠友创作";
    }
}
