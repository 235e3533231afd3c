/*
 * Keeps a registry of activity-result handlers and dispatches forwarded onActivityResult calls to
 * them. Subclasses register a handler before launching an activity; the host activity calls
 * handleActivityResult, which gives the result to the first handler whose isHandle accepts it and
 * returns true so the activity can skip its own handling. ConsumerOnceActivityResultHandler wraps
 * a handler so it unregisters itself and drops the wrapped reference after its first accepted
 * result.
 */
package com.huawei.android.hms.agent.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 子接口实现类的基类
 * 
 */
public class BaseApiImpl implements BaseApi {
    /**
     * 保存ActivityResult处理者
     */
    private final List<ActivityResultHandler> mActivityResultHandlers = new CopyOnWriteArrayList<ActivityResultHandler>();

    /**
     * 注册HMS服务回调处理者
     * 
     */
    protected void registerActivityResultHandler(ActivityResultHandler handler) {
        // Duplicates are detected by equals; the wrappers shown here use identity, so this only
        // stops the same instance being added twice, and each new wrapper is added.
        if (!this.mActivityResultHandlers.contains(handler)) {
            this.mActivityResultHandlers.add(handler);
        }
    }

    /**
     * 注销HMS服务回调处理者
     * 
     */
    protected void unRegisterActivityResultHandler(ActivityResultHandler handler) {
        this.mActivityResultHandlers.remove(handler);
    }

    /**
     * 供外部调用，此方法为activity的onActivityResult接口代理方法<br>
     * 一个activity中，只要有一个子引擎的handleActivityResult返回true，那么父activity的onActivityResult方法就直接return
     * 
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // CopyOnWriteArrayList iterates over a snapshot, so a handler that unregisters itself
        // inside handleActivityResult does not disturb this loop. Only the first accepting handler
        // runs; later handlers for the same request code are not called.
        for (ActivityResultHandler handler : this.mActivityResultHandlers) {
            if (handler.isHandle(requestCode, resultCode, data)) {
                handler.handleActivityResult(requestCode, resultCode, data);
                return true;
            }
        }
        return false;
    }

    /**
     * 只被消费一次的ActivityResultHandler<br>
     * 当此ActivityResultHandler被消费（即isHandle为true的一次调用）后，实现类自动注销此ActivityResultHandler，并自动将持有的被代理对象引用释放<br>
     * (用于处理一次性的回调)
     * 
     * 
     */
    public class ConsumerOnceActivityResultHandler implements ActivityResultHandler {
        /**
         * 持有{@link ActivityResultHandler}的对象引用
         */
        private ActivityResultHandler mImpl;

        /**
         * 构造器
         * 
         * @param impl 被代理的对象引用，允许为null，如果为null，那么此处理者只是为了注销自身的所在的监听器registerActivityResultHandler()
         */
        public ConsumerOnceActivityResultHandler(ActivityResultHandler impl) {
            this.mImpl = impl;
        }

        @Override
        public boolean isHandle(int requestCode, int resultCode, Intent data) {
            if (null == this.mImpl) {
                return false;
            }
            return this.mImpl.isHandle(requestCode, resultCode, data);
        }

        /**
         * 处理
         */
        @Override
        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
            // A wrapper with no target returns false from isHandle, so dispatch never reaches this
            // branch; it runs only on a direct call and still removes the wrapper.
            if (null == this.mImpl) {
                // 如果被代理对象已经释放，那么自动注销此监听器
                unRegisterActivityResultHandler(this);
                return;
            }
            this.mImpl.handleActivityResult(requestCode, resultCode, data);
            // 代理一次处理后，自动注销此监听器
            unRegisterActivityResultHandler(this);
            // Clearing the reference after unregistering lets the wrapped handler and what it
            // captures, such as the caller's callback, be released even while this wrapper is
            // still referenced.
            this.mImpl = null;
        }
    }

    /**
     * HMS服务的监听器,用于一些处理onActivityResult
     * 
     */
    public interface ActivityResultHandler {
        /**
         * 是否处理了
         * 
         */
        boolean isHandle(int requestCode, int resultCode, Intent data);

        /**
         * 处理返回
         * 
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data);
    }
}
