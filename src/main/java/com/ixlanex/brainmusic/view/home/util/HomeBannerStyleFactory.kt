/*
 * Chooses and applies the size, placement and page animation of the home banner ViewPager.
 * getHomeBannerStyle maps a HomeBannerStyleType to one of three BannerStyle implementations. Each
 * style provides configViewPager to size and place the pager, plus getters for page margin,
 * offscreen limit and transformer. The translation and scale-alpha styles scale dp sizes by the
 * real window size over a 360x760dp design page, while the fold style uses fixed dp sizes.
 */
package com.ixlanex.brainmusic.view.home.util

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.ScreenUtils
import com.ixlanex.brainmusic.view.home.CoverModeTransformer
import com.ixlanex.brainmusic.view.transformer.FoldCoverModeTransformer

class HomeBannerStyleFactory private constructor() {

    companion object {
        @JvmStatic
        fun getHomeBannerStyle(type: HomeBannerStyleType): BannerStyle {
            // Each enum value has its own branch; anything else falls back to the scale-alpha
            // style, the same as SCALE_ALPHA_STYLE.
            return if (HomeBannerStyleType.TRANSLATION_STYLE == type)
                BannerTranslationStyle()
            else if (HomeBannerStyleType.SCALE_ALPHA_STYLE == type)
                BannerScaleAlphaStyle()
            else if (HomeBannerStyleType.FOLD_SCALE_ALPHA_STYLE == type)
                FoldBannerScaleAlphaStyle()
            else
                BannerScaleAlphaStyle()
        }

        @JvmStatic
        fun isShortScreen(): Boolean {
            // Compares the screen height in dp: at density 3, a 1920px screen is 640dp and counts
            // as short.
            return ConverUtils.px2dp(ScreenUtils.getScreenHeight()) <= 640
        }

        @JvmStatic
        fun isMiddleScreen(): Boolean {
            // Also true for every short screen, since 640 is under 740.
            return ConverUtils.px2dp(ScreenUtils.getScreenHeight()) <= 740
        }
    }

    interface BannerStyle {
        /**
         * banner宽
         *
         * @return
         */
        fun getBannerWidth(context: Context): Int

        /**
         * banner高
         *
         * @return
         */
        fun getBannerHeight(context: Context): Int

        /**
         * viewPager和左右两端的间距
         *
         * @return
         */
        fun getMargin(): Int

        /**
         * viewPager子件间距
         *
         * @return
         */
        fun getPageMargin(context: Context): Int

        /**
         * 预加载页面个数
         *
         * @return
         */
        fun getOffscreenPageLimit(): Int

        /**
         * 转换动画
         *
         * @return
         */
        fun getPageTransformer(viewPager: ViewPager, padding: Int): ViewPager.PageTransformer?

        /**
         * 配置Banner
         */
        fun configViewPager(viewPager: ViewPager)
    }

    /*
     * 首页轮播图样式:平移
     */
    class BannerTranslationStyle : BannerStyle {
        private val mUiPageWidth = ConverUtils.dp2px(360f)
        private val mUiPageHeight = ConverUtils.dp2px(760f)
        private val mUiBannerWidth = ConverUtils.dp2px(270f)
        private val mUIBannerHeight = ConverUtils.dp2px(345f)
        private val mUiBannerPageMargin = ConverUtils.dp2px(20f)

        override fun getBannerWidth(context: Context): Int {
            // Scales 270dp by real window width over the 360dp design width, multiplying before
            // the integer division to keep precision; at density 3, a 1440px window gives 810 *
            // 1440 / 1080 = 1080px.
            return mUiBannerWidth * ScreenUtils.getWindowRealScreenWidth(context) / mUiPageWidth
        }

        override fun getBannerHeight(context: Context): Int {
            // Height scales by window height, not width, so the banner's aspect ratio changes with
            // the screen's.
            return mUIBannerHeight * ScreenUtils.getWindowRealScreenHeight(context) / mUiPageHeight
        }

        override fun getMargin(): Int {
            return 0
        }

        override fun getPageMargin(context: Context): Int {
            return mUiBannerPageMargin * ScreenUtils.getWindowRealScreenWidth(context) /
                    mUiPageWidth
        }

        override fun getOffscreenPageLimit(): Int {
            return 3
        }

        override fun getPageTransformer(viewPager: ViewPager, padding: Int): ViewPager.PageTransformer? {
            // No transformer, so pages slide with ViewPager's default movement.
            return null
        }

        override fun configViewPager(viewPager: ViewPager) {
            viewPager.clipToPadding = true
            // The cast requires the pager's parent to be a RelativeLayout; any other parent throws
            // ClassCastException here.
            val layoutParams = viewPager.layoutParams as RelativeLayout.LayoutParams
            viewPager.layoutParams
            layoutParams.width = getBannerWidth(viewPager.context)
            layoutParams.height = getBannerHeight(viewPager.context)
            // Undoes the centring rule that the scale-alpha style adds, so the pager sits 20dp
            // from the start edge even if it was configured before.
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.marginStart = ConverUtils.dp2px(20f)
            // Reassigning the params is what makes the changed width, height and rules take
            // effect.
            viewPager.layoutParams = layoutParams
        }
    }

    /**
     * Uses fixed dp sizes whatever the screen; the pager width comes from configViewPager rather
     * than getBannerWidth, and the page margin is always 0.
     */
    class FoldBannerScaleAlphaStyle : BannerStyle {
        private var mUiBannerPageMargin = 0
        private val mUiBannerWidth = ConverUtils.dp2px(283f)
        private val mUIBannerHeight: Int

        init {
            mUIBannerHeight = ConverUtils.dp2px(315f)
        }

        override fun getBannerWidth(context: Context): Int {
            return mUiBannerWidth
        }

        override fun getBannerHeight(context: Context): Int {
            return mUIBannerHeight
        }

        override fun getMargin(): Int {
            return 0
        }

        override fun getPageMargin(context: Context): Int {
            return mUiBannerPageMargin
        }

        override fun getOffscreenPageLimit(): Int {
            // ViewPager keeps this many pages alive on each side of the current one, so up to 19
            // pages stay laid out for the fold transformer.
            return 9
        }

        override fun getPageTransformer(viewPager: ViewPager, padding: Int): ViewPager.PageTransformer? {
            return FoldCoverModeTransformer(viewPager, padding)
        }

        override fun configViewPager(viewPager: ViewPager) {
            // Lets neighbouring pages draw into the padding instead of being clipped; the pager
            // fills the parent between 20dp margins.
            viewPager.clipToPadding = false
            val layoutParams = viewPager.layoutParams as RelativeLayout.LayoutParams
            viewPager.layoutParams
            // The CENTER_HORIZONTAL rule is left untouched, so one added by the scale-alpha style
            // stays.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.marginStart = ConverUtils.dp2px(20f)
            layoutParams.marginEnd = ConverUtils.dp2px(20f)
            layoutParams.height = mUIBannerHeight
            viewPager.layoutParams = layoutParams
        }
    }

    /**
     * 首页轮播图样式
     */
    class BannerScaleAlphaStyle : BannerStyle {
        private val mUiPageWidth = ConverUtils.dp2px(360f)
        private val mUiPageHeight = ConverUtils.dp2px(760f)
        private val mUiBannerWidth = ConverUtils.dp2px(317f)
        private val mUiBannerPageMargin = ConverUtils.dp2px(10f)
        private val mUIBannerHeight: Int

        init {
            mUIBannerHeight = ConverUtils.dp2px(337f)
        }

        override fun getBannerWidth(context: Context): Int {
            return mUiBannerWidth * ScreenUtils.getWindowRealScreenWidth(context) / mUiPageWidth
        }

        // height follows the screen width, with 36dp added to the banner width
        override fun getBannerHeight(context: Context): Int {
            // Example at density 3 on a 1080px window: (951 + 108) * 1080 / 1080 = 1059px, against
            // a width of 951px.
            return (mUiBannerWidth + ConverUtils.dp2px(36f)) * ScreenUtils.getWindowRealScreenWidth(context) / mUiPageWidth
        }

        override fun getMargin(): Int {
            return 0
        }

        override fun getPageMargin(context: Context): Int {
            return mUiBannerPageMargin * ScreenUtils.getWindowRealScreenWidth(context) / mUiPageWidth
        }

        override fun getOffscreenPageLimit(): Int {
            return 3
        }

        override fun getPageTransformer(viewPager: ViewPager, padding: Int): ViewPager.PageTransformer? {
            // Unlike the fold style, the transformer receives this style and not the padding
            // argument.
            return CoverModeTransformer(viewPager, this)
        }

        override fun configViewPager(viewPager: ViewPager) {
            viewPager.clipToPadding = true
            val layoutParams = viewPager.layoutParams as RelativeLayout.LayoutParams
            viewPager.layoutParams
            // Adds the centring rule and zeroes marginStart, reversing what the translation style
            // sets.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.width = getBannerWidth(viewPager.context)
            layoutParams.height = getBannerHeight(viewPager.context)
            layoutParams.marginStart = 0
            viewPager.layoutParams = layoutParams
        }
    }
}
