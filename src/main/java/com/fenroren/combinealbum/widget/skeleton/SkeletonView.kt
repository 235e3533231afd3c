/*
 * Draws a clickable skeleton placeholder whose layout comes from the skv_type attribute and whose
 * colors follow the dark-theme check. Construction resolves the type to one of three inner style
 * objects. It then has that style inflate its layout, look up its rounded blocks and paint them,
 * in that order, since findView fills lateinit fields that bindView reads. Colors are computed
 * once at construction, so a theme change afterwards does not recolor an existing view.
 */
package com.fenroren.combinealbum.widget.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenroren.combinealbum.R
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.view.RoundCornerRelativeLayout
import com.fenroren.kt.ext.getLayoutInflater
import com.fenroren.kt.ext.getResColor

class SkeletonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set in initAttr, which init must call before any use of mSkeletonViewStyle, or the lateinit
     * access throws.
     */
    private lateinit var mSkeletonType: SkeletonType
    private lateinit var mSkeletonViewStyle: SkeletonViewStyle
    /**
     * Fill for the rounded background container, chosen once from DarkThemeUtils.isDark().
     */
    private val bodyColor: Int
    /**
     * Fill for the holder blocks painted on top of the background.
     */
    private val blockColor: Int

    /**
     * Colors are assigned first because the inner style classes read them in bindView, which runs
     * later in this block.
     */
    init {
        bodyColor = if (DarkThemeUtils.isDark()){
            context.getResColor(R.color.combine_album_c_242227)
        }else{
            context.getResColor(R.color.combine_album_c_EDF0FA)
        }
        blockColor = if (DarkThemeUtils.isDark()){
            context.getResColor(R.color.combine_album_c_302F33)
        } else{
            context.getResColor(R.color.combine_album_c_DCE0ED)
        }
        initAttr(context, attrs, defStyleAttr)
        val view = mSkeletonViewStyle.inflateView(context, context.getLayoutInflater(), this)
        // Full parent width, height wrapping the inflated layout; inflate used attachToRoot false,
        // so addView is what attaches it.
        val lp: MarginLayoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view, lp)
        // findView searches this FrameLayout for ids, so it must run after addView has placed the
        // inflated child.
        mSkeletonViewStyle.findView(this)
        mSkeletonViewStyle.bindView()
        // Being clickable, the view consumes touch events that reach it instead of passing them to
        // views behind it.
        isClickable = true
    }


    private fun initAttr(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.SkeletonView, defStyleAttr, 0)

        // A missing attribute gives code 1 (TWO_LINE); an unknown code such as 7 gets null from
        // getEnumByType and also falls back to TWO_LINE.
        val type = attr.getInt(R.styleable.SkeletonView_skv_type, SkeletonType.TWO_LINE.type)
        mSkeletonType = SkeletonType.getEnumByType(type) ?: SkeletonType.TWO_LINE
        mSkeletonViewStyle = createStyleImplFromType(mSkeletonType)
        // Recycled only after every read, since the TypedArray must not be used afterwards.
        attr.recycle()
    }

    /**
     * The when covers every enum constant, so adding a SkeletonType constant requires a new branch
     * here.
     */
    private fun createStyleImplFromType(type: SkeletonType): SkeletonViewStyle {

        return when (type) {
            SkeletonType.TWO_LINE -> {
                TwoLineStyle()
            }
            SkeletonType.THREE_LINE -> {
                ThreeLineStyle()
            }
            SkeletonType.BIG -> {
                BigStyle()
            }
        }
    }

    /**
     * Inner so bindView can read the outer bodyColor and blockColor; paints one background and
     * three holders.
     */
    private inner class TwoLineStyle : SkeletonViewStyle {

        private lateinit var mBg: RoundCornerRelativeLayout
        private lateinit var mHolder1: RoundCornerRelativeLayout
        private lateinit var mHolder2: RoundCornerRelativeLayout
        private lateinit var mHolder3: RoundCornerRelativeLayout

        override fun inflateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
            return inflater.inflate(R.layout.combine_album_skeleton_two_line_view, parent, false)
        }

        override fun findView(view: View) {
            mBg = view.findViewById(R.id.bg)
            mHolder1 = view.findViewById(R.id.holder1)
            mHolder2 = view.findViewById(R.id.holder2)
            mHolder3 = view.findViewById(R.id.holder3)
        }

        override fun bindView() {
            mBg.setBgColor(bodyColor)
            mHolder1.setBgColor(blockColor)
            mHolder2.setBgColor(blockColor)
            mHolder3.setBgColor(blockColor)
        }

    }

    /**
     * Same steps as TwoLineStyle with a fourth holder and the three-line layout.
     */
    private inner class ThreeLineStyle : SkeletonViewStyle {

        private lateinit var mBg: RoundCornerRelativeLayout
        private lateinit var mHolder1: RoundCornerRelativeLayout
        private lateinit var mHolder2: RoundCornerRelativeLayout
        private lateinit var mHolder3: RoundCornerRelativeLayout
        private lateinit var mHolder4: RoundCornerRelativeLayout

        override fun inflateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
            return inflater.inflate(R.layout.combine_album_skeleton_three_line_view, parent, false)
        }

        override fun findView(view: View) {
            mBg = view.findViewById(R.id.bg)
            mHolder1 = view.findViewById(R.id.holder1)
            mHolder2 = view.findViewById(R.id.holder2)
            mHolder3 = view.findViewById(R.id.holder3)
            mHolder4 = view.findViewById(R.id.holder4)
        }

        override fun bindView() {
            mBg.setBgColor(bodyColor)
            mHolder1.setBgColor(blockColor)
            mHolder2.setBgColor(blockColor)
            mHolder3.setBgColor(blockColor)
            mHolder4.setBgColor(blockColor)
        }

    }

    /**
     * Same wiring as ThreeLineStyle, differing only in the layout it inflates.
     */
    private inner class BigStyle : SkeletonViewStyle {

        private lateinit var mBg: RoundCornerRelativeLayout
        private lateinit var mHolder1: RoundCornerRelativeLayout
        private lateinit var mHolder2: RoundCornerRelativeLayout
        private lateinit var mHolder3: RoundCornerRelativeLayout
        private lateinit var mHolder4: RoundCornerRelativeLayout

        override fun inflateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View {
            return inflater.inflate(R.layout.combine_album_skeleton_big_view, parent, false)
        }

        override fun findView(view: View) {
            mBg = view.findViewById(R.id.bg)
            mHolder1 = view.findViewById(R.id.holder1)
            mHolder2 = view.findViewById(R.id.holder2)
            mHolder3 = view.findViewById(R.id.holder3)
            mHolder4 = view.findViewById(R.id.holder4)
        }

        override fun bindView() {
            mBg.setBgColor(bodyColor)
            mHolder1.setBgColor(blockColor)
            mHolder2.setBgColor(blockColor)
            mHolder3.setBgColor(blockColor)
            mHolder4.setBgColor(blockColor)
        }

    }


    /**
     * Called by init in the order inflateView, findView, bindView; implementations keep views in
     * lateinit fields between calls.
     */
    private interface SkeletonViewStyle {
        fun inflateView(context: Context, inflater: LayoutInflater, parent: ViewGroup): View
        fun findView(view: View)
        fun bindView()
    }

}
