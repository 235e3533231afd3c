/*
 * Adapts the top-text, bottom-image flow ad layout to the IVivoDevRenderAdView contract by
 * forwarding each interface method to a private anonymous VivoDevRenderAdViewStandard that wraps
 * this view. The anonymous subclass sets a fixed logo position, a corner radius and empty logo
 * text, and it exposes the inherited vAdInstallBtn. Background color, privacy layout and the video
 * controller come from the standard class. No video view or listener is offered.
 */
package com.zenvitor.xinchao.libad.flowad.widget.vivo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fenroren.commonlib.ad.flowad.render.dev.model.LogoRadius;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.IVivoDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.libad.flowad.widget.TopTextBottomImageFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.vivo.standard.VivoDevRenderAdViewStandard;

public class VivoTopTextBottomImageFlowAdView extends TopTextBottomImageFlowAdView implements IVivoDevRenderAdView {
    /**
     * Initialized only after the superclass constructor has returned.
     */
    private final VivoDevRenderAdViewStandard mStandard = new VivoDevRenderAdViewStandard(this) {
        // Fixed bottom-right placement with a right margin of dp2px(12) and a bottom margin of
        // dp2px(32); the ad model plays no part.
        @Override
        public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.rightMargin = ConverUtils.dp2px(12);
            layoutParams.bottomMargin = ConverUtils.dp2px(32);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            return layoutParams;
        }

        // Uses the float overload with 5.5, a larger radius than the dp2px(4) used by the other
        // two Vivo layouts.
        @Override
        public LogoRadius getLogoRadius() {
            return LogoRadius.leftTopAndRightBottom(ConverUtils.dp2px(5.5f));
        }

        // Returns an empty string, never null.
        @Override
        public String getLogoText() {
            return "";
        }

        // Returns the inherited button as it is, which may be null.
        @Override
        public View getInstallBtnView() {
            return VivoTopTextBottomImageFlowAdView.this.vAdInstallBtn;
        }

        // Both video hooks return null for this layout.
        @Override
        public AdVideoListener getAdVideoListener() {
            return null;
        }

        @Override
        public View getAdVideoView() {
            return null;
        }
    };

    public VivoTopTextBottomImageFlowAdView(Context context) {
        super(context);
    }

    public VivoTopTextBottomImageFlowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VivoTopTextBottomImageFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each method from here down forwards to mStandard unchanged.
     */
    @Override
    public FrameLayout.LayoutParams getPrivacyLayoutParams(Context context) {
        return mStandard.getPrivacyLayoutParams(context);
    }

    @Override
    public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
        return mStandard.getLogoLayoutParams(context);
    }

    @Override
    public LogoRadius getLogoRadius() {
        return mStandard.getLogoRadius();
    }

    @Override
    public String getLogoText() {
        return mStandard.getLogoText();
    }

    @Override
    public int getLogoBackgroundColor() {
        return mStandard.getLogoBackgroundColor();
    }

    @Override
    public View getInstallBtnView() {
        return mStandard.getInstallBtnView();
    }

    @Override
    public View getAdVideoView() {
        return mStandard.getAdVideoView();
    }

    @Override
    public void setAdVideoController(IAdVideoController controller) {
        mStandard.setAdVideoController(controller);
    }

    @Override
    public IAdVideoController getAdVideoController() {
        return mStandard.getAdVideoController();
    }

    @Override
    public AdVideoListener getAdVideoListener() {
        return mStandard.getAdVideoListener();
    }
}
