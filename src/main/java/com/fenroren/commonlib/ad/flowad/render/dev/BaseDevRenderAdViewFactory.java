/*
 * Template for building self-rendered ad views. It checks the model, delegates view creation to
 * subclasses, binds the model to the created view, then reports success or failure to the
 * listener. Every listener call is guarded, so the listener may be null.
 */
package com.fenroren.commonlib.ad.flowad.render.dev;

import android.app.Activity;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;

public abstract class BaseDevRenderAdViewFactory<T extends IDevRenderAdView> implements DevRenderAdViewFactory<T> {

    @Override
    public void createDevRenderAdView(Activity activity, DevRenderAdModel adData, DevRenderAdListener<T> devRenderAdListener) {
        // A null model fails at once, without calling the subclass.
        if (adData == null) {
            if (devRenderAdListener != null) {
                devRenderAdListener.onAdFailed("广告加载数据不能为空");
            }
            return;
        }
        T adView = onCreateDevRenderAdView(activity, adData, devRenderAdListener);
        // A null result from onCreateDevRenderAdView is reported as a failure rather than thrown.
        if (adView == null) {
            if (devRenderAdListener != null) {
                devRenderAdListener.onAdFailed("生成广告View失败");
            }
        } else {
            // Binding comes before onAdReady, so listeners receive a view already filled with its
            // data.
            adView.bindAdDataModel(adData);
            if (devRenderAdListener != null) {
                devRenderAdListener.onAdReady(adView);
            }
        }
    }

    protected abstract T onCreateDevRenderAdView(Activity activity, DevRenderAdModel adData, DevRenderAdListener<T> devRenderAdListener);

}
