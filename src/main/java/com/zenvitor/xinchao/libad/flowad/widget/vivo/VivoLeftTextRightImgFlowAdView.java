/*
 * Adapts the left-text, right-image flow ad layout to the IVivoDevRenderAdView contract by
 * forwarding each interface method to a private anonymous VivoDevRenderAdViewStandard that wraps
 * this view. The anonymous subclass fixes the logo's position, background color, corner radius and
 * text. It reports no install button, video view or video listener. The privacy layout and the
 * video controller come from the standard class unchanged.
 */
package com.zenvitor.xinchao.libad.flowad.widget.vivo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fenroren.commonlib.ad.flowad.render.dev.model.LogoRadius;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.IVivoDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.libad.flowad.widget.LeftTextRightImgFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.vivo.standard.VivoDevRenderAdViewStandard;

public class VivoLeftTextRightImgFlowAdView extends LeftTextRightImgFlowAdView implements IVivoDevRenderAdView {
    /**
     * Set by a field initializer, which runs only after the superclass constructor returns.
     */
    private final VivoDevRenderAdViewStandard mStandard = new VivoDevRenderAdViewStandard(this) {
        // Bottom-right logo with a right margin of dp2px(20) and a bottom margin of dp2px(11),
        // independent of the ad model.
        @Override
        public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.rightMargin = ConverUtils.dp2px(20);
            layoutParams.bottomMargin = ConverUtils.dp2px(11);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            return layoutParams;
        }

        // Parsed as #AARRGGBB, giving black at alpha 0x33, which is 51 of 255 or about 20%
        // opacity.
        @Override
        public int getLogoBackgroundColor() {
            return Color.parseColor("#33000000");
        }

        // Builds the radius with leftTopAndRightBottom from dp2px(4).
        @Override
        public LogoRadius getLogoRadius() {
            return LogoRadius.leftTopAndRightBottom(ConverUtils.dp2px(4));
        }

        // Returns an empty string, never null.
        @Override
        public String getLogoText() {
            return "";
        }

        // This layout hands no install button to the standard.
        @Override
        public View getInstallBtnView() {
            return null;
        }

        @Override
        public AdVideoListener getAdVideoListener() {
            return null;
        }

        @Override
        public View getAdVideoView() {
            return null;
        }
    };

    public VivoLeftTextRightImgFlowAdView(Context context) {
        super(context);
    }

    public VivoLeftTextRightImgFlowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VivoLeftTextRightImgFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each method from here on forwards to mStandard. Privacy layout and the video controller
     * calls are not overridden above, so they take VivoDevRenderAdViewStandard's own behavior.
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
