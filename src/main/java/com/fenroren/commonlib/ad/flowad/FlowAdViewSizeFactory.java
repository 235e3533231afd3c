/*
 * Builds AdViewSize values, in dp, for each feed ad placement. getAdWidthDp computes the width as
 * the screen width less the given horizontal padding. The height is 107 for the article detail
 * recommend placement and 0 for every other placement.
 */
package com.fenroren.commonlib.ad.flowad;

import com.fenroren.commonlib.ad.flowad.model.AdViewSize;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ScreenUtils;

public class FlowAdViewSizeFactory {

    /**
     * 屏幕宽度
     */
    private static final int sScreenWidth = ScreenUtils.getScreenWidth();


    private FlowAdViewSizeFactory() {
    }

    /**
     * 文章详情内容广告尺寸
     *
     * @param paddingDp 单位DP
     */
    public static AdViewSize getArticleDetailContentAdSize(float paddingDp) {
        float widthDp = getAdWidthDp(paddingDp);
        return new AdViewSize(widthDp, 0);
    }

    /**
     * 文章详情推荐广告尺寸
     *
     * @param paddingDp 单位DP
     */
    public static AdViewSize getArticleDetailRecommendAdSize(float paddingDp) {
        float widthDp = getAdWidthDp(paddingDp);
        return new AdViewSize(widthDp, 107);
    }

    /**
     * 文章详情评论列表广告尺寸
     *
     * @param paddingDp 单位DP
     */
    public static AdViewSize getArticleDetailCommentListAdSize(float paddingDp) {
        float widthDp = getAdWidthDp(paddingDp);
        return new AdViewSize(widthDp, 0);
    }

    /**
     * 文章列表广告尺寸
     *
     * @param paddingDp 单位DP
     */
    public static AdViewSize getArticleListAdSize(float paddingDp) {
        float widthDp = getAdWidthDp(paddingDp);
        return new AdViewSize(widthDp, 0);
    }

    /**
     * 用户创作列表广告尺寸
     *
     * @param paddingDp 单位DP
     */
    public static AdViewSize getUserCreationListAdSize(float paddingDp) {
        float widthDp = getAdWidthDp(paddingDp);
        return new AdViewSize(widthDp, 0);
    }

    /**
     * 评论列表广告尺寸
     *
     * @param paddingDp 单位DP
     */
    public static AdViewSize getCommentListAdSize(float paddingDp) {
        float widthDp = getAdWidthDp(paddingDp);
        return new AdViewSize(widthDp, 0);
    }

    /**
     * 我的页面广告尺寸
     *
     * @param paddingDp 单位DP
     */
    public static AdViewSize getMineAdSize(float paddingDp) {
        float widthDp = getAdWidthDp(paddingDp);
        return new AdViewSize(widthDp, 0);
    }

    /**
     * 获取广告宽度
     *
     * @param paddingDp 左右两侧Padding DP
     */
    private static float getAdWidthDp(float paddingDp) {
        // paddingDp is the total for both sides and is subtracted once. Example: if dp2px(16)
        // returns 48 on a 1080 px screen, the width is px2dp(1032). The padding passes through an
        // int, so any fraction of a pixel is dropped.
        int totalPaddingPx = dp2px(paddingDp);
        int adWidthPx = sScreenWidth - totalPaddingPx;
        return px2dp(adWidthPx);
    }

    private static int dp2px(float dp) {
        return ConverUtils.dp2px(dp);
    }

    private static float px2dp(float px) {
        return ConverUtils.px2dp(px);
    }



}
