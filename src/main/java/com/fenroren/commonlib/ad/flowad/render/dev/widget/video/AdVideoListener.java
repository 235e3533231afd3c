/*
 * Callbacks for video playback events: play, pause, completion, and failure with an AdVideoError.
 */
package com.fenroren.commonlib.ad.flowad.render.dev.widget.video;

public interface AdVideoListener {

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompletion();

    void onVideoError(AdVideoError error);

}
