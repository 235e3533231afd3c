/*
 * Adapts the three-image flow ad layout to the ITenecntDevRenderAdView contract by forwarding each
 * interface method to a private anonymous TenecntDevRenderAdViewStandard that wraps this view. The
 * anonymous subclass answers from fields inherited from the superclass: vImage1 to vImage3,
 * vAdRoot, vAdInstallBtn and mDataModel. The video controller is held by the standard object.
 * Every returned list is built fresh on each call and holds only non-null views.
 */
package com.zenvitor.xinchao.libad.flowad.widget.tenecnt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenroren.commonlib.ad.AdClickBehavior;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.ITenecntDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.libad.flowad.widget.ThreeImgFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.standard.TenecntDevRenderAdViewStandard;

import java.util.ArrayList;
import java.util.List;

public class TenecntThreeImgFlowAdView extends ThreeImgFlowAdView implements ITenecntDevRenderAdView {
    /**
     * Java runs this field initializer after the superclass constructor returns, so mStandard is
     * set only once super(...) has completed.
     */
    private final TenecntDevRenderAdViewStandard mStandard = new TenecntDevRenderAdViewStandard(this) {
        // Logo sits bottom-right with no right margin and a bottom margin of dp2px(30), lowered to
        // dp2px(25) when the click behavior is WEBSITE or RPK. Any other behavior, a null behavior
        // or a null mDataModel keeps 30.
        @Override
        public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.rightMargin = ConverUtils.dp2px(0);
            layoutParams.bottomMargin = ConverUtils.dp2px(30);
            if (TenecntThreeImgFlowAdView.this.mDataModel != null
                    && TenecntThreeImgFlowAdView.this.mDataModel.getClickBehavior() != null) {
                AdClickBehavior behavior = TenecntThreeImgFlowAdView.this.mDataModel.getClickBehavior();
                if (AdClickBehavior.WEBSITE == behavior || AdClickBehavior.RPK == behavior) {
                    layoutParams.bottomMargin = ConverUtils.dp2px(25);
                }
            }
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            return layoutParams;
        }

        // Returns the inherited button field as it is, which may be null; getCustomClickableViews
        // below relies on this method.
        @Override
        public View getInstallBtnView() {
            return TenecntThreeImgFlowAdView.this.vAdInstallBtn;
        }

        // Adds vImage1, vImage2 and vImage3 in that order and skips any that are null, so the list
        // holds zero to three entries.
        @Override
        public List<ImageView> getAdImageViews() {
            List<ImageView> list = new ArrayList<>();
            if (TenecntThreeImgFlowAdView.this.vImage1 != null) {
                list.add(TenecntThreeImgFlowAdView.this.vImage1);
            }
            if (TenecntThreeImgFlowAdView.this.vImage2 != null) {
                list.add(TenecntThreeImgFlowAdView.this.vImage2);
            }
            if (TenecntThreeImgFlowAdView.this.vImage3 != null) {
                list.add(TenecntThreeImgFlowAdView.this.vImage3);
            }
            return list;
        }

        // Only the ad root counts as a general click area; the list is empty when vAdRoot is null.
        @Override
        public List<View> getClickableViews() {
            List<View> list = new ArrayList<>();
            if (TenecntThreeImgFlowAdView.this.vAdRoot != null) {
                list.add(TenecntThreeImgFlowAdView.this.vAdRoot);
            }
            return list;
        }

        // Calls this anonymous class's own getInstallBtnView, which returns vAdInstallBtn; a null
        // button gives an empty list.
        @Override
        public List<View> getCustomClickableViews() {
            List<View> list = new ArrayList<>();
            View btnView = getInstallBtnView();
            if (btnView != null) {
                list.add(btnView);
            }
            return list;
        }

        // This layout offers no video, so both video hooks return null.
        @Override
        public AdVideoListener getAdVideoListener() {
            return null;
        }

        @Override
        public View getAdVideoView() {
            return null;
        }
    };

    public TenecntThreeImgFlowAdView(Context context) {
        super(context);
    }

    public TenecntThreeImgFlowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TenecntThreeImgFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * From here on, each interface method only forwards to mStandard.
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

    /**
     * Ignores the model and always allows the title.
     */
    @Override
    protected boolean isCanShowTitle(DevRenderAdModel model) {
        return true;
    }
}
