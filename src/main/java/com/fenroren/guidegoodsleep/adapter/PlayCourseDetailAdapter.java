/*
 * Wraps a single CourseBean for BasePlayAudioAdapter and builds its AudioBean entirely from that
 * bean's own fields.
 */
package com.fenroren.guidegoodsleep.adapter;

import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;

/**
 *
 * 播放音频数据封装类，用于调用播放模块，将自定义数据转化为标准数据
 */

public class PlayCourseDetailAdapter extends BasePlayAudioAdapter<CourseBean> {

    public PlayCourseDetailAdapter(CourseBean data) {
        super(data);
    }

    @Override
    protected AudioBean getAudio(CourseBean bean) {
        AudioBean audioBean = new AudioBean();
        audioBean.setName(bean.getMusicdesc());
        audioBean.setId(bean.getFunc_id());
        audioBean.setFuncType(bean.getFunc_type());
        // Volume is fixed at full, 1.0.
        audioBean.setVolume1(1.0F);
        audioBean.setAlbumPic(bean.getResurl());
        audioBean.setPlayerPic(bean.getBg_detail());
        // The bean must carry category info, since its name is read with no null check.
        audioBean.setDescription(bean.getCategory_info().getCategory_name());
        // Only a needvip of exactly 1 marks VIP here; 2 would not.
        audioBean.setVip1(bean.getNeedvip() == 1);
        // Module type and id reuse the function type and id rather than separate values.
        audioBean.setModuleType(bean.getFunc_type());
        audioBean.setModuleId(bean.getFunc_id());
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
}
