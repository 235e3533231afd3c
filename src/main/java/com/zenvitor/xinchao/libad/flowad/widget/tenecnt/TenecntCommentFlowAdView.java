/*
 * Comment-style flow ad view for the Tenecnt render path. Every ITenecntDevRenderAdView query goes
 * to an anonymous TenecntDevRenderAdViewStandard, whose overrides point at this layout's vVideo,
 * vImage and vComment. Construction inflates a MediaView into vVideo and ties video pause and
 * timer teardown to the host activity's pause and destroy. It also registers the video view with a
 * size hook timer. Attaching to the window starts that timer only for video ads, and detaching
 * always stops it.
 */
package com.zenvitor.xinchao.libad.flowad.widget.tenecnt;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.ITenecntDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ActivityLifecycleUtil;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.kt.ext.ViewExtKt;
import com.zenvitor.xinchao.libad.R;
import com.zenvitor.xinchao.libad.flowad.hook.AdVideoViewSizeHookTimer;
import com.zenvitor.xinchao.libad.flowad.widget.CommentFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.standard.TenecntDevRenderAdViewStandard;
import com.qq.e.ads.nativ.MediaView;

import java.util.ArrayList;
import java.util.List;

public class TenecntCommentFlowAdView extends CommentFlowAdView implements ITenecntDevRenderAdView {
    /**
     * One timer per view, shared by setupAdVideoView, the activity-destroy callback and the
     * attach/detach hooks. setup runs in the constructor, so it always precedes any start.
     */
    private final AdVideoViewSizeHookTimer mAdVideoViewSizeHookTimer = new AdVideoViewSizeHookTimer();

    /*
    以下为公共逻辑
     */

    private final TenecntDevRenderAdViewStandard mStandard = new TenecntDevRenderAdViewStandard(this) {
        // The standard's overrides read vVideo, vImage and vComment when they are called, not when
        // mStandard is created.
        @Override
        public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ConverUtils.dp2px(33);
            layoutParams.bottomMargin = ConverUtils.dp2px(18);
            // RIGHT rather than END, so the logo stays at the bottom-right corner even in
            // right-to-left layouts, 33 dp in and 18 dp up.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            return layoutParams;
        }

        @Override
        public View getInstallBtnView() {
            // This layout has no install button, so getCustomClickableViews below always returns
            // an empty list.
            return null;
        }

        @Override
        public View getAdVideoView() {
            // Returns the view inside vVideo, which setupAdVideoView filled with the inflated
            // MediaView.
            return vVideo.getVideoView();
        }

        @Override
        public void setAdVideoController(IAdVideoController adVideoController) {
            // super runs first, and getAdVideoController is not overridden here, so the outer
            // getAdVideoController answers from the standard's own handling. vVideo then receives
            // the same controller.
            super.setAdVideoController(adVideoController);
            vVideo.setAdVideoController(adVideoController);
        }

        @Override
        public AdVideoListener getAdVideoListener() {
            // Guards a null vVideo and returns no listener in that case.
            if (vVideo == null) {
                return null;
            }
            return vVideo.getAdVideoListener();
        }

        @Override
        public List<ImageView> getAdImageViews() {
            // A fresh list on each call; it is empty when vImage is null.
            List<ImageView> list = new ArrayList<>();
            if (vImage != null) {
                list.add(vImage);
            }
            return list;
        }

        @Override
        public List<View> getClickableViews() {
            // Comment area first, then the image; either is skipped when null.
            List<View> list = new ArrayList<>();
            if (vComment != null) {
                list.add(vComment);
            }
            if (vImage != null) {
                list.add(vImage);
            }
            return list;
        }

        @Override
        public List<View> getCustomClickableViews() {
            List<View> list = new ArrayList<>();
            // Resolves to the anonymous override above, which returns null, so nothing is ever
            // added here.
            View installBtnView = getInstallBtnView();
            if (installBtnView != null) {
                list.add(installBtnView);
            }
            return list;
        }
    };

    /*
    以下为公共广告交互逻辑
     */

    public TenecntCommentFlowAdView(@NonNull Context context) {
        this(context, null);
    }

    public TenecntCommentFlowAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TenecntCommentFlowAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setupAdVideoView dereferences vVideo, so the parent constructor must have set it by the
        // time super(...) returns.
        setup(context);
    }

    private void setup(Context context) {
        // The activity is resolved once, during construction, and both lifecycle callbacks below
        // are bound to it.
        Activity activity = ViewExtKt.getActivityFromView(this);
        ActivityLifecycleUtil.runOnActivityOnPause(activity, new Runnable() {
            @Override
            public void run() {
                // 停止视频播放
                if (vVideo != null) vVideo.pause();
            }
        });
        ActivityLifecycleUtil.runOnActivityDestroy(activity, new Runnable() {
            @Override
            public void run() {
                // 页面销毁时移除对广告View的监听
                mAdVideoViewSizeHookTimer.destroy();
            }
        });
        // 视频广告构建
        setupAdVideoView(context);
    }

    private void setupAdVideoView(Context context) {
        vVideo.attachAdView(this);
        // Inflating with vVideo as parent and attachToRoot false gives the MediaView layout params
        // from vVideo without adding it. addAdVideoView then adds it explicitly.
        MediaView adVideoView = (MediaView) LayoutInflater.from(context).inflate(R.layout.view_tenecnt_ad_video_view, vVideo, false);
        vVideo.addAdVideoView(adVideoView);
        // 158 dp, converted to pixels, is passed as the timer's second argument.
        mAdVideoViewSizeHookTimer.setup(adVideoView, ConverUtils.dp2px(158));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isVideoAd()) {// 广告可能复用，需要有选择性启动监听尺寸变化的timer
            mAdVideoViewSizeHookTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops on every detach whatever the ad type, so a timer started for an earlier video
        // binding does not keep running after reuse.
        mAdVideoViewSizeHookTimer.stop();
    }

    /*
    以下为公共方法代理
     */

    @Override
    public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
        // Each public method below forwards to mStandard, so the layout-specific choices live in
        // the anonymous overrides above. getLogoImgUrl and getAdVideoController use the standard's
        // own code.
        return mStandard.getLogoLayoutParams(context);
    }

    @Override
    public String getLogoImgUrl() {
        return mStandard.getLogoImgUrl();
    }

    @Override
    public View getInstallBtnView() {
        return mStandard.getInstallBtnView();
    }

    @Override
    public View getAdVideoView() {
        return mStandard.getAdVideoView();
    }

    @Override
    public void setAdVideoController(IAdVideoController adVideoController) {
        mStandard.setAdVideoController(adVideoController);
    }

    @Override
    public IAdVideoController getAdVideoController() {
        return mStandard.getAdVideoController();
    }

    @Override
    public AdVideoListener getAdVideoListener() {
        return mStandard.getAdVideoListener();
    }

    @Override
    public List<ImageView> getAdImageViews() {
        return mStandard.getAdImageViews();
    }

    @Override
    public List<View> getClickableViews() {
        return mStandard.getClickableViews();
    }

    @Override
    public List<View> getCustomClickableViews() {
        return mStandard.getCustomClickableViews();
    }
}
