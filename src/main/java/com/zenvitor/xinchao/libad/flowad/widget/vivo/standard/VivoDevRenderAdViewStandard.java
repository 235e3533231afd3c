/*
 * Supplies fixed rendering choices for an ad view that is wrapped by BaseDevRenderAdViewProxy:
 * where the privacy label sits, square logo corners, a translucent black logo background and the
 * logo text. It also holds a video controller that callers set and later read back. Nothing else
 * in this class reads that controller.
 */
package com.zenvitor.xinchao.libad.flowad.widget.vivo.standard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.fenroren.commonlib.ad.flowad.render.dev.model.LogoRadius;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.IVivoDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.libad.flowad.widget.base.BaseDevRenderAdViewProxy;

/**
 * vivo的商业化模板渲染标准
 */
public abstract class VivoDevRenderAdViewStandard extends BaseDevRenderAdViewProxy
        implements IVivoDevRenderAdView {
    /**
     * Stays null until setAdVideoController is called, and getAdVideoController returns it
     * unchanged.
     */
    private IAdVideoController mAdVideoController;

    public VivoDevRenderAdViewStandard(IDevRenderAdView adView) {
        super(adView);
    }

    @Override
    public void setAdVideoController(IAdVideoController controller) {
        mAdVideoController = controller;
    }

    @Override
    public IAdVideoController getAdVideoController() {
        return mAdVideoController;
    }

    @Override
    public FrameLayout.LayoutParams getPrivacyLayoutParams(Context context) {
        FrameLayout.LayoutParams privacyLp =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // The 75dp margin is converted to pixels for the current screen. With the top-left gravity
        // below, the label sits 75dp below the container's top-left corner.
        privacyLp.topMargin = ConverUtils.dp2px(75f);
        privacyLp.gravity = Gravity.TOP | Gravity.LEFT;
        return privacyLp;
    }

    @Override
    public LogoRadius getLogoRadius() {
        // A zero radius on every corner draws the logo background as a plain rectangle.
        return LogoRadius.all(0f);
    }

    @Override
    public int getLogoBackgroundColor() {
        // The colour is ARGB with alpha 0x4D, which is 77 of 255, so the black is about 30%
        // opaque.
        return Color.parseColor("#4D000000");
    }

    @Override
    public String getLogoText() {
        return "广告";
    }
}
