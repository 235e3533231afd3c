/*
 * Polls every 250 ms on the main thread to hold the TextureView found inside an ad's video
 * container at a fixed target height. setup supplies the container and height, start begins the
 * repeating task, stop cancels it, and destroy also drops the held views. Each tick resets the
 * TextureView's layout height when it differs and wraps its SurfaceTextureListener so that
 * reported heights are replaced by the target. The enable flag only gates that work; the task
 * keeps rescheduling itself either way.
 */
package com.zenvitor.xinchao.libad.flowad.hook;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.ViewGroup;

import com.fenroren.commonlib.utils.ad.AdViewUtil;

/**
 * 定时检测条目上布局的广告实际渲染视频的高度,发现和预期的不等,就强制修改
 */
public class AdVideoViewSizeHookTimer {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCheckVideoSizeTask = new Runnable() {
        @Override
        public void run() {
            // The handler carries only this task, so clearing its queue first leaves at most one
            // pending tick even if start() ran while a tick was queued.
            mMainHandler.removeCallbacksAndMessages(null);

            if (isEnable) {
                setNow();
            }
            // Rescheduling is unconditional, so polling continues until stop() or destroy(), even
            // when disabled or before setup() has supplied a view.
            mMainHandler.postDelayed(mCheckVideoSizeTask, 250);
        }
    };

    private final boolean isEnable;

    public AdVideoViewSizeHookTimer(boolean enable){
        isEnable = enable;
    }

    public AdVideoViewSizeHookTimer(){
        this(true);
    }

    private ViewGroup mVideoView;
    private TextureView mAdTextureView;
    private int targetVideoHeight;

    /**
     * Ticks do nothing until this has been called, because setNow() returns early while mVideoView
     * is null.
     */
    public void setup(ViewGroup videoView, int targetVideoHeight) {
        this.mVideoView = videoView;
        this.targetVideoHeight = targetVideoHeight;
    }

    public void start() {
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler.post(mCheckVideoSizeTask);
    }

    private void setNow() {
        if (mVideoView != null) {
            // The TextureView is looked up once and cached; later ticks reuse it even if the
            // container holds a different one, until destroy() clears it.
            if (mAdTextureView == null) {
                mAdTextureView = AdViewUtil.getAdTextureView(mVideoView);
            }
            if (mAdTextureView != null) {
                ViewGroup.LayoutParams layoutParams = mAdTextureView.getLayoutParams();
                if (layoutParams != null){
                    // Only a mismatch calls setLayoutParams, so a height already at target does
                    // not request a new layout every 250 ms.
                    if (layoutParams.height != targetVideoHeight){
                        layoutParams.height = targetVideoHeight;
                        mAdTextureView.setLayoutParams(layoutParams);
                    }
                }

                TextureView.SurfaceTextureListener surfaceTextureListener = mAdTextureView.getSurfaceTextureListener();
                // The instanceof check means the listener is wrapped once; a listener installed
                // later by other code is seen as unwrapped and is wrapped on the next tick.
                if (!(surfaceTextureListener instanceof SurfaceTextureListenerWrapper)){
                    mAdTextureView.setSurfaceTextureListener(new SurfaceTextureListenerWrapper(surfaceTextureListener){

                        @Override
                        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                            // A height equal to the target passes through, any other is replaced,
                            // e.g. a 720-high surface with target 400 reaches the original
                            // listener as 400, with width unchanged.
                            super.onSurfaceTextureAvailable(surface, width, height == targetVideoHeight ? height : targetVideoHeight);
                        }

                        @Override
                        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                            super.onSurfaceTextureSizeChanged(surface, width, height == targetVideoHeight ? height : targetVideoHeight);
                        }
                    });
                }
            }
        }
    }

    public void stop() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * After this a later start() still polls, but each tick does nothing because mVideoView is
     * null.
     */
    public void destroy() {
        stop();
        mVideoView = null;
        mAdTextureView = null;
    }

    /**
     * Forwards all four callbacks to the wrapped listener and tolerates a null one.
     */
    public static class SurfaceTextureListenerWrapper implements TextureView.SurfaceTextureListener {
        private final TextureView.SurfaceTextureListener impl;

        public SurfaceTextureListenerWrapper(TextureView.SurfaceTextureListener listener) {
            this.impl = listener;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (impl != null){
                impl.onSurfaceTextureAvailable(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            if (impl != null){
                impl.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (impl != null){
                return impl.onSurfaceTextureDestroyed(surface);
            }
            // With no wrapped listener, false tells TextureView not to release the SurfaceTexture
            // itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (impl != null){
                impl.onSurfaceTextureUpdated(surface);
            }
        }
    }
}
