/*
 * Playback commands for a given ad view; AdVideoContainerView forwards to them its attached ad
 * view, which may be null.
 */
package com.fenroren.commonlib.ad.flowad.render.dev.widget.video;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;

public interface IAdVideoController {

    void start(IDevRenderAdView adView);

    void pause(IDevRenderAdView adView);

    void release(IDevRenderAdView adView);

}
