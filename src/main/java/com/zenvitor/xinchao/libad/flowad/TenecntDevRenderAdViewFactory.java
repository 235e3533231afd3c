/*
 * Maps a self-rendered ad model to one of five native-ad widgets, chosen by the style type in the
 * model's parameters; onCreateDevRenderAdView overrides the base factory's creation hook, and a
 * null return means no widget is built for the ad.
 */
package com.zenvitor.xinchao.libad.flowad;

import android.app.Activity;

import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.FlowAdStyleType;
import com.fenroren.commonlib.ad.flowad.render.dev.BaseDevRenderAdViewFactory;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdListener;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.ITenecntDevRenderAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.TenecntCommentFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.TenecntLeftTextRightImgFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.TenecntTextFlowLayerFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.TenecntThreeImgFlowAdView;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.TenecntTopTextBottomImageFlowAdView;

/**
 * Tenecnt自渲染下的条目工厂
 *
 */
public class TenecntDevRenderAdViewFactory extends BaseDevRenderAdViewFactory<ITenecntDevRenderAdView> {

    @Override
    protected ITenecntDevRenderAdView onCreateDevRenderAdView(Activity activity, DevRenderAdModel flowAdDataModel, DevRenderAdListener<ITenecntDevRenderAdView> adListener) {
        FlowAdParams flowAdParams = flowAdDataModel.getFlowAdParams();
        // A model without parameters has no style to match, so null is returned instead of a
        // default widget.
        if (flowAdParams == null) {
            return null;
        }
        // Each style is compared by identity; for example THREE_IMG yields the three-image widget,
        // and a null style falls through every branch.
        FlowAdStyleType styleType = flowAdParams.getFlowAdStyleType();
        if (styleType == FlowAdStyleType.TOP_TEXT_BOTTOM_IMG) {
            return new TenecntTopTextBottomImageFlowAdView(activity);
        }
        if (styleType == FlowAdStyleType.LEFT_TEXT_RIGHT_IMG) {
            return new TenecntLeftTextRightImgFlowAdView(activity);
        }
        if (styleType == FlowAdStyleType.TEXT_FLOW_LAYER) {
            return new TenecntTextFlowLayerFlowAdView(activity);
        }
        if (styleType == FlowAdStyleType.THREE_IMG) {
            return new TenecntThreeImgFlowAdView(activity);
        }
        if (styleType == FlowAdStyleType.COMMENT){
            return new TenecntCommentFlowAdView(activity);
        }
        // Any style other than these five, including null, yields null; the adListener argument is
        // not used here.
        return null;
    }
}
