/*
 * Extends the self-rendered ad view contract for a layout whose logo is text rather than an image
 * URL: besides the video controller, listener and video view, it gives the logo's text, background
 * color and corner radius, FrameLayout params for the logo and the privacy element, and an install
 * button view.
 */
package com.fenroren.commonlib.ad.flowad.render.dev.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fenroren.commonlib.ad.flowad.render.dev.model.LogoRadius;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;

public interface IVivoDevRenderAdView extends IDevRenderAdView {

    void setAdVideoController(IAdVideoController videoController);

    IAdVideoController getAdVideoController();

    AdVideoListener getAdVideoListener();

    View getAdVideoView();

    String getLogoText();

    int getLogoBackgroundColor();

    LogoRadius getLogoRadius();

    FrameLayout.LayoutParams getLogoLayoutParams(Context context);

    View getInstallBtnView();

    FrameLayout.LayoutParams getPrivacyLayoutParams(Context context);

}
