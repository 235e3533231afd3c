/*
 * Turns a list of CourseBean items into AudioBean entries for BasePlayAudioAdapter, and stamps
 * every entry with course-wide values given once to the constructor. getAudio combines each item's
 * own fields with the shared description, prices, module type and course id. getTitle and getTagId
 * give the base class the title and course id.
 */
package com.fenroren.guidegoodsleep.adapter;

import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

/**
 * 播放列表适配器
 *
 */

public class PlayCourseAdapter extends BasePlayAudioAdapter<CourseBean> {
    /**
     * These are set only in the constructor and read for every item. title is read by getTitle,
     * not by getAudio.
     */
    private String title, description;
    private long courseId;
    private String price;
    private String price_origin;
    private int moudleType;

    public PlayCourseAdapter(List<CourseBean> musicList, String title, String description, long courseId, String price,String price_origin, int moudleType) {
        super(musicList);
        this.title = title;
        this.description = description;
        this.courseId = courseId;
        this.price = price;
        this.price_origin = price_origin;
        this.moudleType = moudleType;
    }

    @Override
    protected AudioBean getAudio(CourseBean bean) {
        AudioBean audioBean = new AudioBean();
        audioBean.setId(bean.getFunc_id());
        audioBean.setFuncType(bean.getFunc_type());
        audioBean.setName(bean.getMusicdesc());
        audioBean.setAlbumPic(bean.getResurl());
        audioBean.setPlayerPic(bean.getBg_detail());
        audioBean.setDescription(description);
        // Any positive needvip marks the item as VIP, so 2 counts as well as 1.
        audioBean.setVip1(bean.getNeedvip() > 0);
        audioBean.setPrice(price);
        audioBean.setOrigin_price(price_origin);
        audioBean.setModuleType(moudleType);
        // The long course id is narrowed to int, which keeps only its low 32 bits.
        audioBean.setModuleId((int) courseId);
        return audioBean;
    }

    @Override
    protected long getId(CourseBean data) {
        return data.getId();
    }

    @Override
    protected int getType(CourseBean data) {
        return data.getFunc_type();
    }

    @Override
    public int getPlayListType() {
        // This is a fixed value and is not taken from any field.
        return 8;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public long getTagId() {
        return courseId;
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }
}
