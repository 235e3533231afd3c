/*
 * Adapts a list of GuideInfo items to the base play-audio adapter: the constructor hands the list
 * to the base class and keeps a tag id, title and list type for the getters, while getType, getId
 * and getAudio map each item to the type, id and AudioBean the base class works with. canLoadMore
 * always reports true.
 */
package com.fenroren.sleeplist.utils;

import com.fenroren.sleeplist.bean.GuideInfo;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class GuideSleepPlayListAdapter extends BasePlayAudioAdapter<GuideInfo> {

    private String title;
    private long tagId;
    private int listType;

    public GuideSleepPlayListAdapter(long tagId,String title,List<GuideInfo> list,int listType) {
        super(list);
        this.tagId=tagId;
        this.title =title;
        this.listType=listType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    protected int getType(GuideInfo guideInfo) {
        return guideInfo.getFunc_type();
    }

    @Override
    protected long getId(GuideInfo guideInfo) {
        return guideInfo.getId();
    }

    @Override
    public long getTagId() {
        return tagId;
    }

    @Override
    public int getPlayListType() {
        return listType;
    }

    @Override
    public boolean canLoadMore() {
        return true;
    }

    @Override
    protected AudioBean getAudio(GuideInfo guideInfo) {
        AudioBean audioBean = new AudioBean();
        audioBean.setVolume1(1.0f);
        audioBean.setName(guideInfo.getMusicdesc());
        audioBean.setId(guideInfo.getId());
        audioBean.setFuncType(guideInfo.getFunc_type());
        audioBean.setAlbumPic(guideInfo.getResurl());
        audioBean.setPlayerPic(guideInfo.getBg_detail());
        // An item counts as VIP-only when its needvip value is above zero; zero or a negative
        // value leaves isVip1 false. Volume is always set to full (1.0) for every item.
        audioBean.isVip1 = guideInfo.getNeedvip()>0;
        audioBean.setPrice(guideInfo.getPrice());
        audioBean.setOrigin_price(guideInfo.getPrice_origin());
        audioBean.setDescription(guideInfo.getCategory_info().getCategory_name());
        return audioBean;
    }
}
