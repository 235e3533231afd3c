/*
 * Text-flow-layer flow ad view for the Tenecnt render path, built like the comment view. An
 * anonymous TenecntDevRenderAdViewStandard answers every ITenecntDevRenderAdView query from this
 * layout's vVideo, vImage, vAppIcon and vAdInstallBtn. Construction inflates a MediaView into
 * vVideo, moves the close button and registers the video view with a size hook timer. It also ties
 * video pause and timer teardown to the host activity's lifecycle. Video ads get their own root
 * background, and attach and detach start and stop the timer.
 */
package com.zenvitor.xinchao.libad.flowad.widget.tenecnt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.ITenecntDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ActivityLifecycleUtil;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.kt.ext.ViewExtKt;
import com.zenvitor.xinchao.libad.R;
import com.zenvitor.xinchao.libad.flowad.hook.AdVideoViewSizeHookTimer;
import com.zenvitor.xinchao.libad.flowad.widget.TextFlowLayerFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.standard.TenecntDevRenderAdViewStandard;
import com.qq.e.ads.nativ.MediaView;

import java.util.ArrayList;
import java.util.List;

public class TenecntTextFlowLayerFlowAdView extends TextFlowLayerFlowAdView implements ITenecntDevRenderAdView {
    /**
     * Constructed with false, the one difference from the comment view's timer construction. It is
     * shared by setupAdVideoView, the destroy callback and the attach/detach hooks.
     */
    private final AdVideoViewSizeHookTimer mAdVideoViewSizeHookTimer = new AdVideoViewSizeHookTimer(false);

    /*
    以下为公共逻辑
     */

    private final TenecntDevRenderAdViewStandard mStandard = new TenecntDevRenderAdViewStandard(this) {
        @Override
        public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = ConverUtils.dp2px(0.5f);
            layoutParams.leftMargin = ConverUtils.dp2px(0.5f);
            // Top-left with LEFT gravity and a 0.5 dp inset on both sides. dp2px takes the
            // fractional value here.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            return layoutParams;
        }

        @Override
        public View getInstallBtnView() {
            // This layout does have an install button, so getCustomClickableViews below can return
            // it.
            return vAdInstallBtn;
        }

        @Override
        public View getAdVideoView() {
            // Returns the view inside vVideo, filled by setupAdVideoView with the inflated
            // MediaView.
            return vVideo.getVideoView();
        }

        @Override
        public void setAdVideoController(IAdVideoController adVideoController) {
            // super first, then vVideo gets the same controller. getAdVideoController is not
            // overridden, so it answers from the standard.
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
            // The list holds vImage then vAppIcon, skipping either when null. A fresh list is
            // built on each call.
            List<ImageView> list = new ArrayList<>();
            if (vImage != null) {
                list.add(vImage);
            }
            // 广告appIcon
            if (vAppIcon != null) {
                list.add(vAppIcon);
            }
            return list;
        }

        @Override
        public List<View> getClickableViews() {
            List<View> list = new ArrayList<>();
            // Only the image goes into the ordinary clickable list. The install button is reported
            // separately as a custom clickable.
            if (vImage != null) {
                list.add(vImage);
            }
            return list;
        }

        @Override
        public List<View> getCustomClickableViews() {
            List<View> list = new ArrayList<>();
            // Resolves to the anonymous override, i.e. vAdInstallBtn. The list is empty only when
            // that view is null.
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

    public TenecntTextFlowLayerFlowAdView(@NonNull Context context) {
        this(context, null);
    }

    public TenecntTextFlowLayerFlowAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TenecntTextFlowLayerFlowAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    @Override
    protected Drawable getAdRootBgDrawable() {
        if (isVideoAd()) {// 视频广告的边框颜色跟其他不一样
            // The drawable is resolved against the view's current theme. isVideoAd is read at call
            // time, so the result follows whichever ad is bound then.
            return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_flow_ad_text_flow_item_bg, getContext().getTheme());
        } else {
            return super.getAdRootBgDrawable();
        }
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
        // Stops on every detach regardless of ad type, so a timer from an earlier video binding
        // does not outlive reuse.
        mAdVideoViewSizeHookTimer.stop();
    }

    private void setupAdVideoView(Context context) {
        vVideo.attachAdView(this);
        // attachToRoot false lets vVideo supply layout params, and addAdVideoView does the actual
        // adding.
        MediaView adVideoView = (MediaView) LayoutInflater.from(context).inflate(R.layout.view_tenecnt_ad_video_view, vVideo, false);
        vVideo.addAdVideoView(adVideoView);
        // Runs during every construction, before any ad is bound, whether or not the bound ad
        // turns out to be a video.
        moveCloseAdBtnLocation(false);
        // 188 dp, converted to pixels, is the second timer argument here, against 158 dp in the
        // comment view.
        mAdVideoViewSizeHookTimer.setup(adVideoView, ConverUtils.dp2px(188));
    }

    /*
    以下为公共方法代理
     */

    @Override
    public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
        // Each public method below forwards to mStandard, so the layout-specific choices are in
        // the anonymous overrides above.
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
