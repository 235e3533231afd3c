/*
 * Turns good-night radio detail records into AudioBean entries for the shared audio play-list
 * adapter, and reports a fixed play-list type of 3 along with the title and tag id given at
 * construction.
 */
package com.fenroren.sleeplist.ui.adapter;

import com.fenroren.commonlib.bean.GoodNightDetail;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class PlayGoodNightRadioAdapter extends BasePlayAudioAdapter<GoodNightDetail> {
    private String title;
    private long tagId;
    /**
     * This single-item constructor sets neither field, so getTitle returns null and getTagId
     * returns 0.
     */
    public PlayGoodNightRadioAdapter(GoodNightDetail goodNightDetail){
        super(goodNightDetail);
    }

    public  PlayGoodNightRadioAdapter(List<GoodNightDetail> goodNightDetails,String title, long tagId){
        super(goodNightDetails);
        this.title = title;
        this.tagId = tagId;
    }
    @Override
    protected AudioBean getAudio(GoodNightDetail goodNightDetail) {
        // Maps the broadcast id, function type, title, cover and detail background onto the bean.
        // Volume is always full (1f), and every item gets the same fixed description.
        AudioBean audio = new AudioBean();
        audio.setId(goodNightDetail.getBroadcast_id());
        audio.setFuncType(goodNightDetail.getFunc_type());
        audio.setName(goodNightDetail.getBroadcast_title());
        audio.setAlbumPic(goodNightDetail.getBroadcast_cover());
        audio.setPlayerPic(goodNightDetail.getBg_detail());
        audio.setVolume1(1f);
        audio.setDescription("晚安电台");
        return audio;
    }

    @Override
    protected long getId(GoodNightDetail goodNightDetail) {
        // Returns the same broadcast id that getAudio writes into the bean's id.
        return goodNightDetail.getBroadcast_id();
    }

    @Override
    protected int getType(GoodNightDetail goodNightDetail) {
        return goodNightDetail.getFunc_type();
    }

    @Override
    public long getTagId() {
        return tagId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getPlayListType() {
        return 3;
    }
}
