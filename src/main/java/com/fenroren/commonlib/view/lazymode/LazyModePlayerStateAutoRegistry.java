/*
 * Binds a state view to the lazy-mode player module service only while its screen or view is live.
 * It gets the view and looks up the service through the router by path. If either is null, nothing
 * is registered. A LifecycleOwner activity gets bind on ON_START and unbind on ON_STOP, repeated
 * each cycle. Otherwise the view's attach and detach events are used.
 */
package com.fenroren.commonlib.view.lazymode;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.LazyModePlayerModuleService;
import com.fenroren.kt.ext.ViewExtKt;

/**
 * 自动注册播放服务的状态返回，当音乐与UI对应时，
 * onLazyModeMusicChange中进行UI的状态更新，
 * onLazyModeProgressChange中进行播放进度更新。
 * onNotUseLazyMode中请设置播放状态控件为非播放状态
 */
public class LazyModePlayerStateAutoRegistry {

    public LazyModePlayerStateAutoRegistry() {}

    public void auto(ILazyModePlayerStateView playerStateView) {
        View stateView = playerStateView.getPlayerStateView();
        if (stateView == null) {
            return;
        }

        LazyModePlayerModuleService moduleService = getLazyModePlayerModuleService();
        if (moduleService == null) {
            return;
        }

        // The activity comes from the view; if it is not a LifecycleOwner, the attach-listener
        // branch is used instead.
        Activity activity = ViewExtKt.getActivityFromView(stateView);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (Lifecycle.Event.ON_START == event) {
                        moduleService.bindPlayerStateView(playerStateView);
                    } else if (Lifecycle.Event.ON_STOP == event) {
                        moduleService.unBindPlayerStateView(playerStateView);
                    }
                }
            });
        } else {
            stateView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    moduleService.bindPlayerStateView(playerStateView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // The listener removes itself on the first detach, so a view attached again
                    // later is not rebound.
                    stateView.removeOnAttachStateChangeListener(this);
                    moduleService.unBindPlayerStateView(playerStateView);
                }
            });
        }
    }

    /**
     * The service is looked up on each call and is null when nothing is registered at this path,
     * which auto treats as a reason to skip.
     */
    private static LazyModePlayerModuleService getLazyModePlayerModuleService() {
        return (LazyModePlayerModuleService) ARouter.getInstance().build("/lazy_mode_player/module").navigation();
    }
}
