/*
 * Gives other modules access to lazy-mode playback through one LazyModePlayerStateBinder built
 * from the context passed to init. Every other method forwards to that binder, so init must run
 * first; before it the field is null and any call throws a NullPointerException.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.content.Context;

import com.fenroren.commonlib.muduleservice.LazyModePlayerModuleService;
import com.fenroren.commonlib.view.lazymode.ILazyModePlayerStateView;
import com.ixlanex.brainmusic.utils.LazyModePlayerStateBinder;

public class LazyModePlayerModuleServiceImpl implements LazyModePlayerModuleService {

    /**
     * Created once in init and shared by all calls, so views must be unbound through the same
     * instance they were bound to.
     */
    private LazyModePlayerStateBinder mPlayerStateBinder;

    @Override
    public void init(Context context) {
        // 初始化
        mPlayerStateBinder = new LazyModePlayerStateBinder(context);
    }

    @Override
    public void bindPlayerStateView(ILazyModePlayerStateView lazyModePlayerStateView) {
        mPlayerStateBinder.bindPlayerStateView(lazyModePlayerStateView);
    }

    @Override
    public void unBindPlayerStateView(ILazyModePlayerStateView lazyModePlayerStateView) {
        mPlayerStateBinder.unBindPlayerStateView(lazyModePlayerStateView);
    }

    @Override
    public boolean isUseLazyMode() {
        return mPlayerStateBinder.isUseLazyMode();
    }

    @Override
    public boolean isPlaying() {
        return mPlayerStateBinder.isPlaying();
    }

    @Override
    public void pauseMusic() {
        mPlayerStateBinder.pauseMusic();
    }

    @Override
    public void resumeMusic() {
        mPlayerStateBinder.resumeMusic();
    }
}
