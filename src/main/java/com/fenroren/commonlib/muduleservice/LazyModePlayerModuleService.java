package com.fenroren.commonlib.muduleservice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenroren.commonlib.view.lazymode.ILazyModePlayerStateView;

/**
 * 类描述：懒人模式播放器模块
 *
 */
public interface LazyModePlayerModuleService extends IProvider {

    /**
     * 是否正在播放
     *
     * @return
     */
    boolean isPlaying();

    /**
     * 是否使用懒人模式播放
     *
     * @return
     */
    boolean isUseLazyMode();

    /**
     * 暂停播放
     */
    void pauseMusic();

    /**
     * 播放音乐
     */
    void resumeMusic();

    /**
     * 绑定状态视图
     *
     * @param view
     */
    void bindPlayerStateView(ILazyModePlayerStateView view);

    /**
     * 解绑状态视图
     *
     * @param view
     */
    void unBindPlayerStateView(ILazyModePlayerStateView view);

}
