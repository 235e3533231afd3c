/*
 * Adapts the top-text, bottom-image flow ad layout to the ITenecntDevRenderAdView contract by
 * forwarding each interface method to a private anonymous TenecntDevRenderAdViewStandard that
 * wraps this view. The anonymous subclass answers from inherited view fields: vImage and vAppIcon
 * as the ad images, vAdRoot as the click area and vAdInstallBtn as the custom clickable button.
 * Unlike the three-image variant, the logo position ignores the ad model. No video view or
 * listener is offered.
 */
package com.zenvitor.xinchao.libad.flowad.widget.tenecnt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.ITenecntDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.libad.flowad.widget.TopTextBottomImageFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.standard.TenecntDevRenderAdViewStandard;

import java.util.ArrayList;
import java.util.List;

public class TenecntTopTextBottomImageFlowAdView extends TopTextBottomImageFlowAdView implements ITenecntDevRenderAdView {
    /**
     * Initialized after the superclass constructor returns, like any Java field initializer, so it
     * is not yet set while super(...) runs.
     */
    private final TenecntDevRenderAdViewStandard mStandard = new TenecntDevRenderAdViewStandard(this) {
        // Fixed bottom-right placement with a right margin of dp2px(12) and a bottom margin of
        // dp2px(32), whatever the click behavior.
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

        @Override
        public View getInstallBtnView() {
            return TenecntTopTextBottomImageFlowAdView.this.vAdInstallBtn;
        }

        // The main image comes first, then the app icon. Null views are skipped, so the list holds
        // zero to two entries.
        @Override
        public List<ImageView> getAdImageViews() {
            List<ImageView> list = new ArrayList<>();
            if (TenecntTopTextBottomImageFlowAdView.this.vImage != null) {
                list.add(TenecntTopTextBottomImageFlowAdView.this.vImage);
            }
            if (TenecntTopTextBottomImageFlowAdView.this.vAppIcon != null) {
                list.add(TenecntTopTextBottomImageFlowAdView.this.vAppIcon);
            }
            return list;
        }

        // vAdRoot is the only general click area; the list is empty when it is null.
        @Override
        public List<View> getClickableViews() {
            List<View> list = new ArrayList<>();
            if (TenecntTopTextBottomImageFlowAdView.this.vAdRoot != null) {
                list.add(TenecntTopTextBottomImageFlowAdView.this.vAdRoot);
            }
            return list;
        }

        // Resolves the button through this anonymous class's getInstallBtnView; the list is empty
        // when the button is null.
        @Override
        public List<View> getCustomClickableViews() {
            List<View> list = new ArrayList<>();
            View btnView = getInstallBtnView();
            if (btnView != null) {
                list.add(btnView);
            }
            return list;
        }

        // No video for this layout, so the listener and the video view are both null.
        @Override
        public AdVideoListener getAdVideoListener() {
            return null;
        }

        @Override
        public View getAdVideoView() {
            return null;
        }
    };

    public TenecntTopTextBottomImageFlowAdView(Context context) {
        super(context);
    }

    public TenecntTopTextBottomImageFlowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TenecntTopTextBottomImageFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every interface method below forwards unchanged to mStandard.
     */
    @Override
    public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
        return mStandard.getLogoLayoutParams(context);
    }

    @Override
    public String getLogoImgUrl() {
        return mStandard.getLogoImgUrl();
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

    @Override
    public List<ImageView> getAdImageViews() {
        return mStandard.getAdImageViews();
    }

    @Override
    public List<View> getClickableViews() {
        return mStandard.getClickableViews();
    }

    @Override
    public List<View> getCustomClickableViews() {
        return mStandard.getCustomClickableViews();
    }
}
