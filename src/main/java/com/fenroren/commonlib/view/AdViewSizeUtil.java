/*
 * Measures a view with no size limit in either direction and returns its measured width and
 * height, each passed through ConverUtils.px2dp, as an AdViewSize.
 */
package com.fenroren.commonlib.view;

import android.view.View;

import com.fenroren.commonlib.ad.flowad.model.AdViewSize;
import com.fenroren.commonlib.utils.ConverUtils;

/**
 * 广告视图大小计算
 */
public class AdViewSizeUtil {

    private AdViewSizeUtil() {

    }
    /**
     * 获取view的宽高
     *
     * @param view 视图
     * @return 以dp为单位的宽高
     */
    public static AdViewSize getMeasuredViewSize(View view) {
        // A spec of UNSPECIFIED with size 0 lets the view take whatever size its content asks for,
        // so the result is its natural size and not its laid-out size.
        int index = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int indey = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(index, indey);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        return new AdViewSize(ConverUtils.px2dp(width), ConverUtils.px2dp(height));
    }
}
