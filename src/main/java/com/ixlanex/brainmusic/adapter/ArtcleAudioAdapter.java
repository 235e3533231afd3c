/*
 * Turns one community article into the AudioBean that BasePlayAudioAdapter works with. The article
 * id and title become the module id and name, and the first three raw music entries fill the
 * numbered id, description, colour, volume, icon URL and playing-flag slots.
 */
package com.ixlanex.brainmusic.adapter;

import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.model.CommunityModel;

public class ArtcleAudioAdapter extends BasePlayAudioAdapter<CommunityModel.ArticleListBean> {
    public ArtcleAudioAdapter(CommunityModel.ArticleListBean object) {
        super(object);
    }

    @Override
    protected AudioBean getAudio(CommunityModel.ArticleListBean o) {
        AudioBean audio = new AudioBean();
        audio.setModuleId(o.getArticle_id());
        // Module type 5 and function type 2 are constants, the same for every article.
        audio.setModuleType(5);
        audio.setFuncType(2);
        audio.setName(o.getArticle_title());
        // Raw music index 0 feeds id and every slot numbered 1, index 1 feeds id2 and slot 2,
        // index 2 feeds id3 and slot 3. The list must hold at least three entries or get throws;
        // entries past the third are ignored.
        audio.setId(o.getRawMusic().get(0).getId());
        audio.setId2(o.getRawMusic().get(1).getId());
        audio.setId3(o.getRawMusic().get(2).getId());
        audio.setBrainName1(o.getRawMusic().get(0).getMusicdesc());
        audio.setBrainName2(o.getRawMusic().get(1).getMusicdesc());
        audio.setBrainName3(o.getRawMusic().get(2).getMusicdesc());
        audio.setBrainColor1(o.getRawMusic().get(0).getColor_music_plus());
        audio.setBrainColor2(o.getRawMusic().get(1).getColor_music_plus());
        audio.setBrainColor3(o.getRawMusic().get(2).getColor_music_plus());
        audio.setVolume1(o.getRawMusic().get(0).getMusic_volume());
        audio.setVolume2(o.getRawMusic().get(1).getMusic_volume());
        audio.setVolume3(o.getRawMusic().get(2).getMusic_volume());
        audio.setBrainIcon1(o.getRawMusic().get(0).getResurl());
        audio.setBrainIcon2(o.getRawMusic().get(1).getResurl());
        audio.setBrainIcon3(o.getRawMusic().get(2).getResurl());
        audio.setPlay1(o.getRawMusic().get(0).isPlaying());
        audio.setPlay2(o.getRawMusic().get(1).isPlaying());
        audio.setPlay3(o.getRawMusic().get(2).isPlaying());
        return audio;
    }
}
