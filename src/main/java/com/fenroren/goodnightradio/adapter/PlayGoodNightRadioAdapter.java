/*
 * Feeds good-night broadcast records to the music library's BasePlayAudioAdapter. Each record
 * becomes an AudioBean, and the adapter reports each record's id and type along with a list title
 * and tag.
 */
package com.fenroren.goodnightradio.adapter;

import com.fenroren.commonlib.bean.GoodNightDetail;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class PlayGoodNightRadioAdapter extends BasePlayAudioAdapter<GoodNightDetail> {

    private String title;
    private long tagId;

    public PlayGoodNightRadioAdapter(GoodNightDetail planBean) {
        // The single-record constructor leaves title null and tagId 0.
        super(planBean);
    }

    public PlayGoodNightRadioAdapter(List<GoodNightDetail> planBeans, String title, long tagId) {
        super(planBeans);
        this.title = title;
        this.tagId = tagId;
    }

    @Override
    protected AudioBean getAudio(GoodNightDetail goodNightDetail) {
        // Broadcast id, func type, title, cover and detail background map straight across; volume1
        // is fixed at 1, and every record gets the same fixed description text.
        AudioBean audioBean = new AudioBean();
        audioBean.setId(goodNightDetail.getBroadcast_id());
        audioBean.setFuncType(goodNightDetail.getFunc_type());
        audioBean.setName(goodNightDetail.getBroadcast_title());
        audioBean.setAlbumPic(goodNightDetail.getBroadcast_cover());
        audioBean.setPlayerPic(goodNightDetail.getBg_detail());

        audioBean.setVolume1(1);
        audioBean.setDescription("晚安电台");
        return audioBean;
    }

    @Override
    protected long getId(GoodNightDetail goodNightDetail) {
        // Returns the same broadcast id as the AudioBean id, so both identify a record alike.
        return goodNightDetail.getBroadcast_id();
    }

    @Override
    public long getTagId() {
        return this.tagId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    protected int getType(GoodNightDetail goodNightDetail) {
        return goodNightDetail.getFunc_type();
    }

    @Override
    public int getPlayListType() {
        // A fixed list type constant, the same for every instance.
        return 3;
    }


}
