/*
 * Flattens a recommendation that carries three tracks into a single AudioBean. Its numbered fields
 * 1, 2 and 3 hold each track's id, volume, name, icon, colour, coin flag and prices. The tag id
 * and tag name given at construction serve as tag id and title, and the play-list type is fixed at
 * 6.
 */
package com.fenroren.sleeplist.ui.adapter;

import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.sleeplist.bean.AutrRmdInfo;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class RecommednPalyAdapter extends BasePlayAudioAdapter<AutrRmdInfo> {
    private long tag_id;
    private String tagName;

    public RecommednPalyAdapter(AutrRmdInfo autrRmdInfo, long tag_id, String tagName) {
        super(autrRmdInfo);
        this.tag_id = tag_id;
        this.tagName = tagName;
    }

    public RecommednPalyAdapter(List<AutrRmdInfo> recommendInfoList, long tag_id, String tagName) {
        super(recommendInfoList);
        this.tag_id = tag_id;
        this.tagName = tagName;

    }

    @Override
    public AudioBean getAudio(AutrRmdInfo autrRmdInfo) {
        // A null recommendation yields null. Otherwise recommend_music must be non-null and hold
        // at least three entries, or a get call throws. Entries after the third are ignored.
        if (autrRmdInfo == null) return null;
        List<MusicInfo> infos = autrRmdInfo.getRecommend_music();
        MusicInfo info1 = infos.get(0);
        MusicInfo info2 = infos.get(1);
        MusicInfo info3 = infos.get(2);
        AudioBean audioBean = new AudioBean();
        audioBean.setAlbumPic(autrRmdInfo.getRecommend_cover_origin());
        audioBean.setId(info1.getId());
        audioBean.setId2(info2.getId());
        audioBean.setId3(info3.getId());
        // All three tracks are marked to play, whatever the data says.
        audioBean.setPlay1(true);
        audioBean.setPlay2(true);
        audioBean.setPlay3(true);
        audioBean.setModuleType(autrRmdInfo.getFunc_type());
        // The long recommendation id is narrowed to int, keeping only its low 32 bits. For
        // example, 42 stays 42, but ids above 2147483647 wrap around.
        int moduleId = (int) autrRmdInfo.getRecommend_id();
        audioBean.setModuleId(moduleId);
        audioBean.setVolume1(info1.getMusic_volume());
        audioBean.setVolume2(info2.getMusic_volume());
        audioBean.setVolume3(info3.getMusic_volume());
        audioBean.setBrainName1(info1.getMusicdesc());
        audioBean.setBrainName2(info2.getMusicdesc());
        audioBean.setBrainName3(info3.getMusicdesc());
        audioBean.setBrainIcon1(info1.getResurl());
        audioBean.setBrainIcon2(info2.getResurl());
        audioBean.setBrainIcon3(info3.getResurl());
        audioBean.setBrainColor1(info1.getColor_music_plus());
        audioBean.setBrainColor2(info2.getColor_music_plus());
        audioBean.setBrainColor3(info3.getColor_music_plus());
        // A track counts as VIP when its needcoin is positive; zero or negative means free.
        audioBean.setVip1(info1.getNeedcoin() > 0);
        audioBean.setVip2(info2.getNeedcoin() > 0);
        audioBean.setVip3(info3.getNeedcoin() > 0);
        // The first track's prices go through the unnumbered setters setPrice and setOrigin_price.
        audioBean.setPrice(info1.getPrice());
        audioBean.setPrice2(info2.getPrice());
        audioBean.setPrice3(info3.getPrice());
        audioBean.setOrigin_price(info1.getPrice_origin());
        audioBean.setOrigin_price2(info2.getPrice_origin());
        audioBean.setOrigin_price3(info3.getPrice_origin());
        audioBean.setName(autrRmdInfo.getRecommend_name());
        // The bean's function type comes from the first track, while its module type comes from
        // the recommendation itself.
        audioBean.setFuncType(info1.getFunc_type());
        // The playback timer is set to the recommendation's play_minute value.
        audioBean.setBrainPlayListTimerMinute(autrRmdInfo.getPlay_minute());
        return audioBean;
    }

    @Override
    protected long getId(AutrRmdInfo autrRmdInfo) {
        // Returns the full long id, not the int-narrowed moduleId stored in the bean.
        return autrRmdInfo.getRecommend_id();
    }

    @Override
    protected int getType(AutrRmdInfo autrRmdInfo) {
        return autrRmdInfo.getFunc_type();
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
