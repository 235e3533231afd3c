/*
 * Hosts at most one video view inside a FrameLayout and relays start, pause and release to an
 * external IAdVideoController, handing it the ad view set through attachAdView. Controller, ad
 * view and listener are plain fields with no enforced order, so until a controller is set the
 * playback calls do nothing, and until an ad view is attached they pass null.
 */
package com.fenroren.commonlib.ad.flowad.render.dev.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;

public class AdVideoContainerView
        extends FrameLayout
        implements IAdVideoContainerView {

    public AdVideoContainerView(Context context) {
        this(context, null);
    }

    public AdVideoContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdVideoContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    /**
     * Passed unchanged to every controller call; stays null until attachAdView runs.
     */
    private IDevRenderAdView mAdView;

    public void attachAdView(IDevRenderAdView adView) {
        mAdView = adView;
    }

    private View vVideoView;

    public void addAdVideoView(View videoView) {
        addAdVideoView(videoView, null);
    }

    public void addAdVideoView(View videoView, LayoutParams params) {
        // A previous video view is detached from whatever parent holds it, not just this
        // container, before the new one is stored, so swapping views never leaves two video views
        // here.
        if (vVideoView != null) {
            ViewGroup parentView = (ViewGroup) vVideoView.getParent();
            if (parentView != null) {
                parentView.removeView(vVideoView);
            }
            vVideoView = null;
        }
        vVideoView = videoView;
        // By default the video fills the container.
        if (params == null) params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // ViewGroup.addView throws IllegalStateException if the new view already has a parent, so
        // callers must detach it first.
        addView(vVideoView, params);
    }

    public View getVideoView() {
        return vVideoView;
    }


    private IAdVideoController mAdVideoController;

    @Override
    public void setAdVideoController(IAdVideoController adVideoController) {
        mAdVideoController = adVideoController;
    }

    public void start() {
        if (mAdVideoController != null) mAdVideoController.start(mAdView);
    }

    public void pause() {
        if (mAdVideoController != null) mAdVideoController.pause(mAdView);
    }

    public void release() {
        if (mAdVideoController != null) mAdVideoController.release(mAdView);
    }

    /**
     * Only stored and returned; nothing in this class invokes it.
     */
    private AdVideoListener mAdVideoListener;

    @Override
    public void setAdVideoListener(AdVideoListener listener) {
        mAdVideoListener = listener;
    }

    @Override
    public AdVideoListener getAdVideoListener() {
        return mAdVideoListener;
    }
}
