/*
 * Builds a self-rendered ad view from a model and reports the outcome through the listener instead
 * of a return value.
 */
package com.fenroren.commonlib.ad.flowad.render.dev;

import android.app.Activity;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;

public interface DevRenderAdViewFactory<T extends IDevRenderAdView> {

    void createDevRenderAdView(final Activity activity, final DevRenderAdModel adData,
                               final DevRenderAdListener<T> devRenderAdListener);

}
