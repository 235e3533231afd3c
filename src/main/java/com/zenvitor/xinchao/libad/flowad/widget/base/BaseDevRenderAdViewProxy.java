/*
 * Wraps another IDevRenderAdView and forwards each interface call to it unchanged, so callers can
 * hold the proxy in place of the view. getAdView returns the wrapped object's view, not the proxy.
 */
package com.zenvitor.xinchao.libad.flowad.widget.base;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.fenroren.commonlib.ad.flowad.AdCloseCaller;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;

public class BaseDevRenderAdViewProxy implements IDevRenderAdView {

    /**
     * The constructor stores impl without a check, so a null impl only shows up as a
     * NullPointerException on the first forwarded call.
     */
    private final IDevRenderAdView impl;

    public BaseDevRenderAdViewProxy(IDevRenderAdView impl) {
        this.impl = impl;
    }

    @Override
    public DevRenderAdModel getAdDataModel() {
        return impl.getAdDataModel();
    }

    @Override
    public void attachAdCloseCaller(AdCloseCaller adCloseCaller) {
        impl.attachAdCloseCaller(adCloseCaller);
    }

    @Override
    public View getAdView() {
        return impl.getAdView();
    }

    @NonNull
    @Override
    public RelativeLayout.LayoutParams getAdViewLayoutParams() {
        return impl.getAdViewLayoutParams();
    }

    @Override
    public void bindAdDataModel(DevRenderAdModel adDataModel) {
        impl.bindAdDataModel(adDataModel);
    }

    @Override
    public void notifyConfigAdFinish() {
        impl.notifyConfigAdFinish();
    }

    @Override
    public void destroy() {
        impl.destroy();
    }

}
