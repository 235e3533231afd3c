package com.priteza.libmusic;

import com.priteza.libmusic.model.AudioBean;

import java.util.List;

/**
 * 播放实体的适配接口
 */
public interface PlayAudioAdapter {

    /**
     * 功能类型
     */
    int getFuncType();

    /**
     * 功能名称
     */
    String getTitle();

    /**
     * 获取标签id
     */
    long getTagId();

    /**
     * 获取列表中item索引位置
     */
    int getPositionById(long id);

    /**
     * 获取列表类型
     */
    int getPlayListType();

    /**
     * 获取该item是否可以加载更多
     */
    boolean canLoadMore();

    /**
     * 是否为播放列表
     */
    boolean isPlayList();

    /**
     * 获取播放列表
     */
    List<AudioBean> getAudioList();

    /**
     * 获取单条音频
     */
    AudioBean getSingleAudio();
}
