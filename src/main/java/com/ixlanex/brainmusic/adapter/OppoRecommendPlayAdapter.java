/*
 * Turns MusicRecommend entries, given singly or as a list to BasePlayAudioAdapter, into AudioBean
 * objects for playback. Each entry is a mix of three tracks, and their ids, volumes, names, icons,
 * colours, prices and paid flags are copied into the three numbered slots of one AudioBean. The
 * tag id and tag name given at construction are returned as the playlist's tag id and title, and
 * the playlist type is the fixed value 6.
 */
package com.ixlanex.brainmusic.adapter;

import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.model.MusicRecommend;

import java.util.List;

public class OppoRecommendPlayAdapter extends BasePlayAudioAdapter<MusicRecommend> {
    private long tag_id;
    private String tagName;

    public OppoRecommendPlayAdapter(MusicRecommend musicObj, long tag_id, String tagName) {
        super(musicObj);
        this.tag_id = tag_id;
        this.tagName = tagName;
    }

    public OppoRecommendPlayAdapter(List<MusicRecommend> musicObj, long tag_id, String tagName) {
        super(musicObj);
        this.tag_id = tag_id;
        this.tagName = tagName;
    }

    @Override
    public AudioBean getAudio(MusicRecommend musicObj) {
        // A null entry yields null instead of a bean.
        if (musicObj == null) return null;

        // The list must hold at least three tracks, since fewer makes get throw
        // IndexOutOfBoundsException. Tracks past the third are ignored.
        List<MusicRecommend.RecommendMusicBean> brains = musicObj.getRecommend_music();
        MusicRecommend.RecommendMusicBean brain1 = brains.get(0);
        MusicRecommend.RecommendMusicBean brain2 = brains.get(1);
        MusicRecommend.RecommendMusicBean brain3 = brains.get(2);

        AudioBean audioBean = new AudioBean();
        audioBean.setId(brain1.getId());
        audioBean.setId2(brain2.getId());
        audioBean.setId3(brain3.getId());

        // All three slots start enabled for playback.
        audioBean.setPlay1(true);
        audioBean.setPlay2(true);
        audioBean.setPlay3(true);

        audioBean.setVolume1(brain1.getMusic_volume());
        audioBean.setVolume2(brain2.getMusic_volume());
        audioBean.setVolume3(brain3.getMusic_volume());

        audioBean.setBrainName1(brain1.getMusicdesc());
        audioBean.setBrainName2(brain2.getMusicdesc());
        audioBean.setBrainName3(brain3.getMusicdesc());

        audioBean.setBrainIcon1(brain1.getResurl());
        audioBean.setBrainIcon2(brain2.getResurl());
        audioBean.setBrainIcon3(brain3.getResurl());

        audioBean.setBrainColor1(brain1.getColor_music_plus());
        audioBean.setBrainColor2(brain2.getColor_music_plus());
        audioBean.setBrainColor3(brain3.getColor_music_plus());

        // A slot counts as paid when its needcoin is above zero. For example, 0 gives false and 5
        // gives true.
        audioBean.setVip1(brain1.getNeedcoin() > 0);
        audioBean.setVip2(brain2.getNeedcoin() > 0);
        audioBean.setVip3(brain3.getNeedcoin() > 0);

        audioBean.setPrice(brain1.getPrice());
        audioBean.setPrice2(brain2.getPrice());
        audioBean.setPrice3(brain3.getPrice());

        audioBean.setOrigin_price(brain1.getPrice_origin());
        audioBean.setOrigin_price2(brain2.getPrice_origin());
        audioBean.setOrigin_price3(brain3.getPrice_origin());

        // The bean's name comes from the whole mix, while its function type is taken from the
        // first track alone.
        audioBean.setName(musicObj.getRecommend_name());
        audioBean.setFuncType(brain1.getFunc_type());

        return audioBean;
    }

    /**
     * The mix's recommend id, not any track id, identifies the entry.
     */
    @Override
    protected long getId(MusicRecommend musicObj) {
        return musicObj.getRecommend_id();
    }

    @Override
    protected int getType(MusicRecommend musicObj) {
        return musicObj.getFunc_type();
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
        return 6;
    }


}
