/*
 * Left-text, right-image flow ad view for the Tenecnt render path. It keeps the parent layout and
 * routes every ITenecntDevRenderAdView query to an anonymous TenecntDevRenderAdViewStandard.
 * Unlike the other two views it sets up no video, install button or size timer. The video view and
 * listener come back null, and vAdRoot is the single clickable area. vImage is the only ad image,
 * and custom clickables are always empty.
 */
package com.zenvitor.xinchao.libad.flowad.widget.tenecnt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.ad.flowad.render.dev.widget.ITenecntDevRenderAdView;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoListener;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.IAdVideoController;
import com.fenroren.commonlib.utils.ConverUtils;
import com.zenvitor.xinchao.libad.flowad.widget.LeftTextRightImgFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.standard.TenecntDevRenderAdViewStandard;

import java.util.ArrayList;
import java.util.List;

public class TenecntLeftTextRightImgFlowAdView extends LeftTextRightImgFlowAdView implements ITenecntDevRenderAdView {
    /**
     * Each constructor passes straight to the matching parent constructor. Only field
     * initialization, including mStandard, runs beyond that.
     */
    public TenecntLeftTextRightImgFlowAdView(@NonNull Context context) {
        super(context);
    }

    public TenecntLeftTextRightImgFlowAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TenecntLeftTextRightImgFlowAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
    以下为公共逻辑
     */

    private final TenecntDevRenderAdViewStandard mStandard = new TenecntDevRenderAdViewStandard(this) {
        // mStandard is declared below the constructors but is still initialized right after the
        // parent constructor returns. Its overrides read vImage and vAdRoot only when called.
        @Override
        public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ConverUtils.dp2px(20);
            layoutParams.bottomMargin = ConverUtils.dp2px(11);
            // Bottom-right with RIGHT gravity, 20 dp in and 11 dp up, a tighter inset than the
            // comment view's 33 and 18 dp.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            return layoutParams;
        }

        @Override
        public View getInstallBtnView() {
            // No install button here, which keeps getCustomClickableViews empty.
            return null;
        }

        @Override
        public View getAdVideoView() {
            // No video in this layout, so both the video view and its listener are null.
            return null;
        }

        @Override
        public AdVideoListener getAdVideoListener() {
            return null;
        }

        @Override
        public List<ImageView> getAdImageViews() {
            List<ImageView> list = new ArrayList<>();
            // Only vImage is reported as an ad image, and it is skipped when null.
            if (vImage != null) {
                list.add(vImage);
            }
            return list;
        }

        @Override
        public List<View> getClickableViews() {
            List<View> list = new ArrayList<>();
            // Registers the whole ad root as the clickable area, so vImage gets no separate entry.
            if (vAdRoot != null) {
                list.add(vAdRoot);
            }
            return list;
        }

        @Override
        public List<View> getCustomClickableViews() {
            // Always a new, empty list rather than null.
            List<View> list = new ArrayList<>();
            return list;
        }
    };

    /*
    以下为公共方法代理
     */

    @Override
    public FrameLayout.LayoutParams getLogoLayoutParams(Context context) {
        // Every method below forwards to mStandard. setAdVideoController is not overridden in the
        // anonymous class, so it uses the standard's default with no vVideo to hand the controller
        // to.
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
    public void setAdVideoController(IAdVideoController adVideoController) {
        mStandard.setAdVideoController(adVideoController);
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
