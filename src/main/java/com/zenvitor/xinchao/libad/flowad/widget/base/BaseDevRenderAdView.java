/*
 * Base FrameLayout for self-rendered flow ads. It returns itself as the ad view and keeps the
 * close callback for subclasses in a protected field. It turns the config-finished notification
 * into an overridable hook. It derives RelativeLayout params from the ad view size of the bound
 * model. Subclasses supply getAdDataModel and the remaining interface methods.
 */
package com.zenvitor.xinchao.libad.flowad.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.ad.flowad.AdCloseCaller;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.model.AdViewSize;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.IDevRenderAdView;
import com.fenroren.commonlib.utils.ConverUtils;

public abstract class BaseDevRenderAdView extends FrameLayout implements IDevRenderAdView {

    public BaseDevRenderAdView(@NonNull Context context) {
        this(context, null);
    }

    public BaseDevRenderAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDevRenderAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void notifyConfigAdFinish() {
        // The interface method only forwards to onConfigAdFinish, so subclasses override the hook
        // rather than the interface entry point.
        onConfigAdFinish();
    }

    protected void onConfigAdFinish() {
        // 子类有需要可以重写
    }

    /**
     * Null until attachAdCloseCaller runs, so subclass code that reads it has to allow for that.
     */
    protected AdCloseCaller mAdCloseCaller;
    @Override
    public void attachAdCloseCaller(AdCloseCaller adCloseCaller) {
        this.mAdCloseCaller = adCloseCaller;
    }

    @NonNull
    @Override
    public RelativeLayout.LayoutParams getAdViewLayoutParams() {
        // Walks model, then params, then size. A null at any step skips to the fallback below.
        // Example: a size of 300 x 0 dp gives dp2px(300) wide and WRAP_CONTENT tall.
        DevRenderAdModel adDataModel = getAdDataModel();
        if (adDataModel != null) {
            FlowAdParams flowAdParams = adDataModel.getFlowAdParams();
            if (flowAdParams != null) {
                AdViewSize adViewSize = flowAdParams.getAdViewSize();
                if (adViewSize != null) {
                    // The height is truncated to int, so 0.6 becomes 0. Any result at or below
                    // zero gives WRAP_CONTENT. Both width and height go through dp2px.
                    int adViewHeight = (int) adViewSize.getAdViewHeight();
                    boolean adViewHeightInvalid = adViewHeight <= 0;
                    return new RelativeLayout.LayoutParams(ConverUtils.dp2px(adViewSize.getAdViewWidth()),
                            adViewHeightInvalid ? ViewGroup.LayoutParams.WRAP_CONTENT : ConverUtils.dp2px(adViewHeight)
                    );
                }
            }
        }
        // Fallback when no size is available: full parent width, content height.
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View getAdView() {
        return this;
    }
}
