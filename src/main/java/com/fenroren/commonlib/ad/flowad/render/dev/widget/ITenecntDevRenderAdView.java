/*
 * Extends the self-rendered ad view contract with what a video-capable layout must supply: a
 * settable video controller with its listener and video view, a logo image URL placed by
 * FrameLayout params, a list of image views, two lists of views that take clicks, and an install
 * button view.
 */
package com.fenroren.commonlib.ad.flowad.render.dev.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;

import java.util.List;

public interface ITenecntDevRenderAdView extends IDevRenderAdView {

    void setAdVideoController(IAdVideoController videoController);

    IAdVideoController getAdVideoController();

    AdVideoListener getAdVideoListener();

    View getAdVideoView();

    String getLogoImgUrl();

    FrameLayout.LayoutParams getLogoLayoutParams(Context context);

    List<ImageView> getAdImageViews();

    //自定义响应点击事件(不支持按钮点击等)
    List<View> getCustomClickableViews();

    //需要响应点击事件的按钮视图
    List<View> getClickableViews();

    View getInstallBtnView();

}
