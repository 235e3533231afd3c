/*
 * Contract for a self-rendered ad view: it is bound to a DevRenderAdModel, supplies its root View
 * with RelativeLayout params, accepts an AdCloseCaller, and is torn down through destroy.
 */
package com.fenroren.commonlib.ad.flowad.render.dev.widget;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.ad.flowad.AdCloseCaller;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;

public interface IDevRenderAdView {

    void bindAdDataModel(DevRenderAdModel adBean);

    void notifyConfigAdFinish();

    DevRenderAdModel getAdDataModel();

    View getAdView();

    RelativeLayout.LayoutParams getAdViewLayoutParams();

    void attachAdCloseCaller(AdCloseCaller caller);

    void destroy();

}
