/*
 * Decides whether a custom splash image may be shown and, if so, loads it into a weakly held
 * ImageView and reports progress to registered listeners. Call setSplashImageView and addListener
 * before startLogic, since startLogic reads the view once and notifies only the listeners present
 * at that time. When the stored config cannot be shown, startLogic instead asks SplashReset to
 * fall back to the default and notifies no listener. The image load has no timer of its own; the
 * timeout is checked only when the load ends.
 */
package com.fenroren.commonlib.utils.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SplashController {

    private final AppSplashDataStore mAppSplashManager;
    private WeakReference<ImageView> mSplashImageViewReference;
    private final List<Listener> mListeners = new ArrayList<>();

    public SplashController() {
        mAppSplashManager = AppSplashDataStore.get(ContextUtils.getApp());
    }

    /**
     * 设置开机启动图控件
     */
    public void setSplashImageView(ImageView splashImgView) {
        if (splashImgView == null) {
            if (mSplashImageViewReference != null) {
                mSplashImageViewReference.clear();
            }
        }
        // A null view is still wrapped, so later get calls return null and no image is loaded.
        mSplashImageViewReference = new WeakReference<>(splashImgView);
    }

    public void addListener(Listener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are ignored, so each listener receives each event at most once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    /**
     * 开机启动页是否展示
     */
    public boolean isCanShowSplash() {
        AppSplashConfig splashConfig = mAppSplashManager.getSplashConfig();
        if (splashConfig == null) {
            return false;
        }
        // A config marked as default is never shown as a custom splash, whatever its URL.
        if (splashConfig.isDefaultSplash()) {
            return false;
        }

        boolean needVip = splashConfig.isNeedVip();
        boolean isVip = UserInfoRepository.instance().isVip();
        // Configs that need VIP show only to VIP users: needVip false shows to everyone, while
        // needVip true with a non-VIP user returns false.
        if (!needVip) {
            return true;
        }
        return isVip;
    }

    /**
     * 开机启动逻辑
     *
     * @param imageLoadTimeoutMs 开机启动图加载超时时间 毫秒
     */
    public void startLogic(long imageLoadTimeoutMs) {
        AppSplashConfig splashConfig = mAppSplashManager.getSplashConfig();
        if (splashConfig == null) {
            return;
        }
        if (!this.isCanShowSplash()) {
            SplashReset splashReset = new SplashReset();
            // Passing null means that no one is told whether a reset happened.
            splashReset.resetSplashConfigIfNeed(null);
            return;
        }
        if (mSplashImageViewReference != null) {
            ImageView splashImgView = mSplashImageViewReference.get();
            if (splashImgView != null) {
                this.displaySplashImage(splashImgView, imageLoadTimeoutMs);
            }
        }
        // onLoadStart goes out only after the image request has been issued.
        for (Listener l : mListeners) {
            if (l != null) {
                l.onLoadStart();
            }
        }
    }

    /**
     * 开机启动图展示
     */
    private void displaySplashImage(final ImageView splashImgView, long loadTimeoutMs) {
        if (splashImgView == null) {
            return;
        }
        final Context context = splashImgView.getContext();
        final AppSplashConfig splashConfig = mAppSplashManager.getSplashConfig();
        if (splashConfig == null) {
            return;
        }
        final long loadStartTime = System.currentTimeMillis();
        String splashImgUrl = splashConfig.getSplashImgUrl();
        //dontAnimate： 不使用透明度动画显示图片
        Glide.with(context).load(splashImgUrl).dontAnimate().into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                long loadEndTime = System.currentTimeMillis();
                long costTime = loadEndTime - loadStartTime;
                // The timeout is judged when the result arrives. With a 3000 ms limit, an image
                // that is ready after 3200 ms is not shown, and listeners get onLoadTimeout
                // instead of onLoadSuccess.
                if (costTime >= loadTimeoutMs) {
                    for (Listener l : mListeners) {
                        if (l != null) {
                            l.onLoadTimeout();
                        }
                    }
                    return;
                }
                splashImgView.setImageDrawable(resource);
                for (Listener l : mListeners) {
                    if (l != null) {
                        l.onLoadSuccess();
                    }
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed load is also reported as a timeout; there is no separate failure event.
                for (Listener l : mListeners) {
                    if (l != null) {
                        l.onLoadTimeout();
                    }
                }
            }
        });
    }

    /**
     * No-op adapter, so callers override only the events they need.
     */
    public static class SimpleListener implements Listener {

        @Override
        public void onLoadStart() {

        }

        @Override
        public void onLoadTimeout() {

        }

        @Override
        public void onLoadSuccess() {

        }
    }

    public interface Listener {
        void onLoadStart();

        void onLoadTimeout();

        void onLoadSuccess();
    }


}
