/*
 * Adds creation results to the action callbacks: onAdReady carries the built view, and onAdFailed
 * carries a message.
 */
package com.fenroren.commonlib.ad.flowad.render.dev;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;

public interface DevRenderAdListener<T extends IDevRenderAdView> extends DevRenderAdActionListener<T> {

    void onAdReady(T adRenderView);

    void onAdFailed(String errMsg);

}
