/*
 * Shared base for the Tenecnt flow ad views. It passes the wrapped view to the proxy base, keeps
 * whatever video controller is set, and supplies default logo settings. The shown subclasses
 * replace the logo layout and supply the install button, image, clickable and video methods.
 */
package com.zenvitor.xinchao.libad.flowad.widget.tenecnt.standard;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.ITenecntDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.libad.flowad.widget.base.BaseDevRenderAdViewProxy;

public abstract class TenecntDevRenderAdViewStandard extends BaseDevRenderAdViewProxy implements ITenecntDevRenderAdView {
    /**
     * Null until setAdVideoController is called; each later call replaces it.
     */
    protected IAdVideoController mAdVideoController;

    public TenecntDevRenderAdViewStandard(IDevRenderAdView devRenderAdView) {
        super(devRenderAdView);
    }

    /**
     * Default placement is bottom-right gravity with only a top margin of dp2px(20); both shown
     * subclasses override it.
     */
    @Override
    public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.topMargin = ConverUtils.dp2px(20);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        return layoutParams;
    }

    /**
     * No logo image URL is offered; the result is always null.
     */
    @Override
    public String getLogoImgUrl() {
        return null;
    }

    @Override
    public void setAdVideoController(IAdVideoController controller) {
        mAdVideoController = controller;
    }

    @Override
    public IAdVideoController getAdVideoController() {
        return mAdVideoController;
    }
}
