/*
 * Adapts music recommendations, given singly or as a list, to the base audio play adapter.
 * getAudio folds the first three tracks of one recommendation into a single AudioBean with three
 * play slots. Each slot carries a track's id, volume, name, icon, colour, VIP flag and prices. The
 * tag id and name given to the constructor are returned as the tag id and the title. The play list
 * type is fixed at 6.
 */
package com.zenvitor.xinchao.oppowearlibrary;

import com.zenvitor.xinchao.oppowearlibrary.model.MusicRecommend;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class OppoRecommendPlayAdapter extends BasePlayAudioAdapter<MusicRecommend> {

    private long tag_id;
    private String tagName;

    public OppoRecommendPlayAdapter(MusicRecommend audio, long tag_id, String tagName) {
        super(audio);
        this.tag_id = tag_id;
        this.tagName = tagName;
    }

    public OppoRecommendPlayAdapter(List<MusicRecommend> list, long tag_id, String tagName) {
        super(list);
        this.tag_id = tag_id;
        this.tagName = tagName;
    }

    @Override
    public AudioBean getAudio(MusicRecommend musicRecommend) {
        // A null recommendation gives null. Otherwise the track list must hold at least three
        // entries, or get throws; entries past the third are ignored.
        if (musicRecommend == null) {
            return null;
        }
        List<MusicRecommend.RecommendMusicBean> recommend_music = musicRecommend.getRecommend_music();
        MusicRecommend.RecommendMusicBean musicBean1 = recommend_music.get(0);
        MusicRecommend.RecommendMusicBean musicBean2 = recommend_music.get(1);
        MusicRecommend.RecommendMusicBean musicBean3 = recommend_music.get(2);
        AudioBean audioBean = new AudioBean();
        audioBean.setId(musicBean1.getId());
        audioBean.setId2(musicBean2.getId());
        audioBean.setId3(musicBean3.getId());
        // All three slots start enabled.
        audioBean.setPlay1(true);
        audioBean.setPlay2(true);
        audioBean.setPlay3(true);
        audioBean.setVolume1(musicBean1.getMusic_volume());
        audioBean.setVolume2(musicBean2.getMusic_volume());
        audioBean.setVolume3(musicBean3.getMusic_volume());
        audioBean.setBrainName1(musicBean1.getMusicdesc());
        audioBean.setBrainName2(musicBean2.getMusicdesc());
        audioBean.setBrainName3(musicBean3.getMusicdesc());
        audioBean.setBrainIcon1(musicBean1.getResurl());
        audioBean.setBrainIcon2(musicBean2.getResurl());
        audioBean.setBrainIcon3(musicBean3.getResurl());
        audioBean.setBrainColor1(musicBean1.getColor_music_plus());
        audioBean.setBrainColor2(musicBean2.getColor_music_plus());
        audioBean.setBrainColor3(musicBean3.getColor_music_plus());
        // VIP is derived from the coin cost: needcoin 0 gives false, 5 gives true.
        audioBean.setVip1(musicBean1.getNeedcoin() > 0);
        audioBean.setVip2(musicBean2.getNeedcoin() > 0);
        audioBean.setVip3(musicBean3.getNeedcoin() > 0);
        audioBean.setPrice(musicBean1.getPrice());
        audioBean.setPrice2(musicBean2.getPrice());
        audioBean.setPrice3(musicBean3.getPrice());
        audioBean.setOrigin_price(musicBean1.getPrice_origin());
        audioBean.setOrigin_price2(musicBean2.getPrice_origin());
        audioBean.setOrigin_price3(musicBean3.getPrice_origin());
        audioBean.setName(musicRecommend.getRecommend_name());
        // The AudioBean's function type comes from the first track. getType instead reads the
        // recommendation's own func_type.
        audioBean.setFuncType(musicBean1.getFunc_type());
        return audioBean;
    }

    @Override
    protected long getId(MusicRecommend librarySongsListBean) {
        // The id is the recommendation's id, not any track id. Unlike getAudio, a null argument is
        // not checked here.
        return librarySongsListBean.getRecommend_id();
    }

    @Override
    protected int getType(MusicRecommend librarySongsListBean) {
        return librarySongsListBean.getFunc_type();
    }

    @Override
    public long getTagId() {
        return tag_id;
    }

    @Override
    public String getTitle() {
        return tagName;
    }

    @Override
    public int getPlayListType() {
        // A fixed code returned for every instance, whatever the constructor received.
        return 6;
    }
}
