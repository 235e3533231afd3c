/*
 * Contract for a video container that takes a playback controller and keeps a readable playback
 * listener.
 */
package com.fenroren.commonlib.ad.flowad.render.dev.widget.video;

public interface IAdVideoContainerView {

    void setAdVideoController(IAdVideoController videoController);

    void setAdVideoListener(AdVideoListener listener);

    AdVideoListener getAdVideoListener();

}
