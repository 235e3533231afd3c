/*
 * Adapts the three-image flow ad layout to the IVivoDevRenderAdView contract by forwarding each
 * interface method to a private anonymous VivoDevRenderAdViewStandard that wraps this view. The
 * anonymous subclass reads the inherited mDataModel to place the logo and exposes the inherited
 * vAdInstallBtn. Logo text, background color and privacy layout are not overridden here, so they
 * come from the standard class. No video view or listener is offered.
 */
package com.zenvitor.xinchao.libad.flowad.widget.vivo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fenroren.commonlib.ad.AdClickBehavior;
import com.fenroren.commonlib.ad.flowad.render.dev.model.LogoRadius;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.IVivoDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.libad.flowad.widget.ThreeImgFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.vivo.standard.VivoDevRenderAdViewStandard;

public class VivoThreeImgFlowAdView extends ThreeImgFlowAdView implements IVivoDevRenderAdView {
    /**
     * Set after the superclass constructor returns, as all Java field initializers are.
     */
    private final VivoDevRenderAdViewStandard mStandard = new VivoDevRenderAdViewStandard(this) {
        // Bottom-right logo with no right margin and a bottom margin of dp2px(30). When the
        // model's click behavior is WEBSITE or RPK, the bottom margin becomes dp2px(25). A null
        // model, a null behavior or any other behavior keeps 30.
        @Override
        public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.rightMargin = ConverUtils.dp2px(0);
            layoutParams.bottomMargin = ConverUtils.dp2px(30);
            // Both checks guard the enum comparison below; if either value is null the default
            // margin stands.
            if (VivoThreeImgFlowAdView.this.mDataModel != null
                    && VivoThreeImgFlowAdView.this.mDataModel.getClickBehavior() != null) {
                AdClickBehavior behavior = VivoThreeImgFlowAdView.this.mDataModel.getClickBehavior();
                if (AdClickBehavior.WEBSITE == behavior || AdClickBehavior.RPK == behavior) {
                    layoutParams.bottomMargin = ConverUtils.dp2px(25);
                }
            }
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            return layoutParams;
        }

        // Radius built with leftTopAndRightBottom from dp2px(4), the same value as the left-text
        // variant.
        @Override
        public LogoRadius getLogoRadius() {
            return LogoRadius.leftTopAndRightBottom(ConverUtils.dp2px(4));
        }

        // Returns the inherited field directly, so the result is null when the field is null.
        @Override
        public View getInstallBtnView() {
            return VivoThreeImgFlowAdView.this.vAdInstallBtn;
        }

        // No video for this layout, so both video hooks return null.
        @Override
        public AdVideoListener getAdVideoListener() {
            return null;
        }

        @Override
        public View getAdVideoView() {
            return null;
        }
    };

    public VivoThreeImgFlowAdView(Context context) {
        super(context);
    }

    public VivoThreeImgFlowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VivoThreeImgFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All methods below forward to mStandard without changing the result.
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
