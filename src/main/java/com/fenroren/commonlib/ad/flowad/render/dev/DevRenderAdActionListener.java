/*
 * Callbacks for user actions on a rendered ad view, each given the view that was clicked or
 * closed.
 */
package com.fenroren.commonlib.ad.flowad.render.dev;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;

public interface DevRenderAdActionListener<T extends IDevRenderAdView> {

    void onAdClick(T adRenderView);

    void onAdClose(T adRenderView);

}
