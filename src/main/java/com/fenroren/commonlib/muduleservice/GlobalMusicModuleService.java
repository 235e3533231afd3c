package com.fenroren.commonlib.muduleservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类描述：全局播放器模块服务接口
 *
 */
public interface GlobalMusicModuleService extends IProvider {

    /**
     * 暂停音乐
     */
    void pauseAudio();

    /**
     * 播放音乐
     */
    void resumeAudio();

    /**
     * 主动请求播放器状态
     */
    void forceRequestPlayStateCallback();

    /**
     * 播放器1是否播放中
     *
     * @return
     */
    boolean isPlayerPlaying1();

    /**
     * 播放器2是否播放中
     *
     * @return
     */
    boolean isPlayerPlaying2();

    /**
     * 播放器3是否播放中
     *
     * @return
     */
    boolean isPlayerPlaying3();

}
